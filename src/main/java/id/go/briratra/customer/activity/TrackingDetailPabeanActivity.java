/*
 * Detail screen for one customs document. onCreate sets the layout and calls showDocument, which
 * reads the intent extra and hands five values to show, which fills the header views and the
 * response timeline. A subclass overrides showDocument to map its own model onto the same five
 * values, as TrackingDetailTpbActivity does for a TpbTracking.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingStatusPabeanAdapter;
import id.go.briratra.customer.model.PabeanStatus;
import id.go.briratra.customer.model.PabeanTracking;

import java.util.List;

/**
 * Shows one PIB/PEB document passed under "EXTRA_OBJ" (a PabeanTracking) with the timeline of its
 * responses.
 */
public class TrackingDetailPabeanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dokumen_activity_detail);
        setTitle(R.string.tracking_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must follow setContentView, because show looks up its views in that layout.
        showDocument();
    }

    /** Fills the screen from the document under "EXTRA_OBJ". */
    protected void showDocument() {
        PabeanTracking tracking = (PabeanTracking) getIntent().getSerializableExtra("EXTRA_OBJ");
        // The npwp is placed in the keterangan view; the TPB subclass passes a document-type label
        // in that slot instead.
        show(tracking.getAju(), tracking.getNpwp(), tracking.getPerusahaan(), tracking.getStatus(), tracking.getDetil());
    }

    /**
     * Sets four text views and a fresh timeline adapter each time it is called.
     */
    protected void show(String aju, String keterangan, String perusahaan, String status, List<PabeanStatus> detil) {
        ((TextView) findViewById(R.id.tv_aju)).setText(aju);
        ((TextView) findViewById(R.id.tv_keterangan)).setText(keterangan);
        ((TextView) findViewById(R.id.tv_perusahaan)).setText(perusahaan);
        ((TextView) findViewById(R.id.tv_status)).setText("Status : " + status);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TrackingStatusPabeanAdapter(detil));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the opening animation used by the screens that start this one, reversing the
        // slide.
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
