/*
 * Shows one billing record in three tabs by chaining three Volley GET requests: the detail
 * request, on a success with data, starts the levy request, and that starts the history request,
 * whose last parsed row passes all results to the tabbed pager. Each request builds its own
 * address in getUrl from a base URL field plus the idBilling query parameter taken from the
 * launching intent. The parsed detail and both lists are kept in fields until the final step
 * bundles them. An empty data array at any stage shows the no-data panel and ends the chain; a
 * parse or network failure shows a toast and closes the screen.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BillingPagerAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.BillingDetail;
import id.go.briratra.customer.model.BillingHistory;
import id.go.briratra.customer.model.BillingPungutan;
import id.go.briratra.customer.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingDetailActivity extends AppCompatActivity {
    TabLayout tab_layout;
    ViewPager pager;
    /**
     * Panel made visible whenever a stage returns an empty data array and hidden again when a
     * stage has rows.
     */
    RelativeLayout rlNoData;

    /**
     * The levy and history list fields are replaced with new ArrayLists by their response
     * listeners and read together only when the history stage finishes.
     */
    List<BillingDetail> billingDetailList;
    List<BillingPungutan> billingPungutanList;
    List<BillingHistory> billingHistoryList;

    /**
     * Built from the first element of the detail response and held until the history stage puts it
     * in the bundle.
     */
    BillingDetail billingDetail;

    /**
     * convertedUrl is overwritten by each request's getUrl with the full address it just built, so
     * it holds the most recently built address; it starts null, and each constructor below
     * receives its value at that moment while Volley sends the request to whatever getUrl returns.
     */
    String idBilling, urlDetail, urlPungutan, urlHistory, convertedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity_tab);

        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);
        pager = (ViewPager) findViewById(R.id.pager);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);

        // A missing extra becomes an empty string so the query parameter is never null; the extra
        // is read twice, once for the check and once for the value.
        idBilling = getIntent().getStringExtra("idBilling") != null ? getIntent().getStringExtra("idBilling") : "";

        // The three endpoints share the main URL and billing path and differ only in the sub-path;
        // the query string is added later by each request's getUrl.
        urlDetail = getResources().getString(R.string.url_main_perben) + getResources().getString(R.string.param_billing) + getResources().getString(R.string.sub_param_detail);
        urlPungutan = getResources().getString(R.string.url_main_perben) + getResources().getString(R.string.param_billing) + getResources().getString(R.string.sub_param_pungutan);
        urlHistory = getResources().getString(R.string.url_main_perben) + getResources().getString(R.string.param_billing) + getResources().getString(R.string.sub_param_history);

        // Starts the request chain; the tabs are only added after all three responses have arrived
        // with data.
        getDetailBilling();
    }

    /**
     * Fetches the billing detail; on success with data it fills billingDetail and then calls
     * getListPungutan, so the levy request is only sent after this one succeeds.
     */
    private void getDetailBilling(){
        // Each stage shows its own progress dialog and dismisses it in both the response and the
        // error listener.
        final ProgressDialog pDialog = Utils.showDialog(this, "Loading...");
        pDialog.show();

        // The URL argument is the field's value at this moment, null on the first call; the getUrl
        // override below supplies the address actually requested.
        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.GET,
                convertedUrl,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pDialog.dismiss();
                        try {
                            // getString throws JSONException when message is absent, which lands
                            // in the catch below; any message other than success leaves the screen
                            // unchanged with the dialog closed.
                            String respon = response.getString("message");
                            if(respon.equals("success")) {
                                JSONObject jsonObject;
                                billingDetailList = new ArrayList<>();

                                // data is read as a string and parsed again into an array; a value
                                // that is not a JSON array also throws JSONException.
                                JSONArray jsonArray = new JSONArray(response.getString("data"));

                                // An empty array shows the no-data panel and stops the chain here,
                                // so no tabs are created.
                                if (jsonArray.length() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("msg", "ada data");
                                    rlNoData.setVisibility(View.GONE);

                                    // Only the first element is read and any further elements are
                                    // ignored; optString gives an empty string for a missing key
                                    // instead of throwing.
                                    jsonObject = jsonArray.getJSONObject(0);
                                    billingDetail = new BillingDetail();
                                    billingDetail.setKantor(jsonObject.optString("kantor"));
                                    billingDetail.setKodeBilling(jsonObject.optString("kodeBilling"));
                                    billingDetail.setTanggalBilling(jsonObject.optString("tanggalBilling"));
                                    billingDetail.setTotalTagihan(jsonObject.optString("totalTagihan"));
                                    billingDetail.setTanggalExpired(jsonObject.optString("tanggalExpired"));
                                    billingDetail.setJenisDokumen(jsonObject.optString("jenisDokumen"));
                                    billingDetail.setNomorDokumen(jsonObject.optString("nomorDokumen"));
                                    billingDetail.setTanggalDokumen(jsonObject.optString("tanggalDokumen"));
                                    billingDetail.setIdWajibBayar(jsonObject.optString("idWajibBayar"));
                                    billingDetail.setNamaWajibBayar(jsonObject.optString("namaWajibBayar"));
                                    billingDetail.setNtpn(jsonObject.optString("ntpn"));
                                    billingDetail.setTanggalNtpn(jsonObject.optString("tanggalNtpn"));
                                    billingDetail.setNtb(jsonObject.optString("ntb"));
                                    billingDetail.setTanggalNtb(jsonObject.optString("tanggalNtb"));
                                    billingDetail.setTanggalBuku(jsonObject.optString("tanggalBuku"));
                                    billingDetail.setBankPembayaran(jsonObject.optString("bankPembayaran"));
                                    billingDetail.setNoStrukBayar(jsonObject.optString("noStrukBayar"));
                                    billingDetail.setTotalBayar(jsonObject.optString("totalBayar"));
                                    billingDetail.setKodeKantor(jsonObject.optString("kodeKantor"));

                                    // The next stage is started only from this branch, after
                                    // billingDetail is fully set.
                                    getListPungutan();
                                }
                            }
                        }
                        catch (JSONException e) {
                            // Reports the parse error and closes the screen; the dialog was
                            // already dismissed at the start of onResponse.
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " +  e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, including a timeout once the retries set below run
                        // out, is reported with the no-internet message and closes the screen.
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idBilling", idBilling);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp), getResources().getString(R.string.val_header_billing));
                return headers;
            }

            @Override
            public String getUrl() {
                StringBuilder convertedUrl = new StringBuilder(urlDetail);
                int i = 1;
                for (Iterator<Map.Entry<String, String>> it =
                     getParams().entrySet().iterator(); it.hasNext(); i++) {
                    Map.Entry<String, String> item = it.next();
                    if (i == 1)
                        convertedUrl.append("?" + item.getKey() + "="
                                + item.getValue());
                    else
                        convertedUrl.append("&" + item.getKey() + "="
                                + item.getValue());
                    // Removing the entry only changes the map from this call; the next getParams
                    // call builds a fresh one, so repeated getUrl calls return the same address.
                    it.remove();
                }

                // Stores the built address in the shared field, which the next stage's constructor
                // then receives.
                BillingDetailActivity.this.convertedUrl = convertedUrl.toString();
                Log.e("convertedUrl", BillingDetailActivity.this.convertedUrl);

                return BillingDetailActivity.this.convertedUrl;
            }
        };

        // 5000 ms per attempt, combined with Volley's default retry count and backoff multiplier.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        // Turns off Volley's response cache for this request, so each visit asks the server again.
        strReq.setShouldCache(false);

        // Queues the request on the application-wide queue held by AppController under this tag.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Fetches the levy rows with the same request setup as getDetailBilling but against
     * urlPungutan; each array element becomes one BillingPungutan.
     */
    private void getListPungutan(){
        final ProgressDialog pDialog = Utils.showDialog(this, "Loading...");
        pDialog.show();

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.GET,
                convertedUrl,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pDialog.dismiss();
                        try {
                            String respon = response.getString("message");
                            if(respon.equals("success")) {
                                JSONObject jsonObject;
                                billingPungutanList = new ArrayList<>();

                                JSONArray jsonArray = new JSONArray(response.getString("data"));

                                if (jsonArray.length() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("msg", "ada data");
                                    rlNoData.setVisibility(View.GONE);

                                    // The else branch guarantees at least one element, so the loop
                                    // body always runs.
                                    for(int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        BillingPungutan billingPungutan = new BillingPungutan();

                                        billingPungutan.setIdWajibBayar(jsonObject.optString("idWajibBayar"));
                                        billingPungutan.setKodeAkun(jsonObject.optString("kodeAkun"));
                                        billingPungutan.setNamaAkun(jsonObject.optString("namaAkun"));
                                        billingPungutan.setNilai(jsonObject.optString("nilai"));

                                        billingPungutanList.add(billingPungutan);

                                        // getListHistory runs once, when the loop reaches the last
                                        // index after every row is added; with three rows that is
                                        // at i equal to 2.
                                        if(i == jsonArray.length()-1){
                                            getListHistory();
                                        }
                                    }
                                }
                            }
                        }
                        catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " +  e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idBilling", idBilling);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp), getResources().getString(R.string.val_header_billing));
                return headers;
            }

            @Override
            public String getUrl() {
                // Same query building as the detail request, starting from urlPungutan.
                StringBuilder convertedUrl = new StringBuilder(urlPungutan);
                int i = 1;
                for (Iterator<Map.Entry<String, String>> it =
                     getParams().entrySet().iterator(); it.hasNext(); i++) {
                    Map.Entry<String, String> item = it.next();
                    if (i == 1)
                        convertedUrl.append("?" + item.getKey() + "="
                                + item.getValue());
                    else
                        convertedUrl.append("&" + item.getKey() + "="
                                + item.getValue());
                    it.remove();
                }

                BillingDetailActivity.this.convertedUrl = convertedUrl.toString();
                Log.e("convertedUrl", BillingDetailActivity.this.convertedUrl);

                return BillingDetailActivity.this.convertedUrl;
            }
        };

        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        strReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Last stage: fetches the status history against urlHistory and, after the final row, hands
     * the detail and both lists to loadFragment.
     */
    private void getListHistory(){
        final ProgressDialog pDialog = Utils.showDialog(this, "Loading...");
        pDialog.show();

        JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.GET,
                convertedUrl,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pDialog.dismiss();
                        try {
                            String respon = response.getString("message");
                            if(respon.equals("success")) {
                                JSONObject jsonObject;
                                billingHistoryList = new ArrayList<>();

                                JSONArray jsonArray = new JSONArray(response.getString("data"));

                                if (jsonArray.length() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("msg", "ada data");
                                    rlNoData.setVisibility(View.GONE);

                                    // Each element becomes one BillingHistory appended in array
                                    // order.
                                    for(int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        BillingHistory billingHistory = new BillingHistory();

                                        billingHistory.setIdBilling(jsonObject.optString("idBilling"));
                                        billingHistory.setStatus(jsonObject.optString("status"));
                                        billingHistory.setWaktuRekam(jsonObject.optString("waktuRekam"));
                                        billingHistory.setNipRekam(jsonObject.optString("nipRekam"));

                                        billingHistoryList.add(billingHistory);

                                        // Runs once after the last row, so the bundle carries the
                                        // complete history list; an empty history array never
                                        // reaches this point and leaves the tabs uncreated.
                                        if(i == jsonArray.length()-1){
                                            loadFragment(createBundle(billingDetail, billingPungutanList, billingHistoryList));
                                        }
                                    }
                                }
                            }
                        }
                        catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " +  e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idBilling", idBilling);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp), getResources().getString(R.string.val_header_billing));
                return headers;
            }

            @Override
            public String getUrl() {
                // Starts from urlHistory; otherwise the same query building as the other two
                // getUrl overrides.
                StringBuilder convertedUrl = new StringBuilder(urlHistory);
                int i = 1;
                for (Iterator<Map.Entry<String, String>> it =
                     getParams().entrySet().iterator(); it.hasNext(); i++) {
                    Map.Entry<String, String> item = it.next();
                    if (i == 1)
                        convertedUrl.append("?" + item.getKey() + "="
                                + item.getValue());
                    else
                        convertedUrl.append("&" + item.getKey() + "="
                                + item.getValue());
                    it.remove();
                }

                BillingDetailActivity.this.convertedUrl = convertedUrl.toString();
                Log.e("convertedUrl", BillingDetailActivity.this.convertedUrl);

                return BillingDetailActivity.this.convertedUrl;
            }
        };

        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        strReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Packs the three results under fixed keys for the pager adapter; the lists are cast to
     * Serializable, which holds for the ArrayList instances the listeners create.
     */
    private Bundle createBundle(BillingDetail billingDetail, List<BillingPungutan> billingPungutanList, List<BillingHistory> billingHistoryList){
        Bundle bundle = new Bundle();

        bundle.putSerializable("billingDetail", billingDetail);
        bundle.putSerializable("billingPungutanList", (Serializable) billingPungutanList);
        bundle.putSerializable("billingHistoryList", (Serializable) billingHistoryList);

        Log.e("bundle", bundle.toString());

        return bundle;
    }

    /**
     * Adds the three tabs and binds the pager; the adapter receives the tab count, 3, and the
     * bundle. Called only from the history stage.
     */
    private void loadFragment(Bundle bundle){

        //Adding Tabs
        tab_layout.addTab(tab_layout.newTab().setText("Dokumen"));
        tab_layout.addTab(tab_layout.newTab().setText("Pungutan"));
        tab_layout.addTab(tab_layout.newTab().setText("History"));

        //Creating our pager adapter
        BillingPagerAdapter adapter = new BillingPagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount(), bundle);

        //Adding adapter to pager
        pager.setAdapter(adapter);

        //Keeping the selected tab in sync with pager swipes
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        // Together with the page-change listener above this keeps tab and page in step both ways:
        // swiping selects the matching tab and tapping a tab moves the pager.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Plays the custom transition after the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like back; every other item is also reported as handled
        // because the method returns true in all cases.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return true;
    }
}
