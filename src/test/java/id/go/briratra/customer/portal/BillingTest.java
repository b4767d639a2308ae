/*
 * Drives the billing list, its filter dialog and the three-tab detail screen against canned portal
 * data. openList starts the list and waits for two rows, so every test that calls it begins from
 * the default office and date range. The detail screen is reached by taking the intent the list
 * fires on a row tap and starting that activity with it. The unknown-id case builds the intent by
 * hand instead.
 */
package id.go.briratra.customer.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.BillingActivity;
import id.go.briratra.customer.activity.BillingDetailActivity;
import id.go.briratra.customer.fragment.BillingDokumenFragment;
import id.go.briratra.customer.fragment.BillingHistoryFragment;
import id.go.briratra.customer.fragment.BillingPungutanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BillingTest extends PortalTestBase {

    private BillingActivity openList() {
        BillingActivity activity = start(BillingActivity.class);
        // Two rows is the size of the default result, so later row(…, 0) reads do not race the
        // load.
        waitForRows(activity.findViewById(R.id.recylcerView), 2);
        return activity;
    }

    @Test
    public void listShowsTheBillingsOfTheDefaultOfficeAndRange() {
        BillingActivity activity = openList();
        View first = row(activity.findViewById(R.id.recylcerView), 0);
        assertEquals("820210000112345", text(first, R.id.tv_kd_billing));
        assertEquals("2021-01-12", text(first, R.id.tv_tgl_billing));
        assertEquals("Expired 2021-01-19", text(first, R.id.tv_expired));
        assertEquals("PT SINAR SAMUDRA LOGISTIK", text(first, R.id.tv_perusahaan));
        assertEquals("DIT PPS", text(first, R.id.tv_kantor));
    }

    @Test
    public void filterByOfficeAndDates() {
        BillingActivity activity = openList();
        // the filter opens once the office list (a second request) has arrived
        waitFor(() -> shadowOf(activity).clickMenuItem(R.id.action_filter)
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cari) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Tapping search on an empty form must be refused with a toast before any request is made.
        click(filter.findViewById(R.id.btn_cari));
        assertEquals("Mohon lengkapi form", lastToast());

        // The month argument counts from zero: 2021, 2, 1 shows as "01-03-2021" below, and 2, 31
        // is the last day of March.
        pickDate(activity, filter.findViewById(R.id.tv_tgl_awal), 2021, 2, 1);
        pickDate(activity, filter.findViewById(R.id.tv_tgl_akhir), 2021, 2, 31);
        assertEquals("01-03-2021", text(filter.getWindow().getDecorView(), R.id.tv_tgl_awal));
        AutoCompleteTextView kantor = filter.findViewById(R.id.tv_kantor);
        kantor.setText("priok");
        // Suggestions are filtered asynchronously, so the test waits until "priok" narrows the
        // adapter to exactly one office before picking it.
        waitFor(() -> kantor.getAdapter().getCount() == 1);
        // The dropdown has to be open for the completion below to pick an entry from it.
        kantor.showDropDown();
        // the user taps the first suggestion
        kantor.onCommitCompletion(new CompletionInfo(0, 0, null));
        // The field takes the suggestion as office code and name joined by " - ".
        assertEquals("040300 - KPU TANJUNG PRIOK", kantor.getText().toString());
        click(filter.findViewById(R.id.btn_cari));

        RecyclerView list = activity.findViewById(R.id.recylcerView);
        // The filtered range and office give a single billing that is different from the default
        // first row, which proves the new query replaced the old list.
        waitForRows(list, 1);
        assertEquals("820210000177777", text(row(list, 0), R.id.tv_kd_billing));
        assertEquals("KPU TANJUNG PRIOK", text(row(list, 0), R.id.tv_kantor));
    }

    @Test
    public void detailShowsDocumentLeviesAndHistoryPages() {
        BillingActivity list = openList();
        click(row(list.findViewById(R.id.recylcerView), 0));
        // The row tap only records an intent; a null here means the tap did not lead to the detail
        // screen.
        Intent next = nextStarted(list);
        assertNotNull(next);
        BillingDetailActivity detail = start(BillingDetailActivity.class, next);
        // Tabs are added only after the detail has loaded, so a count of three marks the data as
        // present.
        waitFor(() -> ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount() == 3);
        ViewPager pager = detail.findViewById(R.id.pager);
        waitFor(() -> pager.getChildCount() > 0);

        View dokumen = page(detail, BillingDokumenFragment.class);
        assertEquals("820210000112345", text(dokumen, R.id.tv_kode_billing));
        // the bill total is the sum of its levies
        assertEquals("Rp. 3,106,250", text(dokumen, R.id.tv_total_tagihan));
        assertEquals("A1B2C3D4E5F6G7H8 / 2021-01-14", text(dokumen, R.id.tv_ntpn_tgl));

        // Each levy and history page is looked up only after the pager is moved to it.
        pager.setCurrentItem(1);
        View pungutan = page(detail, BillingPungutanFragment.class);
        RecyclerView levies = pungutan.findViewById(R.id.recylcerView);
        waitForRows(levies, 3);
        assertEquals("412111 - Bea Masuk", text(row(levies, 0), R.id.tv_kode_nama_akun));
        assertEquals("Rp. 1,250,000", text(row(levies, 0), R.id.tv_nilai));

        pager.setCurrentItem(2);
        RecyclerView history = page(detail, BillingHistoryFragment.class).findViewById(R.id.recylcerView);
        waitForRows(history, 2);
        // Status and time share one view, split by a newline; row 1 is the second history entry.
        assertEquals("LUNAS\n2021-01-14 13:40:00", text(row(history, 1), R.id.tv_status_waktu));
    }

    @Test
    public void unknownBillingShowsNoData() {
        BillingDetailActivity detail = start(BillingDetailActivity.class,
                new Intent(app, BillingDetailActivity.class).putExtra("idBilling", "B-0000"));
        waitFor(() -> detail.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
    }
}
