package id.go.briratra.customer.server;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The IMEI registration paths: identity types, nationalities, brands, types and capacities, the
 * reporter (pelapor) and the devices registered under it. The lists come from data/imei.json;
 * reporters and devices are kept in memory. Every path needs the briratra-api-key header.
 */
public final class ImeiApi {

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("imei.json");
    private static final String KEY_HEADER = "briratra-api-key";
    /** Registered reporters by idPelaporImei, each with its devices under "detail". */
    private static final Map<String, JSONObject> PELAPOR = new ConcurrentHashMap<>();
    private static final String[] PELAPOR_KEYS = {"idPelaporImei", "namaLengkap", "noIdentitas", "kdIdentitasImei",
            "kdNegara", "npwp", "flightVoyageNum", "wkDatang", "qrCode", "email", "sumber"};
    private static int sequence;

    private ImeiApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/imei/identitas", call -> list(call, "identitas"));
        server.on("/imei/kewarganegaraan", call -> list(call, "kewarganegaraan"));
        server.on("/imei/merk", call -> list(call, "merk"));
        server.on("/imei/tipe", call -> list(call, "tipe"));
        server.on("/imei/kapasitas", call -> list(call, "kapasitas"));
        server.on("/imei/pelapor", ImeiApi::pelapor);
        server.on("/imei/detail", ImeiApi::detail);
    }

    /** What the server holds for a registered reporter (with its devices under "detail"), or null. */
    public static JSONObject registered(String idPelaporImei) {
        return PELAPOR.get(idPelaporImei);
    }

    private static ReplacementServer.Reply refused() {
        return new ReplacementServer.Reply(401, "application/json",
                "{\"status\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static boolean keyOk(ReplacementServer.Call call) throws Exception {
        return DATA.getString("apiKey").equals(call.header(KEY_HEADER));
    }

    private static Object list(ReplacementServer.Call call, String name) throws Exception {
        return keyOk(call) ? DATA.getJSONArray(name) : refused();
    }

    private static boolean listed(String list, String key, String value) throws Exception {
        JSONArray rows = DATA.getJSONArray(list);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String status(String status) throws Exception {
        return new JSONObject().put("status", status).toString();
    }

    /** Registers a reporter: checks the fields, issues its id and QR code and answers them back. */
    private static synchronized Object pelapor(ReplacementServer.Call call) throws Exception {
        if (!keyOk(call)) {
            return refused();
        }
        JSONObject in = call.json();
        String kdIdentitas = String.valueOf(in.optInt("kdIdentitasImei"));
        String noIdentitas = in.optString("noIdentitas");
        String npwp = in.optString("npwp");
        if (!listed("identitas", "kdIdentitasImei", kdIdentitas) || noIdentitas.isEmpty()
                || ("2".equals(kdIdentitas) && !noIdentitas.matches("\\d{16}"))) {
            return status("Nomor identitas tidak valid");
        }
        if (!listed("kewarganegaraan", "countryUnCode", in.optString("kdNegara"))) {
            return status("Kewarganegaraan tidak dikenal");
        }
        if (in.optString("namaLengkap").isEmpty() || in.optString("flightVoyageNum").isEmpty()
                || in.optString("email").isEmpty() || !(npwp.isEmpty() || npwp.matches("\\d{15}"))) {
            return status("Data pelapor tidak lengkap");
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setLenient(false);
            format.parse(in.optString("wkDatang"));
        } catch (ParseException e) {
            return status("Waktu kedatangan tidak valid");
        }
        int seq = ++sequence;
        String id = String.format(Locale.US, "PLP%06d", seq);
        String qr = "IMEI" + in.optString("wkDatang").substring(0, 10).replace("-", "") + String.format(Locale.US, "%06d", seq);
        JSONObject record = new JSONObject(in.toString()).put("idPelaporImei", id).put("qrCode", qr)
                .put("kdIdentitasImei", Integer.parseInt(kdIdentitas)).put("detail", new JSONArray());
        record.remove("_id");
        PELAPOR.put(id, record);
        JSONObject out = new JSONObject();
        for (String key : PELAPOR_KEYS) {
            out.put(key, record.opt(key) == null ? "" : record.get(key));
        }
        return new JSONObject().put("status", "Success").put("pelaporImei", out);
    }

    /** IMEI check digit (Luhn over the first 14 digits). */
    private static boolean imeiValid(String imei) {
        if (!imei.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int d = imei.charAt(i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return (sum * 9) % 10 == imei.charAt(14) - '0';
    }

    /** Registers the devices of one reporter, at most two in all; answers their ids in the order sent. */
    private static synchronized Object detail(ReplacementServer.Call call) throws Exception {
        if (!keyOk(call)) {
            return refused();
        }
        JSONArray in = new JSONArray(new String(call.body, StandardCharsets.UTF_8));
        if (in.length() == 0) {
            return status("Data barang kosong");
        }
        JSONObject pelapor = PELAPOR.get(in.getJSONObject(0).optString("idPelaporImei"));
        if (pelapor == null) {
            return status("Pelapor tidak ditemukan");
        }
        JSONArray stored = pelapor.getJSONArray("detail");
        if (stored.length() + in.length() > 2) {
            return status("Maksimal 2 barang per pelapor");
        }
        for (int i = 0; i < in.length(); i++) {
            JSONObject item = in.getJSONObject(i);
            String imei1 = item.optString("imei1");
            String imei2 = item.optString("imei2");
            if (!item.optString("idPelaporImei").equals(pelapor.getString("idPelaporImei"))) {
                return status("Pelapor tidak ditemukan");
            }
            if ((imei1.isEmpty() && imei2.isEmpty()) || (!imei1.isEmpty() && !imeiValid(imei1))
                    || (!imei2.isEmpty() && !imeiValid(imei2))) {
                return status("IMEI tidak valid");
            }
            if (item.optString("hargaBrg").isEmpty() || !listed("kurs", "valuta", item.optString("kdKurs"))) {
                return status("Harga barang tidak lengkap");
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < in.length(); i++) {
            JSONObject item = new JSONObject(in.getJSONObject(i).toString());
            item.remove("_id");
            item.remove("_idPelapor");
            item.put("idDetailImei", String.format(Locale.US, "DTL%06d", ++sequence));
            stored.put(item);
            out.put(new JSONObject().put("idDetailImei", item.getString("idDetailImei"))
                    .put("idPelaporImei", item.getString("idPelaporImei")));
        }
        return new JSONObject().put("status", "Success").put("detailImei", out);
    }
}
