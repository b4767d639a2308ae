/*
 * One test drives CDMenuUtamaActivity's language toggles and its three entries, reading each
 * launched intent with nextStarted. After tapping English, the arrival label uses the English
 * string and the arrival intent carries flag "masuk" and bahasa true. After switching back to
 * Indonesian, the history intent carries bahasa false, so the language tap has to come before the
 * entry tap.
 */
package id.go.briratra.customer.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.CDHistoryActivity;
import id.go.briratra.customer.activity.CDKeberangkatanChecklistActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CDTabLayoutActivity;

import org.junit.Test;

public class CDMenuTest extends CDTestBase {

    @Test
    public void theMenuPassesTheChosenLanguageToArrivalDepartureAndHistory() {
        CDMenuUtamaActivity menu = start(CDMenuUtamaActivity.class);
        // Clicking through the decor view finds the id anywhere in the window.
        click(menu.getWindow().getDecorView(), R.id.tv_english);
        assertEquals(app.getString(R.string.eng_masuk_indonesia), text(menu, R.id.masuk_indonesia));

        click(menu.getWindow().getDecorView(), R.id.ll_masuk);
        Intent masuk = nextStarted(menu);
        assertEquals(CDTabLayoutActivity.class.getName(), masuk.getComponent().getClassName());
        // The "masuk" flag makes the shared form an arrival.
        assertEquals("masuk", masuk.getStringExtra("flag"));
        assertTrue(masuk.getBooleanExtra("bahasa", false));

        click(menu.getWindow().getDecorView(), R.id.ll_keluar);
        // For departure only the target class is checked.
        assertEquals(CDKeberangkatanChecklistActivity.class.getName(), nextStarted(menu).getComponent().getClassName());

        click(menu.getWindow().getDecorView(), R.id.tv_indonesia);
        click(menu.getWindow().getDecorView(), R.id.tv_history);
        Intent history = nextStarted(menu);
        assertEquals(CDHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The default here is true, so a false result shows the extra was set to false.
        assertTrue(!history.getBooleanExtra("bahasa", true));
    }
}
