/*
 * Shows one gate stuffing document, loads its packages and containers into two lists, and records
 * a stuffing status for it. onCreate reads the employee id from shared preferences and the
 * document header from the intent, builds three endpoint URLs from string resources, and starts
 * two GET requests keyed by the header id. Each request fills its own model list and RecyclerView,
 * or hides that section when the server returns an empty array. The user picks or stamps a date
 * and time, chooses a conformity answer and presses save. cekRekam validates the form, then
 * rekamStatus posts a JSON body and closes the screen once the server answers.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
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

public class GateStuffingDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    /**
     * textView is the view that setZeroFormat writes the picked date into; only the tvTanggal
     * click handler sets it, just before the date dialog opens.
     */
    TextView tvDetail,tvNmPerusahaan, tvKode, tvNomor, tvNoDok, tvKodeDok, tvTglDaftar, tvContent, textView,
                tvTanggal, tvWaktu, tvTitleNopolisi, tvTitleSegel, tvTitlePengaman, title_waktu_gate;
    EditText etKeterangan, etJumlahPengaman;
    Spinner spnSesuai;
    Button btnNow, btnUpload, btnKamera, btnSimpan;
    LinearLayout llWaktu, llSegel, llUpload, llRekam, llTPengaman, llPolisi, llWaktuGate, ll_kesesuaian, llHide,
                llKontainer, llKemasan;
    ImageView btnBack;
    DatePickerDialog date;
    RecyclerView rvKontainer, rvKemasan;
    RadioGroup rgKesesuaian;
    private GateKontainerAdapter kontainerAdapter;
    /**
     * Stays null until the first successful container response, which replaces it with a new list.
     */
    private List<Kontainer> kontainers;
    private GateKemasanAdapter kemasanAdapter;
    /**
     * Starts empty and is replaced by a new list on each successful package response.
     */
    private List<Kemasan> kemasans = new ArrayList<>();
    /**
     * urlKemFalse and urlKtrFalse are the base URLs that the getUrl overrides read directly, so
     * the url argument passed to getKemasan or getKontainer is not what the request finally uses.
     */
    private String jenisProses, urlKemFalse, urlKtrFalse, urlSaveStatus, idProses, kodeProses, kodeDokumen,
            nipPegawai, namaProses, kode = "", nomorDaftar, tanggal, waktu, idh;
    String paramDetail, paramKemasan, dataParam, waktuStatus, npwp;
    /**
     * Last chosen date parts, with month zero-based as Calendar uses it; the date dialog opens on
     * these values and dpl updates them after each pick.
     */
    int mday,mmonth,myear;
    private String noDaftar;
    private String namaDokumen = "";
    /**
     * currentTime holds the time with milliseconds, from either the Now button or the time picker;
     * convertedUrlKontainer is overwritten by both list requests with the URL they log.
     */
    private String currentTime,convertedUrlKontainer;
    double latitude, longitude;

    /**
     * Built fresh in rekamStatus and read later by the POST request's getBody override, so the
     * body always reflects the form at the moment save was pressed.
     */
    HashMap<String, String> paramRekamStatus;

    /**
     * Shared by the time picker, which opens on its hour, minute and second, and by onTimeSet,
     * which writes the chosen hour and minute back so the next dialog starts at the last pick.
     */
    Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog dpd;
    /**
     * Listener for the date dialog: it stores the chosen parts so the dialog reopens on them, then
     * formats the date into the current target view.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;

            setZeroFormat(year, monthOfYear, dayOfMonth);
        }
    };
    private android.app.TimePickerDialog tpd;
    android.app.TimePickerDialog.OnTimeSetListener time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gate_activity_detaildokumen);

        // Mode 0 is Context.MODE_PRIVATE. A missing nip falls back to an empty string, and that
        // value is later sent as the nip of the recorded status.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
        npwp = preferences.getString("npwp", null);
        nipPegawai = preferences.getString("nip", "");

        // idHeader identifies the document on the server: both list requests send it as a query
        // parameter, and rekamStatus sends it under idProses.
        idh = getIntent().getStringExtra("idHeader");
        kodeProses = getIntent().getStringExtra("kodeProses");
        idProses = getIntent().getStringExtra("idProses");
        kodeDokumen = getIntent().getStringExtra("kodeDokumen");
        nomorDaftar = getIntent().getStringExtra("nomorDaftar");


        // The process name derived from kodeProses is needed later by Utils.getGateProsesType to
        // choose the numeric prosesType.
        namaProses = Utils.cekNamaProses(kodeProses, this);

        // Each endpoint is a base URL plus a controller path plus an action path, all read from
        // string resources so they can change without code changes.
        urlKtrFalse = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getString(R.string.get_docKontainer);
        urlKemFalse = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getString(R.string.get_docKemasan);
        urlSaveStatus = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getString(R.string.post_rekamStatus);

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
        btnKamera = (Button) findViewById(R.id.btn_camera);
        btnBack = (ImageView) findViewById(R.id.iv_back);

        llWaktuGate = (LinearLayout) findViewById(R.id.ll_waktu_gate);
        ll_kesesuaian = (LinearLayout) findViewById(R.id.ll_kesesuaian);
        llKontainer = (LinearLayout) findViewById(R.id.ll_kontainer);
        llKemasan = (LinearLayout) findViewById(R.id.ll_kemasan);
        llHide = (LinearLayout) findViewById(R.id.ll_hide);
        rvKontainer = (RecyclerView) findViewById(R.id.rv_kontainer);
        rvKemasan = (RecyclerView) findViewById(R.id.rv_kemasan);
        btnSimpan  = findViewById(R.id.btn_simpan);
        title_waktu_gate = (TextView) findViewById(R.id.title_waktu_gate);
        rgKesesuaian = (RadioGroup) findViewById(R.id.rg_kesesuaian);

        // Only the recording section is shown on this screen; the block in llHide stays hidden.
        llRekam.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);

        // Passes the "stuffing" mode and the document code to the shared Utils helper along with
        // the conformity layout; cekRekam later uses the same "stuffing" key when it checks that
        // the fields are filled.
        Utils.checkingInputFieldByKodeDokumenGate("stuffing", kodeDokumen, null, null, null, ll_kesesuaian);
        // The package and container requests are queued together and answer in any order; each
        // callback touches only its own list, adapter and section, so the order does not matter.
        getKemasan(urlKemFalse);
        getKontainer(urlKtrFalse);
        // Click listeners for the date and time fields must be attached here; until then, tapping
        // the fields does nothing.
        doPicker();


        Log.d("idh", idh);

        tvDetail.setText(getString(R.string.stuffing));
        // The label is the fixed prefix "BC " followed by the document code, for example "BC 40"
        // for code "40"; the same text goes into both tvKode and tvKodeDok.
        namaDokumen = "BC " + getIntent().getStringExtra("kodeDokumen");

        tvKode.setText(namaDokumen);
        tvKodeDok.setText(namaDokumen);
        tvNomor.setText(nomorDaftar);
        tvNoDok.setText(getIntent().getStringExtra("nomorDaftar"));
        tvTglDaftar.setText(getIntent().getStringExtra("tanggalDaftar"));
        tvNmPerusahaan.setText(getIntent().getStringExtra("namaPerusahaan"));
        getIntent().getStringExtra("jumlahKontainer");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The Now button fills both the date and the time with the device clock, in the formats
        // cekRekam expects.
        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDateTime();
            }
        });

        // Seeds the date dialog with today's date until the user picks another one through dpl.
        final Calendar c = Calendar.getInstance();

        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);

        // Save runs only after cekRekam passes; otherwise a generic toast appears here, in
        // addition to the red hints or toasts that cekRekam itself may show.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( cekRekam()){
                    rekamStatus();
                }else{
                    Toast.makeText(getApplicationContext(), "Lengkapi form terlebih dahulu.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Stamps the current device date and time into the two fields. The date uses dd-MM-yyyy, and
     * the time is formatted with milliseconds, then cut to its first eight characters:
     * "14:05:09.123" becomes "14:05:09". The combined text is what cekRekam and rekamStatus read
     * as waktuStatus.
     */
    private void currentDateTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date today = new Date();
        String tgl = sdf.format(today);
        tvTanggal.setText(tgl);

        SimpleDateFormat ft = new SimpleDateFormat("HH:mm:ss.SSS");
        Date today2 = new Date();
        // Keeps the full value with milliseconds in currentTime; only the shown text drops them.
        currentTime = ft.format(today2);

        String time2 = currentTime.substring(0,8);
        tvWaktu.setText(time2);

    }

    /**
     * Converts picker values into dd-MM-yyyy text in the current target view. monthOfYear is
     * zero-based, so it is raised by one first, and values under 10 get a leading zero: a month
     * index of 2 with day 7 gives "07-03-" followed by the four-digit year. The target is cleared
     * afterwards, so each date pick needs a fresh click to choose its view again.
     */
    public void setZeroFormat(int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear + 1;
        String y = String.valueOf(year);
        String m = String.valueOf(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear);
        String d = String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

        String date = d + "-" + m + "-" + y;

        textView.setText(date);
        textView = null;
    }

    /**
     * Attaches the two picker launchers. The date dialog reports back through dpl and
     * setZeroFormat; the time dialog reports to this activity's onTimeSet.
     */
    void doPicker() {
        tvTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be assigned before the dialog opens, because setZeroFormat writes into
                // textView and then resets it to null.
                textView = tvTanggal;

                // The dialog opens on the last chosen date, or on today's date when none has been
                // picked yet.
                date = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                date.setThemeDark(false);
                date.showYearPickerFirst(false);
                date.setAccentColor(ContextCompat.getColor(GateStuffingDetailActivity.this, R.color.colorPrimary));
                date.show(getSupportFragmentManager(), "DatePickerDialog");
            }
        });

        tvWaktu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last argument set to true turns on a 24-hour clock, which matches the HH
                // pattern used when the choice is shown.
                final TimePickerDialog tpd = TimePickerDialog.newInstance(GateStuffingDetailActivity.this, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), myCalendar.get(Calendar.SECOND), true);
                tpd.setAccentColor(ContextCompat.getColor(GateStuffingDetailActivity.this, R.color.colorPrimary));
                tpd.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
            }
        });
    }

    /**
     * Loads the document's packages with a GET request. The overridden getUrl adds idHeader to
     * urlKemFalse as a query string. A response whose message is not "success" is ignored, and
     * network errors are only logged.
     */
    void getKemasan(String url) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString throws when the key is missing, and the catch below turns that
                    // into a toast.
                    if (response.getString("message").equals("success")) {

                        // A new list is built on each success, so a repeated response replaces the
                        // rows instead of adding to them.
                        kemasans = new ArrayList<>();
                        // Takes "data" as text and parses it again, so the value must be a JSON
                        // array or the text of one.
                        JSONArray array = new JSONArray(response.getString("data"));

                        // With no packages, the whole package section is hidden and no adapter is
                        // set.
                        if (array.length() == 0) {
                            llKemasan.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject infoKemasan = array.getJSONObject(i);
                                Kemasan kemasan_detail = new Kemasan();

                                kemasan_detail.setIdKemasan(infoKemasan.optString("idKemasan"));
                                kemasan_detail.setIdHeader(infoKemasan.optString("idHeader"));
                                kemasan_detail.setJumlahKemasan(infoKemasan.optString("jumlahKemasan"));

                                // isNull is true both for a missing key and for a JSON null, and
                                // in either case the field shows "-" instead of a value.
                                if(infoKemasan.isNull("kesesuaianDokumen")){
                                    kemasan_detail.setKesesuaianDokumen("-");
                                }else {
                                    kemasan_detail.setKesesuaianDokumen(infoKemasan.optString("kesesuaianDokumen"));
                                }
                                if(infoKemasan.isNull("keterangan")){
                                    kemasan_detail.setKeterangan("-");
                                }else{
                                    kemasan_detail.setKeterangan(infoKemasan.optString("keterangan"));
                                }

                                if(infoKemasan.isNull("kodeJenisKemasan")){
                                    kemasan_detail.setKodeJenisKemasan("-");
                                }else {
                                    kemasan_detail.setKodeJenisKemasan(infoKemasan.optString("kodeJenisKemasan"));
                                }
                                if (infoKemasan.isNull("latitude")){
                                    kemasan_detail.setLatitude("-");
                                }else {
                                    kemasan_detail.setLatitude(infoKemasan.optString("latitude"));
                                }
                                if (infoKemasan.isNull("longitude")){
                                    kemasan_detail.setLongitude("-");
                                }else {
                                    kemasan_detail.setLongitude(infoKemasan.optString("longitude"));
                                }

                                if (infoKemasan.isNull("merkKemasan")){
                                    kemasan_detail.setMerkKemasan("-");
                                }else {
                                    kemasan_detail.setMerkKemasan(infoKemasan.optString("merkKemasan"));
                                }
                                if (infoKemasan.isNull("nomorPolisi")){
                                    kemasan_detail.setNomorPolisi("-");
                                }else {
                                    kemasan_detail.setNomorPolisi(infoKemasan.optString("nomorPolisi"));
                                }

                                if (infoKemasan.isNull("nomorPolisiGateMandiri")){
                                    kemasan_detail.setNomorPolisiGateMandiri("-");
                                }else {
                                    kemasan_detail.setNomorPolisiGateMandiri(infoKemasan.optString("nomorPolisiGateMandiri"));
                                }
                                if (infoKemasan.isNull("nomorSegel")){
                                    kemasan_detail.setNomorSegel("-");
                                }else {
                                    kemasan_detail.setNomorSegel(infoKemasan.optString("nomorSegel"));
                                }

                                if (infoKemasan.isNull("nomorSegelGateMandiri")){
                                    kemasan_detail.setNomorSegelGateMandiri("-");
                                }else {
                                    kemasan_detail.setNomorSegelGateMandiri(infoKemasan.optString("nomorSegelGateMandiri"));
                                }

                                if (infoKemasan.isNull("seriKemasan")){
                                    kemasan_detail.setSeriKemasan("-");
                                }else {
                                    kemasan_detail.setSeriKemasan(infoKemasan.optString("seriKemasan"));
                                }
                                if (infoKemasan.isNull("urlImage")){
                                    kemasan_detail.setUrlImage("-");
                                }else {
                                    kemasan_detail.setUrlImage(infoKemasan.optString("urlImage"));
                                }

                                if (infoKemasan.isNull("nipGateIn")){
                                    kemasan_detail.setNipGateIn("-");
                                }else {
                                    kemasan_detail.setNipGateIn(infoKemasan.optString("nipGateIn"));
                                }

                                if (infoKemasan.isNull("waktuGateIn")){
                                    kemasan_detail.setWaktuGateIn("-");
                                }else {
                                    kemasan_detail.setWaktuGateIn(infoKemasan.optString("waktuGateIn"));
                                }

                                if (infoKemasan.isNull("nipGateOut")){
                                    kemasan_detail.setNipGateOut("-");
                                }else {
                                    kemasan_detail.setNipGateOut(infoKemasan.optString("nipGateOut"));
                                }

                                if (infoKemasan.isNull("waktuGateOut")){
                                    kemasan_detail.setWaktuGateOut("-");
                                }else {
                                    kemasan_detail.setWaktuGateOut(infoKemasan.optString("waktuGateOut"));
                                }

                                if (infoKemasan.isNull("nipNotifTpb")){
                                    kemasan_detail.setNipNotifTpb("-");
                                }else {
                                    kemasan_detail.setNipNotifTpb(infoKemasan.optString("nipNotifTpb"));
                                }

                                if (infoKemasan.isNull("waktuNotifTpb")){
                                    kemasan_detail.setWaktuNotifTpb("-");
                                }else {
                                    kemasan_detail.setWaktuNotifTpb(infoKemasan.optString("waktuNotifTpb"));
                                }

                                if (infoKemasan.isNull("waktuRekamGateMandiri")){
                                    kemasan_detail.setWaktuRekamGateMandiri("-");
                                }else {
                                    kemasan_detail.setWaktuRekamGateMandiri(infoKemasan.optString("waktuRekamGateMandiri"));
                                }
                                if (infoKemasan.isNull("namaKemasan")){
                                    kemasan_detail.setNamaKemasan("-");
                                }else {
                                    kemasan_detail.setNamaKemasan(infoKemasan.optString("namaKemasan"));
                                }

                                kemasans.add(kemasan_detail);
                            }

                            // The "stuffing" label tells the shared adapter which mode its rows
                            // are shown in.
                            kemasanAdapter = new GateKemasanAdapter(GateStuffingDetailActivity.this, kemasans,"stuffing");
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GateStuffingDetailActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvKemasan.setLayoutManager(linearLayoutManager);
                            // setHasFixedSize is allowed here because the list is replaced as a
                            // whole, never resized in place.
                            rvKemasan.setHasFixedSize(true);
                            rvKemasan.setAdapter(kemasanAdapter);

                        }

                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error : " + error.getMessage());
            }
        }) {
            // Volley does not add these parameters to a GET request by itself; they become the
            // query string only through the getUrl override below.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idHeader", idh);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                // Every gate request in this screen sends the same custom header pair from string
                // resources, next to the JSON accept header.
                params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return params;
            }

            /**
             * Returns the base URL with the result of {@link #getParams()} appended as a query string.
             */
            @Override
            public String getUrl() {

                // Starts from the field urlKemFalse, not from the url argument. With the single
                // idHeader entry the result is the base URL followed by "?idHeader=" and the
                // header id.
                StringBuilder urlString = new StringBuilder(urlKemFalse);

                boolean isFirst = true;
                for (Iterator<Entry<String, String>> it = getParams().entrySet().iterator(); it.hasNext(); ) {
                    Entry<String, String> entry = it.next();
                    if (isFirst) {
                        urlString.append("?" + entry.getKey() + "=" + entry.getValue());
                    } else {
                        urlString.append("&" + entry.getKey() + "=" + entry.getValue());
                    }
                    // Removing entries only changes the throwaway map that getParams just built,
                    // so each later call to getUrl rebuilds the same query.
                    it.remove();
                    isFirst = false;
                }

                convertedUrlKontainer = urlString.toString();
                Log.e("convertedUrlKemasan",convertedUrlKontainer);
                return convertedUrlKontainer;
            }



        };

        // Each attempt waits 5000 ms, and Volley's default retry count and backoff multiplier
        // apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //add request to the Queue
        AppController.getInstance().addToRequestQueue(stringRequest, "tag_json_obj");
    }

    /**
     * Loads the document's containers the same way getKemasan loads packages, from urlKtrFalse
     * with the same idHeader query, headers and retry policy.
     */
    void getKontainer(String url) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("message").equals("success")) {

                        // Like the package list, the container list is rebuilt from scratch on
                        // each successful response.
                        kontainers = new ArrayList<>();
                        JSONArray array = new JSONArray(response.getString("data"));

                        // With no containers, the container section is hidden and its RecyclerView
                        // gets no adapter.
                        if (array.length() == 0) {
                            llKontainer.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject infoKontainer = array.getJSONObject(i);
                                Kontainer kontainer = new Kontainer();

                                // Unlike the package parsing, no "-" is put in place of absent
                                // values; optString returns an empty string for a missing key.
                                kontainer.setIdKontainer(infoKontainer.optString("idKontainer"));
                                kontainer.setIdHeader(infoKontainer.optString("idHeader"));
                                kontainer.setKesesuaianDokumen(infoKontainer.optString("kesesuaianDokumen"));
                                kontainer.setKeterangan(infoKontainer.optString("keterangan"));
                                kontainer.setKodeTipeKontainer(infoKontainer.optString("kodeTipeKontainer"));
                                kontainer.setKodeUkuranKontainer(infoKontainer.optString("kodeUkuranKontainer"));
                                kontainer.setLatitude(infoKontainer.optString("latitude"));
                                kontainer.setLongitude(infoKontainer.optString("longitude"));
                                kontainer.setNomorKontainer(infoKontainer.optString("nomorKontainer"));
                                kontainer.setNomorPolisi(infoKontainer.optString("nomorPolisi"));
                                kontainer.setNomorPolisiGateMandiri(infoKontainer.optString("nomorPolisiGateMandiri"));
                                kontainer.setNomorSegel(infoKontainer.optString("nomorSegel"));
                                kontainer.setNomorSegelGateMandiri(infoKontainer.optString("nomorSegelGateMandiri"));
                                kontainer.setSeriKontainer(infoKontainer.optString("seriKontainer"));

                                kontainer.setUrlImage(infoKontainer.optString("urlImage"));

                                kontainer.setNipGateIn(infoKontainer.optString("nipGateIn"));
                                kontainer.setWaktuGateIn(infoKontainer.optString("waktuGateIn"));
                                kontainer.setNipGateOut(infoKontainer.optString("nipGateOut"));
                                kontainer.setWaktuGateOut(infoKontainer.optString("waktuGateOut"));
                                kontainer.setNipNotifTpb(infoKontainer.optString("nipNotifTpb"));
                                kontainer.setWaktuNotifTpb(infoKontainer.optString("waktuNotifTpb"));
                                kontainer.setWaktuRekamGateMandiri(infoKontainer.optString("waktuRekamGateMandiri"));

                                kontainer.setNamaTipeKontainer(infoKontainer.optString("namaTipeKontainer"));
                                kontainer.setNamaUkuranKontainer(infoKontainer.optString("namaUkuranKontainer"));
                                kontainer.setKodeProses(infoKontainer.optString("kodeProses"));

                                kontainers.add(kontainer);
                            }

                            // The mode label for this adapter comes from a string resource, not
                            // from a literal as in the package list.
                            kontainerAdapter = new GateKontainerAdapter(GateStuffingDetailActivity.this, kontainers,getString(R.string.pros_stuff));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GateStuffingDetailActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvKontainer.setLayoutManager(linearLayoutManager);
                            rvKontainer.setHasFixedSize(true);
                            rvKontainer.setAdapter(kontainerAdapter);

                        }

                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error : " + error.getMessage());
            }
        }) {
            // Sent only through the getUrl override below, which turns this map into the query
            // string.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idHeader", idh);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return params;
            }

            /**
             * Returns the base URL with the result of {@link #getParams()} appended as a query string.
             */
            @Override
            public String getUrl() {

                // Reads the field urlKtrFalse, so the url argument given to getKontainer has no
                // effect on where the request goes.
                StringBuilder urlString = new StringBuilder(urlKtrFalse);

                boolean isFirst = true;
                for (Iterator<Entry<String, String>> it = getParams().entrySet().iterator(); it.hasNext(); ) {
                    Entry<String, String> entry = it.next();
                    if (isFirst) {
                        urlString.append("?" + entry.getKey() + "=" + entry.getValue());
                    } else {
                        urlString.append("&" + entry.getKey() + "=" + entry.getValue());
                    }
                    it.remove();
                    isFirst = false;
                }

                // Writes to the same field as the package request; the value is only logged.
                convertedUrlKontainer = urlString.toString();
                Log.e("convertedUrlKontainer",convertedUrlKontainer);
                return convertedUrlKontainer;
            }



        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //add request to the Queue
        AppController.getInstance().addToRequestQueue(stringRequest, "tag_json_obj");
    }

    /**
     * Returns true only when both date and time are filled, the Utils check passes, and the
     * combined date and time is not later than now. Any of these failing keeps the form open for
     * correction.
     */
    private Boolean cekRekam() {

        // The red hints appear when either tanggal or waktu is empty. If both are filled, the
        // check goes on to Utils.checkingFieldFilled and the time check.
        if (tvTanggal.getText().toString().equals("") || tvWaktu.getText().toString().equals("")){
            tvTanggal.setHintTextColor(ContextCompat.getColor(this,R.color.red));
            tvWaktu.setHintTextColor(ContextCompat.getColor(this,R.color.red));
        }else {
            // Uses the same "stuffing" mode and document code that onCreate passed to the Utils
            // input helper, and hands over rgKesesuaian so that the conformity choice can be
            // checked too.
            boolean cek = Utils.checkingFieldFilled("stuffing", kodeDokumen, null,null,null,rgKesesuaian, this);
            if (cek ){
                // Joins the two texts with one space, for example "07-03-yyyy 14:05:09", the form
                // that Utils.checkTimeNotGreaterThanNow is given.
                waktuStatus = tvTanggal.getText().toString() + " " + tvWaktu.getText().toString();
                if (Utils.checkTimeNotGreaterThanNow(waktuStatus)){
                    return true;
                }else {
                    Toast.makeText(getApplicationContext(), getString(R.string.alert_time_greater), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reached when either field is empty, when checkingFieldFilled fails, or when the time is
        // later than now. Only the last case shows its own toast here.
        return false;
    }

    /**
     * Maps the checked radio button to the code sent to the server: "Y" for rb_sesuai and "T" for
     * rb_tdksesuai. When nothing is checked, getCheckedRadioButtonId returns -1 and the empty
     * string is returned.
     */
    private String kesesuaian(){
        String kesesuaian = "";
        switch (rgKesesuaian.getCheckedRadioButtonId()){
            case R.id.rb_sesuai :
                kesesuaian = "Y";
                break;

            case R.id.rb_tdksesuai :
                kesesuaian = "T";
                break;
        }
        return kesesuaian;
    }




    /**
     * Posts the status record. It first gets the numeric process type from the document code and
     * the process name; -1 means no match, and then only a toast is shown. Otherwise it builds the
     * parameter map, shows a blocking progress dialog, and queues a POST whose body is that map
     * written as JSON.
     */
    private void rekamStatus(){

        // kodeDokumen must be numeric text, because Integer.parseInt throws NumberFormatException
        // on anything else.
        int prosesType = Utils.getGateProsesType(Integer.parseInt(kodeDokumen),namaProses);
        if (prosesType != -1){
            // Rebuilt from the fields in the same way cekRekam builds it, so the sent value
            // matches the one that was just validated.
            waktuStatus = tvTanggal.getText().toString() + " " + tvWaktu.getText().toString();
            paramRekamStatus = new HashMap<>();
            paramRekamStatus.put("catatan", etKeterangan.getText().toString());
            // Map values are strings, so the int is turned into its decimal text, for example 3
            // becomes "3".
            paramRekamStatus.put("prosesType", prosesType + "");
            // The server's idProses key gets the header id from the intent.
            paramRekamStatus.put("idProses", idh);
            paramRekamStatus.put("kesesuaianDokumen", kesesuaian());
            paramRekamStatus.put("kodeDokumen", kodeDokumen);
            paramRekamStatus.put("nip", nipPegawai);
            paramRekamStatus.put("waktuStatus", waktuStatus);
            Log.e("param rekam status",new Gson().toJson(paramRekamStatus));
            // The dialog cannot be dismissed by the user, so it stays up until one of the two
            // listeners below dismisses it.
            final ProgressDialog dialog = Utils.showDialog(this, "Merekam Status Dokumen" );
            dialog.setCancelable(false);
            dialog.show();

            JsonObjectRequest reqRek = new JsonObjectRequest(Request.Method.POST, urlSaveStatus,null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Dismissed first, so the dialog closes whatever the outcome of parsing.
                    dialog.dismiss();
                    try{
                        // "oke" is the only status treated as success. Any other status shows the
                        // server's message and still closes the screen, while a reply without a
                        // status key throws JSONException and leaves the screen open.
                        if(response.getString("status").equals("oke")){
                            Toast.makeText(GateStuffingDetailActivity.this, getString(R.string.alert_rk_status), Toast.LENGTH_SHORT).show();
                            GateStuffingDetailActivity.this.finish();
                        }else{
                            Toast.makeText(GateStuffingDetailActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                            GateStuffingDetailActivity.this.finish();
                        }
                    }catch (JSONException ex){
                        ex.printStackTrace();
                        Toast.makeText(GateStuffingDetailActivity.this, "Gagal merekam status dokumen.", Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {
                // On a network or HTTP error the dialog is dismissed and a toast is shown. The form
                // stays filled so the user can press Simpan again.
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    Toast.makeText(GateStuffingDetailActivity.this, "Gagal merekam status dokumen.", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public byte[] getBody() {
                    // JsonObjectRequest was built with a null body, so this override supplies the
                    // JSON text. The map always holds seven entries after rekamStatus fills it, so
                    // the JSONObject branch is taken; getBytes uses the platform default charset,
                    // which is UTF-8 on Android.
                    if (paramRekamStatus != null && paramRekamStatus.size() > 0) {
                        Log.e("paramRekamStatus",new JSONObject(paramRekamStatus).toString());
                        return new JSONObject(paramRekamStatus).toString().getBytes();
                    }
                    return super.getBody();
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("accept", "application/json");
                    params.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                    return params;
                }

                // Declares the body as JSON, matching what getBody produces.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Same 5000 ms per-attempt timeout and default retries as the two list requests.
            reqRek.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The app's shared request queue is used.
            AppController.getInstance().addToRequestQueue(reqRek, "tag_json_obj");
        }else {
            Toast.makeText(this, "Tidak mendapatkan prosesType yang sesuai", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays the open_main and close_next animations as the activity finishes; btnBack and the
     * toolbar home button both come through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    /**
     * Returns true for every item, so the framework does no further handling of any menu
     * selection, not only of home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Called by the time dialog opened in doPicker. Only the hour and minute are copied into
     * myCalendar, so the second shown is whatever myCalendar already held. The field shows
     * HH:mm:ss, while currentTime also keeps milliseconds and the zone offset.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);

        // Locale.US keeps the digits in ASCII, so the text stays in the form that cekRekam
        // combines with the date.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat ft = new SimpleDateFormat("HH:mm:ss.SSSZ");
        currentTime = ft.format(myCalendar.getTime());
        tvWaktu.setText(timeFormat.format(myCalendar.getTime()));
    }
}
