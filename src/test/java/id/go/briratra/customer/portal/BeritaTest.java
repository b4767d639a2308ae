/*
 * Opens the news screen against the test portal and checks that, once filled, its list holds three
 * items with the newest headline and its timestamp in the first row.
 */
package id.go.briratra.customer.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.BeritaActivity;

import java.time.Duration;

import org.junit.Test;

public class BeritaTest extends PortalTestBase {

    @Test
    public void newsListShowsTheNewestFirst() {
        openApp();
        BeritaActivity activity = start(BeritaActivity.class);
        ListView list = activity.findViewById(R.id.list_berita);
        waitFor(() -> {
            // Each poll moves the paused main looper on by 20 ms so posted list updates can run; a
            // laid-out child is also required because getChildAt(0) is read below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getChildCount() > 0;
        });
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Layanan kepabeanan akhir tahun tetap buka...", text(list.getChildAt(0), R.id.tv_judul_listBerita));
        assertEquals("2024-12-20 08:00:00", text(list.getChildAt(0), R.id.tv_ket_waktuBerita));
    }
}
