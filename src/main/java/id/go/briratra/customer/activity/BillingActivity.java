/*
 * Shows billing records fetched from a JSON web service for one office and date range, and lets
 * the user pick another office and range in a filter dialog. onCreate and the swipe-to-refresh
 * handler both start two Volley GET requests: getListBilling fills the RecyclerView, and
 * getReferensiKantor fills referensiKantorList, which the options-menu filter needs before it can
 * open. Each request builds its query string in an overridden getUrl from its getParams map and
 * shows its own progress dialog. A network error or a JSON error closes the activity. The filter
 * dialog's date pickers write dd-MM-yyyy text into two TextViews through the shared
 * myear/mmonth/mday fields, and its search button passes the office code and both dates to
 * getListBilling.
 */
package id.go.briratra.customer.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BillingAdapter;
import id.go.briratra.customer.adapter.ReferensiKantorAutoCompleteAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Billing;
import id.go.briratra.customer.model.ReferensiKantor;
import id.go.briratra.customer.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingActivity extends AppCompatActivity {
    /**
     * Shows BillingAdapter rows; its adapter and layout manager are replaced on each non-empty
     * billing response.
     */
    RecyclerView recylcerView;
    BillingAdapter adapter;
    /**
     * Rebuilt as a new list on every successful billing response, and backs the adapter created in
     * that same response.
     */
    List<Billing> billingList;
    ReferensiKantorAutoCompleteAdapter adapterKantor;
    /**
     * Stays null until an office reference response with message success arrives, and
     * onOptionsItemSelected refuses to open the filter while it is null. An empty data array
     * leaves it as an empty, non-null list.
     */
    List<ReferensiKantor> referensiKantorList;
    private SwipeRefreshLayout swpRefresh;
    /**
     * Start-date and end-date pickers, created anew on each tap in the filter dialog.
     */
    DatePickerDialog dpd,dpd2;
    /**
     * Shown when the billing response has an empty data array and hidden when rows arrive; a
     * non-empty office reference response also hides it.
     */
    RelativeLayout rlNoData;
    /**
     * urlReferensiKantor is the base for the office reference query; convertedUrl holds the last
     * URL built by either getUrl and is passed to the next request's constructor.
     */
    String urlReferensiKantor, convertedUrl;

    /**
     * kodeKantor is the office used by onCreate and swipe refresh. A search from the filter dialog
     * does not change it, so a refresh returns to this office and the fixed range.
     */
    String currentDate,url,kodeKantor,nipPegawai;
    /**
     * Assigned by klikFilter each time the dialog is built; setTglTpb and setTglTpb2 write the
     * picked dates into the two date fields.
     */
    TextView tv_tgl_awal, tv_tgl_akhir;
    AutoCompleteTextView tv_kantor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_activity_listdokumen);
        swpRefresh = findViewById(R.id.swp_refresh);
        recylcerView = findViewById(R.id.recylcerView);
        rlNoData = findViewById(R.id.rlNoData);
        // A missing nip key leaves nipPegawai null.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        nipPegawai = sp.getString("nip", null);

        // default office code
        kodeKantor = "009000";
        // Both base URLs are the same server string followed by a resource path and sub-path from
        // string resources; query parameters are appended later in getUrl.
        url = getResources().getString(R.string.url_perben)+getResources().getString(R.string.param_billing)+getResources().getString(R.string.sub_param_browse_billing);
        urlReferensiKantor = getResources().getString(R.string.url_perben)+getResources().getString(R.string.param_referensi)+getResources().getString(R.string.sub_param_list_kantor);
        // fixed date range
        swpRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, because each request opens its own progress
                // dialog instead.
                swpRefresh.setRefreshing(false);
                getListBilling(kodeKantor,"01-01-2021","01-02-2021");
                getReferensiKantor(kodeKantor);
            }
        });

        // Both requests are queued together, so two progress dialogs can be open at once and
        // either response may arrive first.
        getListBilling(kodeKantor,"01-01-2021","01-02-2021");
        getReferensiKantor(kodeKantor);
    }

/**
 * Fetches the office reference list for the given office and stores it in referensiKantorList for
 * the filter dialog; the list is not displayed directly.
 */
