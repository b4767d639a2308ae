/*
 * Shows a fixed about page under its own title, and replaces the default exit animation with the
 * app's return animation when Back closes it.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.go.briratra.customer.R;

/**
 * About the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about_title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }
}
