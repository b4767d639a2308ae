package id.go.briratra.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.VerifikasiAkunPJ;
import id.go.briratra.customer.utils.SessionManager;

import org.junit.Test;

public class ShellTest extends AppTestBase {

    @Test
    public void startFetchesTheAccessToken() {
        openApp();
        assertTrue(prefs().getString("accToken", null).startsWith("tok-"));
    }

    @Test
    public void loginStoresTheSessionAndAWrongPinShowsTheServersMessage() {
        openApp();
        VerifikasiAkunPJ login = start(VerifikasiAkunPJ.class);
        ((android.widget.EditText) login.findViewById(R.id.et_user_portal)).setText("budi.pj");
        ((android.widget.EditText) login.findViewById(R.id.et_pin)).setText("000000");
        login.findViewById(R.id.btn_verifikasi).performClick();
        waitFor(() -> "User portal atau PIN salah".equals(lastToast()));
        assertFalse(new SessionManager(app).isLoggedIn());

        ((android.widget.EditText) login.findViewById(R.id.et_pin)).setText("123456");
        login.findViewById(R.id.btn_verifikasi).performClick();
        waitFor(() -> new SessionManager(app).isLoggedIn());
        assertEquals("012345678901000", prefs().getString("npwp", null));
        Intent next = nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
