package id.go.briratra.customer.portal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.AppTestBase;

import java.time.Duration;

/** What the portal screens' tests share: picking a date in the picker, waiting for list rows. */
abstract class PortalTestBase extends AppTestBase {

    /** Opens the date picker with the given view and picks a day as a user does: tap the day, then OK. */
    static void pickDate(FragmentActivity activity, View opener, int year, int month, int day) {
        click(opener);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        picker.onDayOfMonthSelected(year, month, day);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog") == null);
    }

    /** Waits until the list holds this many rows and shows the first; frames are drawn as the clock moves on. */
    static void waitForRows(RecyclerView list, int rows) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
        });
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the page (fragment) of this type that the activity holds. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
