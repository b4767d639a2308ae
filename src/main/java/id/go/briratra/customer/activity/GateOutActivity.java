/*
 * Shows gate-out documents fetched from a server for a chosen date range, document type and
 * optional registration number, and lets the user filter the loaded list by text. onCreate fills
 * both date fields with today, hands the document-type list to a Utils chooser, and wires the date
 * pickers, the filter button and swipe-to-refresh to getDataGateOut. That method sends a GET whose
 * query string is built in the request's getUrl override, turns each item of the "data" array into
 * a GateDokumen and hands the list to a GateOutAdapter, which the search view then filters. Both
 * date pickers share one target field and one remembered date, and a parse or network error closes
 * the screen.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import id.go.briratra.customer.adapter.GateOutAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.DokumenArusBarangModel;
import id.go.briratra.customer.model.GateDokumen;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.Utils;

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

/**
 * Registers itself as the search view's listener so typed text is passed to the adapter's filter.
 */
public class GateOutActivity extends AppCompatActivity implements SearchView.OnQueryTextListener{


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swpRefresh;
    private RelativeLayout rlNoData;

    private ConnectionDetector connectionDetector;
    /**
     * url is the base address with no query; convertedUrl holds the last full address built by
     * getUrl.
     */
    private String url,npwp, convertedUrl,urlReferensiKodeDokumen;
   private List<GateDokumen> gateOuts;
   private GateOutAdapter adapter;

    private EditText etKodeDokumen;
    private LinearLayout llKodeDokumen;
    /**
     * textView is the date field the open picker writes to; it is set just before a picker is
     * shown and cleared once a date is written.
     */
    TextView textView, tvNomorDaftar;
    TextView tglAwal, tglAkhir;
    /**
     * One remembered date for both pickers, so each picker opens on the last date chosen in either
     * field, not on the date its own field shows.
     */
    int myear; int mmonth; int mday;
    ImageButton btnFilter;
    List<DokumenArusBarangModel> listKodeDokumen,listKodeDokumenWhole;

