/*
 * Lists gate-in documents for the stored NPWP. The user picks a start date, an end date and a
 * document type, and then either the filter button or a swipe-to-refresh sends one Volley GET
 * whose query string is built from those inputs. Both date fields share one picker listener, and
 * the textView field records which field the next picked date goes into. A successful reply
 * becomes GateDokumen objects shown through a new GateInAdapter, which the search box then filters
 * as its text changes. A reply that fails to parse, or a failed request, shows a toast and closes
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
import id.go.briratra.customer.adapter.GateInAdapter;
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

public class GateInActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    private RecyclerView recyclerView;
    private String npwp;
    /**
     * convertedUrl holds the URL last built by the request's getUrl. The JsonObjectRequest
     * constructor receives this field before getUrl runs, so on the first request it is still
     * null.
     */
    private String convertedUrl,urlReferensiKodeDokumen;
    private GateInAdapter adapter;
    private RelativeLayout rlNoData;
    ImageButton btnFilter;
    /**
     * listKodeDokumen is first read from the intent extras in onCreate and then replaced by
     * checkingListDocument.
     */
    List<DokumenArusBarangModel> listKodeDokumen, listKodeDokumenWhole;
    private EditText etKodeDokumen;
    TextView tvNomorDaftar;
    private SwipeRefreshLayout swpRefresh;
    private ConnectionDetector connectionDetector;
    /**
     * textView points at whichever date field opened the picker. setTglTpb writes the picked date
     * into it and then sets it back to null.
     */
    TextView tglAwal,tglAkhir,textView;
    private String url;
    private List<GateDokumen> gateIns;
    DatePickerDialog dpdAwal,dpdAkhir;
    /**
     * myear, mmonth and mday start as today's date and are overwritten on every pick, so both
     * pickers open on the most recently chosen date. The month is zero-based, as Calendar gives
     * it.
     */
    int myear;
    int mmonth;
    int mday;
    private LinearLayout llKodeDokumen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_listdokumen);
        initToolbar(getResources().getString(R.string.gate_in));
        // Reads npwp from shared preferences; it is null when the key is absent, and this value is
        // later sent unchanged as the npwp parameter.
        npwp= getApplicationContext().getSharedPreferences("CeisaPegawaiPref", MODE_PRIVATE).getString("npwp", null);
        // Holds only the base address; getUrl appends the query string to it on every request.
        url =getString(R.string.get_docGateMandiri)+ getString(R.string.gate_mandiri);
        urlReferensiKodeDokumen = getString(R.string.url_referensi) + getString(R.string.url_ref_dokumen_arus_barang_all);
        listKodeDokumen = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumen");
        listKodeDokumenWhole = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumenWhole");
        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);
        swpRefresh = (SwipeRefreshLayout) findViewById(R.id.swp_refresh);
        llKodeDokumen = (LinearLayout) findViewById(R.id.ll_kodeDokumen);
        etKodeDokumen = (EditText) findViewById(R.id.et_kodeDokumen);

        Calendar calendar = Calendar.getInstance();
        myear = calendar.get(calendar.YEAR);
        mmonth = calendar.get(calendar.MONTH);
        mday = calendar.get(calendar.DAY_OF_MONTH);
        tglAwal = (TextView) findViewById(R.id.tv_tglAwal);
        tglAkhir = (TextView) findViewById(R.id.tv_tglAkhir);
        // Both fields start at today's date, so on a fresh screen the filter check depends only on
        // a document type being chosen.
        tglAwal.setText(setCurrentDate(calendar));
        tglAkhir.setText(setCurrentDate(calendar));
        btnFilter = (ImageButton) findViewById(R.id.btn_filter);
        tvNomorDaftar = (TextView) findViewById(R.id.tv_nomorDaftar);
        ((SearchView) findViewById(R.id.sv_search)).setOnQueryTextListener(this);

        // Loads the document-type list before the listeners are attached.
        checkingListDocument();

        tglAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the target field before showing the dialog, because dpl writes to whatever
                // textView holds when a date is set.
                textView = tglAwal;
                dpdAwal = DatePickerDialog.newInstance(dpl,myear,mmonth,mday);
                dpdAwal.setThemeDark(false);
                dpdAwal.showYearPickerFirst(false);
                dpdAwal.setAccentColor(ContextCompat.getColor(GateInActivity.this,R.color.colorPrimary));
                dpdAwal.setTitle("Tanggal Awal");
                dpdAwal.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tglAkhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView = tglAkhir;
                dpdAkhir = DatePickerDialog.newInstance(dpl,myear,mmonth,mday);
                dpdAkhir.setThemeDark(false);
                dpdAkhir.showYearPickerFirst(false);
                dpdAkhir.setAccentColor(ContextCompat.getColor(GateInActivity.this,R.color.colorPrimary));
                dpdAkhir.setTitle("Tanggal Akhir");
                dpdAkhir.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requires both dates and the document type to be non-empty; the registration
                // number in tvNomorDaftar is optional and is passed through as typed.
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals("")){
                    getDataGateIn(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                } else
                    Toast.makeText(GateInActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
            }
        });
        //==============proses swiperefresh via API============================
        swpRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Stops the swipe spinner at once; the progress dialog opened in getDataGateIn
                // shows loading instead.
                swpRefresh.setRefreshing(false);
                if (!tglAkhir.getText().toString().equals("") && !tglAwal.getText().toString().equals("") && !etKodeDokumen.getText().toString().equals(""))
                    getDataGateIn(tvNomorDaftar.getText().toString(), tglAwal.getText().toString(), tglAkhir.getText().toString());
                else
                    Toast.makeText(GateInActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        connectionDetector = new ConnectionDetector(getApplicationContext());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the default handling; filtering already happens on
        // every text change.
        return false;
    }

    private String setCurrentDate(Calendar calendar){
        Date date = calendar.getTime();
        // Produces yyyy-MM-dd, the same shape setTglTpb builds and the request sends as
        // tanggalAwal and tanggalAkhir.
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return currentDate.format(date);
    }

    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;

            // Formats the picked date into the field that opened the picker.
            setTglTpb(myear,mmonth,mday);
        }
    };

    public void setTglTpb(int year,int month, int day) {
        // The picker's month is zero-based, so it is shifted before padding; monthOfYear 0 becomes
        // "01", and day 5 becomes "05".
        month = month + 1;
        String monthTVS = month < 10 ? "0" + month : String.valueOf(month);
        String dayTVS = day < 10 ? "0" + day : String.valueOf(day);
        String date = String.valueOf(year) + "-" + String.valueOf(monthTVS) + "-" + String.valueOf(dayTVS);
        textView.setText(date);

        // Clearing textView means a later date event with no prior click has no field to write to.
        textView = null;
    }


    void getDataGateIn(final String nomorDaftar, final String tglAwal, final String tglAkhir){

        // Resets the list to visible before each request, so an earlier no-data state does not
        // hide new results.
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);


        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        // The dialog cannot be dismissed by the user; each response and error path dismisses it.
        dialog.setCancelable(false);
        dialog.show();


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, convertedUrl, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    // Only a message of "success" updates the list; any other message just leaves
                    // the previous results on screen.
                    if (response.getString("message").equals("success")){

                        gateIns = new ArrayList<>();
                        // The data value is read as text and parsed into a JSONArray; if it is not
                        // an array, a JSONException reaches the catch block below.
                        JSONArray jsonArray = new JSONArray(response.getString("data"));
                        // An empty array swaps the list for the no-data layout and keeps the old
                        // adapter.
                        if (jsonArray.length() == 0){
                            rlNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else{

                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Every field is read with getString, so an element missing any of
                                // these keys throws JSONException and ends the whole load in the
                                // catch block.
                                JSONObject jsonResponse = jsonArray.getJSONObject(i);

                                GateDokumen gateDokumen = new GateDokumen();
                                gateDokumen.setIdHeader(jsonResponse.getString("idHeader"));
                                gateDokumen.setIdProses(jsonResponse.getString("idProses"));
                                gateDokumen.setNamaDokumen(jsonResponse.getString("namaDokumen"));
                                gateDokumen.setKodeDokumen(jsonResponse.getString("kodeDokumen"));
                                gateDokumen.setKodeKantor(jsonResponse.getString("kodeKantor"));
                                gateDokumen.setNomorAju(jsonResponse.getString("nomorAju"));
                                gateDokumen.setNomorDaftar(jsonResponse.getString("nomorDaftar"));
                                gateDokumen.setKodeProses(jsonResponse.getString("kodeProses"));
                                gateDokumen.setNamaProses(jsonResponse.getString("namaProses"));
                                gateDokumen.setNpwp(jsonResponse.getString("npwp"));
                                gateDokumen.setNamaPerusahaan(jsonResponse.getString("namaPerusahaan"));
                                gateDokumen.setJumlahKontainer(jsonResponse.getString("jumlahKontainer"));
                                gateDokumen.setTanggalDaftar(jsonResponse.getString("tanggalDaftar"));
                                gateDokumen.setWaktuAreaTransit(jsonResponse.getString("waktuAreaTransit"));
                                gateDokumen.setWaktuBongkar(jsonResponse.getString("waktuBongkar"));
                                gateDokumen.setWaktuStuffing(jsonResponse.getString("waktuStuffing"));
                                gateDokumen.setWaktuMulaiPfpd(jsonResponse.getString("waktuMulaiPfpd"));
                                gateDokumen.setWaktuTerimaHardcopy(jsonResponse.getString("waktuTerimaHardcopy"));
                                gateIns.add(gateDokumen);

                            }

                            // Builds a new adapter on each load, so search filtering always works
                            // on the latest results.
                            adapter =  new GateInAdapter(GateInActivity.this, gateIns, getResources().getString(R.string.gate_in));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GateInActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(adapter);
                        }


                    }

                } catch (JSONException e){
                    // Any parse failure shows the exception message and closes the activity.
                    dialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, timeouts included, is reported with the no_internet message
                // and closes the activity.
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),R.string.no_internet,Toast.LENGTH_SHORT).show();
                finish();
            }
        }){

            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // Sends only the text before the first " -" in the chosen document label; for
                // example, "ABC - Name" sends "ABC". The field text must contain " -", because
                // indexOf returns -1 otherwise.
                params.put("kodeDokumen", etKodeDokumen.getText().toString().substring(0,etKodeDokumen.getText().toString().indexOf(" -")));
                params.put("kodeProses", getString(R.string.kode_proses_gate_in));
                params.put("npwp", npwp);
                // Page and size are always sent as empty values.
                params.put("page", "");
                params.put("size", "");
                params.put("tanggalAkhir", tglAkhir);
                params.put("tanggalAwal", tglAwal);
                // The registration number is added only when one was typed, so an empty field
                // leaves it out of the query.
                if(!nomorDaftar.equals("")){
                    params.put("nomorDaftar", nomorDaftar);
                }

                Log.e("param getDokumenTpb", new Gson().toJson(params));
                return params;
            }


            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("accept", "application/json");
                // The header name and value both come from string resources.
                headerMap.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));

                return headerMap;
            }

            @Override
            public String getUrl() {
                // Rebuilds the query on each call from the base url and a fresh getParams map.
                // HashMap iteration order decides the parameter order, and only the first entry
                // gets the "?" separator.
                StringBuilder stringBuilder = new StringBuilder(url);
                Iterator<Map.Entry<String, String>> iterator = getParams().entrySet().iterator();
                int i = 1;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if(i == 1){
                        // Values are URL-encoded, so a typed registration number cannot add or
                        // change parameters.
                        stringBuilder.append("?" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
                    }else{
                        stringBuilder.append("&" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
                    }
                    // Removes entries only from the map getParams just built; the next call starts
                    // again from a new map.
                    iterator.remove();
                    i++;
                }

                // Stores the built URL in the field and returns it, so the field keeps the last
                // address requested.
                convertedUrl = stringBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return convertedUrl;
            }
        };

        // Sets a 5000 ms timeout with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes through the app's shared queue.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "tag_json_obj");

    }
    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it for the title and up button.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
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
        // The custom transition is applied after the activity starts finishing in
        // super.onBackPressed.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu back to intent awal
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it gets the same transition as
            // the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter stays null until the first non-empty result, so typing before that is
        // ignored.
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }

    private void checkingListDocument() {
        // Replaces the list passed in the intent with the one Utils.getListDokArusBarang returns
        // for the reference URL. The same list is then handed twice to Utils.popDialog, together
        // with the layout and the document-type field it works with.
        listKodeDokumen = Utils.getListDokArusBarang(GateInActivity.this,urlReferensiKodeDokumen);
        Utils.popDialog(this,llKodeDokumen,listKodeDokumen,"Pilih Jenis Dokumen","gate",listKodeDokumen,etKodeDokumen);
    }
}
