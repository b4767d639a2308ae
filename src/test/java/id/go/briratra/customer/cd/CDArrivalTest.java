/*
 * Tests the arrival declaration flow against the replacement server. One test submits a full
 * declaration and then checks its QR screen, its printout and its row in the history. Others cover
 * the refusal of incomplete steps and of an unticked statement, a goods quantity that is only a
 * dot, a token renewed through AuthorizationActivity, and a form that closes when no token can be
 * got. The steps are driven by CDTestBase's helpers such as openArrival, next, step and authorize.
 * download is static, so the departure tests fetch their printouts through it too.
 */
package id.go.briratra.customer.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.activity.CDFinishActivity;
import id.go.briratra.customer.activity.CDHistoryActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CDTabLayoutActivity;
import id.go.briratra.customer.fragment.CDBarangBawaanFragment;
import id.go.briratra.customer.fragment.CDPernyataanMasukFragment;
import id.go.briratra.customer.utils.CDDatabase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

public class CDArrivalTest extends CDTestBase {

    @Test
    public void arrivalWithFamilyGoodsAndDeviceIsSubmittedShowsItsQrAndIsInHistory() throws Exception {
        CDFinishActivity qr = submitFullArrival();
        String code = text(qr, R.id.tv_text_code);
        // Only the prefix of the code is fixed; the rest differs between submissions, so only the
        // start is compared.
        assertTrue(code.startsWith("BC22-B1234567-"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
        assertEquals("BC 2.2", text(qr, R.id.tv_bc34));

        // The printout the server makes from what it stored holds the family, goods and device.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The click must enqueue exactly one download, which download() then fetches from the
        // server with the same headers.
        click(qr.findViewById(R.id.iv_screenshot));
        String pdf = download(qr, "/cetakan/22IND/");
        assertTrue(pdf.startsWith("%PDF"));
        // Each string is searched in the PDF bytes read as ISO-8859-1, so text written plainly in
        // the file matches byte for byte.
        for (String sent : new String[]{"Budi Santoso", "Ani Santoso", "Kain batik", "Kamera", "Samsung Galaxy S23 490154203237518",
                "/hdfs/files/lhp_barang_penumpang/"}) {
            assertTrue(sent, pdf.contains(sent));
        }

        CDHistoryActivity history = start(CDHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // Row 0 of the history must show the direction and the traveller's name on two lines of
        // the same view.
        assertEquals("Masuk Indonesia\nBudi Santoso", text(row(rows, 0), R.id.tv_nama_barang));
    }

    @Test
    public void aMissingFieldOrAnUnacceptedStatementIsRefused() {
        CDTabLayoutActivity host = openArrival();
        // Next on an empty first step must keep the form on step 0 and show the toast asking for
        // complete data.
        next(host);
        assertEquals(app.getString(R.string.toast_lengkapi_data), lastToast());
        assertEquals(0, currentStep(host));

        fillPersonalData(host);
        next(host);
        // With the personal data filled, the next steps pass as they are until the statement step,
        // index 3.
        next(host);
        next(host);
        assertEquals(3, currentStep(host));
        // Finishing without ticking the statement must show alert_unchecked and leave the form
        // open.
        click(host.getWindow().getDecorView(), R.id.ms_stepCompleteButton);
        assertEquals(app.getString(R.string.alert_unchecked), lastToast());
        assertTrue(!host.isFinishing());
    }

    @Test
    public void aQuantityOfOnlyADotIsRefusedByTheGoodsForm() {
        CDTabLayoutActivity host = openArrival();
        fillPersonalData(host);
        next(host);
        RecyclerView pernyataan = step(host, CDBarangBawaanFragment.class).getView().findViewById(R.id.rv_pernyataan);
        // The quantity is a lone "."; the rest of the entry is valid, so the quantity is the only
        // field that can be refused.
        addGoods(pernyataan, 5, "Kain batik", ".", "120");
        // the form stays open with the quantity marked
        boolean marked = false;
        // Any shown dialog may be the goods form. The check passes if a dialog still showing has
        // an error set on its quantity field.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            EditText quantity = d.findViewById(R.id.et2);
            marked |= d.isShowing() && quantity != null && quantity.getError() != null;
        }
        assertTrue(marked);
        // No goods row may be stored in the local database for this declaration's header.
        assertTrue(CDDatabase.getInstance(app).cdDAO().getListBarang(host.getTdBpHeader().getId()).isEmpty());
    }

    @Test
    public void anExpiredTokenIsRenewedThroughAuthorizationBeforeSending() {
        CDTabLayoutActivity host = openArrival();
        fillPersonalData(host);
        next(host);
        next(host);
        next(host);
        click(step(host, CDPernyataanMasukFragment.class).getView(), R.id.check_setuju);
        String oldToken = host.getAuthToken();
        // six minutes after the token was given
        host.saveSessionClock(new Date(System.currentTimeMillis() - 6 * 60 * 1000));

        // With a token past its lifetime, finishing must start AuthorizationActivity for a result
        // instead of sending at once.
        click(host.getWindow().getDecorView(), R.id.ms_stepCompleteButton);
        // peekNextStartedActivityForResult reads the started intent without taking it off the
        // queue.
        ShadowActivity.IntentForResult started = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        authorize(host);
        // Authorization must replace the token, after which the sending goes on, the form finishes
        // and starts CDFinishActivity.
        assertTrue(!oldToken.equals(host.getAuthToken()));
        waitFor(host::isFinishing);
        assertEquals(CDFinishActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void withoutTheAppsAccessTokenNoCdTokenIsGivenAndBackingOutClosesTheForm() {
        CDMenuUtamaActivity menu = start(CDMenuUtamaActivity.class);
        click(menu.findViewById(R.id.ll_masuk));
        // openApp() is not called here, so no access token is stored before the form asks for a CD
        // token.
        CDTabLayoutActivity host = start(CDTabLayoutActivity.class, nextStarted(menu));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        AuthorizationActivity auth = start(AuthorizationActivity.class, started.intent);
        // The retry button showing marks that the token request has failed and its message is on
        // screen.
        waitFor(() -> auth.findViewById(R.id.btn_ulang).getVisibility() == View.VISIBLE);
        assertEquals("Akses tidak dikenal", text(auth, R.id.tv_otorisasi));

        // Backing out of AuthorizationActivity must set RESULT_CANCELED.
        auth.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        // The cancelled result is handed to the form by hand; the form must then finish and show
        // alert_authorization.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(host.isFinishing());
        assertEquals(app.getString(R.string.alert_authorization), lastToast());
    }

    /** Downloads what the print button enqueued, with the headers it set. */
    static String download(CDFinishActivity qr, String path) throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) qr.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request may be queued; its id comes from the shadow, so ids 0 to 9 are tried
        // until one is found.
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 10; id++) {
            request = manager.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        assertTrue(shadow.getUri().toString().contains(path));
        HttpURLConnection connection = (HttpURLConnection) new URL(shadow.getUri().toString()).openConnection();
        // The headers that the app set on the download request are copied, so the server gets the
        // request the app made.
        for (Pair<String, String> header : shadow.getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // ISO-8859-1 maps each byte to one char, so binary PDF content converts without loss
            // and text searches match the raw bytes.
            return out.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
