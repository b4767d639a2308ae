/*
 * Drives the gate-in and gate-out detail screens as a logged-in user. Each test finds a document
 * on a list screen by type and date range, then starts the detail with the intent that the row tap
 * started. It records a container or package time through a popup or the screen's own fields, then
 * checks the toast together with either the reloaded row or the record read back from the server.
 * The detail loads its rows behind a progress dialog, so every step that reads rows first waits
 * for that dialog to close.
 */
package id.go.briratra.customer.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateInActivity;
import id.go.briratra.customer.activity.GateInDetailActivity;
import id.go.briratra.customer.activity.GateOutActivity;
import id.go.briratra.customer.activity.GateOutDetailActivity;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recording gate-in and gate-out times for the containers or packages of a document. */
public class GateRecordTest extends GateTestBase {

    /**
     * Logs in first, because the recorded identifier comes from the account. The returned screen
     * has finished its first load, since waitForAnswer waits on the latest dialog shown.
     */
    private GateInDetailActivity openGateIn(String jenis, String nomorDaftar) {
        openAppLoggedIn("budi.pj", "123456");
        GateInActivity list = start(GateInActivity.class);
        search(list, list.dpl, jenis, true);
        GateInDetailActivity detail = start(GateInDetailActivity.class, open(list, nomorDaftar));
        waitForAnswer();
        return detail;
    }

    /**
     * Follows the same order as openGateIn, but through the gate-out list and detail. Callers rely
     * on the detail's first load having ended.
     */
    private GateOutDetailActivity openGateOut(String jenis, String nomorDaftar) {
        openAppLoggedIn("budi.pj", "123456");
        GateOutActivity list = start(GateOutActivity.class);
        search(list, list.dpl, jenis, true);
        GateOutDetailActivity detail = start(GateOutDetailActivity.class, open(list, nomorDaftar));
        waitForAnswer();
        return detail;
    }

    @Test
    public void gateInRecordsAContainerThenTheStatus() {
        GateInDetailActivity detail = openGateIn("BC 1.6", "160102");
        View screen = window(detail);
        // the container already through the gate is greyed and only tells so
        click(row(screen, "KT-0002", R.id.ll_doc));
        assertEquals(app.getString(R.string.alert_datastatis), lastToast());

        click(row(screen, "KT-0001", R.id.ll_doc));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Gate In", text(popup.findViewById(R.id.tv_gate), R.id.tv_gate));
        // The month argument is zero-based, so 2 appears as 03 in the row check below. The date
        // listener is the detail's dpl, even though the tapped field belongs to the popup.
        pickDate(popup.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 6);
        // pickTime treats the activity itself as the time listener, so the popup's field only
        // opens the picker.
        pickTime(detail, popup.findViewById(R.id.tv_wkt), 9, 30);
        click(popup.findViewById(R.id.rb_sesuai));
        click(popup.findViewById(R.id.btn_simpan));
        // The save reaches the server asynchronously, so the test polls for the success toast
        // instead of asserting at once.
        waitFor(() -> "Berhasil rekam kontainer.".equals(lastToast()));
        assertFalse(popup.isShowing());
        // After a save the screen reloads its rows behind a new progress dialog. Waiting for it
        // lets the row read below see the new time.
        waitForAnswer();

        // Lays the window out again so the RecyclerView binds the reloaded row.
        View recorded = row(window(detail), "KT-0001", R.id.ll_doc);
        // Only the text up to the minutes is compared, so the seconds part of the shown time goes
        // unchecked.
        assertTrue(text(recorded, R.id.tv_wktGate).startsWith("06-03-2024 / 09:30:"));
        // The identifier shown is taken from the logged-in account; nothing in the popup supplies
        // it.
        assertEquals("012345678901000", text(recorded, R.id.tv_nipGate));

        // The screen-level save records the document status and closes the detail when it
        // succeeds.
        click(detail.findViewById(R.id.btn_simpan));
        waitFor(detail::isFinishing);
        assertEquals("Berhasil rekam status dokumen.", lastToast());
    }

