/*
 * Lets a user search documents for a date range and a chosen document code and shows the server's
 * results in a filterable list. The taxpayer number comes from shared preferences and the base
 * URLs from string resources. The document code choices are loaded through Utils when the screen
 * opens. The filter button, swipe-to-refresh and each resume all run the same check on the two
 * date fields and the code field, then call getTransitMandiri. That method sends a Volley GET
 * whose query string is built from getParams, parses the JSON array into GateMandiriDokumen
 * objects and hands them to GateTransitAdapter, which the SearchView then filters as the user
 * types.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.GateTransitAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.DokumenArusBarangModel;
import id.go.briratra.customer.model.GateMandiriDokumen;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the SearchView listener so that typing in the search box filters whatever list is
 * currently loaded.
 */
public class GateAreaTransitActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    /**
     * Holds the last date picked in either picker, starting from today; both pickers open at this
     * date, so picking a start date moves where the end picker opens.
     */
    int myear, mmonth, mday;
    String url, urlReferensiKodeDokumen;
    String npwp, kodeKantor, idPerusahaan;
    /**
     * textView is the date field the currently open picker will write into; a click listener sets
     * it and setTglMandiri clears it.
     */
    TextView tglAwal, tglAkhir, tvNomorDaftar ,textView ;
    RelativeLayout rlNoData;
    ImageButton btnFilter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swpRefresh;
    SearchView svSearch;
    private GateTransitAdapter adapter;
    /**
     * Holds the full GET URL that getUrl last built; it stays null until the first request asks
     * Volley for its URL.
     */
    String convertedUrl;
    DatePickerDialog dpdAwal, dpdAkhir;



    private ConnectionDetector cd;
    private List<GateMandiriDokumen> transitList;
    LinearLayout llKodeDokumen;
    EditText etKodeDokumen;
    /**
     * Starts from the intent extra, which is null when absent, and is then replaced by the list
     * loaded in checkingListDocument.
     */
    List<DokumenArusBarangModel> listKodeDokumen ;
    List<DokumenArusBarangModel> listKodeDokumenWhole ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_listdokumen);

        String activityName = getResources().getString(R.string.area_transit);
        initToolbar(activityName);

        // Yields null if the key was never stored; the value is sent as the npwp query parameter.
        npwp = this.getApplicationContext().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE).getString("npwp", null);
        kodeKantor = "050600";

        // Base endpoint only; getUrl appends the query string to it for each request.
        url = getString(R.string.get_docGateMandiri) + getString(R.string.get_doc_mandiri);
        urlReferensiKodeDokumen = getString(R.string.url_referensi) + getString(R.string.url_ref_dokumen_arus_barang_all) ;


        listKodeDokumen = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumen");
        listKodeDokumenWhole = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumenWhole");

        llKodeDokumen = findViewById(R.id.ll_kodeDokumen);
        rlNoData = findViewById(R.id.rlNoData);
        etKodeDokumen = findViewById(R.id.et_kodeDokumen);
        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        svSearch = findViewById(R.id.sv_search);
        svSearch.setOnQueryTextListener(this);



        // Both date fields start with today's date, so only the document code has to be chosen
        // before a search can run.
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
        swpRefresh = findViewById(R.id.swp_refresh);
        cd = new ConnectionDetector(getApplicationContext());

        // Loads the document code choices and wires them to the code field before any search is
        // possible.
        checkingListDocument();

        tglAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener dpl is shared by both pickers and does not know which field opened
                // it, so the target must be recorded before the picker is shown.
                textView = tglAwal;

                dpdAwal = DatePickerDialog
                        .newInstance(dpl, myear, mmonth, mday);
                dpdAwal.setThemeDark(false);
                dpdAwal.showYearPickerFirst(false);
                dpdAwal.setAccentColor(ContextCompat.getColor(GateAreaTransitActivity.this, R.color.colorPrimary));
                dpdAwal.setTitle("Tanggal Awal");
                dpdAwal.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tglAkhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView = tglAkhir;

                dpdAkhir = DatePickerDialog
                        .newInstance(dpl, myear, mmonth, mday);
                dpdAkhir.setThemeDark(false);
                dpdAkhir.showYearPickerFirst(false);
                dpdAkhir.setAccentColor(ContextCompat.getColor(GateAreaTransitActivity.this, R.color.colorPrimary));
                dpdAkhir.setTitle("Tanggal Akhir");
                dpdAkhir.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A search needs all three fields to be non-empty; tvNomorDaftar's text is passed
                // along as the first argument.
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("")&& !etKodeDokumen.getText().toString().equals("")) {
                    getTransitMandiri(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else{

                    Toast.makeText(GateAreaTransitActivity.this, GateAreaTransitActivity.this.getString(R.string.alert_inputTgl),Toast.LENGTH_SHORT).show();
                }
            }
        });

        swpRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner right away, because the progress dialog opened by
                // getTransitMandiri shows the loading state instead.
                swpRefresh.setRefreshing(false);
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("")&& !etKodeDokumen.getText().toString().equals("")) {
                    getTransitMandiri(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else{

                    Toast.makeText(GateAreaTransitActivity.this, GateAreaTransitActivity.this.getString(R.string.alert_inputTgl),Toast.LENGTH_SHORT).show();
                }
            }
        });


    }



    /**
     * Stores the picked date for the next picker and writes it into whichever field textView
     * points to.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;

            setTglMandiri(myear, mmonth, mday);
        }
    };

    /**
     * Formats the date as yyyy-MM-dd into textView, which must have been set by a click listener
     * first. For example, month 2 and day 5 become "03" and "05" after the 0-based month is
     * shifted.
     */
    public void setTglMandiri(int year, int month, int dayOfMonth) {
        // The month variable starts with 0 ! so add 1
        month = month + 1;

        String yearSet = String.valueOf(year);
        String monthSet = String.valueOf(month < 10 ? "0" + month : month);
        String daySet = String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);


        this.textView.setText(yearSet + "-" + monthSet + "-" + daySet);
        // Clearing the target means a later date callback cannot write into a field that did not
        // open the picker.
        textView = null;
    }

    /**
     * Produces the same yyyy-MM-dd shape that setTglMandiri writes, so the initial and picked
     * dates look alike.
     */
    private String setCurrentDate(Calendar c) {
        Date date = c.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strDate = sdf.format(date);
        return strDate;
    }


    /**
     * Sends one GET for the given date range and the chosen document code, then fills the list or
     * shows the empty panel. The dialog opened here is dismissed on success, on a parsing
     * exception and on a network error.
     */
    void getTransitMandiri(final String noDaftar, final String tglAwal, final String tglAkhir) {
        // Resets the views first so that an empty-state panel from a previous search does not hide
        // new results.
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        Log.d("Load Data Area Transit", "START");

        final ProgressDialog progressDialog = Utils.showDialog(this, "Loading...");
        progressDialog.show();

        // convertedUrl may still be null here; that does not matter because the overridden getUrl
        // below supplies the real URL when Volley sends the request.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                convertedUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();


                        try {
                            GateMandiriDokumen gateMandiriDokumen;
                            // A fresh list is created for each response, so earlier results are
                            // never merged with new ones.
                            transitList = new ArrayList<>();

                            // The server reports the outcome in "message"; any other value is
                            // shown as a toast and the previous adapter stays in place.
                            if (response.getString("message").equals("success")) {
                                progressDialog.dismiss();
                                // getString returns the text of "data" whether it holds an array
                                // or a string, and the JSONArray constructor parses that text
                                // either way.
                                JSONArray jsonArray = new JSONArray(response.getString("data"));

                                // An empty array switches to the no-data panel and leaves the old
                                // adapter attached but hidden.
                                if(jsonArray.length()==0){
                                    recyclerView.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }else{
                                    Log.e("list area transit",jsonArray.toString());
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        gateMandiriDokumen = new GateMandiriDokumen();
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // getString throws when a key is missing, which jumps to
                                        // the catch block and drops the whole batch, not just this
                                        // entry.
                                        gateMandiriDokumen.setIdHeader(jsonObject.getString("idHeader"));
                                        gateMandiriDokumen.setIdProses(jsonObject.getString("idProses"));
                                        gateMandiriDokumen.setKodeDokumen(jsonObject.getString("kodeDokumen"));
                                        gateMandiriDokumen.setNamaDokumen(jsonObject.getString("namaDokumen"));
                                        gateMandiriDokumen.setKodeKantor(jsonObject.getString("kodeKantor"));
                                        gateMandiriDokumen.setNomorAju(jsonObject.getString("nomorAju"));

                                        gateMandiriDokumen.setNomorDaftar(jsonObject.getString("nomorDaftar"));
                                        gateMandiriDokumen.setKodeProses(jsonObject.getString("kodeProses"));
                                        gateMandiriDokumen.setNamaProses(jsonObject.getString("namaProses"));
                                        gateMandiriDokumen.setNpwp(jsonObject.getString("npwp"));
                                        gateMandiriDokumen.setNamaperusahaan(jsonObject.getString("namaPerusahaan"));
                                        gateMandiriDokumen.setJumlahKontainer(jsonObject.getString("jumlahKontainer"));
                                        gateMandiriDokumen.setNomorKontainer(jsonObject.getString("nomorKontainer"));
                                        gateMandiriDokumen.setTanggalDaftar(jsonObject.getString("tanggalDaftar"));
                                        gateMandiriDokumen.setWaktuAreaTransit(jsonObject.getString("waktuAreaTransit"));

                                        gateMandiriDokumen.setWaktuBongkar(jsonObject.getString("waktuBongkar"));
                                        gateMandiriDokumen.setWaktuStuffing(jsonObject.getString("waktuStuffing"));
                                        gateMandiriDokumen.setWaktuMulaiPfpd(jsonObject.getString("waktuMulaiPfpd"));

                                        gateMandiriDokumen.setwaktuTerimaHardcopy(jsonObject.getString("waktuTerimaHardcopy"));
                                        transitList.add(gateMandiriDokumen);
                                    }

                                    // A new adapter is built for every successful load, so the
                                    // search filter always works on the latest results.
                                    adapter = new GateTransitAdapter(GateAreaTransitActivity.this, transitList);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(GateAreaTransitActivity.this);
                                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.setAdapter(adapter);
                                }

                            }else{

                                Toast.makeText(GateAreaTransitActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch (Exception e){

                            // Parsing failures are reported with the exception message attached to
                            // the error text.
                            progressDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Every Volley failure, a timeout included, is reported to the user as the
                // no-internet message.
                Log.d("TAG", "Error: " + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }) {


            // For a GET, Volley does not send these params in a body; getUrl turns them into the
            // query string instead.
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("kodeProses", getString(R.string.kode_proses_area_transit));
                // Sends only the part of the chosen text before the first " -"; for example "X1 -
                // Name" becomes "X1".
                params.put("kodeDokumen", etKodeDokumen.getText().toString().substring(0,etKodeDokumen.getText().toString().indexOf(" -")));
                params.put("npwp", npwp);

                params.put("tanggalAwal", tglAwal);
                params.put("tanggalAkhir", tglAkhir);
                params.put("size", GateAreaTransitActivity.this.getString(R.string.default_size));
                params.put("page", GateAreaTransitActivity.this.getString(R.string.default_page));
                return params;
            }

            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("accept", "application/json");
                // Adds the extra header whose name and value both come from string resources.
                headers.put(GateAreaTransitActivity.this.getString(R.string.key_header_lhp), GateAreaTransitActivity.this.getString(R.string.value_header_gate));

                return headers;
            }

            // Builds the GET url from the request params as a query string
            @Override
            public String getUrl() {

                // The first entry is prefixed with "?" and the rest with "&", giving url?a=1&b=2;
                // entries follow the HashMap's iteration order.
                StringBuilder result = new StringBuilder(url);
                int i = 1;
                for (Map.Entry<String, String> entry : getParams().entrySet()) {
                    if (i == 1) {
                        result.append("?" + entry.getKey() + "=" + entry.getValue());
                    } else {
                        result.append("&" + entry.getKey() + "=" + entry.getValue());
                    }

                    i++;
                }
                // Caches the built URL in the field so it can be logged and reused.
                convertedUrl = (result.toString());
                Log.e("convertedUrl", convertedUrl);
                return convertedUrl;
            }

        };

        // Uses a 5000 ms timeout with one retry and a backoff multiplier of 1.0, so the second
        // attempt also waits 5000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // The request is queued under a tag on the app-wide queue held by AppController.
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");

    }


    /**
     * Loads the document code list from the reference URL and passes it to Utils.popDialog along
     * with the layout and the edit text. The text of etKodeDokumen is what the search checks and
     * what getParams cuts the code from.
     */
    private void checkingListDocument() {
        List<DokumenArusBarangModel> listContoh =Utils.getListDokArusBarang(GateAreaTransitActivity.this,urlReferensiKodeDokumen);

        listKodeDokumen = listContoh;
        Utils.popDialog(this,llKodeDokumen,listContoh,"Pilih Jenis Dokumen","gate",listContoh,etKodeDokumen);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so this same three-field check decides whether
        // a search runs when the screen first appears or whether a toast is shown instead.
        if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("")&& !etKodeDokumen.getText().toString().equals("")) {
            getTransitMandiri(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
        }else{

            Toast.makeText(GateAreaTransitActivity.this, GateAreaTransitActivity.this.getString(R.string.alert_inputTgl),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applies a custom exit animation after the activity finishes.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);

    }

    /**
     * Sets the toolbar as the action bar with an up arrow and the given title, when an action bar
     * is available.
     */
    private void initToolbar(String name) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(name);

        }

    }


    /**
     * Treats the up arrow as back and reports every item as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }


    /**
     * Returns false so the SearchView keeps its default submit behaviour; filtering happens as the
     * text changes instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters on each text change and does nothing until the first successful load has created an
     * adapter.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }


}
