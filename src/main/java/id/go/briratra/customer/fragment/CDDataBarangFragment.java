/*
 * Collects the goods list for one step of a stepper flow. A RecyclerView shows the BPTdBpDetails
 * items held in listBc34, and the floating button or a row tap opens a dialog form that adds or
 * edits one item. Four AutoCompleteTextViews in that form fetch reference entries over HTTP as the
 * user types and keep the picked code in a matching kode field, which checkField requires before
 * setField writes the form into an item. When the session has expired, the lookups are replaced by
 * one launch of AuthorizationActivity, and its result stores a new token and binds the lookups
 * again. Next is allowed only when the destination field is filled and the list is non-empty; the
 * list is then handed to the host's BPOutboundDataManager.
 */
package id.go.briratra.customer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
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
import id.go.briratra.customer.adapter.CDBarangBC34Adapter;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep so the stepper waits on onNextClicked and onBackClicked rather than
 * moving on by itself.
 */
public class CDDataBarangFragment extends Fragment implements BlockingStep {

    View view;
    FloatingActionButton fab;
    RecyclerView recycler_view;

    /**
     * Chosen from the "bahasa" argument in getBundle: true switches labels and dialog texts to the
     * English strings, false keeps the Indonesian ones.
     */
    boolean flagBahasa = false;

    CDBarangBC34Adapter adapter;
    /**
     * Owned by this fragment and given as the same list to the adapter, so adds, edits and
     * removals made here show once the adapter is notified. It is what onNextClicked saves.
     */
    List<BPTdBpDetails> listBc34 = new ArrayList<>();
    AutoCompleteTextView et_valuta_satuan, et_jenis_izin, et_jenis_kemasan, et_jenis_satuan;
    EditText et_uraian_barang, et_jumlah, et_harga_satuan, et_berat_bruto, et_jumlah_kemasan, et_merk, et_spesifikasi,
            et_tipe, et_ukuran, et_kode_barang, et_keterangan;
    TextView tvJudul, ttl_maksud, tv_tanggal_dok, ttl_data_barang, ttl_uraian, ttl_spesifikasi, ttl_merk, ttl_tipe,
            ttl_jns_kemasan, ttl_jml_kemasan, ttl_jns_satuan, ttl_jml_brg, ttl_ukuran, ttl_bruto, ttl_valuta, ttl_harga,
            ttl_kode, ttl_keterangan, ttl_dokumen_pelengkap, ttl_jns_izin, ttl_tgl_dok, ttl_no_dok;
    Button btn_simpan, btn_batal;
    LinearLayout ll_tujuan_pembawaan;
    EditText et_tujuan_pembawaan, et_nomor_dokumen;

    Bundle bundle;
    Dialog dialog;

    /**
     * Built each time a dialog opens. If MbcModelImage.getImageUrl throws, they keep whatever they
     * held before, which is null on the first dialog.
     */
    String urlValuta, urlKemasan, urlDokumen, urlSatuan, valueHeaderCd;
    /**
     * Each of these four codes is set only by picking a lookup suggestion or by fillField. Typing
     * a name without picking a suggestion leaves the code unchanged.
     */
    String kodeMataUang = "";
    String kodeSatuanBarang = "";
    String kodeJenisKemasan = "";
    String kodeDokumenIzin = "";

    /**
     * Stay null when the fragment has no arguments, because getBundle only sets them inside its
     * argument check.
     */
    String alertBc34, alertHapus, ya, tidak;

    BPOutboundDataManager outboundDataManager;

    /**
     * Request code for AuthorizationActivity; onActivityResult only reacts to results carrying
     * this code.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;
    /**
     * Set while AuthorizationActivity is open. dialog() binds four lookups one after another, and
     * without this flag each of them would start its own authorization screen once the token has
     * expired.
     */
    private boolean authorizationOpen = false;