    @Test
    public void gateOutRecordsAContainerThatPassedGateIn() {
        GateOutDetailActivity detail = openGateOut("BC 1.6", "160104");
        assertEquals("Gate Out", text(detail, R.id.tv_detail));
        click(row(window(detail), "KT-0004", R.id.ll_doc));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Gate Out", text(popup.findViewById(R.id.tv_gate), R.id.tv_gate));
        // document type 16 leaves the gate with police number and seal
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_polisi).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_segel).getVisibility());
        // Zero-based month 2 again, which the row shows as 03.
        pickDate(popup.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 12);
        pickTime(detail, popup.findViewById(R.id.tv_wkt), 14, 35);
        ((android.widget.EditText) popup.findViewById(R.id.et_no_polisi)).setText("B 9004 KA");
        ((android.widget.EditText) popup.findViewById(R.id.et_no_segel)).setText("SG-0104");
        // No conformity choice is clicked here, so the gate-out popup saves with date, time,
        // police number and seal only.
        click(popup.findViewById(R.id.btn_simpan));
        waitFor(() -> "Berhasil rekam kontainer.".equals(lastToast()));
        waitForAnswer();

        View recorded = row(window(detail), "KT-0004", R.id.ll_doc);
        // Once the container has a gate-out time, the row's label changes to the gate-out wording.
        assertEquals("Waktu Gate Out", text(recorded, R.id.tv_waktu));
        assertTrue(text(recorded, R.id.tv_wktGate).startsWith("12-03-2024 / 14:35:"));
    }

    @Test
    public void gateOutOfPackagesNeedsThePoliceNumber() throws Exception {
        // This document's packages are recorded on the detail screen itself, so its own fields are
        // filled and no row popup is used.
        GateOutDetailActivity detail = openGateOut("BC 2.0", "200103");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_polisi).getVisibility());
        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, 2024, 2, 11);
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 14, 0);
        click(detail.findViewById(R.id.btn_simpan));
        // Date and time alone are refused while the visible police-number field is empty. The
        // toast is read at once, because this check makes no network call.
        assertEquals("Lengkapi form terlebih dahulu.", lastToast());

        ((android.widget.EditText) detail.findViewById(R.id.et_no_polisi)).setText("B 7720 KB");
        click(detail.findViewById(R.id.btn_simpan));
        // The detail finishing marks a successful save. The server record is then polled until it
        // matches.
        waitFor(detail::isFinishing);
        waitFor(() -> {
            try {
                // Reads the first package of this header directly from the server and checks the
                // stored time, the officer identifier and the typed police number. The stored time
                // uses a T between date and time.
                JSONObject kemasan = serverGet("/gate/tpb/kemasan?idHeader=GO-20-0003").getJSONArray("data").getJSONObject(0);
                return kemasan.optString("waktuGateOut").startsWith("2024-03-11T14:00:")
                        && "012345678901000".equals(kemasan.optString("nipGateOut"))
                        && "B 7720 KB".equals(kemasan.optString("nomorPolisiGateMandiri"));
            } catch (Exception e) {
                // Any read or parse failure is rethrown as an AssertionError that keeps its cause.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aGateTimeInTheFutureIsRefused() {
        GateInDetailActivity detail = openGateIn("BC 2.3", "230101");
        // Tomorrow is taken from the clock at run time, so the refusal holds on whatever day the
        // test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is already zero-based, which is the form pickDate expects.
        pickDate(detail.findViewById(R.id.tv_tgl), detail.dpl, tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        pickTime(detail, detail.findViewById(R.id.tv_waktu), 8, 0);
        click(detail.findViewById(R.id.btn_simpan));
        // document type 23 also needs the conformity answer before the time is checked
        assertEquals("Lengkapi form terlebih dahulu.", lastToast());
        // With the conformity answer given, the only thing left to refuse is the future time.
        click(detail.findViewById(R.id.rb_sesuai));
        click(detail.findViewById(R.id.btn_simpan));
        // showedToast searches every toast shown, not only the last one.
        assertTrue(ShadowToast.showedToast("Waktu tidak boleh melebihi waktu sekarang"));
        // The screen stays open after the refusal, which shows that nothing was saved.
        assertFalse(detail.isFinishing());
    }
}
