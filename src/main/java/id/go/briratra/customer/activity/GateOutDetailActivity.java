/*
 * Shows one document passed in the launching intent and records its gate-out, either per kontainer
 * or for all kemasan items at once, then posts a status for the document. loadPage picks the mode
 * from the jumlahKontainer extra, fetches the matching list over Volley and binds it to a
 * RecyclerView. In kontainer mode each item is saved through a popup form, and btnSimpan fetches
 * kesesuaianDokumenStatus before calling rekamStatus. In kemasan mode btnSimpan saves the main
 * form to every unsaved item and counts the replies in pendingKemasan. FLAG_ID decides whether the
 * picker, time and validation methods work on the main form or on the popup's p_ fields.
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
 * The activity is its own time-picker listener, so both the main-form and the popup time pickers
 * report back to onTimeSet, which reads FLAG_ID to decide which form receives the chosen time.
 */
public class GateOutDetailActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{
    TextView tvDetail, tvKode, tvKodeDok, tvNomor, tvNoDok, tvTglDaftar, tvNmPerusahaan;
    LinearLayout llKontainer, llKemasan, llRekam, llUpload, llSegel, llKesesuaian, llTPengaman,  llPolisi;
    RecyclerView rvKontainer, rvKemasan;

    EditText etKeterangan, etNoPolisi, etJumlahPengaman, etNoSegel;
    RadioGroup rgKesesuaian;
    RadioButton rbSesuai, rbTdkSesuai;
    Button btnKamera, btnNow, btnSimpan;
    ImageView btnBack;

    TextView textView, tvTanggal, tvWaktu;
    /**
     * Shared by every time picker: it seeds each picker's initial hour, minute and second and is
     * updated by onTimeSet, so reopening a picker starts at the last chosen hour and minute. Its
     * seconds and milliseconds are never set after creation.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog date;
    /**
     * Full time text in the pattern HH:mm:ss.SSSZ, e.g. "14:05:09.123+0700". checkField appends it
     * after "T" to the date text to build waktuGate, while tvWaktu shows only its first eight
     * characters, "14:05:09".
     */
    String currentTime;
    /**
     * npwp is read once in onCreate and sent as the officer id in both save payloads. flag holds
     * either "kemasan" or "kontainer", is set once in loadPage, and selects both the btnSimpan
     * branch and the kesesuaianDokumen rule in rekamStatus.
     */
    private String npwp, idHeader, flag, kodeProses, kodeDokumen, namaProses;
    private String urlKontainer, urlKemasan;
    /**
     * kontainer is scratch space reused while getKontainer parses each array element. doc is the
     * item last clicked in the list, and createParamKontainer takes its idHeader and idKontainer
     * from it.
     */
    Kontainer kontainer, doc;
    private GateKontainerAdapter kontainerAdapter;
    private GateKemasanAdapter kemasanAdapter;
    /**
     * Written inside the getUrl overrides of getKontainer and getKemasan. Volley requests whatever
     * getUrl returns, so the value passed to the request constructors only records the last URL
     * that was built.
     */
    private String convertedUrl;

    //params
    String waktuGate="", noPolisi, jumlahPengaman = "0", kesesuaian = "", noSegel, keterangan = "";
    /**
     * 0 means the main form and 1 means the popup form. getCurrentDateTime, doPicker, checkField
     * and onTimeSet all branch on it, and popupKontainer sets it to 1 before any popup view is
     * bound.
     */
    int FLAG_ID=0;
    Dialog popup;
    TextView p_tvGate, p_tvTgl, p_tvWaktu;
    //params pop-up kontainer
    EditText p_etKeterangan, p_etNoPolisi, p_etJumlahPengaman, p_etNoSegel;
    RadioGroup p_rgKesesuaian;
    RadioButton p_rbSesuai, p_rbTdkSesuai;
    Button p_btnNow, p_btnSimpan;
    LinearLayout p_llSegel, p_llTPengaman,  p_llPolisi, p_llKesesuaian;
    /**
     * Popup counterparts of the main-form values. checkField fills them when FLAG_ID is 1, and
     * createParamKontainer reads them, so they always describe the kontainer held in doc.
     */
    String p_waktuGate, p_noPolisi, p_jumlahPengaman = "0", p_kesesuaian = "", p_noSegel, p_keterangan = "", p_currentTime;

    /**
     * Filled by the list responses and handed to the adapters as the same list objects. Because of
     * that, the waktuGateOut written by saveKemasan is visible to the adapter and to later
     * btnSimpan presses without a refetch.
     */
    private List<Kontainer> kontainers = new ArrayList<>();
    private List<Kemasan> kemasans = new ArrayList<>();
    /**
     * pendingKemasan counts kemasan PUTs still waiting for a reply during one btnSimpan press.
     * kemasanFailed stays true for the rest of that press once any save fails. kemasanLoaded turns
     * true only after a "success" list response has been parsed, even when its array is empty.
     */
    private int pendingKemasan;
    private boolean kemasanFailed, kemasanLoaded;

