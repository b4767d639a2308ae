package id.go.briratra.customer.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Gate Mandiri paths: document types, gate documents per process, their packages and containers,
 * the QR lookup, recording a gate time for a package or container, the conformity status of a
 * document and recording its status. Documents, packages and containers come from data/gate.json;
 * recorded times and statuses are kept in memory on those records.
 */
final class GateApi {

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("gate.json");
    private static final String KEY_HEADER = "briratra-lhp-key";

    private static final String[] DOC_KEYS = {"idHeader", "idProses", "namaDokumen", "kodeDokumen", "kodeKantor", "nomorAju",
            "nomorDaftar", "kodeProses", "namaProses", "npwp", "namaPerusahaan", "jumlahKontainer", "nomorKontainer",
            "tanggalDaftar", "waktuAreaTransit", "waktuBongkar", "waktuStuffing", "waktuMulaiPfpd", "waktuTerimaHardcopy"};
    private static final String[] KEMASAN_KEYS = {"idKemasan", "idHeader", "jumlahKemasan", "kesesuaianDokumen", "keterangan",
            "kodeJenisKemasan", "latitude", "longitude", "merkKemasan", "nomorPolisi", "nomorPolisiGateMandiri", "nomorSegel",
            "nomorSegelGateMandiri", "seriKemasan", "urlImage", "nipGateIn", "waktuGateIn", "nipGateOut", "waktuGateOut",
            "nipNotifTpb", "waktuNotifTpb", "waktuRekamGateMandiri", "namaKemasan", "kodeProses"};
    private static final String[] KONTAINER_KEYS = {"idKontainer", "idHeader", "kesesuaianDokumen", "keterangan",
            "kodeTipeKontainer", "kodeUkuranKontainer", "latitude", "longitude", "nomorKontainer", "nomorPolisi",
            "nomorPolisiGateMandiri", "nomorSegel", "nomorSegelGateMandiri", "seriKontainer", "urlImage", "nipGateIn",
            "waktuGateIn", "nipGateOut", "waktuGateOut", "nipNotifTpb", "waktuNotifTpb", "waktuRekamGateMandiri",
            "namaTipeKontainer", "namaUkuranKontainer", "kodeProses"};

