/*
 * Exercises the main screen's tiles, banner pager, menu and news teaser. tap clicks a tile and
 * returns the next activity the application started, and assertOpens compares its class name.
 * Whether the document-tracking tiles open directly or through onboarding depends on login, so
 * each test starts from openApp or openAppLoggedIn as needed.
 */
package id.go.briratra.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AboutActivity;
import id.go.briratra.customer.activity.BeritaActivity;
import id.go.briratra.customer.activity.BillingActivity;
import id.go.briratra.customer.activity.BtkiLartasActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CalculatorActivity;
import id.go.briratra.customer.activity.CurrencyActivity;
import id.go.briratra.customer.activity.GateMandiriActivity;
import id.go.briratra.customer.activity.IMEIMainActivity;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.OnboardPabeanActivity;
import id.go.briratra.customer.activity.TrackingActivity;
import id.go.briratra.customer.activity.TrackingCukaiActivity;
import id.go.briratra.customer.activity.TrackingManifesActivity;
import id.go.briratra.customer.activity.TrackingPabeanActivity;
import id.go.briratra.customer.activity.TrackingRekonOmActivity;
import id.go.briratra.customer.activity.TrackingTpbActivity;
import id.go.briratra.customer.activity.VerifikasiAkunPJ;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    /**
     * Reads from the application's queue of started activities. If nothing was started it returns
     * null, and assertOpens then fails when it dereferences the result.
     */
    private Intent tap(MainActivity main, int tile) {
        click(main.findViewById(tile));
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(MainActivity main, int tile, Class<?> screen) {
        assertEquals(screen.getName(), tap(main, tile).getComponent().getClassName());
    }

    @Test
    public void openTilesReachTheirScreens() {
        MainActivity main = openApp();
        assertOpens(main, R.id.ll_tracking, TrackingActivity.class);
        // The search tile opens the same tracking screen as the tracking tile.
        assertOpens(main, R.id.ll_search, TrackingActivity.class);
        assertOpens(main, R.id.ll_calculator, CalculatorActivity.class);
        assertOpens(main, R.id.ll_currency, CurrencyActivity.class);
        assertOpens(main, R.id.ll_btki_lartas, BtkiLartasActivity.class);
        assertOpens(main, R.id.ll_cd_online, CDMenuUtamaActivity.class);
        assertOpens(main, R.id.ll_imei_menu, IMEIMainActivity.class);
        assertOpens(main, R.id.ll_tracking_rekon, TrackingRekonOmActivity.class);
        assertOpens(main, R.id.ll_billing, BillingActivity.class);
        assertOpens(main, R.id.tv_berita, BeritaActivity.class);
    }

    @Test
    public void loggedOutTheDocumentTrackersOpenOnboardingWithTheirMenu() {
        MainActivity main = openApp();
        // The tiles are in menu order, so the onboarding menu extra is the index plus one, giving
        // 1 to 4.
        int[] tiles = {R.id.ll_tpb, R.id.ll_tracking_pabean, R.id.ll_cukai, R.id.ll_tracking_manifes};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(main, tiles[i]);
            assertEquals(OnboardPabeanActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("menu", 0));
        }
        // Even when logged out, the gate tile goes straight to the gate home, carrying menu 5.
        Intent gate = tap(main, R.id.ll_gate_mandiri);
        assertEquals(GateMandiriActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(5, gate.getIntExtra("menu", 0));

        // The intent from the cukai tile launches onboarding, whose title follows that menu
        // number.
        OnboardPabeanActivity onboard = start(OnboardPabeanActivity.class, tap(main, R.id.ll_cukai));
        assertEquals("Tracking Cukai", text(onboard, R.id.tv_judul));
        // The login button on onboarding leads to account verification.
        click(onboard.findViewById(R.id.btn_login));
        assertEquals(VerifikasiAkunPJ.class.getName(), nextStarted(onboard).getComponent().getClassName());
    }

    @Test
    public void loggedInTheDocumentTrackersOpenDirectly() {
        MainActivity main = openAppLoggedIn("budi.pj", "123456");
        assertOpens(main, R.id.ll_tpb, TrackingTpbActivity.class);
        assertOpens(main, R.id.ll_tracking_pabean, TrackingPabeanActivity.class);
        assertOpens(main, R.id.ll_cukai, TrackingCukaiActivity.class);
        assertOpens(main, R.id.ll_tracking_manifes, TrackingManifesActivity.class);
        assertOpens(main, R.id.ll_gate_mandiri, GateMandiriActivity.class);
    }

    @Test
    public void aBannerTapOpensItsPopupAndAboutOpensFromTheMenu() {
        MainActivity main = openApp();
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager holds five banners. Clicking the first page's view opens a dialog whose image
        // is a zoomable PhotoView.
        assertEquals(5, pager.getAdapter().getCount());
        click(pager.getChildAt(0));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.iv_detail_foto) instanceof PhotoView);

        // The menu item is clicked through the shadow, and the looper is idled so that any posted
        // start runs.
        shadowOf(main).clickMenuItem(R.id.action_main_about);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void theNewestNewsIsTheTeaserAndATapOpensTheNews() {
        MainActivity main = openApp();
        // Waits for the news fetch to fill the teaser title.
        waitFor(() -> "Layanan kepabeanan akhir tahun tetap buka".equals(text(main, R.id.title_berita)));
        WebView teaser = main.findViewById(R.id.image_berita);
        // The teaser image is loaded into a WebView, and only the end of its URL is checked.
        assertTrue(shadowOf(teaser).getLastLoadedUrl().endsWith(".png"));
        assertOpens(main, R.id.image_berita, BeritaActivity.class);

        // a home page left before its teaser arrives
        AtomicInteger answers = answers("/public/berita");
        // Goes to inbox, then home, then inbox again, so home is created once and left straight
        // away. The wait below passes once exactly one news answer has arrived after home was
        // left.
        page(main, R.id.nav_inbox);
        for (int item : new int[]{R.id.nav_home, R.id.nav_inbox}) {
            click(main.findViewById(R.id.bottom_navigation).findViewById(item));
            // Runs the fragment transaction at once, so each tab switch completes before the next
            // click.
            main.getSupportFragmentManager().executePendingTransactions();
        }
        waitFor(() -> answers.get() == 1);
    }
}
