/*
 * Walks through IMEI registration as a user: a three-step pager for personal data, a list of one
 * or two devices, and a summary that submits and opens the result screen. Devices are added
 * through a separate form activity, while the host controller is kept in a field so openForm can
 * pause the host and closeForm can resume it around each form. The list lives in the static
 * IMEIMainActivity.listDetailModel, which the tests read directly. The notice test writes to the
 * Firestore document the screen reads on opening and clears it afterwards.
 */
package id.go.briratra.customer.imei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.IMEIMainActivity;
import id.go.briratra.customer.activity.IMEIResultActivity;
import id.go.briratra.customer.activity.IMEITambahBarangActivity;
import id.go.briratra.customer.model.IMEIPelaporModel;
import id.go.briratra.customer.server.ImeiApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ImeiRegistrationTest extends AppTestBase {

    /**
     * Two IMEIs that the form accepts, reused wherever the value itself is not under test.
     */
    private static final String IMEI_A = "490154203237518";
    private static final String IMEI_B = "352099001761481";

    /**
     * Set by openRegistration. openForm and closeForm rely on it, so they work only after that
     * call.
     */
    private ActivityController<IMEIMainActivity> host;

    @Test
    public void aRegistrationWithTwoDevicesReachesTheResultAndTheServerHoldsIt() throws Exception {
        IMEIMainActivity main = openRegistration();
        fillDataDiri(main, "PASSPORT", "B 1234567", "siti.rahma@mail.co.id");
        next(main);
        assertEquals(1, step(main));
        // "sams" narrows the brand lookup to one suggestion, which is picked; the server record
        // below holds kdMerkHp 1 for it.
        addDevice(main, "sams", "s23", "128", "490154203237518", "", "USD", "1250000");
        // "NOKIA" is kept as typed and reaches the server as merkLain. The empty capacity is
        // skipped.
        addDevice(main, "NOKIA", "G42", "", "356938035643809", "860012345678902", "SGD", "899");
        // Counts the adapter's items, not the rows laid out on screen.
        assertEquals(2, rows(main, R.id.recylcerView));
        next(main);

        assertEquals(2, step(main));
        // The passport number was typed with a space, and the summary shows it with the space
        // removed.
        assertEquals("B1234567", text(main, R.id.val_no_id));
        // Nationality shows the picked suggestion, not the typed "indo".
        assertEquals("INDONESIA", text(main, R.id.val_kewarganegaraan));
        // The date and time set in fillDataDiri are shown to the minute.
        assertEquals("2026-01-15 14:30", text(main, R.id.val_wktKedatangan));
        // No tax number was entered, so a dash is shown.
        assertEquals("-", text(main, R.id.val_npwp));
        assertEquals(2, rows(main, R.id.rv_dataBarang));

        // optional photo of the quarantine letter, taken with the camera
        click(main.findViewById(R.id.btn_upload));
        // In the source-choice dialog the negative button opens the camera.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = nextStarted(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes a small JPEG to temp.jpg in the app's DCIM files directory, the picture the
        // camera would have left, before the result is delivered.
        File photo = new File(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), "temp.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data makes the screen take up the photo and show a generated file
        // name.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        String filename = text(main, R.id.tv_karantina_filename);
        assertTrue(filename.startsWith("quarantine_letter_"));

        // Completing step 2 submits to the server. The one-element array lets the lambda keep the
        // result intent it waited for.
        click(main.findViewById(R.id.ms_stepCompleteButton));
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = nextStarted(main)) != null);
        assertEquals(IMEIResultActivity.class.getName(), result[0].getComponent().getClassName());
        // The registration screen finishes once the result screen starts.
        assertTrue(main.isFinishing());

        IMEIPelaporModel pelapor = (IMEIPelaporModel) result[0].getSerializableExtra("pelapor");
        // Reads back what the server stored for the reporter id carried in the result intent.
        JSONObject held = ImeiApi.registered(pelapor.getIdPelaporImei());
        assertEquals("Siti Rahma", held.getString("namaLengkap"));
        // The picked nationality is stored as a three-letter country code.
        assertEquals("IDN", held.getString("kdNegara"));
        // the time picker keeps the seconds of the moment it was used
        assertTrue(held.getString("wkDatang").startsWith("2026-01-15 14:30:"));
        // The stored file name matches the one shown, and the uploaded content is not empty.
        assertEquals(filename, held.getString("filename"));
        assertFalse(held.getString("uploadContent").isEmpty());
        JSONArray devices = held.getJSONArray("detail");
        assertEquals(2, devices.length());
        assertEquals("1", devices.getJSONObject(0).getString("kdMerkHp"));
        // The price is kept as the digits typed.
        assertEquals("1250000", devices.getJSONObject(0).getString("hargaBrg"));
        assertEquals("NOKIA", devices.getJSONObject(1).getString("merkLain"));
        assertEquals("860012345678902", devices.getJSONObject(1).getString("imei2"));
        assertEquals("SGD", devices.getJSONObject(1).getString("kdKurs"));

        IMEIResultActivity shown = start(IMEIResultActivity.class, result[0]);
        // The result screen shows the server's QR code text and draws an image for it.
        assertEquals(held.getString("qrCode"), text(shown, R.id.tv_text_code));
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_qr_code)).getDrawable());
        assertTrue(text(shown, R.id.tv_data_registrasi).contains("IMEI 2 : 860012345678902"));
    }

    @Test
    public void theDeviceListTakesOneToTwoDevices() {
        IMEIMainActivity main = openRegistration();
        fillDataDiri(main, "PASSPORT", "B1234567", "siti@mail.com");
        // Two taps on next: the first passes step 0, the second is refused on step 1 because there
        // are no devices, with the minimum-input toast.
        next(main);
        next(main);
        assertEquals(1, step(main));
        assertEquals(main.getString(R.string.toast_min_input), lastToast());

        addDevice(main, "sams", "s23", "128", IMEI_A, "", "USD", "100");
        addDevice(main, "apple", "15 pro", "256", IMEI_B, "", "USD", "200");
        // A third add is refused before any form starts, and the list stays at two.
        click(main.findViewById(R.id.btn_add));
        assertNull(nextStarted(main));
        assertEquals("Jumlah maksimum yang diperbolehkan adalah 2 barang \n(The maximum amount allowed is 2 items)", lastToast());
        assertEquals(2, IMEIMainActivity.listDetailModel.size());
    }

    @Test
    public void aWrongOrShortImeiIsRefused() {
        IMEIMainActivity main = openRegistration();
        fillDataDiri(main, "PASSPORT", "B1234567", "siti@mail.com");
        next(main);
        click(main.findViewById(R.id.btn_add));
        ActivityController<IMEITambahBarangActivity> form = openForm(nextStarted(main));
        IMEITambahBarangActivity f = form.get();
        choose(f.findViewById(R.id.ac_merk), "sams");
        choose(f.findViewById(R.id.ac_tipe), "s23");
        selectCurrency(f, "USD");
        type(f, R.id.et_hrg_brg, "100");

        // Differs from IMEI_A only in the last digit. It is refused, and the toast puts the number
        // before the invalid-IMEI message.
        type(f, R.id.et_imei1, "490154203237517");
        click(f.findViewById(R.id.btn_simpan));
        assertEquals("490154203237517\n" + f.getString(R.string.toast_imei_invalid), lastToast());
        // Fourteen digits: refused with the digit-count toast, which puts the number after the
        // message.
        type(f, R.id.et_imei1, "49015420323751");
        click(f.findViewById(R.id.btn_simpan));
        assertEquals(f.getString(R.string.toast_digit_imei) + "49015420323751", lastToast());
        assertFalse(f.isFinishing());
        // Neither refusal added a device.
        assertTrue(IMEIMainActivity.listDetailModel.isEmpty());

        type(f, R.id.et_imei1, IMEI_A);
        click(f.findViewById(R.id.btn_simpan));
        // The valid number closes the form and becomes the first device.
        assertTrue(f.isFinishing());
        assertEquals(IMEI_A, IMEIMainActivity.listDetailModel.get(0).getImei1());
    }

    @Test
    public void aBadNikLengthAndABadEmailAreRefused() {
        IMEIMainActivity main = openRegistration();
        // NIK is chosen and 15 digits are typed, which is refused for its length.
        fillDataDiri(main, "Nomor Induk Kependudukan (NIK)", "317101010190001", "siti@mail.com");
        next(main);
        assertEquals("Periksa Kembali NIK anda\n(Please check your identity number)", lastToast());

        // Sixteen digits pass the length check. The email with no dot after the @ is then refused,
        // the pager stays on step 0 and no reporter model is built.
        type(main, R.id.et_nik, "3171010101900012");
        type(main, R.id.et_email, "siti@mail");
        next(main);
        assertEquals("Format email salah\n(Email address is invalid)", lastToast());
        assertEquals(0, step(main));
        assertNull(main.getPelapor());

        type(main, R.id.et_email, "siti@mail.com");
        next(main);
        assertEquals(1, step(main));
        // Choosing NIK is stored as identity kind 2.
        assertEquals(2, main.getPelapor().getKdIdentitasImei());
        assertEquals("3171010101900012", main.getPelapor().getNoIdentitas());
    }

    @Test
    public void anEmailWhoseDomainEndsInMoreThanFourLettersIsTaken() {
        IMEIMainActivity main = openRegistration();
        // A six-letter domain ending is accepted.
        fillDataDiri(main, "PASSPORT", "B1234567", "siti.rahma@kantor.travel");
        next(main);
        assertEquals(1, step(main));
        assertEquals("siti.rahma@kantor.travel", main.getPelapor().getEmail());
    }

    @Test
    public void editingADeviceKeepsItsCurrencyAndDeletingOneLeavesTheOtherTappable() {
        IMEIMainActivity main = openRegistration();
        fillDataDiri(main, "PASSPORT", "B1234567", "siti@mail.com");
        next(main);
        addDevice(main, "sams", "s23", "128", IMEI_A, "", "USD", "100");
        addDevice(main, "xiao", "redmi", "", IMEI_B, "", "SGD", "300");

        // Taps the second row, and the edit intent carries position 1.
        click(row(main, 1));
        Intent edit = nextStarted(main);
        assertEquals(1, edit.getIntExtra("position", -1));
        ActivityController<IMEITambahBarangActivity> form = openForm(edit);
        IMEITambahBarangActivity f = form.get();
        // The form shows the device's saved currency SGD.
        assertEquals("SGD", ((Spinner) f.findViewById(R.id.spn_currency)).getSelectedItem());
        type(f, R.id.et_hrg_brg, "350");
        click(f.findViewById(R.id.btn_update));
        assertTrue(f.isFinishing());
        closeForm(form);
        // The row keeps its currency and shows the updated price.
        assertEquals("Harga : SGD 350", text(row(main, 1), R.id.tv_harga_barang));

        // Deletes the first row through the confirmation dialog's positive button; idling lets the
        // removal run.
        click(row(main, 0).findViewById(R.id.btn_hapus_barang));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, IMEIMainActivity.listDetailModel.size());
        // After the deletion the remaining device sits at position 0, so tapping it starts an edit
        // for 0.
        click(row(main, 0));
        assertEquals(0, nextStarted(main).getIntExtra("position", -1));
    }

    @Test
    public void aNoticeInTheDocumentStoreIsShownOnOpeningButNotOnAScreenAlreadyLeft() {
        // Writes the notice before opening the screen. The finally block overwrites it with an
        // empty map so later tests see no notice.
        DocumentReference notice = FirebaseFirestore.getInstance().collection("mbc_controlled_message").document("imei");
        Map<String, Object> message = new HashMap<>();
        message.put("message", "Registrasi IMEI juga tersedia di E-CD");
        message.put("message_eng", "IMEI registration is also in the E-CD");
        notice.set(message);
        try {
            IMEIMainActivity main = openRegistration();
            AlertDialog dialog = null;
            // Several dialogs may be showing, so the notice is picked out by its title.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && "Registrasi IMEI".equals(shadowOf((AlertDialog) shown).getTitle().toString())) {
                    dialog = (AlertDialog) shown;
                }
            }
            // The Indonesian and English messages are joined by a blank line.
            assertEquals("Registrasi IMEI juga tersedia di E-CD\n\nIMEI registration is also in the E-CD",
                    shadowOf(dialog).getMessage().toString());
            // The negative button leaves registration for the CD main menu.
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
            assertEquals(CDMenuUtamaActivity.class.getName(), nextStarted(main).getComponent().getClassName());

            // left before the read ends: no notice on the closed screen
            int shown = ShadowDialog.getShownDialogs().size();
            // A second screen is created and finished before its read ends. Idling lets the read
            // complete, and the dialog count must not grow.
            ActivityController<IMEIMainActivity> left = Robolectric.buildActivity(IMEIMainActivity.class).create();
            left.get().finish();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            left.destroy();
        } finally {
            notice.set(new HashMap<>());
        }
    }

    // ---- helpers: the screens as a user goes through them ----

    /**
     * Opens the app (it fetches the access token), then IMEI registration, and waits for step 0's
     * lists. The user has already let the app use the camera and storage.
     */
    private IMEIMainActivity openRegistration() {
        // Granted in advance, so the screen asks nothing when the camera is used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openApp();
        // Window focus is delivered after setup, as a shown window would receive it.
        host = Robolectric.buildActivity(IMEIMainActivity.class).setup().windowFocusChanged(true);
        IMEIMainActivity main = host.get();
        // Waits until both identity kinds and the nationality suggestions have loaded.
        waitFor(() -> ((Spinner) main.findViewById(R.id.spn_identitas)).getCount() == 2
                && ((AutoCompleteTextView) main.findViewById(R.id.actv_kewarganegaraan)).getAdapter() != null);
        return main;
    }

    @SuppressWarnings("unchecked")
    private void fillDataDiri(IMEIMainActivity main, String jenis, String noIdentitas, String email) {
        Spinner spinner = main.findViewById(R.id.spn_identitas);
        // Selects by the label's position in the adapter. Idling lets the selection listener run
        // before the matching field is typed into.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(jenis));
        shadowOf(Looper.getMainLooper()).idle();
        type(main, "PASSPORT".equals(jenis) ? R.id.et_paspor : R.id.et_nik, noIdentitas);
        type(main, R.id.etNoPenerbangan, "GA 881");
        click(main.findViewById(R.id.tv_tgl_kedatangan));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is the first month.
        date.updateDate(2026, 0, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(main.findViewById(R.id.tv_wkt_kedatangan));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        type(main, R.id.etNamaLengkap, "Siti Rahma");
        // pick also asserts that the text changed from "indo", which proves a suggestion was
        // chosen.
        pick(main.findViewById(R.id.actv_kewarganegaraan), "indo");
        type(main, R.id.et_email, email);
    }

    /** Adds one device through the form; an empty brand, type or capacity text is left empty, a typed one that matches no suggestion is kept as typed. */
    private void addDevice(IMEIMainActivity main, String merk, String tipe, String kapasitas, String imei1, String imei2,
                           String kurs, String harga) {
        // Each device gets its own form instance, opened and closed around the host.
        click(main.findViewById(R.id.btn_add));
        ActivityController<IMEITambahBarangActivity> form = openForm(nextStarted(main));
        IMEITambahBarangActivity f = form.get();
        choose(f.findViewById(R.id.ac_merk), merk);
        choose(f.findViewById(R.id.ac_tipe), tipe);
        choose(f.findViewById(R.id.ac_kapasitas), kapasitas);
        type(f, R.id.et_imei1, imei1);
        type(f, R.id.et_imei2, imei2);
        selectCurrency(f, kurs);
        type(f, R.id.et_hrg_brg, harga);
        click(f.findViewById(R.id.btn_simpan));
        // The form finishing means validation passed. closeForm then resumes the host so its list
        // shows the device.
        assertTrue(f.isFinishing());
        closeForm(form);
    }

    /** The host goes to the background while the form is open, as on a device. */
    private ActivityController<IMEITambahBarangActivity> openForm(Intent intent) {
        assertEquals(IMEITambahBarangActivity.class.getName(), intent.getComponent().getClassName());
        // The host is paused before the form is built, following the order of an activity switch
        // on a device.
        host.pause();
        ActivityController<IMEITambahBarangActivity> form = Robolectric.buildActivity(IMEITambahBarangActivity.class, intent).setup()
                .windowFocusChanged(true);
        IMEITambahBarangActivity f = form.get();
        // Waits until the currency list and all three lookups have their data.
        waitFor(() -> ((Spinner) f.findViewById(R.id.spn_currency)).getCount() > 0
                && ((AutoCompleteTextView) f.findViewById(R.id.ac_merk)).getAdapter() != null
                && ((AutoCompleteTextView) f.findViewById(R.id.ac_tipe)).getAdapter() != null
                && ((AutoCompleteTextView) f.findViewById(R.id.ac_kapasitas)).getAdapter() != null);
        return form;
    }

    private void closeForm(ActivityController<IMEITambahBarangActivity> form) {
        // The form's lifecycle ends before the host resumes.
        form.pause().stop().destroy();
        host.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static void selectCurrency(IMEITambahBarangActivity form, String kurs) {
        Spinner spinner = form.findViewById(R.id.spn_currency);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(kurs));
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Types into a lookup field and picks the suggestion; the texts used leave one suggestion or none. */
    private static void choose(AutoCompleteTextView field, String typed) {
        // An empty text is skipped, so the field stays empty.
        if (typed.isEmpty()) {
            return;
        }
        field.requestFocus();
        field.setText(typed);
        // Waits for filtering to leave at most one suggestion. With none left, the typed text
        // stays as it is.
        waitFor(() -> field.getAdapter().getCount() <= 1);
        if (field.getAdapter().getCount() == 1) {
            field.showDropDown();
            // The drop-down's list is read from the latest popup window, and its first item is
            // clicked.
            ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            suggestions.performItemClick(null, 0, 0);
        }
    }

    private static void pick(AutoCompleteTextView field, String typed) {
        choose(field, typed);
        assertFalse(field.getText().toString().equals(typed));
    }

    private static void next(IMEIMainActivity main) {
        click(main.findViewById(R.id.ms_stepNextButton));
        // Idling lets the pager settle on its new step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int step(IMEIMainActivity main) {
        return ((ViewPager) main.findViewById(R.id.ms_stepPager)).getCurrentItem();
    }

    /** The list row at the position, once the list has laid it out. */
    private static View row(IMEIMainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recylcerView);
        shadowOf(Looper.getMainLooper()).idle();
        // If the row is not laid out, findViewHolderForAdapterPosition returns null and this line
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A list with no adapter counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
