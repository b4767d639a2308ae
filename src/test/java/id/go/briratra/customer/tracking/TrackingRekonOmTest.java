/*
 * Robolectric tests of the reconciliation status screen, which needs no login and is searched
 * either by aju number or by registration number plus date. The tests check the status and
 * document text shown, the server's not-found message, and that nothing is sent offline.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.TrackingRekonOmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TrackingRekonOmTest extends TrackingTestBase {

    /**
     * Fills all three fields each time, so an empty string clears whatever the previous search
     * left there.
     */
    private static void search(TrackingRekonOmActivity screen, String aju, String daftar, String tgl) {
        ((EditText) screen.findViewById(R.id.et_no_aju)).setText(aju);
        ((EditText) screen.findViewById(R.id.et_no_daftar)).setText(daftar);
        ((EditText) screen.findViewById(R.id.et_tgl_daftar)).setText(tgl);
        click(screen.findViewById(R.id.btn_cari));
    }

    @Test
    public void theStatusIsFoundByAjuOrByRegistrationNumberAndDate() {
        openApp();
        TrackingRekonOmActivity screen = start(TrackingRekonOmActivity.class);
        search(screen, "01070000011020240719003353", "", "");
        waitFor(() -> shown(screen, R.id.success_box) && shown(screen, R.id.content));
        assertEquals("01070000011020240719003353", text(screen, R.id.tv_ket_dok));
        assertEquals("SUDAH DIREKONSILIASI", text(screen, R.id.tv_status));
        // A dialog was shown during the search and has been closed by the time the result is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        search(screen, "", "778900", "2024-08-02");
        // The boxes are still visible from the first search, so the test waits on the new status
        // text instead.
        waitFor(() -> "BELUM DIREKONSILIASI".equals(text(screen, R.id.tv_status)));
        assertEquals("778900", text(screen, R.id.tv_ket_dok));
    }

    @Test
    public void anUnknownDocumentShowsTheServersMessage() {
        openApp();
        TrackingRekonOmActivity screen = start(TrackingRekonOmActivity.class);
        search(screen, "", "778899", "2024-07-21");
        waitFor(() -> shown(screen, R.id.failed_box) && shown(screen, R.id.content));
        assertEquals("Dokumen tidak ditemukan", text(screen, R.id.error_message));
        assertFalse(shown(screen, R.id.success_box));
    }

    @Test
    public void withoutAConnectionATapSendsNothing() {
        openApp();
        TrackingRekonOmActivity screen = start(TrackingRekonOmActivity.class);
        offline();
        search(screen, "01070000011020240719003353", "", "");
        waitFor(() -> onScreen(screen, screen.getString(R.string.no_internet)));
        settle();
        // No dialog was ever created, so the offline tap stopped before the search began.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shown(screen, R.id.content));
    }
}
