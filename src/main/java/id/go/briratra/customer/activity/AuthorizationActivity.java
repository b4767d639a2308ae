/*
 * Sends the stored access token to the declaration server and turns the JSON answer into an
 * activity result. While it waits, a progress bar shows. A failure swaps the bar for a message and
 * a retry button, which repeats the same request. The address and header value are read once in
 * onCreate and reused by every attempt.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets a customs-declaration token from the server for the app's access token. On success it
 * returns RESULT_OK with the token as "result" and the time it was issued as "clock" (ms); the
 * callers count their 5-minute session from that clock. Backing out returns RESULT_CANCELED.
 */
public class AuthorizationActivity extends AppCompatActivity {

    ProgressBar pbOtorisasi;
    TextView tvOtorisasi;
    Button btnUlang;
    String url, valueHeaderCd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        setTitle(R.string.otorisasi);
        pbOtorisasi = findViewById(R.id.pb_otorisasi);
        tvOtorisasi = findViewById(R.id.tv_otorisasi);
        btnUlang = findViewById(R.id.btn_ulang);
        try {
            // The address is the configured head plus the auth path from resources. The header
            // value is read alongside it so each retry sends the same pair. An exception here is
            // only logged.
            url = MbcModelImage.getImageUrl("cd_url_head") + getString(R.string.cd_url_auth);
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
        }
        btnUlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestToken();
            }
        });
        // The first attempt starts at once; later attempts come only from the retry button.
        requestToken();
    }

    private void requestToken() {
        pbOtorisasi.setVisibility(View.VISIBLE);
        btnUlang.setVisibility(View.GONE);
        tvOtorisasi.setText(R.string.otorisasi_proses);
        // The token is read when each attempt starts, so a retry uses whatever is stored at that
        // moment.
        final String src = new SessionManager(this).src;
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // optString gives "" when "status" is missing, so a missing status counts as a
                    // refusal instead of throwing.
                    if (jObj.optString("status").equals("true")) {
                        Intent result = new Intent();
                        result.putExtra("result", jObj.getString("token"));
                        // The issue time is the device clock when the answer arrives, in
                        // milliseconds since the epoch.
                        result.putExtra("clock", new Date().getTime());
                        setResult(RESULT_OK, result);
                        finish();
                    } else {
                        // Uses the server's message when present, otherwise the generic
                        // authorization text.
                        failed(jObj.optString("message", getString(R.string.alert_authorization)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON, or a true status without "token", ends here with
                    // the retry offer.
                    failed(getString(R.string.transfer_data_failed));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error is reported the same way, whether a timeout or an HTTP error
                // status.
                failed(getString(R.string.no_internet));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // A missing access token is sent as an empty src value.
                params.put("src", src == null ? "" : src);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(getString(R.string.key_header_cd), valueHeaderCd);
                return headers;
            }
        };
        // A single 10-second try with no automatic retries, so the user decides when to ask again.
        // Caching is off so every attempt reaches the server.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        strReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /** Shows why no token came and offers to ask again; Back leaves with RESULT_CANCELED. */
    private void failed(String message) {
        pbOtorisasi.setVisibility(View.GONE);
        tvOtorisasi.setText(message);
        btnUlang.setVisibility(View.VISIBLE);
    }
}
