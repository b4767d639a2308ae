/*
 * Attaches NumberTextWacherForThousand to fresh EditTexts in each mode, sets or appends text, and
 * reads back what the watcher left in the field. Two static helpers, one that strips commas and
 * one that formats, are checked next to it.
 */
package id.go.briratra.customer.shared;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;

import org.junit.Test;

/** The thousand-separator watcher: amounts get commas, quantities stay parseable, other fields are left alone. */
public class NumberTextWacherForThousandTest extends AppTestBase {

    /**
     * Each call makes a new field, so no text or watcher carries over between checks.
     */
    private EditText field(String mode) {
        EditText field = new EditText(app);
        field.addTextChangedListener(new NumberTextWacherForThousand(field, mode));
        return field;
    }

    @Test
    public void nominalGroupsThousandsAndTheValueReadsBackWithoutCommas() {
        EditText harga = field("nominal");
        // Worked case: 1234567.5 gets a comma every three integer digits, and the fraction is kept
        // as typed.
        harga.setText("1234567.5");
        assertEquals("1,234,567.5", harga.getText().toString());
        // Appending runs the watcher again, and the trailing zero of the fraction survives.
        harga.append("0");
        assertEquals("1,234,567.50", harga.getText().toString());
        assertEquals("1234567.50", NumberTextWacherForThousand.trimCommaOfString(harga.getText().toString()));
        assertEquals("250", NumberTextWacherForThousand.getDecimalFormattedString("250"));
        assertEquals("", NumberTextWacherForThousand.getDecimalFormattedString(null));
    }

    @Test
    public void numberKeepsDigitsAndOnePointAndOtherModesChangeNothing() {
        EditText jumlah = field("number");
        // Worked case: 1,2a.5.3 loses the comma and the letter and keeps only the first point,
        // which leaves 12.53.
        jumlah.setText("1,2a.5.3");
        assertEquals("12.53", jumlah.getText().toString());

        EditText nama = field("");
        // In a mode other than the two above, commas and digits stay as typed.
        nama.setText("Budi, 1000");
        assertEquals("Budi, 1000", nama.getText().toString());
    }
}