private void getReferensiKantor(final String kodeKantor){
    final ProgressDialog progressDialog = Utils.showDialog(this, "Loading...");
    progressDialog.show();
    // convertedUrl is null on the first call, but the request's address comes from the overridden
    // getUrl below.
    JsonObjectRequest co = new JsonObjectRequest(Request.Method.GET, convertedUrl, null, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            progressDialog.dismiss();
            try {
                // A missing message key throws JSONException and closes the activity; any message
                // other than success leaves referensiKantorList as it was.
                String msg = response.getString("message");
                if (msg.equals("success")){
                    referensiKantorList = new ArrayList<>();
                    // data is read as a string and parsed again, so it must be a JSON array or the
                    // string form of one.
                    JSONArray jsonArrayReferensiKantor = new JSONArray(response.getString("data"));
                    if (jsonArrayReferensiKantor.length() != 0) {
                        Log.e("msg", "ada data");
                        rlNoData.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArrayReferensiKantor.length(); i++) {
                            JSONObject refkantorObject = jsonArrayReferensiKantor.getJSONObject(i);
                            ReferensiKantor refkantor = new ReferensiKantor();
                            refkantor.setKodeKantor(refkantorObject.optString("kodeKantor"));
                            refkantor.setNamaKantorPanjang(refkantorObject.optString("namaKantorPanjang"));
                            refkantor.setNamaKantorPendek(refkantorObject.optString("namaKantorPendek"));
                            referensiKantorList.add(refkantor);
                        }
                    }
                }
            } catch (JSONException e) {
                // Any parse failure shows the exception text and closes the activity.
                progressDialog.dismiss();
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Error Response : " + e.getMessage(),
                        Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every Volley error, whether a timeout, an HTTP status or lost connectivity, gets the
            // same no-internet message and closes the activity.
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            finish();
        }
    }) {

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            // search and kantor are fixed values; only kodeKantor varies between calls.
            params.put("search", "04");
            params.put("kantor", "PENERBIT");
            params.put("kodeKantor", kodeKantor);

            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("accept", "application/json");
            // Both the name and the value of this header come from string resources.
            headers.put(getString(R.string.key_header_lhp), getResources().getString(R.string.val_header_billing));

            return headers;
        }

        @Override
        public String getUrl() {
            // Entries are joined as ?k=v for the first and &k=v after it, e.g.
            // ?search=04&kantor=PENERBIT&kodeKantor=009000. HashMap iteration order is
            // unspecified, so the parameters may appear in any order.
            StringBuilder urlBuilder = new StringBuilder(urlReferensiKantor);

            final Map<String,String> params = getParams();

            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            int i = 1;
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if ( i == 1)
                    urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                else
                    urlBuilder.append("&" +entry.getKey() + "=" + entry.getValue());
                // Removing entries only empties the fresh map that this getParams call returned;
                // each getUrl call builds a new one.
                iterator.remove();
                i++;
            }
            // Each request returns its own URL; convertedUrl, shared by both, is only logged.
            convertedUrl =  urlBuilder.toString();
            Log.e("convertedUrl",convertedUrl);
            return urlBuilder.toString();
        }
    };

    // Uses a 5000 ms initial timeout with Volley's default retry count and backoff multiplier.
    // Caching is off, so every refresh reaches the server.
    co.setRetryPolicy(new DefaultRetryPolicy(5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    co.setShouldCache(false);
    // Adding request to request queue
    AppController.getInstance().addToRequestQueue(co, "tag_json_obj");
}

    /**
     * Formats today's date as dd-MM-yyyy in the default locale, the same pattern as the billing
     * query's start and end values.
     */
    private String getCurrentDate(){
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dateOut = dateFormat.format(date);
        return dateOut;
    }

    /**
     * Fetches billings for one office between two dd-MM-yyyy dates and replaces the RecyclerView's
     * contents when rows come back.
     */
    private void getListBilling(final String kodeKantor,final String tanggalAwal,final String tanggalAkhir) {
        final ProgressDialog progressDialog = Utils.showDialog(this, "Loading...");
        progressDialog.show();
        JsonObjectRequest co = new JsonObjectRequest(Request.Method.GET, convertedUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    String msg = response.getString("message");
                    if (msg.equals("success")){
                        billingList = new ArrayList<>();
                        JSONArray jsonArrayBilling = new JSONArray(response.getString("data"));
                        // On an empty array only the no-data panel is shown; the RecyclerView
                        // keeps its current adapter.
                        if (jsonArrayBilling.length() == 0) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }else {
                            Log.e("msg", "ada data");
                            rlNoData.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArrayBilling.length(); i++) {
                                JSONObject billingObject = jsonArrayBilling.getJSONObject(i);
                                Billing billing = new Billing();
                                billing.setIdBilling(billingObject.optString("idBilling"));
                                billing.setKodeBilling(billingObject.optString("kodeBilling"));
                                billing.setTanggalBilling(billingObject.optString("tanggalBilling"));
                                billing.setStatus(billingObject.optString("status"));
                                billing.setIdWajibBayar(billingObject.optString("idWajibBayar"));
                                billing.setNamaWajibBayar(billingObject.optString("namaWajibBayar"));
                                billing.setKantor(billingObject.optString("kantor"));
                                // The other fields use optString, which yields an empty string for
                                // a missing key, but getString here throws when tanggalExpired is
                                // absent, and the catch below then closes the activity.
                                billing.setTanggalExpired(billingObject.getString("tanggalExpired"));
                                billingList.add(billing);
                            }
                            // A new adapter and layout manager are attached on every non-empty
                            // response rather than updating the old adapter.
                            adapter = new BillingAdapter(BillingActivity.this, billingList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(BillingActivity.this);
                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                            recylcerView.setHasFixedSize(true);
                            recylcerView.setLayoutManager(layoutManager);
                            recylcerView.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error Response : " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kodeKantor", kodeKantor);
                params.put("start", tanggalAwal);
                params.put("end", tanggalAkhir);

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
                StringBuilder urlBuilder = new StringBuilder(url);

                final Map<String,String> params = getParams();

                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                int i = 1;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if ( i == 1)
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                    else
                        urlBuilder.append("&" +entry.getKey() + "=" + entry.getValue());
                    iterator.remove();
                    i++;
                }
                // Same query building as the office request on top of url, e.g.
                // url?kodeKantor=009000&start=01-01-2021&end=01-02-2021, with the parameters in
                // any order.
                convertedUrl =  urlBuilder.toString();
                Log.e("convertedUrl",convertedUrl);
                return urlBuilder.toString();
            }
        };

        co.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        co.setShouldCache(false);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(co, "tag_json_obj");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);

        // Returning true shows the inflated filter menu.
        return true;
    }

    /**
     * Builds and shows the filter dialog with an auto-complete office field over the given list
     * and two date fields. The list must not be null, because copying it throws otherwise.
     */
    public void klikFilter(List<ReferensiKantor> referensiKantorList){
        final Dialog dialogFilter = new Dialog(this);
        dialogFilter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFilter.setContentView(R.layout.billing_popup_filter);
        dialogFilter.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tv_selesai = dialogFilter.findViewById(R.id.tv_selesai);
        TextView tv_kembali = dialogFilter.findViewById(R.id.tv_kembali);
        // The dialog's two text labels are hidden, leaving the search button to apply the filter.
        tv_selesai.setVisibility(View.GONE);
        tv_kembali .setVisibility(View.GONE);
        tv_tgl_awal =  dialogFilter.findViewById(R.id.tv_tgl_awal);
        tv_tgl_akhir =  dialogFilter.findViewById(R.id.tv_tgl_akhir);
        tv_kantor = dialogFilter.findViewById(R.id.tv_kantor);
        Button btn_cari = dialogFilter.findViewById(R.id.btn_cari);
        // The adapter gets its own copy, so structural changes it makes to its list don't reach
        // referensiKantorList.
        List<ReferensiKantor> clone = new ArrayList<>(referensiKantorList);
        adapterKantor = new ReferensiKantorAutoCompleteAdapter(dialogFilter.getContext(), clone);
        tv_kantor.setAdapter(adapterKantor);
        final Calendar c = Calendar.getInstance();
        // Both pickers open on today's date each time the dialog is built. After a pick, the
        // shared fields make the next picker open on the last chosen date, whichever field that
        // date was for.
        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);
        tv_tgl_awal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                dpd.setThemeDark(false);
                dpd.showYearPickerFirst(false);
                dpd.setAccentColor(ContextCompat.getColor(dialogFilter.getContext(), R.color.colorPrimary));
                dpd.setTitle("Tanggal Billing");
                dpd.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tv_tgl_akhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd2 = DatePickerDialog.newInstance(dpl2, myear, mmonth, mday);
                dpd2.setThemeDark(false);
                dpd2.showYearPickerFirst(false);
                dpd2.setAccentColor(ContextCompat.getColor(dialogFilter.getContext(), R.color.colorPrimary));
                dpd2.setTitle("Tanggal Billing");
                dpd2.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        btn_cari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mKodeKantor = tv_kantor.getText().toString();
                // the office code is the first six characters of the selected entry
                String kode_kantor = mKodeKantor.length() < 6 ? "" : mKodeKantor.substring(0,6);
                Log.e("kodeKantor yang dipilih",kode_kantor);
                // Only emptiness is checked here; each field's text goes to getListBilling
                // unchanged.
                if (kode_kantor.equals("") || tv_tgl_awal.getText().toString().equals("") || tv_tgl_akhir.getText().toString().equals("")){
                    Toast.makeText(dialogFilter.getContext(),"Mohon lengkapi form", Toast.LENGTH_SHORT).show();
                } else {
                    // Only this search uses the chosen office and dates, and kodeKantor stays as
                    // it was. The dialog closes after the request is queued and stays open when
                    // the check fails.
                    getListBilling(kode_kantor, tv_tgl_awal.getText().toString(),tv_tgl_akhir.getText().toString());
                    dialogFilter.dismiss();
                }
            }
        });
        dialogFilter.show();
    }

    /**
     * Last picked year, zero-based month and day, shared by both pickers and reset to today by
     * klikFilter.
     */
    int myear, mmonth, mday;
    /**
     * End-date listener: stores the pick in the shared fields and writes it into tv_tgl_akhir.
     */
    public DatePickerDialog.OnDateSetListener dpl2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;
            setTglTpb2(myear, mmonth, mday);
        }
    };

    /**
     * Pads the day and month to two digits and joins them as dd-MM-yyyy; e.g. year 2021, month 0
     * and day 5 give 05-01-2021.
     */
    private void setTglTpb2(int myear, int mmonth, int mday) {
        String year, month, day;
        // month is zero-based
        int new_month = mmonth+1;
        year = String.valueOf(myear);
        if (new_month < 10) {
            month = "0"+new_month;
        } else {
            month = String.valueOf(new_month);
        }
        if (mday < 10) {
            day = "0"+mday;
        } else {
            day = String.valueOf(mday);
        }
        String new_tanggal = day+"-"+month+"-"+year;
        tv_tgl_akhir.setText(new_tanggal);
    }

    /**
     * Start-date listener: like dpl2, but it writes into tv_tgl_awal through setTglTpb.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;
            setTglTpb(myear, mmonth, mday);
        }
    };

    /**
     * Same formatting as setTglTpb2, for the start field; e.g. month 9 and day 30 give 30-10
     * followed by the picked year.
     */
    public void setTglTpb(int myear, int mmonth, int mday) {
        String year, month, day;
        // month is zero-based
        int new_month = mmonth+1;
        year = String.valueOf(myear);
        if (new_month < 10) {
            month = "0"+new_month;
        } else {
            month = String.valueOf(new_month);
        }
        if (mday < 10) {
            day = "0"+mday;
        } else {
            day = String.valueOf(mday);
        }
        String new_tanggal = day+"-"+month+"-"+year;
        tv_tgl_awal.setText(new_tanggal);
    }

    @Override
    public void onBackPressed() {
        // The transition override comes after super, so it applies to the finish that super
        // starts.
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter opens only after an office reference response with message success has set
        // referensiKantorList; otherwise the user is asked to refresh.
        if (item.getItemId() == R.id.action_filter) {
            if (referensiKantorList != null) {
                Log.e("referensikantor",new Gson().toJson(referensiKantorList));
                klikFilter(referensiKantorList);
            }else {
                Toast.makeText(this, "Referensi Kantor tidak ditemukan, mohon refresh halaman ini", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, including items not matched above.
        return true;
    }
}
