package id.go.briratra.customer.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customs declaration (CD) paths: the CD token, the reference look-ups, the photo store
 * (hdfs), the arrival declaration and the printouts. Reference records come from data/cd.json;
 * declarations and photos are kept in memory as they are posted.
 */
final class CdApi {

    /** Header name and key values as the app's strings_cd.xml and settings.json give them. */
    static final String KEY_HEADER = "briratra-cd-key";
    static final String KEY_CD = "cd-key-local";
    static final String KEY_CUSTOMS = "cd-customs-key-local";
    static final String KEY_HDFS = "hdfs-key-local";

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("cd.json");
    /** CD tokens issued, with the access token they were issued for. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Declarations by idHeader: {"kinds": ["22"] or ["34", "32"], "qrCode", "body": posted JSON}. */
    static final Map<String, JSONObject> DECLARATIONS = new ConcurrentHashMap<>();
    /** Uploaded files by their path under /hdfs/files/. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger(1000);

    private CdApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/cd/auth/token", call -> token(server, call));
        server.on("/cd/referensi/*", CdApi::referensi);
        server.on("/cd/send-barang-penumpang/insert", CdApi::insertInbound);
        server.on("/cd/send-barang-keluar/insert", CdApi::insertOutbound);
        server.on("/hdfs/upload", CdApi::upload);
        server.on("/hdfs/files/*", CdApi::file);
        server.on("/cd/customs/cetakan/*", CdApi::cetakan);
    }

    /** A CD token for a known access token and the right key. */
    private static JSONObject token(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!KEY_CD.equals(call.header(KEY_HEADER))) {
            return new JSONObject().put("status", "false").put("message", "Kunci aplikasi tidak dikenal");
        }
        String src = call.param("src");
        if (!server.knows(src)) {
            return new JSONObject().put("status", "false").put("message", "Akses tidak dikenal");
        }
        String token = "cd-" + java.util.UUID.randomUUID();
        TOKENS.put(token, src);
        return new JSONObject().put("status", "true").put("token", token);
    }

    /** Whether the call carries the key and a bearer token this server issued. */
    static boolean authorized(ReplacementServer.Call call, String key) {
        String auth = call.header("authorization");
        return key.equals(call.header(KEY_HEADER)) && auth != null && auth.startsWith("Bearer ")
                && TOKENS.containsKey(auth.substring("Bearer ".length()));
    }

    static ReplacementServer.Reply unauthorized() {
        return new ReplacementServer.Reply(401, "application/json",
                "{\"status\":\"false\",\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
    }

    /** Reference look-ups: one-line JSON arrays, filtered by the query the path names. */
    private static Object referensi(ReplacementServer.Call call) throws Exception {
        if (!authorized(call, KEY_CD)) {
            return unauthorized();
        }
        String path = call.path.substring("/cd/referensi/".length());
        JSONArray out = new JSONArray();
        if (path.startsWith("pelabuhan/") && path.endsWith("/find")) {
            String moda = path.substring("pelabuhan/".length(), path.length() - "/find".length());
            JSONObject all = DATA.getJSONObject("pelabuhan");
            if (all.has(moda)) {
                filter(all.getJSONArray(moda), "namaPelabuhan", "%" + nz(call.param("nama")) + "%", null, null, out);
            }
        } else if (path.endsWith("/list/param")) {
            // wilayah: provinsi by name; kabupaten, kecamatan and kelurahan by name under the
            // parent code the query names ("kodeKabupaten=32%": the regencies of province 32)
            String level = path.substring(0, path.indexOf('/'));
            String name = "nama" + Character.toUpperCase(level.charAt(0)) + level.substring(1);
            String code = "kode" + Character.toUpperCase(level.charAt(0)) + level.substring(1);
            if (DATA.has(level) && call.param(name) != null) {
                filter(DATA.getJSONArray(level), name, call.param(name), call.param(code) == null ? null : code,
                        call.param(code), out);
            }
        } else if (path.equals("kantor/multi-param")) {
            filter(DATA.getJSONArray("kantor"), "namaKantorPanjang", "%" + nz(call.param("namaKantorPanjang")) + "%", null, null, out);
        } else if (path.equals("valuta/multi-param")) {
            filter(DATA.getJSONArray("valuta"), "namaValuta", "%" + nz(call.param("namaValuta")) + "%", null, null, out);
        } else if (path.matches("(kemasan|dokumen|satuanbarang)/list/.*")) {
            String list = path.substring(0, path.indexOf('/'));
            String field = list.equals("kemasan") ? "namaKemasan" : list.equals("dokumen") ? "namaDokumen" : "namaSatuanBarang";
            filter(DATA.getJSONArray(list), field, "%" + path.substring(path.lastIndexOf('/') + 1) + "%", null, null, out);
        }
        return out.toString();
    }

    /**
     * Adds the rows whose field matches a LIKE pattern ('%' is any text, case ignored) and, when
     * codeKey is given, whose code matches the second pattern.
     */
    static void filter(JSONArray rows, String field, String pattern, String codeKey, String codePattern, JSONArray out)
            throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (like(row.optString(field), pattern) && (codeKey == null || like(row.optString(codeKey), codePattern))) {
                out.put(row);
            }
        }
    }

    static boolean like(String value, String pattern) {
        StringBuilder regex = new StringBuilder();
        String[] parts = pattern.toLowerCase(Locale.ROOT).split("%", -1);
        for (int i = 0; i < parts.length; i++) {
            regex.append(i > 0 ? ".*" : "").append(java.util.regex.Pattern.quote(parts[i]));
        }
        return value.toLowerCase(Locale.ROOT).matches(regex.toString());
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Stores an arrival declaration (BC 2.2) and answers its new idHeader and QR code. */
    private static Object insertInbound(ReplacementServer.Call call) throws Exception {
        if (!authorized(call, KEY_CD)) {
            return unauthorized();
        }
        JSONObject body = call.json();
        JSONObject header = body.optJSONObject("tdHeader");
        if (header == null || header.optString("nama").isEmpty() || header.optString("paspor").isEmpty()) {
            return new JSONObject().put("status", "false").put("message", "Nama dan paspor wajib diisi");
        }
        JSONArray dokumen = body.optJSONArray("dokumen");
        for (int i = 0; dokumen != null && i < dokumen.length(); i++) {
            String url = dokumen.getJSONObject(i).optString("urlFoto");
            if (!url.isEmpty() && !FILES.containsKey(url.substring(url.indexOf("/hdfs/files/") + "/hdfs/files/".length()))) {
                return new JSONObject().put("status", "false").put("message", "Dokumen tidak ditemukan");
            }
        }
        return store(new String[]{"22"}, header, body);
    }

    /**
     * Stores a departure declaration: BC 3.2 money (flagBC32 "Y", entries under bc32) and/or BC 3.4
     * goods (flagBC34 "Y", items under bc34), each item with its total equal to quantity times unit
     * price.
     */
    private static Object insertOutbound(ReplacementServer.Call call) throws Exception {
        if (!authorized(call, KEY_CD)) {
            return unauthorized();
        }
        JSONObject body = call.json();
        JSONObject header = body.optJSONObject("tdHeader");
        if (header == null || header.optString("nama").isEmpty() || header.optString("paspor").isEmpty()) {
            return new JSONObject().put("status", "false").put("message", "Nama dan paspor wajib diisi");
        }
        List<String> kinds = new ArrayList<>();
        if ("Y".equals(body.optString("flagBC34"))) {
            JSONArray bc34 = body.optJSONArray("bc34");
            if (bc34 == null || bc34.length() == 0) {
                return new JSONObject().put("status", "false").put("message", "Barang BC 3.4 kosong");
            }
            for (int i = 0; i < bc34.length(); i++) {
                JSONObject d = bc34.getJSONObject(i);
                double total = Double.parseDouble(d.optString("jumlahSatuan", "0")) * Double.parseDouble(d.optString("hargaSatuan", "0"));
                if (Math.abs(total - Double.parseDouble(d.optString("jumlahHarga", "0"))) > 0.001) {
                    return new JSONObject().put("status", "false").put("message", "Jumlah harga tidak sesuai");
                }
            }
            kinds.add("34");
        }
        if ("Y".equals(body.optString("flagBC32"))) {
            JSONArray bc32 = body.optJSONArray("bc32");
            if (bc32 == null || bc32.length() == 0) {
                return new JSONObject().put("status", "false").put("message", "Data uang BC 3.2 kosong");
            }
            kinds.add("32");
        }
        if (kinds.isEmpty()) {
            return new JSONObject().put("status", "false").put("message", "Tidak ada BC 3.2 atau BC 3.4");
        }
        return store(kinds.toArray(new String[0]), header, body);
    }

    /** Keeps a declaration under a new idHeader; the QR code names the document, passport and id. */
    static JSONObject store(String[] kinds, JSONObject header, JSONObject body) throws Exception {
        String idHeader = String.valueOf(SEQ.incrementAndGet());
        String qrCode = "BC" + kinds[0] + "-" + header.optString("paspor").toUpperCase(Locale.ROOT) + "-" + idHeader;
        DECLARATIONS.put(idHeader, new JSONObject().put("kinds", new JSONArray(kinds)).put("qrCode", qrCode).put("body", body));
        JSONObject data = new JSONObject().put("idHeader", idHeader).put("qrCode", qrCode)
                .put("nama", header.optString("nama"));
        return new JSONObject().put("status", "true").put("message", "Data berhasil disimpan")
                .put("nama", header.optString("nama")).put("data", data);
    }

    /** Stores an uploaded photo (multipart part "file" under the "path" parameter). */
    private static Object upload(ReplacementServer.Call call) throws Exception {
        if (!KEY_HDFS.equals(call.header(KEY_HEADER))) {
            return new JSONObject().put("status", "failed").put("message", "Kunci tidak dikenal");
        }
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        Map<String, String> names = new ConcurrentHashMap<>();
        multipart(call, parts, names);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0 || !parts.containsKey("path")) {
            return new JSONObject().put("status", "failed").put("message", "Berkas tidak ada");
        }
        String key = new String(parts.get("path"), StandardCharsets.UTF_8) + "/" + SEQ.incrementAndGet() + "_"
                + names.getOrDefault("file", "file");
        FILES.put(key, file);
        return new JSONObject().put("status", "success").put("item", "http://127.0.0.1:" + ReplacementServer.PORT
                + "/hdfs/files/" + key);
    }

    private static Object file(ReplacementServer.Call call) {
        byte[] file = FILES.get(call.path.substring("/hdfs/files/".length()));
        return file == null ? new ReplacementServer.Reply(404, "text/plain", "not found".getBytes())
                : new ReplacementServer.Reply(200, "image/jpeg", file);
    }

    /** Splits a multipart/form-data body into its parts (and the file names of file parts). */
    static void multipart(ReplacementServer.Call call, Map<String, byte[]> parts, Map<String, String> names) {
        String type = nz(call.header("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        byte[] boundary = ("--" + type.substring(b + "boundary=".length()).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attribute(head, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (name != null) {
                parts.put(name, content);
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    names.put(name, fileName);
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The printout of a stored declaration: cetakan/{kode}/{idHeader}, kode 22IND, 22ENG, 32 or 34. */
    private static Object cetakan(ReplacementServer.Call call) throws Exception {
        if (!authorized(call, KEY_CUSTOMS)) {
            return unauthorized();
        }
        String[] parts = call.path.substring("/cd/customs/cetakan/".length()).split("/");
        JSONObject stored = parts.length == 2 ? DECLARATIONS.get(parts[1]) : null;
        if (stored == null || !stored.getJSONArray("kinds").toString().contains("\"" + parts[0].substring(0, Math.min(2, parts[0].length())) + "\"")) {
            return new ReplacementServer.Reply(404, "text/plain", "not found".getBytes());
        }
        return new ReplacementServer.Reply(200, "application/pdf", pdf(printLines(parts[0], stored)));
    }

    private static List<String> printLines(String kode, JSONObject stored) throws Exception {
        boolean eng = kode.endsWith("ENG");
        JSONObject body = stored.getJSONObject("body");
        JSONObject h = body.getJSONObject("tdHeader");
        List<String> lines = new ArrayList<>();
        lines.add("CUSTOMS DECLARATION BC " + kode.substring(0, 1) + "." + kode.substring(1, 2));
        lines.add("QR : " + stored.getString("qrCode"));
        lines.add((eng ? "Name : " : "Nama : ") + h.optString("nama"));
        lines.add((eng ? "Passport : " : "Paspor : ") + h.optString("paspor"));
        lines.add((eng ? "Nationality : " : "Kebangsaan : ") + h.optString("mNamaNegara"));
        String date = h.has("tanggalTiba") ? h.optString("tanggalTiba") : h.optString("tanggalBerangkat");
        lines.add((eng ? "Date : " : "Tanggal : ") + date);
        JSONArray keluarga = body.optJSONArray("keluarga");
        for (int i = 0; keluarga != null && i < keluarga.length(); i++) {
            JSONObject k = keluarga.getJSONObject(i);
            lines.add((eng ? "Family : " : "Keluarga : ") + k.optString("nama") + " (" + k.optString("paspor") + ")");
        }
        JSONArray dokumen = body.optJSONArray("dokumen");
        for (int i = 0; dokumen != null && i < dokumen.length(); i++) {
            if (!dokumen.getJSONObject(i).optString("urlFoto").isEmpty()) {
                lines.add((eng ? "Document : " : "Dokumen : ") + dokumen.getJSONObject(i).getString("urlFoto"));
            }
        }
        for (JSONObject d : details(body)) {
            StringBuilder goods = new StringBuilder(eng ? "Goods :" : "Barang :");
            for (String key : new String[]{"uraian", "merk", "tipe", "imei1"}) {
                if (!d.optString(key).isEmpty()) {
                    goods.append(' ').append(d.optString(key));
                }
            }
            lines.add(goods + ", " + d.optString("jumlahSatuan") + " x " + d.optString("hargaSatuan") + " = "
                    + d.optString("jumlahHarga") + " " + d.optString("kodeMataUang"));
        }
        return lines;
    }

    /** Every goods detail of a stored declaration, whatever its document. */
    static List<JSONObject> details(JSONObject body) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String key : new String[]{"barang", "bc32"}) {
            JSONArray groups = body.optJSONArray(key);
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONArray detail = groups.getJSONObject(i).optJSONArray("tdDetail");
                for (int j = 0; detail != null && j < detail.length(); j++) {
                    out.add(detail.getJSONObject(j));
                }
            }
        }
        JSONArray bc34 = body.optJSONArray("bc34");
        for (int i = 0; bc34 != null && i < bc34.length(); i++) {
            out.add(bc34.getJSONObject(i));
        }
        return out;
    }

    /** A one-page PDF (Helvetica 11) holding the lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
