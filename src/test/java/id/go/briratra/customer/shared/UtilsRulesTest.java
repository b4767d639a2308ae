/*
 * Calls the static gate rules of Utils with real views. emptyForm builds a blank plate field, seal
 * number field, guard count field and seal condition group with one option. filled passes those
 * views, a gate and a document code to checkingFieldFilled. Each test sets fields one at a time to
 * show which fields a gate and code need. A failed check marks the missing view: a hint on a text
 * field, a background on the group. Two more checks cover the token age in whole minutes and a
 * gate time at noon read and written back.
 */
package id.go.briratra.customer.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.utils.Utils;

import java.util.Date;

import org.junit.Test;

/** The gate rules of Utils (process type and required fields per gate and document code) and the token age rule. */
public class UtilsRulesTest extends AppTestBase {

    /**
     * Shared form views, rebuilt by emptyForm; filled reads whatever these hold at the moment of
     * the call.
     */
    private EditText noPol;
    private EditText noSegel;
    private EditText bilPengaman;
    private RadioGroup kondisiSegel;
    private RadioButton sesuai;

    private boolean filled(String gate, String kodeDokumen) {
        return Utils.checkingFieldFilled(gate, kodeDokumen, noPol, noSegel, bilPengaman, kondisiSegel, app);
    }

    private void emptyForm() {
        noPol = new EditText(app);
        noSegel = new EditText(app);
        bilPengaman = new EditText(app);
        kondisiSegel = new RadioGroup(app);
        sesuai = new RadioButton(app);
        // Gives the option an id; with none, check(sesuai.getId()) would pass View.NO_ID and clear
        // the selection instead of choosing it.
        sesuai.setId(android.R.id.button1);
        kondisiSegel.addView(sesuai);
    }

    @Test
    public void processTypeDependsOnDocumentCodeAndGate() {
        // The same code maps to a different process type per gate: 16 gives 2 at gate-in but 4 at
        // pembongkaran, and 27 gives 4 and 6.
        assertEquals(2, Utils.getGateProsesType(16, "gate-in"));
        assertEquals(4, Utils.getGateProsesType(27, "gate-in"));
        assertEquals(0, Utils.getGateProsesType(30, "gate-in"));
        assertEquals(0, Utils.getGateProsesType(20, "gate-out"));
        assertEquals(2, Utils.getGateProsesType(41, "gate-out"));
        assertEquals(4, Utils.getGateProsesType(16, "pembongkaran"));
        assertEquals(6, Utils.getGateProsesType(27, "pembongkaran"));
        assertEquals(0, Utils.getGateProsesType(331, "stuffing"));
        assertEquals(0, Utils.getGateProsesType(28, "area-transit"));
        // a code the gate does not take
        assertEquals(-1, Utils.getGateProsesType(25, "gate-in"));
        assertEquals(-1, Utils.getGateProsesType(30, "gate-out"));
        assertEquals(-1, Utils.getGateProsesType(16, "area-transit"));
    }

    @Test
    public void stuffingBongkarAndTransitNeedOnlyTheSealCondition() {
        // The form is rebuilt for each gate, so the choice made for one gate does not carry over
        // to the next.
        for (String gate : new String[] {"stuffing", "pembongkaran", "area-transit"}) {
            emptyForm();
            assertFalse(filled(gate, "27"));
            // A failed check marks the seal group with a background.
            assertNotNull(kondisiSegel.getBackground());
            kondisiSegel.check(sesuai.getId());
            assertTrue(filled(gate, "27"));
        }
    }

    @Test
    public void gateInFieldsFollowTheDocumentCode() {
        emptyForm();
        // Code 30 at gate-in needs no field, 16 does, and an unknown or blank code never passes.
        assertTrue(filled("gate-in", "30"));
        assertFalse(filled("gate-in", "16"));
        assertFalse(filled("gate-in", "999"));
        assertFalse(filled("gate-in", ""));

        noPol.setText("B 1234 CD");
        // Code 522 needs the seal number as well as the plate; the missing field gets the hint
        // checked next.
        assertFalse(filled("gate-in", "522"));
        assertEquals("Perlu diisi", noSegel.getHint().toString());
        noSegel.setText("S-77");
        assertTrue(filled("gate-in", "522"));

        kondisiSegel.check(sesuai.getId());
        // With plate, seal number and seal condition all set, code 16 passes.
        assertTrue(filled("gate-in", "16"));
    }

    @Test
    public void gateOutFieldsFollowTheDocumentCode() {
        emptyForm();
        // Code 511 passes with all fields blank; code 20 fails until the plate is set and marks
        // the plate field.
        assertTrue(filled("gate-out", "511"));
        assertFalse(filled("gate-out", "20"));
        assertEquals("Perlu diisi", noPol.getHint().toString());
        assertFalse(filled("gate-out", "999"));

        noPol.setText("B 1234 CD");
        assertTrue(filled("gate-out", "20"));
        // Code 531 needs the guard count on top of the plate.
        assertFalse(filled("gate-out", "531"));
        bilPengaman.setText("2");
        assertTrue(filled("gate-out", "531"));
        assertFalse(filled("gate-out", "16"));

        kondisiSegel.check(sesuai.getId());
        // Once a seal condition is chosen, 41 passes, but 27 and 16 also need the seal number.
        assertTrue(filled("gate-out", "41"));
        assertFalse(filled("gate-out", "27"));
        noSegel.setText("S-77");
        assertTrue(filled("gate-out", "27"));
        assertTrue(filled("gate-out", "16"));
    }

    @Test
    public void tokenExpiresAfterTheWholeMinutesPassed() {
        Date issued = new Date(1_000_000L);
        // Worked case: 5 min 59 s counts as 5 whole minutes, which is not past a limit of 5. At 6
        // minutes the token has expired.
        assertFalse(Utils.isTokenExpired(issued, new Date(issued.getTime() + 5 * 60_000L + 59_000L), 5));
        assertTrue(Utils.isTokenExpired(issued, new Date(issued.getTime() + 6 * 60_000L), 5));
    }

    @Test
    public void aGateTimeAtNoonKeepsItsHour() {
        // The hour stays 12 after the round trip, and the output ends with a space.
        assertEquals("10-03-2024 / 12:30:00 ",
                Utils.parseDateTimeToStringSlashed(Utils.parseStringToDateTimeSlashed("2024-03-10T12:30:00.000")));
    }
}