    //params rek status
    HashMap<String, String> params;
    /**
     * Value of kesesuaianDokumenStatus from getKesesuaianDok. rekamStatus sends it unchanged in
     * kontainer mode.
     */
    String kesesuaianDok;
    /**
     * Seed for the date picker, using Calendar's zero-based month. loadPage sets it to today, and
     * dpl overwrites it with each date the user picks.
     */
    int mday, mmonth, myear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gate_activity_detaildokumen);

        // getString returns the null default when the preference is absent, and that null is then
        // put into the save payloads.
        npwp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", MODE_PRIVATE).getString("npwp", null);

        // Both list URLs are built before loadPage starts a request, because the getUrl overrides
        // read them when Volley sends.
        urlKontainer = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getResources().getString(R.string.get_docKontainer);
        urlKemasan = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getResources().getString(R.string.get_docKemasan);


        tvDetail = findViewById(R.id.tv_detail);
        tvKode = findViewById(R.id.tv_kode);
        tvKodeDok = findViewById(R.id.tv_kode_dok);
        tvNomor = findViewById(R.id.tv_nomor);
        tvNoDok = findViewById(R.id.tv_no_dok);
        tvTglDaftar = findViewById(R.id.tv_tgl_daftar);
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

        // Runs after every findViewById above, since loadPage and the pickers it binds write to
        // these views straight away.
        loadPage();
    }

    private void loadPage() {
        tvDetail.setText(getResources().getString(R.string.gate_out));
        // idHeader, kodeProses and kodeDokumen are kept in fields because later requests read
        // them. The other extras are only displayed.
        idHeader = getIntent().getStringExtra("idHeader");
        kodeProses = getIntent().getStringExtra("kodeProses");
        kodeDokumen = getIntent().getStringExtra("kodeDokumen");

        namaProses =  Utils.cekNamaProses(kodeProses, this);

        String namaDokumen = getIntent().getStringExtra("namaDokumen");
        String nomor = getIntent().getStringExtra("nomorDaftar");
        String jumlahKontainer = getIntent().getStringExtra("jumlahKontainer");

        tvKode.setText(namaDokumen);
        tvKodeDok.setText(namaDokumen);
        tvNomor.setText(nomor);
        tvNoDok.setText(nomor);
        tvTglDaftar.setText(getIntent().getStringExtra("tanggalDaftar"));
        tvNmPerusahaan.setText(getIntent().getStringExtra("namaPerusahaan"));

        // The extra must be present, because calling equals on a missing extra throws. The text
        // "null" or "0" selects kemasan mode; any other value, e.g. "3", selects kontainer mode.
        if (jumlahKontainer.equals("null") || jumlahKontainer.equals("0")) {
            //flag kemasan
            flag = "kemasan";
            llKemasan.setVisibility(View.VISIBLE);
            llKontainer.setVisibility(View.GONE);
            llRekam.setVisibility(View.VISIBLE);
            // Receives the main form's four input rows because in kemasan mode the values are
            // entered on this screen; popupKontainer makes the same call with the popup's rows.
            Utils.checkingInputFieldByKodeDokumenGate("gate-out", kodeDokumen, llPolisi, llSegel, llTPengaman, llKesesuaian);
            getKemasan();

        } else {
            //flag kontainer
            flag = "kontainer";
            llKontainer.setVisibility(View.VISIBLE);
            llKemasan.setVisibility(View.GONE);
            // In kontainer mode the main entry form is hidden, because values are entered per item
            // in the popup opened from the list.
            llRekam.setVisibility(View.GONE);
            getKontainer();
        }

        // FLAG_ID is still 0 at this point, so the date and time listeners are attached to
        // tvTanggal and tvWaktu of the main form.
        doPicker();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDateTime();
            }
        });

        // Seeds the date picker with today's year, zero-based month and day until the user chooses
        // another date through dpl.
        Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag was set earlier in this same method, so it is never null when the button is
                // pressed.
                if (flag.equals("kontainer")) {
                    rekamKontainer();
                } else if (flag.equals("kemasan")) {
                    rekamKemasan();
                }
            }
        });
    }

    /**
     * Fills the active form with the current moment. The date is shown as dd-MM-yyyy, and the full
     * time string with milliseconds and zone is kept for waktuGate. myCalendar and the date-picker
     * seed are left unchanged.
     */
    private void getCurrentDateTime() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdfDate.format(new Date());

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss.SSSZ");

        if (FLAG_ID==0) {
            tvTanggal.setText(currentDate);
            currentTime = sdfTime.format(new Date());
            // The first eight characters are HH:mm:ss, e.g. "14:05:09" taken from
            // "14:05:09.123+0700", which matches what onTimeSet displays.
            tvWaktu.setText(currentTime.substring(0, 8));
        } else {
            p_tvTgl.setText(currentDate);
            p_currentTime = sdfTime.format(new Date());
            p_tvWaktu.setText(p_currentTime.substring(0, 8));
        }
    }

    /**
     * Formats the picked date as dd-MM-yyyy into whichever TextView the picker's click listener
     * stored in textView. The month is shifted from zero-based, so month 0 and day 5 give "05-01-"
     * followed by the year.
     */
    public void setZeroFormat(int myear, int mmonth, int mday){
        String gettahun = String.valueOf(myear);

        int bulan = mmonth + 1;
        String getZerobulan = bulan < 10 ? "0" + bulan : String.valueOf(bulan);
        String hari = mday < 10 ? "0" + mday : String.valueOf(mday);
        textView.setText(hari + "-" + getZerobulan + "-" + gettahun);
        // Clearing the target means every picker click must set textView again before it opens the
        // dialog, which both listeners in doPicker do.
        textView = null;
    }

    /**
     * A single listener serves both forms. It stores the chosen date as the next seed, so the
     * picker reopens on the last chosen date.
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
     * Attaches date and time listeners to the main views or to the popup views, depending on
     * FLAG_ID at the moment of the call. loadPage calls it with 0, and getDataPopup calls it again
     * with 1 once the new popup views are found.
     */
    private void doPicker() {
        if (FLAG_ID==0) {
            tvTanggal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView = tvTanggal;
                    date = DatePickerDialog.newInstance(dpl,
                            myear,
                            mmonth,
                            mday
                    );

                    date.setThemeDark(false);
                    date.showYearPickerFirst(false);
                    date.setAccentColor(ContextCompat.getColor(GateOutDetailActivity.this, R.color.colorPrimary));
                    date.show(getSupportFragmentManager(), "DatePickerDialog");
                }
            });
        } else {
            p_tvTgl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView = p_tvTgl;
                    date = DatePickerDialog.newInstance(dpl,
                            myear,
                            mmonth,
                            mday
                    );

                    date.setThemeDark(false);
                    date.showYearPickerFirst(false);
                    date.setAccentColor(ContextCompat.getColor(GateOutDetailActivity.this, R.color.colorPrimary));
                    date.show(getSupportFragmentManager(), "DatePickerDialog");
                }
            });
        }



        if (FLAG_ID==0) {
            tvWaktu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The trailing true opens the picker in 24-hour mode, and its start values
                    // come from myCalendar.
                    TimePickerDialog tpd = TimePickerDialog.newInstance(
                            GateOutDetailActivity.this,
                            myCalendar.get(Calendar.HOUR_OF_DAY),
                            myCalendar.get(Calendar.MINUTE),
                            myCalendar.get(Calendar.SECOND),
                            true
                    );
                    tpd.setAccentColor(ContextCompat.getColor(GateOutDetailActivity.this, R.color.colorPrimary));
                    tpd.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
                }
            });
        } else {
            p_tvWaktu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TimePickerDialog tpd = TimePickerDialog.newInstance(
                            GateOutDetailActivity.this,
                            myCalendar.get(Calendar.HOUR_OF_DAY),
                            myCalendar.get(Calendar.MINUTE),
                            myCalendar.get(Calendar.SECOND),
                            true
                    );
                    tpd.setAccentColor(ContextCompat.getColor(GateOutDetailActivity.this, R.color.colorPrimary));
                    tpd.show(getSupportFragmentManager(), "Waktu Gate / Waktu Status");
                }
            });
        }
    }

    /**
     * Validates the active form and copies its values into the main-form or p_ fields. It returns
     * true only when date and time text are present, Utils.checkingFieldFilled accepts the inputs,
     * and Utils.checkTimeNotGreaterThanNow accepts the moment. The fields are copied even when the
     * result is false.
     */
    public boolean checkField() {
        boolean retval = false;
        if(FLAG_ID==0) {
            if (!tvTanggal.getText().toString().equals("") && !tvWaktu.getText().toString().equals("")) {

                // The date text and currentTime are joined, e.g. dd-MM-yyyy then
                // "T14:05:09.123+0700", passed through the Utils parse and format pair, and given
                // a "+0000" suffix. currentTime is set only by getCurrentDateTime or onTimeSet.
                waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(tvTanggal.getText().toString() + "T" + currentTime)) + "+0000";
                keterangan = etKeterangan.getText().toString();
                noPolisi = etNoPolisi.getText().toString();
                jumlahPengaman = etJumlahPengaman.getText().toString();
                noSegel = etNoSegel.getText().toString();

                // Required inputs are checked before the time, so a form with missing inputs never
                // reaches the future-time toast.
                if (!Utils.checkingFieldFilled("gate-out", kodeDokumen, etNoPolisi, etNoSegel, etJumlahPengaman, rgKesesuaian, this)) {
                    retval = false;
                } else {
                    // Date and shown time are joined with a space, as in dd-MM-yyyy HH:mm:ss, for
                    // the comparison with now.
                    if (Utils.checkTimeNotGreaterThanNow(tvTanggal.getText().toString() + " " + tvWaktu.getText().toString())) {
                        retval = true;

                        // kesesuaian is assigned only when a radio button is checked, so otherwise
                        // it keeps its earlier value, initially the empty string.
                        if (rgKesesuaian.getCheckedRadioButtonId() != -1) {
                            if (rbSesuai.isChecked()) {

                                kesesuaian = "sesuai";
                            } else if (rbTdkSesuai.isChecked()) {
                                kesesuaian = "tidak sesuai";
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.alert_time_greater), Toast.LENGTH_SHORT).show();
                        retval = false;
                    }
                }
            } else {    //tanggal dan waktu belum dipilih
                // Without a date and time nothing is copied and the result stays false. The hints
                // turn red, and the callers show their own toast.
                tvTanggal.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                tvWaktu.setHintTextColor(ContextCompat.getColor(this, R.color.red));
            }
        } else {      //POPUP
            // Mirrors the main-form branch on the popup views, using p_currentTime and writing
            // only p_ fields.
            if (!p_tvTgl.getText().toString().equals("") && !p_tvWaktu.getText().toString().equals("")) {

                p_waktuGate = Utils.parseDateTimeToString(Utils.parseStringToDateTime(p_tvTgl.getText().toString() + "T" + p_currentTime)) + "+0000";
                p_keterangan = p_etKeterangan.getText().toString();
                p_noPolisi = p_etNoPolisi.getText().toString();
                p_jumlahPengaman = p_etJumlahPengaman.getText().toString();
                p_noSegel = p_etNoSegel.getText().toString();

                if (!Utils.checkingFieldFilled("gate-out", kodeDokumen, p_etNoPolisi, p_etNoSegel, p_etJumlahPengaman, p_rgKesesuaian, this)) {
                    retval = false;
                } else {
                    if (Utils.checkTimeNotGreaterThanNow(p_tvTgl.getText().toString() + " " + p_tvWaktu.getText().toString())) {
                        retval = true;

                        if (p_rgKesesuaian.getCheckedRadioButtonId() != -1) {
                            if (p_rbSesuai.isChecked()) {

                                p_kesesuaian = "sesuai";
                            } else if (p_rbTdkSesuai.isChecked()) {

                                p_kesesuaian = "tidak sesuai";
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.alert_time_greater), Toast.LENGTH_SHORT).show();
                        retval = false;
                    }
                }
            } else {    //tanggal dan waktu belum dipilih
                p_tvTgl.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                p_tvWaktu.setHintTextColor(ContextCompat.getColor(this, R.color.red));
            }
        }

        return retval;
    }

    /**
     * Builds one save payload per kemasan. Only idKemasan differs between calls; everything else
     * comes from the main-form fields, so checkField must have returned true just before.
     */
    private HashMap<String, String> createParamKemasan(String idKemasan) {
        HashMap<String, String> params = new HashMap<>();
        params.put("idHeader", idHeader);
        params.put("idKemasan", idKemasan);
        // Both ids are always sent, and the one that does not apply is empty. This payload names
        // the officer field nipGateOut, while createParamKontainer uses nipGate.
        params.put("idKontainer", "");
        params.put("jenisProses", getString(R.string.gateout));
        params.put("jumlahTandaPengaman", jumlahPengaman);
        params.put("kesesuaianDokumen", kesesuaian);
        params.put("keterangan", keterangan);
        params.put("nipGateOut", npwp);
        params.put("nomorPolisi", noPolisi);
        params.put("nomorSegel", noSegel);
        params.put("waktuGate", waktuGate);

        Log.e("params", new Gson().toJson(params));
        return params;
    }

    /**
     * Builds the payload for the kontainer in doc from the popup values, so it must run after
     * checkField returned true with FLAG_ID at 1.
     */
    private HashMap<String, String> createParamKontainer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("idHeader", doc.getIdHeader());
        params.put("idKemasan", "");
        params.put("idKontainer", doc.getIdKontainer());
        params.put("jenisProses", getString(R.string.gateout));
        params.put("jumlahTandaPengaman", p_jumlahPengaman);
        params.put("kesesuaianDokumen", p_kesesuaian);    //"sesuai" : "tidak sesuai"
        params.put("keterangan", p_keterangan);
        params.put("nomorPolisi", p_noPolisi);
        params.put("nomorSegel", p_noSegel);
        params.put("nipGate", npwp);
        params.put("waktuGate", p_waktuGate);

        Log.d("params", new Gson().toJson(params));
        return params;
    }

    /**
     * For example, three loaded kemasan items where one already has a gate-out time give
     * pendingKemasan 2 and two PUTs; rekamStatus waits for both replies.
     */
    private void rekamKemasan() {
        // Blocks saving until getKemasan has parsed a successful response, since the loop below
        // needs the list.
        if (!kemasanLoaded) {
            Toast.makeText(getApplicationContext(), "List kemasan tidak ditemukan.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkField()) {
            // Every package without a gate-out time is saved with the same form values; packages
            // saved by an earlier press are not sent again. rekamStatus is sent only after every
            // save has succeeded.
            pendingKemasan = 0;
            kemasanFailed = false;
            // Volley delivers replies on the main thread after this method returns, so every
            // increment happens before any onKemasanSaved call can bring the counter to zero.
            for (Kemasan km : kemasans) {
                // The "null" text covers a JSON null, which getString in getKemasan turned into
                // the string "null".
                if (TextUtils.isEmpty(km.getWaktuGateOut()) || km.getWaktuGateOut().equals("null")) {
                    //saveKemasan data
                    pendingKemasan++;
                    saveKemasan(createParamKemasan(km.getIdKemasan()));
                    Log.d("kemasans", km.getIdKemasan());
                }
            }
            //rekam status
            if (pendingKemasan == 0) {
                // Reached with no saves sent, because the list is empty or every item already has
                // a time, so the status is recorded at once.
                rekamStatus();
            }

        } else
            Toast.makeText(getApplicationContext(), "Lengkapi form terlebih dahulu.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every saveKemasan outcome (success, rejected status, unparsable reply or network error)
     * calls this exactly once. For example, with 2 pending, a failure followed by a success leaves
     * the counter at 0 but kemasanFailed true, so no status is sent. A later press resends only
     * the item that failed.
     */
    private void onKemasanSaved(boolean ok) {
        if (!ok) {
            kemasanFailed = true;
        }
        pendingKemasan--;
        if (pendingKemasan == 0 && !kemasanFailed) {
            rekamStatus();
        }
    }


    /**
     * Checks that containers were loaded and all have gate-out times before fetching the document
     * status.
     */
    private void rekamKontainer() {
        if (!kontainers.isEmpty()) {
            // Counts the kontainers whose waktuGateOut is still empty or the text "null".
            int sama = 0;
            for (Kontainer doc : kontainers) {
                if (TextUtils.isEmpty(doc.getWaktuGateOut()) || doc.getWaktuGateOut().equals("null")) {
                    sama++;
                }
            }
            // The status is recorded only when every container already has a gate-out time.
            if (sama == 0) {
                //cek kesesuaian dokumen
                getKesesuaianDok();
            } else
                Toast.makeText(getApplicationContext(), "Anda belum menuntaskan rekam kontainer.", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getApplicationContext(), "List kontainer tidak ditemukan.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the list and reloads it for idHeader, then installs a new adapter whose item click
     * stores the item in doc and opens the popup. Called from loadPage and after every successful
     * saveKontainer, so the gate-out times that rekamKontainer checks come from the server.
     */
    void getKontainer() {
        if (kontainers.size() > 0) {
            kontainers.clear();
        }

        // Dismissed in both the success and the error listener, so the loading dialog never
        // outlives the request.
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        dialog.show();
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        try {
                            String message = response.getString("message");
                            // Any other message leaves the list empty and shows no toast.
                            if (message.equals("success")) {
                                // The data value is read as text and parsed again, which works
                                // whether the server sends an array or its text form.
                                JSONArray jsonArray = new JSONArray(response.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objData = jsonArray.getJSONObject(i);
                                    kontainer = new Kontainer();

                                    // Each getString throws when a key is missing, which ends
                                    // parsing in the catch block; items added before that element
                                    // stay in the list.
                                    kontainer.setIdKontainer(objData.getString("idKontainer"));
                                    kontainer.setIdHeader(objData.getString("idHeader"));
                                    kontainer.setKesesuaianDokumen(objData.getString("kesesuaianDokumen"));
                                    kontainer.setKeterangan(objData.getString("keterangan"));
                                    kontainer.setKodeTipeKontainer(objData.getString("kodeTipeKontainer"));
                                    kontainer.setLatitude(objData.getString("latitude"));
                                    kontainer.setLongitude(objData.getString("longitude"));
                                    kontainer.setNomorKontainer(objData.getString("nomorKontainer"));
                                    kontainer.setNomorPolisi(objData.getString("nomorPolisi"));
                                    kontainer.setNomorPolisiGateMandiri(objData.getString("nomorPolisiGateMandiri"));
                                    kontainer.setNomorSegel(objData.getString("nomorSegel"));
                                    kontainer.setNomorSegelGateMandiri(objData.getString("nomorSegelGateMandiri"));
                                    kontainer.setSeriKontainer(objData.getString("seriKontainer"));
                                    kontainer.setUrlImage(objData.getString("urlImage"));
                                    kontainer.setNipGateIn(objData.getString("nipGateIn"));
                                    kontainer.setWaktuGateIn(objData.getString("waktuGateIn"));
                                    kontainer.setNipGateOut(objData.getString("nipGateOut"));
                                    kontainer.setWaktuGateOut(objData.getString("waktuGateOut"));
                                    kontainer.setNipNotifTpb(objData.getString("nipNotifTpb"));
                                    kontainer.setWaktuNotifTpb(objData.getString("waktuNotifTpb"));
                                    kontainer.setWaktuRekamGateMandiri(objData.getString("waktuRekamGateMandiri"));

                                    kontainer.setNamaTipeKontainer(objData.getString("namaTipeKontainer"));
                                    kontainer.setNamaUkuranKontainer(objData.getString("namaUkuranKontainer"));

                                    kontainers.add(kontainer);
                                }

                                // A fresh adapter is built on every load, so its click listener
                                // must be set again below each time.
                                kontainerAdapter = new GateKontainerAdapter(GateOutDetailActivity.this, kontainers, "gate-out");
                                LinearLayoutManager layoutManager = new LinearLayoutManager(GateOutDetailActivity.this);
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                rvKontainer.setLayoutManager(layoutManager);
                                rvKontainer.setHasFixedSize(true);
                                rvKontainer.setAdapter(kontainerAdapter);

                                // The clicked item becomes doc before the popup opens, because
                                // createParamKontainer reads doc when its Simpan is pressed.
                                kontainerAdapter.setOnItemClickListener(new GateKontainerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, Kontainer obj, int position) {
                                        //kontainer
                                        doc = obj;
                                        popupKontainer();
                                    }
                                });
                            }
                        } catch (JSONException e) {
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
        }) {

            // These params are only used by getUrl below to build the query string.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idHeader);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("accept", "application/json");
                map.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return map;
            }

            // Appends the params as a query string, giving the base URL followed by "?idHeader="
            // and the id, with the value appended as is.
            @Override
            public String getUrl() {
                StringBuilder urlBuilder = new StringBuilder(urlKontainer);
                Iterator<Map.Entry<String, String>> itr = getParams().entrySet().iterator();

                int p = 1;
                while (itr.hasNext()) {
                    Map.Entry<String, String> entry = itr.next();

                    if (p == 1) {
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                    } else {
                        urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
                    }

                    // Removes entries from the map that getParams just built. Each getParams call
                    // returns a new map, so later calls still see idHeader.
                    itr.remove();
                    p++;
                }

                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return urlBuilder.toString();
            }
        };
        // 5000 ms timeout, one retry and multiplier 1.0, so the retry waits 5000 + 5000 × 1.0 =
        // 10000 ms before timing out.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(jsArrayRequest, "tag_json_obj");
    }

    /**
     * Builds and shows the per-kontainer entry dialog. Any exception while building it is printed
     * and the dialog is not shown.
     */
    private void popupKontainer() {
        // Set before getDataPopup, so the doPicker call inside it and all later form methods
        // target the popup views.
        FLAG_ID = 1;
        try {
            popup = new Dialog(this);
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popup.setContentView(R.layout.gate_popup_kontainer);
            popup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOwnerActivity(this);

            // Must follow setContentView, because it looks up the popup's views inside that
            // layout.
            getDataPopup();

            // Same call as in loadPage, but given the popup's four input rows.
            Utils.checkingInputFieldByKodeDokumenGate("gate-out", kodeDokumen, p_llPolisi, p_llSegel, p_llTPengaman, p_llKesesuaian);

            // Saves only this kontainer. Recording the document status is left to btnSimpan on the
            // main screen.
            p_btnSimpan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkField()) {
                        //save
                        HashMap<String, String> param = createParamKontainer();
                        Log.d("paramsPopUpKontainer", new Gson().toJson(param));
                        saveKontainer(param);
                    } else
                        Toast.makeText(getApplication(), "Lengkapi form isian terlebih dahulu.", Toast.LENGTH_SHORT).show();
                }
            });

            popup.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds every p_ field to the views of the newly created dialog, so values typed into an
     * earlier popup are not reused.
     */
    private void getDataPopup() {
        p_llSegel = popup.findViewById(R.id.ll_segel);
        p_llTPengaman = popup.findViewById(R.id.ll_tpengaman);
        p_llPolisi = popup.findViewById(R.id.ll_polisi);
        p_llKesesuaian = popup.findViewById(R.id.ll_kesesuaian);

        p_tvGate = popup.findViewById(R.id.tv_gate);
        p_tvGate.setText(getString(R.string.gate_out));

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

        // FLAG_ID is already 1, so the listeners go on p_tvTgl and p_tvWaktu.
        doPicker();
    }

    /**
     * Loads the kemasan list for idHeader. Only loadPage calls it, and unlike getKontainer it does
     * not clear the list before adding.
     */
    void getKemasan() {
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        dialog.show();
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.GET, convertedUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        try {
                            String message = response.getString("message");
                            // On any other message kemasanLoaded stays false, so rekamKemasan
                            // keeps refusing to save.
                            if (message.equals("success")) {
                                JSONArray jsonArray = new JSONArray(response.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objData = jsonArray.getJSONObject(i);
                                    Kemasan kemasan = new Kemasan();

                                    kemasan.setIdKemasan(objData.getString("idKemasan"));
                                    kemasan.setIdHeader(objData.getString("idHeader"));
                                    kemasan.setJumlahKemasan(objData.getString("jumlahKemasan"));
                                    kemasan.setKesesuaianDokumen(objData.getString("kesesuaianDokumen"));
                                    kemasan.setKeterangan(objData.getString("keterangan"));
                                    kemasan.setKodeJenisKemasan(objData.getString("kodeJenisKemasan"));
                                    kemasan.setLatitude(objData.getString("latitude"));
                                    kemasan.setLongitude(objData.getString("longitude"));
                                    kemasan.setMerkKemasan(objData.getString("merkKemasan"));
                                    kemasan.setNomorPolisi(objData.getString("nomorPolisi"));
                                    kemasan.setNomorPolisiGateMandiri(objData.getString("nomorPolisiGateMandiri"));
                                    kemasan.setNomorSegel(objData.getString("nomorSegel"));
                                    kemasan.setNomorSegelGateMandiri(objData.getString("nomorSegelGateMandiri"));
                                    kemasan.setSeriKemasan(objData.getString("seriKemasan"));
                                    kemasan.setUrlImage(objData.getString("urlImage"));
                                    kemasan.setNipGateIn(objData.getString("nipGateIn"));
                                    kemasan.setWaktuGateIn(objData.getString("waktuGateIn"));
                                    kemasan.setNipGateOut(objData.getString("nipGateOut"));
                                    kemasan.setWaktuGateOut(objData.getString("waktuGateOut"));
                                    kemasan.setNipNotifTpb(objData.getString("nipNotifTpb"));
                                    kemasan.setWaktuNotifTpb(objData.getString("waktuNotifTpb"));
                                    kemasan.setWaktuRekamGateMandiri(objData.getString("waktuRekamGateMandiri"));

                                    kemasan.setNamaKemasan(objData.getString("namaKemasan"));
                                    kemasan.setKodeProses(objData.getString("kodeProses"));

                                    kemasans.add(kemasan);
                                }

                                kemasanAdapter = new GateKemasanAdapter(GateOutDetailActivity.this, kemasans,"gate_in");
                                LinearLayoutManager layoutManagerKemasan = new LinearLayoutManager(GateOutDetailActivity.this);
                                layoutManagerKemasan.setOrientation(RecyclerView.VERTICAL);
                                rvKemasan.setLayoutManager(layoutManagerKemasan);
                                rvKemasan.setHasFixedSize(true);
                                rvKemasan.setAdapter(kemasanAdapter);
                                // Set only after the whole array parsed without an exception.
                                kemasanLoaded = true;

                            }
                        } catch (JSONException e) {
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
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idHeader);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("accept", "application/json");
                map.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                return map;
            }

            @Override
            public String getUrl() {
                StringBuilder urlBuilder = new StringBuilder(urlKemasan);
                Iterator<Map.Entry<String, String>> itr = getParams().entrySet().iterator();

                int p = 1;
                while (itr.hasNext()) {
                    Map.Entry<String, String> entry = itr.next();

                    if (p == 1) {
                        urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                    } else {
                        urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
                    }

                    itr.remove();
                    p++;
                }

                convertedUrl = urlBuilder.toString();
                Log.e("convertedUrl", convertedUrl);
                return urlBuilder.toString();
            }
        };
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(jsArrayRequest, "tag_json_obj");
    }

    /**
     * PUTs one kemasan payload as JSON. On status "OK" it writes the sent waktuGate into the
     * matching list item, so later presses skip that item. Each call shows its own progress
     * dialog, so several can be open at once.
     */
    private void saveKemasan(final HashMap<String, String> params) {
        String urls = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getResources().getString(R.string.put_saveKemasan);
        final ProgressDialog progressDialog = Utils.showDialog(this, "Menyimpan...");
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.PUT, urls,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            if (obj.getString("status").equals("OK")) {
                                Toast.makeText(GateOutDetailActivity.this, getString(R.string.alert_rk_kemasan), Toast.LENGTH_SHORT).show();
                                // Items are matched by idKemasan against the payload that was
                                // sent.
                                for (Kemasan km : kemasans) {
                                    if (km.getIdKemasan().equals(params.get("idKemasan"))) km.setWaktuGateOut(params.get("waktuGate"));
                                }
                                // Reported only after the list is updated, so a later press that
                                // follows a failure already sees this item as saved.
                                onKemasanSaved(true);
                            } else {
                                Toast.makeText(GateOutDetailActivity.this, R.string.terjadi_kesalahan, Toast.LENGTH_SHORT).show();
                                onKemasanSaved(false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                            onKemasanSaved(false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        progressDialog.dismiss();
                        Log.d("TAG", "Error: " + error.getMessage());
                        Toast.makeText(GateOutDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                        onKemasanSaved(false);
                    }
                }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The payload map becomes a JSON object, and getBytes uses the platform default
                // charset, which is UTF-8 on Android.
                if (params != null && params.size() > 0) {
                    return (new JSONObject(params).toString()).getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("accept", "application/json");
                map.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));

                return map;
            }

            // Overrides StringRequest's form-encoded default, so the server reads the body as
            // JSON.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(postRequest, "tag_json_obj");
    }

    /**
     * PUTs the popup payload for one kontainer without a progress dialog. On success it reloads
     * the kontainer list, so rekamKontainer later sees the new gate-out time.
     */
    private void saveKontainer(final HashMap<String, String> params) {
        String urls = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getResources().getString(R.string.put_saveKontainer);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, urls,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The popup closes on any server reply; on a network error it stays
                        // open. FLAG_ID stays 1 regardless.
                        popup.dismiss();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            // Success depends on this exact message text; any other message counts
                            // as an error.
                            if (obj.getString("message").equals("Sukses, Data Berhasil Diupdate")) {
                                Toast.makeText(getApplication(), "Berhasil rekam kontainer.", Toast.LENGTH_LONG).show();
                                // getKontainer clears the shared list at once, and the refreshed
                                // rows appear when its response installs a new adapter.
                                getKontainer();
                                kontainerAdapter.notifyDataSetChanged();
                            } else
                                Toast.makeText(getApplication(), "Terjadi kesalahan.", Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "Error response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("TAG", "Error: " + error.getMessage());
                        Toast.makeText(GateOutDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                if (params != null && params.size() > 0) {
                    return (new JSONObject(params).toString()).getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("accept", "application/json");
                map.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));

                return map;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(postRequest, "tag_json_obj");
    }

    /**
     * Asks the server for the document's kesesuaianDokumenStatus, with idHeader appended directly
     * to the path, and on a non-empty value stores it and calls rekamStatus.
     */
    void getKesesuaianDok() {
        String url = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getString(R.string.get_kesesuaian) + idHeader;
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // rekamStatus runs only when the server returned a value; an empty
                            // status shows an error message.
                            if (!response.getString("kesesuaianDokumenStatus").equals("")) {
                                // Stored in a field because rekamStatus puts it in the
                                // kontainer-mode payload.
                                kesesuaianDok = response.getString("kesesuaianDokumenStatus");
                                rekamStatus();
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.terjadi_kesalahan, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error : " + error.getMessage());
                Toast.makeText(GateOutDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }

        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("idHeader", idHeader);
                return params;
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(req, "tag_json_obj");
    }

    /**
     * Posts the document status and closes the activity once the server replies. kodeDokumen must
     * be numeric text, since parseInt throws otherwise.
     */
    private void rekamStatus() {
        // A prosesType of -1 means Utils found no match for this kodeDokumen and process name, so
        // nothing is sent and a toast is shown.
        if(Utils.getGateProsesType(Integer.parseInt(kodeDokumen),namaProses)!=-1) {
            params = new HashMap<>();
            params.put("idProses", idHeader);
            params.put("kodeDokumen", kodeDokumen);
            // nip and catatan are sent as empty strings.
            params.put("nip", "");
            params.put("catatan", "");
            params.put("prosesType", Utils.getGateProsesType(Integer.parseInt(kodeDokumen), namaProses) + "");

            // Kontainer mode sends the server's own value. Kemasan mode maps "sesuai" to "Y" and
            // anything else, including no choice, to "T".
            if (flag.equals("kontainer")) {
                params.put("kesesuaianDokumen", kesesuaianDok);	//sesuai atau tidak //mengikuti nilai kesesuaianDokumen informasi kontainer yang ada pada database
            } else {
                if (kesesuaian.equals("sesuai")) {
                    params.put("kesesuaianDokumen", "Y");
                } else
                    params.put("kesesuaianDokumen", "T");
            }

            String url = getString(R.string.url_main_gate) + getString(R.string.url_controller_gate) + getResources().getString(R.string.post_rekamStatus);
            final ProgressDialog dialog = Utils.showDialog(this, "Merekam status...");
            dialog.show();
            // No JSON object is passed to the constructor; the getBody override below supplies the
            // params map as the body.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            dialog.dismiss();
                            try {
                                // "oke" and any other status both finish the activity, and only
                                // the toast differs. A reply that cannot be parsed leaves the
                                // activity open.
                                if (response.getString("status").equals("oke")) {
                                    Toast.makeText(GateOutDetailActivity.this.getApplicationContext(), getString(R.string.alert_rk_status), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(GateOutDetailActivity.this.getApplicationContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
                                    finish();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                            Log.d("TAG", "Error: " + error.getMessage());
                            Toast.makeText(GateOutDetailActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                        }
                    }) {
                // Reads the params field when Volley builds the request, which is why rekamStatus
                // fills that field before queuing.
                @Override
                public byte[] getBody() {
                    if (params != null && params.size() > 0) {
                        Log.e("paramrekamstatus", new JSONObject(params).toString());
                        return (new JSONObject(params).toString()).getBytes();
                    }
                    return super.getBody();
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> map = new HashMap<>();
                    map.put("accept", "application/json");
                    map.put(getString(R.string.key_header_lhp), getString(R.string.value_header_gate));
                    return map;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1.0f));
            AppController.getInstance().addToRequestQueue(jsObjRequest, "tag_json_obj");
        }else{
            Toast.makeText(this,"Tidak mendapatkan prosesType yang sesuai",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition runs after the activity closes, so back, the toolbar home button and the
        // back arrow view all animate the same way.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    /**
     * The home button goes through onBackPressed, so it gets the same closing animation as the
     * back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The picked second is ignored, because only hour and minute are set. Picking 09:30 while
     * myCalendar holds 17 seconds and 250 ms shows "09:30:17" and stores "09:30:17.250" followed
     * by the zone.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        myCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss.SSSZ");
        // currentTime is updated in both modes, while p_currentTime below is updated only for the
        // popup.
        currentTime = sdfTime2.format(myCalendar.getTime());

        // Which form gets the time follows FLAG_ID now, not the view that opened the picker.
        if (FLAG_ID==0) {
            tvWaktu.setText(sdfTime.format(myCalendar.getTime()));
        } else {
            p_tvWaktu.setText(sdfTime.format(myCalendar.getTime()));
            p_currentTime = sdfTime2.format(myCalendar.getTime());
        }
    }
}
