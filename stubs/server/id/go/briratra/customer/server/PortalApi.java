package id.go.briratra.customer.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The portal's service paths: goods and the duty calculation, exchange rates per date with their
 * decree, BTKI and Lartas look-ups, billings (list, office reference, detail, levies, history) and
 * news. Records come from data/portal.json.
 */
final class PortalApi {

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("portal.json");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String BILLING_KEY_HEADER = "briratra-lhp-key";
    private static final String BILLING_KEY = "billing-key-local";

    private PortalApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/service/barang", call -> guarded(server, call, PortalApi::barang));
        server.on("/service/kurs", call -> guarded(server, call, PortalApi::kurs));
        server.on("/service/hitung", call -> guarded(server, call, PortalApi::hitung));
        server.on("/service/btki", call -> guarded(server, call, PortalApi::btki));
        server.on("/service/lartas", call -> guarded(server, call, PortalApi::lartas));
        server.on("/perben/billing/browse", call -> billingKey(call, PortalApi::billingList));
        server.on("/perben/referensi/kantor", call -> billingKey(call, PortalApi::kantor));
        server.on("/main-perben/billing/detail", call -> billingKey(call, c -> billingPart(c, "detail")));
        server.on("/main-perben/billing/pungutan", call -> billingKey(call, c -> billingPart(c, "pungutan")));
        server.on("/main-perben/billing/history", call -> billingKey(call, c -> billingPart(c, "history")));
        server.on("/public/berita", call -> berita(server, call));
        server.on("/gambar/*", PortalApi::gambar);
    }

    /** Service calls need an access token the server issued. */
    private static Object guarded(ReplacementServer server, ReplacementServer.Call call, ReplacementServer.Route route)
            throws Exception {
        if (!server.knows(call.param("src"))) {
            return new JSONObject().put("success", "false").put("message", "Akses tidak dikenal");
        }
        return route.answer(call);
    }

    /** The billing service wants its key header; without it the answer is HTTP 401. */
    private static Object billingKey(ReplacementServer.Call call, ReplacementServer.Route route) throws Exception {
        if (!BILLING_KEY.equals(call.header(BILLING_KEY_HEADER))) {
            return new ReplacementServer.Reply(401, "application/json",
                    new JSONObject().put("message", "unauthorized").toString().getBytes());
        }
        return route.answer(call);
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("success", "false").put("message", message);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    // ---- calculator ----

    private static JSONObject barang(ReplacementServer.Call call) throws Exception {
        JSONArray names = new JSONArray();
        JSONArray goods = DATA.getJSONArray("barang");
        for (int i = 0; i < goods.length(); i++) {
            names.put(goods.getJSONObject(i).getString("nama"));
        }
        return new JSONObject().put("success", "true").put("detail", names);
    }

    private static JSONObject goods(String name) throws Exception {
        JSONArray goods = DATA.getJSONArray("barang");
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getString("nama").equals(name)) {
                return goods.getJSONObject(i);
            }
        }
        return null;
    }

    private static BigDecimal number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Rupiah per unit of the currency in the decree's rate text ("15.475,00"). */
    private static BigDecimal rate(JSONObject decree, String valuta) throws Exception {
        JSONArray rates = decree.getJSONArray("rates");
        for (int i = 0; i < rates.length(); i++) {
            if (rates.getJSONObject(i).getString("valuta").equals(valuta)) {
                return new BigDecimal(rates.getJSONObject(i).getString("value").replace(".", "").replace(',', '.'));
            }
        }
        return null;
    }

    private static String rupiah(BigDecimal value) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(new Locale("in", "ID")));
        return "Rp " + format.format(value.setScale(0, RoundingMode.HALF_UP));
    }

    /**
     * Customs value = (FOB + insurance + freight) at today's rate, less the passenger allowance. BM on
     * the customs value (none up to the de-minimis FOB of consignments); PPN, PPnBM and PPh on value
     * plus BM. Rates: the user's for regular imports and "Lainnya", else the goods' tariff, with PPh
     * doubled for importers without NPWP.
     */
    private static JSONObject hitung(ReplacementServer.Call call) throws Exception {
        JSONObject aju = DATA.getJSONObject("jenisAju").optJSONObject(String.valueOf(call.param("jnsAju")));
        String jnsBrg = call.param("jnsBrg");
        boolean other = DATA.getString("lainnya").equals(jnsBrg);
        JSONObject item = goods(jnsBrg);
        JSONObject decree = decreeOn(LocalDate.now());
        if (aju == null || (item == null && !other)) {
            return fail("Jenis impor atau barang tidak dikenal");
        }
        BigDecimal kurs = decree == null ? null : rate(decree, call.param("valuta"));
        BigDecimal usd = decree == null ? null : rate(decree, "USD");
        if (kurs == null || usd == null) {
            return fail("Kurs " + call.param("valuta") + " tidak tersedia");
        }
        BigDecimal fob = number(call.param("fob"));
        BigDecimal ins = number(call.param("insurance"));
        BigDecimal frt = number(call.param("freight"));
        boolean own = other || "3".equals(call.param("jnsAju"));
        BigDecimal bmRate = own ? number(call.param("paramBM")) : new BigDecimal(item.getString("bm"));
        BigDecimal ppnRate = own ? number(call.param("paramPPN")) : new BigDecimal(item.getString("ppn"));
        BigDecimal pphRate = own ? number(call.param("paramPPH")) : new BigDecimal(item.getString("pph"));
        BigDecimal ppnbmRate = own ? number(call.param("paramPPNBM")) : new BigDecimal(item.getString("ppnbm"));
        if (fob == null || ins == null || frt == null || bmRate == null || ppnRate == null || pphRate == null
                || ppnbmRate == null) {
            return fail("Nilai yang diisi tidak valid");
        }
        if (!own && "0".equals(call.param("paramNPWP"))) {
            pphRate = pphRate.multiply(BigDecimal.valueOf(2));
        }
        BigDecimal allowance = usd.multiply(new BigDecimal(aju.getString("pembebasanUsd")));
        BigDecimal nilaiPabean = fob.add(ins).add(frt).multiply(kurs).subtract(allowance).max(BigDecimal.ZERO)
                .setScale(0, RoundingMode.HALF_UP);
        boolean deminimis = fob.multiply(kurs).compareTo(usd.multiply(new BigDecimal(aju.getString("deminimisUsd")))) <= 0;
        BigDecimal hundred = BigDecimal.valueOf(100);
        BigDecimal bm = deminimis ? BigDecimal.ZERO : nilaiPabean.multiply(bmRate).divide(hundred, 0, RoundingMode.HALF_UP);
        BigDecimal base = nilaiPabean.add(bm);
        BigDecimal ppn = base.multiply(ppnRate).divide(hundred, 0, RoundingMode.HALF_UP);
        BigDecimal ppnbm = base.multiply(ppnbmRate).divide(hundred, 0, RoundingMode.HALF_UP);
        BigDecimal pph = base.multiply(pphRate).divide(hundred, 0, RoundingMode.HALF_UP);
        BigDecimal total = bm.add(ppn).add(ppnbm).add(pph);
        JSONObject result = new JSONObject()
                .put("bm", rupiah(bm)).put("ppn", rupiah(ppn)).put("pph", rupiah(pph)).put("ppnbm", rupiah(ppnbm))
                .put("totalBayar", rupiah(total))
                .put("urLartas", other ? "-" : item.getString("lartas"))
                .put("urKeterangan", "Nilai pabean " + rupiah(nilaiPabean) + " (" + aju.getString("nama") + ", kurs "
                        + call.param("valuta") + " " + rupiah(kurs) + ", " + decree.getString("noSkep") + ")");
        return new JSONObject().put("success", "true").put("detail", new JSONArray().put(result));
    }

    // ---- exchange rates ----

    /** The decree in force on a day: the latest one whose period starts on or before it. */
    private static JSONObject decreeOn(LocalDate day) throws Exception {
        JSONArray decrees = DATA.getJSONArray("kurs");
        JSONObject found = null;
        for (int i = 0; i < decrees.length(); i++) {
            JSONObject decree = decrees.getJSONObject(i);
            LocalDate start = LocalDate.parse(decree.getString("tglAwal"), DMY);
            if (!start.isAfter(day) && (found == null || start.isAfter(LocalDate.parse(found.getString("tglAwal"), DMY)))) {
                found = decree;
            }
        }
        return found;
    }

    /** Rates for tglKurs (dd-MM-yyyy), or for today when it is not sent. */
    private static JSONObject kurs(ReplacementServer.Call call) throws Exception {
        String tgl = call.param("tglKurs");
        LocalDate day;
        try {
            day = tgl == null ? LocalDate.now() : LocalDate.parse(tgl, DMY);
        } catch (Exception e) {
            return fail("Format tanggal tidak valid: " + tgl);
        }
        JSONObject decree = decreeOn(day);
        if (decree == null) {
            return fail("Kurs untuk tanggal " + day.format(DMY) + " belum ditetapkan");
        }
        JSONArray detail = new JSONArray();
        JSONArray rates = decree.getJSONArray("rates");
        for (int i = 0; i < rates.length(); i++) {
            JSONObject rate = rates.getJSONObject(i);
            detail.put(new JSONObject().put("valuta", rate.getString("valuta")).put("value", rate.getString("value"))
                    .put("flag", "http://127.0.0.1:" + ReplacementServer.PORT + "/gambar/" + rate.getString("warna").substring(1) + ".png"));
        }
        return new JSONObject().put("success", "true").put("noSkep", decree.getString("noSkep"))
                .put("tglSkep", decree.getString("tglSkep")).put("tglAwal", decree.getString("tglAwal"))
                .put("tglAkhir", decree.getString("tglAkhir")).put("detail", detail);
    }

    /** A small image in one colour: /gambar/RRGGBB.png (flags, news pictures). */
    private static Object gambar(ReplacementServer.Call call) throws Exception {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".png", "");
        if (!name.matches("[0-9A-Fa-f]{6}")) {
            return new ReplacementServer.Reply(404, "text/plain", "not found".getBytes());
        }
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(name, 16)));
        g.fillRect(0, 0, 24, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new ReplacementServer.Reply(200, "image/png", out.toByteArray());
    }

    // ---- BTKI and Lartas ----

    private static JSONObject btki(ReplacementServer.Call call) throws Exception {
        String par = call.param("par");
        String val = call.param("val") == null ? "" : call.param("val").trim().toLowerCase(Locale.ROOT);
        JSONArray rows = DATA.getJSONArray("btki");
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean match;
            if ("HS Code".equals(par)) {
                match = !digits(val).isEmpty() && digits(row.getString("idBTBMI")).startsWith(digits(val));
            } else if ("Uraian Barang".equals(par)) {
                match = row.getString("uraianId").toLowerCase(Locale.ROOT).contains(val);
            } else if ("Description".equals(par)) {
                match = row.getString("uraianEn").toLowerCase(Locale.ROOT).contains(val);
            } else {
                return fail("Parameter " + par + " tidak dikenal");
            }
            if (match) {
                found.put(row);
            }
        }
        return found.length() == 0 ? fail("Data BTKI tidak ditemukan")
                : new JSONObject().put("success", "true").put("detail", found);
    }

    private static JSONObject lartas(ReplacementServer.Call call) throws Exception {
        String hs = digits(call.param("hsCode"));
        JSONArray rows = DATA.getJSONArray("lartas");
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length() && hs.length() >= 8; i++) {
            if (rows.getJSONObject(i).getString("hsCode").equals(hs.substring(0, 8))) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found.length() == 0 ? fail("HS Code " + call.param("hsCode") + " tidak terkena ketentuan larangan/pembatasan")
                : new JSONObject().put("success", "true").put("detail", found);
    }

    // ---- billing ----

    private static JSONObject office(String kode) throws Exception {
        JSONArray offices = DATA.getJSONArray("kantor");
        for (int i = 0; i < offices.length(); i++) {
            if (offices.getJSONObject(i).getString("kodeKantor").equals(kode)) {
                return offices.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(JSONArray data) throws Exception {
        return new JSONObject().put("message", "success").put("data", data);
    }

    /** Billings of one office whose billing date lies between start and end (dd-MM-yyyy, inclusive). */
    private static JSONObject billingList(ReplacementServer.Call call) throws Exception {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(call.param("start"), DMY);
            end = LocalDate.parse(call.param("end"), DMY);
        } catch (Exception e) {
            return new JSONObject().put("message", "tanggal tidak valid");
        }
        JSONArray rows = DATA.getJSONArray("billing");
        JSONArray data = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject b = rows.getJSONObject(i);
            LocalDate day = LocalDateTime.parse(b.getString("tanggalBilling").replace(' ', 'T')).toLocalDate();
            if (b.getString("kodeKantor").equals(call.param("kodeKantor")) && !day.isBefore(start) && !day.isAfter(end)) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"idBilling", "kodeBilling", "tanggalBilling", "status", "idWajibBayar",
                        "namaWajibBayar", "tanggalExpired"}) {
                    row.put(key, b.getString(key));
                }
                data.put(row.put("kantor", office(b.getString("kodeKantor")).getString("namaKantorPendek")));
            }
        }
        return ok(data);
    }

    /** Offices of the kind asked for (kantor) whose code or name contains the search text. */
    private static JSONObject kantor(ReplacementServer.Call call) throws Exception {
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase(Locale.ROOT);
        JSONArray offices = DATA.getJSONArray("kantor");
        JSONArray data = new JSONArray();
        for (int i = 0; i < offices.length(); i++) {
            JSONObject o = offices.getJSONObject(i);
            if (o.getString("jenis").equals(call.param("kantor"))
                    && (o.getString("kodeKantor").contains(search) || o.getString("namaKantorPanjang").toLowerCase(Locale.ROOT).contains(search))) {
                data.put(new JSONObject().put("kodeKantor", o.getString("kodeKantor"))
                        .put("namaKantorPanjang", o.getString("namaKantorPanjang"))
                        .put("namaKantorPendek", o.getString("namaKantorPendek")));
            }
        }
        return ok(data);
    }

    private static JSONObject billingPart(ReplacementServer.Call call, String part) throws Exception {
        JSONArray rows = DATA.getJSONArray("billing");
        JSONObject b = null;
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("idBilling").equals(call.param("idBilling"))) {
                b = rows.getJSONObject(i);
            }
        }
        JSONArray data = new JSONArray();
        if (b == null) {
            return ok(data);
        }
        JSONArray levies = b.getJSONArray("pungutan");
        if ("detail".equals(part)) {
            long total = 0;
            for (int i = 0; i < levies.length(); i++) {
                total += Long.parseLong(levies.getJSONObject(i).getString("nilai"));
            }
            JSONObject d = new JSONObject(b.toString());
            d.remove("pungutan");
            d.remove("history");
            d.put("kantor", office(b.getString("kodeKantor")).getString("namaKantorPanjang"));
            d.put("totalTagihan", String.valueOf(total));
            d.put("totalBayar", b.getString("ntpn").isEmpty() ? "0" : String.valueOf(total));
            data.put(d);
        } else if ("pungutan".equals(part)) {
            for (int i = 0; i < levies.length(); i++) {
                data.put(new JSONObject(levies.getJSONObject(i).toString()).put("idWajibBayar", b.getString("idWajibBayar")));
            }
        } else {
            JSONArray history = b.getJSONArray("history");
            for (int i = 0; i < history.length(); i++) {
                data.put(new JSONObject(history.getJSONObject(i).toString()).put("idBilling", b.getString("idBilling")));
            }
        }
        return ok(data);
    }

    // ---- news ----

    /** News, newest first, `load` items from page `page`; for holders of a known access token. */
    private static JSONObject berita(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        if (!server.knows(call.param("src"))) {
            return new JSONObject().put("result", "false").put("message", "Unregistered User");
        }
        if (!"berita".equals(call.param("content"))) {
            return new JSONObject().put("result", "false").put("message", "content tidak dikenal");
        }
        int page = Integer.parseInt(call.param("page"));
        int load = Integer.parseInt(call.param("load"));
        JSONArray all = DATA.getJSONArray("berita");
        java.util.List<JSONObject> items = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            items.add(all.getJSONObject(i));
        }
        items.sort((a, b) -> b.optString("wkRekam").compareTo(a.optString("wkRekam")));
        JSONArray detail = new JSONArray();
        for (int i = page * load; i < Math.min(items.size(), (page + 1) * load); i++) {
            JSONObject item = items.get(i);
            detail.put(new JSONObject().put("title", item.getString("title")).put("headLine", item.getString("headLine"))
                    .put("wkRekam", item.getString("wkRekam"))
                    .put("urlFile", "http://127.0.0.1:" + ReplacementServer.PORT + "/gambar/"
                            + String.format("%06X", (item.getInt("id") * 0x3A5F27) & 0xFFFFFF) + ".png"));
        }
        return new JSONObject().put("result", "true").put("message", "Registered User").put("detail", detail);
    }
}
