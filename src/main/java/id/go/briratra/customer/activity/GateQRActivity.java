/*
 * Shows one document's gate record for a container or package handed in through the Intent, and
 * saves the gate data the user types in. onCreate maps kodeProses to a display name and a process
 * type, fetches the document header with loadDokumen, and fills the item lists through loadData,
 * which may fetch the other item kind with getKemasan or loadKontainer. The save button validates
 * the form with checkingFieldCreateParam. It then either PUTs each item through sendRekam or goes
 * straight to rekamStatus, which POSTs the document status and returns to GateMandiriActivity on
 * the exact success message. These steps pass state to each other through fields such as idHeader,
 * kodeDokumen, allFilled, statusRekam and paramRekamKemasanKontainer, and every network call runs
 * asynchronously on the Volley queue from AppController.
 */
package id.go.briratra.customer.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.GateKemasanAdapter;
import id.go.briratra.customer.adapter.GateKontainerAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.GateDokumen;
import id.go.briratra.customer.model.Kemasan;
import id.go.briratra.customer.model.Kontainer;
import id.go.briratra.customer.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers each callback on the main thread, and each callback reads the fields as they
 * stand when the response arrives, not as they stood when the request was queued.
 */
public class GateQRActivity extends AppCompatActivity {

    /**
     * Holds the most recent container adapter; throwToKontainerAdapter replaces it on every call.
     */
    GateKontainerAdapter gateKontainerAdapter;
    ImageView iv_back;
    TextView tv_no_dok, tv_kode_dok, tv_tgl_daftar, tv_nmPerusahaan, tv_nomor, tv_kode, tv_detail, tv_tgl, tv_waktu;
    EditText et_no_polisi, et_no_segel, et_keterangan, et_jumlah_pengaman;
    Button btn_simpan, btnNow;
    LinearLayout ll_rekam, llSegel, llPolisi, llTPengaman, linearLayout, ll_kontainer, ll_kemasan;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    TimePickerDialog.OnTimeSetListener time;

    /**
     * Starts as the Intent extra idHeader, but the container branch of loadData overwrites it with
     * the idHeader from the container JSON; loadDokumen's match, getKemasan and the status body
     * all read whatever value it holds at that moment.
     */
    private String idHeader = "";

    RecyclerView rv_kemasan, rv_kontainer;
    RadioGroup rgKesesuaian;

    /**
     * Endpoints are read from string resources in onCreate; the GET requests append their query
     * string to these in each request's getUrl override.
     */
    String urlKemasan, urlKontainer, urlRekamKemasan, urlRekamStatusDok, urlRekamKontainer;
    /**
     * Process type from cekJenisProses; the save button takes the per-item PUT path only when it
     * equals paramgate_in or paramgate_out.
     */
    String jenisProses;

    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    List<Kontainer> listKontainer;
    private List<Kontainer> kontainers;
    List<Kemasan> listKemasan = new ArrayList<>();
    List listStatusRekam;
    GateDokumen gateDokumen;
    /**
     * loadKontainer sets this to false when any container lacks waktuGateIn; the class assigns
     * true only here, so once false it stays false for the life of the activity.
     */
    boolean statusRekam = true;

    private String idPerusahaan;
    private String kodeKantor = "";
    private String kodeProses = "";

    String mainParam;
    /**
     * JSON text of the single item handed in by the caller; loadData parses it.
     */
    private String doc = "";

    private String urlDokumen;
    private String namaProses;

//    dari database
    String noDaftar, kodeDokumen;
    /**
     * Result of the last checkingFieldCreateParam call; read it right after that call, because
     * every call resets it to false before validating.
     */
    boolean allFilled = false;
    /**
     * paramRekamKemasanKontainer keeps the last built save params, which loadKontainer reuses when
     * it posts the status for containers; paramRekamStatus is the body that rekamStatus's getBody
     * reads when the request is sent.
     */
    HashMap<String, String> paramRekamKemasanKontainer, paramRekamStatus ;
    /**
     * Last URLs built by the matching getUrl overrides; each is null until its first request has
     * been built, so the requests rely on getUrl rather than on the URL passed to the constructor.
     */
    String convertedUrlKemasan, convertedUrlKontainer, convertedUrlDok;

    //    data status dokumen
    String par2_catatan, par2_jalurMerah,par2_jumlahTandaPengaman, par2_kesesuaianKemasan,
            par2_prosesType, par2_rekamKemasan, par2_rekamKontainer, par2_waktuRekam
            ,par2_idProses ;
    /**
     * currentTime keeps the full HH:mm:ss.SSSZ text from the last tap on btnNow and supplies the
     * time part of waktuGate; checkingFieldCreateParam resets every par_ field to an empty string
     * on each call.
     */
    String currentTime,
            par_idHeader, par_idKontainer, par_jenisProses, par_no_segel, par_waktuGate, par_jumlahTPengaman,
            par_noPolisi, par_nipGate, par_kesesuaian, par_keterangan;

