/*
 * Robolectric tests of the TPB tracking screen and its QR scan screen. A search goes through the
 * year and search-field spinners and a typed number. A found row opens the detail screen of steps,
 * while a blank number, a missing NPWP or no connection sends nothing. The scan tests open the
 * scan screen from the TPB screen's icon and keep the request it makes to zxing's CaptureActivity
 * in the camera field. They then answer that request with a faked scan result, so openScanner must
 * run before scanned for the same screen.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.TrackingDetailTpbActivity;
import id.go.briratra.customer.activity.TrackingTpbActivity;
import id.go.briratra.customer.activity.TrackingTpbScanActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class TrackingTpbTest extends TrackingTestBase {

    /**
     * Unlike the customs search, there is no document-type or month spinner, and the year is fixed
     * at 2024.
     */
    private static void search(TrackingTpbActivity screen, String by, String number) {
        select(screen.findViewById(R.id.spinner_tahun), "2024");
        select(screen.findViewById(R.id.spinner_cari), by);
        ((EditText) screen.findViewById(R.id.et_input_param)).setText(number);
        click(screen.findViewById(R.id.btn_cari));
    }

    /** Opens the detail of the first row of a TPB result list. */
    private static TrackingDetailTpbActivity openFirst(Activity screen) {
        // Result rows here use lyt_parent1 as their click target. Robolectric does not launch the
        // started detail screen, so it is started by hand from the recorded intent.
        click(rows(screen, R.id.recycler_view).get(0).findViewById(R.id.lyt_parent1));
        Intent next = nextStarted(screen);
        assertEquals(TrackingDetailTpbActivity.class.getName(), next.getComponent().getClassName());
        return start(TrackingDetailTpbActivity.class, next);
    }

    @Test
    public void aDocumentFoundByRegistrationNumberOpensItsSteps() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingTpbActivity screen = start(TrackingTpbActivity.class);
        search(screen, "No.Daftar", "000009");
        waitFor(() -> shown(screen, R.id.content));
        View row = rows(screen, R.id.recycler_view).get(0);
        // A row shows the aju number, the document type, the company and the status, in that
        // order.
        assertEquals(Arrays.asList("05042700263420240310000011", "Dokumen BC27", "PT CONTOH TERMINAL", "Status : SPPD"), texts(row));
        assertFalse(shown(screen, R.id.failed_box));

        TrackingDetailTpbActivity detail = openFirst(screen);
        List<View> steps = rows(detail, R.id.recycler_view);
        assertEquals(3, steps.size());
        // a step without a time shows "-"
        assertEquals(Arrays.asList("-", "GATE IN TPB TUJUAN"), texts(steps.get(2)));
    }

    @Test
    public void aBlankNumberSendsNothingAndAnUnknownOneIsNotFound() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingTpbActivity screen = start(TrackingTpbActivity.class);
        // An empty number is refused with a toast, and the content is still hidden after settling,
        // so no request went out.
        search(screen, "No.Aju", "");
        assertEquals("Param pencarian tidak boleh kosong!", lastToast());
        settle();
        assertFalse(shown(screen, R.id.content));

        search(screen, "No.Aju", "05042700263420240310000099");
        waitFor(() -> shown(screen, R.id.failed_box));
        assertEquals("Data tidak ditemukan", text(screen, R.id.error_message));
    }

    @Test
    public void noNpwpOrNoConnectionSendsNothing() {
        MainActivity main = openApp();
        TrackingTpbActivity loggedOut = start(TrackingTpbActivity.class);
        // When logged out, a typed number still gets the blank-parameter toast, so the missing
        // NPWP is reported with that same message.
        search(loggedOut, "No.Daftar", "000009");
        assertEquals("Param pencarian tidak boleh kosong!", lastToast());

        click(page(main, R.id.nav_profil).findViewById(R.id.btn_login));
        logIn("budi.pj", "123456");
        TrackingTpbActivity screen = start(TrackingTpbActivity.class);
        offline();
        search(screen, "No.Daftar", "000009");
        waitFor(() -> onScreen(screen, screen.getString(R.string.no_internet)));
        settle();
        assertFalse(shown(screen, R.id.content));
        assertFalse(shown(loggedOut, R.id.content));
    }

    /** The request the last opened scan screen made to the camera screen. */
    private Intent camera;

    /** Opens the scan screen from the TPB screen's scan icon; the camera screen is asked for a QR code. */
    private TrackingTpbScanActivity openScanner() {
        TrackingTpbActivity screen = start(TrackingTpbActivity.class);
        click(screen.findViewById(R.id.iv_scanQr));
        Intent next = nextStarted(screen);
        assertEquals(TrackingTpbScanActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen is started with no extras, so its only input is the camera result.
        assertNull(next.getExtras());
        TrackingTpbScanActivity scan = start(TrackingTpbScanActivity.class, next);
        // Robolectric records the scan screen's start of CaptureActivity for a result instead of
        // launching it, and the request code must be the zxing integrator's.
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        // Each call overwrites camera, so a result must be delivered to the scanner opened last.
        camera = request.intent;
        return scan;
    }

    /** The camera's stand-in: hands back what zxing's CaptureActivity returns for a scanned code. */
    private void scanned(TrackingTpbScanActivity scan, String code) {
        // Builds the result intent with the action and the text and format extras that zxing's
        // result parsing reads.
        Intent result = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, code)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        // Robolectric delivers it to the scan screen's onActivityResult with RESULT_OK, under the
        // request code the camera intent was started with.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, result);
    }

    @Test
    public void aScannedAjuShowsThatDocumentsTracking() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingTpbScanActivity scan = openScanner();
        scanned(scan, "05043300263420240117000036");
        waitFor(() -> shown(scan, R.id.content));
        assertEquals("05043300263420240117000036", text(rows(scan, R.id.recycler_view).get(0), R.id.tv_aju));

        TrackingDetailTpbActivity detail = openFirst(scan);
        assertEquals("Status : STUFFING", text(detail, R.id.tv_status));
        assertEquals(Arrays.asList("17-01-2024 13:09:53", "PENERIMAAN DATA"), texts(rows(detail, R.id.recycler_view).get(0)));
    }

    @Test
    public void anUnknownAjuIsNotFoundAndOtherCodesOrACancelledScanCloseTheScreen() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingTpbScanActivity scan = openScanner();
        // A different aju with no match keeps the scan screen open and shows the not-found message
        // there.
        scanned(scan, "05043300263420230117000036");
        waitFor(() -> shown(scan, R.id.failed_box));
        assertEquals("Data tidak ditemukan", text(scan, R.id.error_message));

        TrackingTpbScanActivity other = openScanner();
        // A code the screen does not take as an aju is refused with a toast, and the screen
        // finishes.
        scanned(other, "https://example.org/dokumen");
        assertEquals(other.getString(R.string.tracking_qr_tidak_dikenal), lastToast());
        assertTrue(other.isFinishing());

        TrackingTpbScanActivity cancelled = openScanner();
        // A cancelled scan returns no data intent, and the screen just finishes.
        shadowOf(cancelled).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
