/*
 * Records the unloading, stuffing and area-transit status of a document from its detail screen.
 * Each test finds the document on its list screen by type and date range, opens the detail with
 * the intent the row tap started, fills date, time and conformity, and saves. A successful save
 * finishes the detail with a toast. Where the test checks further, a new search shows the saved
 * time in the row's intent extra. A refusal leaves the screen open.
 */
package id.go.briratra.customer.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateAreaTransitActivity;
import id.go.briratra.customer.activity.GateAreaTransitDetailActivity;
import id.go.briratra.customer.activity.GateMandiriActivity;
import id.go.briratra.customer.activity.GatePembongkaranActivity;
import id.go.briratra.customer.activity.GatePembongkaranDetailActivity;
import id.go.briratra.customer.activity.GateStuffingActivity;
import id.go.briratra.customer.activity.GateStuffingDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Recording the unloading, stuffing and area-transit status of a document. */
public class GateStatusTest extends GateTestBase {

    /**
     * Searches again on every call, so a call made after a save reads the row as the server now
     * holds it. The returned intent carries that row's extras, including waktuBongkar.
     */
    private Intent unloadingDocument() {
        GatePembongkaranActivity list = start(GatePembongkaranActivity.class);
        search(list, list.dpl, "BC 4.0", true);
        return open(list, "400105");
    }

    @Test
    public void unloadingRecordsItsStatus() {
        openAppLoggedIn("budi.pj", "123456");
        GatePembongkaranDetailActivity detail = start(GatePembongkaranDetailActivity.class, unloadingDocument());
        // The detail loads its containers asynchronously, so the test waits for the row text
        // before reading it.
        waitFor(() -> find(window(detail), "KT-0005") != null);
        View kontainer = row(window(detail), "KT-0005", R.id.ll_doc);
        assertEquals("Waktu Gate In", text(kontainer, R.id.tv_waktu));
        // The trailing space is part of the shown text and has to match exactly.
        assertEquals("14-03-2024 / 08:05:09 ", text(kontainer, R.id.tv_wktGate));

        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 15);
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 11, 20);
        // Choosing "not conforming" is enough to save; the choice is not checked afterwards.
        click(detail.findViewById(R.id.rb_tdksesuai));
        click(detail.findViewById(R.id.btn_simpan));
        waitFor(detail::isFinishing);
        assertEquals("Berhasil rekam status dokumen.", lastToast());
        // The stored time here uses a space separator, unlike the T form in the gate records. The
        // seconds are left out of the comparison.
        assertTrue(unloadingDocument().getStringExtra("waktuBongkar").startsWith("2024-03-15 11:20:"));
    }

    @Test
    public void unloadingStatusNeedsTheOfficersLogin() {
        // No login: the detail is reached by scanning, so no user identity is available when
        // saving.
        GateMandiriActivity home = start(GateMandiriActivity.class);
        scan(home, "{\"idHeader\":\"BK-40-0005\"}");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The intent started by the scan becomes the detail's launch intent.
        GatePembongkaranDetailActivity detail = start(GatePembongkaranDetailActivity.class, nextStarted(home));
        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 15);
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 11, 20);
        click(detail.findViewById(R.id.rb_sesuai));
        click(detail.findViewById(R.id.btn_simpan));
        waitFor(detail::isFinishing);
        // The screen still finishes, but the toast is the refusal message, not the success one.
        assertEquals("NPWP pegawai tidak dikenal", lastToast());
    }

    @Test
    public void stuffingRecordsItsStatus() {
        openAppLoggedIn("budi.pj", "123456");
        GateStuffingActivity list = start(GateStuffingActivity.class);
        search(list, list.dpl, "BC 4.1", true);
        GateStuffingDetailActivity detail = start(GateStuffingDetailActivity.class, open(list, "410106"));
        // The header shows the type code without its dot.
        assertEquals("BC 41", text(detail, R.id.tv_kode));
        // Saving with nothing filled in is refused through the completeness toast.
        click(detail.findViewById(R.id.btn_simpan));
        assertEquals("Lengkapi form terlebih dahulu.", lastToast());

        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 19);
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 13, 45);
        click(detail.findViewById(R.id.rb_sesuai));
        click(detail.findViewById(R.id.btn_simpan));
        waitFor(detail::isFinishing);
        assertEquals("Berhasil rekam status dokumen.", lastToast());

        // The same list activity is reused after the detail has closed, so the search repeats the
        // type and range choice to fetch the rows again.
        search(list, list.dpl, "BC 4.1", true);
        assertTrue(open(list, "410106").getStringExtra("waktuStuffing").startsWith("2024-03-19 13:45:"));
    }

    @Test
    public void areaTransitStatusNeedsTheTimeAsWellAsTheDate() {
        openAppLoggedIn("budi.pj", "123456");
        GateAreaTransitActivity list = start(GateAreaTransitActivity.class);
        search(list, list.dpl, "BC 2.8", true);
        GateAreaTransitDetailActivity detail = start(GateAreaTransitDetailActivity.class, open(list, "280107"));
        // Only the date is picked; the time field is left empty.
        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 21);
        click(detail.findViewById(R.id.rb_sesuai));
        click(detail.findViewById(R.id.btn_simpan));
        assertEquals("Lengkapi form terlebih dahulu.", lastToast());
        // The completeness check catches the missing time first, so the future-time toast never
        // appears.
        assertFalse(ShadowToast.showedToast("Waktu tidak boleh melebihi waktu sekarang"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void areaTransitRecordsItsStatus() {
        openAppLoggedIn("budi.pj", "123456");
        GateAreaTransitActivity list = start(GateAreaTransitActivity.class);
        search(list, list.dpl, "BC 2.8", true);
        GateAreaTransitDetailActivity detail = start(GateAreaTransitDetailActivity.class, open(list, "280107"));
        // Waits until the container has loaded before filling the form.
        waitFor(() -> find(window(detail), "KT-0007") != null);
        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 21);
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 7, 10);
        click(detail.findViewById(R.id.rb_sesuai));
        click(detail.findViewById(R.id.btn_simpan));
        waitFor(detail::isFinishing);
        assertEquals("Berhasil rekam status dokumen.", lastToast());

        // A new list instance fetches again, so its extra reflects the save.
        GateAreaTransitActivity again = start(GateAreaTransitActivity.class);
        search(again, again.dpl, "BC 2.8", true);
        assertTrue(open(again, "280107").getStringExtra("waktuAreaTransit").startsWith("2024-03-21 07:10:"));
    }
}
