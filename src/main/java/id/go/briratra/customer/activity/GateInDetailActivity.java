/*
 * Shows one document's details and records its gate-in. The document's header id and display
 * fields come in as intent extras. When the jumlahKontainer extra is "0" or "null", one form on
 * the screen applies to every kemasan row. Otherwise each kontainer row is recorded through its
 * own popup form. loadPage picks the mode and starts a GET for the item list, and the save path
 * runs checkField, then PUTs one item at a time. After that, rekamStatus POSTs the document status
 * and closes the screen. FLAG_ID decides whether the pickers, the time buttons and checkField work
 * on the screen's views (0) or the popup's views (1).
 */
package id.go.briratra.customer.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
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
 * Also acts as the TimePickerDialog listener for both the screen time field and the popup time
 * field, and routes the chosen time through onTimeSet.
 */
public class GateInDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    TextView tvDetail, tvKode, tvKodeDok;
    TextView tvNomor, tvNoDok;
    TextView tvTanggal, tvTglDaftar;
    TextView tvWaktu, tvNmPerusahaan;
    EditText etKeterangan;
    EditText etNoPolisi, etNoSegel;
    EditText etJumlahPengaman;
    ImageView btnBack;
    Button btnKamera, btnNow, btnSimpan;
    RadioGroup rgKesesuaian;
    RadioButton rbSesuai, rbTdkSesuai;
    LinearLayout llRekam, llKemasan, llKontainer;
    LinearLayout llUpload, llSegel, llKesesuaian, llTPengaman, llPolisi;
    RecyclerView rvKontainer, rvKemasan;
    /**
     * kontainer is scratch space while parsing the list response. doc is the row last tapped, and
     * createParamKontainer reads its ids.
     */
    Kontainer kontainer, doc;
    /**
     * A new Dialog is created on every row tap, so the p_ view fields below always point at the
     * most recently opened popup.
     */
    Dialog popup;
    /**
     * Popup views, bound by getDataPopup after the dialog's layout is set. They stay null until
     * the first popup is opened.
     */
    LinearLayout p_llSegel, p_llTPengaman, p_llPolisi, p_llKesesuaian;
    TextView p_tvGate, p_tvTgl, p_tvWaktu;
    EditText p_etJumlahPengaman, p_etNoPolisi, p_etKeterangan, p_etNoSegel;
    RadioGroup p_rgKesesuaian;
    RadioButton p_rbSesuai, p_rbTdkSesuai;
    Button p_btnNow, p_btnSimpan;

    //kebutuhan datepicker
    DatePickerDialog date;
    /**
     * Holds the last time chosen in the time picker. The picker opens at this time; onTimeSet
     * changes its hour and minute but never its seconds.
     */
    Calendar myCalendar;
    /**
     * Time of day for the screen form, formatted as HH:mm:ss.SSSZ, for example
     * "14:05:09.123+0700". checkField joins it to the date text to build waktuGate.
     */
    String currentTime;
    /**
     * Same format as currentTime, used for the popup form.
     */
    String p_currentTime;
    android.app.TimePickerDialog.OnTimeSetListener time;
    /**
     * Date last picked, with a 0-based month. It starts at today and seeds the next
     * DatePickerDialog.
     */
    int mday, mmonth, myear;

    //parameter
    String waktuGate = "", kesesuaian = "", jumlahPengaman = "0", keterangan = "";
    String noPolisi,noSegel;
    /**
     * The p_ values mirror the screen-form values for the popup. checkField fills them, and
     * createParamKontainer reads them.
     */
    String p_waktuGate, p_kesesuaian = "", p_jumlahPengaman = "0", p_keterangan = "";
    String p_noPolisi,p_noSegel;
    /**
     * Body of the status POST. rekamStatus rebuilds it, and that request's getBody reads this
     * field when Volley sends it.
     */
    HashMap<String, String> params;
    /**
     * Count of kemasan PUTs still waiting for an answer. rekamKemasan sets it and onKemasanSaved
     * counts it down.
     */
    int pendingKemasan;
    /**
     * kemasanFailed is set when any save in the current batch fails, which holds back rekamStatus.
     * kemasanLoaded turns true only after the kemasan list has been parsed completely.
     */
    boolean kemasanFailed, kemasanLoaded;

    /**
     * Either "kemasan" or "kontainer", set in loadPage. It chooses the save path and the
     * kesesuaianDokumen source in rekamStatus.
     */
    private String flag;
    private String idHeader;
    private String kodeProses;
    private String namaProses;
    private String npwp;
    /**
     * The last URL built by either list request's getUrl. It is also passed as the constructor
     * URL, so it is null on the first request.
     */
    private String convertedUrl;
    /**
     * Server-side document conformity value that rekamStatus sends in kontainer mode.
     * getKesesuaianDok fills it.
     */
    String kesesuaianDok;
    private String kodeDokumen;

    /**
     * List endpoints built once from string resources. The getUrl overrides append the idHeader
     * query to them.
     */
    private String urlKontainer, urlKemasan;
    private List<Kontainer> kontainers = new ArrayList<>();
    private GateKontainerAdapter kontainerAdapter;
    private List<Kemasan> kemasans = new ArrayList<>();
    private GateKemasanAdapter kemasanAdapter;
    /**
     * 0 while the screen form is active, 1 from the first popup onward. Nothing in this class sets
     * it back to 0.
     */
    int FLAG_ID = 0;


    /**
     * Reads the stored npwp, which is sent as the gate officer's id in save requests, builds the
     * two list URLs, binds the screen views, then hands over to loadPage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_detaildokumen);
        // Falls back to null when the preference is missing. That null would then go into the save
        // and status bodies as the nip value.
        npwp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", MODE_PRIVATE).getString("npwp", null);
        urlKontainer = getString(R.string.url_main_gate)+
                getString(R.string.url_controller_gate)+
                getResources().getString(R.string.get_docKontainer);
        urlKemasan = getString(R.string.url_main_gate)+
                getString(R.string.url_controller_gate)+
                getResources().getString(R.string.get_docKemasan);

        tvDetail = findViewById(R.id.tv_detail);
        //bagian detail
        tvKode = findViewById(R.id.tv_kode); //kode dokumen
        tvKodeDok = findViewById(R.id.tv_kode_dok); //kode dokumen2
        tvNomor = findViewById(R.id.tv_nomor); //nomor daftar
        tvNoDok = findViewById(R.id.tv_no_dok); //nomor daftar
        tvTglDaftar = findViewById(R.id.tv_tgl_daftar); //tgl daftar
        tvNmPerusahaan = findViewById(R.id.tv_nmPerusahaan);
        llKontainer = findViewById(R.id.ll_kontainer);
        llKemasan = findViewById(R.id.ll_kemasan);
        rvKontainer = findViewById(R.id.rv_kontainer);
        rvKemasan = findViewById(R.id.rv_kemasan);
        llRekam = findViewById(R.id.ll_rekam);
        llUpload = findViewById(R.id.ll_upload);
        llSegel = findViewById(R.id.ll_segel);
        llKesesuaian = findViewById(R.id.ll_kesesuaian);
        llTPengaman = findViewById(R.id.ll_tpengaman);
        llPolisi = findViewById(R.id.ll_polisi);
        tvTanggal = findViewById(R.id.tv_tgl);
        tvWaktu = findViewById(R.id.tv_waktu);
        etNoPolisi = findViewById(R.id.et_no_polisi);
        etJumlahPengaman = findViewById(R.id.et_jumlah_pengaman);
        etNoSegel = findViewById(R.id.et_no_segel);
        rgKesesuaian = findViewById(R.id.rg_kesesuaian);
        rbSesuai = findViewById(R.id.rb_sesuai);
        rbTdkSesuai = findViewById(R.id.rb_tdksesuai);
        etKeterangan = findViewById(R.id.et_keterangan);
        btnBack = findViewById(R.id.iv_back);
        btnKamera = findViewById(R.id.btn_camera);
        btnNow = findViewById(R.id.btn_now);
        btnSimpan = findViewById(R.id.btn_simpan);

        // Runs after every view is bound, because loadPage sets text and visibility on them
        // straight away.
        loadPage();
    }

    /**
     * Fills the header fields from the intent, picks kemasan or kontainer mode, starts the list
     * request, and wires the pickers and buttons.
     */
    private void loadPage() {
        tvDetail.setText(getResources().getString(R.string.gate_in));
        // idHeader identifies the document in every request of this screen.
        idHeader = getIntent().getStringExtra("idHeader");
        kodeProses = getIntent().getStringExtra("kodeProses");
        kodeDokumen = getIntent().getStringExtra("kodeDokumen");
        // namaProses is derived from kodeProses and later passed with kodeDokumen to
        // Utils.getGateProsesType.
        namaProses = Utils.cekNamaProses(kodeProses,GateInDetailActivity.this);
        String namaDok = getIntent().getStringExtra("namaDokumen");
        String noDaftar = getIntent().getStringExtra("nomorDaftar");
        String jmlKontainer = getIntent().getStringExtra("jumlahKontainer");

        tvKode.setText(namaDok);
        tvKodeDok.setText(namaDok);
        tvNomor.setText(noDaftar);
        tvNoDok.setText(noDaftar);
        tvTglDaftar.setText(getIntent().getStringExtra("tanggalDaftar"));
        tvNmPerusahaan.setText(getIntent().getStringExtra("namaPerusahaan"));

        // jumlahKontainer is dereferenced without a null check, so callers must always put the
        // extra. A missing count from the server reaches this point as the text "null" and is
        // treated like zero.
        if (jmlKontainer.equals("null") || jmlKontainer.equals("0")){
            flag="kemasan";
            llKemasan.setVisibility(View.VISIBLE);
            llKontainer.setVisibility(View.GONE);
            llRekam.setVisibility(View.VISIBLE);
            // Shows or hides the police-number, seal, seal-count and conformity fields on the
            // screen form according to kodeDokumen.
            Utils.checkingInputFieldByKodeDokumenGate("gate-in",kodeDokumen,llPolisi,llSegel,llTPengaman,llKesesuaian);
            getKemasan();
        } else {
            flag="kontainer";
            llKontainer.setVisibility(View.VISIBLE);
            llKemasan.setVisibility(View.GONE);
            // In kontainer mode the screen form stays hidden, because each container is recorded
            // through its popup instead.
            llRekam.setVisibility(View.GONE);
            getKontainer();
        }

        // FLAG_ID is still 0 here, so the date and time listeners are attached to the screen
        // views. The listeners read myCalendar only when clicked, so setting it a few lines later
        // is enough.
        doPicker();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentDateTime();
            }
        });

        // Seeds the time picker's initial hour, minute and second with the current time.
        myCalendar = Calendar.getInstance();//untuk time picker

        //Initial
        Calendar cal = Calendar.getInstance();
        // Starts the date picker at today until the user picks a date.
        myear = cal.get(Calendar.YEAR);
        mmonth = cal.get(Calendar.MONTH);
        mday = cal.get(Calendar.DAY_OF_MONTH);

        // In kemasan mode the save button records every unsaved kemasan. In kontainer mode it only
        // checks that all containers were already recorded through their popups, then moves on to
        // the status step.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag.equals("kontainer")){
                    rekamKontainer();
                } else if (flag.equals("kemasan")){
                    rekamKemasan();

                }
            }
        });
    }

    /**
     * Fills whichever form FLAG_ID selects with the device's current date and time. It also stores
     * the full time string that checkField needs.
     */
    private void getCurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String currentTimeStamp = dateFormat.format(new Date());

        // The pattern includes milliseconds and the zone offset, for example "14:05:09.123+0700".
        // substring(0, 8) keeps "14:05:09" for display.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSSZ"); //kebutuhan parameter
        String currentDateandTime = sdf.format(new Date());

        // After any popup has been opened, FLAG_ID stays 1, so the screen's now button then writes
        // to the popup fields.
        if (FLAG_ID==0){
            tvTanggal.setText(currentTimeStamp);  // set waktu sekarang
            currentTime = currentDateandTime;
            // Whenever the time text in this class is non-empty, currentTime or p_currentTime has
            // also been set, because this method and onTimeSet always set the two together.
            tvWaktu.setText(currentDateandTime.substring(0, 8));  // set waktu sekarang
        } else {
            p_tvTgl.setText(currentTimeStamp);  // set waktu sekarang
            p_currentTime = currentDateandTime;
            p_tvWaktu.setText(currentDateandTime.substring(0, 8));  // set waktu sekarang
        }
    }

    /**
     * Target of the next date pick. The click listener sets it just before showing the picker, and
     * setZeroFormat clears it after writing.
     */
    TextView textView;
    /**
     * Keeps the picked date so the next picker opens on it, then writes it into the TextView that
     * opened the picker.
     */
    public DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            myear = year;
            mmonth = monthOfYear;
            mday = dayOfMonth;
            setZeroFormat(myear, mmonth, mday);
        }
    };
    /**
     * Formats a Calendar-style date as dd-MM-yyyy. For example, mt_1 = 2 and dy_1 = 7 give
     * "07-03-" followed by the year.
     */
    public void setZeroFormat(int yr_1,int mt_1,int dy_1){
        // Calendar months run from 0, so one is added before formatting.
        int month = mt_1 + 1;
        String year = String.valueOf(yr_1);
        // Pads single-digit values with "0". The other branch yields the plain int, and
        // String.valueOf turns either branch into text.
        String mth = String.valueOf(month < 10? ("0" + month): month);
        String dy = String.valueOf(dy_1< 10? ("0" + dy_1): dy_1);

        String dateselected=dy+"-"+mth+"-"+year;
        textView.setText(dateselected);
        // Clearing the target means a later date event cannot write into a field whose picker was
        // not the last one opened.
        textView=null; //restart textView to nullValue
    }

    //fungsi init DatePicker
    private void doPicker(){
        // //bagian deklarasi onClick

        if (FLAG_ID==0){
            // doPicker attaches date and time listeners either to the screen views or to the popup
            // views, chosen by FLAG_ID at call time. loadPage calls it with FLAG_ID 0, and
            // getDataPopup calls it again after popupKontainer has set FLAG_ID to 1.
            tvTanggal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView = tvTanggal; // agar tidak diganggu tv pada pemilihan lain
                    // The picker opens at the last picked date, or at today, with a 0-based month.
                    date = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                    date.setThemeDark(false);
                    date.showYearPickerFirst(false);
                    date.setAccentColor(ContextCompat.getColor(GateInDetailActivity.this, R.color.colorPrimary));
                    date.show(getSupportFragmentManager(), "DatePickerDialog");
                }
            });
        } else {
            p_tvTgl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView = p_tvTgl; // agar tidak diganggu tv pada pemilihan lain
                    date = DatePickerDialog.newInstance(dpl, myear, mmonth, mday);
                    date.setThemeDark(false);
                    date.showYearPickerFirst(false);
                    date.setAccentColor(ContextCompat.getColor(GateInDetailActivity.this, R.color.colorPrimary));
                    date.show(getSupportFragmentManager(), "DatePickerDialog");
                }
            });
        }

        // Time picks from either form call back into onTimeSet on this activity, which uses
        // FLAG_ID to find the target field.
        if (FLAG_ID==0){
            tvWaktu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final true asks for a 24-hour picker, which matches the HH time format
                    // used everywhere else.
                    TimePickerDialog rga = TimePickerDialog.newInstance(
                            GateInDetailActivity.this,
                            myCalendar.get(Calendar.HOUR_OF_DAY),
                            myCalendar.get(Calendar.MINUTE),
                            myCalendar.get(Calendar.SECOND),
                            true
                    );
                    rga.setAccentColor(ContextCompat.getColor(GateInDetailActivity.this, R.color.colorPrimary));
                    rga.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
                }
            });
        } else {
            p_tvWaktu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog rga = TimePickerDialog.newInstance(
                            GateInDetailActivity.this,
                            myCalendar.get(Calendar.HOUR_OF_DAY),
                            myCalendar.get(Calendar.MINUTE),
                            myCalendar.get(Calendar.SECOND),
                            true
                    );
                    rga.setAccentColor(ContextCompat.getColor(GateInDetailActivity.this, R.color.colorPrimary));
                    rga.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
                }
            });
        }
    }

    /**
     * Checks and reads the form that FLAG_ID selects, and stores its values into the matching
     * parameter fields. It returns true only when the date and time are set,
     * Utils.checkingFieldFilled accepts the required fields, and Utils.checkTimeNotGreaterThanNow
     * accepts the entered date and time.
     */
    public boolean checkField(){
        boolean b = true;
        if (FLAG_ID==0){
            if (tvTanggal.getText().toString().equals("") || tvWaktu.getText().toString().equals("")){
                tvTanggal.setHintTextColor(ContextCompat.getColor(GateInDetailActivity.this,R.color.red));
                tvWaktu.setHintTextColor(ContextCompat.getColor(GateInDetailActivity.this,R.color.red));
                b = false;
            } else {
                // Joins the dd-MM-yyyy date text with "T" and the full time string, round-trips
                // the result through Utils, and appends "+0000". This happens before the later
                // checks, so waktuGate and the text fields are overwritten even when this method
                // goes on to return false.
                waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tvTanggal.getText().toString()+"T"+currentTime)) + "+0000";
                keterangan = etKeterangan.getText().toString();
                noPolisi = etNoPolisi.getText().toString();
                jumlahPengaman = etJumlahPengaman.getText().toString();
                noSegel = etNoSegel.getText().toString();
                // Which inputs count as required depends on kodeDokumen, matching the fields that
                // loadPage showed.
                if (Utils.checkingFieldFilled("gate-in",kodeDokumen,etNoPolisi,etNoSegel,etJumlahPengaman,rgKesesuaian,GateInDetailActivity.this)==false){
                    b =  false;
                } else {
                    // The check uses the displayed HH:mm:ss time, not the stored string with
                    // milliseconds.
                    if (Utils.checkTimeNotGreaterThanNow(tvTanggal.getText().toString()+" "+tvWaktu.getText().toString())){
                        // With no radio selected, kesesuaian keeps its earlier value, which starts
                        // as "". rekamStatus then maps anything other than "sesuai" to "T".
                        if (rgKesesuaian.getCheckedRadioButtonId() != -1){
                            if (rbSesuai.isChecked()){
                                kesesuaian = "sesuai";
                            } else if (rbTdkSesuai.isChecked()){
                                kesesuaian = "tidak sesuai";
                            }
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),getString(R.string.alert_time_greater),Toast.LENGTH_SHORT).show();
                        b =  false;
                    }
                }
            }
        }else {
            // Same steps as the screen branch, but on the popup's views and p_ fields, for the
            // container currently in doc.
            if (p_tvTgl.getText().toString().equals("") || p_tvWaktu.getText().toString().equals("")){
                p_tvTgl.setHintTextColor(ContextCompat.getColor(GateInDetailActivity.this,R.color.red));
                p_tvWaktu.setHintTextColor(ContextCompat.getColor(GateInDetailActivity.this,R.color.red));
                b = false;
            } else {
                // p_currentTime is non-null here, because p_tvWaktu only gets text from
                // getCurrentDateTime or onTimeSet, and both set it in popup mode.
                p_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(p_tvTgl.getText().toString()+"T"+p_currentTime)) + "+0000";
                p_keterangan = p_etKeterangan.getText().toString();
                p_noPolisi = p_etNoPolisi.getText().toString();
                p_jumlahPengaman = p_etJumlahPengaman.getText().toString();
                p_noSegel = p_etNoSegel.getText().toString();
                if (Utils.checkingFieldFilled("gate-in",kodeDokumen,p_etNoPolisi,p_etNoSegel,p_etJumlahPengaman,p_rgKesesuaian,GateInDetailActivity.this)==false){
                    b =  false;
                } else {
                    if (Utils.checkTimeNotGreaterThanNow(p_tvTgl.getText().toString()+" "+p_tvWaktu.getText().toString())){
                        if (p_rgKesesuaian.getCheckedRadioButtonId() != -1){
                            if (p_rbSesuai.isChecked()){
                                p_kesesuaian = "sesuai";
                            } else if (p_rbTdkSesuai.isChecked()){
                                p_kesesuaian = "tidak sesuai";
                            }
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),getString(R.string.alert_time_greater),Toast.LENGTH_SHORT).show();
                        b =  false;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Builds the PUT body for one kemasan from the screen-form values that checkField just stored.
     * Every kemasan in a batch gets the same inspection values and only idKemasan changes.
     */
    private HashMap<String, String> createParamKemasan(String idKemasan){
        HashMap<String,String> params = new HashMap<>();
        params.put("idHeader", idHeader);
        params.put("idKemasan", idKemasan);
        // Only one of idKemasan and idKontainer is filled per request; the other is sent as "".
        params.put("idKontainer", "");
        params.put("jenisProses", getString(R.string.gatein));
        params.put("jumlahTandaPengaman", jumlahPengaman);
        params.put("kesesuaianDokumen", kesesuaian);
        params.put("keterangan", keterangan);
        // The officer id is the npwp from preferences. In this body its key is nipGateIn.
        params.put("nipGateIn", npwp);
        params.put("nomorPolisi", noPolisi);
        params.put("nomorSegel", noSegel);
        params.put("waktuGate", waktuGate);
        Log.e("params", new Gson().toJson(params));

        return params;
    }

    /**
     * Builds the PUT body for the tapped container from doc and the popup-form values stored by
     * checkField.
     */
    private HashMap<String, String> createParamKontainer(){
        HashMap<String,String> params = new HashMap<>();
        // idHeader comes from the row's own data rather than the intent extra.
        params.put("idHeader", doc.getIdHeader());
        params.put("idKemasan", "");
        params.put("idKontainer", doc.getIdKontainer());
        params.put("jenisProses", getString(R.string.gatein));
        params.put("jumlahTandaPengaman", p_jumlahPengaman);
        params.put("kesesuaianDokumen", p_kesesuaian);
        params.put("keterangan", p_keterangan);
        params.put("nomorSegel", p_noSegel);
        params.put("nomorPolisi", p_noPolisi);
        // In this body the officer id goes under the key nipGate.
        params.put("nipGate", npwp);
        params.put("waktuGate", p_waktuGate);
        Log.d("params", new Gson().toJson(params));

        return params;
    }

    /**
     * Saves the gate-in of every kemasan that has no gate-in time yet, then records the document
     * status once all of those saves have succeeded.
     */
    private void rekamKemasan(){
        // Refuses to save until getKemasan has finished parsing, so a half-loaded or failed list
        // cannot be treated as complete.
        if (!kemasanLoaded){
            Toast.makeText(getApplicationContext(),"List kemasan tidak ditemukan.",Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkField()){
            // Resets the batch state. Volley delivers responses on the main thread after this
            // handler returns, so the loop below finishes counting before any onKemasanSaved call
            // can decrement.
            pendingKemasan = 0;
            kemasanFailed = false;
            // Sends one PUT per kemasan without a gate-in time, all queued at once; each one shows
            // its own result toast. Kemasan saved by an earlier press are not sent again.
            for (Kemasan kemasan:kemasans) {
                // A JSON null reaches this field as the text "null" through getString, so both
                // tests are needed to find unsaved rows.
                if (TextUtils.isEmpty(kemasan.getWaktuGateIn()) || kemasan.getWaktuGateIn().equals("null")){
                    pendingKemasan++;
                    saveKemasan(createParamKemasan(kemasan.getIdKemasan()));
                    Log.d("kemasans",kemasan.getIdKemasan());
                }
            }
            // rekamStatus is called only after every save has answered with success. When no
            // kemasan is left to save, the status is recorded at once.
            if (pendingKemasan == 0){
                rekamStatus();
            }
        }else {
            Toast.makeText(getApplicationContext(),"Lengkapi form terlebih dahulu.",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called exactly once per saveKemasan request, on success, rejection, parse error and network
     * error alike. For example, with three PUTs where the second fails, the count drops 3, 2, 1,
     * 0, but kemasanFailed blocks rekamStatus. The next button press resets the batch and resends
     * only the two rows still unsaved.
     */
    private void onKemasanSaved(boolean ok) {
        if (!ok) {
            kemasanFailed = true;
        }
        // Each answer lowers the count, whatever its outcome, so the batch is counted as finished
        // only when all requests have answered.
        pendingKemasan--;
        if (pendingKemasan == 0 && !kemasanFailed) {
            rekamStatus();
        }
    }

    /**
     * In kontainer mode the save button only checks progress, because each container was already
     * saved from its popup. The status step starts only when every row carries a gate-in time.
     */
    private void rekamKontainer(){
        if (!kontainers.isEmpty()){
            int status=0;
            for (Kontainer kontainer: kontainers) {
                // Counts the rows whose gate-in time is empty or the text "null". For example,
                // four containers with one unrecorded give status 1, and the warning toast is
                // shown.
                if (TextUtils.isEmpty(kontainer.getWaktuGateIn()) || kontainer.getWaktuGateIn().equals("null")){
                    status++;
                }
            }

            // The document conformity value comes from the server through getKesesuaianDok, which
            // then calls rekamStatus.
            if (status==0){
                getKesesuaianDok();
            }else {
                Toast.makeText(getApplicationContext(),"Anda belum menuntaskan rekam kontainer.",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getApplicationContext(),"List kontainer tidak ditemukan.",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads the container list for idHeader, and reloads it after each successful popup save. It
     * rebuilds the adapter and wires row taps to the popup.
     */
    void getKontainer() {
        if (kontainers.size()>0){
            // Clears the list synchronously. Until the response rebuilds it, the current adapter
            // points at an empty list.
            kontainers.clear();
        }
        final ProgressDialog dialog = Utils.showDialog(this,"Loading...");
        dialog.show();

        // The URL passed here is a placeholder until getUrl below builds the real one.
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.GET, convertedUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {

                    // Any message other than "success" leaves the list empty and shows nothing.
                    if(response.getString("message").equals("success")){
                        // The data value is parsed again from its string form. That works whether
                        // the server sends an array or a string holding one.
                        JSONArray data = new JSONArray(response.getString("data"));
                        for(int i = 0;i<data.length();i++){
                            JSONObject obj = data.getJSONObject(i);
                            // getString throws on a missing key. The catch then stops parsing, and
                            // the rows added before the bad one stay in the list.
                            kontainer = new Kontainer();
                            kontainer.setIdKontainer(obj.getString("idKontainer"));
                            kontainer.setIdHeader(obj.getString("idHeader"));
                            kontainer.setKesesuaianDokumen(obj.getString("kesesuaianDokumen"));
                            kontainer.setKeterangan(obj.getString("keterangan"));
                            kontainer.setKodeTipeKontainer(obj.getString("kodeTipeKontainer"));
                            kontainer.setLatitude(obj.getString("latitude"));
                            kontainer.setLongitude(obj.getString("longitude"));
                            kontainer.setNomorKontainer(obj.getString("nomorKontainer"));
                            kontainer.setNomorPolisi(obj.getString("nomorPolisi"));
                            kontainer.setNomorPolisiGateMandiri(obj.getString("nomorPolisiGateMandiri"));
                            kontainer.setNomorSegel(obj.getString("nomorSegel"));
                            kontainer.setNomorSegelGateMandiri(obj.getString("nomorSegelGateMandiri"));
                            kontainer.setSeriKontainer(obj.getString("seriKontainer"));
                            kontainer.setUrlImage(obj.getString("urlImage"));
                            kontainer.setNipGateIn(obj.getString("nipGateIn"));
                            kontainer.setWaktuGateIn(obj.getString("waktuGateIn"));
                            kontainer.setNipGateOut(obj.getString("nipGateOut"));
                            kontainer.setWaktuGateOut(obj.getString("waktuGateOut"));
                            kontainer.setNipNotifTpb(obj.getString("nipNotifTpb"));
                            kontainer.setWaktuNotifTpb(obj.getString("waktuNotifTpb"));
                            kontainer.setWaktuRekamGateMandiri(obj.getString("waktuRekamGateMandiri"));
                            kontainer.setNamaTipeKontainer(obj.getString("namaTipeKontainer"));
                            kontainer.setNamaUkuranKontainer(obj.getString("namaUkuranKontainer"));
                            kontainers.add(kontainer);

                        }
                        // A new adapter is created on every load, so the row-click listener must
                        // be set again each time.
                        kontainerAdapter = new GateKontainerAdapter(GateInDetailActivity.this, kontainers, "gate-in");
                        // recyclerview
                        LinearLayoutManager layoutManager = new LinearLayoutManager(GateInDetailActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvKontainer.setLayoutManager(layoutManager);
                        rvKontainer.setHasFixedSize(true);
                        rvKontainer.setAdapter(kontainerAdapter);
                        // A row tap remembers the container in doc, which createParamKontainer
                        // reads, and opens its popup.
                        kontainerAdapter.setOnItemClickListener(new GateKontainerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Kontainer obj, int pos) {
                                doc = obj;
                                popupKontainer();
                            }
                        });
                    }

                } catch (JSONException e) {
                    // Parse errors only show a toast. The progress dialog was already dismissed
                    // above.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Error : " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }){
            // Supplies the single idHeader query parameter that getUrl turns into the query
            // string.
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("idHeader", idHeader);
                return headers;
            }

            // Every request in this class sends the same accept header and the same gate key
            // header from string resources.
            @Override
            public Map<String,String> getHeaders(){
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp),getString(R.string.value_header_gate)); //key header
                return params;
            }

            // Builds "<urlKontainer>?idHeader=<idHeader>". The first entry gets "?" and any later
            // one "&". Values are appended as they are, with no URL encoding.
            @Override
            public String getUrl() {
                StringBuilder urlBuilder = new StringBuilder( urlKontainer );
                // getParams returns a new map on each call, so removing entries while iterating
                // only empties that copy.
                Iterator<Map.Entry<String,String>> it = getParams().entrySet().iterator();
                int i = 1;
                while (it.hasNext()) {
                    Map.Entry<String,String> entry = it.next();
                    if (i == 1) {
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue() );
                    } else { urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue() ); }
                    it.remove();
                    i++;
                }
                // Stored so the next request of this screen starts with the last built URL.
                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return urlBuilder.toString();
            }

        };
        // Each attempt times out after 5000 ms, and Volley's default retry count and backoff
        // multiplier apply.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to the request queue
        AppController.getInstance().addToRequestQueue(jsArrayRequest, "tag_json_obj");
    }

    /**
     * Opens the entry form for the container in doc. Saving it runs checkField in popup mode and
     * PUTs the values through saveKontainer.
     */
    private void popupKontainer(){
        // Must be set before getDataPopup, because that calls doPicker, which checks FLAG_ID to
        // bind the popup's date and time fields.
        FLAG_ID = 1;
        try {
            // Any exception while building or showing the dialog is only printed, and no popup
            // appears.
            popup = new Dialog(this);
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popup.setContentView(R.layout.gate_popup_kontainer);
            popup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOwnerActivity(this);

            // Binds the p_ fields to this dialog, so the visibility helper below and the save
            // listener see the new views.
            getDataPopup();

            // Applies to the popup the same kodeDokumen-based field visibility that the screen
            // form uses in kemasan mode.
            Utils.checkingInputFieldByKodeDokumenGate("gate-in",kodeDokumen,p_llPolisi,p_llSegel,p_llTPengaman,p_llKesesuaian);

            p_btnSimpan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // FLAG_ID is 1 here, so checkField validates the popup fields and stores the
                    // p_ values that createParamKontainer reads.
                    if (checkField()){
                        final HashMap<String, String> params = createParamKontainer();
                        Log.d("paramsPopUpKontainer", new Gson().toJson(params));
                        saveKontainer(params);
                    }else {
                        Toast.makeText(getApplication(),"Lengkapi form isian terlebih dahulu.",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            popup.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds every popup view, sets the popup title to the gate-in text, and wires the popup's now
     * button and pickers.
     */
    private void getDataPopup() {
        // //bagian deklarasi onClick
        p_llSegel = popup.findViewById(R.id.ll_segel);
        p_llTPengaman = popup.findViewById(R.id.ll_tpengaman);
        p_llPolisi = popup.findViewById(R.id.ll_polisi);
        p_llKesesuaian = popup.findViewById(R.id.ll_kesesuaian);

        p_tvGate = popup.findViewById(R.id.tv_gate);
        p_tvGate.setText(getString(R.string.gate_in));
        p_tvTgl = popup.findViewById(R.id.tv_tgl);
        p_tvWaktu = popup.findViewById(R.id.tv_wkt);

        p_etKeterangan = popup.findViewById(R.id.et_keterangan);
        p_etNoPolisi = popup.findViewById(R.id.et_no_polisi);
        p_etJumlahPengaman = popup.findViewById(R.id.et_jumlah_pengaman);
        p_etNoSegel = popup.findViewById(R.id.et_no_segel);

        p_rgKesesuaian = popup.findViewById(R.id.rg_kesesuaian);
        p_rbSesuai = popup.findViewById(R.id.rb_sesuai);
        p_rbTdkSesuai = popup.findViewById(R.id.rb_tdksesuai);
        p_btnNow = popup.findViewById(R.id.btn_setnow);
        p_btnSimpan = popup.findViewById(R.id.btn_simpan);

        p_btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDateTime();
            }
        });

        // Called after the p_ views are bound, because doPicker attaches listeners to p_tvTgl and
        // p_tvWaktu when FLAG_ID is 1.
        doPicker();

    }

    /**
     * Loads the kemasan list once from loadPage. Unlike getKontainer it never clears the list, and
     * it marks kemasanLoaded only after a full parse.
     */
    void getKemasan(){
        final ProgressDialog dialog = Utils.showDialog(this,"Loading...");
        dialog.show();

        // Same placeholder URL handling as getKontainer. Here getUrl appends the idHeader query to
        // urlKemasan.
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.GET, convertedUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    if(response.getString("message").equals("success")){
                        JSONArray data = new JSONArray(response.getString("data"));
                        for(int i=0; i<data.length();i++){
                            JSONObject obj = data.getJSONObject(i);
                            Kemasan kemasan= new Kemasan();
                            kemasan.setIdKemasan(obj.getString("idKemasan"));
                            kemasan.setIdHeader(obj.getString("idHeader"));
                            kemasan.setJumlahKemasan(obj.getString("jumlahKemasan"));
                            kemasan.setKesesuaianDokumen(obj.getString("kesesuaianDokumen"));
                            kemasan.setKeterangan(obj.getString("keterangan"));
                            kemasan.setKodeJenisKemasan(obj.getString("kodeJenisKemasan"));
                            kemasan.setLatitude(obj.getString("latitude"));
                            kemasan.setLongitude(obj.getString("longitude"));
                            kemasan.setMerkKemasan(obj.getString("merkKemasan"));
                            kemasan.setNomorPolisi(obj.getString("nomorPolisi"));
                            kemasan.setNomorPolisiGateMandiri(obj.getString("nomorPolisiGateMandiri"));
                            kemasan.setNomorSegel(obj.getString("nomorSegel"));
                            kemasan.setNomorSegelGateMandiri(obj.getString("nomorSegelGateMandiri"));
                            kemasan.setSeriKemasan(obj.getString("seriKemasan"));
                            kemasan.setUrlImage(obj.getString("urlImage"));
                            kemasan.setNipGateIn(obj.getString("nipGateIn"));
                            kemasan.setWaktuGateIn(obj.getString("waktuGateIn"));
                            kemasan.setNipGateOut(obj.getString("nipGateOut"));
                            kemasan.setWaktuGateOut(obj.getString("waktuGateOut"));
                            kemasan.setNipNotifTpb(obj.getString("nipNotifTpb"));
                            kemasan.setWaktuNotifTpb(obj.getString("waktuNotifTpb"));
                            kemasan.setWaktuRekamGateMandiri(obj.getString("waktuRekamGateMandiri"));
                            kemasan.setNamaKemasan(obj.getString("namaKemasan"));
                            kemasan.setKodeProses(obj.getString("kodeProses"));
                            kemasans.add(kemasan);

                        }
                        // The adapter receives the tag "gate_in", while the container adapter
                        // receives "gate-in".
                        kemasanAdapter = new GateKemasanAdapter(GateInDetailActivity.this, kemasans,"gate_in");
                        // recyclerview
                        LinearLayoutManager layoutManager = new LinearLayoutManager(GateInDetailActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvKemasan.setLayoutManager(layoutManager);
                        rvKemasan.setHasFixedSize(true);
                        rvKemasan.setAdapter(kemasanAdapter);
                        // Set only after every row parsed, so a failed or partial load keeps
                        // rekamKemasan blocked.
                        kemasanLoaded = true;
                    }
                } catch (JSONException e) {
                    // A parse error leaves kemasanLoaded false, and the save button then reports
                    // that no list was found.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Error : " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("idHeader", idHeader);
                return headers;
            }

            @Override
            public Map<String,String> getHeaders(){
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp),getString(R.string.value_header_gate)); //key header
                return params;
            }

            @Override
            public String getUrl() {
                StringBuilder urlBuilder = new StringBuilder( urlKemasan );
                Iterator<Map.Entry<String,String>> it = getParams().entrySet().iterator();
                int i = 1;
                while (it.hasNext()) {
                    Map.Entry<String,String> entry = it.next();
                    if (i == 1) {
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue() );
                    } else { urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue() ); }
                    it.remove();
                    i++;
                }
                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return urlBuilder.toString();
            }

        };
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to the request queue
        AppController.getInstance().addToRequestQueue(jsArrayRequest, "tag_json_obj");
    }

    /**
     * Sends one kemasan's gate-in as a JSON PUT and reports the result to onKemasanSaved. Each
     * call opens its own progress dialog, so one button press can stack several dialogs.
     */
    private void saveKemasan(final HashMap<String, String> params) {
        String url = getString(R.string.url_main_gate)+
                getString(R.string.url_controller_gate)+
                getResources().getString(R.string.put_saveKemasan);
        // Created per request, and dismissed by whichever listener answers.
        final ProgressDialog pDialog = Utils.showDialog(this,"Menyimpan...");
        pDialog.show();

        StringRequest jsonObjReq = new StringRequest(Request.Method.PUT,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    JSONObject res = new JSONObject(response);
                    if(res.getString("status").equals("OK")){
                        Toast.makeText(GateInDetailActivity.this,getString(R.string.alert_rk_kemasan), Toast.LENGTH_SHORT).show();
                        // Marks the saved row locally with the sent waktuGate, so a later press
                        // does not send it again without reloading the list.
                        for (Kemasan kemasan:kemasans) {
                            if (kemasan.getIdKemasan().equals(params.get("idKemasan"))) kemasan.setWaktuGateIn(params.get("waktuGate"));
                        }
                        // Success is accepted only when status is exactly "OK".
                        onKemasanSaved(true);
                    }else{
                        Toast.makeText(GateInDetailActivity.this,R.string.terjadi_kesalahan, Toast.LENGTH_SHORT).show();
                        onKemasanSaved(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    // A reply that is not valid JSON counts as a failed save, so the batch does
                    // not record the status.
                    onKemasanSaved(false);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(GateInDetailActivity.this,R.string.error, Toast.LENGTH_SHORT).show();
                // Network and HTTP errors also count down the batch and mark it failed.
                onKemasanSaved(false);
            }
        }) {

            // Sends the params map as a JSON object, for example
            // {"idKemasan":"...","waktuGate":"..."}. A null or empty map falls back to Volley's
            // default body.
            @Override
            public byte[] getBody() throws AuthFailureError {
                if (params != null && params.size() > 0) {
                    JSONObject jsn = new JSONObject(params);
                    return jsn.toString().getBytes();
                }
                return super.getBody();

            }

            @Override
            public Map<String,String> getHeaders(){
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp),getString(R.string.value_header_gate)); //key header
                return params;
            }

            // Matches the JSON body built in getBody.
            @Override
            public String getBodyContentType() {
                return "application/json";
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
     * Sends the popup values for one container as a JSON PUT. On success it reloads the list, so
     * rekamKontainer can see the new gate-in time.
     */
    private void saveKontainer(final HashMap<String, String> params) {
        String url = getString(R.string.url_main_gate)+
                getString(R.string.url_controller_gate)+
                getResources().getString(R.string.put_saveKontainer);

        // Unlike the kemasan save, no progress dialog is shown while this request runs.
        StringRequest jsonObjReq = new StringRequest(Request.Method.PUT,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The popup closes on any server reply, so after a rejected save it has to be
                // opened again from the list.
                popup.dismiss();
                try {
                    JSONObject res = new JSONObject(response);
                    // Success is recognised only by this exact message text. Any other reply
                    // counts as a failure.
                    if(res.getString("message").equals("Sukses, Data Berhasil Diupdate")){
                        Toast.makeText(getApplication(),"Berhasil rekam kontainer.",Toast.LENGTH_LONG).show();
                        // The reload is what makes the saved container show a gate-in time,
                        // because rows are not updated locally in this path.
                        getKontainer();
                        // Runs right after getKontainer has cleared the list, so the list stays
                        // empty until the reload answers and installs a new adapter.
                        kontainerAdapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(getApplication(),"Terjadi kesalahan.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(),"Error response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            // A network error leaves the popup open, so the user can press save again.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(GateInDetailActivity.this,R.string.error, Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (params != null && params.size() > 0) {
                    JSONObject jsn = new JSONObject(params);
                    return jsn.toString().getBytes();
                }
                return super.getBody();

            }

            @Override
            public Map<String,String> getHeaders(){
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(getString(R.string.key_header_lhp),getString(R.string.value_header_gate)); //key header
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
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
     * Asks the server for the document's conformity value, which rekamStatus needs in kontainer
     * mode.
     */
    void getKesesuaianDok() {
        // The header id is appended straight onto the path rather than sent as a query parameter.
        String convertUrl = getString(R.string.url_main_gate)+
                getString(R.string.url_controller_gate)+
                getString(R.string.get_kesesuaian)+idHeader;

        // Has no progress dialog. Failures only show a toast, and the user stays on the screen.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET,convertUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // rekamStatus runs only when the server returns a non-empty
                            // kesesuaianDokumenStatus. Otherwise, and on any error, an error
                            // message is shown.
                            if (!response.getString("kesesuaianDokumenStatus").equals("")){
                                // Saved before rekamStatus, which reads it while building the
                                // status body.
                                kesesuaianDok = response.getString("kesesuaianDokumenStatus");
                                rekamStatus();
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.terjadi_kesalahan, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.terjadi_kesalahan, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error : " + error.getMessage());
                Toast.makeText(GateInDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idHeader);

                return params;
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to the request queue
        AppController.getInstance().addToRequestQueue(req, "tag_json_obj");
    }

    /**
     * Posts the document's gate-in status and closes the screen once the server answers with a
     * readable reply. It is reached after all kemasan saves succeed, or after getKesesuaianDok in
     * kontainer mode.
     */
    private void rekamStatus() {
        // kodeDokumen must be numeric text, because parseInt throws otherwise.
        int prosesType = Utils.getGateProsesType(Integer.parseInt(kodeDokumen),namaProses);
        // -1 means Utils found no process type for this document and process name, so nothing is
        // sent.
        if (prosesType!=-1){
            params = new HashMap<>();
            params.put("idProses", idHeader);
            params.put("kodeDokumen", kodeDokumen);
            // nip and catatan are always sent as empty strings.
            params.put("nip", "");
            params.put("catatan", "");
            params.put("prosesType",prosesType+"");
            // Kontainer mode forwards the server's conformity value as it is. Kemasan mode turns
            // the radio choice into a flag.
            if (flag.equals("kontainer")){
                params.put("kesesuaianDokumen", kesesuaianDok);
            }else {
                // "sesuai" maps to "Y". "tidak sesuai" and the initial "" both map to "T".
                if (kesesuaian.equals("sesuai")){
                    params.put("kesesuaianDokumen", "Y");
                }else {
                    params.put("kesesuaianDokumen", "T");
                }
            }

            String url = getString(R.string.url_main_gate)+
                    getString(R.string.url_controller_gate)+
                    getResources().getString(R.string.post_rekamStatus); //url
            final ProgressDialog pDialog = Utils.showDialog(this,"Merekam status...");
            pDialog.show();

            // The null JSON argument is replaced by the getBody override below, which serialises
            // the params field.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    pDialog.dismiss();
                    try {
                        // The expected status text is "oke". Any other status shows the server
                        // message and closes the screen too.
                        if(response.getString("status").equals("oke")){
                            Toast.makeText(getApplicationContext(),getString(R.string.alert_rk_status), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(),response.optString("message"), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        // Only an unreadable reply keeps the screen open.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }, new Response.ErrorListener() {

                // A network or HTTP error keeps the screen open, so the save button can be pressed
                // again.
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    Log.d("TAG", "Error: " + error.getMessage());
                    Toast.makeText(GateInDetailActivity.this,R.string.error, Toast.LENGTH_SHORT).show();
                }
            }) {

                // params here is the activity field set at the top of rekamStatus, because this
                // anonymous class has no field of that name.
                @Override
                public byte[] getBody() {
                    // A null or empty map falls back to the default body of JsonObjectRequest.
                    if (params != null && params.size() > 0) {
                        JSONObject jsn = new JSONObject(params);
                        Log.e("paramrekamstatus", jsn.toString());
                        return jsn.toString().getBytes();
                    }
                    return super.getBody();
                }

                @Override
                public Map<String,String> getHeaders(){
                    HashMap<String, String> params = new HashMap<>();
                    params.put("accept", "application/json");
                    params.put(getString(R.string.key_header_lhp),getString(R.string.value_header_gate)); //key header
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");

        }else {
            Toast.makeText(this,"Tidak mendapatkan prosesType yang sesuai",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Adds the screen's exit animation after the normal back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    /**
     * The toolbar's home item behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by both time pickers. It stores the chosen hour and minute, and FLAG_ID decides which
     * form's time field is updated.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        // The seconds argument is ignored, so the seconds left in myCalendar from earlier are
        // kept.
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);
        SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSSZ"); //kebutuhan parameter
        // currentTime is updated even in popup mode. The screen form's time string therefore
        // follows popup picks too.
        currentTime = sdf.format(myCalendar.getTime());
        // Display uses HH:mm:ss with Locale.US, while the stored string keeps milliseconds and the
        // zone offset for waktuGate.
        if (FLAG_ID==0){
            tvWaktu.setText(mySimpleDateFormat.format(myCalendar.getTime()));
        }else {
            p_tvWaktu.setText(mySimpleDateFormat.format(myCalendar.getTime()));
            p_currentTime = sdf.format(myCalendar.getTime());
        }

    }
}
