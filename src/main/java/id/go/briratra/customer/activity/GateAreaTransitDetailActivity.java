/*
 * Shows one document's gate details for the transit area and records its status to a server.
 * onCreate reads the document ids from the launching intent and the npwp from shared preferences,
 * then fills the header views. It also sends two GET requests, getKemasan and getKontainer, whose
 * replies build the packaging and container lists later, on their own. The user sets the status
 * date and time with btnNow or with the date and time pickers, whose callbacks write into
 * tvTanggal and tvWaktu. btnSimpan first runs cekRekam, which checks those views and stores
 * waktuStatus, and only then rekamStatus, which posts the status as JSON.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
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
import com.android.volley.Response;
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
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the time-picker callback: doPicker passes this to
 * TimePickerDialog.newInstance, so the chosen time arrives in onTimeSet.
 */
public class GateAreaTransitDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{

    String par2_idProses, par2_prosesType, par2_rekamKontainer, par2_rekamKemasan, par2_kesesuaianKemasan, par2_catatan, par2_jalurMerah, par2_waktuRekam, par2_jumlahTandaPengaman;

    TextView tvNomor,tvTglDaftar, tvNoDok, tvNmPerusahaan, tvDetail, tvKode,
            tvKodeDok, tvTitleNopolisi,tvTitlePengaman,tvTitleSegel, tvContent, tvTanggal, tvWaktu;
    EditText etKeterangan, etJumlahPengaman;
    Spinner spnSesuai;
    LinearLayout llWaktu, llUpload, llRekam, llSegel, llTPengaman, llPolisi, llKontainer, llKemasan, llKtrNoData, llKesesuaian;
    RadioGroup rgKesesuaian;
    Button btnNow, btnUpload, btnKamera, btnSimpan;
    ImageView ivBack;
    RecyclerView rvKontainer, rvKemasan;
    private GateKontainerAdapter kontainerAdapter;
    private GateKemasanAdapter kemasanAdapter;

    private List<Kontainer> kontainers;
    private List<Kontainer> kontaierParam = new ArrayList<>();
    private List<Kemasan> kemasans;
    private List<Kemasan> kemasanParam = new ArrayList<>();

    /**
     * waktuStatus is written by cekRekam as "dd-MM-yyyy HH:mm:ss" and read by rekamStatus, so it
     * is only valid after a successful cekRekam.
     */
    String waktuStatus,nomorDaftar,namaProses;
    /**
     * Built fresh by each rekamStatus call and read back by that request's getBody when Volley
     * sends it.
     */
    HashMap<String, String> paramRekamStatus;
    /**
     * urlKontainer and urlKemasan are the base URLs that each request's getUrl extends with a
     * query string; idh, kdd, kdp and idp come from the intent extras in onCreate.
     */
    private String urlKontainer, urlKemasan, convertedUrl, idh, kdd, kdp, idp, npwp, urlSaveStatus;

    /**
     * Seed for the date picker; starts at today in onCreate and is overwritten by dpl on each
     * pick, so reopening the picker shows the last chosen day.
     */
    int myear, mmonth, mday;
    DatePickerDialog date;
    /**
     * Seed for the time picker; onTimeSet writes the chosen hour and minute back into it.
     */
    Calendar myCalendar;
    String tanggal="";
    String waktu="";
    String kode="";
    String currentTime;
    /**
     * Target view for setZeroFormat; the tvTanggal click sets it before opening the picker, and
     * setZeroFormat clears it after writing.
     */
    TextView textView;
    double latitude, longitude;

    android.app.TimePickerDialog.OnTimeSetListener time;

