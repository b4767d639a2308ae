/*
 * Shows one gate document taken from the launching intent, lists its containers and packages
 * fetched from the gate service, and records a new status for it. onCreate reads the intent extras
 * and the stored npwp, binds the views, then fires two independent GET requests whose callbacks
 * fill the two RecyclerViews whenever they arrive. The user fills the date and time fields through
 * the pickers or the now button, picks a conformity radio button and taps save; cekRekam checks
 * the form and rekamStatus posts it as JSON, closing the activity once the server answers. The
 * header id idh ties the flow together: it is the query parameter of both lists and the idProses
 * value of the posted status.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.GateKemasanAdapter;
import id.go.briratra.customer.adapter.GateKontainerAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Kemasan;
import id.go.briratra.customer.model.Kontainer;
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
 * Implements the library's time-set callback so the time picker opened from tvWaktu can report
 * back through onTimeSet, with this activity passed as its listener.
 */
public class GatePembongkaranDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    /**
     * textView is not bound in initView; it is a hand-off slot that the tvTanggal click points at
     * the date field, and that setZeroFormat writes to and then clears.
     */
    TextView textView, tvDetail, tvKode, tvNomor, tvTglDaftar, tvNmPerusahaan, tvNoDok, tvKodeDok, tvTitleNopolisi,
            tvTitleSegel, tvTitlePengaman, tvTanggal, tvWaktu, tvContent;
    EditText etKeterangan, etJumlahPengaman;
    LinearLayout llKemasan, llWaktu, llPolisi, llSegel, llTPengaman, llKesesuaian, llKtrNoData, llHide, llRekam, llKontainer, llUpload;
    ImageView ivBack;
    Button btnNow, btnUpload, btnSimpan, btnKamera;
    RadioGroup rgKesesuaian;
    RecyclerView rvKemasan, rvKontainer;
    /**
     * idh, kdp, kdd and idp come from intent extras in getData; waktuStatus is rebuilt from the
     * date and time fields as "dd-MM-yyyy HH:mm:ss" text, once during validation and again before
     * posting.
     */
    String npwp, idh, kdp, kdd, idp, nomorDaftar, tanggal = "", waktu = "", kode = "", namaProses, waktuStatus;
    /**
     * Holds the time last chosen in the time picker; onTimeSet updates its hour and minute, and
     * the picker opens from its values, so reopening shows the previous choice.
     */
    Calendar myCalendar = Calendar.getInstance();
    double latitude, longitude;
    private String urlKontainer, urlKemasan;
    /**
     * Filled by rekamStatus before the POST is queued; the request's getBody reads it when Volley
     * builds the body, so each new save replaces it.
     */
    HashMap<String, String> paramRekamStatus;
    private List<Kontainer> kontainers;
    private List<Kemasan> kemasans;
    private GateKontainerAdapter kontainerAdapter;
    private GateKemasanAdapter kemasanAdapter;
    /**
     * Written by the getUrl overrides of both GET requests and passed to their constructors; the
     * address actually requested is whatever getUrl returns, not this field.
     */
    private String convertedUrl;
    Spinner spnSesuai;
    private List<Kontainer> kontaierParam = new ArrayList<Kontainer>();
    private List<Kemasan> kemasanParam = new ArrayList<Kemasan>();
    /**
     * Resolved from a single string resource, unlike the two list URLs, which join the gate base
     * and controller parts.
     */
    private String urlSaveStatus;
    /**
     * Full time text with milliseconds and zone offset, set by the now button and by onTimeSet;
     * the time field itself shows only an HH:mm:ss form.
     */
    String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_detaildokumen);

        // Reads npwp from the app's private preferences; it is null when none was saved, and it is
        // later sent as the npwp of the status record.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        npwp = sharedPreferences.getString("npwp", null);
        // getData must run before the requests below, because they read idh and the URLs it sets;
        // initView must run before anything touches a view, including the later response
        // callbacks.
        getData();
        initView();

        // Shows the recording area and both list sections; getKemasan may hide the package section
        // again when its list comes back empty.
        llRekam.setVisibility(View.VISIBLE);

        llHide.setVisibility(View.GONE);
        llKontainer.setVisibility(View.VISIBLE);
        llKemasan.setVisibility(View.VISIBLE);

        // The two requests run independently and their responses may arrive in either order, each
        // filling only its own RecyclerView.
        getKontainer();
        getKemasan();

        doPicker();

        Log.d("idh", idh);

        // The document name and number each fill two views, the header labels and the detail rows,
        // from the same extras.
        tvDetail.setText(getString(R.string.pembongkaran));
        tvKode.setText(getIntent().getStringExtra("namaDokumen"));
        tvKodeDok.setText(getIntent().getStringExtra("namaDokumen"));
        tvNomor.setText(getIntent().getStringExtra("nomorDaftar"));
        tvNoDok.setText(getIntent().getStringExtra("nomorDaftar"));
        tvTglDaftar.setText(getIntent().getStringExtra("tanggalDaftar"));
        tvNmPerusahaan.setText(getIntent().getStringExtra("namaPerusahaan"));

        Utils.checkingInputFieldByKodeDokumenGate("pembongkaran", kdd, null, null, null, llKesesuaian);

        // today's date in datepicker
        Calendar calender = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what the picker takes and returns; setZeroFormat
        // adds one for display. After a pick, dpl overwrites these three so reopening starts on
        // the last chosen date.
        myear = calender.get(Calendar.YEAR);
        mmonth = calender.get(Calendar.MONTH);
        mday = calender.get(Calendar.DAY_OF_MONTH);

        // action listener
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Fills date and time with the current moment, as an alternative to the two pickers.
        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDateTime();
            }
        });
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and sending are separate steps: cekRekam only checks the fields, and
                // rekamStatus is reached only when it returns true. When the time check fails,
                // cekRekam shows its own toast and this one follows it.
                if (cekRekam()) {
                    rekamStatus();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.alert_lengkapi_form), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Collects the intent extras and builds the request URLs; it reads no views, which is why
     * onCreate can call it before initView.
     */
    private void getData() {
        idh = getIntent().getStringExtra("idHeader");
        kdp = getIntent().getStringExtra("kodeProses");
        kdd = getIntent().getStringExtra("kodeDokumen");
        idp = getIntent().getStringExtra("idProses");
        // kdp must be non-null here, since cekNamaProses switches on it; an unknown code yields an
        // empty process name.
        namaProses = cekNamaProses(kdp);
        nomorDaftar = getIntent().getStringExtra("nomorDaftar");

        // Both list URLs are the gate base, plus the controller path, plus an endpoint resource;
        // the idHeader query string is added later in each request's getUrl.
        urlKontainer = getString(R.string.url_main_gate) +
                getString(R.string.url_controller_gate) +
                getString(R.string.get_docKontainer);

        urlKemasan = getString(R.string.url_main_gate) +
                getString(R.string.url_controller_gate) +
                getString(R.string.get_docKemasan);

        urlSaveStatus = getString(R.string.post_statusGate);
    }

    /**
     * Binds every view the activity touches; the RecyclerViews get their layout manager and
     * adapter only once a list response arrives.
     */
    private void initView() {
        tvDetail = findViewById(R.id.tv_detail);
        tvKode = findViewById(R.id.tv_kode);
        tvNomor = findViewById(R.id.tv_nomor);
        tvNoDok = findViewById(R.id.tv_no_dok);
        tvTglDaftar = findViewById(R.id.tv_tgl_daftar);
        tvNmPerusahaan = findViewById(R.id.tv_nmPerusahaan);

        tvKodeDok = findViewById(R.id.tv_kode_dok);
        tvTitleNopolisi = findViewById(R.id.tv_titleNopolisi);
        tvTitlePengaman = findViewById(R.id.tv_titlePengaman);
        tvTitleSegel = findViewById(R.id.tv_titleSegel);
        tvTanggal = findViewById(R.id.tv_tgl);
        tvWaktu = findViewById(R.id.tv_waktu);
        etKeterangan = findViewById(R.id.et_keterangan);
        etJumlahPengaman = findViewById(R.id.et_jumlah_pengaman);
        spnSesuai = findViewById(R.id.spn_sesuai);

        llWaktu = findViewById(R.id.ll_waktu);
        llUpload = findViewById(R.id.ll_upload);
        llRekam = findViewById(R.id.ll_rekam);
        llSegel = findViewById(R.id.ll_segel);
        llTPengaman = findViewById(R.id.ll_tpengaman);
        llKesesuaian = findViewById(R.id.ll_kesesuaian);
        llPolisi = findViewById(R.id.ll_polisi);
        llKtrNoData = findViewById(R.id.ll_ktr_nodata);

        btnNow = findViewById(R.id.btn_now);
        btnUpload = findViewById(R.id.btn_upload);
        btnSimpan = findViewById(R.id.btn_simpan);
        ivBack = findViewById(R.id.iv_back);
        rgKesesuaian = findViewById(R.id.rg_kesesuaian);

        llKontainer = findViewById(R.id.ll_kontainer);
        llKemasan = findViewById(R.id.ll_kemasan);
        llHide = findViewById(R.id.ll_hide);
        rvKontainer = findViewById(R.id.rv_kontainer);
        rvKemasan = findViewById(R.id.rv_kemasan);

    }

    /**
     * Posts the status record as a JSON body. The process type comes from Utils, using the numeric
     * document code and the name from cekNamaProses; a result of -1 means no type fits, and then
     * only a toast is shown and nothing is sent.
     */
    private void rekamStatus() {
        // kdd must hold a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before any request is made.
        if (Utils.getGateProsesType(Integer.parseInt(kdd), namaProses) != -1) {
            // Recomputed here so the posted time matches the fields at the moment of saving.
            waktuStatus = tvTanggal.getText().toString() + " " + tvWaktu.getText().toString();
            paramRekamStatus = new HashMap<String, String>();
            paramRekamStatus.put("catatan", etKeterangan.getText().toString());
            // The same lookup runs a second time to fill prosesType; appending "" turns the int
            // into its decimal text.
            paramRekamStatus.put("prosesType", Utils.getGateProsesType(Integer.parseInt(kdd), namaProses) + "");
            // The idProses key carries idh, the idHeader extra, which also keys the two list
            // requests.
            paramRekamStatus.put("idProses", idh);
            // kesesuaian() gives "Y" or "T", or an empty string plus a toast when no radio button
            // is checked.
            paramRekamStatus.put("kesesuaianDokumen", kesesuaian());
            paramRekamStatus.put("kodeDokumen", kdd);
            paramRekamStatus.put("npwp", npwp);
            paramRekamStatus.put("waktuStatus", waktuStatus);

            Log.e("paramRekamStatus", new Gson().toJson(paramRekamStatus));
            final ProgressDialog dialog = Utils.showDialog(this, "Merekam Status Dokumen " + nomorDaftar);
            // The dialog cannot be cancelled, so the user waits until one of the two listeners
            // below dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            // The null body argument is superseded by the getBody override below, which serializes
            // paramRekamStatus.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlSaveStatus, null,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            dialog.dismiss();
                            try {
                                // Only the status value "oke" counts as success; any other status
                                // shows the server's message, and both outcomes close the
                                // activity.
                                if (jsonObject.getString("status").equals("oke")) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.alert_rk_status), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    // optString returns an empty string when message is absent, so
                                    // this toast can be blank.
                                    Toast.makeText(GatePembongkaranDetailActivity.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                            } catch (JSONException e) {
                                // A response without a status key lands here; the activity stays
                                // open so the user can try saving again.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Gagal merekam status dokumen", Toast.LENGTH_SHORT).show();
                            }
                        }


                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Network failures and timeouts, after the retry, end here; the dialog is
                    // dismissed and the form keeps its input.
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Gagal merekam status dokumen", Toast.LENGTH_SHORT).show();
                }
            }
            ) {
                // Sends paramRekamStatus as one JSON object of string values; with a null or empty
                // map it falls back to the constructor's body, which is null here.
                @Override
                public byte[] getBody() {
                    byte[] body = null;
                    if (paramRekamStatus != null && paramRekamStatus.size() > 0) {
                        // getBytes() uses the platform default charset, which is UTF-8 on Android.
                        body = new JSONObject(paramRekamStatus).toString().getBytes();
                    } else {
                        body = super.getBody();
                    }
                    return body;
                }

                // Adds the gate service's header pair, both parts taken from string resources,
                // alongside an accept header for JSON.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("accept", "application/json");
                    params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                    return params;
                }

                // Declares the body as JSON so the content type matches what getBody writes.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // A 5000 ms first timeout with Volley's default of one retry and backoff multiplier 1,
            // so the retry allows up to 10000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Uses the application-wide queue and the same tag as the two list requests.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest, "tag_json_obj");
        } else {
            Toast.makeText(getApplicationContext(), "Tidak mendapatkan prosesType yang sesuai", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps the process code to a display name from string resources: 500 and 510 give gatein, 501
     * and 514 give gateout, 511, 512 and 513 each have their own name, and any other code returns
     * an empty string. The result feeds the process-type lookup in rekamStatus.
     */
    private String cekNamaProses(String kodeProses) {
        String namaProses = "";
        Log.e("kodeProses", kodeProses);

        switch (kodeProses) {
            case "500":
            case "510":
                namaProses = getString(R.string.gatein);
                break;
            case "501":
            case "514":
                namaProses = getString(R.string.gateout);
                break;
            case "511":
                namaProses = getString(R.string.pros_bongkar);
                break;
            case "512":
                namaProses = getString(R.string.pros_stuff);
                break;
            case "513":
                namaProses = getString(R.string.transit);
        }

        return namaProses;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the custom pair of animations replaces the default transition for
        // the closing activity.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so all menu selections count as handled here; only the home
        // button acts.
        return true;
    }

    /**
     * Fetches the containers for idh and rebuilds their list when the response arrives; a failure
     * leaves only a log entry.
     */
    void getKontainer() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A message other than "success" leaves the list as it was; a missing
                            // message key throws and is swallowed by the catch below.
                            if (response.getString("message").equals("success")) {
                                kontainers = new ArrayList<>();

                                // data is read as a string and reparsed, so this works whether the
                                // server sends a JSON array or its string form.
                                JSONArray lkontainer = new JSONArray(response.getString("data"));
                                Log.e("lkontainer", String.valueOf(lkontainer));

                                // An empty array shows the no-data row, but the empty adapter
                                // below is still attached, clearing any rows from an earlier load.
                                if (lkontainer.length() == 0) llKtrNoData.setVisibility(View.VISIBLE);
                                for (int i = 0; i < lkontainer.length(); i++) {
                                    JSONObject jsonObj1 = lkontainer.getJSONObject(i);

                                    // Every key is read with getString, so one missing key throws
                                    // and the whole response is dropped by the catch; JSON null
                                    // values come through as the text "null".
                                    Kontainer docKontainer = new Kontainer();
                                    docKontainer.setIdKontainer(jsonObj1.getString("idKontainer"));
                                    docKontainer.setIdHeader(jsonObj1.getString("idHeader"));
                                    docKontainer.setKesesuaianDokumen(jsonObj1.getString("kesesuaianDokumen"));
                                    docKontainer.setKeterangan(jsonObj1.getString("keterangan"));
                                    docKontainer.setKodeTipeKontainer(jsonObj1.getString("kodeTipeKontainer"));
                                    docKontainer.setLatitude(jsonObj1.getString("latitude"));
                                    docKontainer.setLongitude(jsonObj1.getString("longitude"));
                                    docKontainer.setNomorKontainer(jsonObj1.getString("nomorKontainer"));
                                    docKontainer.setNomorPolisi(jsonObj1.getString("nomorPolisi"));
                                    docKontainer.setNomorPolisiGateMandiri(jsonObj1.getString("nomorPolisiGateMandiri"));
                                    docKontainer.setNomorSegel(jsonObj1.getString("nomorSegel"));
                                    docKontainer.setNomorSegelGateMandiri(jsonObj1.getString("nomorSegelGateMandiri"));
                                    docKontainer.setSeriKontainer(jsonObj1.getString("seriKontainer"));
                                    docKontainer.setUrlImage(jsonObj1.getString("urlImage"));

                                    docKontainer.setNipGateIn(jsonObj1.getString("nipGateIn"));
                                    docKontainer.setWaktuGateIn(jsonObj1.getString("waktuGateIn"));
                                    docKontainer.setNipGateOut(jsonObj1.getString("nipGateOut"));
                                    docKontainer.setWaktuGateOut(jsonObj1.getString("waktuGateOut"));
                                    docKontainer.setNipNotifTpb(jsonObj1.getString("nipNotifTpb"));
                                    docKontainer.setWaktuNotifTpb(jsonObj1.getString("waktuNotifTpb"));
                                    docKontainer.setWaktuRekamGateMandiri(jsonObj1.getString("waktuRekamGateMandiri"));
                                    docKontainer.setNamaTipeKontainer(jsonObj1.getString("namaTipeKontainer"));
                                    docKontainer.setNamaUkuranKontainer(jsonObj1.getString("namaUkuranKontainer"));
                                    kontainers.add(docKontainer);
                                }

                                // A new adapter replaces any previous one on each response, so a
                                // reload shows only the latest list.
                                kontainerAdapter = new GateKontainerAdapter(GatePembongkaranDetailActivity.this, kontainers, getString(R.string.pros_bongkar));
                                LinearLayoutManager layoutManager = new LinearLayoutManager(GatePembongkaranDetailActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rvKontainer.setLayoutManager(layoutManager);
                                rvKontainer.setHasFixedSize(true);
                                rvKontainer.setAdapter(kontainerAdapter);

                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the RecyclerView keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", "Error : " + error.getMessage());
            }
        }) {

            // Only idHeader is sent; a new map is built on every call, so getUrl gets a fresh one
            // each time it runs.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idh);
                return params;
            }

            // Only this list request carries the gate header pair; the package request sends
            // Volley's default headers.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return params;
            }

            // Volley puts getParams into the body only for POST and PUT requests. For this GET the
            // parameters are appended here as a query string instead, so the URL passed to the
            // constructor is not the one that gets sent. With the single idHeader entry the result
            // is urlKontainer + "?idHeader=" + idh, which this request returns as its own URL.
            @Override
            public String getUrl() {
                String baseUrl = urlKontainer;
                Iterator<Map.Entry<String, String>> iter = getParams().entrySet().iterator();

                StringBuilder newUrl = new StringBuilder(baseUrl);
                // cnt picks the separator: the first entry is preceded by ?, any later ones by &.
                int cnt = 1;
                while (iter.hasNext()) {
                    Map.Entry<String, String> obj = iter.next();
                    if (cnt == 1) {
                        newUrl.append("?" + obj.getKey() + "=" + obj.getValue());
                    } else {
                        newUrl.append("&" + obj.getKey() + "=" + obj.getValue());
                    }
                    // Removing each entry after use empties only this temporary map, since
                    // getParams returns a fresh one on the next call.
                    iter.remove();
                    cnt++;
                }
                // Records the built URL in the shared field, overwriting whatever the package
                // request wrote there.
                convertedUrl = newUrl.toString();
                Log.e("convertedUrl", convertedUrl);
                return newUrl.toString();
            }
        };

        // Adding request to request queue

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This request goes to the shared AppController queue, the same as the package request.
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }

    /**
     * Fetches the packages for idh the same way getKontainer fetches containers, but an empty
     * result hides the whole package section instead of showing a no-data row.
     */
    void getKemasan() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("message").equals("success")) {
                                kemasans = new ArrayList<>();

                                JSONArray lkemasan = new JSONArray(response.getString("data"));
                                // With no packages, no adapter is attached and llKemasan, which
                                // onCreate made visible, is hidden again.
                                if (lkemasan.length() == 0) llKemasan.setVisibility(View.GONE);
                                else {
                                    for (int i = 0; i < lkemasan.length(); i++) {
                                        JSONObject jsonObj1 = lkemasan.getJSONObject(i);

                                        Kemasan docKemasan = new Kemasan();
                                        docKemasan.setIdKemasan(jsonObj1.getString("idKemasan"));
                                        docKemasan.setIdHeader(jsonObj1.getString("idHeader"));
                                        docKemasan.setJumlahKemasan(jsonObj1.getString("jumlahKemasan"));
                                        docKemasan.setKesesuaianDokumen(jsonObj1.getString("kesesuaianDokumen"));
                                        docKemasan.setKeterangan(jsonObj1.getString("keterangan"));
                                        docKemasan.setKodeJenisKemasan(jsonObj1.getString("kodeJenisKemasan"));
                                        docKemasan.setLatitude(jsonObj1.getString("latitude"));
                                        docKemasan.setLongitude(jsonObj1.getString("longitude"));
                                        docKemasan.setMerkKemasan(jsonObj1.getString("merkKemasan"));
                                        docKemasan.setNomorPolisi(jsonObj1.getString("nomorPolisi"));
                                        docKemasan.setNomorPolisiGateMandiri(jsonObj1.getString("nomorPolisiGateMandiri"));
                                        docKemasan.setNomorSegel(jsonObj1.getString("nomorSegel"));
                                        docKemasan.setNomorSegelGateMandiri(jsonObj1.getString("nomorSegelGateMandiri"));
                                        docKemasan.setSeriKemasan(jsonObj1.getString("seriKemasan"));
                                        docKemasan.setUrlImage(jsonObj1.getString("urlImage"));

                                        docKemasan.setNipGateIn(jsonObj1.getString("nipGateIn"));
                                        docKemasan.setWaktuGateIn(jsonObj1.getString("waktuGateIn"));
                                        docKemasan.setNipGateOut(jsonObj1.getString("nipGateOut"));
                                        docKemasan.setWaktuGateOut(jsonObj1.getString("waktuGateOut"));
                                        docKemasan.setNipNotifTpb(jsonObj1.getString("nipNotifTpb"));
                                        docKemasan.setWaktuNotifTpb(jsonObj1.getString("waktuNotifTpb"));
                                        docKemasan.setNamaKemasan(jsonObj1.getString("namaKemasan"));
                                        docKemasan.setKodeProses(jsonObj1.getString("kodeProses"));
                                        kemasans.add(docKemasan);
                                    }

                                    // The adapter receives the bongkar_mandiri string as its third
                                    // argument, whereas the container adapter receives
                                    // pros_bongkar.
                                    kemasanAdapter = new GateKemasanAdapter(GatePembongkaranDetailActivity.this, kemasans, getString(R.string.bongkar_mandiri));
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(GatePembongkaranDetailActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rvKemasan.setLayoutManager(layoutManager);
                                    rvKemasan.setHasFixedSize(true);
                                    rvKemasan.setAdapter(kemasanAdapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only log at debug level; the package section keeps its earlier state.
                Log.d("TAG", "Error : " + error.getMessage());
            }
        }) {


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idh);
                return params;
            }

            // Builds urlKemasan plus the idHeader query with the same single-entry logic as the
            // container request; for an idh of 42 the URL ends in ?idHeader=42.
            @Override
            public String getUrl() {
                String baseUrl = urlKemasan;
                Iterator<Map.Entry<String, String>> iter =
                        getParams().entrySet().iterator();

                StringBuilder newUrl = new StringBuilder(baseUrl);
                int cnt = 1;
                while (iter.hasNext()) {
                    Map.Entry<String, String> obj = iter.next();
                    if (cnt == 1) {
                        newUrl.append("?" + obj.getKey() + "=" + obj.getValue());
                    } else {
                        newUrl.append("&" + obj.getKey() + "=" + obj.getValue());
                    }
                    iter.remove();
                    cnt++;
                }
                convertedUrl = newUrl.toString();
                Log.e("convertedUrl", convertedUrl);
                return newUrl.toString();
            }
        };

        // Adding request to request queue

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }


    /**
     * Fills both fields with the current moment: the date as dd-MM-yyyy and the time cut from an
     * HH:mm:ss.SSSZ string.
     */
    private void currentDateTime() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
        Date now = new Date();
        String strDate = sdfDate.format(now);
        tvTanggal.setText(strDate);

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss.SSSZ");
        Date now2 = new Date();
        currentTime = sdfTime.format(now2);
        // The first eight characters are the HH:mm:ss part; for 14:07:09.123+0700 the field shows
        // 14:07:09, while currentTime keeps the full text.
        tvWaktu.setText(currentTime.substring(0, 8));
    }

    DatePickerDialog date;
    /**
     * Zero-based month, plus day and year, of the date the picker opens on.
     */
    int mmonth, mday, myear;
    /**
     * Receives the picked date, keeps it for the next opening and writes it, zero-padded, into the
     * view held by textView.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            mmonth = monthOfYear;
            mday = dayOfMonth;
            myear = year;

            setZeroFormat(myear, mmonth, mday);
        }
    };

    /**
     * Formats as dd-MM-yyyy: the picker's zero-based month gets one added, and a month or day
     * below ten gets a leading zero, so month index 2 and day 5 become "05-03-" followed by the
     * year.
     */
    public void setZeroFormat(int yyear, int mmmonth, int mmday) {
        int mntbm = mmmonth + 1;
        String yearnew = String.valueOf(yyear);
        String monthnew = String.valueOf(mntbm < 10 ? "0" + mntbm : mntbm);
        String daynew = String.valueOf(mmday < 10 ? "0" + mmday : mmday);
        String datenew = daynew + "-" + monthnew + "-" + yearnew;
        // Writes into whichever view the last click assigned to textView; the tvTanggal click sets
        // it just before opening the picker, and the next line clears it again.
        textView.setText(datenew);
        textView = null;
    }

    android.app.TimePickerDialog.OnTimeSetListener time;

    /**
     * Attaches click handlers: the date field opens a date picker reporting to dpl, and the time
     * field opens a time picker reporting to onTimeSet.
     */
    void doPicker() {
        tvTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pointing textView at the date field first is what tells setZeroFormat where to
                // write.
                textView = tvTanggal;
                // The picker opens on the stored year, month and day, which are today until a date
                // has been picked.
                date = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);

                date.setThemeDark(false);
                date.showYearPickerFirst(false);
                date.setAccentColor(ContextCompat.getColor(GatePembongkaranDetailActivity.this, R.color.colorPrimary));
                date.show(getSupportFragmentManager(), "DatePickerDialog");


            }
        });

        tvWaktu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // this is the listener, so the chosen time arrives in onTimeSet; the start values
                // come from myCalendar, and true selects the 24-hour layout.
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(GatePembongkaranDetailActivity.this,
                        myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE),
                        myCalendar.get(Calendar.SECOND),
                        true);

                timePickerDialog.setAccentColor(ContextCompat.getColor(GatePembongkaranDetailActivity.this, R.color.colorPrimary));
                timePickerDialog.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
            }
        });
    }

    /**
     * Turns the checked radio button into the conformity flag sent with the status.
     */
    private String kesesuaian() {
        String data = "";
        int radioId = rgKesesuaian.getCheckedRadioButtonId();
        if (radioId == R.id.rb_sesuai) {
            data = "Y";
        } else if (radioId == R.id.rb_tdksesuai) {
            data = "T";
        } else {
            // With nothing checked, the empty string is returned and a toast asks for a choice.
            Toast.makeText(this, getString(R.string.alert_kesesuaian), Toast.LENGTH_SHORT).show();
        }

        return data;
    }

    private Boolean cekRekam() {
        Boolean isFill;
        // The form is rejected here when either date or time is empty. If both have text, the
        // shared field check and the not-later-than-now check decide.
        if (tvTanggal.getText().toString().equals("") || tvWaktu.getText().toString().equals("")) {
            isFill = false;

            // Red hint text is visible only on a field that is empty, so only the missing one
            // appears marked.
            tvTanggal.setHintTextColor(ContextCompat.getColor(GatePembongkaranDetailActivity.this, R.color.red));
            tvWaktu.setHintTextColor(ContextCompat.getColor(GatePembongkaranDetailActivity.this, R.color.red));

        } else if (Utils.checkingFieldFilled("pembongkaran", kdd, null, null, null, rgKesesuaian, this)) {
            waktuStatus = tvTanggal.getText().toString() + " " + tvWaktu.getText().toString();
            // The combined "dd-MM-yyyy HH:mm:ss" string goes to Utils; a false result shows its
            // own toast before the caller's.
            isFill = Utils.checkTimeNotGreaterThanNow(waktuStatus);
            if (!isFill) {
                Toast.makeText(getApplicationContext(), getString(R.string.alert_time_greater), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The Utils field check failed, so the form is rejected without running the time
            // check.
            isFill = false;
        }

        return isFill;
    }

    /**
     * Called by the time picker; stores hour and minute in myCalendar so the picker reopens on
     * them, and shows the time as HH:mm:ss.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);

        // Locale.US keeps the shown digits ASCII, while the full currentTime string below uses the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss.SSSZ");
        currentTime = sdfTime.format(myCalendar.getTime());
        tvWaktu.setText(sdf.format(myCalendar.getTime()));
    }
}
