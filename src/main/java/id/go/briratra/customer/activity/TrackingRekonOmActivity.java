/*
 * A search screen that sends the three form fields to a reconciliation-status service and shows
 * either the returned status or the service's error message. A search-button tap hides the
 * previous result, checks connectivity and then runs getTracking through formValidation.
 * getTracking sends a GET request whose query string is built in its overridden getUrl, with an
 * API-key header read from resources. The base url from onCreate and the last built address in
 * convertedUrl are kept on the activity between searches. An HTTP failure, timeout or unreadable
 * reply in getTracking closes the screen instead of showing the failed box.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingRekonOmActivity extends AppCompatActivity {
    /**
     * Wrapper around the loader, failed and success boxes. It is hidden whenever a search starts
     * and shown only once a reply has been parsed.
     */
    private LinearLayout content;
    private ConnectionDetector cd;
    private LinearLayout loaderBox;
    private LinearLayout failedBox;
    private LinearLayout successBox;
    private String url;
    /**
     * Full address with query string that the last getUrl call built; null until the first search.
     */
    private String convertedUrl;
    private String src;
    private TextView tvError;

    Button searchButton;
    TextView tvStatus;
    TextView tvKetDok;
    EditText etNoAju;
    EditText etNoDaftar;
    EditText etTglDaftar;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracking_rekon_om);
        initToolbar(getResources().getString(R.string.tracking_rekon_om_title));
        // Base address for both request methods, before any query string is added; it is joined
        // from two string resources.
        url = getString(R.string.url_tracking_status_rekon_om) + getString(R.string.endpoint_rekon_om);
        content = (LinearLayout) findViewById(R.id.content);
        tvError = (TextView) findViewById(R.id.error_message);
        loaderBox = (LinearLayout) findViewById(R.id.loader_box);
        failedBox = (LinearLayout) findViewById(R.id.failed_box);
        successBox = (LinearLayout) findViewById(R.id.success_box);

        etNoAju = (EditText) findViewById(R.id.et_no_aju);
        etNoDaftar = (EditText) findViewById(R.id.et_no_daftar);
        etTglDaftar = (EditText) findViewById(R.id.et_tgl_daftar);

        tvKetDok = (TextView) findViewById(R.id.tv_ket_dok);
        tvStatus = (TextView) findViewById(R.id.tv_status);

        content.setVisibility(View.GONE);
        cd = new ConnectionDetector(getApplicationContext());
        searchButton = (Button) findViewById(R.id.btn_cari);
        SharedPreferences denying;
        // Token read from the private "CeisaPegawaiPref" store under "accToken"; src is null if
        // the key is absent.
        denying = getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        src = denying.getString("accToken", null);
        searchBtnClickListener();

    }

    private void searchBtnClickListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the last result so it is not on show while the new search is in flight.
                content.setVisibility(View.GONE);
                checkConnection();
            }
        });
    }

    private void checkConnection() {
        content.setVisibility(View.GONE);
        try {
            // When offline, nothing is sent. The indefinite snackbar's recheck action re-runs this
            // whole check, so a search goes ahead only once a connection is reported.
            if (cd.isConnectingToInternet()) {
                Log.i("Internet Connected", "Yes");
                // Marks any cached response under the base url as fully expired. The search's own
                // entry, keyed by its full address, is expired in getTracking.
                AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
                formValidation();
            } else {
                Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkConnection();
                    }
                }).show();
            }
        } catch (Exception e) {
            // Any exception here is only printed, so the user sees no message and no request is
            // sent.
            e.printStackTrace();
        }
    }

    public void formValidation() {
        // No field is checked, so empty inputs are sent as empty query values.
        getTracking();
    }

    private void requestData() {
        // Builds a lookup like getTracking's, but the field text is appended as typed, without
        // Uri.encode, and kodeKantor is sent as "-" rather than empty.
        StringRequest strReq = new StringRequest(Request.Method.GET, url + "?car=" + etNoAju.getText() + "&kodeKantor=-&noDaftar=" + etNoDaftar.getText() + "&tglDaftar=" + etTglDaftar.getText(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("RESPONSE", response);
                try {
                    JSONObject resultObject = new JSONObject(response);
                    String success = resultObject.getString("status");
                    // The status is compared as text; org.json's getString turns a JSON boolean
                    // true into "true", so both forms match.
                    if (success.equals("true")) {
                        // Labels the result with the non-empty etNoAju value, or failing that
                        // etNoDaftar. If both are empty, tvKetDok keeps its previous text.
                        if (!etNoAju.getText().toString().equals(""))
                            tvKetDok.setText(etNoAju.getText().toString());
                        else if (!etNoDaftar.getText().toString().equals(""))
                            tvKetDok.setText(etNoDaftar.getText().toString());

                        tvStatus.setText(resultObject.getString("statusRekon"));
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.GONE);
                        successBox.setVisibility(View.VISIBLE);

                    } else {
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.VISIBLE);
                        successBox.setVisibility(View.GONE);
                        tvError.setText(resultObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    loaderBox.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                // The recheck action goes through checkConnection, which sends getTracking's
                // request, not this one.
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkConnection();
                    }
                }).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("briratra-api-key", getResources().getString(R.string.apikey_rekon_om));
                return headers;
            }
        };
        // With Volley's DefaultRetryPolicy, each retry adds timeout × multiplier to the timeout.
        // Here that gives one retry: 50000 ms, then 100000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    private void getTracking() {
        // The dialog stays up for the whole request and is dismissed at the start of each
        // listener.
        final ProgressDialog pDialog = Utils.showDialog(this,"Loading...");
        pDialog.show();
        // The address passed here is whatever the previous getUrl call stored (null on the first
        // search). Volley reads the request's address through the getUrl override below.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, this.convertedUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject resultObject) {
                        pDialog.dismiss();
                        Log.i("RESPONSE", resultObject.toString());
                        try {
                            // A reply without "status" throws here and ends in the catch block,
                            // which closes the screen.
                            String success = resultObject.getString("status");
                            if (success.equals("true")) {
                                if (!etNoAju.getText().toString().equals(""))
                                    tvKetDok.setText(etNoAju.getText().toString());
                                else if (!etNoDaftar.getText().toString().equals(""))
                                    tvKetDok.setText(etNoDaftar.getText().toString());
                                tvStatus.setText(resultObject.getString("statusRekon"));
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.GONE);
                                successBox.setVisibility(View.VISIBLE);
                            } else {
                                // An unsuccessful status shows the failed box with the server's
                                // "message"; if that key is missing, the catch closes the screen.
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.VISIBLE);
                                successBox.setVisibility(View.GONE);
                                tvError.setText(resultObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            // Any JSONException, including a missing "statusRekon", shows a toast
                            // and finishes the activity.
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, such as a timeout, a lost connection or an HTTP error status,
                // shows the no-internet toast and closes the screen.
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                finish();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // getUrl reads this map to build the query string. HashMap gives no fixed order,
                // so the order of the four pairs in the address may differ from the order of the
                // puts.
                HashMap<String, String> newParams = new HashMap<String, String>();
                newParams.put("car", etNoAju.getText().toString());
                // An empty value produces "kodeKantor=" with nothing after the equals sign.
                newParams.put("kodeKantor", "");
                newParams.put("noDaftar", etNoDaftar.getText().toString());
                newParams.put("tglDaftar", etTglDaftar.getText().toString());
                return newParams;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("briratra-api-key", getResources().getString(R.string.apikey_rekon_om));
                return headers;
            }

            // GET request: the params are appended to the URL as a query string
            @Override
            public String getUrl() {
                // Each call builds the address afresh from a new getParams map. Values are
                // URL-encoded, while keys go in exactly as given, so they must already be URL-safe.
                StringBuilder baseUrl = new StringBuilder(url);
                // Counter that gives the first pair "?" and every later pair "&". The base url
                // must not already carry a query string.
                int i =1;
                for(Iterator<Map.Entry<String, String>> it = getParams().entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> item = it.next();
                    if(i == 1){
                        // For example, an etNoAju value of "A B" is appended as "?car=A%20B" when
                        // that pair comes first.
                        baseUrl.append("?"+item.getKey()+"="+Uri.encode(item.getValue()));
                    }else{
                        baseUrl.append("&"+item.getKey()+"="+Uri.encode(item.getValue()));
                    }
                    // This only empties the local map from this call's getParams, so later calls
                    // still see all four pairs.
                    it.remove();
                    i++;
                }

                // Kept on the activity so that the next getTracking passes it to the request
                // constructor.
                convertedUrl = baseUrl.toString();
                Log.e("convertedUrl", convertedUrl);
                return convertedUrl;
            }
        };
        int socketTimeout = 50000;
        // Same policy as requestData: one retry, with attempts of 50000 ms and then 100000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        req.setRetryPolicy(policy);

        // This request goes to the shared AppController queue. Any cached response under its full
        // address is marked as fully expired first.
        AppController.getInstance().getRequestQueue().getCache().invalidate(req.getCacheKey(), true);
        AppController.getInstance().addToRequestQueue(req, "tag_json_obj");
    }

    private void initToolbar(String toolbarTitle) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up button and title are set only when it
        // does not.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(toolbarTitle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_help, menu);
        // Returning true makes the inflated help item show in the toolbar.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super finishes the activity, so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed so that it uses the same exit
            // animation.
            onBackPressed();
            return true;
        } else if (id == R.id.action_main_help) {
            // The help screen opens on top of this one with its own forward animation.
            Intent intent = new Intent(getApplication(),BantuanActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return true;
        }
        // Any other item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
