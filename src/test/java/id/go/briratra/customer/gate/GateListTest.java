/*
 * Tests of the five gate document lists (gate in, gate out, unloading, stuffing and area transit),
 * built on GateTestBase helpers for searching, opening a result and reading the last toast.
 * findThenEmpty runs a search over the range that holds the document, opens that document by
 * number and keeps the started intent, then searches the other range and expects the no-data
 * panel. Each list test then checks the detail activity and one extra of that intent. Other tests
 * cover a reversed date range, a search without a document type, and the search box narrowing a
 * result list.
 */
package id.go.briratra.customer.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateAreaTransitActivity;
import id.go.briratra.customer.activity.GateAreaTransitDetailActivity;
import id.go.briratra.customer.activity.GateInActivity;
import id.go.briratra.customer.activity.GateInDetailActivity;
import id.go.briratra.customer.activity.GateOutActivity;
import id.go.briratra.customer.activity.GateOutDetailActivity;
import id.go.briratra.customer.activity.GatePembongkaranActivity;
import id.go.briratra.customer.activity.GatePembongkaranDetailActivity;
import id.go.briratra.customer.activity.GateStuffingActivity;
import id.go.briratra.customer.activity.GateStuffingDetailActivity;

import org.junit.Test;

/**
 * Each list finds the logged-in user's documents of a type registered in a range, and shows no data
 * for an empty range.
 */
public class GateListTest extends GateTestBase {

    /** Searches March 2024, opens the document, then searches January 2023. */
    private static Intent findThenEmpty(Activity list, Object dpl, String jenis, String nomorDaftar) {
        // The true search covers the range holding the document, so results show and the no-data
        // panel is hidden.
        search(list, dpl, jenis, true);
        assertEquals(View.GONE, list.findViewById(R.id.rlNoData).getVisibility());
        // The document is opened while results show, before the empty search replaces them.
        Intent opened = open(list, nomorDaftar);
        search(list, dpl, jenis, false);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlNoData).getVisibility());
        // With no results the list view itself is hidden too.
        assertEquals(View.GONE, list.findViewById(R.id.recylcerView).getVisibility());
        return opened;
    }

    @Test
    public void gateInFindsItsDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GateInActivity list = start(GateInActivity.class);
        // Each list is logged in as the same user and hands its own dpl to the helpers.
        Intent opened = findThenEmpty(list, list.dpl, "BC 2.3", "230101");
        assertEquals(GateInDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The gate in detail gets the header id and a container count of "0".
        assertEquals("GI-23-0001", opened.getStringExtra("idHeader"));
        assertEquals("0", opened.getStringExtra("jumlahKontainer"));
    }

    @Test
    public void gateOutFindsItsDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GateOutActivity list = start(GateOutActivity.class);
        Intent opened = findThenEmpty(list, list.dpl, "BC 2.0", "200103");
        assertEquals(GateOutDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("514", opened.getStringExtra("kodeProses"));
    }

    @Test
    public void unloadingFindsItsDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GatePembongkaranActivity list = start(GatePembongkaranActivity.class);
        Intent opened = findThenEmpty(list, list.dpl, "BC 4.0", "400105");
        assertEquals(GatePembongkaranDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("TGHU1234567", opened.getStringExtra("nomorKontainer"));
    }

    @Test
    public void stuffingFindsItsDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GateStuffingActivity list = start(GateStuffingActivity.class);
        Intent opened = findThenEmpty(list, list.dpl, "BC 4.1", "410106");
        assertEquals(GateStuffingDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ST-41-0006", opened.getStringExtra("idHeader"));
    }

    @Test
    public void areaTransitFindsItsDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GateAreaTransitActivity list = start(GateAreaTransitActivity.class);
        Intent opened = findThenEmpty(list, list.dpl, "BC 2.8", "280107");
        assertEquals(GateAreaTransitDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("AT-28-0007", opened.getStringExtra("idHeader"));
    }

    @Test
    public void stuffingShowsTheServersRefusalOfAReversedRange() {
        // No login is needed; the refusal text comes from the server's answer.
        GateStuffingActivity list = start(GateStuffingActivity.class);
        pickType(list, "BC 4.1");
        // The start date is the 31st and the end date the 1st of the same month and year, a
        // reversed range.
        pickDate(list.findViewById(R.id.tv_tglAwal), list.dpl, 2024, 2, 31);
        pickDate(list.findViewById(R.id.tv_tglAkhir), list.dpl, 2024, 2, 1);
        click(list.findViewById(R.id.btn_filter));
        // The toast is read only after the answer has arrived.
        waitForAnswer();
        assertEquals("Rentang tanggal tidak valid", lastToast());
    }

    @Test
    public void aSearchNeedsTheDocumentType() {
        GateInActivity list = start(GateInActivity.class);
        waitForAnswer();
        click(list.findViewById(R.id.btn_filter));
        // No type or dates were chosen, and only the start of the message is checked.
        assertTrue(lastToast().startsWith("Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen"));
    }

    /** Typing in the search box of a result list keeps only the documents whose number holds the text. */
    private static void filterBySearchBox(Activity list, String nomorDaftar) {
        SearchView box = list.findViewById(R.id.sv_search);
        // The first four digits of the number still match the document, a number matching nothing
        // hides it, and an empty query brings it back.
        box.setQuery(nomorDaftar.substring(0, 4), false);
        assertNotNull(find(window(list), nomorDaftar));
        box.setQuery("999999", false);
        assertNull(find(window(list), nomorDaftar));
        box.setQuery("", false);
        assertNotNull(find(window(list), nomorDaftar));
    }

    @Test
    public void theSearchBoxFiltersTheFoundDocuments() {
        openAppLoggedIn("budi.pj", "123456");
        GateStuffingActivity stuffing = start(GateStuffingActivity.class);
        // The same filtering is checked on the stuffing list and then on the gate out list.
        search(stuffing, stuffing.dpl, "BC 4.1", true);
        filterBySearchBox(stuffing, "410106");

        GateOutActivity gateOut = start(GateOutActivity.class);
        search(gateOut, gateOut.dpl, "BC 2.0", true);
        filterBySearchBox(gateOut, "200103");
    }
}
