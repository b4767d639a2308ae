/*
 * Tests the departure declaration flow for BC 3.4 goods against the replacement server.
 * openDeparture reaches the tab form through the menu and the checklist with the BC 3.4 question
 * answered yes. fillDeparture fills every field of the personal-data step, and addItem adds one
 * goods entry through the dialog form. The tests cover a full submission with its QR and printout,
 * an entry's total and its recomputation, the address look-ups, the customs office that follows
 * the port, a blanked required field, and the checklist's ending when both answers are no. lookup
 * and choose drive the remote look-ups of the AutoCompleteTextView fields as a user would.
 */
package id.go.briratra.customer.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.CDFinishActivity;
import id.go.briratra.customer.activity.CDKeberangkatanChecklistActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CDTabLayoutActivity;
import id.go.briratra.customer.fragment.CDDataBarangFragment;
import id.go.briratra.customer.fragment.CDDataDiriKeluarFragment;
import id.go.briratra.customer.fragment.CDPernyataanKeluarFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CDDepartureTest extends CDTestBase {

    @Test
    public void aDepartureWithBc34GoodsIsSubmittedAndShowsItsQr() throws Exception {
        CDTabLayoutActivity host = openDeparture();
        fillDeparture(step(host, CDDataDiriKeluarFragment.class).getView());
        next(host);

        View barang = step(host, CDDataBarangFragment.class).getView();
        type(barang, R.id.et_tujuan_pembawaan, "Pameran seni");
        // Quantity 3 at unit price 1250.5 gives 3 x 1250.5 = 3751.5, the total the printout must
        // show.
        addItem(barang, "Lukisan", "3", "1250.5");
        next(host);

        click(step(host, CDPernyataanKeluarFragment.class).getView(), R.id.check_setuju);
        click(host.getWindow().getDecorView(), R.id.ms_stepCompleteButton);
        waitFor(host::isFinishing);
        Intent finish = nextStarted(host);
        assertEquals(CDFinishActivity.class.getName(), finish.getComponent().getClassName());
        CDFinishActivity qr = start(CDFinishActivity.class, finish);
        assertTrue(text(qr, R.id.tv_text_code).startsWith("BC34-C7654321-"));
        assertEquals("BC 3.4", text(qr, R.id.tv_bc34));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(qr.findViewById(R.id.iv_screenshot));
        String pdf = CDArrivalTest.download(qr, "/cetakan/34/");
        assertTrue(pdf.contains("Siti Rahma"));
        // The printout line joins description, brand and type, then quantity x unit price = total
        // and the currency code.
        assertTrue(pdf.contains("Lukisan Winsor Canvas, 3 x 1250.5 = 3751.5 USD"));
    }

    @Test
    public void aGoodsEntrysTotalIsQuantityTimesUnitPrice() {
        CDTabLayoutActivity host = openDeparture();
        fillDeparture(step(host, CDDataDiriKeluarFragment.class).getView());
        next(host);

        View barang = step(host, CDDataBarangFragment.class).getView();
        addItem(barang, "Lukisan", "3", "1250.5");
        View row = row(barang.findViewById(R.id.recycler_view), 0);
        // The row's total carries a thousands comma: 3 x 1250.5 = 3751.5 is shown as "3,751.5".
        assertEquals("3,751.5", text(row, R.id.et_ket3));

        // editing the quantity recomputes the total
        click(row, R.id.ll);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The quantity becomes 4, so the total is 4 x 1250.5 = 5002.0, which must show as "5,002"
        // with no decimal part.
        type(form, R.id.et_jumlah, "4");
        click(form, R.id.btn_simpan);
        assertEquals("5,002", text(row(barang.findViewById(R.id.recycler_view), 0), R.id.et_ket3));

        // the purpose of carrying the goods is required
        next(host);
        assertEquals(app.getString(R.string.toast_lengkapi_data), lastToast());
        assertEquals(1, currentStep(host));
    }

    @Test
    public void theAddressLookupsNarrowFromProvinceToVillage() {
        View diri = step(openDeparture(), CDDataDiriKeluarFragment.class).getView();
        AutoCompleteTextView provinsi = diri.findViewById(R.id.et_provinsi);
        AutoCompleteTextView kabupaten = diri.findViewById(R.id.et_kabupaten_kota);
        AutoCompleteTextView kecamatan = diri.findViewById(R.id.et_kec);
        AutoCompleteTextView kelurahan = diri.findViewById(R.id.et_kel);
        // The regency field must stay disabled until a province is chosen; each lower level waits
        // for the one above it in the same way.
        assertFalse(kabupaten.isEnabled());

        // The typed text is in lower case while the names offered are in upper case, so the
        // look-up must match without regard to case.
        assertEquals(List.of("JAWA BARAT", "JAWA TENGAH", "JAWA TIMUR"), lookup(provinsi, "jawa"));
        choose(provinsi, "jawa", "JAWA BARAT");
        // Choosing a province must enable the regency field, while the district field stays
        // disabled until a regency is chosen.
        assertTrue(kabupaten.isEnabled());
        assertFalse(kecamatan.isEnabled());

        assertEquals(List.of("KOTA BANDUNG", "KABUPATEN BANDUNG"), lookup(kabupaten, "bandung"));
        choose(kabupaten, "bandung", "KOTA BANDUNG");
        assertTrue(kecamatan.isEnabled());
        assertEquals(List.of("COBLONG"), lookup(kecamatan, "o"));
        choose(kecamatan, "o", "COBLONG");
        // of the two villages with a "g", only the one in Coblong
        assertEquals(List.of("DAGO"), lookup(kelurahan, "g"));
    }

    @Test
    public void byAirTheSearchedPortFillsItsCustomsOffice() {
        View diri = step(openDeparture(), CDDataDiriKeluarFragment.class).getView();
        choose(diri.findViewById(R.id.et_moda_transport), "udara", "UDARA / BY AIR");
        // Choosing the port fires the field's item-click listener, and that must fill the customs
        // office field.
        choose(diri.findViewById(R.id.et_bandara_datang), "soekarno", "SOEKARNO-HATTA, TANGERANG");
        assertEquals("KPU SOEKARNO-HATTA", text(diri, R.id.actv_kantor_pabean));
    }

    @Test
    public void aMissingRequiredFieldIsRefused() {
        CDTabLayoutActivity host = openDeparture();
        View diri = step(host, CDDataDiriKeluarFragment.class).getView();
        fillDeparture(diri);
        // Blanking a single phone field after a full fill must be enough to keep the form on step
        // 0.
        type(diri, R.id.et_telp1, "");
        next(host);
        assertEquals(app.getString(R.string.toast_lengkapi_data), lastToast());
        assertEquals(0, currentStep(host));
    }

    @Test
    public void answeringNoToBothQuestionsEndsAtThePopup() {
        openApp();
        CDKeberangkatanChecklistActivity checklist = start(CDKeberangkatanChecklistActivity.class);
        authorize(checklist);
        // Only the second question is answered with cb_tdk2; the next tap then reaches the popup.
        click(checklist.getWindow().getDecorView(), R.id.cb_tdk2);
        click(checklist.getWindow().getDecorView(), R.id.tv_next);
        // With no yes answer, the next button must read "Finish", and the popup's finish button
        // must close the checklist without opening the form.
        assertEquals("Finish", text(checklist, R.id.tv_next));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.btn_finish));
        assertTrue(checklist.isFinishing());
        assertEquals(null, nextStarted(checklist));
    }

    /** The departure form as the menu and checklist open it: BC 3.4 answered "yes". */
    private CDTabLayoutActivity openDeparture() {
        openApp();
        CDMenuUtamaActivity menu = start(CDMenuUtamaActivity.class);
        click(menu.findViewById(R.id.ll_keluar));
        CDKeberangkatanChecklistActivity checklist = start(CDKeberangkatanChecklistActivity.class, nextStarted(menu));
        authorize(checklist);
        click(checklist.getWindow().getDecorView(), R.id.cb_ya2);
        click(checklist.getWindow().getDecorView(), R.id.tv_next);
        Intent form = nextStarted(checklist);
        // The checklist must pass the yes answer to the tab form as the boolean extra bc34.
        assertTrue(form.getBooleanExtra("bc34", false));
        return start(CDTabLayoutActivity.class, form);
    }

    private static void fillDeparture(View diri) {
        type(diri, R.id.et_nama, "Siti Rahma");
        type(diri, R.id.et_no_passport, "C7654321");
        // pick sets the fields that take a value from a fixed choice; choose is used for the
        // fields whose suggestions come from the server.
        pick(diri.findViewById(R.id.tv_kebangsaan), "ID - INDONESIA");
        type(diri, R.id.et_no_ktp, "3171014101900001");
        pick(diri.findViewById(R.id.tv_pekerjaan), "KARYAWAN SWASTA / PRIVATE EMPLOYEE");
        type(diri, R.id.et_almt_indo, "Jl. Kenanga 7, Jakarta");
        pick(diri.findViewById(R.id.tv_moda_transport), "UDARA / BY AIR");
        pick(diri.findViewById(R.id.tv_tempat_datang), "CGK-Soekarno-Hatta, Tangerang");
        // Picking the air mode and the port must fill the customs office by itself, so it is
        // checked before going on.
        assertEquals("KPU SOEKARNO-HATTA", text(diri, R.id.actv_kantor_pabean));
        type(diri, R.id.et_no_terbang, "GA 880");
        pick(diri.findViewById(R.id.actv_negara_asal), "SG - SINGAPURA");
        pick(diri.findViewById(R.id.actv_tujuan), "WISATA (HOLIDAY)");

        // The birth date is kept, so that setting the departure date can be shown not to change
        // it.
        String birth = text(diri, R.id.tv_tgl_lahir);
        click(diri, R.id.ll_tgl_dtg_berangkat);
        // The date is taken from the current clock plus one day, so it differs from run to run.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // the departure date does not touch the birth date
        assertEquals(birth, text(diri, R.id.tv_tgl_lahir));
        click(diri, R.id.tv_wkt_dtg_berangkat);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the dialog before its positive button confirms it.
        time.updateTime(10, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));

        type(diri, R.id.et_email, "siti@example.com");
        type(diri, R.id.et_telp1, "081299887766");
    }

    /** Adds one goods entry through the form; kemasan, satuan and valuta come from the server. */
    private static void addItem(View barang, String uraian, String jumlah, String harga) {
        click(barang, R.id.fab);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, R.id.et_uraian_barang, uraian);
        type(form, R.id.et_merk, "Winsor");
        type(form, R.id.et_tipe, "Canvas");
        // Packaging, unit and currency are look-ups the server answers, so choose waits for each
        // before the next field is typed.
        choose(form.findViewById(R.id.et_jenis_kemasan), "box", "BOX");
        type(form, R.id.et_jumlah_kemasan, "1");
        choose(form.findViewById(R.id.et_jenis_satuan), "piece", "PIECE");
        type(form, R.id.et_jumlah, jumlah);
        choose(form.findViewById(R.id.et_valuta_satuan), "dollar", "US DOLLAR");
        type(form, R.id.et_harga_satuan, harga);
        click(form, R.id.btn_simpan);
    }

    /** The names the field's remote look-up offers for the typed text. */
    private static List<String> lookup(AutoCompleteTextView field, String typed) {
        ListAdapter adapter = field.getAdapter();
        Filter filter = ((Filterable) adapter).getFilter();
        AtomicBoolean done = new AtomicBoolean();
        // The filter works off the main thread and calls back when done; waitFor runs the main
        // looper until that callback sets the flag.
        filter.filter(typed, count -> done.set(true));
        waitFor(done::get);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertResultToString turns each item into the text the field would show for it.
            names.add(filter.convertResultToString(adapter.getItem(i)).toString());
        }
        return names;
    }

    /** Types, then picks the suggestion with that name, as a tap on the drop-down does. */
    private static void choose(AutoCompleteTextView field, String typed, String name) {
        // The assertion message names the entry that was wanted if the look-up did not offer it.
        int position = lookup(field, typed).indexOf(name);
        assertTrue(name, position >= 0);
        ListAdapter adapter = field.getAdapter();
        // Passing false to setText puts the name in without starting a new filtering pass that
        // would replace the list just read.
        field.setText(((Filterable) adapter).getFilter().convertResultToString(adapter.getItem(position)), false);
        // No drop-down row exists, so a null parent and view are passed; the position and id come
        // from the adapter as a tap would give them.
        field.getOnItemClickListener().onItemClick(null, null, position, adapter.getItemId(position));
        // With a condition that always holds, waitFor idles the main looper once, so the work
        // posted by the click runs before the caller goes on.
        waitFor(() -> true);
    }
}
