/*
 * Robolectric tests of the customs tracking screen. Each test logs in or stays logged out, fills
 * the filters through search, and checks one of four outcomes: the result rows, the detail screen
 * a row opens, a refusing toast, or the no-internet text. In the cases where nothing should be
 * sent, the test settles the looper and then checks that the content view stayed hidden.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.TrackingDetailPabeanActivity;
import id.go.briratra.customer.activity.TrackingPabeanActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TrackingPabeanTest extends TrackingTestBase {

    /**
     * Sets the three filter spinners and the search-field spinner before typing the number and
     * tapping search. The labels must match the spinner items exactly, because select fails the
     * test with an AssertionError when an item is missing.
     */
    private static void search(TrackingPabeanActivity screen, String doc, String month, String by, String number) {
        select(screen.findViewById(R.id.spinner_doc), doc);
        select(screen.findViewById(R.id.spinner_tahun), "2024");
        select(screen.findViewById(R.id.spinner_bulan), month);
        select(screen.findViewById(R.id.spinner_cari), by);
        ((EditText) screen.findViewById(R.id.et_input_param)).setText(number);
        click(screen.findViewById(R.id.btn_cari));
    }

    @Test
    public void aYearsPibDocumentsOpenTheirResponses() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingPabeanActivity screen = start(TrackingPabeanActivity.class);
        // The NPWP comes from the logged-in account, not from typing.
        assertEquals("012345678901000", text(screen, R.id.etNpwp));
        search(screen, "PIB", "-", "-", "");
        waitFor(() -> shown(screen, R.id.content));
        List<View> found = rows(screen, R.id.recycler_view);
        assertEquals(2, found.size());
        assertEquals(Arrays.asList("00000000011820240301007345", "012345678901000", "PT SINAR SAMUDRA LOGISTIK"), texts(found.get(0)));

        // Robolectric only records the started intent, so the test reads it back and starts the
        // detail screen with it by hand.
        click(found.get(0).findViewById(R.id.lyt_parent));
        Intent next = nextStarted(screen);
        assertEquals(TrackingDetailPabeanActivity.class.getName(), next.getComponent().getClassName());
        TrackingDetailPabeanActivity detail = start(TrackingDetailPabeanActivity.class, next);
        assertEquals("Status : SPPB", text(detail, R.id.tv_status));
        List<View> responses = rows(detail, R.id.recycler_view);
        assertEquals(3, responses.size());
        // The last of the three response rows carries the SPPB step that the status header
        // reports.
        assertEquals(Arrays.asList("06-03-2024 14:30:00", "SPPB"), texts(responses.get(2)));
    }

    @Test
    public void theMonthAndTheRegistrationNumberNarrowTheSearch() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingPabeanActivity screen = start(TrackingPabeanActivity.class);
        search(screen, "PIB", "JUL", "-", "");
        waitFor(() -> shown(screen, R.id.content));
        // With the search field left at "-", the number input is hidden; choosing "No. Daftar"
        // below makes it visible.
        assertFalse(shown(screen, R.id.et_input_param));
        assertEquals("00000000011820240712000021", text(rows(screen, R.id.recycler_view).get(0), R.id.tv_aju));
        assertEquals(1, rows(screen, R.id.recycler_view).size());

        search(screen, "PEB", "-", "No. Daftar", "654321");
        waitFor(() -> shown(screen, R.id.content));
        assertTrue(shown(screen, R.id.et_input_param));
        assertEquals("00000000030020240315000077", text(rows(screen, R.id.recycler_view).get(0), R.id.tv_aju));

        // On the same screen, a number with no match replaces the rows with the failure box and
        // its message.
        search(screen, "PEB", "-", "No. Daftar", "999999");
        waitFor(() -> shown(screen, R.id.failed_box));
        assertEquals("Data tidak ditemukan", text(screen, R.id.error_message));
    }

    @Test
    public void aMissingNpwpOrNumberOrConnectionSendsNothing() {
        // logged out: no npwp is stored, and the field cannot be typed in
        MainActivity main = openApp();
        TrackingPabeanActivity loggedOut = start(TrackingPabeanActivity.class);
        assertFalse(loggedOut.findViewById(R.id.etNpwp).isFocusable());
        search(loggedOut, "PIB", "-", "-", "");
        // The NPWP check comes before any request, so the toast is there right after the tap, with
        // no wait.
        assertEquals("Parameter NPWP wajib diisi", lastToast());

        click(page(main, R.id.nav_profil).findViewById(R.id.btn_login));
        logIn("budi.pj", "123456");
        TrackingPabeanActivity screen = start(TrackingPabeanActivity.class);
        // Once logged in, a chosen search field with an empty number is refused with its own
        // toast.
        search(screen, "PIB", "-", "CAR", "");
        assertEquals("Parameter wajib diisi", lastToast());

        offline();
        search(screen, "PIB", "-", "-", "");
        waitFor(() -> onScreen(screen, screen.getString(R.string.no_internet)));
        // settle idles the looper for about 300 ms so that any request could answer. The content
        // staying hidden on both screens then shows that nothing came back.
        settle();
        assertFalse(shown(screen, R.id.content));
        assertFalse(shown(loggedOut, R.id.content));
    }
}