    /**
     * Wires the views and listeners, then runs the loading steps in a fixed order; the names
     * derived from kodeProses come first because setConditionJenisProses, loadDokumen and loadData
     * all branch on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_detaildokumen);

        rv_kemasan = findViewById(R.id.rv_kemasan);
        rv_kontainer  = findViewById(R.id.rv_kontainer);
        tv_no_dok = findViewById(R.id.tv_no_dok);
        tv_kode_dok = findViewById(R.id.tv_kode_dok);
        tv_tgl_daftar = findViewById(R.id.tv_tgl_daftar);
        tv_nmPerusahaan = findViewById(R.id.tv_nmPerusahaan);
        ll_kontainer= findViewById(R.id.ll_kontainer);
        ll_kemasan = findViewById(R.id.ll_kemasan);
        ll_rekam = findViewById(R.id.ll_rekam);
        ll_rekam.setVisibility(View.VISIBLE);
        rgKesesuaian = findViewById(R.id.rg_kesesuaian);
        llSegel = findViewById(R.id.ll_segel);
        llTPengaman = findViewById(R.id.ll_tpengaman);
        llPolisi = findViewById(R.id.ll_polisi);
        tv_nomor = findViewById(R.id.tv_nomor);
        tv_kode = findViewById(R.id.tv_kode);
        tv_detail = findViewById(R.id.tv_detail);
        tv_tgl = findViewById(R.id.tv_tgl);
        tv_waktu = findViewById(R.id.tv_waktu);
        et_no_polisi = findViewById(R.id.et_no_polisi);
        et_no_segel = findViewById(R.id.et_no_segel);
        et_keterangan = findViewById(R.id.et_keterangan);
        et_jumlah_pengaman = findViewById(R.id.et_jumlah_pengaman);
        btn_simpan = findViewById(R.id.btn_simpan);
        btnNow = findViewById(R.id.btn_now);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Fixed company and office values that loadDokumen sends as the idPerusahaan and
        // kodeKantor query parameters.
        idPerusahaan = "4";
        kodeKantor = "009000";

        urlKemasan = getResources().getString(R.string.get_docKemasan);
        urlKontainer = getString(R.string.get_docKontainer);
        urlDokumen = getString(R.string.get_docGateMandiri);
        urlRekamKemasan = getString(R.string.put_saveKemasan);
        urlRekamKontainer =  getString(R.string.put_saveKontainer);
        urlRekamStatusDok  = getString(R.string.post_rekamStatus);

        // Only this button sets the tv_tgl and tv_waktu labels and currentTime, and every save
        // path requires both labels to be non-empty.
        btnNow.setOnClickListener(view -> currentDateTime());

        // kodeProses must be present, because the cek methods call equals on it right away.
        kodeProses = getIntent().getStringExtra("kodeProses");
        idHeader = getIntent().getStringExtra("idHeader");
        // The container response is used only when both responseKontainer and kodeProses are
        // present; otherwise responseKemasan is used, so a container extra without kodeProses
        // still falls back to the package response.
        doc = getIntent().hasExtra("responseKontainer")&&getIntent().hasExtra("kodeProses") ? getIntent().getStringExtra("responseKontainer") : getIntent().getStringExtra("responseKemasan") ;
        Log.e("doc", doc+" + "+kodeProses);

        // linearLayout points at the section for the other item kind: ll_kemasan when opened with
        // a container response, otherwise ll_kontainer. The save button later tests this reference
        // to tell which kind of item was opened.
        if (getIntent().hasExtra("responseKontainer")&&getIntent().hasExtra("kodeProses")){
            linearLayout = ll_kemasan;
        }else {
            linearLayout = ll_kontainer;
        }

//        set picker
        doPicker();

//        get value komponen
        namaProses = cekNamaProsesMandiri(kodeProses);
        // Example: kodeProses "511" gives pros_bongkar both as namaProses and as jenisProses, so
        // the save button skips the per-item PUT path and posts the status directly.
        jenisProses = cekJenisProses(kodeProses);

//        mengatur tampilan status
        setConditionJenisProses(namaProses, linearLayout);

        // The request is only queued here, and loadData parses doc synchronously right after, so
        // the document response arrives after loadData may already have replaced idHeader.
        loadDokumen(namaProses);

//        loadData
        loadData(doc, jenisProses);

        btn_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For paramgate_in or paramgate_out each item is saved by PUT before the status is
                // posted; any other process type validates once and posts the status directly.
                // kodeDokumen is set only by loadDokumen's matching response, so this handler
                // relies on that response having arrived.
                if (jenisProses.equals(getString(R.string.paramgate_in)) || jenisProses.equals(getString(R.string.paramgate_out))){
                    // The reference being ll_kemasan means the activity was opened with a
                    // container response, so the container is saved; otherwise every package in
                    // listKemasan is saved.
                    if (linearLayout.equals(ll_kemasan)){
                        rekamKontainer(namaProses,kodeDokumen);
                    }else {
                        rekamKemasan(namaProses,kodeDokumen);
                    }
                }else {
                    paramRekamKemasanKontainer = checkingFieldCreateParam(namaProses, kodeDokumen, "");
                    Log.e("data lengkap", Boolean.toString(allFilled));
                    Log.e("passing param", new Gson().toJson(paramRekamKemasanKontainer));

                    if (allFilled){
                        // The empty indicator makes rekamStatus set rekamKemasan and
                        // rekamKontainer from whether each RecyclerView currently shows any rows.
                        rekamStatus(paramRekamKemasanKontainer, "");
                    }
                }
            }
        });


    }

    /**
     * Fills the date and time labels from two separate Date instances and keeps the full time
     * string for the saved timestamp.
     */
    private void currentDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();

        tv_tgl.setText(dateFormat.format(date));

        // The label shows only the first eight characters, HH:mm:ss. For example,
        // "14:05:09.123+0700" displays as "14:05:09", while currentTime keeps the milliseconds and
        // the zone offset.
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSSZ");
        Date date1 = new Date();

