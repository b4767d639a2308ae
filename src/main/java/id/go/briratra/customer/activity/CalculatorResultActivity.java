/*
 * Displays a precomputed calculation result that another screen passes in the launching intent as
 * a serialized object under the key "result", filling seven text views from it. The toolbar's up
 * arrow and the system back action both close the screen with the same custom transition.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.CalculatorResult;

public class CalculatorResultActivity extends AppCompatActivity {
    /**
     * These seven views are looked up once in onCreate and are written only when the intent
     * carries extras.
     */
    private TextView txtBm,txtPpn,txtPph,txtPpnbm,txtTotal,txtLartas,txtKet;
    CalculatorResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitung_activity_result);
        initToolbar(getResources().getString(R.string.calculator));
        txtBm = (TextView) findViewById(R.id.hasil_bm);
        txtPpn = (TextView) findViewById(R.id.hasil_ppn);
        txtPph = (TextView) findViewById(R.id.hasil_pph);
        txtPpnbm = (TextView) findViewById(R.id.hasil_ppnbm);
        txtTotal = (TextView) findViewById(R.id.hasil_total);
        txtLartas = (TextView) findViewById(R.id.hasil_lartas);
        txtKet = (TextView) findViewById(R.id.hasil_ket);

        // When the intent has no extras, this empty instance stays in place and the views keep
        // whatever text the layout gives them.
        result = new CalculatorResult();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The sender must store the object under exactly this key, and the cast requires it to
            // be a CalculatorResult.
            result = (CalculatorResult) extras.getSerializable("result");
            Log.d("bm",""+result.getBm());
            txtBm.setText(result.getBm());
            txtPpn.setText(result.getPpn());
            txtPph.setText(result.getPph());
            txtPpnbm.setText(result.getPpnbm());
            txtTotal.setText(result.getTotalBayar());
            txtLartas.setText(result.getUrLartas());
            txtKet.setText(result.getUrKeterangan());
        }

    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed so that it applies to the finish which
        // that call starts.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so both ways out share one transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
