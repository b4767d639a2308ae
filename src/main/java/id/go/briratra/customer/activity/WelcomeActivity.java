/*
 * Offers two ways on, to the login or straight to the main screen. Either button first records
 * that the first launch is over, then starts the next activity and finishes this one.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.go.briratra.customer.R;
import id.go.briratra.customer.utils.SessionManager;

/**
 * The landing page of a user who is not logged in: on to the login, or on to the app.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        final SessionManager session = new SessionManager(getApplicationContext());
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the next screen starts, on both paths, so the flag is cleared
                // whichever way the user goes.
                session.setFirstTimeLaunch(false);
                startActivity(new Intent(WelcomeActivity.this, VerifikasiAkunPJ.class));
                finish();
            }
        });
        findViewById(R.id.btn_lanjut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.setFirstTimeLaunch(false);
                // Finishing after the start keeps this screen off the back stack, so Back from the
                // main screen does not return here.
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
