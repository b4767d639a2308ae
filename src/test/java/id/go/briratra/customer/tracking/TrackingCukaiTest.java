/*
 * Exercises the excise process tracking screen as a logged-in user. search starts a fresh screen,
 * types a process id and taps search. A found process row opens a detail screen with the document
 * and its step timeline. A process of another company gives the not-found error box, and a blank
 * id or no connection leaves the content hidden.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.TrackingCukaiActivity;
import id.go.briratra.customer.activity.TrackingDetailCukaiActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TrackingCukaiTest extends TrackingTestBase {

    /**
     * Each call starts a new screen, so the offline step below types into the current screen
     * directly.
     */
    private TrackingCukaiActivity search(String idProses) {
        TrackingCukaiActivity screen = start(TrackingCukaiActivity.class);
        ((EditText) screen.findViewById(R.id.txt_idproses)).setText(idProses);
        click(screen.findViewById(R.id.btn_cari));
        return screen;
    }

    @Test
    public void aFoundProcessOpensItsStepTimeline() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingCukaiActivity screen = search("1817339");
        // Both boxes must show before the row is read.
        waitFor(() -> shown(screen, R.id.success_box) && shown(screen, R.id.content));
        View row = rows(screen, R.id.recycler_view).get(0);
        // A row shows the process id, the company and the requester.
        assertEquals(Arrays.asList("1817339", "PT SINAR SAMUDRA LOGISTIK", "ANDI PEMRAKARSA"), texts(row));

        click(row.findViewById(R.id.lyt_parent1));
        Intent next = nextStarted(screen);
        assertEquals(TrackingDetailCukaiActivity.class.getName(), next.getComponent().getClassName());
        TrackingDetailCukaiActivity detail = start(TrackingDetailCukaiActivity.class, next);
        // The document line holds its name, then its number and date on a second line.
        assertEquals("Pemberitahuan Mutasi Barang Kena Cukai (CK-5)\n003515 / 06-03-2024", text(detail, R.id.tv_dokumen));
        List<View> steps = rows(detail, R.id.recycler_view);
        assertEquals(3, steps.size());
        // The middle step shows its time and name.
        assertEquals(Arrays.asList("06-03-2024 14:07:30", "VALIDASI INPUT USER"), texts(steps.get(1)));
        // a step not finished ("-") shows when it started
        assertEquals(Arrays.asList("12-03-2024 09:38:48", "SELESAI"), texts(steps.get(2)));
    }

    @Test
    public void anotherCompanysProcessIsNotFound() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingCukaiActivity screen = search("1900001");
        waitFor(() -> shown(screen, R.id.failed_box));
        assertEquals("Data tidak ditemukan", text(screen, R.id.error_message));
        assertFalse(shown(screen, R.id.success_box));
    }

    @Test
    public void aBlankIdOrNoConnectionSendsNothing() {
        openAppLoggedIn("budi.pj", "123456");
        TrackingCukaiActivity screen = search(" ");
        // A blank id only shows a toast asking for the parameter.
        assertEquals(screen.getString(R.string.required_param), lastToast());
        // Lets pending work run first, so the hidden content is checked after anything the tap
        // started.
        settle();
        assertFalse(shown(screen, R.id.content));

        offline();
        ((EditText) screen.findViewById(R.id.txt_idproses)).setText("1817339");
        click(screen.findViewById(R.id.btn_cari));
        waitFor(() -> onScreen(screen, screen.getString(R.string.no_internet)));
        settle();
        assertFalse(shown(screen, R.id.loader_box));
        assertFalse(shown(screen, R.id.content));
    }
}
