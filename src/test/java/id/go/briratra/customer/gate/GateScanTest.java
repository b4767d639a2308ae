/*
 * Covers the gate home screen. Each tile must start its gate list. A QR payload, passed back
 * through scan as the camera's result, must start the detail of the process the server reports for
 * that header, or else show a refusal toast. The lookup after a scan answers asynchronously, so
 * each scan polls until an activity has been started before reading its intent.
 */
package id.go.briratra.customer.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateAreaTransitActivity;
import id.go.briratra.customer.activity.GateInActivity;
import id.go.briratra.customer.activity.GateInDetailActivity;
import id.go.briratra.customer.activity.GateMandiriActivity;
import id.go.briratra.customer.activity.GateOutActivity;
import id.go.briratra.customer.activity.GatePembongkaranActivity;
import id.go.briratra.customer.activity.GateQRActivity;
import id.go.briratra.customer.activity.GateStuffingActivity;
import id.go.briratra.customer.activity.GateStuffingDetailActivity;

import org.junit.Test;

/** The gate home: its tiles, and the QR scan that opens the detail screen of a document's process. */
public class GateScanTest extends GateTestBase {

    @Test
    public void tilesOpenTheGateLists() {
        GateMandiriActivity home = start(GateMandiriActivity.class);
        // The two arrays pair up by index: clicking each tile must start the list class at the
        // same position.
        int[] tiles = {R.id.ll_gatein, R.id.ll_gateout, R.id.ll_bongkar, R.id.ll_stuffing, R.id.ll_areaTransit};
        Class<?>[] lists = {GateInActivity.class, GateOutActivity.class, GatePembongkaranActivity.class,
                GateStuffingActivity.class, GateAreaTransitActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertEquals(lists[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void scanOpensTheDetailOfTheDocumentsProcess() {
        GateMandiriActivity home = start(GateMandiriActivity.class);
        // A payload holding only idHeader is resolved by the server to a process; this header
        // leads to the gate-in detail.
        scan(home, "{\"idHeader\":\"GI-23-0001\"}");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent gateIn = nextStarted(home);
        assertEquals(GateInDetailActivity.class.getName(), gateIn.getComponent().getClassName());
        // The detail receives the registration number for the header, not the scanned header
        // itself.
        assertEquals("230101", gateIn.getStringExtra("nomorDaftar"));

        // A payload that also names idKontainer leads to the stuffing detail, which receives the
        // header as its extra.
        scan(home, "{\"idHeader\":\"ST-41-0006\",\"idKontainer\":\"KT-0006\"}");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent stuffing = nextStarted(home);
        assertEquals(GateStuffingDetailActivity.class.getName(), stuffing.getComponent().getClassName());
        assertEquals("ST-41-0006", stuffing.getStringExtra("idHeader"));
    }

    @Test
    public void scanRefusesFinishedOrUnknownDocuments() {
        GateMandiriActivity home = start(GateMandiriActivity.class);
        scan(home, "{\"idHeader\":\"SL-23-0008\"}");
        // Waits on the start of the message, then compares the whole toast, which ends with the
        // process code.
        waitFor(() -> lastToast().startsWith("Dokumen ini sudah diselesaikan"));
        assertEquals("Dokumen ini sudah diselesaikan / Dokumen ini tidak dalam proses Gate \n Kode Proses : 600", lastToast());

        // The header is known but the container is not part of it, so the container lookup yields
        // the no-data toast.
        scan(home, "{\"idHeader\":\"ST-41-0006\",\"idKontainer\":\"KT-0001\"}");
        waitFor(() -> "Tidak ada data Kontainer / Kemasan yang didapat".equals(lastToast()));

        // A null content is passed back as a cancelled result with no intent. The refusal toast
        // appears at once and no activity starts.
        scan(home, null);
        assertEquals("Tidak ada data", lastToast());
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void gateQrOpensWithItsExtras() {
        // A canned package response with its optional fields null, handed to the screen through
        // the responseKemasan extra.
        String kemasan = "{\"message\":\"success\",\"status\":\"OK\",\"data\":{\"idKemasan\":\"KM-0001\",\"idHeader\":\"GI-23-0001\","
                + "\"jumlahKemasan\":\"10\",\"kesesuaianDokumen\":null,\"keterangan\":null,\"kodeJenisKemasan\":\"PK\",\"latitude\":null,"
                + "\"longitude\":null,\"merkKemasan\":\"KBN\",\"nomorPolisi\":null,\"nomorPolisiGateMandiri\":null,\"nomorSegel\":null,"
                + "\"nomorSegelGateMandiri\":null,\"seriKemasan\":\"1\",\"urlImage\":null,\"nipGateIn\":null,\"waktuGateIn\":null,"
                + "\"nipGateOut\":null,\"waktuGateOut\":null,\"nipNotifTpb\":null,\"waktuNotifTpb\":null,\"waktuRekamGateMandiri\":null,"
                + "\"namaKemasan\":\"Package\"}}";
        // The screen is opened directly with its extras and no scan: process code, header and
        // package response.
        Intent intent = new Intent(app, GateQRActivity.class).putExtra("kodeProses", "510")
                .putExtra("idHeader", "GI-23-0001").putExtra("responseKemasan", kemasan);
        GateQRActivity qr = start(GateQRActivity.class, intent);
        View screen = window(qr);
        // With a package response the container section stays hidden. The package id and kind code
        // are shown as visible texts, and the save button is offered.
        assertEquals(View.GONE, qr.findViewById(R.id.ll_kontainer).getVisibility());
        assertNotNull(find(screen, "KM-0001"));
        assertNotNull(find(screen, "PK"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.btn_simpan).getVisibility());
    }
}
