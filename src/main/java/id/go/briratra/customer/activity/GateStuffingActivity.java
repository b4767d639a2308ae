/*
 * Searches gate stuffing documents for the signed-in company by date range and document type, and
 * lists what the server returns. onCreate reads the npwp from shared preferences, sets both date
 * fields to today in yyyy-MM-dd and loads the document-type choices. The filter button and
 * swipe-to-refresh both require both dates and a document type before calling getDataStuffing.
 * getDataStuffing sends a GET request whose query string getUrl builds from getParams, turns the
 * JSON reply into GateMandiriDokumen items and hands them to GateStuffingAdapter, which the search
 * box then filters. Both date pickers share the dpl listener, and the textView field records which
 * date field receives the picked value.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.GateStuffingAdapter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GateStuffingActivity extends AppCompatActivity implements SearchView.OnQueryTextListener{

    RecyclerView recyclerView;
    private String url;
    private List<GateMandiriDokumen> stuffingList;
    private GateStuffingAdapter adapter;
    private ConnectionDetector cd;
    private LinearLayout content;
    private RelativeLayout rlNoData;

    private LinearLayout llKodeDokumen;

    private EditText etKodeDokumen;

    SearchView svSearch;

    SwipeRefreshLayout swp_refresh;

    DatePickerDialog dpdAwal, dpd, dpdAkhir;
    Button btn_cari;

    /**
     * Year, zero-based month and day that each date picker opens at; they start at today and then
     * follow the last picked date.
     */
    int mday;
    int mmonth;
    int myear;

    Calendar myCalendar;

    private String idPerusahaan;
    private String npwp;
    private String kodeKantor;
    /**
     * Last full request URL built by getUrl, query string included; null until the first request
     * builds it.
     */
    private String convertedUrl;

    TextView tglAwal, tglAkhir;
    ImageButton btnFilter;

    TextView tvNomorDaftar;

    // the date field that receives the next picked date
    TextView textView;

    /**
     * Starts as the list passed in the intent but is replaced by checkingListDocument during
     * onCreate.
     */
    List<DokumenArusBarangModel> listKodeDokumen;
    List<DokumenArusBarangModel> listKodeDokumenWhole;

    private String urlReferensiKodeDokumen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_listdokumen);
        initToolbar(getResources().getString(R.string.stuffing));

        // getString returns null when the npwp key has never been stored.
        npwp = getApplicationContext().getApplicationContext().getSharedPreferences("CeisaPegawaiPref",
                Context.MODE_PRIVATE).getString("npwp", null);

        // Fixed value sent as the kodeKantor query parameter of every search.
        kodeKantor = "050600";

        // Base search address from two string resources; the query parameters are appended later
        // in getUrl.
        url = getString(R.string.get_docGateMandiri) + getString(R.string.get_doc_mandiri);

        urlReferensiKodeDokumen = getString(R.string.url_referensi) + getString(R.string.url_ref_dokumen_arus_barang_all);
        // getSerializableExtra returns null when the caller did not supply this extra.
        listKodeDokumen = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumen");
        listKodeDokumenWhole = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumenWhole");

        llKodeDokumen = findViewById(R.id.ll_kodeDokumen);
        etKodeDokumen = findViewById(R.id.et_kodeDokumen);

        rlNoData = findViewById(R.id.rlNoData);

        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        svSearch = findViewById(R.id.sv_search);
        svSearch.setOnQueryTextListener(this);
        swp_refresh = findViewById(R.id.swp_refresh);
        // One snapshot of today seeds both the picker start values and the text of both date
        // fields.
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

        // Runs after llKodeDokumen and etKodeDokumen are found, because it hands both views to
        // Utils.popDialog.
        checkingListDocument();

        tglAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the picker opens so that setTglTpb knows which field to fill when a
                // date is chosen.
                textView = tglAwal;
                // Opens at myear/mmonth/mday, which is today at first and then the last date
                // picked in either picker.
                dpdAwal = DatePickerDialog.newInstance(
                        dpl,
                        myear,
                        mmonth,
                        mday
                );
                dpdAwal.setThemeDark(false);
                dpdAwal.showYearPickerFirst(false);
                dpdAwal.setAccentColor(ContextCompat.getColor(GateStuffingActivity.this, R.color.colorPrimary));
                dpdAwal.setTitle("Tanggal Awal");
                dpdAwal.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });
        tglAkhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView = tglAkhir;
                dpdAkhir = DatePickerDialog.newInstance(
                        dpl,
                        myear,
                        mmonth,
                        mday
                );
                dpdAkhir.setThemeDark(false);
                dpdAkhir.showYearPickerFirst(false);
                dpdAkhir.setAccentColor(ContextCompat.getColor(GateStuffingActivity.this, R.color.colorPrimary));
                dpdAkhir.setTitle("Tanggal Akhir");
                dpdAkhir.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search needs both dates and a document type; tvNomorDaftar may be empty, in
                // which case nomorDaftar is left out of the query.
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")){
                    getDataStuffing(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else{
                    Toast.makeText(GateStuffingActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        swp_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator stops at once; the progress dialog in getDataStuffing shows
                // the loading state instead.
                swp_refresh.setRefreshing(false);
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")) {
                    getDataStuffing(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else{
                    Toast.makeText(GateStuffingActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });


        cd = new ConnectionDetector(getApplicationContext());
        // Works only because initToolbar has already installed the toolbar as the support action
        // bar; before that, getSupportActionBar would return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    /**
     * Loads the document-type list through Utils.getListDokArusBarang, replacing the list from the
     * intent, and passes it to Utils.popDialog together with llKodeDokumen and etKodeDokumen under
     * the "gate" key.
     */
    private void checkingListDocument() {
        List<DokumenArusBarangModel> result = Utils.getListDokArusBarang(this, urlReferensiKodeDokumen);
        this.listKodeDokumen = result;
        Utils.popDialog(this, llKodeDokumen, this.listKodeDokumen, "Pilih Jenis Dokumen", "gate", this.listKodeDokumen, etKodeDokumen);

    }

    /**
     * Formats the given calendar's moment as yyyy-MM-dd, the same pattern setTglTpb produces, so
     * start values and picked dates read alike.
     */
    private String setCurrentDate(Calendar calendar) {
        Date resultDate = calendar.getTime();


        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return postFormater.format(resultDate);
    }

    /**
     * Resets the no-data view, shows a progress dialog that cannot be cancelled, and queues the
     * request; both the success and the error callback dismiss the dialog. The dates are sent
     * unchanged as tanggalAwal and tanggalAkhir.
     */
    void getDataStuffing(final String nomorDaftar, final String tglAwal, final String tglAkhir) {
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        dialog.setCancelable(false);
        dialog.show();
        // The address passed here is not what gets requested; the overridden getUrl below builds
        // the URL each time Volley asks for it.
        JsonObjectRequest movieReq = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        try {
                            // A new list on each reply, so results replace the earlier search
                            // rather than adding to it.
                            stuffingList = new ArrayList<>();
                            // A reply without a "message" key throws JSONException and ends in the
                            // catch block below.
                            if (response.getString("message").equals("success")) {
                                // data is read as a string and parsed again, which works whether
                                // the server sends an array or a string holding an array.
                                final JSONArray response2 = new JSONArray(response.getString("data"));
                                if (response2.length() == 0) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    Log.e("list area stuffing", response2.toString());
                                    for (int i = 0; i < response2.length(); i++) {
                                        JSONObject obj = response2.getJSONObject(i);
                                        GateMandiriDokumen item = new GateMandiriDokumen();

                                        // Every key is read with getString, so a single missing
                                        // field aborts the whole list through the catch block.
                                        item.setIdHeader(obj.getString("idHeader"));
                                        item.setIdProses(obj.getString("idProses"));
                                        item.setNamaDokumen(obj.getString("namaDokumen"));
                                        item.setKodeDokumen(obj.getString("kodeDokumen"));
                                        item.setKodeKantor(obj.getString("kodeKantor"));
                                        item.setNomorAju(obj.getString("nomorAju"));
                                        item.setNomorDaftar(obj.getString("nomorDaftar"));
                                        item.setKodeProses(obj.getString("kodeProses"));
                                        item.setNamaProses(obj.getString("namaProses"));
                                        item.setNpwp(obj.getString("npwp"));
                                        item.setNamaperusahaan(obj.getString("namaPerusahaan"));
                                        item.setJumlahKontainer(obj.getString("jumlahKontainer"));
                                        item.setTanggalDaftar(obj.getString("tanggalDaftar"));
                                        item.setWaktuAreaTransit(obj.getString("waktuAreaTransit"));
                                        item.setWaktuBongkar(obj.getString("waktuBongkar"));
                                        item.setWaktuStuffing(obj.getString("waktuStuffing"));
                                        item.setWaktuMulaiPfpd(obj.getString("waktuMulaiPfpd"));
                                        item.setwaktuTerimaHardcopy(obj.getString("waktuTerimaHardcopy"));

                                        stuffingList.add(item);
                                    }


                                    // A new adapter is made for each result set, and the search
                                    // box's filter then applies to that set.
                                    adapter = new GateStuffingAdapter(GateStuffingActivity.this, stuffingList, "");
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(GateStuffingActivity.this);
                                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.setAdapter(adapter);
                                }

                            } else {
                                // Any message other than "success" is shown to the user as it
                                // came, and the list is left unchanged.
                                Toast.makeText(GateStuffingActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                            // A reply that cannot be parsed closes the screen after the error
                            // toast.
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, including timeouts and HTTP error codes, shows the same
                // no-internet message.
                Log.d("TAG", "Error: " + error.getMessage());
                dialog.dismiss();

                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The document type field holds a code followed by " -" and a name; only the code
                // is sent, so "ABC - Name" sends ABC.
                params.put("kodeDokumen", etKodeDokumen.getText().toString().substring(0,etKodeDokumen.getText().toString().indexOf(" -")));
                params.put("namaPerusahaan","");
                params.put("kodeKantor", kodeKantor);
                params.put("npwp", npwp);
                params.put("kodeProses", getString(R.string.kode_proses_gate_stuffing));
                // Only the first page of up to 100 documents is requested; nothing fetches further
                // pages.
                params.put("page", "0");
                params.put("size", "100");
                params.put("tanggalAkhir",tglAkhir);
                params.put("tanggalAwal",tglAwal);
                // The registration number filter is added only when the field has text.
                if (!nomorDaftar.equals("")){
                    params.put("nomorDaftar",nomorDaftar);
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                // Header key and value both come from string resources.
                headers.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));

                return headers;
            }

            // Builds the GET address by appending each parameter from getParams to url, the first
            // after "?" and the rest after "&", each value URI-encoded. Because getParams returns
            // a HashMap, the order of parameters in the query string is not fixed.
            @Override
            public String getUrl() {
                StringBuilder sb = new StringBuilder(url);
                Map<String,String> params;
                Iterator<Map.Entry<String,String>> iterator;
                params = this.getParams();
                iterator = params.entrySet().iterator();
                int i = 1;
                while (iterator.hasNext()) {
                    Map.Entry<String,String> nextParam = iterator.next();
                    if (i == 1) {
                        sb.append("?" + nextParam.getKey() + "=" + Uri.encode(nextParam.getValue()));
                    } else {
                        sb.append("&" + nextParam.getKey() + "=" + Uri.encode(nextParam.getValue()));
                    }
                    // Removing entries only empties the fresh map that getParams built for this
                    // call, so a later call starts again from a full map.
                    iterator.remove();
                    i = i + 1;
                }
                // Stored so that the field always holds the last address sent.
                convertedUrl = sb.toString();
                Log.e("convertedUrl", convertedUrl);
                return convertedUrl;
            }
        };

        // Adding request to request queue
        movieReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(movieReq, "tag_json_obj");
    }

    /**
     * Clears the Volley cache entry for the base url and then applies the same field check as the
     * filter button; when offline, the snackbar's recheck action runs this method again.
     */
    private void checkConnection() {
        content.setVisibility(View.GONE);
        try {

            if (cd.isConnectingToInternet()) {
                Log.i("Internet Connected", "Yes");
                AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")) {
                    getDataStuffing(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                }else{
                    Toast.makeText(GateStuffingActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Snackbar will disappear
                        checkConnection();

                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both date pickers; it stores the picked date as the next starting point and then
     * writes it into whichever field textView names.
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
     * Picker months are zero-based, so the month is incremented, and month and day are padded to
     * two digits; monthOfYear 8 with day 5 gives -09-05 after the year.
     */
    public void setTglTpb(int year, int month, int day) { // picked date ====> yyyy-MM-dd
        month += 1;
        String yearText = String.valueOf(year);
        String monthText = String.valueOf(month).length() == 1 ? "0" + String.valueOf(month) : String.valueOf(month) ;
        String dayText = String.valueOf(day).length() == 1 ? "0" + String.valueOf(day) : String.valueOf(day);

        String finalDate = yearText+"-"+monthText+"-"+dayText;
        textView.setText(finalDate);
        // Cleared after use; each date field's click handler sets it again before opening its
        // picker.
        textView = null;
    }

    @Override
    public void onBackPressed() {
        // The custom transition is applied after the activity starts finishing, so it replaces the
        // default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed so it uses the same exit animation.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }else if (id == R.id.action_main_help) {
            Intent intent = new Intent(getApplication(), BantuanActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the layout's toolbar the support action bar with an up arrow and the given title; this
     * has to run before anything else calls getSupportActionBar.
     */
    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first successful search does nothing, since no adapter exists yet.
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }

}
