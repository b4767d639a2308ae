package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingStatusPabeanAdapter;
import id.go.briratra.customer.model.TpbTracking;

/**
 * Shows one TPB document passed under "EXTRA_OBJ" (a TpbTracking) with the timeline of its
 * responses.
 */
public class TrackingDetailTpbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dokumen_activity_detail);
        setTitle(R.string.tracking_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TpbTracking tracking = (TpbTracking) getIntent().getSerializableExtra("EXTRA_OBJ");
        ((TextView) findViewById(R.id.tv_aju)).setText(tracking.getCar());
        ((TextView) findViewById(R.id.tv_keterangan)).setText("Dokumen BC " + tracking.getKdDok());
        ((TextView) findViewById(R.id.tv_perusahaan)).setText(tracking.getNmPengusaha());
        ((TextView) findViewById(R.id.tv_status)).setText("Status : " + tracking.getStatus());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TrackingStatusPabeanAdapter(tracking.getDetil()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
