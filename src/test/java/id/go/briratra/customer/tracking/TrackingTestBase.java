package id.go.briratra.customer.tracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.AppTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Look-ups the tracker tests share. */
abstract class TrackingTestBase extends AppTestBase {

    /** Every row of the list, laid out at its full height (as when the user scrolls through it). */
    static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<View> rows(Activity screen, int listId) {
        return rows((RecyclerView) screen.findViewById(listId));
    }

    /** Picks the spinner item with this text, as a user does. */
    static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Gives any request that was sent time to be answered (for checks that nothing was sent). */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Whether a text (e.g. a snackbar's) is on the screen. */
    static boolean onScreen(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }
}
