package id.go.briratra.customer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.go.briratra.customer.R;

/**
 * The help page that the help menu of the search screens opens.
 */
public class BantuanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bantuan);
        setTitle(R.string.bantuan_title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }
}
