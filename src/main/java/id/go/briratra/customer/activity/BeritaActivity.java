/*
 * Posts a news query to the configured news address and fills the list from the JSON answer. The
 * query carries the content kind, the "accToken" from the "CeisaPegawaiPref" preferences, page 0
 * and a load of 10. Each answer entry becomes a Berita shown through BeritaBaseAdapter. Any
 * failure shows a toast and leaves the list empty. The up arrow behaves like Back.
 */
package id.go.briratra.customer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BeritaBaseAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Berita;
import id.go.briratra.customer.model.MbcModelImage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news list, from the same service and answer as the home page's news teaser.
 */
public class BeritaActivity extends AppCompatActivity {

    private ListView listBerita;
    /**
     * urlBerita is resolved once in onCreate. src is the stored token, or null when none has been
     * stored.
     */
    private String urlBerita, src;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);
        setTitle(R.string.berita_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        listBerita = findViewById(R.id.list_berita);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        src = pref.getString("accToken", null);
        try {
            // The news address comes from MbcModelImage; an exception there is only logged.
            urlBerita = MbcModelImage.getImageUrl("url_post_berita");
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
        }
        loadBerita();
    }

    private void loadBerita() {
        StringRequest strReq = new StringRequest(Request.Method.POST, urlBerita, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObjectRes = new JSONObject(response);
                    // Items are shown only when "result" is "true" and "message" is exactly
                    // "Registered User". Any other pair shows the server's message in a toast. A
                    // missing key makes getString throw, which lands in the catch below.
                    if (jsonObjectRes.getString("result").equals("true")
                            && jsonObjectRes.getString("message").equals("Registered User")) {
                        JSONArray jArrDetail = jsonObjectRes.getJSONArray("detail");
                        List<Berita> beritas = new ArrayList<>();
                        // Every entry needs all four keys; one missing key throws and drops the
                        // whole list, not only that entry.
                        for (int i = 0; i < jArrDetail.length(); i++) {
                            JSONObject jsonObj = jArrDetail.getJSONObject(i);
                            Berita berita = new Berita();
                            berita.setTitle(jsonObj.getString("title"));
                            berita.setHeadLine(jsonObj.getString("headLine"));
                            berita.setWkRekam(jsonObj.getString("wkRekam"));
                            berita.setUrlFile(jsonObj.getString("urlFile"));
                            beritas.add(berita);
                        }
                        // A new adapter replaces any earlier one, and an empty "detail" array
                        // gives an empty list.
                        listBerita.setAdapter(new BeritaBaseAdapter(BeritaActivity.this, beritas));
                    } else {
                        Toast.makeText(getApplicationContext(), "message : " + jsonObjectRes.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be read as the expected JSON shows the same
                    // transfer-failure text as a network error.
                    Toast.makeText(getApplicationContext(), R.string.transfer_data_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP error statuses are not told apart from a malformed
                // answer.
                Toast.makeText(getApplicationContext(), R.string.transfer_data_failed, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", getString(R.string.param_berita_content));
                params.put("src", src);
                // Asks only for the first page of up to ten items; this screen never asks for
                // further pages.
                params.put("page", "0");
                params.put("load", "10");
                return params;
            }
        };
        // A 5-second timeout per try, with Volley's default retry count and backoff.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it gets the same exit animation as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
