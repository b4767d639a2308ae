/*
 * Drives the currency screen through its date picker: each picked date must bring an info line
 * naming the decree in force, the rate list of that decree, and the success or failure box.
 * infoAfter is the sync point after every pick: it waits until the content is visible and the info
 * text names the expected decree, so later reads see the newest answer. A decree without rates
 * gives an empty list under the success box, and a date before every decree gives the failure box
 * with the server's message.
 */
package id.go.briratra.customer.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.CurrencyActivity;

import org.junit.Test;

public class CurrencyTest extends PortalTestBase {

    /**
     * Visibility alone can still hold from an earlier answer, so the wait also needs the expected
     * decree in the text.
     */
    private static String infoAfter(CurrencyActivity activity, String decree) {
        waitFor(() -> activity.findViewById(R.id.content).getVisibility() == View.VISIBLE
                && text(activity, R.id.currency_info).contains(decree));
        return text(activity, R.id.currency_info);
    }

    @Test
    public void ratesOfTwoDatesAndADecreeWithoutRates() {
        openApp();
        CurrencyActivity activity = start(CurrencyActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits out the screen's first load before any date is picked, so the next wait can only
        // match the answer for the new date.
        infoAfter(activity, "KMK 04/KM.10/2024");

        // The picker's month is zero-based: year 2024, month 0, day 5 shows in the field as day 05
        // of month 01.
        pickDate(activity, activity.findViewById(R.id.buttonDate), 2024, 0, 5);
        assertEquals("05-01-2024", text(activity, R.id.tv_input_currency_date));
        assertEquals("Kurs berdasarkan KMK Nomor KMK 01/KM.10/2024 tanggal 02-01-2024, berlaku 03-01-2024 s.d. 09-01-2024 "
                + "(Rupiah per satuan valuta)", infoAfter(activity, "KMK 01/KM.10/2024"));
        // Waits for the four rates of this decree; the first row is read only once rows are drawn.
        waitForRows(list, 4);
        assertEquals("USD", text(row(list, 0), R.id.valas));
        assertEquals("15.475,00", text(row(list, 0), R.id.value));

        pickDate(activity, activity.findViewById(R.id.buttonDate), 2024, 0, 12);
        infoAfter(activity, "KMK 02/KM.10/2024");
        // Polls the first row's value instead of asserting once, so the check still passes if the
        // list is rebound after the info line changes.
        waitFor(() -> "15.550,00".equals(text(row(list, 0), R.id.value)));

        // the decree in force on 20-01-2024 lists no rates: an empty list, not a crash
        pickDate(activity, activity.findViewById(R.id.buttonDate), 2024, 0, 20);
        infoAfter(activity, "KMK 03/KM.10/2024");
        // An empty rate list still counts as success, so the success box stays visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_box).getVisibility());
    }

    @Test
    public void aDayBeforeAnyDecreeShowsTheServersMessage() {
        openApp();
        CurrencyActivity activity = start(CurrencyActivity.class);
        infoAfter(activity, "KMK");
        // Month 11 is the last month of the year, a day earlier than any decree the server knows.
        pickDate(activity, activity.findViewById(R.id.buttonDate), 2023, 11, 31);
        waitFor(() -> activity.findViewById(R.id.failed_box).getVisibility() == View.VISIBLE);
        assertEquals("Kurs untuk tanggal 31-12-2023 belum ditetapkan", text(activity, R.id.error_message));
        assertEquals(View.GONE, activity.findViewById(R.id.success_box).getVisibility());
    }
}
