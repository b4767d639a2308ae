package id.go.briratra.customer.activity;

import id.go.briratra.customer.model.TpbTracking;

/**
 * Shows one TPB document passed under "EXTRA_OBJ" (a TpbTracking) with the timeline of its
 * responses, on the customs document detail screen.
 */
public class TrackingDetailTpbActivity extends TrackingDetailPabeanActivity {

    @Override
    protected void showDocument() {
        TpbTracking tracking = (TpbTracking) getIntent().getSerializableExtra("EXTRA_OBJ");
        show(tracking.getCar(), "Dokumen BC " + tracking.getKdDok(), tracking.getNmPengusaha(), tracking.getStatus(),
                tracking.getDetil());
    }
}