    /**
     * Date-picker callback: stores the picked day so the next picker opens on it, then writes the
     * padded text through setZeroFormat.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;
            setZeroFormat(myear,mmonth,mday);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_detaildokumen);

        // Read from the private "CeisaPegawaiPref" store; it is null when no npwp has been saved,
        // and it is sent as-is in the status body.
        npwp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", MODE_PRIVATE).getString("npwp", null);
        idh = getIntent().getStringExtra("idHeader");
        kdp = getIntent().getStringExtra("kodeProses");
        kdd = getIntent().getStringExtra("kodeDokumen");

        idp = getIntent().getStringExtra("idProses");
        // kdp must be present in the intent, because cekNamaProses calls equals on it and a null
        // would throw NullPointerException.
        namaProses = cekNamaProses(kdp);
        nomorDaftar = getIntent().getStringExtra("nomorDaftar");
        // Both list URLs share the gate base and controller resources and differ only in their
        // last part; the save URL is a single resource.
        urlKontainer = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getString(R.string.get_docKontainer);
        urlKemasan = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) +  getString(R.string.get_docKemasan);
        urlSaveStatus = getString(R.string.post_statusGate);

        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvKode = (TextView) findViewById(R.id.tv_kode);
        tvNomor = (TextView) findViewById(R.id.tv_nomor);
        tvNoDok = (TextView) findViewById(R.id.tv_no_dok);
        tvTglDaftar = (TextView) findViewById(R.id.tv_tgl_daftar);
        tvNmPerusahaan = (TextView) findViewById(R.id.tv_nmPerusahaan);
        tvKodeDok = (TextView) findViewById(R.id.tv_kode_dok);
        tvTitleNopolisi = (TextView) findViewById(R.id.tv_titleNopolisi);
        tvTitlePengaman = (TextView) findViewById(R.id.tv_titlePengaman);
        tvTitleSegel = (TextView) findViewById(R.id.tv_titleSegel);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTanggal = (TextView) findViewById(R.id.tv_tgl);
        tvWaktu = (TextView) findViewById(R.id.tv_waktu);
        etKeterangan = (EditText) findViewById(R.id.et_keterangan);
        etJumlahPengaman = (EditText) findViewById(R.id.et_jumlah_pengaman);
        spnSesuai = (Spinner) findViewById(R.id.spn_sesuai);
        llWaktu = (LinearLayout) findViewById(R.id.ll_waktu);
        llUpload = (LinearLayout) findViewById(R.id.ll_upload);
        llRekam = (LinearLayout) findViewById(R.id.ll_rekam);
        llSegel = (LinearLayout) findViewById(R.id.ll_segel);
        llTPengaman = (LinearLayout) findViewById(R.id.ll_tpengaman);
        llPolisi = (LinearLayout) findViewById(R.id.ll_polisi);
        btnNow = (Button) findViewById(R.id.btn_now);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnSimpan = (Button) findViewById(R.id.btn_simpan);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        rgKesesuaian = (RadioGroup) findViewById(R.id.rg_kesesuaian);
        llKontainer = (LinearLayout) findViewById(R.id.ll_kontainer);
        llKemasan = (LinearLayout) findViewById(R.id.ll_kemasan);
        rvKontainer = (RecyclerView) findViewById(R.id.rv_kontainer);
        rvKemasan = (RecyclerView) findViewById(R.id.rv_kemasan);
        llKtrNoData = (LinearLayout) findViewById(R.id.ll_ktr_nodata);
        llKesesuaian = (LinearLayout) findViewById(R.id.ll_kesesuaian);

        // This screen hides the police-number, seal and security-mark sections and shows only the
        // container and packaging lists.
        llPolisi.setVisibility(View.GONE);
        llSegel.setVisibility(View.GONE);
        llTPengaman.setVisibility(View.GONE);
        llKontainer.setVisibility(View.VISIBLE);
        llKemasan.setVisibility(View.VISIBLE);

        // Both requests are only queued here; their listeners run later, and either reply may
        // arrive first, so neither list may rely on the other.
        getKemasan();
        getKontainer();
        doPicker();

        Log.d("idh", idh);
        tvDetail.setText(getString(R.string.area_transit));
        tvKode.setText(getIntent().getStringExtra("namaDokumen"));
        tvKodeDok.setText(getIntent().getStringExtra("namaDokumen"));
        tvNomor.setText(getIntent().getStringExtra("nomorDaftar"));
        tvNoDok.setText(getIntent().getStringExtra("nomorDaftar"));
        tvTglDaftar.setText(getIntent().getStringExtra("tanggalDaftar"));
        tvNmPerusahaan.setText(getIntent().getStringExtra("namaPerusahaan"));

        // Only llKesesuaian is passed as a view here; the other three view slots are null.
        Utils.checkingInputFieldByKodeDokumenGate(
                "pembongkaran",
                kdd,
                null, null,
                null,
                llKesesuaian);

        // Runs after doPicker registered its listeners, but before any click can happen, so the
        // pickers never open with unset seeds.
        myCalendar = Calendar.getInstance();
        myear = myCalendar.get(Calendar.YEAR);
        mmonth = myCalendar.get(Calendar.MONTH);
        mday = myCalendar.get(Calendar.DAY_OF_MONTH);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDateTime();
            }
        });

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cekRekam must run first: besides validating, it sets waktuStatus, which
                // rekamStatus puts into the body.
                if (cekRekam()) {
                    rekamStatus();
                }
                else {
                    Toast.makeText(getApplicationContext(), getString(R.string.alert_lengkapi_form), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void rekamStatus() {
        // kdd must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise; a result of -1 skips the request and shows alert_prostype.
        int prostype = Utils.getGateProsesType(Integer.parseInt(kdd), namaProses);
        if (prostype != -1) {
            paramRekamStatus = new HashMap<>();
            paramRekamStatus.put("catatan", etKeterangan.getText().toString());
            paramRekamStatus.put("prosesType", prostype + "");
            paramRekamStatus.put("idProses", idh);
            // "Y", "T" or "" depending on the checked radio button; see kesesuaian().
            paramRekamStatus.put("kesesuaianDokumen", kesesuaian());
            paramRekamStatus.put("kodeDokumen", kdd);
            paramRekamStatus.put("npwp", npwp);
            paramRekamStatus.put("waktuStatus", waktuStatus);

            Log.e("paramRekamStatus", new Gson().toJson(paramRekamStatus));

            // The dialog cannot be cancelled, so it stays until one of the two listeners below
            // dismisses it.
            final ProgressDialog dialog = Utils.showDialog(this, "Merekam Status Dokumen " + nomorDaftar);
            dialog.setCancelable(false);
            dialog.show();
            JsonObjectRequest reqEditPeg = new JsonObjectRequest(
                    Request.Method.POST, urlSaveStatus, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("responRekamStatus", response.toString());
                            dialog.dismiss();

                            try {
                                // Both status outcomes close the screen. A missing status key
                                // throws JSONException, which shows an error, and the screen stays
                                // open.
                                if (response.getString("status").equals("oke")) {
                                    Toast.makeText(GateAreaTransitDetailActivity.this, getString(R.string.alert_rk_status), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                else {
                                    // optString gives an empty toast text when the reply has no
                                    // message key.
                                    Toast.makeText(GateAreaTransitDetailActivity.this, response.optString ("message"), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(GateAreaTransitDetailActivity.this, "Gagal merekam status dokumen.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures and timeouts, after the retries, end here; the
                            // screen stays open so the user can press save again.
                            dialog.dismiss();
                            Toast.makeText(GateAreaTransitDetailActivity.this, "Gagal merekam status dokumen.", Toast.LENGTH_SHORT).show();
                        }
                    }) {

                @Override
                public byte[] getBody() {
                    // The map always holds seven entries when this runs, so the JSON branch is
                    // taken; the super fallback would return the body of the null request object
                    // passed to the constructor.
                    if (paramRekamStatus != null && paramRekamStatus.size() > 0
                            ) {
                        Log.e("paramRekamStatus",new JSONObject(paramRekamStatus).toString());
                        // getBytes() encodes with the platform default charset.
                        return new JSONObject(paramRekamStatus).toString().getBytes();
                    }

                    return super.getBody();
                }
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("accept", "application/json");
                    // The same custom header key and value from resources go with all three
                    // requests in this activity.
                    headers.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Replaces JsonRequest's default content type, which also names a charset.
                    return "application/json";
                }
            };

            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            reqEditPeg.setRetryPolicy (new DefaultRetryPolicy (5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // All three requests in this activity are queued under the same tag.
            AppController.getInstance().addToRequestQueue(reqEditPeg, "tag_json_obj");
        }
        else {
            Toast.makeText(this, getString(R.string.alert_prostype), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the process code to a display name: "500" or "510" gives gatein, "511" gives
     * pros_bongkar, "512" gives pros_stuff, "513" gives transit, and "514" or "501" gives gateout.
     * Any other code returns "", which rekamStatus then passes to Utils.getGateProsesType.
     */
    private String cekNamaProses(String kdp) {
        String namaProses = "";
        Log.e("kodeProses",kdp);
        if (kdp.equals("500") || kdp.equals("510")) namaProses = getString(R.string.gatein);
        else if (kdp.equals("511")) namaProses = getString(R.string.pros_bongkar);
        else if (kdp.equals("512")) namaProses = getString(R.string.pros_stuff);
        else if (kdp.equals("513")) namaProses = getString(R.string.transit);
        else if (kdp.equals("514") || kdp.equals("501")) namaProses = getString(R.string.gateout);

        return namaProses;
    }


