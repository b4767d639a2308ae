/*
 * Shows one Tracking object, passed in the "EXTRA_OBJ" intent extra: five header text fields and
 * three lists (tracking status, billing status, lartas entries), each in its own RecyclerView. The
 * status list is always shown. An empty billing list turns the billing label into a no-billing
 * message and hides its card, and an empty lartas list hides both its label and its card. Back and
 * the toolbar up arrow both finish with the same exit animation.
 */
package id.go.briratra.customer.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BillingStatusAdapter;
import id.go.briratra.customer.adapter.TrackingLartasAdapter;
import id.go.briratra.customer.adapter.TrackingStatusAdapter;
import id.go.briratra.customer.model.BillingStatus;
import id.go.briratra.customer.model.Tracking;
import id.go.briratra.customer.model.TrackingLartas;
import id.go.briratra.customer.model.TrackingStatus;

import java.util.List;

public class TrackingDetailActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    RecyclerView recyclerViewLartas;
    TextView penerima, pengirim, pemberitahu, noResi, tglResi, tvBilling, tvLartas;
    CardView cardBilling, cardStatus, cardLartas;
    View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barkir_activity_detail);
        initToolbar(getString(R.string.tracking_detail));

        // The rest of onCreate dereferences this object and its three lists, so the activity needs
        // the extra and non-null lists.
        Tracking tracking = (Tracking) getIntent().getSerializableExtra("EXTRA_OBJ");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Each of the three lists needs its own layout manager before its adapter can be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView2 = (RecyclerView) findViewById(R.id.recycler_view2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));

        recyclerViewLartas = (RecyclerView) findViewById(R.id.recycler_viewlartas);
        recyclerViewLartas.setLayoutManager(new LinearLayoutManager(this));

        penerima = (TextView) findViewById(R.id.tv_penerima);
        pengirim = (TextView) findViewById(R.id.tv_pengirim);
        pemberitahu = (TextView) findViewById(R.id.tv_pemberitahu);
        noResi = (TextView) findViewById(R.id.tv_no_resi);
        tglResi = (TextView) findViewById(R.id.tv_tgl_resi);
        tvLartas = (TextView) findViewById(R.id.tv_lartas);
        tvBilling = (TextView) findViewById(R.id.tv_billing);
        cardBilling = (CardView) findViewById(R.id.card_billing);
        cardLartas = (CardView) findViewById(R.id.card_lartas);
        cardStatus = (CardView) findViewById(R.id.card_status);

        penerima.setText(tracking.getPenerima());
        pengirim.setText(tracking.getPengirim());
        pemberitahu.setText(tracking.getPemberitahu());
        noResi.setText(tracking.getNoResi());
        tglResi.setText(tracking.getTglResi());

        // The status list has no empty check and is always given an adapter.
        displayListTrackingStatus(tracking.getTrackingStatusList());

        // Only a non-empty billing list gets an adapter; otherwise the label itself carries the
        // message.
        if (tracking.getBillingStatusList().size() > 0) {
            displayListBillingStatus(tracking.getBillingStatusList());
        } else {

            // This is the system default typeface in normal style, not a font loaded from
            // resources.
            Typeface fontPoppins = Typeface.defaultFromStyle(Typeface.NORMAL);
            tvBilling.setText(getResources().getString(R.string.nobilling));
            tvBilling.setTextColor(Color.parseColor("#b8636c"));
            tvBilling.setTypeface(fontPoppins);
            // The card is hidden while tvBilling stays visible, so the message shows in its place.
            cardBilling.setVisibility(View.GONE);
        }

        if (tracking.getTrackingLartasList().size() > 0) {
            displayListHsLartas(tracking.getTrackingLartasList());
        } else {

            // With no lartas entries the whole section goes, label included, unlike the billing
            // case.
            tvLartas.setVisibility(View.GONE);
            cardLartas.setVisibility(View.GONE);

        }
    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title text appearance is set from the poppins font resource.
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow is enabled here and handled in onOptionsItemSelected.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }

    private void displayListTrackingStatus(final List<TrackingStatus> status) {
        TrackingStatusAdapter adapter = new TrackingStatusAdapter(status);
        recyclerView.setAdapter(adapter);
    }

    private void displayListBillingStatus(final List<BillingStatus> status) {
        BillingStatusAdapter adapter = new BillingStatusAdapter(status);
        recyclerView2.setAdapter(adapter);
    }

    private void displayListHsLartas(final List<TrackingLartas> status) {
        TrackingLartasAdapter adapter = new TrackingLartasAdapter(status);
        recyclerViewLartas.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after finishing so the return plays the closing animation instead of the
        // default.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow takes the same path as the back key, so both play the same exit animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
