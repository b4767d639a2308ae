/*
 * Checks the duty calculator: it fills the import type, goods and currency spinners, types values
 * and rates, taps count, then starts the result screen from the intent that count produced and
 * reads its amounts. openCalculator waits until the goods and currency spinners have items, and
 * select fails the test when a label is missing. The choice of import type and goods decides
 * whether the typed-rate box or the NPWP box is shown. The last test runs offline to cover a tap
 * made before the lists arrive.
 */
package id.go.briratra.customer.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.CalculatorActivity;
import id.go.briratra.customer.activity.CalculatorResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CalculatorTest extends AppTestBase {

    private CalculatorActivity openCalculator() {
        openApp();
        CalculatorActivity calc = start(CalculatorActivity.class);
        Spinner barang = calc.findViewById(R.id.spinnerBarang);
        Spinner valas = calc.findViewById(R.id.spinnerValas);
        // The goods and currency lists arrive after the screen starts; calling select before this
        // would throw for lack of items.
        waitFor(() -> barang.getCount() > 0 && valas.getCount() > 0);
        return calc;
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                // The condition is already true, so this call is made only for what waitFor does
                // while it checks, letting the selection's handling, such as showing or hiding
                // boxes, run before the caller reads views.
                waitFor(() -> true);
                return;
            }
        }
        // The missing label becomes the assertion message.
        throw new AssertionError(item);
    }

    private static void type(CalculatorActivity calc, int id, String text) {
        ((EditText) calc.findViewById(id)).setText(text);
    }

    private CalculatorResultActivity count(CalculatorActivity calc) {
        click(calc.findViewById(R.id.count_button));
        // A one-slot array lets the lambda store the intent it finds, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(calc)) != null);
        // A wrong target, such as a dialog path that starts some other screen, fails here before
        // the result is read.
        assertEquals(CalculatorResultActivity.class.getName(), next[0].getComponent().getClassName());
        return start(CalculatorResultActivity.class, next[0]);
    }

    @Test
    public void regularImportIsCalculatedFromTheValuesAndRatesTyped() {
        CalculatorActivity calc = openCalculator();
        select(calc.findViewById(R.id.spinnerJenisImpor), "Barang Impor Umum");
        select(calc.findViewById(R.id.spinnerBarang), "Tas");
        select(calc.findViewById(R.id.spinnerValas), "USD");
        assertEquals(View.VISIBLE, calc.findViewById(R.id.tarif_box).getVisibility());
        type(calc, R.id.et_input_fob, "100");
        type(calc, R.id.et_input_insurance, "10");
        type(calc, R.id.et_input_freight, "40");
        type(calc, R.id.et_input_bm, "20");
        type(calc, R.id.et_input_ppn, "11");
        type(calc, R.id.et_input_pph, "10");

        CalculatorResultActivity result = count(calc);
        // 150 USD at the rate in force (15.600) = 2.340.000; BM 20% on it, PPN 11% and PPh 10% on value + BM
        assertEquals("Rp 468.000", text(result, R.id.hasil_bm));
        assertEquals("Rp 308.880", text(result, R.id.hasil_ppn));
        assertEquals("Rp 280.800", text(result, R.id.hasil_pph));
        assertEquals("Rp 0", text(result, R.id.hasil_ppnbm));
        // The total is the sum of the levies: 468.000 + 308.880 + 280.800 + 0 = 1.057.680.
        assertEquals("Rp 1.057.680", text(result, R.id.hasil_total));
        assertEquals("-", text(result, R.id.hasil_lartas));
        assertTrue(text(result, R.id.hasil_ket).startsWith("Nilai pabean Rp 2.340.000"));
    }

    @Test
    public void otherImportTypesUseTheGoodsTariffAndTheNpwpAnswer() {
        CalculatorActivity calc = openCalculator();
        select(calc.findViewById(R.id.spinnerJenisImpor), "Barang Penumpang");
        select(calc.findViewById(R.id.spinnerBarang), "Telepon Seluler");
        select(calc.findViewById(R.id.spinnerValas), "USD");
        // Passenger goods hide the typed-rate box and ask about NPWP instead, so only the FOB
        // value is typed.
        assertEquals(View.GONE, calc.findViewById(R.id.tarif_box).getVisibility());
        assertEquals(View.VISIBLE, calc.findViewById(R.id.npwp_box).getVisibility());
        type(calc, R.id.et_input_fob, "1000");
        click(calc.findViewById(R.id.radio_tidak_punya_npwp));

        CalculatorResultActivity result = count(calc);
        // 1000 USD less the 500 USD passenger allowance; PPh 10% doubled without NPWP
        assertEquals("Rp 780.000", text(result, R.id.hasil_bm));
        assertEquals("Rp 1.716.000", text(result, R.id.hasil_pph));
        assertEquals("IMEI wajib terdaftar pada Kementerian Perindustrian", text(result, R.id.hasil_lartas));

        // Goods with no preset tariff bring back the typed-rate box even for passenger imports.
        select(calc.findViewById(R.id.spinnerBarang), "Lainnya");
        assertEquals(View.VISIBLE, calc.findViewById(R.id.tarif_box).getVisibility());
    }

    @Test
    public void helpIconShowsTheHint() {
        CalculatorActivity calc = openCalculator();
        click(calc.findViewById(R.id.help_fob));
        // The hint dialog's text is matched against the string resource, not a literal, so wording
        // changes keep the test valid.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(calc.getString(R.string.help_fob)));
    }

    @Test
    public void calculatingBeforeTheListsLoadAsksToTryAgain() {
        openApp();
        // Going offline before the screen starts means the lists never load, so count has nothing
        // to work with.
        offline();
        CalculatorActivity calc = start(CalculatorActivity.class);
        click(calc.findViewById(R.id.count_button));
        waitFor(() -> texts(calc.getWindow().getDecorView()).contains(calc.getString(R.string.transfer_data_failed)));
        // A failed load must not open the result screen at all.
        assertNull(nextStarted(calc));
    }
}