    DatePickerDialog dpdAwal, dpdAkhir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_listdokumen);

        initToolbar(getResources().getString(R.string.gate_out));



        // npwp is null when the preference has no "npwp" entry; it is sent as the npwp query
        // parameter.
        npwp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", MODE_PRIVATE).getString("npwp", null);
        // Base address from two string resources; getUrl appends the query parameters on every
        // request.
        url = getString(R.string.get_docGateMandiri)+getString(R.string.gate_mandiri);
        urlReferensiKodeDokumen = getString(R.string.url_referensi)+
                getString(R.string.url_ref_dokumen_arus_barang_all);
        // Unchecked casts of the intent extras; listKodeDokumen is replaced by
        // checkingListDocument later in onCreate.
        listKodeDokumen = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumen");
        listKodeDokumenWhole = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumenWhole");
        // Bind View
        rlNoData = findViewById(R.id.rlNoData);
        swpRefresh = findViewById(R.id.swp_refresh);
        llKodeDokumen = findViewById(R.id.ll_kodeDokumen);
        etKodeDokumen = findViewById(R.id.et_kodeDokumen);

        // Today's date seeds both the pickers and the two date fields, so a search can run without
        // picking any date.
        Calendar calendar = Calendar.getInstance();
        myear = calendar.get(Calendar.YEAR);
        mmonth = calendar.get(Calendar.MONTH);
        mday = calendar.get(Calendar.DAY_OF_MONTH);

        tglAwal = findViewById(R.id.tv_tglAwal);
        tglAkhir = findViewById(R.id.tv_tglAkhir);
        tglAwal.setText(setCurrentDate(calendar));
        tglAkhir.setText(setCurrentDate(calendar));

        btnFilter = findViewById(R.id.btn_filter);
        tvNomorDaftar = findViewById(R.id.tv_nomorDaftar);

         // Runs after llKodeDokumen and etKodeDokumen are bound, because both views are passed to
         // the chooser.
         checkingListDocument();

        tglAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target must be set before the dialog opens, since dpl only writes to
                // textView.
                textView = tglAwal;
                dpdAwal = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                dpdAwal.setThemeDark(false);
                dpdAwal.showYearPickerFirst(false);
                dpdAwal.setAccentColor(ContextCompat.getColor(GateOutActivity.this, R.color.colorPrimary));
                dpdAwal.setTitle("Tanggal Awal");
                dpdAwal.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tglAkhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView = tglAkhir;
                dpdAkhir = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                dpdAkhir.setThemeDark(false);
                dpdAkhir.showYearPickerFirst(false);
                dpdAkhir.setAccentColor(ContextCompat.getColor(GateOutActivity.this, R.color.colorPrimary));
                dpdAkhir.setTitle("Tanggal Akhir");
                dpdAkhir.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Date fields and document type must all be non-empty; the registration number may
                // be empty and is then left out of the query.
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")){
                    getDataGateOut(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else {
                    Toast.makeText(GateOutActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        swpRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; getDataGateOut shows its own progress
                // dialog instead.
                swpRefresh.setRefreshing(false);
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")){
                    getDataGateOut(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else {
                    Toast.makeText(GateOutActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SearchView) findViewById(R.id.sv_search)).setOnQueryTextListener(this);

        connectionDetector = new ConnectionDetector(getApplicationContext());


    }

    /**
     * Formats the calendar's time as yyyy-MM-dd, the same shape setTglTpb builds, so both fields
     * always carry one format for tanggalAwal and tanggalAkhir.
     */
    private String setCurrentDate(Calendar calendar){

        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = format.format(date);

        return currentDate;
    }

    /**
     * Stores the picked date as the shared picker date, then writes it to the field chosen by the
     * click handler.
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
    public void setTglTpb(int year, int monthOfYear, int dayOfMonth){
        // The picker's month is zero-based, so 1 is added; month 0 and day 5 become "01" and "05",
        // giving a date ending in "-01-05".
        int monthRevised = monthOfYear + 1;
        String strMonthRevised;
        if (monthRevised < 10){
            strMonthRevised = "0" + monthRevised;
        }else {
            strMonthRevised = String.valueOf(monthRevised);
        }

        String strDayOfMonth;
        if (dayOfMonth < 10){
            strDayOfMonth = "0" + dayOfMonth;
        }else {
            strDayOfMonth = String.valueOf(dayOfMonth);
        }

        String date = String.valueOf(year) + "-" + strMonthRevised + "-" + strDayOfMonth;

        // Clearing textView after writing means a second date callback with no new click would
        // find no target.
        textView.setText(date);
        textView = null;
    }

    /**
     * Loads gate-out documents for the given range and registration number; the document type is
     * read from etKodeDokumen when the query is built.
     */
    void getDataGateOut (final String nomorDaftar,final String  tglAwal, final String tglAkhir ){

        // Shows the list optimistically; an empty result switches back to the no-data view.
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The dialog cannot be cancelled, so it stays until the success or error listener
        // dismisses it.
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        dialog.setCancelable(false);
        dialog.show();

        // The address passed here is whatever the previous call left in convertedUrl; Volley reads
        // the address through the getUrl override below, which rebuilds it each time.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jObject) {
                        dialog.dismiss();

                        try {
                            // Any message other than "success" only dismisses the dialog and
                            // leaves the screen as it was.
                            if (jObject.getString("message").equals("success")){

                                gateOuts = new ArrayList<>();
                                // The "data" value is read as a string and parsed again into an
                                // array.
                                JSONArray jArray = new JSONArray(jObject.getString("data"));
                                // An empty array swaps the list for the no-data view and leaves
                                // the previous adapter in place.
                                if (jArray.length() == 0){
                                    rlNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }else {
                                    for (int i = 0; i < jArray.length(); i++){

                                        JSONObject jsonObject = jArray.getJSONObject(i);

                                        GateDokumen gateDokumen = new GateDokumen();

                                        // Each key is read with getString, so an item missing any
                                        // of these fields throws JSONException and the catch below
                                        // closes the screen.
                                        gateDokumen.setIdHeader(jsonObject.getString("idHeader"));
                                        gateDokumen.setIdProses(jsonObject.getString("idProses"));
                                        gateDokumen.setNamaDokumen(jsonObject.getString("namaDokumen"));
                                        gateDokumen.setKodeDokumen(jsonObject.getString("kodeDokumen"));
                                        gateDokumen.setKodeKantor(jsonObject.getString("kodeKantor"));
                                        gateDokumen.setNomorAju(jsonObject.getString("nomorAju"));
                                        gateDokumen.setNomorDaftar(jsonObject.getString("nomorDaftar"));
                                        gateDokumen.setKodeProses(jsonObject.getString("kodeProses"));
                                        gateDokumen.setNamaProses(jsonObject.getString("namaProses"));
                                        gateDokumen.setNpwp(jsonObject.getString("npwp"));
                                        gateDokumen.setNamaPerusahaan(jsonObject.getString("namaPerusahaan"));
                                        gateDokumen.setJumlahKontainer(jsonObject.getString("jumlahKontainer"));
                                        gateDokumen.setTanggalDaftar(jsonObject.getString("tanggalDaftar"));
                                        gateDokumen.setWaktuAreaTransit(jsonObject.getString("waktuAreaTransit"));
                                        gateDokumen.setWaktuBongkar(jsonObject.getString("waktuBongkar"));
                                        gateDokumen.setWaktuStuffing(jsonObject.getString("waktuStuffing"));
                                        gateDokumen.setWaktuMulaiPfpd(jsonObject.getString("waktuMulaiPfpd"));
                                        gateDokumen.setWaktuTerimaHardcopy(jsonObject.getString("waktuTerimaHardcopy"));

                                        gateOuts.add(gateDokumen);

                                    }

                                    // A new adapter is built on every successful load, replacing
                                    // the earlier list and any filter applied to it.
                                    adapter = new GateOutAdapter(GateOutActivity.this, gateOuts, "gate_out");

                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(GateOutActivity.this);
                                    ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setHasFixedSize(true);

                                    recyclerView.setAdapter(adapter);
                                }
                            }

                        } catch (JSONException e) {
                            // A malformed response shows the parse message and finishes the
                            // activity rather than leaving a half-filled list.
                            dialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : "+e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every Volley failure, timeouts and server errors included, is reported
                        // with the no_internet text and closes the screen.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sends only the text before " -" in the document-type field, so "23 - Name" sends
                // "23"; the field text is expected to contain " -".
                params.put("kodeDokumen", etKodeDokumen.getText().toString().substring(0,etKodeDokumen.getText().toString().indexOf(" -")));
                params.put("kodeProses", getString(R.string.kode_proses_gate_out));
                params.put("npwp", npwp);
                // page and size are always sent as empty values.
                params.put("page","");
                params.put("size","");
                params.put("tanggalAkhir",tglAkhir);
                params.put("tanggalAwal",tglAwal);
                // An empty registration number is omitted from the query.
                if (!nomorDaftar.equals("")){
                    params.put("nomorDaftar",nomorDaftar);
                }
                Log.e("param getDokumenTpb",new Gson().toJson(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Asks for JSON and adds a header whose key and value come from string resources.
                HashMap<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return params;
            }

            @Override
            public String getUrl() {
                // Builds the query string from a fresh params map on each call. The map is a
                // HashMap, so parameter order is not fixed; only the first entry gets "?" and the
                // rest get "&". Values are URL-encoded.
                StringBuilder stringBuilder = new StringBuilder(url);
                // i counts entries so only the first gets "?"; with three entries the query reads
                // "?a=..&b=..&c=..".
                int i = 1;
                for (Iterator<Map.Entry<String, String>> it = getParams().entrySet().iterator(); it.hasNext(); i++) {
                    Map.Entry<String, String> item = it.next();
                    if (i==1){
                        stringBuilder.append("?"+item.getKey()+"="+Uri.encode(item.getValue()));
                    }else {
                        stringBuilder.append("&"+item.getKey()+"="+Uri.encode(item.getValue()));
                    }

                    // Removing entries only empties the map just built by getParams; the next
                    // getUrl call gets a fresh one.
                    it.remove();
                }

                // The result is kept in convertedUrl for logging and for the next request's
                // constructor.
                convertedUrl = stringBuilder.toString();
                Log.e("convertedUrl",convertedUrl);
                return convertedUrl;
            }
        };

        // 5000 ms timeout with one retry; with a backoff multiplier of 1.0 the retry waits 5000 +
        // 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        // Queued through the app-wide controller under the tag "tag_json_obj".
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
    }

    /**
     * Makes the layout's toolbar the action bar with an up button and the given title.
     */
    private void initToolbar(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this,R.font.poppins);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition is applied after the activity starts finishing.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home :
                onBackPressed();
                break;

        }
        // Returns true for every item, so only the home item has any effect.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the search view; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        //CALL FILTER METHOD OF ADAPTER
        if (adapter != null) {
            // The adapter is null until the first successful load, so typing before then does
            // nothing.
            adapter.filter(s);
        }
        return false;
    }

    private void checkingListDocument(){

        // Replaces the intent's list with one loaded from the reference address, then passes it,
        // the layout and the text field to Utils.popDialog with the title and the "gate" key.
        listKodeDokumen = Utils.getListDokArusBarang(GateOutActivity.this,urlReferensiKodeDokumen);
        Utils.popDialog(GateOutActivity.this,llKodeDokumen,listKodeDokumen,"Pilih Jenis Dokumen","gate", listKodeDokumen, etKodeDokumen);

    }

}