        currentTime = timeFormat.format(date1);
        tv_waktu.setText(currentTime.substring(0, 8));

    }

    /**
     * Maps kodeProses to the display name used as namaProses: "500" and "510" give gatein_mandiri,
     * "511" gives pros_bongkar, "512" gives pros_stuff, and "514" and "501" give gateout_mandiri.
     * Any other code gives an empty string, which makes loadDokumen skip its request.
     */
    private String cekNamaProsesMandiri(String kodeProses) {
        String nama = "";
        Log.e("kodeProses", kodeProses);
        if(kodeProses.equals("500") || kodeProses.equals("510")){
            nama = (getString(R.string.gatein_mandiri));
        }else if(kodeProses.equals("511")){
            nama = (getString(R.string.pros_bongkar));
        }else if (kodeProses.equals("512")){
            nama = (getString(R.string.pros_stuff));
        }else if(kodeProses.equals("514") || kodeProses.equals("501")){
            nama = (getString(R.string.gateout_mandiri));
        }
        return nama;
    }

    /**
     * Uses the same code table as cekNamaProsesMandiri but returns gatein and gateout for the gate
     * codes; checkingFieldCreateParam sends this value as jenisProses.
     */
    private String cekNamaProses(String kodeProses) {
        String nama = "";
        Log.e("kodeProses", kodeProses);
        if(kodeProses.equals("500") || kodeProses.equals("510")){
            nama = (getString(R.string.gatein));
        }else if(kodeProses.equals("511")){
            nama = (getString(R.string.pros_bongkar));
        }else if (kodeProses.equals("512")){
            nama = (getString(R.string.pros_stuff));
        }else if(kodeProses.equals("514") || kodeProses.equals("501")){
            nama = (getString(R.string.gateout));
        }
        return nama;
    }

    /**
     * Uses the same code table again, returning paramgate_in and paramgate_out for the gate codes;
     * this value chooses the save path in onCreate and the lock checks in loadData.
     */
    private String cekJenisProses(String kodeProses) {
        String jenis = "";
        Log.e("kodeProses", kodeProses);
        if(kodeProses.equals("500") || kodeProses.equals("510")){
            jenis = (getString(R.string.paramgate_in));
        }else if(kodeProses.equals("511")){
            jenis = (getString(R.string.pros_bongkar));
        }else if (kodeProses.equals("512")){
            jenis = (getString(R.string.pros_stuff));
        }else if(kodeProses.equals("514") || kodeProses.equals("501")){
            jenis = (getString(R.string.paramgate_out));
        }
        return jenis;
    }

    /**
     * Hides the other item kind's section only for the two mandiri names; for pros_bongkar,
     * pros_stuff or an empty name both sections stay visible.
     */
    private void setConditionJenisProses(String nama, LinearLayout linearLayout) {
        if (nama.equals(getString(R.string.gatein_mandiri))||nama.equals(getString(R.string.gateout_mandiri))){
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the document list for the fixed company and office, fills the header views from the
     * entry whose idHeader matches, and then shows the input fields for that entry's kodeDokumen.
     */
    private void loadDokumen(final String namaProses) {

        if (!namaProses.equals("")) {
            final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
            dialog.setCancelable(false);
            dialog.show();

            // The URL argument is the field convertedUrlDok, which is null on the first call; the
            // address actually used comes from the getUrl override below.
            StringRequest request = new StringRequest(Request.Method.GET, convertedUrlDok, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    try {
                        Log.e("respon getDokumen", response);
                        Log.e("idHeader", idHeader);
                        JSONObject jsonObject1 = new JSONObject(response);
                        if (jsonObject1.getString("message").equals("success")) {
                            if (jsonObject1.getString("status").equals("OK")) {
                                // A total of zero shows data_tidak_ditemukan and leaves
                                // kodeDokumen and idProses unset.
                                if (jsonObject1.getInt("total") != 0) {

                                    JSONArray array = new JSONArray(jsonObject1.getString("data"));
                                    for (int x = 0; x < array.length(); x++) {

                                        JSONObject object = array.getJSONObject(x);
                                        // Compares against idHeader as it stands when the response
                                        // arrives, which loadData's container branch may already
                                        // have replaced with the container's own idHeader. If
                                        // several entries match, the last one wins, because each
                                        // match overwrites gateDokumen and the header views.
                                        if (object.getString("idHeader").equals(idHeader)) {
                                            gateDokumen = new GateDokumen();
                                            gateDokumen.setIdHeader(object.getString("idHeader"));
                                            gateDokumen.setIdProses(object.getString("idProses"));
                                            gateDokumen.setKodeDokumen(object.getString("kodeDokumen"));
                                            gateDokumen.setNamaDokumen(object.getString("namaDokumen"));
                                            gateDokumen.setKodeKantor(object.getString("kodeKantor"));
                                            gateDokumen.setNomorAju(object.getString("nomorAju"));
                                            gateDokumen.setNomorDaftar(object.getString("nomorDaftar"));
                                            noDaftar = gateDokumen.getNomorDaftar();
                                            gateDokumen.setKodeProses(object.getString("kodeProses"));
                                            gateDokumen.setNamaProses(object.getString("namaProses"));
                                            gateDokumen.setNpwp(object.getString("npwp"));
                                            gateDokumen.setNamaPerusahaan(object.getString("namaPerusahaan"));
                                            gateDokumen.setJumlahKontainer(object.getString("jumlahKontainer"));
                                            gateDokumen.setTanggalDaftar(object.getString("tanggalDaftar"));
                                            gateDokumen.setWaktuAreaTransit(object.getString("waktuAreaTransit"));
                                            gateDokumen.setWaktuBongkar(object.getString("waktuBongkar"));
                                            gateDokumen.setWaktuStuffing(object.getString("waktuStuffing"));
                                            gateDokumen.setWaktuMulaiPfpd(object.getString("waktuMulaiPfpd"));
                                            gateDokumen.setWaktuTerimaHardcopy(object.getString("waktuTerimaHardcopy"));

                                            tv_kode.setText(gateDokumen.getNamaDokumen());
                                            tv_kode_dok.setText(gateDokumen.getNamaDokumen());
                                            tv_no_dok.setText(gateDokumen.getNomorDaftar());
                                            tv_nomor.setText(gateDokumen.getNomorDaftar());
                                            tv_detail.setText(gateDokumen.getNamaProses());
                                            tv_nmPerusahaan.setText(gateDokumen.getNamaPerusahaan());
                                            par2_idProses = gateDokumen.getIdProses();
                                            String sTanggalDaftar = Utils.parseDateToString(Utils.parseStringToDate(gateDokumen.getTanggalDaftar()));
                                            tv_tgl_daftar.setText(sTanggalDaftar);

                                            dialog.dismiss();

                                            // showingInputField and checkingFieldCreateParam both
                                            // choose the required fields from kodeDokumen.
                                            kodeDokumen = gateDokumen.getKodeDokumen();

                                            showingInputField(kodeDokumen, namaProses);
                                        }
                                    }

                                    // For pros_bongkar and pros_stuff, a recorded time means the
                                    // step is already done, so the form is locked. Example:
                                    // namaProses pros_stuff with a waktuStuffing other than the
                                    // text "null" disables every input and hides btn_simpan.
                                    if (gateDokumen != null && (namaProses.equals(getString(R.string.pros_bongkar)) || namaProses.equals(getString(R.string.pros_stuff)))) {
                                        if ((namaProses.equals(getString(R.string.pros_bongkar)) && !gateDokumen.getWaktuBongkar().equals("null")) ||
                                                (namaProses.equals(getString(R.string.pros_stuff)) && !gateDokumen.getWaktuStuffing().equals("null"))) {
                                            btnNow.setClickable(false);
                                            et_no_polisi.setEnabled(false);
                                            et_jumlah_pengaman.setEnabled(false);
                                            et_no_segel.setEnabled(false);
                                            rgKesesuaian.setEnabled(false);
                                            et_keterangan.setEnabled(false);
                                            btn_simpan.setVisibility(View.GONE);

                                            Toast.makeText(GateQRActivity.this, getString(R.string.alert_datastatis), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.data_tidak_ditemukan, Toast.LENGTH_SHORT).show();
                                }
                            } else Toast.makeText(getApplicationContext(), "Status tidak OK", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getApplicationContext(), "Pengambilan data tidak sukses", Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Builds a new map on every call, so the iterator.remove in getUrl empties
                    // only this copy and getParams stays reusable.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("size", getString(R.string.default_size));
                    map.put("page", getString(R.string.default_page));
                    map.put("kodeKantor", kodeKantor);
                    map.put("idPerusahaan", idPerusahaan);

                    Log.e("param getDokumen", new Gson().toJson(map));
                    return map;
                }

                @Override
                public String getUrl() {
                    // The resulting URL is urlDokumen, then namaProses, then size and page from
                    // default_size and default_page, kodeKantor 009000 and idPerusahaan 4. The
                    // parameters appear in HashMap iteration order, not in the order they were
                    // put.
                    StringBuilder urlBuilder =
                            new StringBuilder(urlDokumen + namaProses);
                    Iterator<Map.Entry<String, String>> iterator =
                            getParams().entrySet().iterator();
                    Map.Entry<String, String> param;
                    // i marks the first parameter, so only that one gets the question mark and the
                    // rest get ampersands; values are appended exactly as stored, without URL
                    // encoding.
                    int i=1;
                    while (iterator.hasNext()) {
                        param = iterator.next();
                        if(i == 1)
                            urlBuilder.append("?"+param.getKey() + "=" + param.getValue());
                        else {
                            urlBuilder.append("&"+param.getKey() + "=" + param.getValue());
                        }
                        iterator.remove(); // avoids a ConcurrentModificationException
                        i++;
                    }
                    convertedUrlDok = urlBuilder.toString();
                    Log.e("convertedUrlDok", convertedUrlDok);
                    return convertedUrlDok;
                }
            };
            // 5000 ms timeout, one retry and a backoff multiplier of 1.0; every request in this
            // class uses the same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
        }
    }

    /**
     * Parses the item JSON from the Intent. onCreate passes jenisProses as the second argument, so
     * the gate comparisons below are against paramgate_in and paramgate_out. Whether data contains
     * idKontainer decides if the item is treated as a container or as a package.
     */
    private void loadData(final String response, String namaProses){
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("message").equals("success")) {
                if (jsonObject.getString("status").equals("OK")) {

                    JSONObject object = jsonObject.getJSONObject("data");
                    // Container branch: builds a one-element listKontainer from the object.
                    if (object.has("idKontainer")) {
                        Log.e("menampilkan", "kontainer");

                        listKontainer = new ArrayList<>();
                        Kontainer kontainer = new Kontainer();

                        kontainer.setIdKontainer(object.getString("idKontainer"));
                        // The assignment inside the call replaces the idHeader field with the
                        // container's value, which later requests and loadDokumen's match then
                        // use.
                        kontainer.setIdHeader(idHeader = object.getString("idHeader"));
                        kontainer.setKesesuaianDokumen(object.getString("kesesuaianDokumen"));
                        kontainer.setKeterangan(object.getString("keterangan"));
                        kontainer.setKodeTipeKontainer(object.getString("kodeTipeKontainer"));

                        kontainer.setKodeUkuranKontainer(object.getString("kodeUkuranKontainer"));
                        kontainer.setLatitude(object.getString("latitude"));
                        kontainer.setLongitude(object.getString("longitude"));
                        kontainer.setNomorKontainer(object.getString("nomorKontainer"));
                        kontainer.setNomorPolisi(object.getString("nomorPolisi"));

                        kontainer.setNomorPolisiGateMandiri(object.getString("nomorPolisiGateMandiri"));
                        kontainer.setNomorSegel(object.getString("nomorSegel"));
                        kontainer.setNomorSegelGateMandiri(object.getString("nomorSegelGateMandiri"));

                        kontainer.setSeriKontainer(object.getString("seriKontainer"));
                        kontainer.setUrlImage(object.getString("urlImage"));

                        kontainer.setNipGateIn(object.getString("nipGateIn"));
                        kontainer.setWaktuGateIn(object.getString("waktuGateIn"));

                        kontainer.setNipGateOut(object.getString("nipGateOut"));
                        kontainer.setWaktuGateOut(object.getString("waktuGateOut"));

                        kontainer.setNipNotifTpb(object.getString("nipNotifTpb"));
                        kontainer.setWaktuNotifTpb(object.getString("waktuNotifTpb"));


                        kontainer.setWaktuRekamGateMandiri(object.getString("waktuRekamGateMandiri"));

                        kontainer.setNamaTipeKontainer(object.getString("namaTipeKontainer"));
                        kontainer.setNamaUkuranKontainer(object.getString("namaUkuranKontainer"));

                        listKontainer.add(kontainer);

                        Log.e("nama", namaProses);

                        // Gate path: if the gate time for this process is already set (anything
                        // other than the text "null"), the inputs are locked and the save button
                        // is hidden. Example: paramgate_out with waktuGateOut set locks the form
                        // even when waktuGateIn is "null".
                        if (namaProses.equals(getString(R.string.paramgate_in)) || namaProses.equals(getString(R.string.paramgate_out))){
                            if ((namaProses.equals(getString(R.string.paramgate_in)) && !listKontainer.get(0).getWaktuGateIn().equals("null")) ||
                                    (namaProses.equals(getString(R.string.paramgate_out)) && !listKontainer.get(0).getWaktuGateOut().equals("null"))) {
                                btnNow.setClickable(false);
                                et_no_polisi.setEnabled(false);
                                et_jumlah_pengaman.setEnabled(false);
                                et_no_segel.setEnabled(false);
                                rgKesesuaian.setEnabled(false);
                                et_keterangan.setEnabled(false);
                                btn_simpan.setVisibility(View.GONE);

                                Toast.makeText(this, getString(R.string.alert_datastatis), Toast.LENGTH_LONG).show();
                            }
                            ll_kemasan.setVisibility(View.GONE);
                            // The gate path passes the qr string prefixed to the process type to
                            // the adapter, while the non-gate path passes the process type
                            // unchanged.
                            namaProses = getString(R.string.qr) + namaProses;
                            throwToKontainerAdapter(namaProses, listKontainer);
                        }else {

//                        set adapter
                            throwToKontainerAdapter(namaProses, listKontainer);

                            // Non-gate processes also load all of the document's packages into
                            // rv_kemasan.
                            getKemasan(namaProses);
                        }
                    }else{
                        Log.e("menampilkan", "kemasan");
                        // Package branch: mirrors the container branch with a one-element
                        // listKemasan.
                        listKemasan = new ArrayList<>();
                        Kemasan kemasan = new Kemasan();

                        kemasan.setIdKemasan(object.getString("idKemasan"));
                        kemasan.setIdHeader(object.getString("idHeader"));
                        kemasan.setJumlahKemasan(object.getString("jumlahKemasan"));
                        kemasan.setKesesuaianDokumen(object.getString("kesesuaianDokumen"));
                        kemasan.setKeterangan(object.getString("keterangan"));

                        kemasan.setKodeJenisKemasan(object.getString("kodeJenisKemasan"));
                        kemasan.setLatitude(object.getString("latitude"));
                        kemasan.setLongitude(object.getString("longitude"));
                        kemasan.setMerkKemasan(object.getString("merkKemasan"));
                        kemasan.setNomorPolisi(object.getString("nomorPolisi"));

                        kemasan.setNomorPolisiGateMandiri(object.getString("nomorPolisiGateMandiri"));
                        kemasan.setNomorSegel(object.getString("nomorSegel"));
                        kemasan.setNomorSegelGateMandiri(object.getString("nomorSegelGateMandiri"));

                        kemasan.setSeriKemasan(object.getString("seriKemasan"));
                        kemasan.setUrlImage(object.getString("urlImage"));

                        kemasan.setNipGateIn(object.getString("nipGateIn"));
                        kemasan.setWaktuGateIn(object.getString("waktuGateIn"));

                        kemasan.setNipGateOut(object.getString("nipGateOut"));
                        kemasan.setWaktuGateOut(object.getString("waktuGateOut"));

                        kemasan.setNipNotifTpb(object.getString("nipNotifTpb"));
                        kemasan.setWaktuNotifTpb(object.getString("waktuNotifTpb"));


                        kemasan.setWaktuRekamGateMandiri(object.getString("waktuRekamGateMandiri"));
                        kemasan.setNamaKemasan(object.getString("namaKemasan"));

                        listKemasan.add(kemasan);

                        Log.e("param jenis", new Gson().toJson(listKemasan));

                        // Uses the same lock rule as the container branch, with the package's own
                        // gate times; on the gate path only the package is shown, so ll_kontainer
                        // is hidden.
                        if (namaProses.equals(getString(R.string.paramgate_in)) || namaProses.equals(getString(R.string.paramgate_out))){
                            if ((namaProses.equals(getString(R.string.paramgate_in)) && !listKemasan.get(0).getWaktuGateIn().equals("null")) ||
                                    (namaProses.equals(getString(R.string.paramgate_out)) && !listKemasan.get(0).getWaktuGateOut().equals("null"))) {
                                btnNow.setClickable(false);
                                et_no_polisi.setEnabled(false);
                                et_jumlah_pengaman.setEnabled(false);
                                et_no_segel.setEnabled(false);
                                rgKesesuaian.setEnabled(false);
                                et_keterangan.setEnabled(false);
                                btn_simpan.setVisibility(View.GONE);

                                Toast.makeText(this, getString(R.string.alert_datastatis), Toast.LENGTH_LONG).show();
                            }
                            ll_kontainer.setVisibility(View.GONE);
                        }else {
                            // For other processes the document's containers are fetched with
                            // tampil "Y", which shows them in rv_kontainer; idHeader here is still
                            // the Intent value, because only the container branch replaces it.
                            loadKontainer(idHeader, namaProses, "Y");
                        }

                        // Shows the package list on both paths, using listKemasan as it stands
                        // now.
                        throwToKemasanAdapter(namaProses);
                    }

                } else
                    Toast.makeText(getApplicationContext(), "Status tidak OK", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getApplicationContext(), "Pengambilan data tidak sukses", Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            // Malformed item JSON is only logged; the lists and adapters stay unset and no message
            // is shown.
            e.printStackTrace();
        }
    }

    /**
     * Validates once with the kontainer indicator, which adds idKontainer from the Intent extra,
     * and sends a single container PUT only when every required field is filled.
     */
    private void rekamKontainer(String namaProses, String kodeDokumen) {
        paramRekamKemasanKontainer = checkingFieldCreateParam(namaProses, kodeDokumen, getString(R.string.kontainer));

        Log.e("data lengkap", Boolean.toString(allFilled));
        Log.e("passing param", new Gson().toJson(paramRekamKemasanKontainer));
        if (allFilled) {
            sendRekam(paramRekamKemasanKontainer, urlRekamKontainer, namaProses, "kontainer");
        }
    }

        /**
         * Builds and sends one PUT per package in listKemasan, each with its own idKemasan. Each
         * checkingFieldCreateParam call validates again, so missing fields show the warning once
         * per package. An empty list sends nothing and shows nothing, and every successful save
         * goes on to its own rekamStatus post.
         */
        private void rekamKemasan(String namaProses, String kodeDokumen) {
        for (Kemasan kemasan: listKemasan){
            paramRekamKemasanKontainer = checkingFieldCreateParam(namaProses, kodeDokumen, getString(R.string.kemasan));
            paramRekamKemasanKontainer.put("idKemasan",kemasan.getIdKemasan());

            Log.e("passing param", new Gson().toJson(paramRekamKemasanKontainer));
            if (allFilled) {
                sendRekam(paramRekamKemasanKontainer, urlRekamKemasan, namaProses, "kemasan");
            }
        }

        Log.e("data lengkap", Boolean.toString(allFilled));

    }

    /**
     * Resets allFilled and every par_ value, checks the fields required for namaProses and
     * kodeDokumen, and copies the filled ones into the params. The map always comes back with the
     * same ten keys, holding empty strings for anything not validated, so callers must check
     * allFilled before sending it.
     */
    private HashMap<String, String> checkingFieldCreateParam(String namaProses, String kodeDokumen, String indicator){
        String tglRekam = tv_tgl.getText().toString().trim();
        String waktuRekam = tv_waktu.getText().toString().trim();
        allFilled = false;

        par_idHeader = getIntent().getStringExtra("idHeader");
        // idKontainer comes from the Intent only for the kontainer indicator; package and
        // status-only saves send an empty string.
        par_idKontainer = indicator.equals(getString(R.string.kontainer)) ? getIntent().getStringExtra("idKontainer") : "";
        par_waktuGate = "";
        // jenisProses takes the name from cekNamaProses, which uses gatein and gateout for the
        // gate codes, whatever namaProses is.
        par_jenisProses = cekNamaProses(kodeProses);
        par_jumlahTPengaman = "";
        par_kesesuaian = "";
        par_keterangan = "";
        par_nipGate = "";
        par_no_segel = "";
        par_noPolisi = "";

        HashMap<String, String> params = new HashMap<>();
        // The mandiri names get per-document requirements that mirror showingInputField; the final
        // else covers every other name.
        if (namaProses.equals(getString(R.string.gatein_mandiri)) || namaProses.equals(getString(R.string.gateout_mandiri))){
            // ppftz_01 and peb need only the date and time labels; keterangan is optional in every
            // branch.
            if (kodeDokumen.equals(getString(R.string.ppftz_01)) || kodeDokumen.equals(getString(R.string.peb))){

                if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam)){
                    allFilled = true;
                    // The date comes from the label but the time comes from currentTime, not from
                    // tv_waktu, so the value handed to Utils includes the milliseconds and zone
                    // offset.
                    par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                    par_keterangan = et_keterangan.getText().toString();

                }else {
                    Toast.makeText(this, getString(R.string.lengkapi)+" "+ getString(R.string.waktu_gate), Toast.LENGTH_SHORT).show();
                }
            }else if (kodeDokumen.equals(getString(R.string.ppftz_02))){
                // ppftz_02 also requires nomor polisi and nomor segel.
                String noPolisi = et_no_polisi.getText().toString().trim();
                String noSegel = et_no_segel.getText().toString().trim();
                if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(noPolisi) && !TextUtils.isEmpty(noSegel)){
                    allFilled = true;
                    par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                    par_keterangan = et_keterangan.getText().toString();
                    par_no_segel = noSegel;
                    par_noPolisi = noPolisi;
                }else {
                    Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                }
            }else if (kodeDokumen.equals(getString(R.string.ppftz_03))){
                // ppftz_03 also requires nomor polisi and jumlah tanda pengaman.
                String noPolisi = et_no_polisi.getText().toString().trim();
                String tandaPengaman = et_jumlah_pengaman.getText().toString().trim();
                if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(noPolisi) && !TextUtils.isEmpty(tandaPengaman)){
                    allFilled = true;
                    par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                    par_jumlahTPengaman = tandaPengaman;
                    par_keterangan = et_keterangan.getText().toString();
                    par_noPolisi = noPolisi;
                }else {
                    Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                }
            }else {
                // These bc_ document codes also require nomor polisi and a kesesuaian choice.
                if (kodeDokumen.equals(getString(R.string.bc_16)) || kodeDokumen.equals(getString(R.string.bc_25)) || kodeDokumen.equals(getString(R.string.bc_23))
                        || kodeDokumen.equals(getString(R.string.bc_27)) || kodeDokumen.equals(getString(R.string.bc_40)) || kodeDokumen.equals(getString(R.string.bc_41))
                        || kodeDokumen.equals(getString(R.string.bc_28)) || kodeDokumen.equals(getString(R.string.bc_33))){
                    String noPolisi = et_no_polisi.getText().toString().trim();
                    String kesesuaian = kesesuaian();
                    if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(noPolisi) && !TextUtils.isEmpty(kesesuaian)){
                        allFilled = true;
                        par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                        par_kesesuaian = kesesuaian;
                        par_keterangan = et_keterangan.getText().toString();
                        par_noPolisi = noPolisi;
                    }else {
                        Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                    }
                }else if (kodeDokumen.equals(getString(R.string.pib))){
                    // pib also requires nomor segel.
                    String noSegel = et_no_segel.getText().toString().trim();
                    if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(noSegel)){
                        allFilled = true;
                        par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                        par_keterangan = et_keterangan.getText().toString();
                        par_no_segel = noSegel;
                    }else {
                        Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                    }
                }else if (kodeDokumen.equals(getString(R.string.p3bet))){
                    // p3bet requires kesesuaian, plus nomor segel when namaProses is
                    // gateout_mandiri. A kodeDokumen that matches none of the listed codes leaves
                    // allFilled false and shows no warning.
                    if (namaProses.equals(getString(R.string.gatein_mandiri))){
                        String kesesuaian = kesesuaian();
                        if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(kesesuaian)){
                            allFilled = true;
                            par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                            par_kesesuaian = kesesuaian;
                            par_keterangan = et_keterangan.getText().toString();
                        }else {
                            Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                        }
                    }else if (namaProses.equals(getString(R.string.gateout_mandiri))){
                        String kesesuaian = kesesuaian();
                        String susunanSegel = et_no_segel.getText().toString().trim();
                        if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(kesesuaian) && !TextUtils.isEmpty(susunanSegel)){
                            allFilled = true;
                            par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                            par_kesesuaian = kesesuaian;
                            par_keterangan = et_keterangan.getText().toString();
                            par_no_segel = susunanSegel;
                        }else {
                            Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }else {
            // Names other than the two mandiri ones, such as pros_bongkar and pros_stuff, need the
            // date, the time and a kesesuaian choice.
            String kesesuaian = kesesuaian();
            if (!TextUtils.isEmpty(tglRekam) && !TextUtils.isEmpty(waktuRekam) && !TextUtils.isEmpty(kesesuaian)){
                allFilled = true;
                par_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tglRekam + "T" + currentTime));
                par_kesesuaian = kesesuaian;
                par_keterangan = et_keterangan.getText().toString();
            }else {
                Toast.makeText(this, getString(R.string.le_LgkpiParam), Toast.LENGTH_SHORT).show();
            }
        }
        // All keys are written every time, including nipGate, which this method always leaves
        // empty.
        params.put("idHeader", par_idHeader);
        params.put("idKontainer",par_idKontainer);
        params.put("jenisProses", par_jenisProses);
        params.put("jumlahTandaPengaman",par_jumlahTPengaman);
        params.put("kesesuaianDokumen",par_kesesuaian);
        params.put("keterangan",par_keterangan);
        params.put("nipGate",par_nipGate);
        params.put("nomorPolisi",par_noPolisi);
        params.put("nomorSegel",par_no_segel);
        params.put("waktuGate",par_waktuGate);

        return params;
    }

    /**
     * Copies selected save params into the status body and posts it. An indicator of "kemasan" or
     * "kontainer" forces that rekam flag to true; an empty indicator sets each flag from whether
     * the matching RecyclerView currently has child views.
     */
    private void rekamStatus(HashMap<String, String> param, String indicator) {

        par2_catatan = param.get("keterangan");
        par2_jalurMerah = "false";
        par2_jumlahTandaPengaman = param.get("jumlahTandaPengaman");
        // Only the literal "Sesuai" maps to "true"; an empty kesesuaian, as sent for document
        // types that do not ask for it, maps to "false".
        par2_kesesuaianKemasan = param.get("kesesuaianDokumen").equals("Sesuai")? "true" : "false";
        par2_prosesType = param.get("jenisProses");
        // && binds tighter than ||, so this is true when indicator is "kemasan", or when indicator
        // is empty and rv_kemasan has at least one child view. Example: indicator "kontainer"
        // always gives rekamKemasan "false".
        par2_rekamKemasan = indicator.equals("kemasan") || indicator.equals("") && rv_kemasan.getChildCount() > 0 ? "true" : "false";
        par2_rekamKontainer = indicator.equals("kontainer") || indicator.equals("") && rv_kontainer.getChildCount() > 0 ? "true" : "false";
        par2_waktuRekam = param.get("waktuGate");

        paramRekamStatus = new HashMap<>();

        paramRekamStatus.put("catatan",par2_catatan);
        // idProses is set only by loadDokumen's matching entry and stays null until then.
        paramRekamStatus.put("idProses",par2_idProses);
        paramRekamStatus.put("idheader",idHeader);
        paramRekamStatus.put("jalurMerah",par2_jalurMerah);
        paramRekamStatus.put("jumlahTandaPengaman",par2_jumlahTandaPengaman);
        paramRekamStatus.put("kesesuaianKemasan",par2_kesesuaianKemasan);
        paramRekamStatus.put("kodeDokumen",kodeDokumen);
        paramRekamStatus.put("kodeProses",kodeProses);
        // nip is always sent empty.
        paramRekamStatus.put("nip","");
        paramRekamStatus.put("prosesType",par2_prosesType);
        paramRekamStatus.put("rekamKemasan",par2_rekamKemasan);
        paramRekamStatus.put("rekamKontainer",par2_rekamKontainer);
        paramRekamStatus.put("waktuRekam",par2_waktuRekam);

        Log.e("paramRekamStatus", new Gson().toJson(paramRekamStatus));
        // The dialog title includes noDaftar from loadDokumen.
        ProgressDialog dialog = Utils.showDialog(this, "Merekam Status Dokumen "+noDaftar);
        dialog.setCancelable(false);
        dialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, urlRekamStatusDok, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("respon rekamStatus", response);
                dialog.dismiss();
                try {
                    JSONObject response_obj = new JSONObject(response);
                    // Every reply message is shown, but only the exact text "Sukses, Data Berhasil
                    // Diupdate" closes this screen and opens GateMandiriActivity; any other
                    // message leaves the form open for another attempt.
                    Toast.makeText(GateQRActivity.this, response_obj.getString("message")+"\n"+response_obj.getString("status"), Toast.LENGTH_SHORT).show();
                    if (response_obj.getString("message").equals("Sukses, Data Berhasil Diupdate")){
                        finish();
                        startActivity(new Intent(GateQRActivity.this, GateMandiriActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(GateQRActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Reads the field paramRekamStatus when Volley builds the body, rather than
                // capturing the map inside this request.
                if (paramRekamStatus != null && paramRekamStatus.size() > 0) {
                    return new JSONObject(paramRekamStatus).toString().getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<String, String>();
                // The body is JSON, so this accept header and getBodyContentType both name
                // application/json.
                headerMap.put("accept", "application/json");
                return headerMap;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
    }

    /**
     * Hides the inputs a document type does not need; this table must stay in step with the
     * requirements in checkingFieldCreateParam. Views are only hidden here and never made visible
     * again.
     */
    private void showingInputField(String kodeDokumen, String namaProses) {
        Log.e("showing input field", namaProses+" "+kodeDokumen);
        // Example: with a mandiri name, ppftz_02 leaves nomor polisi and nomor segel visible,
        // which are exactly the two extra fields it requires. Other names hide polisi, pengaman
        // and segel but keep the kesesuaian group.
        if (namaProses.equals(getString(R.string.gatein_mandiri)) || this.namaProses.equals(getString(R.string.gateout_mandiri))){
            if (kodeDokumen.equals(getString(R.string.ppftz_01)) || kodeDokumen.equals(getString(R.string.peb))){
                llPolisi.setVisibility(View.GONE);
                llSegel.setVisibility(View.GONE);
                llTPengaman.setVisibility(View.GONE);
                rgKesesuaian.setVisibility(View.GONE);
            }else if (kodeDokumen.equals(getString(R.string.ppftz_02))){
                llTPengaman.setVisibility(View.GONE);
                rgKesesuaian.setVisibility(View.GONE);
            }else if (kodeDokumen.equals(getString(R.string.ppftz_03))){
                llSegel.setVisibility(View.GONE);
                rgKesesuaian.setVisibility(View.GONE);
            }else {
                if (kodeDokumen.equals(getString(R.string.bc_16)) || kodeDokumen.equals(getString(R.string.bc_25)) || kodeDokumen.equals(getString(R.string.bc_23))
                        || kodeDokumen.equals(getString(R.string.bc_27)) || kodeDokumen.equals(getString(R.string.bc_40)) || kodeDokumen.equals(getString(R.string.bc_41))
                        || kodeDokumen.equals(getString(R.string.bc_28)) || kodeDokumen.equals(getString(R.string.bc_33))){
                    llSegel.setVisibility(View.GONE);
                    llTPengaman.setVisibility(View.GONE);
                }else if (kodeDokumen.equals(getString(R.string.pib))){
                    llPolisi.setVisibility(View.GONE);
                    llTPengaman.setVisibility(View.GONE);
                    rgKesesuaian.setVisibility(View.GONE);
                }else if (kodeDokumen.equals(getString(R.string.p3bet))){
                    llPolisi.setVisibility(View.GONE);
                    llSegel.setVisibility(View.GONE);
                    llTPengaman.setVisibility(View.GONE);
                }
            }
        }else {
            llPolisi.setVisibility(View.GONE);
            llTPengaman.setVisibility(View.GONE);
            llSegel.setVisibility(View.GONE);
        }
    }

    //menyetel adapter pada recyclerview Kontainer
    private void throwToKontainerAdapter(String namaProses, List<Kontainer> listKontainer){
        // Creates a new adapter and layout manager on every call, replacing whatever rv_kontainer
        // showed before.
        gateKontainerAdapter = new GateKontainerAdapter(this, listKontainer, namaProses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_kontainer.setLayoutManager(layoutManager);
        rv_kontainer.setHasFixedSize(true);
        rv_kontainer.setAdapter(gateKontainerAdapter);
    }

    //    ambil daftar kemasan dari idHeader dokumen
    void getKemasan(final String namaProses) {

        // Loads every package for the current idHeader into listKemasan, replacing the single
        // package from loadData. No progress dialog is shown, and network errors are only logged.
        StringRequest request = new StringRequest(Request.Method.GET, convertedUrlKemasan, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("respon getKemasan", response);

                    JSONObject jsonObject1 = new JSONObject(response);
                    if (jsonObject1.getString("message").equals("success")) {
                        JSONArray array = new JSONArray(jsonObject1.getString("data"));
                        // isNull(0) is true both for an empty array and for a JSON null first
                        // entry, so a document with no packages hides ll_kemasan.
                        if (array.isNull(0)) {
                            ll_kemasan.setVisibility(View.GONE);
                        }else {
                            listKemasan = new ArrayList<>();
                            for (int x = 0; x < array.length(); x++) {

                                JSONObject object = array.getJSONObject(x);
                                Kemasan kemasan = new Kemasan();
                                kemasan.setIdKemasan(object.getString("idKemasan"));
                                kemasan.setIdHeader(object.getString("idHeader"));
                                kemasan.setJumlahKemasan(object.getString("jumlahKemasan"));
                                kemasan.setKesesuaianDokumen(object.getString("kesesuaianDokumen"));
                                kemasan.setKeterangan(object.getString("keterangan"));

                                kemasan.setKodeJenisKemasan(object.getString("kodeJenisKemasan"));
                                kemasan.setLatitude(object.getString("latitude"));
                                kemasan.setLongitude(object.getString("longitude"));
                                kemasan.setMerkKemasan(object.getString("merkKemasan"));
                                kemasan.setNomorPolisi(object.getString("nomorPolisi"));


                                kemasan.setNomorPolisiGateMandiri(object.getString("nomorPolisiGateMandiri"));
                                kemasan.setNomorSegel(object.getString("nomorSegel"));
                                kemasan.setNomorSegelGateMandiri(object.getString("nomorSegelGateMandiri"));


                                kemasan.setSeriKemasan(object.getString("seriKemasan"));
                                kemasan.setUrlImage(object.getString("urlImage"));

                                kemasan.setNipGateIn(object.getString("nipGateIn"));
                                kemasan.setWaktuGateIn(object.getString("waktuGateIn"));

                                kemasan.setNipGateOut(object.getString("nipGateOut"));
                                kemasan.setWaktuGateOut(object.getString("waktuGateOut"));

                                kemasan.setNipNotifTpb(object.getString("nipNotifTpb"));
                                kemasan.setWaktuNotifTpb(object.getString("waktuNotifTpb"));

                                kemasan.setWaktuRekamGateMandiri(object.getString("waktuRekamGateMandiri"));
                                kemasan.setNamaKemasan(object.getString("namaKemasan"));

                                listKemasan.add(kemasan);
                            }


//                        set adapter
                            String param = cekJenisProses(kodeProses);
                            // The adapter gets the process type derived from kodeProses, not the
                            // namaProses argument of this method.
                            throwToKemasanAdapter(param);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // idHeader is read when the URL is built, so it reflects any replacement loadData
                // made.
                map.put("idHeader", idHeader);

                return map;
            }

            @Override
            public String getUrl() {
                StringBuilder urlBuilder =
                        new StringBuilder(urlKemasan);
                Iterator<Map.Entry<String, String>> iterator =
                        getParams().entrySet().iterator();
                Map.Entry<String, String> param;
                int i=1;
                while (iterator.hasNext()) {
                    param = iterator.next();
                    if(i == 1)
                        //first parameter
                        urlBuilder.append("?"+param.getKey() + "=" + param.getValue());
                    else {
                        //append '&' for second parameter
                        urlBuilder.append("&"+param.getKey() + "=" + param.getValue());
                    }
                    iterator.remove(); // avoids a ConcurrentModificationException
                    i++;
                }
                convertedUrlKemasan = urlBuilder.toString();
                Log.e("convertedUrlKemasan", convertedUrlKemasan);
                return convertedUrlKemasan;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");

    }

//    menampilkan Kontainer dr idHeader
    private void loadKontainer(final String idHeader2, final String namaProses2, final String tampil) {

        // Fetches the document's containers. With tampil "Y" it shows them in rv_kontainer, or
        // hides ll_kontainer when there are none; with "N" it only recomputes statusRekam and, if
        // that still holds, posts the status with the last save params.
        final ProgressDialog dialog = Utils.showDialog(this, "");
        dialog.setCancelable(false);
        dialog.show();
        //        konfigsi request (method untuk get, post,dll. dan url)
        StringRequest request = new StringRequest(Request.Method.GET, convertedUrlKontainer, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {

                    JSONObject jsonObject1 = new JSONObject(response);
                    Log.e("respon getKontainer", response);
                    if (jsonObject1.getString("message").equals("success")) {
                        if (jsonObject1.getString("status").equals("OK")) {
                            // A total of zero shows data_tidak_ditemukan and, for "N", skips the
                            // status post.
                            if (jsonObject1.getInt("total") != 0) {
                                // kontainers is rebuilt on each response.
                                kontainers = new ArrayList<>();

                                JSONArray array = new JSONArray(jsonObject1.getString("data"));
                                for (int x = 0; x < array.length(); x++) {
                                    JSONObject object = array.getJSONObject(x);
                                    final Kontainer kontainer = new Kontainer();
                                    kontainer.setIdKontainer(object.getString("idKontainer"));
                                    kontainer.setIdHeader(object.getString("idHeader"));
                                    kontainer.setKesesuaianDokumen(object.getString("kesesuaianDokumen"));
                                    kontainer.setKeterangan(object.getString("keterangan"));
                                    kontainer.setKodeTipeKontainer(object.getString("kodeTipeKontainer"));
                                    kontainer.setLatitude(object.getString("latitude"));
                                    kontainer.setLongitude(object.getString("longitude"));
                                    kontainer.setNomorKontainer(object.getString("nomorKontainer"));
                                    kontainer.setNomorPolisi(object.getString("nomorPolisi"));
                                    kontainer.setNomorPolisiGateMandiri(object.getString("nomorPolisiGateMandiri"));
                                    kontainer.setNomorSegel(object.getString("nomorSegel"));
                                    kontainer.setNomorSegelGateMandiri(object.getString("nomorSegelGateMandiri"));
                                    kontainer.setSeriKontainer(object.getString("seriKontainer"));
                                    kontainer.setUrlImage(object.getString("urlImage"));

                                    kontainer.setNipGateIn(object.getString("nipGateIn"));
                                    kontainer.setWaktuGateIn(object.getString("waktuGateIn"));
                                    Log.e("waktu gatein", kontainer.getWaktuGateIn());

                                    // A single container whose waktuGateIn is the text "null" or
                                    // empty turns statusRekam false. Example: with three
                                    // containers and one lacking waktuGateIn, an "N" load posts no
                                    // status.
                                    if (kontainer.getWaktuGateIn().equals("null") || kontainer.getWaktuGateIn().equals("")) {
                                        statusRekam = false;
                                        Log.e("statusRekam", Boolean.toString(statusRekam));
                                    }

                                    kontainer.setNipGateOut(object.getString("nipGateOut"));
                                    kontainer.setWaktuGateOut(object.getString("waktuGateOut"));

                                    kontainer.setNipNotifTpb(object.getString("nipNotifTpb"));
                                    kontainer.setWaktuNotifTpb(object.getString("waktuNotifTpb"));

                                    kontainer.setWaktuRekamGateMandiri(object.getString("waktuRekamGateMandiri"));
                                    kontainer.setNamaTipeKontainer(object.getString("namaTipeKontainer"));
                                    kontainer.setNamaUkuranKontainer(object.getString("namaUkuranKontainer"));

                                    kontainers.add(kontainer);
                                }

                                // paramRekamKemasanKontainer here is the map rekamKontainer built
                                // before its PUT.
                                if (tampil.equals("N") && statusRekam){
                                    rekamStatus(paramRekamKemasanKontainer, "kontainer");
                                }
                                if (tampil.equals("Y")){
                                    //        set adapter
                                    if (kontainers.size() != 0) {
                                        throwToKontainerAdapter(namaProses2, kontainers);
                                    } else {
                                        ll_kontainer.setVisibility(View.GONE);
                                    }
                                }
                            } else
                                Toast.makeText(getApplicationContext(), R.string.data_tidak_ditemukan, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getApplicationContext(), "Status tidak OK", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getApplicationContext(), "Pengambilan data tidak sukses", Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    // Parsing errors are only logged, with no message to the user.
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                dialog.dismiss();
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Error : " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                // Uses the idHeader2 argument, which the caller read from the field when it queued
                // this request.
                map.put("idHeader", idHeader2);
                return map;
            }

            @Override
            public String getUrl() {

                StringBuilder urlBuilder =
                        new StringBuilder(urlKontainer);
                Iterator<Map.Entry<String, String>> iterator =
                        getParams().entrySet().iterator();
                Map.Entry<String, String> param;
                int i=1;
                while (iterator.hasNext()) {
                    param = iterator.next();
                    if(i == 1)
                        //first parameter
                        urlBuilder.append("?"+param.getKey() + "=" + param.getValue());
                    else {
                        //append '&' for second parameter
                        urlBuilder.append("&"+param.getKey() + "=" + param.getValue());
                    }
                    iterator.remove(); // avoids a ConcurrentModificationException
                    i++;
                }
                convertedUrlKontainer = urlBuilder.toString();
                Log.e("convertedUrlKontainer", convertedUrlKontainer);

                return convertedUrlKontainer;
            }
        };

//        penyeteman mkasimal waktu tunggu konneksi/request
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

//        menerapkan elemen Volley ke req queue or mulai melakukan panggilan
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");

    }

    //     menyetel adapter pada recyclerview Kemasan
    private void throwToKemasanAdapter(String namaProses){
        Log.e("masuk adapter", "yess");
        // Uses the field listKemasan, so it shows whichever list loadData or getKemasan stored
        // last.
        GateKemasanAdapter adapter = new GateKemasanAdapter(this, listKemasan, namaProses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_kemasan.setLayoutManager(layoutManager);
        rv_kemasan.setHasFixedSize(true);
        rv_kemasan.setAdapter(adapter);
    }

    /**
     * Sends one save with PUT. It continues to rekamStatus only when status is OK and the message
     * is the exact success text. Container saves post the status from the refreshed container
     * list only when statusRekam holds there; package saves do not.
     */
    private void sendRekam(final HashMap<String, String> param, String urlRekam, final String namaProses, final String indicator){

        final ProgressDialog dialog = Utils.showDialog(this, "Mengirim data ..");
        dialog.setCancelable(false);
        dialog.show();


        // Logs the same JSON that getBody sends.
        Log.e("param rekam"+indicator, new JSONObject(param).toString());
        StringRequest request = new StringRequest(Request.Method.PUT, urlRekam, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("respon rekam"+indicator, response);
                dialog.dismiss();
                    try {
                        JSONObject response_obj = new JSONObject(response);
                        // A status other than OK shows the server message and stops; OK without
                        // the exact success text also stops after showing the message.
                        if (response_obj.getString("status").equals("OK")){
                            Toast.makeText(GateQRActivity.this, response_obj.getString("message"), Toast.LENGTH_SHORT).show();
                            if (response_obj.getString("message").equals("Sukses, Data Berhasil Diupdate")){
                                if (indicator.equals("kontainer")){
                                    // rekamStatus runs from loadKontainer once the refreshed list answers.
                                    checkWholeStatusKontainer(idHeader,namaProses);
                                }else {
                                    // Package saves pass their own params into rekamStatus;
                                    // rekamStatus copies only its chosen keys, so idKemasan does
                                    // not reach the status body.
                                    rekamStatus(param, indicator);
                                }
                            }
                        }else {
                            Toast.makeText(GateQRActivity.this, response_obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(GateQRActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public byte[] getBody() throws AuthFailureError {
                if (param != null && param.size() > 0) {
                    // Sends the map captured by this call as a JSON object; an empty map falls
                    // back to Volley's default body.
                    return new JSONObject(param).toString().getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("accept", "application/json");
                return headerMap;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");

    }

    /**
     * Maps the checked radio button to the sesuai or tidak_sesuai string. With nothing checked it
     * warns and returns an empty string, which callers treat as a missing field, so the user also
     * sees le_LgkpiParam.
     */
    private String kesesuaian(){
        int id = rgKesesuaian.getCheckedRadioButtonId();
        String kesesuaian = "";
        if (id == R.id.rb_sesuai){
            kesesuaian = getString(R.string.sesuai);
        }else if (id == R.id.rb_tdksesuai){
            kesesuaian = getString(R.string.tidak_sesuai);
        }else {
            Toast.makeText(this, getString(R.string.alert_kesesuaian), Toast.LENGTH_SHORT).show();
        }
        return kesesuaian;
    }

    private void doPicker() {
    }

    /**
     * Returns statusRekam as it stands while loadKontainer's request is only queued, before its
     * response updates the field; the caller in sendRekam ignores the result.
     */
    private boolean checkWholeStatusKontainer(String idHeader2, String namaProses2) {
        // "N" keeps the refreshed containers out of the RecyclerView; its response updates
        // kontainers and statusRekam and posts the status when statusRekam holds.
        loadKontainer(idHeader2, namaProses2,"N");
        return statusRekam;
    }

}
