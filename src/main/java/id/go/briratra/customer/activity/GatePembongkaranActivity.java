/*
 * Shows a searchable list of GateMandiriDokumen records that a JSON web service returns for a
 * chosen date range and document type. onCreate wires two date fields, a filter button,
 * swipe-to-refresh and a search box. Both date fields share one picker listener, which writes into
 * whichever TextView the last click stored in textView. The filter button, a refresh and onResume
 * each check that the three inputs are non-empty and then call getPembongkaranMandiri. That method
 * sends a Volley GET whose URL the overridden getUrl builds from getParams; a success rebuilds the
 * list and adapter, while a failure closes the activity.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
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
import id.go.briratra.customer.adapter.GatePembongkaranAdapter;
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class GatePembongkaranActivity extends AppCompatActivity
        implements SearchView.OnQueryTextListener {

    ActionBar actionBar;
    RecyclerView recyclerView;

    /**
     * url is the base endpoint that getUrl extends with a query string; convertedUrl keeps the
     * last URL built, and it is still null when the first request is constructed.
     */
    String npwp, idPerusahaan, kodeKantor, url, urlReferensiKodeDokumen, convertedUrl;
    private List<GateMandiriDokumen> pembongkaranList;
    List<DokumenArusBarangModel> listKodeDokumen;
    private GatePembongkaranAdapter adapter;

    RelativeLayout rlNoData;

    /**
     * textView is the target of the next date pick: a date field's click listener sets it and
     * setTglMandiri clears it after writing.
     */
    TextView textView, tvNomorDaftar, tvTanggal, tglAwal, tglAkhir;

    private ConnectionDetector cd;

    ImageButton btnFilter;
    Calendar myCalendar;
    DatePickerDialog dpdAwal;
    DatePickerDialog dpdAkhir;
    DatePickerDialog date;

    /**
     * Holds the last picked date, shared by both fields, so either picker reopens at the most
     * recent choice rather than at the field's own value.
     */
    int myear, mmonth, mday;

    LinearLayout llKodeDokumen;
    EditText etKodeDokumen;
    SwipeRefreshLayout swp_refresh;

    /**
     * Saves the picked date and formats it into the field stored in textView; monthOfYear arrives
     * zero-based.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                              int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;
            setTglMandiri(myear, mmonth, mday);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_listdokumen);
        initToolbar(getResources().getString(R.string.pembongkaran));

        // The preference lookup returns null when no npwp is stored; that null later goes into the
        // query string as the text "null".
        npwp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0).getString("npwp", null);
        kodeKantor = "050600";

        // The endpoint is the concatenation of two string resources; the query string is appended
        // later, per request, in getUrl.
        url = getString(R.string.get_docGateMandiri) + getString(R.string.get_doc_mandiri);

        urlReferensiKodeDokumen = getString(R.string.url_referensi) +
                getString(R.string.url_ref_dokumen_arus_barang_all);

        // The list read from the intent is replaced a few lines later when checkingListDocument
        // reassigns listKodeDokumen.
        listKodeDokumen = (List<DokumenArusBarangModel>) getIntent().getSerializableExtra("listKodeDokumen");

        swp_refresh = (SwipeRefreshLayout) findViewById(R.id.swp_refresh);

        // >==========< DINAMIC DOCUMENT CODE >==========<
        llKodeDokumen = (LinearLayout) findViewById(R.id.ll_kodeDokumen);
        etKodeDokumen = (EditText) findViewById(R.id.et_kodeDokumen);
        // >==========< END >==========<

        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SearchView) findViewById(R.id.sv_search)).setOnQueryTextListener(this);

        tglAwal = (TextView) findViewById(R.id.tv_tglAwal);
        tglAkhir = (TextView) findViewById(R.id.tv_tglAkhir);

        btnFilter = (ImageButton) findViewById(R.id.btn_filter);

        tvNomorDaftar = (TextView) findViewById(R.id.tv_nomorDaftar);

        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);

        // Sets up the document-type chooser before the date pickers are configured.
        checkingListDocument();

        // Both the picker defaults and the two date fields start at today, so the date checks pass
        // until a user empties a field.
        final Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);

        tglAwal.setText(setCurrentDate(c));
        tglAkhir.setText(setCurrentDate(c));

        tglAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the start-date field as the one the shared listener dpl should fill.
                textView = tglAwal;

                dpdAwal = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                dpdAwal.setThemeDark(false);
                dpdAwal.showYearPickerFirst(false);
                dpdAwal.setAccentColor(ContextCompat.getColor(GatePembongkaranActivity.this, R.color.colorPrimary));
                dpdAwal.setTitle("Tanggal Awal");

                dpdAwal.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tglAkhir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start-date field, but targets the end-date field.
                textView = tglAkhir;

                dpdAkhir = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                dpdAkhir.setThemeDark(false);
                dpdAkhir.showYearPickerFirst(false);
                dpdAkhir.setAccentColor(ContextCompat.getColor(GatePembongkaranActivity.this, R.color.colorPrimary));
                dpdAkhir.setTitle("Tanggal Akhir");

                dpdAkhir.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs must be non-empty; otherwise only a toast is shown and no
                // request is sent.
                if (!tglAkhir.getText().toString().equals("")
                        && !tglAwal.getText().toString().equals("")
                        && !etKodeDokumen.getText().toString().equals("")) {
                    getPembongkaranMandiri(tvNomorDaftar.getText().toString(),
                            tglAwal.getText().toString(),
                            tglAkhir.getText().toString());
                } else {
                    Toast.makeText(GatePembongkaranActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        swp_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the refresh spinner at once; getPembongkaranMandiri shows its own
                // progress dialog while loading.
                swp_refresh.setRefreshing(false);
                if (!tglAkhir.getText().toString().equals("")
                        && !tglAwal.getText().toString().equals("")
                        && !etKodeDokumen.getText().toString().equals("")) {
                    getPembongkaranMandiri(tvNomorDaftar.getText().toString(),
                            tglAwal.getText().toString(),
                            tglAkhir.getText().toString());
                } else {
                    Toast.makeText(GatePembongkaranActivity.this, "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        cd = new ConnectionDetector(getApplicationContext());
    }

    /**
     * Pads month and day to two digits and writes yyyy-MM-dd: for example, monthOfYear 2 and day 5
     * give month 3, so the text ends "-03-05".
     */
    public void  setTglMandiri(int myear, int mmonth, int mday){
        int month = (mmonth + 1);
        String monthString = month < 10 ? "0" + month : String.valueOf(month);
        String dayString = mday < 10 ? "0" + mday : String.valueOf(mday);

        textView.setText(String.valueOf(myear) + "-" + monthString + "-" + dayString);
        // Clearing the target means each pick writes only into the field that opened its picker.
        textView = null;
    }

    /**
     * Formats the calendar's current time as yyyy-MM-dd, the same shape setTglMandiri writes, so
     * server dates look alike from either source.
     */
    private String setCurrentDate(Calendar c){
        final Date date = c.getTime();
        String myFormat = "yyyy-MM-dd";
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    /**
     * Loads records for the date range and the selected document type, then replaces the list and
     * adapter. The list is made visible before the response arrives; an empty result hides it
     * again.
     */
    void getPembongkaranMandiri(final String noDaftar, final String tglAwal, final String tglAkhir){
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        Log.d("Load Data Pembongkaran", "START");

        final ProgressDialog dialog;
        dialog = Utils.showDialog(this, "Loading...");

        dialog.show();

        // convertedUrl may still be null here, but Volley obtains the address through the
        // overridden getUrl, which builds it from getParams.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        try {
                            String message = response.getString("message");

                            // Any message other than "success" is shown as a toast, and the
                            // current list stays as it was.
                            if (message.equals("success")) {
                                JSONArray data;
                                pembongkaranList = new ArrayList<>();
                                // getString returns the text of the data value, and it is parsed
                                // back into an array; anything that is not array text throws into
                                // the catch below.
                                data = new JSONArray(response.getString("data"));

                                // An empty array swaps to the no-data layout, but an adapter over
                                // the empty list is still installed below.
                                if(data.length() ==0){
                                    rlNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }else{
                                    for (int i = 0; i < data.length(); i++) {

                                        GateMandiriDokumen value = new GateMandiriDokumen();
                                        JSONObject obj = data.getJSONObject(i);

                                        // getString throws when a key is missing, so every listed
                                        // field must be present in every item, or the whole load
                                        // fails and the activity closes.
                                        value.setIdHeader(obj.getString("idHeader"));
                                        value.setIdProses(obj.getString("idProses"));
                                        value.setKodeDokumen(obj.getString("kodeDokumen"));
                                        value.setNamaDokumen(obj.getString("namaDokumen"));
                                        value.setKodeKantor(obj.getString("kodeKantor"));
                                        value.setNomorAju(obj.getString("nomorAju"));
                                        value.setNomorDaftar(obj.getString("nomorDaftar"));
                                        value.setKodeProses(obj.getString("kodeProses"));
                                        value.setNamaProses(obj.getString("namaProses"));
                                        value.setNpwp(obj.getString("npwp"));
                                        value.setNamaperusahaan(obj.getString("namaPerusahaan"));
                                        value.setJumlahKontainer(obj.getString("jumlahKontainer"));
                                        value.setNomorKontainer(obj.getString("nomorKontainer"));
                                        value.setTanggalDaftar(obj.getString("tanggalDaftar"));
                                        value.setWaktuAreaTransit(obj.getString("waktuAreaTransit"));
                                        value.setWaktuBongkar(obj.getString("waktuBongkar"));
                                        value.setWaktuStuffing(obj.getString("waktuStuffing"));
                                        value.setWaktuMulaiPfpd(obj.getString("waktuMulaiPfpd"));
                                        value.setwaktuTerimaHardcopy(obj.getString("waktuTerimaHardcopy"));
                                        pembongkaranList.add(value);
                                    }
                                }
                                // A new adapter is created on each success, so filtering from the
                                // search box always works on the latest result.
                                adapter = new GatePembongkaranAdapter(GatePembongkaranActivity.this, pembongkaranList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GatePembongkaranActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setAdapter(adapter);
                            } else {
                                Toast.makeText(GatePembongkaranActivity.this, response.getString("message") , Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parsing failures show the error text and finish the activity instead
                            // of leaving a partly filled list.
                            dialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error closes the screen after a toast, so the user lands
                // back on the previous activity.
                Log.d("TAG", "Error: " + error.getMessage());
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }
        }){
            @Override
            public Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String,String>();

                params.put("kodeProses", getString(R.string.kode_proses_gate_pembongkaran));
                // Keeps the text before the first " -": "A1 - Name" gives "A1". If the text has no
                // " -", indexOf returns -1 and substring throws.
                params.put("kodeDokumen", etKodeDokumen.getText().toString().substring(0, etKodeDokumen.getText().toString().indexOf(" -")));
                params.put("npwp", npwp);
                params.put("tanggalAwal", tglAwal);
                params.put("tanggalAkhir", tglAkhir);
                // Requests at most 100 records from the page given by the default_page resource;
                // no other page is ever fetched.
                params.put("size", "100");
                params.put("page", getString(R.string.default_page));

                Log.e("bongkar", new Gson().toJson(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp),
                        getString(R.string.value_header_gate));
                return headers;
            }

            // Builds the GET url from the request parameters as a query string
            @Override
            public String getUrl()
            {
                // Parameter order follows HashMap iteration, and values are appended as they are
                // without URL encoding; yyyy-MM-dd dates pass through unchanged.
                StringBuilder urlBuilder = new StringBuilder(url);
                Set<Map.Entry<String, String>> entrySet = this.getParams().entrySet();
                int count = 1;
                Iterator<Map.Entry<String, String>> entries = entrySet.iterator();

                while (entries.hasNext())
                {
                    Map.Entry<String, String> entry = entries.next();
                    // Only the first pair gets "?"; every later pair is joined with "&".
                    if (count == 1)
                    {
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                    }
                    else
                    {
                        urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
                    }

                    // Removal only empties the local map that this call obtained from getParams.
                    entries.remove();
                    count++;
                }

                // Stores the built address in the activity field as well as returning it.
                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl",convertedUrl);
                return convertedUrl;
            }
        };

        // Each attempt waits up to 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
    }

    @Override
    public void onBackPressed() {
        // Plays the custom transition after the activity has been told to finish.
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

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

    /**
     * Up/Home goes through onBackPressed so it gets the same transition; every item reports
     * handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * adapter is null until the first successful load, so typing before then has no effect.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filter the list by the query text
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * happens on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Reloads every time the activity returns to the foreground, including right after onCreate,
     * and shows the toast whenever any of the three inputs is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!tglAkhir.getText().toString().equals("")
                && !tglAwal.getText().toString().equals("")
                && !etKodeDokumen.getText().toString().equals("")) {
            getPembongkaranMandiri(tvNomorDaftar.getText().toString(),
                    tglAwal.getText().toString(),
                    tglAkhir.getText().toString());
        } else {
            Toast.makeText(GatePembongkaranActivity.this,
                    "Harap menginputkan tanggal awal dan tanggal akhir serta jenis dokumen pencarian ", Toast.LENGTH_SHORT).show();
        }
    }

    // >==========< DINAMIC DOCUMENT CODE >==========<

    private void checkingListDocument() {
        // Gets the document-type list from the reference endpoint, then passes it, the layout and
        // etKodeDokumen to Utils.popDialog. The filter checks and getParams read the chosen type
        // from etKodeDokumen's text.
        listKodeDokumen = Utils.getListDokArusBarang(this, urlReferensiKodeDokumen);

        Utils.popDialog(this, llKodeDokumen, listKodeDokumen, "Pilih Jenis Dokumen", "gate", listKodeDokumen, etKodeDokumen);

    }

    // >==========< END >==========<
}
