/*
 * Collects a list of money entries for one stepper step and saves them through the host activity
 * when the user presses Next. A floating button opens a dialog that creates a BPTdBpDetails, and
 * tapping a row reopens the same dialog to edit that object in place. Both paths put their result
 * into listBc32, which also backs the RecyclerView adapter. In the dialog the currency field looks
 * up names from a remote endpoint as the user types, and the picked code is held in kodeMataUang
 * until save copies it into the item. The host activity must implement BPOutboundDataManager,
 * which supplies the session, the token and the final save.
 */
package id.go.briratra.customer.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.adapter.CDBarangBC32Adapter;
import id.go.briratra.customer.model.BPBc32;
import id.go.briratra.customer.model.BPEntitasUang;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CDKepemilikanUangFragment extends Fragment implements BlockingStep {

    /**
     * Built anew by datePicker on every dialog open; it writes the chosen date into myCalendar and
     * tvJatuhTempo.
     */
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    /**
     * Last picked date as yyyy-MM-dd, for example a picked month index 0 is written as "01".
     */
    String sDate;
    View view;
    EditText etNoBi, et_no_ktp, et_no_passport,et_email,et_telp1,et_telp2,et_alamat,et_tmpt_bekerja;
    EditText et_no_skep, et_nama_lengkap, et_nama_korp, et_bentuk_usaha, et_bidang_usaha, et_korp_luar_negeri,
            et_jns_identitas1, et_no_identitas1, et_jns_identitas2, et_no_identitas2,
            et_email_usaha, et_telp1_usaha, et_telp2_usaha, et_alamat_usaha;
    EditText et_tgl_lahir;
    EditText etBankPenerbit,etBankPembayar,etNamaTercantum,etReferensi,etJumlahRupiah,etJumlah;
    LinearLayout llKepemilikanUang, llMilikKorporasi, llMilikOrang, llInsPemLain;
    RecyclerView llRecyclerView;
    TextView tvJudul, tvKepemilikanUang,tvAddData,tvJatuhTempo;
    /**
     * Replaced on each dialog call, so the dialog field views below always belong to the most
     * recently opened dialog.
     */
    Dialog dialog;
    Spinner spn_jns_kelamin, spnJenisUang, spnKepemilikan;
    Bundle bundle;
    FloatingActionButton fabAddUang;
    Button btnCari, btnSimpan, btnBatal;
    AutoCompleteTextView actv_kewargaan, actv_pekerjaan,etMataUang;

    CDBarangBC32Adapter adapter;

    BPOutboundDataManager outboundDataManager;

    /**
     * Request code passed with the AuthorizationActivity launch when the session token is found
     * expired.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;
    String alertBc32, alertHapus, ya, tidak;
    String urlValuta;


    /**
     * Value sent under the R.string.key_header_cd header on each currency lookup; read from
     * MbcModelImage each time a dialog opens.
     */
    String valueHeaderCd;
    /**
     * Currency code picked from the lookup. It is reset per dialog, restored from the item on
     * edit, and copied into the item by setField.
     */
    String kodeMataUang;

    /**
     * Holds every saved entry and is passed to the adapter. onNextClicked wraps this same list,
     * and the step only advances when it is non-empty.
     */
    List<BPTdBpDetails> listBc32 = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * True selects the English texts in getBundle. It stays false when there are no arguments or
     * the "bahasa" key is absent.
     */
    boolean flagBahasa = false;

    public CDKepemilikanUangFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before getBundle runs, because getBundle writes into tvJudul and
        // tvKepemilikanUang. For English it replaces the title set just below.
        view             = inflater.inflate(R.layout.cd_fragment_add_list, container, false);
        fabAddUang       = view.findViewById(R.id.fab);
        tvAddData        = view.findViewById(R.id.tv_add_data);
        spnKepemilikan   = view.findViewById(R.id.spn_kepemilikan);
        tvKepemilikanUang= view.findViewById(R.id.tvKepemilikanUang);
        llMilikOrang     = view.findViewById(R.id.ll_milik_orang);
        tvJudul          = view.findViewById(R.id.tv_judul_data);
        llRecyclerView   = view.findViewById(R.id.recycler_view);
        llKepemilikanUang= view.findViewById(R.id.llKepemilikanUang);
        llKepemilikanUang.setVisibility(View.VISIBLE);
        tvJudul.setText("Data Uang");

        // individual owner fields
        et_nama_lengkap = view.findViewById(R.id.et_nama_lengkap);
        et_tmpt_bekerja = view.findViewById(R.id.et_tmpt_bekerja);
        et_no_passport = view.findViewById(R.id.et_no_passport);
        et_no_ktp = view.findViewById(R.id.et_no_ktp);
        et_alamat = view.findViewById(R.id.et_alamat);
        et_email = view.findViewById(R.id.et_email);
        et_telp1 = view.findViewById(R.id.et_telp1);
        et_telp2 = view.findViewById(R.id.et_telp2);
        actv_kewargaan = view.findViewById(R.id.actv_kewargaan);
        actv_pekerjaan = view.findViewById(R.id.actv_pekerjaan);

        // corporate owner fields
        et_nama_korp = view.findViewById(R.id.et_nama_korp);
        et_bentuk_usaha = view.findViewById(R.id.et_bentuk_usaha);
        et_bidang_usaha = view.findViewById(R.id.et_bidang_usaha);
        et_no_skep = view.findViewById(R.id.et_no_skep);
        et_korp_luar_negeri = view.findViewById(R.id.et_korp_luar_negeri);
        et_jns_identitas1 = view.findViewById(R.id.et_jns_identitas1);
        et_no_identitas1 = view.findViewById(R.id.et_no_identitas1);
        et_jns_identitas2 = view.findViewById(R.id.et_jns_identitas2);
        et_no_identitas2 = view.findViewById(R.id.et_no_identitas2);
        et_email_usaha = view.findViewById(R.id.et_email_usaha);
        et_telp1_usaha = view.findViewById(R.id.et_telp1_usaha);
        et_telp2_usaha = view.findViewById(R.id.et_telp2_usaha);

        llMilikKorporasi = view.findViewById(R.id.ll_milik_korporasi);
        // Order matters: labels first, then the add button, the owner spinner and finally the list
        // adapter.
        getBundle();
        openDialogAddUang();
        spinnerKepemilikan();
        // The adapter is handed listBc32, and later changes to that list are announced through
        // loadList.
        adapter = new CDBarangBC32Adapter(getContext(), listBc32);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        llRecyclerView.setHasFixedSize(true);
        llRecyclerView.setLayoutManager(linearLayoutManager);
        llRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CDBarangBC32Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BPTdBpDetails obj, int pos) {
                // Opens the dialog in edit mode on the tapped object, so saving changes that
                // object inside listBc32 without adding it again.
                dialog("edit", obj);
            }
        });
        return view;
    }

    private void getBundle() {
        // Without arguments, alertBc32, alertHapus, ya and tidak are never assigned and stay null.
        if (getArguments() != null) {
            bundle = getArguments();

            if (bundle != null) {
                flagBahasa = bundle.getBoolean("bahasa");

                // Indonesian text is the default and is overwritten only when flagBahasa is true.
                alertBc32 = getContext().getString(R.string.alert_bc34);

                if(flagBahasa){
                    tvJudul.setText(getContext().getString(R.string.eng_step_brg_bawaan));
                    tvKepemilikanUang.setText(getContext().getString(R.string.eng_kepemilikan));

                    alertBc32 = getContext().getString(R.string.eng_alert_bc34);

                    alertHapus = "Are you sure you want to delete this item ?";
                    ya = "Yes";
                    tidak = "Cancel";
                }else {
                    alertHapus = "Yakin untuk menghapus ?";
                    ya = "Ya";
                    tidak = "Batal";
                }
            }
        }
    }

    void spinnerKepemilikan(){
        spnKepemilikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides both owner panels, 1 shows only the individual panel and 2
                // shows only the corporate panel; other positions leave visibility unchanged.
                if (position == 0){
                    llMilikOrang.setVisibility(View.GONE);
                    llMilikKorporasi.setVisibility(View.GONE);
                }else if (position == 1){
                    llMilikOrang.setVisibility(View.VISIBLE);
                    llMilikKorporasi.setVisibility(View.GONE);
                }else if (position == 2){
                    llMilikOrang.setVisibility(View.GONE);
                    llMilikKorporasi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void spinnerJnsKelamin(){
        spn_jns_kelamin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0){
                    llMilikOrang.setVisibility(View.GONE);
                    llMilikKorporasi.setVisibility(View.GONE);
                }else if (position == 1){
                    llMilikOrang.setVisibility(View.VISIBLE);
                    llMilikKorporasi.setVisibility(View.GONE);
                }else if (position == 2){
                    llMilikOrang.setVisibility(View.GONE);
                    llMilikKorporasi.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void openDialogAddUang(){
        fabAddUang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh object is passed, but setField creates its own new object in add mode,
                // so this one is not stored.
                dialog("add", new BPTdBpDetails());
            }
        });
    }

    void datePicker(){
        // The calendar starts at the current time on every dialog open, so the picker opens on
        // today even when editing an item with a stored date.
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based like Calendar.MONTH, so the value is set
                // without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                sDate = sdf.format(myCalendar.getTime());
                tvJatuhTempo.setText(sDate);
            }
        };
    }

    private void dialog(final String param, final BPTdBpDetails item){
        // Each call builds a new dialog and rebinds every dialog field to its views, replacing the
        // references from any earlier dialog.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_activity_input_detail_uang);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        etNoBi      = dialog.findViewById(R.id.et_no_bi);
        spnJenisUang= dialog.findViewById(R.id.spn_jenis);
        llInsPemLain= dialog.findViewById(R.id.ll_inst_pem_lain);
        etMataUang  = dialog.findViewById(R.id.et_mata_uang);
        etJumlah    = dialog.findViewById(R.id.et_jumlah);
        etJumlahRupiah  = dialog.findViewById(R.id.et_jumlah_rupiah);
        tvJatuhTempo    = dialog.findViewById(R.id.tv_jatuh_tempo);
        etReferensi     = dialog.findViewById(R.id.et_referensi);
        etBankPenerbit  = dialog.findViewById(R.id.et_bank_penerbit);
        etBankPembayar  = dialog.findViewById(R.id.et_bank_pembayar);
        etNamaTercantum = dialog.findViewById(R.id.et_nama_tercantum);
        btnCari         = dialog.findViewById(R.id.btn_cari);
        btnSimpan       = dialog.findViewById(R.id.btn_simpan);
        btnBatal        = dialog.findViewById(R.id.btn_batal);

        setBahasa(flagBahasa);
        spinnerJenisUang();
        // Must run before the click listener below, which reads date and myCalendar when the user
        // taps the maturity field.
        datePicker();
        tvJatuhTempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(view.getContext(), date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Cleared so a code picked in an earlier dialog is not saved with this one; in edit mode
        // fillField then restores the item's own code.
        kodeMataUang = null;
        if (param.equals("edit")){
            // Runs before the lookup adapter is attached further down, so filling the currency
            // name does not start a lookup.
            fillField(item);
            btnSimpan.setText("Save");
        }

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a complete form is written; on failure the dialog stays open with what was
                // typed.
                if (checkField()){
                    // Must run before loadList so the adapter sees the new or changed entry when
                    // it redraws.
                    setField(item, param);
                    dialog.dismiss();
                    loadList();
                }
            }
        });

        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // endpoints
        try {
            // If MbcModelImage throws, urlValuta keeps whatever value an earlier dialog left and
            // the lookup below uses that.
            urlValuta = MbcModelImage.getImageUrl("cd_url_ref")+"valuta/multi-param?namaValuta=";

            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wires the currency field with "namaValuta" as the shown field, "kodeValuta" as the code
        // field and "valuta" as the target of the picked code.
        autoCompleteTextViewHandler(etMataUang, "namaValuta", urlValuta, "kodeValuta","valuta");
        dialog.show();
    }

    private void fillField(BPTdBpDetails item) {
        etNoBi.setText(item.getNomorDokumenIzin());
        // Compares each spinner entry's text with the stored code. The last match wins, and with
        // no match the spinner keeps its current selection.
        for (int i = 0; i < spnJenisUang.getCount(); i++) {
            if (String.valueOf(spnJenisUang.getItemAtPosition(i)).equals(item.getKodeJenisUang())) {
                spnJenisUang.setSelection(i);
            }
        }
        etMataUang.setText(item.getmNamaMataUang());
        etJumlah.setText(item.getJumlahHarga());
        etJumlahRupiah.setText(item.getJumlahRupiah());
        // Restores the stored code so that saving without a new pick keeps it.
        kodeMataUang = item.getKodeMataUang();
        tvJatuhTempo.setText(item.getTanggalCairJatuhTempo());
        etReferensi.setText(item.getNomorReferensi());
        etBankPenerbit.setText(item.getBankPenerbit());
        etBankPembayar.setText(item.getBankPembayar());
        etNamaTercantum.setText(item.getNamaTercantum());
    }

    private void loadList() {
        // Only signals a data change; the entries themselves live in listBc32.
        adapter.notifyDataSetChanged();
    }

    void spinnerJenisUang(){
        spnJenisUang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only position 2 shows the extra institution panel; positions 0 and 1 hide it.
                if(position == 0){
                    llInsPemLain.setVisibility(View.GONE);
                } else if(position == 1){
                    llInsPemLain.setVisibility(View.GONE);
                } else if(position == 2){
                    llInsPemLain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private boolean checkField(){
        boolean flag = false;
        // Checks run in order and stop at the first failure: BI number, money type, currency name,
        // amount, rupiah amount. Maturity date, reference, banks and printed name are optional.
        // kodeMataUang is not checked and is null unless a suggestion was picked or the edited
        // item had one.
        if(!Utils.checkEdittextFilled(etNoBi, dialog.getContext())){

        }else if(spnJenisUang.getSelectedItem() == null){

        } else if(!Utils.checkEdittextFilled(etMataUang, dialog.getContext())){

        } else if(!Utils.checkTextviewFilled(etJumlah, dialog.getContext())){

        } else if(!Utils.checkTextviewFilled(etJumlahRupiah, dialog.getContext())){

        }else {
            flag = true;
        }

        return flag;
    }

    void setField(BPTdBpDetails item, String param){
        // In add mode a new object replaces the one passed in and is appended to the end of
        // listBc32. In edit mode the passed object, already held by the list, is changed in place.
        if (param.equals("add")){
            item = new BPTdBpDetails();
        }

        item.setNomorDokumenIzin(etNoBi.getText().toString());
        item.setKodeJenisUang(spnJenisUang.getSelectedItem().toString());
        item.setmNamaMataUang(etMataUang.getText().toString());
        item.setKodeMataUang(kodeMataUang);
        item.setJumlahHarga(etJumlah.getText().toString());
        item.setJumlahRupiah(etJumlahRupiah.getText().toString());
        // Saves whatever text the maturity field shows, whether or not a date was picked.
        item.setTanggalCairJatuhTempo(tvJatuhTempo.getText().toString());
        item.setNomorReferensi(etReferensi.getText().toString());
        item.setBankPenerbit(etBankPenerbit.getText().toString());
        item.setBankPembayar(etBankPembayar.getText().toString());
        item.setNamaTercantum(etNamaTercantum.getText().toString());

        if (param.equals("add"))
            listBc32.add(item);

        // Writes the saved entry as JSON to the log.
        Log.e("add barang", new Gson().toJson(item));
    }

    void autoCompleteTextViewHandler(AutoCompleteTextView aCtv, final String param,
                                     final String urlS, final String keyKode, final String type){
        // The session clock, the current time and the threshold 5 decide expiry. When expired no
        // adapter is attached and the user is sent to AuthorizationActivity instead.
        boolean checkTokenExpired = Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5);
        if(!checkTokenExpired){
            final String[] form = {"name"};
            final int[] to = {R.id.nama};

            // Starts with no cursor and maps the "name" column into R.id.nama of each row; column
            // 1 ("name") becomes the text put into the field when a suggestion is picked.
            final SimpleCursorAdapter myAdapter = new SimpleCursorAdapter(
                    dialog.getContext(), R.layout.autocomplete_row, null, form, to, 0);
            myAdapter.setStringConversionColumn(1);
            myAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // Runs on the filter's worker thread for each text change, so the blocking
                    // HTTP call below does not run on the UI thread.
                    Log.e("runQuery constraint: ", constraint.toString());
                    // _id is required by the cursor adapter; "kode" carries the code read back in
                    // the click handler.
                    String[] columns = {BaseColumns._ID, "name", "kode"};
                    MatrixCursor cursor = new MatrixCursor(columns);
                    HttpURLConnection conn = null;
                    BufferedReader reader = null;
                    try {
                        // The typed text is URL-encoded and appended to the query, for example "us
                        // dollar" is sent as "us+dollar".
                        String endpointsValuta = urlS + URLEncoder.encode(constraint.toString(), "UTF-8");
                        URL url = new URL(endpointsValuta);
                        Log.e("url", url.toString());

                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        // Both headers are needed by the lookup endpoint: a fixed key/value pair
                        // and the bearer token from the host activity.
                        conn.setRequestProperty(getContext().getString(R.string.key_header_cd), valueHeaderCd);
                        conn.setRequestProperty(getString(R.string.cd_header_authorization),"Bearer "+ outboundDataManager.getAuthToken());

                        // only header names are logged, values hold credentials
                        Log.e("header", conn.getRequestProperties().keySet().toString());

                        conn.connect();

                        InputStream in = conn.getInputStream();

                        reader = new BufferedReader(new InputStreamReader(in));

                        // Only the first line is read, so the whole JSON array must arrive on a
                        // single line.
                        String respon = reader.readLine();

                        Log.e("respon",respon);

                        JSONArray jsonArray = new JSONArray(respon);

                        // Each array element becomes one row: its index as _id, the value under
                        // param as name and the value under keyKode as code. For example element 0
                        // with namaValuta and kodeValuta gives row (0, name, code).
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReusableModelForReference item = new ReusableModelForReference();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            item.setUraian(jsonObject.optString(param));
                            item.setKode(jsonObject.optString(keyKode));

                            // getString throws on a missing name field; the catch below then
                            // returns the rows added up to that point.
                            cursor.newRow()
                                    .add(i)
                                    .add(jsonObject.getString(param))
                                    .add(item.getKode());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs whether or not the request succeeded, closing the reader and the
                        // connection.
                        Utils.closeLookup(reader, conn);
                    }


                    return cursor;
                }
            });

            // The click position indexes the cursor shown in the dropdown.
            aCtv.setAdapter(myAdapter);
            // Reads the code from the picked row; for the "valuta" type it becomes kodeMataUang,
            // and any other type is ignored.
            aCtv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String kode = "";

                    // If no row comes back, kode stays empty and that empty string is stored.
                    Cursor row = (Cursor) parent.getItemAtPosition(position);
                    if (row != null) {
                        kode = row.getString(row.getColumnIndexOrThrow("kode"));
                    }

                    switch (type) {
                        case "valuta":
                            kodeMataUang = kode;
                            break;
                    }
                }
            });
        }else{
            startActivityForResult(new Intent(getContext(), AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // save
        List<BPBc32> bpBc32s = new ArrayList<>();
        // All entries go into one BPBc32 together with a new, empty BPEntitasUang.
        BPBc32 tmpBc32 = new BPBc32();
        tmpBc32.setBpEntitasUang(new BPEntitasUang());
        tmpBc32.setBpTdBpDetailsList(listBc32);
        bpBc32s.add(tmpBc32);

        // callback against next step
        if (checkList()){
            outboundDataManager.saveBc32(bpBc32s);
            callback.goToNextStep();
        } else {
            Toast.makeText(getContext(), alertBc32, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkList() {
        // listBc32 is created with the fragment, so in practice this is a size check.
        return listBc32 != null && listBc32.size() > 0;
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Goes back without saving; the entries stay in listBc32 while the fragment lives.
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onError(VerificationError error) {

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onResume() {
        // Redraws the list from listBc32 each time the fragment resumes, for example after
        // returning from AuthorizationActivity.
        super.onResume();
        loadList();
    }

    private void setBahasa(boolean flagBahasa) {
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement BPOutboundDataManager. The lookups and the save both call it, so
        // any other host fails here at attach time.
        super.onAttach(context);
        if (context instanceof BPOutboundDataManager)
            outboundDataManager = (BPOutboundDataManager) context;
        else
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
    }
}
