package id.go.briratra.customer.server;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The trackers' paths: consignments (barkir, also from Batam), excise processes, PIB/PEB and TPB
 * documents, the manifest (status and goods) and the Rekon OM status. Records come from
 * data/tracking.json; each answer is the records that match the request.
 */
final class TrackingApi {

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("tracking.json");

    private TrackingApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/service/tracking", call -> barkir(server, call, "barkir"));
        server.on("/service/tracking-batam", call -> barkir(server, call, "barkirBatam"));
        server.on("/service/cukai", call -> cukai(server, call));
        server.on("/service/tracking-pabean", call -> pabean(server, call));
        server.on("/service/tracking-tpb", call -> tpb(server, call));
        server.on("/service/manifes", call -> manifes(server, call));
        server.on("/rekon-om/status", TrackingApi::rekonOm);
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("success", false).put("message", message);
    }

    private static JSONObject found(String key, JSONArray rows) throws Exception {
        return rows.length() == 0 ? fail("Data tidak ditemukan") : new JSONObject().put("success", true).put(key, rows);
    }

    private static boolean same(JSONObject row, String key, String value) {
        return value != null && value.equals(row.optString(key));
    }

    /** Consignments whose house AWB is the one asked for. */
    private static JSONObject barkir(ReplacementServer server, ReplacementServer.Call call, String list) throws Exception {
        if (!server.knows(call.param("src"))) {
            return fail("Akses tidak dikenal");
        }
        JSONArray all = DATA.getJSONArray(list);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (same(all.getJSONObject(i), "noHouseAwb", call.param("par"))) {
                rows.put(all.getJSONObject(i));
            }
        }
        return found("detail", rows);
    }

    /** Excise processes by id, for the company whose npwp is sent. */
    private static JSONObject cukai(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!server.knows(call.param("src")) || !"ppj".equals(call.param("txtAccess"))) {
            return fail("Akses tidak dikenal");
        }
        JSONArray all = DATA.getJSONArray("cukai");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (same(row, "npwp", call.param("txtNpwp")) && same(row, "idProses", call.param("idProses"))) {
                rows.put(row);
            }
        }
        return found("detail", rows);
    }

    /** PIB/PEB documents of one npwp, year and (optional) month, optionally by aju (car) or registration number. */
    private static JSONObject pabean(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!server.knows(call.param("src"))) {
            return fail("Akses tidak dikenal");
        }
        String cari = call.param("cari");
        String key = "car".equals(cari) ? "aju" : "no_pib".equals(cari) || "no_daftar".equals(cari) ? "noDaftar" : null;
        if (!"trackingPabean".equals(call.param("content")) || cari == null || (key == null && !cari.isEmpty())) {
            return fail("Parameter pencarian tidak dikenal");
        }
        String bulan = call.param("bulan");
        JSONArray all = DATA.getJSONArray("pabean");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            String tgl = row.getString("tglDaftar");
            boolean byNumber = key == null || same(row, key, call.param("param"));
            if (same(row, "npwp", call.param("npwp")) && same(row, "doc", call.param("doc")) && tgl.endsWith("-" + call.param("tahun"))
                    && (bulan == null || bulan.isEmpty() || tgl.substring(3, 5).equals(bulan)) && byNumber) {
                JSONObject out = new JSONObject();
                for (String field : new String[]{"aju", "npwp", "perusahaan", "status", "detil"}) {
                    out.put(field, row.get(field));
                }
                rows.put(out);
            }
        }
        return found("detail", rows);
    }

    /** TPB documents of one npwp and year, by aju (car) or registration number. */
    private static JSONObject tpb(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!server.knows(call.param("src"))) {
            return fail("Akses tidak dikenal");
        }
        String key = "No.Aju".equals(call.param("cari")) ? "car" : "No.Daftar".equals(call.param("cari")) ? "noDaftar" : null;
        if (key == null || !"trackingTpb".equals(call.param("content"))) {
            return fail("Parameter pencarian tidak dikenal");
        }
        JSONArray all = DATA.getJSONArray("tpb");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (same(row, "npwp", call.param("npwp")) && row.getString("tglDaftar").endsWith("-" + call.param("tahun"))
                    && same(row, key, call.param("param"))) {
                rows.put(row);
            }
        }
        return found("detail", rows);
    }

    /** doc 1: the responses of one voyage (number, date, office); doc 2: the goods of one house BL. */
    private static JSONObject manifes(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!server.knows(call.param("src"))) {
            return fail("Akses tidak dikenal");
        }
        if ("1".equals(call.param("doc"))) {
            JSONArray all = DATA.getJSONArray("manifesStatus");
            for (int i = 0; i < all.length(); i++) {
                JSONObject row = all.getJSONObject(i);
                if (same(row, "noVoy", call.param("noVoy")) && same(row, "tglVoy", call.param("tglVoy"))
                        && same(row, "kdKantor", call.param("kdKantor"))) {
                    return found("respon", row.getJSONArray("respon"));
                }
            }
            return fail("Data tidak ditemukan");
        }
        if ("2".equals(call.param("doc"))) {
            JSONArray all = DATA.getJSONArray("manifesBarang");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject row = all.getJSONObject(i);
                if (same(row, "noVoyage", call.param("noVoy")) && same(row, "noHostBl", call.param("noBl"))
                        && same(row, "tglHostBl", call.param("tglBl")) && same(row, "kdKantor", call.param("kdKantor"))) {
                    rows.put(row);
                }
            }
            return found("detail", rows);
        }
        return fail("doc tidak dikenal");
    }

    /** The reconciliation status of one document, by aju (car) or by registration number and date. */
    private static Object rekonOm(ReplacementServer.Call call) throws Exception {
        JSONObject rekon = DATA.getJSONObject("rekonOm");
        if (!rekon.getString("apiKey").equals(call.header("briratra-api-key"))) {
            return new ReplacementServer.Reply(401, "application/json",
                    "{\"status\":\"false\",\"message\":\"API key tidak valid\"}".getBytes(StandardCharsets.UTF_8));
        }
        String car = call.param("car");
        JSONArray all = rekon.getJSONArray("dokumen");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            boolean match = car != null && !car.isEmpty() ? same(row, "car", car)
                    : same(row, "noDaftar", call.param("noDaftar")) && same(row, "tglDaftar", call.param("tglDaftar"));
            if (match) {
                return new JSONObject().put("status", "true").put("car", row.getString("car"))
                        .put("noDaftar", row.getString("noDaftar")).put("statusRekon", row.getString("statusRekon"));
            }
        }
        return new JSONObject().put("status", "false").put("message", "Dokumen tidak ditemukan");
    }
}
