/*
 * Helpers for driving the declaration screens under Robolectric: starting activities from captured
 * intents, answering the AuthorizationActivity round trip, finding step fragments, picking from
 * searchable dialog lists and filling forms. submitFullArrival chains them in order: open and
 * authorize the arrival form, personal data with one family member, two goods, an IMEI device from
 * its own activity, a quarantine letter from the gallery, the agreement, then completion, ending
 * on CDFinishActivity. The screen qualifier is very tall, giving lists room to lay out many rows
 * as children.
 */
package id.go.briratra.customer.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.activity.CDFinishActivity;
import id.go.briratra.customer.activity.CDInputDeviceIMEIActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CDTabLayoutActivity;
import id.go.briratra.customer.fragment.CDBC34danImeiFragment;
import id.go.briratra.customer.fragment.CDBarangBawaanFragment;
import id.go.briratra.customer.fragment.CDDataDiriMasukFragment;
import id.go.briratra.customer.fragment.CDPernyataanMasukFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the CD tests share: the token round trip, the searchable pick lists and the steps. */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class CDTestBase extends AppTestBase {

    /** Runs the AuthorizationActivity the activity started and hands its answer back. */
    protected static void authorize(Activity caller) {
        // The authorization has to have been started for a result; otherwise the test fails here.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        // Taking the same intent off the plain started queue keeps later nextStarted calls from
        // returning it.
        assertEquals(started.intent, shadowOf(caller).getNextStartedActivity());
        assertEquals(AuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<AuthorizationActivity> auth = Robolectric.buildActivity(AuthorizationActivity.class, started.intent).setup();
        // AuthorizationActivity finishes itself once it has its answer; the test waits for that.
        waitFor(() -> auth.get().isFinishing());
        // Its result code and intent are delivered to the caller as an activity result.
        shadowOf(caller).receiveResult(started.intent, shadowOf(auth.get()).getResultCode(), shadowOf(auth.get()).getResultIntent());
    }

    /** The arrival form as the menu opens it, authorized. */
    protected CDTabLayoutActivity openArrival() {
        openApp();
        CDMenuUtamaActivity menu = start(CDMenuUtamaActivity.class);
        click(menu.findViewById(R.id.ll_masuk));
        CDTabLayoutActivity host = start(CDTabLayoutActivity.class, nextStarted(menu));
        authorize(host);
        // Waits for the token so the form is authorized before callers type into it.
        waitFor(() -> host.getAuthToken() != null);
        return host;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T step(FragmentActivity host, Class<T> type) {
        // The first attached fragment of the type is returned; when none is attached the
        // AssertionError names the missing class.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no step " + type.getSimpleName());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
        waitFor(() -> true);
    }

    /** Clicks the field, then picks the row showing exactly that text in the searchable list. */
    protected static void pick(View field, String text) {
        // Tapping the field opens the pick dialog, the most recent dialog.
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SearchView) dialog.findViewById(R.id.sv_search)).setQuery(text, false);
        // setQuery with submit false only filters the list; the wait below lets the filtered rows
        // appear.
        RecyclerView list = dialog.findViewById(R.id.rv_data);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is itself a TextView and must match the whole text, so a partial match is
            // not picked; when no laid-out row matches, the AssertionError names the text.
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
                click(row);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The first view under root with that id whose text is shown, for rows of a list. */
    protected static View row(RecyclerView list, int position) {
        // Scrolls to the adapter position and waits until the layout manager has a view there,
        // which is returned.
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static View child(ViewGroup root, int id) {
        return root.findViewById(id);
    }

    /** The position of the step the stepper shows. */
    protected static int currentStep(Activity host) {
        // Index of the page in the ms_stepPager ViewPager; 0 is the personal data step.
        return ((androidx.viewpager.widget.ViewPager) host.findViewById(R.id.ms_stepPager)).getCurrentItem();
    }

    protected static void next(Activity host) {
        click(host.getWindow().getDecorView(), R.id.ms_stepNextButton);
    }

    /** Fills the personal data of step 0 (no family). */
    protected static void fillPersonalData(CDTabLayoutActivity host) {
        // Text fields are typed directly, while nationality, job and arrival place come from pick
        // lists.
        View diri = step(host, CDDataDiriMasukFragment.class).getView();
        type(diri, R.id.et_nama, "Budi Santoso");
        type(diri, R.id.et_no_passport, "B1234567");
        pick(diri.findViewById(R.id.tv_kebangsaan), "ID - INDONESIA");
        pick(diri.findViewById(R.id.tv_pekerjaan), "WIRASWASTA / ENTREPRENEUR");
        type(diri, R.id.et_almt_indo, "Jl. Melati 5, Jakarta");
        pick(diri.findViewById(R.id.tv_tempat_datang), "CGK - Soekarno-Hatta, Tangerang");
        type(diri, R.id.et_no_terbang, "GA 881");
        type(diri, R.id.et_email, "budi@example.com");
    }

    /**
     * An arrival with one family member, goods under declarations 6 and 7 and one IMEI device,
     * submitted; returns the QR screen that follows.
     */
    protected CDFinishActivity submitFullArrival() {
        CDTabLayoutActivity host = openArrival();
        fillPersonalData(host);
        View diri = step(host, CDDataDiriMasukFragment.class).getView();
        // Adds one family member through its dialog; the counter reading "1" confirms the save.
        click(diri, R.id.btn_add_family);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, R.id.et1, "Ani Santoso");
        type(form, R.id.et4, "B7654321");
        pick(form.findViewById(R.id.actv_keluarga), "ANAK / CHILD");
        pick(form.findViewById(R.id.actv_kebangsaan), "ID - INDONESIA");
        click(form, R.id.btn_simpan);
        assertEquals("1", text(diri, R.id.tv_jml_keluarga));
        next(host);

        RecyclerView pernyataan = step(host, CDBarangBawaanFragment.class).getView().findViewById(R.id.rv_pernyataan);
        // Positions 5 and 6 each get one item: ten pieces of batik cloth at 120 and one camera at
        // 800, in USD.
        addGoods(pernyataan, 5, "Kain batik", "10", "120");
        addGoods(pernyataan, 6, "Kamera", "1", "800");
        next(host);

        View imei = step(host, CDBC34danImeiFragment.class).getView();
        // Answering yes to the IMEI question comes before the add icon is tapped.
        click(imei, R.id.rb_ya_imei);
        click(imei, R.id.iv_tambah_imei);
        // The device form is started for a result, and its result is passed back by hand once it
        // finishes.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CDInputDeviceIMEIActivity.class.getName(), started.intent.getComponent().getClassName());
        CDInputDeviceIMEIActivity device = start(CDInputDeviceIMEIActivity.class, started.intent);
        View d = device.getWindow().getDecorView();
        type(d, R.id.ac_merk, "Samsung");
        type(d, R.id.ac_tipe, "Galaxy S23");
        type(d, R.id.et_imei1, "490154203237518");
        type(d, R.id.et_harga, "900");
        pick(d.findViewById(R.id.ac_matauang), "USD - US Dollar");
        click(d, R.id.btn_simpan);
        // The device screen finishing after save shows the entered data was accepted.
        assertTrue(device.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        // the quarantine letter, picked from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(imei, R.id.btn_upload);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        // The gallery request is answered with the JPEG made by letter, whose file name the step
        // then shows.
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(letter()));
        assertEquals("surat_karantina.jpg", text(imei, R.id.tv_file));
        next(host);

        // The agreement box is ticked before the complete button is pressed.
        click(step(host, CDPernyataanMasukFragment.class).getView(), R.id.check_setuju);
        click(host.getWindow().getDecorView(), R.id.ms_stepCompleteButton);
        // Completing finishes the form and starts CDFinishActivity, which is returned started.
        waitFor(host::isFinishing);
        Intent finish = nextStarted(host);
        assertEquals(CDFinishActivity.class.getName(), finish.getComponent().getClassName());
        return start(CDFinishActivity.class, finish);
    }

    /** A small JPEG file standing for the photo of the quarantine letter. */
    private static Uri letter() {
        try {
            // A 40 by 30 bitmap is written to the cache directory as a JPEG at quality 90, and its
            // file URI is returned.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "surat_karantina.jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        } catch (java.io.IOException e) {
            // An IOException fails the test instead of going unnoticed.
            throw new AssertionError(e);
        }
    }

    /** Answers "yes" to the declaration at the position and adds one item to it. */
    protected static void addGoods(RecyclerView pernyataan, int position, String uraian, String jumlah, String harga) {
        View row = row(pernyataan, position);
        // The declaration is answered yes before its add icon is used.
        click(row, R.id.cb_y);
        // the first tap on the add icon hands it to the step, the second opens the form
        click(row, R.id.iv);
        click(row, R.id.iv);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, R.id.et1, uraian);
        type(form, R.id.et2, jumlah);
        // The unit and currency come from pick lists, the other fields are typed.
        pick(form.findViewById(R.id.et3), "PCE - Piece");
        type(form, R.id.et4, harga);
        pick(form.findViewById(R.id.actv_valuta), "USD - US Dollar");
        click(form, R.id.btn_simpan);
    }
}