    /**
     * Created fresh by datePicker for every dialog, so it starts at the current date and then
     * keeps the last date picked in that dialog.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    String sDate;

    public CDDataBarangFragment() {

    }

    // Nothing of this fragment is kept in the saved state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // tvJudul and ttl_maksud must be found before getBundle runs, because getBundle writes the
        // English texts into them.
        view = inflater.inflate(R.layout.cd_fragment_add_list, container, false);
        tvJudul = view.findViewById(R.id.tv_judul_data);
        ttl_maksud = view.findViewById(R.id.ttl_maksud_pembawaan);

        // Default Indonesian title; getBundle overwrites it when flagBahasa is true.
        tvJudul.setText("Data Barang");

        ll_tujuan_pembawaan = view.findViewById(R.id.ll_tujuan_pembawaan);
        ll_tujuan_pembawaan.setVisibility(View.VISIBLE);
        et_tujuan_pembawaan = view.findViewById(R.id.et_tujuan_pembawaan);

        fab = view.findViewById(R.id.fab);
        recycler_view = view.findViewById(R.id.recycler_view);

        // Runs before the adapter is built so that the adapter receives the language flag read
        // from the arguments.
        getBundle();

        adapter = new CDBarangBC34Adapter(getContext(), listBc34, "", flagBahasa);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);

        // A row tap opens the form in edit mode on that same object, so saving changes the object
        // in place.
        adapter.setOnItemClickListener(new CDBarangBC34Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BPTdBpDetails obj, int position) {
                dialog("edit", obj);
            }
        });

        adapter.setOnDeleteClickListener(new CDBarangBC34Adapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, final BPTdBpDetails obj, final int position) {
                new AlertDialog.Builder(getContext())
                        .setMessage(alertHapus)
                        .setCancelable(true)
                        .setPositiveButton(ya, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes by object and then notifies by the position the adapter
                                // reported, so the list and the shown rows stay in step only if
                                // that position matches the object.
                                listBc34.remove(obj);
                                adapter.notifyItemRemoved(position);
                            }
                        })
                        .setNegativeButton(tidak, null)
                        .show();
            }
        });

        // Despite its name this only wires the floating button; the add dialog opens when the
        // button is pressed, with a null item that setField replaces with a new one.
        openDialogAddBarang("add", null);

        return view;
    }

    /**
     * Reads the language flag and picks the delete-confirmation texts and the empty-list alert.
     * alertBc34 first takes the Indonesian string and is replaced only in English mode.
     */
    private void getBundle() {
        if (getArguments() != null) {
            bundle = getArguments();

            if (bundle != null) {
                flagBahasa = bundle.getBoolean("bahasa");

                alertBc34 = getContext().getString(R.string.alert_bc34);

                if (flagBahasa) {
                    tvJudul.setText(getContext().getString(R.string.eng_step_brg_bawaan));
                    ttl_maksud.setText(getContext().getString(R.string.eng_tujuan_pembawaan));
                    alertBc34 = getContext().getString(R.string.eng_alert_bc34);
                    alertHapus = "Are you sure you want to delete this item ?";
                    ya = "Yes";
                    tidak = "Cancel";
                } else {
                    alertHapus = "Yakin untuk menghapus ?";
                    ya = "Ya";
                    tidak = "Batal";
                }
            }
        }
    }

    /**
     * Refreshes every row, which is needed after an edit because setField changes an existing item
     * without telling the adapter which row it was.
     */
    private void loadList(){
        adapter.notifyDataSetChanged();
    }

