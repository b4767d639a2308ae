/*
 * Shows the title and text of one logged-in service, chosen by the intent's "menu" number from two
 * parallel string arrays, and offers the way on to the login screen.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.go.briratra.customer.R;

/**
 * What a service for logged-in users offers (extra "menu": 1 TPB, 2 Pabean, 3 Cukai, 4 Manifes),
 * with the way on to the login.
 */
public class OnboardPabeanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard_pabean);
        int menu = getIntent().getIntExtra("menu", 0);
        String[] titles = getResources().getStringArray(R.array.onboard_judul);
        String[] texts = getResources().getStringArray(R.array.onboard_keterangan);
        // Menu 1 maps to index 0. Any value outside 1..titles.length, including the default 0 when
        // the extra is absent, falls back to index 0; for example menu 3 gives index 2.
        int index = menu >= 1 && menu <= titles.length ? menu - 1 : 0;
        setTitle(titles[index]);
        ((TextView) findViewById(R.id.tv_judul)).setText(titles[index]);
        ((TextView) findViewById(R.id.tv_keterangan)).setText(texts[index]);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OnboardPabeanActivity.this, VerifikasiAkunPJ.class));
                // Finishing here takes this screen off the back stack, so Back from the login does
                // not return to it.
                finish();
            }
        });
    }
}
