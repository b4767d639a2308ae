/*
 * Exercises the consignment tracking screen and its detail screen. search picks a service in the
 * spinner, types an AWB and taps search. openRow taps the first result, checks that the fired
 * intent targets the detail screen, and starts that screen with the same intent, so the detail
 * reads what the row passed on. Other tests cover the search history popup, with its pick, delete
 * and clear-after-confirm actions kept across screens, a guide dialog that stops after it is
 * dismissed, and the help menu.
 */
package id.go.briratra.customer.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.BantuanActivity;
import id.go.briratra.customer.activity.TrackingActivity;
import id.go.briratra.customer.activity.TrackingDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TrackingBarkirTest extends TrackingTestBase {

    /**
     * Sets only the spinner and the AWB field before tapping, so a test can repeat a search on the
     * same screen.
     */
    private static void search(TrackingActivity screen, String service, String awb) {
        select(screen.findViewById(R.id.spn_jns_barkir), service);
        ((EditText) screen.findViewById(R.id.et_input_awb)).setText(awb);
        click(screen.findViewById(R.id.btn_cari));
    }

    private static TrackingDetailActivity openRow(TrackingActivity screen) {
        click(rows(screen, R.id.recycler_view).get(0).findViewById(R.id.lyt_parent));
        // The detail screen is started with the intent the row fired, so it gets the row's data as
        // a user would.
        Intent next = nextStarted(screen);
        assertEquals(TrackingDetailActivity.class.getName(), next.getComponent().getClassName());
        return start(TrackingDetailActivity.class, next);
    }

    @Test
    public void aFoundConsignmentOpensItsDetailWithStatusesAndBilling() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        search(screen, "Selain dari Batam", "JT1234567890");
        waitFor(() -> shown(screen, R.id.content));
        // A result row shows the AWB, the recipient and the carrier, in that order.
        assertEquals(Arrays.asList("JT1234567890", "ANDI WIJAYA", "PT KILAT EKSPRES"), texts(rows(screen, R.id.recycler_view).get(0)));

        TrackingDetailActivity detail = openRow(screen);
        assertEquals("SHENZHEN GADGET STORE", text(detail, R.id.tv_pengirim));
        List<View> status = rows(detail, R.id.recycler_view);
        assertEquals(3, status.size());
        // Each status row holds its time, then the status and location on two lines.
        assertEquals(Arrays.asList("14-03-2024 08:10", "BARANG TIBA DI GUDANG\nGUDANG CGK"), texts(status.get(0)));
        // Waits until the billing list has rows; the texts are then read from the whole list view.
        rows(detail, R.id.recycler_view2);
        List<String> billing = texts(detail.findViewById(R.id.recycler_view2));
        assertEquals(Arrays.asList("Bea Masuk", "Rp 750.000", "PPN", "Rp 500.000", "Total Billing", "Rp 1.250.000",
                "Kode Billing", "820240314001234"), billing);
        // With no lartas rows the lartas card stays hidden.
        assertFalse(shown(detail, R.id.card_lartas));
    }

    @Test
    public void lartasRowsShowEvenWithoutBilling() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        search(screen, "Selain dari Batam", "EX5550001");
        waitFor(() -> shown(screen, R.id.content));

        TrackingDetailActivity detail = openRow(screen);
        // Without billing the text shows the no-billing string and the billing card is hidden, yet
        // the lartas card still shows.
        assertEquals(detail.getString(R.string.nobilling), text(detail, R.id.tv_billing));
        assertFalse(shown(detail, R.id.card_billing));
        assertTrue(shown(detail, R.id.card_lartas));
        rows(detail, R.id.recycler_viewlartas);
        assertEquals(Arrays.asList("HS Code 21069059", "Izin edar BPOM\nwajib dilampirkan"), texts(detail.findViewById(R.id.recycler_viewlartas)));
    }

    @Test
    public void theSpinnerPicksTheBatamServiceAndAnUnknownAwbShowsNoData() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        // The same AWB gives no data under the other service, so the spinner choice decides the
        // lookup.
        search(screen, "Selain dari Batam", "BTM0001234");
        waitFor(() -> shown(screen, R.id.rlNoData));
        assertFalse(shown(screen, R.id.content));

        search(screen, "Dari Batam", "BTM0001234");
        waitFor(() -> shown(screen, R.id.content));
        assertFalse(shown(screen, R.id.rlNoData));
        assertEquals("BUDI SANTOSO", text(rows(screen, R.id.recycler_view).get(0), R.id.tv_penerima));
    }

    @Test
    public void aBlankAwbOrNoConnectionSendsNothing() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        // Spaces alone count as blank: only a toast shows, and the loader never appears.
        search(screen, "Selain dari Batam", "  ");
        assertEquals(screen.getString(R.string.required_resi), lastToast());
        assertFalse(shown(screen, R.id.loader_box));

        offline();
        search(screen, "Selain dari Batam", "JT1234567890");
        // Offline, the search shows the no-internet message instead of loading.
        waitFor(() -> onScreen(screen, screen.getString(R.string.no_internet)));
        assertFalse(shown(screen, R.id.loader_box));
    }

    @Test
    public void theHistoryKeepsEachSearchedNumberOnceAndCanBePickedDeletedAndCleared() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        // The first number is searched twice and a second, unknown number once, so the history
        // should still hold two entries.
        search(screen, "Selain dari Batam", "JT1234567890");
        waitFor(() -> shown(screen, R.id.content));
        search(screen, "Selain dari Batam", "JT1234567890");
        search(screen, "Selain dari Batam", "NOPE123");
        waitFor(() -> shown(screen, R.id.rlNoData));
        // The history shows the search day in this format, so the expected value is computed when
        // the test runs.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        Dialog popup = openHistory(screen);
        List<View> history = rows((RecyclerView) popup.findViewById(R.id.rv_history));
        assertEquals(Arrays.asList("JT1234567890", today), texts(history.get(0)));
        assertEquals(2, history.size());
        // Tapping a number puts it into the AWB field and closes the popup.
        click(history.get(1).findViewById(R.id.tvResi));
        assertEquals("NOPE123", ((EditText) screen.findViewById(R.id.et_input_awb)).getText().toString());
        assertFalse(popup.isShowing());

        popup = openHistory(screen);
        // The delete button removes only its own row; the other number stays.
        click(rows((RecyclerView) popup.findViewById(R.id.rv_history)).get(0).findViewById(R.id.btn_hapus));
        history = rows((RecyclerView) popup.findViewById(R.id.rv_history));
        assertEquals(1, history.size());
        assertEquals(Arrays.asList("NOPE123", today), texts(history.get(0)));
        popup.dismiss();

        // kept in the database: another screen shows it, and clearing asks first
        TrackingActivity again = start(TrackingActivity.class);
        popup = openHistory(again);
        assertEquals(1, rows((RecyclerView) popup.findViewById(R.id.rv_history)).size());
        click(popup.findViewById(R.id.hapus_history));
        // Clearing first asks in an alert, and only its positive button empties the list.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, rows((RecyclerView) popup.findViewById(R.id.rv_history)).size());
        // A popup opened again also shows the list empty, so the clear reached the database.
        assertEquals(0, rows((RecyclerView) openHistory(again).findViewById(R.id.rv_history)).size());
    }

    /**
     * The popup is taken as the latest dialog shown after the history button is tapped.
     */
    private static Dialog openHistory(TrackingActivity screen) {
        click(screen.findViewById(R.id.btn_history));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theHistoryGuideShowsUntilItIsDismissed() {
        openApp();
        start(TrackingActivity.class);
        // On the first start the guide is the latest dialog, and it names the history feature.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertTrue(texts(guide.getWindow().getDecorView()).contains(app.getString(R.string.history_tracking)));
        guide.dismiss();
        // Dismissing the guide writes show_tracking as false; the wait allows for a delayed write.
        waitFor(() -> !prefs().getBoolean("show_tracking", true));

        start(TrackingActivity.class);
        // Only the first guide was ever shown, so the second start opened no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theHelpMenuOpensTheHelpScreen() {
        openApp();
        TrackingActivity screen = start(TrackingActivity.class);
        // Selects the help item through the menu, and the next intent targets the help screen.
        shadowOf(screen).clickMenuItem(R.id.action_main_help);
        assertEquals(BantuanActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