    private void openDialogAddBarang (final String param, final BPTdBpDetails item){
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog(param, item);
            }
        });
    }

    /**
     * Only prepares the listener. The date picker itself opens from the click handler on
     * tv_tanggal_dok, which starts it from myCalendar's current fields.
     */
    void datePicker() {
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Written as four-digit year, two-digit month and two-digit day with dashes;
                // Locale.US keeps the digits Western whatever the device locale is. The text is
                // also what setField later stores as the document date.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                sDate = sdf.format(myCalendar.getTime());
                tv_tanggal_dok.setText(sDate);
            }
        };
    }

    /**
     * Builds a new form dialog on every call and points all the shared view fields at its views,
     * so any later method that reads those fields works on the most recently opened dialog.
     */
    private void dialog(final String param, final BPTdBpDetails item) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_activity_input_barang_bc_34);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        et_uraian_barang = dialog.findViewById(R.id.et_uraian_barang);
        et_spesifikasi = dialog.findViewById(R.id.et_spesifikasi);
        et_merk = dialog.findViewById(R.id.et_merk);
        et_tipe = dialog.findViewById(R.id.et_tipe);
        et_jenis_kemasan = dialog.findViewById(R.id.et_jenis_kemasan);
        et_jumlah_kemasan = dialog.findViewById(R.id.et_jumlah_kemasan);
        et_jenis_satuan = dialog.findViewById(R.id.et_jenis_satuan);
        et_jumlah = dialog.findViewById(R.id.et_jumlah);
        et_berat_bruto = dialog.findViewById(R.id.et_berat_bruto);
        // The thousand-grouping watchers are attached before fillField, so values filled in for an
        // edit also pass through them.
        et_berat_bruto.addTextChangedListener(new NumberTextWacherForThousand(et_berat_bruto, "nominal"));
        et_valuta_satuan = dialog.findViewById(R.id.et_valuta_satuan);
        et_harga_satuan = dialog.findViewById(R.id.et_harga_satuan);
        et_harga_satuan.addTextChangedListener(new NumberTextWacherForThousand(et_harga_satuan, "nominal"));
        et_jenis_izin = dialog.findViewById(R.id.et_jenis_izin);
        et_ukuran = dialog.findViewById(R.id.et_ukuran);
        tv_tanggal_dok = dialog.findViewById(R.id.tv_tanggal_dok);
        et_nomor_dokumen = dialog.findViewById(R.id.et_nomor_dokumen);
        et_kode_barang = dialog.findViewById(R.id.et_kode_barang);
        et_keterangan = dialog.findViewById(R.id.et_keterangan);
        btn_simpan = dialog.findViewById(R.id.btn_simpan);
        btn_batal = dialog.findViewById(R.id.btn_batal);

        ttl_data_barang = dialog.findViewById(R.id.ttl_data_barang);
        ttl_uraian = dialog.findViewById(R.id.ttl_uraian);
        ttl_spesifikasi = dialog.findViewById(R.id.ttl_spesifikasi);
        ttl_merk = dialog.findViewById(R.id.ttl_merk);
        ttl_tipe = dialog.findViewById(R.id.ttl_tipe);
        ttl_jns_kemasan = dialog.findViewById(R.id.ttl_jns_kemasan);
        ttl_jml_kemasan = dialog.findViewById(R.id.ttl_jml_kemasan);
        ttl_jns_satuan = dialog.findViewById(R.id.ttl_jns_satuan);
        ttl_jml_brg = dialog.findViewById(R.id.ttl_jml_brg);
        ttl_ukuran = dialog.findViewById(R.id.ttl_ukuran);
        ttl_bruto = dialog.findViewById(R.id.ttl_bruto);
        ttl_valuta = dialog.findViewById(R.id.ttl_valuta);
        ttl_harga = dialog.findViewById(R.id.ttl_harga);
        ttl_kode = dialog.findViewById(R.id.ttl_kode);
        ttl_keterangan = dialog.findViewById(R.id.ttl_keterangan);
        ttl_dokumen_pelengkap = dialog.findViewById(R.id.ttl_dokumen_pelengkap);
        ttl_jns_izin = dialog.findViewById(R.id.ttl_jns_izin);
        ttl_tgl_dok = dialog.findViewById(R.id.ttl_tgl_dok);
        ttl_no_dok = dialog.findViewById(R.id.ttl_no_dok);

        // Cleared before fillField so an add starts with no codes while an edit takes the item's
        // codes; without this, codes from the previous dialog would carry over.
        kodeJenisKemasan = "";
        kodeSatuanBarang = "";
        kodeMataUang = "";
        kodeDokumenIzin = "";

        et_jumlah_kemasan.addTextChangedListener(new NumberTextWacherForThousand(et_jumlah_kemasan, "number"));
        et_jumlah.addTextChangedListener(new NumberTextWacherForThousand(et_jumlah, "number"));

        setBahasa (flagBahasa);
        // Must run before the date field's click handler can fire, because that handler reads
        // myCalendar and date.
        datePicker();

        tv_tanggal_dok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // In add mode item is null; in edit mode the form is filled from the item and the item
        // itself later receives the new values.
        if (param.equals("edit")){
            fillField(item);
            btn_simpan.setText("Save");
        }

        btn_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when every check passes, so a failed check leaves the
                // form open with its input intact.
                if (checkField()) {
                    setField(item, param);
                    dialog.dismiss();
                    loadList();
                }
            }
        });

        btn_batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        try {
            urlValuta = MbcModelImage.getImageUrl("cd_url_ref") + "valuta/multi-param?namaValuta=";
            urlKemasan = MbcModelImage.getImageUrl("cd_url_ref") +"kemasan/list/";
            urlDokumen = MbcModelImage.getImageUrl("cd_url_ref") + "dokumen/list/";
            urlSatuan = MbcModelImage.getImageUrl("cd_url_ref") + "satuanbarang/list/";
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call pairs one field with its JSON name key, its JSON code key and the id that
        // tells the item click which kode field to update.
        autoCompleteTextViewHandler(et_valuta_satuan, "namaValuta", urlValuta, "kodeValuta", "valuta");
        autoCompleteTextViewHandler(et_jenis_kemasan, "namaKemasan", urlKemasan, "kodeKemasan", "kemasan");
        autoCompleteTextViewHandler(et_jenis_izin, "namaDokumen", urlDokumen, "kodeDokumen", "izin");
        autoCompleteTextViewHandler(et_jenis_satuan, "namaSatuanBarang", urlSatuan, "kodeSatuanBarang", "satuan");

        dialog.show();
    }

    /**
     * In Indonesian mode only the required fields get new labels, each with " *", and the other
     * labels keep the text from the layout; in English mode every label is replaced.
     */
    private void setBahasa(boolean flagBahasa) {
        if (flagBahasa){
            ttl_data_barang.setText(dialog.getContext().getString(R.string.eng_step_brg_bawaan));
            ttl_uraian.setText(dialog.getContext().getString(R.string.eng_uraian_jenis_barang) + " *");
            ttl_spesifikasi.setText(dialog.getContext().getString(R.string.eng_spesifikasi_lain));
            ttl_merk.setText(dialog.getContext().getString(R.string.eng_merk_bc34) + " *");
            ttl_tipe.setText(dialog.getContext().getString(R.string.eng_tipe) + " *");
            ttl_jns_kemasan.setText(dialog.getContext().getString(R.string.eng_jenis_kemasan) + " *");
            ttl_jml_kemasan.setText(dialog.getContext().getString(R.string.eng_jumlah_kemasan) + " *");
            ttl_jns_satuan.setText(dialog.getContext().getString(R.string.eng_jenis_satuan) + " *");
            ttl_jml_brg.setText(dialog.getContext().getString(R.string.eng_jumlah_satuan_bc34) + " *");
            ttl_ukuran.setText(dialog.getContext().getString(R.string.eng_ukuran));
            ttl_bruto.setText(dialog.getContext().getString(R.string.eng_berat_bruto));
            ttl_valuta.setText(dialog.getContext().getString(R.string.eng_valuta_harga_barang_satuan) + " *");
            ttl_harga.setText(dialog.getContext().getString(R.string.eng_harga_barang_satuan_bc34) + " *");
            ttl_kode.setText(dialog.getContext().getString(R.string.eng_kode_barang));
            ttl_keterangan.setText(dialog.getContext().getString(R.string.eng_keterangan));
            ttl_dokumen_pelengkap.setText(dialog.getContext().getString(R.string.eng_dokap));
            ttl_jns_izin.setText(dialog.getContext().getString(R.string.eng_jenis_izin));
            ttl_tgl_dok.setText(dialog.getContext().getString(R.string.eng_tanggal_dokumen));
            ttl_no_dok.setText(dialog.getContext().getString(R.string.eng_nomor_dokumen));
        } else {
            ttl_uraian.setText(dialog.getContext().getString(R.string.uraian_barang) + " *");
            ttl_merk.setText(dialog.getContext().getString(R.string.merk_bc34) + " *");
            ttl_tipe.setText(dialog.getContext().getString(R.string.tipe_bc34) + " *");
            ttl_jns_kemasan.setText(dialog.getContext().getString(R.string.jenis_kemasan) + " *");
            ttl_jml_kemasan.setText(dialog.getContext().getString(R.string.jumlah_kemasan) + " *");
            ttl_jns_satuan.setText(dialog.getContext().getString(R.string.jenis_satuan) + " *");
            ttl_jml_brg.setText(dialog.getContext().getString(R.string.jumlah_barang) + " *");
            ttl_valuta.setText(dialog.getContext().getString(R.string.valuta_harga_satuan) + " *");
            ttl_harga.setText(dialog.getContext().getString(R.string.harga_satuan) + " *");
        }
    }

    // Groups the integer part by thousands and keeps at most two decimal digits
    private  String avoidRoundedNumber (String strAngka) {
        String midle = "";
        String strHasil = "";

        // Example: "1234567.891" splits into "1234567" and ".891"; 11 minus the dot index 7 is 4,
        // which is more than 3, so midle becomes ".89" and the result is "1,234,567.89". Extra
        // digits are cut off, not rounded, and "1234" with no dot becomes "1,234".
        if (strAngka.contains(".")){
            String first = strAngka.substring(0, strAngka.indexOf("."));
            String last = strAngka.substring(strAngka.indexOf("."));
            if (strAngka.length() - strAngka.indexOf(".") > 3) midle = strAngka.substring(strAngka.indexOf("."), strAngka.indexOf(".") + 3);
            else midle = last;
            NumberFormat numberFormat  = NumberFormat.getIntegerInstance(Locale.US);
            double angkaPertama = Double.parseDouble(first);
            first = numberFormat.format(angkaPertama);
            strHasil = first + midle;
        } else {
            NumberFormat numberFormat  = NumberFormat.getIntegerInstance(Locale.US);
            double angkaPertama = Double.parseDouble(strAngka);
            strAngka = numberFormat.format(angkaPertama);
            strHasil = strAngka;
        }

        return strHasil;
    }

    /**
     * Undoes the thousand grouping, for example "1,500" becomes "1500".
     */
    private String removeCommas (String strAngka){
        if (strAngka.contains(",")) strAngka = strAngka.replace(",", "");
        return strAngka;
    }
    /**
     * Sets each kode field together with its name text so an edit can be saved unchanged without
     * picking the lookups again.
     */
    private void fillField (BPTdBpDetails item) {
        et_berat_bruto.setText(item.getBruto());
        et_jenis_izin.setText(item.getmNamaDokumenIzin());
        et_harga_satuan.setText(item.getHargaSatuan());
        et_jumlah_kemasan.setText(item.getJumlahKemasan());
        et_jumlah.setText(item.getJumlahSatuan());
        et_keterangan.setText(item.getKeterangan());
        et_kode_barang.setText(item.getKodeBarang());
        kodeJenisKemasan = item.getKodeJenisKemasan();
        et_jenis_kemasan.setText(item.getmNamaJenisKemasan());
        kodeMataUang = item.getKodeMataUang();
        et_valuta_satuan.setText(item.getmNamaMataUang());
        kodeSatuanBarang = item.getKodeSatuanBarang();
        et_jenis_satuan.setText(item.getmNamaJenisSatuan());
        et_merk.setText(item.getMerk());
        et_spesifikasi.setText(item.getSpesifikasiLain());
        et_tipe.setText(item.getTipe());
        et_ukuran.setText(item.getUkuran());
        et_uraian_barang.setText(item.getUraian());
        kodeDokumenIzin = item.getKodeDokumenIzin();
        tv_tanggal_dok.setText(item.getTanggalDokumenIzin());
        et_nomor_dokumen.setText(item.getNomorDokumenIzin());
    }

    /**
     * Binds a server-backed suggestion list to one field while the session clock in
     * outboundDataManager is not expired according to Utils.isTokenExpired; otherwise it opens
     * AuthorizationActivity once and binds nothing, and onActivityResult calls it again after a
     * successful sign-in.
     */
    void autoCompleteTextViewHandler(final AutoCompleteTextView voAutoCompleteTextView, final String skemaKey, final String voUrl, final String skemaKode, final String id) {
        if (!Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5)){
            String[] COLUMNS = new String[] {"name"};
            int[] TO = new int[] {R.id.nama};

            // Starts without a cursor; the filter below supplies a new one for each typed query.
            // Only the "name" column is shown, in the row's R.id.nama view.
            final SimpleCursorAdapter mAdapter =
                    new SimpleCursorAdapter(dialog.getContext(),
                            R.layout.autocomplete_row, null, COLUMNS, TO,
                            0);


            // Column 1 of the cursor built in runQuery is "name", so choosing a suggestion puts
            // the name, not the code, into the field.
            mAdapter.setStringConversionColumn(1);
            mAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    Log.e("runQuery constraint: ", constraint.toString());
                    String[] COLUMNS = new String[] { "_id", "name", "kode"};

                    MatrixCursor cursor = new MatrixCursor(COLUMNS);

                    // The item click below reads the code from the clicked cursor row.
                    int kolom = 0;
                    HttpURLConnection urlConnection = null;
                    BufferedReader reader = null;

                    try {
                        // The typed text is URL-encoded and appended to the base URL, which ends
                        // with a query parameter or a path slash depending on the lookup.
                        URL url = new URL( voUrl + Uri.encode(constraint.toString()));

                        Log.e("url", url.toString());

                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        // Sends the header value loaded in dialog() and the stored token as a
                        // Bearer authorization.
                        urlConnection.setRequestProperty(getContext().getString(R.string.key_header_cd),valueHeaderCd);
                        urlConnection.setRequestProperty(getString(R.string.cd_header_authorization), "Bearer " + outboundDataManager.getAuthToken());
                        urlConnection.connect();

                        InputStream inputStream = urlConnection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(inputStream));

                        // Only the first line of the body is read, so the whole JSON array must
                        // arrive on one line.
                        String respon = reader.readLine();

                        Log.e("respon", respon);

                        // Example: a body [{"namaValuta":"A","kodeValuta":"X"}] for the valuta
                        // lookup gives one row with _id 0, name "A" and kode "X".
                        JSONArray jsonArray = new JSONArray(respon);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReusableModelForReference model = new ReusableModelForReference();
                            JSONObject object = jsonArray.getJSONObject(i);
                            model.setUraian(object.optString(skemaKey));
                            model.setKode(object.optString(skemaKode));

                            // The _id column takes the running index. getString throws when the
                            // key is absent, and the catch then returns only the rows built before
                            // that point.
                            cursor.newRow().add(kolom++).add(object.getString(skemaKey)).add(model.getKode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on failure, so the reader and connection are handed
                        // to Utils.closeLookup either way; after a failure the cursor still holds
                        // the rows added before it, or none.
                        Utils.closeLookup(reader, urlConnection);
                    }
                    return cursor;
                }
            });

            voAutoCompleteTextView.setAdapter(mAdapter);

            voAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    String strKode = "";
                    // Reads column 2, the "kode" column of the cursor built in runQuery, from the
                    // clicked suggestion row.
                    Cursor row = (Cursor) mAdapter.getItem(position);
                    if (row != null){
                        strKode = row.getString(2);
                    }

                    // Routes the code to one of the four kode fields checked by checkField; an id
                    // other than these four changes nothing.
                    switch (id) {
                        case "valuta":
                            kodeMataUang = strKode;
                            break;
                        case "kemasan":
                            kodeJenisKemasan =  strKode;
                            break;
                        case "izin":
                            kodeDokumenIzin =  strKode;
                            break;
                        case "satuan":
                            kodeSatuanBarang = strKode;
                            break;
                    }

                }
            });
        } else {
            if (!authorizationOpen) {
                authorizationOpen = true;
                Intent intent = new Intent(getContext(), AuthorizationActivity.class);
                startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
            }
        }
    }

    /**
     * Returns true when no license type is typed, so that field is optional; once text is typed,
     * its code must pass Utils.checkKodeReferensi.
     */
    boolean checkDokumenIzin (){
        boolean flag = false;
        if (TextUtils.isEmpty(et_jenis_izin.getText().toString().trim())) flag = true;
        else {
            flag = Utils.checkKodeReferensi(kodeDokumenIzin, getContext().getString(R.string.jenis_izin), getContext(), flagBahasa, getContext().getString(R.string.eng_jenis_izin));
        }

        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag is cleared for both outcomes so that a later expired lookup can open the
        // authorization screen again.
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            authorizationOpen = false;
            if(resultCode == Activity.RESULT_OK){
                // Stores the returned token and a session clock read from the "clock" extra, which
                // falls back to -1 when the extra is absent, then rebinds all four lookups because
                // none were bound while the session was expired.
                String result=data.getStringExtra("result");

                outboundDataManager.saveAuthToken(result);
                Date newClock = new Date();
                newClock.setTime(data.getLongExtra("clock", -1));
                outboundDataManager.saveSessionClock(newClock);

                autoCompleteTextViewHandler(et_valuta_satuan, "namaValuta", urlValuta, "kodeValuta", "valuta");
                autoCompleteTextViewHandler(et_jenis_kemasan, "namaKemasan", urlKemasan, "kodeKemasan", "kemasan");
                autoCompleteTextViewHandler(et_jenis_izin, "namaDokumen", urlDokumen, "kodeDokumen", "izin");
                autoCompleteTextViewHandler(et_jenis_satuan, "namaSatuanBarang", urlSatuan, "kodeSatuanBarang", "satuan");
            }
            if(resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The first calls run every fill check so each one is evaluated, while the returned chain
     * stops at the first false value. The chain then also checks the three required codes with
     * Utils.checkKodeReferensi, the optional license code, and that those three codes are not
     * empty.
     */
    private boolean checkField() {

        Utils.checkEdittextFilled(et_harga_satuan, dialog.getContext());
        Utils.checkEdittextFilled(et_jumlah_kemasan, dialog.getContext());
        Utils.checkEdittextFilled(et_jumlah, dialog.getContext());
        Utils.checkTextviewFilled(et_jenis_kemasan, dialog.getContext());
        Utils.checkTextviewFilled(et_jenis_satuan, dialog.getContext());
        Utils.checkEdittextFilled(et_tipe, dialog.getContext());
        Utils.checkEdittextFilled(et_merk, dialog.getContext());
        Utils.checkEdittextFilled(et_uraian_barang, dialog.getContext());
        Utils.checkEdittextFilled(et_valuta_satuan, dialog.getContext());

        return Utils.checkEdittextFilled(et_harga_satuan, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_jumlah_kemasan, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_jumlah, dialog.getContext()) &&
                Utils.checkTextviewFilled(et_jenis_kemasan, dialog.getContext()) &&
                Utils.checkTextviewFilled(et_jenis_satuan, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_tipe, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_merk, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_uraian_barang, dialog.getContext()) &&
                Utils.checkEdittextFilled(et_valuta_satuan, dialog.getContext()) &&
                Utils.checkKodeReferensi(kodeJenisKemasan, dialog.getContext().getString(R.string.jenis_kemasan), dialog.getContext(), flagBahasa, dialog.getContext().getString(R.string.eng_jenis_kemasan)) &&
                Utils.checkKodeReferensi(kodeSatuanBarang, dialog.getContext().getString(R.string.jenis_satuan), dialog.getContext(), flagBahasa, dialog.getContext().getString(R.string.eng_jenis_satuan)) &&
                Utils.checkKodeReferensi(kodeMataUang, dialog.getContext().getString(R.string.valuta_harga_satuan), dialog.getContext(), flagBahasa, dialog.getContext().getString(R.string.eng_valuta_harga_barang_satuan)) &&
                checkDokumenIzin() && !kodeJenisKemasan.equals("") && !kodeMataUang.equals("") && !kodeSatuanBarang.equals("");
    }

    /**
     * In add mode a new item is created and added to the list at the end; in edit mode the given
     * item, which is already in the list, is overwritten.
     */
    void setField(BPTdBpDetails item, String param) {
        if (param.equals("add")){
            item = new BPTdBpDetails();
        }

        // Despite its name this variable becomes quantity times unit price. Example: jumlah "3"
        // and harga "1,500.25" give amount "1500.25", 3 × 1500.25 = 4500.75, and "#.####" formats
        // it as "4500.75", with at most four decimals and no grouping.
        double hargaSatuan = Double.parseDouble(et_jumlah.getText().toString().trim());
        String amount = et_harga_satuan.getText().toString().trim();
        if (amount.contains(",")) amount = amount.replace(",", "");
        hargaSatuan *= Double.parseDouble(amount);
        DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));

        String bruto = et_berat_bruto.getText().toString().trim();
        // Stored without grouping commas, the same way as the unit price.
        if (bruto.contains(",")) bruto = bruto.replace(",", "");
        item.setBruto(bruto);

        item.setHargaSatuan(amount+"");
        item.setJumlahHarga(df.format(hargaSatuan));
        item.setJumlahKemasan(et_jumlah_kemasan.getText().toString().trim());
        item.setJumlahSatuan(et_jumlah.getText().toString().trim());
        item.setKeterangan(et_keterangan.getText().toString().trim());
        item.setKodeBarang(et_kode_barang.getText().toString().trim());
        item.setKodeJenisKemasan(kodeJenisKemasan);
        item.setmNamaJenisKemasan(et_jenis_kemasan.getText().toString().trim());
        item.setKodeMataUang(kodeMataUang);
        item.setmNamaMataUang(et_valuta_satuan.getText().toString());
        item.setKodeSatuanBarang(kodeSatuanBarang);
        item.setmNamaJenisSatuan(et_jenis_satuan.getText().toString().trim());
        item.setMerk(et_merk.getText().toString().trim());
        item.setSpesifikasiLain(et_spesifikasi.getText().toString().trim());
        item.setTipe(et_tipe.getText().toString().trim());
        item.setUkuran(et_ukuran.getText().toString().trim());
        item.setUraian(et_uraian_barang.getText().toString().trim());
        item.setKodeDokumenIzin(kodeDokumenIzin);
        item.setmNamaDokumenIzin(et_jenis_izin.getText().toString().trim());
        // Always stored as an empty string; only the code, name, date and number of the license
        // document come from the form.
        item.setJenisDokumenIzin("");
        item.setTanggalDokumenIzin(tv_tanggal_dok.getText().toString().trim());
        item.setNomorDokumenIzin(et_nomor_dokumen.getText().toString().trim());

        if (param.equals("add")){
            listBc34.add(item);
        }
        // Logs the whole item as JSON through Gson after every save.
        Log.e("add barang", new Gson().toJson(item));
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null tells the stepper the step is valid; the real gate is in onNextClicked.
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(VerificationError error) {

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // The destination text is written into the shared header before the list is checked, so it
        // is kept even when an empty list blocks the step.
        if (checkTujuanPembawaan()) {
            if (checkList()) {
                // The list is saved only here, so adds, edits and removals reach
                // outboundDataManager only when the user moves forward.
                outboundDataManager.saveListBc34s(listBc34);
                callback.goToNextStep();
            } else Toast.makeText(getContext(), alertBc34, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkList() {
        boolean flag = false;
        if (listBc34 != null && listBc34.size() >0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns true only when Utils.checkEdittextFilled accepts the destination field, and in that
     * case also stores the trimmed text in the header from outboundDataManager.
     */
    private boolean checkTujuanPembawaan(){
        boolean flagEdit = false;
        boolean flagCheck = Utils.checkEdittextFilled(et_tujuan_pembawaan, getContext());

        if (flagCheck) {
            outboundDataManager.getTdBpHeader().setTujuanPembawaan(et_tujuan_pembawaan.getText().toString().trim());
            flagEdit = true;
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
        }

        return flagEdit;
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back needs no checks and saves nothing from this step.
        callback.goToPrevStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows whenever the fragment returns to the foreground, for example after
        // AuthorizationActivity closes.
        loadList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so outboundDataManager is set before any lookup or
        // step callback uses it; a host that does not implement the interface fails here at once.
        if (context instanceof BPOutboundDataManager) {
            outboundDataManager = (BPOutboundDataManager) context;
        } else {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }
    }
}
