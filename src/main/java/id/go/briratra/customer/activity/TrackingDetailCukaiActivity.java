/*
 * Fills a read-only detail screen from the CkStatus object the caller put in the intent, then
 * lists its steps through TrackingStatusCukaiAdapter. Back, from the key or from the up arrow,
 * closes the screen with the reverse slide animation.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingStatusCukaiAdapter;
import id.go.briratra.customer.model.CkStatus;

/**
 * Shows one excise process passed under "EXTRA_OBJ" (a CkStatus): its header and the timeline of
 * its steps.
 */
public class TrackingDetailCukaiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cukai_activity_detail);
        setTitle(R.string.tracking_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is a precondition: the lines below call getters on ckStatus directly, so an
        // intent without EXTRA_OBJ stops here with a null reference.
        CkStatus ckStatus = (CkStatus) getIntent().getSerializableExtra("EXTRA_OBJ");
        ((TextView) findViewById(R.id.tv_id_proses)).setText(String.valueOf(ckStatus.getIdProses()));
        ((TextView) findViewById(R.id.tv_dokumen)).setText(ckStatus.getDokumen() + "\n" + ckStatus.getNoDok() + " / " + ckStatus.getTglDok());
        ((TextView) findViewById(R.id.tv_kantor)).setText(ckStatus.getKodeKantor() + " - " + ckStatus.getNmKantorPendek());
        ((TextView) findViewById(R.id.tv_perusahaan)).setText(ckStatus.getNmPerusahaan());
        ((TextView) findViewById(R.id.tv_pemrakarsa)).setText(ckStatus.getNamaPemrakarsa());
        ((TextView) findViewById(R.id.tv_aktivitas)).setText(ckStatus.getAktivitas() + " (" + ckStatus.getWaktuMulai() + ")");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes its rows from the list getDetil returns.
        recyclerView.setAdapter(new TrackingStatusCukaiAdapter(ckStatus.getDetil()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so this animation replaces the default transition of
        // the finishing screen.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; routing it through onBackPressed
        // gives both ways out the same animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
