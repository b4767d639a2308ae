/*
 * Exercises the manifest tracking screen and its two tab pages: goods by house BL and a voyage's
 * status responses. Local helpers find a page's view after letting the main looper run, type into
 * a page field, and pick a date through the platform date dialog a field opens. Each search waits
 * for the result views or a not-found toast. The last test leaves each tab right after a search,
 * destroys the screen, and waits for that search's answer.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.TrackingManifesActivity;
import id.go.briratra.customer.fragment.FragmentManifesBarang;
import id.go.briratra.customer.fragment.FragmentManifesStatus;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TrackingManifesTest extends TrackingTestBase {

    /** The page of the manifest screen that shows this fragment. */
    private static View page(TrackingManifesActivity screen, Class<? extends Fragment> type) {
        // Runs pending main-thread work for 50 ms so the tab's fragment is attached before the
        // search starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that type fails the test with its name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void type(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    /** Picks a date with the date field's picker. */
    private static void pickDate(View page, int id, int year, int month, int day) {
        click(page.findViewById(id));
        // The tap opens the picker, so it is the latest dialog; the date is set on it and then
        // confirmed with OK.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idles so the field shows the picked date before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGoodsOfAHouseBlShowTheirOwnAddressesAndPorts() {
        openApp();
        TrackingManifesActivity screen = start(TrackingManifesActivity.class);
        View goods = page(screen, FragmentManifesBarang.class);
        type(goods, R.id.et_input_voy, "BI0737");
        type(goods, R.id.et_input_kppbc, "050100");
        type(goods, R.id.et_input_hbl, "HB-778899");
        // The dialog's month is zero-based: month 2, day 18 shows as day 18 of month 03.
        pickDate(goods, R.id.et_input_tglhbl, 2024, 2, 18);
        assertEquals("18-03-2024", text(goods, R.id.et_input_tglhbl));
        click(goods.findViewById(R.id.btn_cari));
        waitFor(() -> goods.findViewById(R.id.hasil_box).getVisibility() == View.VISIBLE);

        // The house BL and its date are joined with a slash.
        assertEquals("HB-778899 / 18-03-2024", text(goods, R.id.hasil_manifes_hbl));
        assertEquals("BN, SAMPLE WAREHOUSE BUILDING", text(goods, R.id.hasil_manifes_pengirim_alamat));
        assertEquals("JALAN CONTOH NO. 1, JAKARTA", text(goods, R.id.hasil_manifes_pemilik_alamat));
        assertEquals("JALAN NOTIFY NO. 3, TANGERANG", text(goods, R.id.hasil_manifes_notif_alamat));
        // Each port sits on its own line, and the last one also ends with a newline.
        assertEquals("Asal : BNBWN\nMuat : SGSIN\nBongkar : IDCGK\n", text(goods, R.id.hasil_manifes_pelabuhan));

        type(goods, R.id.et_input_hbl, "HB-000000");
        click(goods.findViewById(R.id.btn_cari));
        // An unknown house BL only shows the not-found toast and keeps the result box hidden.
        waitFor(() -> screen.getString(R.string.data_tidak_ditemukan).equals(lastToast()));
        assertFalse(goods.findViewById(R.id.hasil_box).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theStatusTabListsAVoyagesResponses() {
        openApp();
        TrackingManifesActivity screen = start(TrackingManifesActivity.class);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View status = page(screen, FragmentManifesStatus.class);
        type(status, R.id.et_input_voy, "BI0737");
        type(status, R.id.et_input_kppbc, "050100");
        pickDate(status, R.id.et_input_tglvoy, 2024, 2, 19);
        click(status.findViewById(R.id.btn_cari));
        waitFor(() -> status.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        // The voyage has two responses; the second row lists its id, carrier, number and date,
        // time, status and note.
        List<View> responses = rows(status.findViewById(R.id.recycler_view));
        assertEquals(2, responses.size());
        assertEquals(Arrays.asList("18050235977920240318000118", "GARUDA CARGO", "Nomor : 001211 19-03-2024",
                "19-03-2024 07:02:11", "Status : Respon Kedatangan Sarana Pengangkut", "Tiba di CGK"), texts(responses.get(1)));

        type(status, R.id.et_input_voy, "XX0001");
        click(status.findViewById(R.id.btn_cari));
        // Waits for the not-found text itself; the content stays hidden.
        waitFor(() -> "Data tidak ditemukan".equals(lastToast()));
        assertFalse(status.findViewById(R.id.content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingATabBeforeItsAnswerArrivesKeepsTheAppRunning() {
        openApp();
        // a goods search for a house BL that is not there, then a status search for a voyage that is not there
        for (int tab = 0; tab < 2; tab++) {
            // Each pass builds its own screen through a controller, so that screen can be
            // destroyed before the answer arrives.
            ActivityController<TrackingManifesActivity> controller = Robolectric.buildActivity(TrackingManifesActivity.class).setup();
            TrackingManifesActivity screen = controller.get();
            ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
            View form = page(screen, tab == 0 ? FragmentManifesBarang.class : FragmentManifesStatus.class);
            type(form, R.id.et_input_voy, tab == 0 ? "BI0737" : "XX0001");
            type(form, R.id.et_input_kppbc, "050100");
            if (tab == 0) {
                type(form, R.id.et_input_hbl, "HB-000000");
            }
            // The counter for the manifest URL is set up before the tap, so it can count the
            // answer to this search.
            AtomicInteger answers = answers(screen.getString(R.string.url_manifes));
            click(form.findViewById(R.id.btn_cari));
            screen.onBackPressed();
            // The screen is paused, stopped and destroyed; the wait then passes only when the
            // answer has been handled after that.
            controller.pause().stop().destroy();
            waitFor(() -> answers.get() == 1);
        }
    }
}