    private GateApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/referensi/dokumen-arus-barang/all", GateApi::jenisDokumen);
        server.on("/gate/dokumen/gate-mandiri", GateApi::dokumen);
        server.on("/gate/dokumen/mandiri", GateApi::dokumen);
        server.on("/gate/mobile/qr-tpb", GateApi::qr);
        server.on("/gate/tpb/kemasan", call -> items(call, "kemasan", KEMASAN_KEYS));
        server.on("/gate/tpb/kontainer", call -> items(call, "kontainer", KONTAINER_KEYS));
        server.on("/gate/tpb/kemasan/save", call -> save(call, "kemasan", "idKemasan"));
        server.on("/gate/tpb/kontainer/save", call -> save(call, "kontainer", "idKontainer"));
        server.on("/gate/tpb/kesesuaian/*", GateApi::kesesuaian);
        server.on("/gate/tpb/rekam-status", call -> status(call, false));
        server.on("/gate/status-gate", call -> status(call, true));
    }

    private static boolean keyIs(ReplacementServer.Call call, String key) throws Exception {
        return DATA.getJSONObject("keys").getString(key).equals(call.header(KEY_HEADER));
    }

    /** A copy of the record holding every key the app reads; what is not known is JSON null. */
    private static JSONObject shape(JSONObject record, String[] keys) throws Exception {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, record.has(key) ? record.get(key) : JSONObject.NULL);
        }
        return out;
    }

    private static JSONObject find(String list, String key, String value) throws Exception {
        JSONArray rows = DATA.getJSONArray(list);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray ofHeader(String list, String idHeader) throws Exception {
        JSONArray rows = DATA.getJSONArray(list);
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("idHeader").equals(idHeader)) {
                out.put(rows.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject jenisDokumen(ReplacementServer.Call call) throws Exception {
        if (!keyIs(call, "kodeDokumen")) {
            return new JSONObject().put("message", "Akses ditolak").put("data", new JSONArray());
        }
        // the reference service spells its success word this way
        return new JSONObject().put("message", "sucess").put("data", DATA.getJSONArray("jenisDokumen"));
    }

    /** Documents of one process code, document type and npwp, registered within the date range. */
    private static synchronized JSONObject dokumen(ReplacementServer.Call call) throws Exception {
        if (!keyIs(call, "gate")) {
            return new JSONObject().put("message", "Akses ditolak");
        }
        String awal = call.param("tanggalAwal");
        String akhir = call.param("tanggalAkhir");
        if (awal == null || akhir == null || !awal.matches("\\d{4}-\\d{2}-\\d{2}") || !akhir.matches("\\d{4}-\\d{2}-\\d{2}")
                || awal.compareTo(akhir) > 0) {
            return new JSONObject().put("message", "Rentang tanggal tidak valid");
        }
        String nomorDaftar = call.param("nomorDaftar");
        String kodeKantor = call.param("kodeKantor");
        int size = number(call.param("size"), Integer.MAX_VALUE);
        int skip = number(call.param("page"), 0) * size;
        JSONArray rows = DATA.getJSONArray("dokumen");
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject doc = rows.getJSONObject(i);
            String tanggal = doc.getString("tanggalDaftar");
            if (doc.getString("kodeProses").equals(call.param("kodeProses"))
                    && doc.getString("kodeDokumen").equals(call.param("kodeDokumen"))
                    && doc.getString("npwp").equals(call.param("npwp"))
                    && tanggal.compareTo(awal) >= 0 && tanggal.compareTo(akhir) <= 0
                    && (nomorDaftar == null || doc.getString("nomorDaftar").contains(nomorDaftar))
                    && (kodeKantor == null || doc.getString("kodeKantor").equals(kodeKantor))) {
                if (skip > 0) {
                    skip--;
                } else if (out.length() < size) {
                    out.put(shape(doc, DOC_KEYS));
                }
            }
        }
        return new JSONObject().put("message", "success").put("data", out);
    }

    private static int number(String text, int empty) {
        return text == null || text.isEmpty() ? empty : Integer.parseInt(text);
    }

    /** The document a scanned QR names, by idHeader and, for a container, its idKontainer. */
    private static synchronized JSONObject qr(ReplacementServer.Call call) throws Exception {
        if (!keyIs(call, "gate")) {
            return new JSONObject().put("message", "Akses ditolak").put("status", "Unauthorized").put("data", JSONObject.NULL);
        }
        JSONObject doc = find("dokumen", "idHeader", String.valueOf(call.param("idHeader")));
        String idKontainer = call.param("idKontainer");
        if (doc != null && idKontainer != null) {
            JSONObject kontainer = find("kontainer", "idKontainer", idKontainer);
            doc = kontainer != null && kontainer.getString("idHeader").equals(doc.getString("idHeader")) ? doc : null;
        }
        return new JSONObject().put("message", "success").put("status", "Ok")
                .put("data", doc == null ? JSONObject.NULL : shape(doc, DOC_KEYS));
    }

    /** Packages or containers of one document. A key header, when sent, must be the gate key. */
    private static synchronized JSONObject items(ReplacementServer.Call call, String list, String[] keys) throws Exception {
        if (call.header(KEY_HEADER) != null && !keyIs(call, "gate")) {
            return new JSONObject().put("message", "Akses ditolak");
        }
        JSONArray rows = ofHeader(list, String.valueOf(call.param("idHeader")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            out.put(shape(rows.getJSONObject(i), keys));
        }
        return new JSONObject().put("message", "success").put("data", out);
    }

    /** Records the gate-in or gate-out time of one package or container, with the officer's NIP. */
    private static synchronized Object save(ReplacementServer.Call call, String list, String idKey) throws Exception {
        if (!"PUT".equals(call.method)) {
            return new ReplacementServer.Reply(405, "text/plain", "PUT only".getBytes());
        }
        if (!keyIs(call, "gate")) {
            return failed("UNAUTHORIZED", "Akses ditolak");
        }
        JSONObject body = call.json();
        JSONObject item = find(list, idKey, body.optString(idKey));
        if (item == null || !item.getString("idHeader").equals(body.optString("idHeader"))) {
            return failed("NOT_FOUND", "Data " + list + " tidak ditemukan");
        }
        String gate = "gate-in".equals(body.optString("jenisProses")) ? "GateIn"
                : "gate-out".equals(body.optString("jenisProses")) ? "GateOut" : null;
        if (gate == null) {
            return failed("BAD_REQUEST", "Jenis proses tidak dikenal");
        }
        String nip = body.optString("nip" + gate, body.optString("nipGate", ""));
        if (nip.isEmpty() || "null".equals(nip) || parse(body.optString("waktuGate"), "yyyy-MM-dd'T'HH:mm:ss.SSS") == null) {
            return failed("BAD_REQUEST", "NIP dan waktu gate wajib diisi");
        }
        if (item.has("waktu" + gate)) {
            return failed("CONFLICT", "Waktu " + body.optString("jenisProses") + " sudah direkam");
        }
        item.put("waktu" + gate, body.getString("waktuGate")).put("nip" + gate, nip)
                .put("kesesuaianDokumen", body.optString("kesesuaianDokumen")).put("keterangan", body.optString("keterangan"))
                .put("nomorPolisiGateMandiri", body.optString("nomorPolisi")).put("nomorSegelGateMandiri", body.optString("nomorSegel"))
                .put("waktuRekamGateMandiri", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
        return new JSONObject().put("status", "OK").put("message", "Sukses, Data Berhasil Diupdate");
    }

    private static JSONObject failed(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("message", message);
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "Y" or "T" once every container of the document has the time of its gate, else "". */
    private static synchronized JSONObject kesesuaian(ReplacementServer.Call call) throws Exception {
        String idHeader = call.path.substring(call.path.lastIndexOf('/') + 1);
        JSONObject doc = find("dokumen", "idHeader", idHeader);
        JSONArray rows = ofHeader("kontainer", idHeader);
        String status = doc == null || rows.length() == 0 ? "" : "Y";
        String waktu = doc != null && "514".equals(doc.getString("kodeProses")) ? "waktuGateOut" : "waktuGateIn";
        for (int i = 0; i < rows.length() && !status.isEmpty(); i++) {
            JSONObject kontainer = rows.getJSONObject(i);
            if (!kontainer.has(waktu)) {
                status = "";
            } else if ("tidak sesuai".equals(kontainer.optString("kesesuaianDokumen"))) {
                status = "T";
            }
        }
        return new JSONObject().put("kesesuaianDokumenStatus", status);
    }

    /**
     * Records the status of a document's gate process. The status-gate path also takes the officer's
     * npwp, which must belong to a known user. A status time is kept on the document as the time of
     * its unloading, stuffing or area transit.
     */
    private static synchronized JSONObject status(ReplacementServer.Call call, boolean withNpwp) throws Exception {
        if (!keyIs(call, "gate")) {
            return new JSONObject().put("status", "gagal").put("message", "Akses ditolak");
        }
        JSONObject body = call.json();
        JSONObject doc = find("dokumen", "idHeader", body.optString("idProses"));
        if (doc == null || !doc.getString("kodeDokumen").equals(body.optString("kodeDokumen"))) {
            return new JSONObject().put("status", "gagal").put("message", "Dokumen tidak ditemukan");
        }
        if (!body.optString("prosesType").matches("\\d+") || !body.optString("kesesuaianDokumen").matches("[YT]")) {
            return new JSONObject().put("status", "gagal").put("message", "Proses type dan kesesuaian dokumen wajib diisi");
        }
        if (withNpwp && (body.isNull("npwp") || ShellApi.userByNpwp(body.getString("npwp")) == null)) {
            return new JSONObject().put("status", "gagal").put("message", "NPWP pegawai tidak dikenal");
        }
        String waktu = body.has("waktuStatus") ? body.getString("waktuStatus") : null;
        Date when = waktu == null ? null : parse(waktu, "dd-MM-yyyy HH:mm:ss");
        if (waktu != null && (when == null || when.after(new Date()))) {
            return new JSONObject().put("status", "gagal").put("message", "Waktu status tidak valid");
        }
        String field = "511".equals(doc.getString("kodeProses")) ? "waktuBongkar"
                : "512".equals(doc.getString("kodeProses")) ? "waktuStuffing"
                : "513".equals(doc.getString("kodeProses")) ? "waktuAreaTransit" : null;
        if (field != null && when != null) {
            doc.put(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(when));
        }
        doc.put("kesesuaianDokumen", body.getString("kesesuaianDokumen")).put("prosesType", body.getString("prosesType"));
        return new JSONObject().put("status", "oke").put("message", "Status dokumen berhasil direkam");
    }
}
