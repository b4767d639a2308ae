/*
 * Exercises the two search pages of the tariff and restriction screen: input checks that raise a
 * toast, hits that fill a list, and misses that show the failed box with a message. search picks
 * the parameter label in the spinner, types the value and taps search. The restriction page is
 * checked by itself after the pager is moved to its tab.
 */
package id.go.briratra.customer.portal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.BtkiLartasActivity;
import id.go.briratra.customer.fragment.FragmentBtki;
import id.go.briratra.customer.fragment.FragmentLartas;

import org.junit.Test;

public class BtkiLartasTest extends PortalTestBase {

    private static void search(View page, String parameter, String value) {
        Spinner spinner = page.findViewById(R.id.spinner_parameter);
        // There is no break, so with duplicate labels the last match wins; if nothing matches, the
        // earlier selection stays and the search runs with it.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(parameter)) {
                spinner.setSelection(i);
            }
        }
        ((EditText) page.findViewById(R.id.et_param_value)).setText(value);
        click(page.findViewById(R.id.btn_cari));
    }

    @Test
    public void btkiFoundTooShortAndNotFound() {
        openApp();
        BtkiLartasActivity activity = start(BtkiLartasActivity.class);
        View btki = page(activity, FragmentBtki.class);

        search(btki, "HS Code", "8517.13");
        // The toast is read right after the tap, so length checks happen before any request: seven
        // digits is too few.
        assertEquals("Masukkan 8 digit HS Code", lastToast());
        search(btki, "Uraian Barang", "ab");
        assertEquals("Masukan minimal 3 karakter keyword", lastToast());

        // Dots are accepted: "8517.13.00" holds the eight digits the check asks for and returns
        // one row.
        search(btki, "HS Code", "8517.13.00");
        RecyclerView list = btki.findViewById(R.id.recycler_view);
        waitForRows(list, 1);
        assertEquals(View.VISIBLE, btki.findViewById(R.id.success_box).getVisibility());
        assertEquals("8517.13.00", text(row(list, 0), R.id.tvHsCodeFormat));
        assertEquals("Pajak = 10%", text(row(list, 0), R.id.tvBmMfn));
        assertEquals("(En) Smartphones", text(row(list, 0), R.id.tvUraianEn));

        // The keyword search returns three rows, and the first shows "-" in place of an HS code.
        search(btki, "Uraian Barang", "telepon");
        waitForRows(list, 3);
        assertEquals("-", text(row(list, 0), R.id.tvHsCodeFormat));

        // Eight digits with no match turns the empty result into the failed box instead of an
        // empty list.
        search(btki, "HS Code", "99999999");
        waitFor(() -> btki.findViewById(R.id.failed_box).getVisibility() == View.VISIBLE);
        assertEquals("Data BTKI tidak ditemukan", text(btki, R.id.error_message));
    }

    @Test
    public void lartasByHsCode() {
        openApp();
        BtkiLartasActivity activity = start(BtkiLartasActivity.class);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        View lartas = page(activity, FragmentLartas.class);
        EditText hsCode = lartas.findViewById(R.id.et_input_hscode);

        // Seven digits is refused with the same toast the tariff page uses.
        hsCode.setText("8517130");
        click(lartas.findViewById(R.id.btn_search_lartas));
        assertEquals("Masukkan 8 digit HS Code", lastToast());

        hsCode.setText("85171300");
        click(lartas.findViewById(R.id.btn_search_lartas));
        RecyclerView list = lartas.findViewById(R.id.recycler_view);
        // This code carries two restrictions, one row each, with issuer and permit text per row.
        waitForRows(list, 2);
        assertEquals("Kementerian Perindustrian", text(row(list, 0), R.id.tv_penerbit_lartas));
        assertEquals("Persetujuan Impor", text(row(list, 1), R.id.tv_uraian_izin));

        hsCode.setText("49019900");
        click(lartas.findViewById(R.id.btn_search_lartas));
        waitFor(() -> lartas.findViewById(R.id.failed_box).getVisibility() == View.VISIBLE);
        // An unrestricted code shows the failed box, with the searched code quoted in the message.
        assertEquals("HS Code 49019900 tidak terkena ketentuan larangan/pembatasan", text(lartas, R.id.error_message));
    }
}
