/*
 * Starts the zxing QR scanner on first creation, accepts only a 26-digit number, and posts it with
 * the stored npwp and token to the TPB tracking service. TrackingTpbActivity.parseTrackings turns
 * the reply into a list whose rows open TrackingDetailTpbActivity. Four boxes carry the state:
 * content is hidden while the loader shows, then the success or failed box is picked from the
 * reply's "success" field. No connection or a failed transfer leaves a Snackbar whose action runs
 * the whole check again.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingTpbAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.TpbTracking;
import id.go.briratra.customer.utils.ConnectionDetector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans the QR code of a TPB document (its 26-digit aju number) with the zxing camera screen, then
 * looks the document up as the TPB search does and lists it; a row opens its detail.
 */
public class TrackingTpbScanActivity extends AppCompatActivity {

    /**
     * Containers toggled to show loading, a failure message or the result list.
     */
    private LinearLayout content, loaderBox, failedBox, successBox;
    private TextView tvError;
    private RecyclerView recyclerView;
    /**
     * url is set once in onCreate, src and npwp come from SharedPreferences, and car holds the
     * scanned number that getParams reads when the request is sent.
     */
    private String url, src, npwp, car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpb_scan_activity);
        setTitle(R.string.tracking_tpb_scan_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // The service address is a stored base address from MbcModelImage followed by the path
            // resource; any exception is only printed.
            url = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_trackingtpb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mode 0 is private mode. Either value is null when its key was never stored.
        SharedPreferences credential = getSharedPreferences("CeisaPegawaiPref", 0);
        npwp = credential.getString("npwp", null);
        src = credential.getString("accToken", null);

        content = findViewById(R.id.content);
        loaderBox = findViewById(R.id.loader_box);
        failedBox = findViewById(R.id.failed_box);
        successBox = findViewById(R.id.success_box);
        tvError = findViewById(R.id.error_message);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only on first creation, so an activity recreated after a configuration change does not
        // open the camera a second time.
        if (savedInstanceState == null) {
            new IntentIntegrator(this)
                    .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                    .setPrompt(getString(R.string.tracking_tpb_scan_title))
                    .setBeepEnabled(false)
                    .initiateScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's; those
        // results go to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        car = result.getContents();
        if (car == null) {
            // scan cancelled
            finish();
        } else if (!car.trim().matches("\\d{26}")) {
            // Surrounding spaces are allowed but exactly 26 digits must remain after trim: 26
            // digits with a trailing space pass, 25 digits or a letter do not. A rejected code
            // closes the screen after the toast.
            Toast.makeText(this, R.string.tracking_qr_tidak_dikenal, Toast.LENGTH_LONG).show();
            finish();
        } else {
            // The trimmed value is the one getParams sends and cuts the year from.
            car = car.trim();
            checkConnection();
        }
    }

    /**
     * Hides the content, then either shows the loader and sends, or shows a Snackbar that stays
     * until tapped and calls this method again.
     */
    private void checkConnection() {
        content.setVisibility(View.GONE);
        if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            loaderBox.setVisibility(View.VISIBLE);
            requestData();
        } else {
            Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.recheck, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkConnection();
                        }
                    }).show();
        }
    }

    private void requestData() {
        // Volley delivers this on the main thread, so views can be changed directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loaderBox.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // "success" is compared as text; any other value, such as "false", shows the
                    // server's "message" in the failed box and hides the list.
                    if (jObj.getString("success").equals("true")) {
                        displayListTracking(TrackingTpbActivity.parseTrackings(jObj));
                        failedBox.setVisibility(View.GONE);
                        successBox.setVisibility(View.VISIBLE);
                    } else {
                        failedBox.setVisibility(View.VISIBLE);
                        successBox.setVisibility(View.GONE);
                        tvError.setText(jObj.getString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks "success" or "message", ends here with a
                    // toast; the loader is already hidden and content shown, but neither box is
                    // toggled.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transfer failure the loader hides while content stays hidden; the Snackbar
                // action starts again from checkConnection.
                loaderBox.setVisibility(View.GONE);
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkConnection();
                            }
                        }).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // the aju number carries its date (yyyyMMdd) at positions 12-19
                Map<String, String> params = new HashMap<>();
                // cari names the search field and param carries the scanned number as the search
                // value.
                params.put("cari", "No.Aju");
                params.put("param", car);
                params.put("src", src);
                // Takes the four year digits of that date; end index 16 is exclusive, so
                // characters 12 to 15 are sent, for example "2020". The 26-digit check in
                // onActivityResult guarantees the range exists.
                params.put("tahun", car.substring(12, 16));
                params.put("npwp", npwp);
                params.put("content", "trackingTpb");
                return params;
            }
        };
        // 5000 ms first timeout and one retry; with multiplier 1.0 the retry's timeout is 5000 +
        // 5000 × 1.0 = 10000 ms, so at most two attempts are made.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        // The tag is what lets the shared queue cancel this request by tag.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    private void displayListTracking(List<TpbTracking> trackings) {
        // A new adapter is built for each reply, replacing whatever list was shown before.
        TrackingTpbAdapter adapter = new TrackingTpbAdapter(trackings);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrackingTpbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TpbTracking obj, int position) {
                Intent intent = new Intent(TrackingTpbScanActivity.this, TrackingDetailTpbActivity.class);
                // The detail screen reads this back with getSerializableExtra under the same key
                // and casts it to TpbTracking.
                intent.putExtra("EXTRA_OBJ", obj);
                startActivity(intent);
                // Forward slide; the detail screen's onBackPressed plays the reverse pair.
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });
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
