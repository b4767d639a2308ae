/*
 * Robolectric tests of the app's shell against the replacement server. They cover the first launch
 * and its token, login with a right and a wrong PIN, the profile and logout, an unregistered
 * device, the inbox, and the announcements and downloads lists. They also cover leaving a page
 * before its answer arrives, and the inbox offline. Each test goes through AppTestBase's helpers,
 * which start the activities the app asked for and run the main looper until Volley's answers
 * arrive. The checks read stored preferences, toasts, started intents and the texts on screen.
 */
package id.go.briratra.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.activity.DetailResponActivity;
import id.go.briratra.customer.activity.InfoDetailActivity;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.VerifikasiAkunPJ;
import id.go.briratra.customer.activity.WelcomeActivity;
import id.go.briratra.customer.utils.SessionManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShellTest extends AppTestBase {

    /**
     * A RecyclerView creates row views only once it is laid out. Measuring it and laying it out at
     * a fixed 1080 by 1920 lets getChildAt return rows, so the callers call this again before each
     * use.
     */
    private static RecyclerView list(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void aFirstLaunchFetchesTheTokenAndShowsTheWelcomePageWhoseButtonsLeadOn() {
        WelcomeActivity welcome = openWelcome();
        assertTrue(prefs().getString("accToken", null).startsWith("tok-"));
        click(welcome.findViewById(R.id.btn_login));
        // The login button's intent is only checked, not followed; the welcome page is then
        // started again from its own intent so the other button can be tried on a fresh screen.
        assertEquals(VerifikasiAkunPJ.class.getName(), nextStarted(welcome).getComponent().getClassName());
        welcome = start(WelcomeActivity.class, welcome.getIntent());
        click(welcome.findViewById(R.id.btn_lanjut));
        MainActivity main = startNext(MainActivity.class);
        // The pager being found shows that the main screen has built its content.
        waitFor(() -> main.findViewById(R.id.pager) != null);

        // A second launch, with the token already stored, stays on MainActivity: it does not
        // finish and starts nothing, unlike the first launch.
        MainActivity second = start(MainActivity.class);
        waitFor(() -> second.findViewById(R.id.pager) != null);
        assertFalse(second.isFinishing());
        assertNull(nextStarted(second));
    }

    @Test
    public void loginStoresTheSessionAndAWrongPinShowsTheServersMessage() {
        click(openWelcome().findViewById(R.id.btn_login));
        VerifikasiAkunPJ login = startNext(VerifikasiAkunPJ.class);
        ((EditText) login.findViewById(R.id.et_user_portal)).setText("budi.pj");
        ((EditText) login.findViewById(R.id.et_pin)).setText("000000");
        click(login.findViewById(R.id.btn_verifikasi));
        // The wrong PIN must bring the server's message as a toast and leave no session stored.
        waitFor(() -> "User portal atau PIN salah".equals(lastToast()));
        assertFalse(new SessionManager(app).isLoggedIn());

        ((EditText) login.findViewById(R.id.et_pin)).setText("123456");
        click(login.findViewById(R.id.btn_verifikasi));
        waitFor(() -> new SessionManager(app).isLoggedIn());
        // After the right PIN, the session holds the user's npwp in preferences, and the login
        // screen has asked for MainActivity.
        assertEquals("012345678901000", prefs().getString("npwp", null));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void profileShowsTheServersDataAndLogoutClearsTheSession() {
        MainActivity main = page(openAppLoggedIn("budi.pj", "123456"), R.id.nav_profil);
        waitFor(() -> text(main, R.id.tv_nama_perusahaan).equals("PT Sinar Samudra Logistik"));
        assertEquals("budi@sinarsamudra.co.id", text(main, R.id.tv_email));

        click(main.findViewById(R.id.cv_keluar));
        // The logout card opens a confirmation dialog, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the looper lets the work queued by the confirmation run before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new SessionManager(app).isLoggedIn());
        // Logging out must remove the access token as well as the login state, and MainActivity
        // must be started again.
        assertNull(prefs().getString("accToken", null));
        assertEquals(MainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutProfileShowsOnlyTheLoginPrompt() {
        MainActivity main = page(openApp(), R.id.nav_profil);
        // Without a login, the profile tab shows the login prompt and hides the profile scroll
        // view; its button must open the login screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sv_profil).getVisibility());
        click(main.findViewById(R.id.btn_login));
        assertEquals(VerifikasiAkunPJ.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnregisteredDeviceIsLoggedOut() {
        // This account logs in, but its device is refused afterwards; the session must end on its
        // own, and the toast gives the reason.
        openAppLoggedIn("sari.pj", "654321");
        waitFor(() -> !new SessionManager(app).isLoggedIn());
        assertEquals("Perangkat anda tidak terdaftar.", lastToast());
    }

    @Test
    public void inboxListsTheUsersResponsesAndOpensADetail() {
        MainActivity main = page(openAppLoggedIn("budi.pj", "123456"), R.id.nav_inbox);
        // Waits for the two responses of this user, then taps the second; the intent must carry
        // that response's sequence number and kind.
        waitFor(() -> list(main).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(main);
        assertTrue(new SessionManager(app).isLoggedIn());
        // The row itself takes the click here, unlike the announcement rows, which are tapped on
        // their info_container.
        click(rv.getChildAt(1));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("seqRespon"));
        assertEquals("SPTNP", detail.getStringExtra("kdJenisRespon"));

        DetailResponActivity screen = start(DetailResponActivity.class, detail);
        waitFor(() -> text(screen, R.id.txtUraian).startsWith("Penetapan tarif"));
        assertEquals("96548756333214569800", text(screen, R.id.txtCar));
    }

    @Test
    public void announcementsAndDownloadsListItemsAndOpenTheirDetail() {
        MainActivity main = page(openAppLoggedIn("budi.pj", "123456"), R.id.nav_pengumuman);
        waitFor(() -> list(main).getAdapter().getItemCount() == 2);
        // Announcement and download rows are tapped on their info_container view, which holds the
        // click handler the test expects.
        click(list(main).getChildAt(1).findViewById(R.id.info_container));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("Info Detail Pengumuman", detail.getStringExtra("Label"));
        InfoDetailActivity screen = start(InfoDetailActivity.class, detail);
        assertEquals("Pemeliharaan sistem", text(screen, R.id.tv_judul));

        // The downloads tab shows its list under the same recycler_view id, so list(main) now lays
        // out the downloads list with its one row.
        page(main, R.id.nav_download);
        waitFor(() -> list(main).getAdapter().getItemCount() == 1);
        click(list(main).getChildAt(0).findViewById(R.id.info_container));
        detail = shadowOf(app).getNextStartedActivity();
        assertEquals("Info Detail Download", detail.getStringExtra("Label"));
        assertEquals("Formulir BC 2.0", detail.getStringExtra("title"));
    }

    @Test
    public void leavingAListPageBeforeItsAnswerArrivesKeepsTheAppRunning() {
        MainActivity main = openApp();
        // The counter is keyed on the info path from the string resources, and each of the two
        // list tabs sends one request there.
        AtomicInteger answers = answers(main.getString(R.string.context_info));
        for (int item : new int[]{R.id.nav_pengumuman, R.id.nav_download}) {
            click(main.findViewById(R.id.bottom_navigation).findViewById(item));
            // Running pending transactions attaches the list fragment, so its request is in flight
            // before the home tab replaces it.
            main.getSupportFragmentManager().executePendingTransactions();
            page(main, R.id.nav_home);
        }
        // Both answers come after their pages are gone, and the test passes once both are handed
        // over without a crash.
        waitFor(() -> answers.get() == 2);
    }

    @Test
    public void offlineInboxShowsTheNoConnectionMessage() {
        MainActivity main = openApp();
        // offline() removes the active network info, so the inbox opens without a connection; the
        // toast must appear and the list view must still exist.
        offline();
        page(main, R.id.nav_inbox);
        waitFor(() -> "Terjadi masalah koneksi, periksa kembali koneksi anda".equals(lastToast()));
        assertNotNull(main.findViewById(R.id.recycler_view));
    }
}