    void getKontainer() {
        // The URL argument is not what gets requested; Volley calls the getUrl override below,
        // which builds the query string from urlKontainer.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET, convertedUrl,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Parsing json object response
                            // response will be a json object
                            if (response.getString("message").equals("success")) {
                                kontainers = new ArrayList<>();
                                // getString returns the array's JSON text, which is parsed again;
                                // a data value that is not an array throws JSONException.
                                JSONArray res = new JSONArray(response.getString("data"));

                                if (res.length() == 0) {
                                    // The same no-data view is also shown by getKemasan, so it
                                    // appears when either list comes back empty.
                                    llKtrNoData.setVisibility(View.VISIBLE);
                                } else {
                                    for (int i = 0; i < res.length(); i++) {
                                        JSONObject jsonObj = res.getJSONObject(i);
                                        Kontainer kontainer = new Kontainer();

                                        // Every field uses getString, so one missing key aborts
                                        // the whole loop into the catch and no adapter is set; a
                                        // JSON null value becomes the string "null".
                                        kontainer.setIdKontainer(jsonObj.getString("idKontainer"));
                                        kontainer.setIdHeader(jsonObj.getString("idHeader"));
                                        kontainer.setKesesuaianDokumen(jsonObj.getString("kesesuaianDokumen"));
                                        kontainer.setKeterangan(jsonObj.getString("keterangan"));
                                        kontainer.setKodeTipeKontainer(jsonObj.getString("kodeTipeKontainer"));
                                        kontainer.setLatitude(jsonObj.getString("latitude"));
                                        kontainer.setLongitude(jsonObj.getString("longitude"));
                                        kontainer.setNomorKontainer(jsonObj.getString("nomorKontainer"));
                                        kontainer.setNomorPolisi(jsonObj.getString("nomorPolisi"));
                                        kontainer.setNomorPolisiGateMandiri(jsonObj.getString("nomorPolisiGateMandiri"));
                                        kontainer.setNomorSegel(jsonObj.getString("nomorSegel"));
                                        kontainer.setNomorSegelGateMandiri(jsonObj.getString("nomorSegelGateMandiri"));
                                        kontainer.setSeriKontainer(jsonObj.getString("seriKontainer"));
                                        kontainer.setUrlImage(jsonObj.getString("urlImage"));
                                        kontainer.setNipGateIn(jsonObj.getString("nipGateIn"));
                                        kontainer.setWaktuGateIn(jsonObj.getString("waktuGateIn"));
                                        kontainer.setNipGateOut(jsonObj.getString("nipGateOut"));
                                        kontainer.setWaktuGateOut(jsonObj.getString("waktuGateOut"));
                                        kontainer.setNipNotifTpb(jsonObj.getString("nipNotifTpb"));
                                        kontainer.setWaktuNotifTpb(jsonObj.getString("waktuNotifTpb"));
                                        kontainer.setWaktuRekamGateMandiri(jsonObj.getString("waktuRekamGateMandiri"));
                                        kontainer.setNamaTipeKontainer(jsonObj.getString("namaTipeKontainer"));
                                        kontainer.setNamaUkuranKontainer(jsonObj.getString("namaUkuranKontainer"));

                                        kontainers.add(kontainer);
                                    }

                                    // The container adapter gets the area_transit label, while the
                                    // packaging adapter in getKemasan gets transit_mandiri.
                                    kontainerAdapter = new GateKontainerAdapter(GateAreaTransitDetailActivity.this, kontainers, getString(R.string.area_transit));
                                    LinearLayoutManager llm = new LinearLayoutManager(GateAreaTransitDetailActivity.this);
                                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                                    rvKontainer.setLayoutManager(llm);
                                    rvKontainer.setHasFixedSize(true);
                                    rvKontainer.setAdapter(kontainerAdapter);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", "Error : " + error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                // A new map on every call, so the iterator.remove in getUrl only empties that copy
                // and never affects later calls.
                Map<String, String> params = new HashMap<>();
                params.put("idHeader", idh);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return headers;
            }

            /* Builds the GET url with the params appended as query string */
            @Override
            public String getUrl() {
                // With idh "123" this gives urlKontainer + "?idHeader=123"; values are appended
                // without URL encoding, and a null idh yields "idHeader=null".
                final StringBuilder urlBuilder = new StringBuilder(urlKontainer);
                int counter = 1;

                for (final Iterator<Entry<String, String>> iterator = getParams().entrySet().iterator(); iterator.hasNext(); ) {
                    final Entry<String, String> param = iterator.next();
                    // The first parameter is joined with "?" and each later one with "&".
                    if (counter == 1) {
                        urlBuilder.append("?" + param.getKey() + "=" + param.getValue());
                    } else {
                        urlBuilder.append("&" + param.getKey() + "=" + param.getValue());
                    }
                    iterator.remove();
                    counter++;
                }

                // Each request returns its own URL; convertedUrl, shared with getKemasan, is only
                // logged.
                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return urlBuilder.toString();
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }

    /**
     * Same flow as getKontainer, but against urlKemasan and filling the packaging list.
     */
    void getKemasan() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.GET, convertedUrl,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("message").equals("success")) {
                                kemasans = new ArrayList<>();
                                JSONArray res = new JSONArray(response.getString("data"));

                                // Unlike getKontainer, the loop and the adapter setup still run
                                // for an empty array, so an empty adapter is attached.
                                if (res.length() == 0) {
                                    llKtrNoData.setVisibility(View.VISIBLE);
                                }

                                for (int i = 0; i < res.length(); i++) {
                                    JSONObject jsonObj = res.getJSONObject(i);
                                    Kemasan kemasan = new Kemasan();

                                    // As in getKontainer, any missing key throws and skips the
                                    // adapter setup for the whole list.
                                    kemasan.setIdKemasan(jsonObj.getString("idKemasan"));
                                    kemasan.setIdHeader(jsonObj.getString("idHeader"));
                                    kemasan.setJumlahKemasan(jsonObj.getString("jumlahKemasan"));
                                    kemasan.setKesesuaianDokumen(jsonObj.getString("kesesuaianDokumen"));
                                    kemasan.setKeterangan(jsonObj.getString("keterangan"));
                                    kemasan.setKodeJenisKemasan(jsonObj.getString("kodeJenisKemasan"));
                                    kemasan.setLatitude(jsonObj.getString("latitude"));
                                    kemasan.setLongitude(jsonObj.getString("longitude"));
                                    kemasan.setMerkKemasan(jsonObj.getString("merkKemasan"));
                                    kemasan.setNomorPolisi(jsonObj.getString("nomorPolisi"));
                                    kemasan.setNomorPolisiGateMandiri(jsonObj.getString("nomorPolisiGateMandiri"));
                                    kemasan.setNomorSegel(jsonObj.getString("nomorSegel"));
                                    kemasan.setNomorSegelGateMandiri(jsonObj.getString("nomorSegelGateMandiri"));
                                    kemasan.setSeriKemasan(jsonObj.getString("seriKemasan"));
                                    kemasan.setUrlImage(jsonObj.getString("urlImage"));
                                    kemasan.setNipGateIn(jsonObj.getString("nipGateIn"));
                                    kemasan.setWaktuGateIn(jsonObj.getString("waktuGateIn"));
                                    kemasan.setNipGateOut(jsonObj.getString("nipGateOut"));
                                    kemasan.setWaktuGateOut(jsonObj.getString("waktuGateOut"));
                                    kemasan.setNipNotifTpb(jsonObj.getString("nipNotifTpb"));
                                    kemasan.setWaktuNotifTpb(jsonObj.getString("waktuNotifTpb"));
                                    kemasan.setNamaKemasan(jsonObj.getString("namaKemasan"));
                                    kemasan.setKodeProses(jsonObj.getString("kodeProses"));

                                    kemasans.add(kemasan);
                                }

                                // The packaging adapter gets the transit_mandiri label.
                                kemasanAdapter = new GateKemasanAdapter(GateAreaTransitDetailActivity.this, kemasans, getString(R.string.transit_mandiri));
                                LinearLayoutManager llm = new LinearLayoutManager(GateAreaTransitDetailActivity.this);
                                llm.setOrientation(LinearLayoutManager.VERTICAL);
                                rvKemasan.setLayoutManager(llm);
                                rvKemasan.setHasFixedSize(true);
                                rvKemasan.setAdapter(kemasanAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error : " + error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idh);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return headers;
            }

            /** Builds the GET url with the params appended as query string */
            @Override
            public String getUrl() {
                // Same construction as in getKontainer, for example urlKemasan + "?idHeader=123".
                final StringBuilder urlBuilder = new StringBuilder(urlKemasan);
                int counter = 1;

                for (final Iterator<Entry<String, String>> iterator = getParams().entrySet().iterator(); iterator.hasNext();) {
                    final Entry<String, String> param = iterator.next();
                    if (counter == 1) {
                        urlBuilder.append("?" + param.getKey() + "=" + param.getValue());
                    } else {
                        urlBuilder.append("&" + param.getKey() + "=" + param.getValue());
                    }
                    iterator.remove();
                    counter++;
                }

                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl",convertedUrl);
                return urlBuilder.toString();
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }

    private void currentDateTime() {
        // Uses the device's default locale and time zone; cekRekam later reads these texts back.
        String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        tvTanggal.setText(currentdate);
        // The pattern yields, for example, "14:05:09.123+0700", and the first eight characters
        // "14:05:09" are what tvWaktu shows.
        currentTime = new SimpleDateFormat("HH:mm:ss.SSSZ").format(new Date());
        tvWaktu.setText(currentTime.substring(0,8));
    }

    /**
     * Formats a picked date as dd-MM-yyyy. The month is raised by one because the picker gives
     * 0-based months, and month and day are padded to two digits. For example, month index 2 and
     * day 7 become "07-03-" followed by the year.
     */
    private void setZeroFormat(int year, int month, int day) {
        String zero = "0";
        month += 1;

        String myear = String.valueOf(year);
        String mmonth = String.valueOf((month < 10) ? zero+month : month);
        String mday   = String.valueOf((day < 10) ? zero+day : day);

        String result = mday+"-"+mmonth+"-"+myear;

        // textView must have been set by the tvTanggal click; after this it is null, so a second
        // call without a new click would throw NullPointerException.
        textView.setText(result);
        textView = null;

    }

    /**
     * Wires tap-to-pick on the date and time views; both pickers show through the support fragment
     * manager.
     */
    void doPicker (){
        tvTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells setZeroFormat which view the picked date goes into.
                textView = tvTanggal;
                date = DatePickerDialog.newInstance(dpl,myear,mmonth,mday);
                date.setThemeDark(false);
                date.showYearPickerFirst(false);
                date.setAccentColor(ContextCompat.getColor(GateAreaTransitDetailActivity.this, R.color.colorPrimary));
                date.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tvWaktu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker from myCalendar, which holds the last chosen hour and minute,
                // or the time of onCreate if none was picked; true selects 24-hour mode.
                int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
                int min = myCalendar.get(Calendar.MINUTE);
                int sec = myCalendar.get(Calendar.SECOND);
                TimePickerDialog tpd = TimePickerDialog.newInstance(GateAreaTransitDetailActivity.this, hour , min, sec, true);
                tpd.setAccentColor(ContextCompat.getColor(GateAreaTransitDetailActivity.this, R.color.colorPrimary));
                tpd.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
            }
        });

    }

    /**
     * Returns "Y" for rb_sesuai, "T" for rb_tdksesuai, and "" when no button is checked, because
     * getCheckedRadioButtonId is then -1.
     */
    private String kesesuaian() {
        String kesesuaian = "";
        int selectedRadio = rgKesesuaian.getCheckedRadioButtonId();
        if (selectedRadio == R.id.rb_sesuai) kesesuaian = "Y";
        else if (selectedRadio == R.id.rb_tdksesuai) kesesuaian = "T";

        return kesesuaian;
    }

    /**
     * Returns true only through the last branch, after both views are filled,
     * Utils.checkingFieldFilled passes and the time is not in the future. When it reaches that
     * branch it also sets waktuStatus, even if the time check then fails.
     */
    private Boolean cekRekam() {
        Boolean valid = false;
        // This branch is taken when either field is empty, so both must be filled to pass on to
        // the next checks.
        if (tvTanggal.getText().equals("") || (tvWaktu.getText().equals(""))) {
            // Turns both hints red, whichever of the two views is empty.
            tvTanggal.setHintTextColor(ContextCompat.getColor(this, R.color.red));
            tvWaktu.setHintTextColor(ContextCompat.getColor(this, R.color.red));
        }
        else if (!Utils.checkingFieldFilled(
                "area-transit",
                kdd,
                null,
                null,
                null,
                rgKesesuaian,
                this)) {
        }
        else {
            // Joins the two views, for example "dd-MM-yyyy" + " " + "HH:mm:ss", whether they were
            // filled by btnNow or by the pickers.
            waktuStatus = tvTanggal.getText().toString() + " " + tvWaktu.getText().toString();
            if (Utils.checkTimeNotGreaterThanNow(waktuStatus)) {
                valid = true;
            }
            else {
                Toast.makeText(this, getString(R.string.alert_time_greater), Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }

        return valid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the custom animation applies to the closing transition.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so the menu event is treated as handled even when it is not
        // the home button.
        return true;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Only hour and minute are copied into myCalendar; the seconds in the text shown come from
        // the value myCalendar already holds.
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);
        // Locale.US keeps the digits in tvWaktu ASCII, whatever the device's language.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        currentTime = new SimpleDateFormat("HH:mm:ss.SSSZ").format(myCalendar.getTime());
        tvWaktu.setText(sdf.format(myCalendar.getTime()));
    }
}
