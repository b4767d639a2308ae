/*
 * Collects a traveller's personal and travel details, plus the family members travelling with
 * them, as one step of a stepper form. Reference lists are parsed from JSON strings in the
 * fragment arguments and from bundled assets. Searchable picker dialogs and remote autocomplete
 * store the chosen codes in the kode* fields, while the visible labels stay in the views. Most
 * edits call setDataDiri, which rebuilds a BPTdBpHeader from those fields and codes, and then push
 * it to the host's BPOutboundDataManager. onNextClicked validates the whole form with checkField,
 * writes the header to the local CDDatabase and relinks the family rows to the header's database
 * id.
 */
package id.go.briratra.customer.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.adapter.AutocompleteReusableAdapter;
import id.go.briratra.customer.adapter.CDAnggotaKeluargaListAdapter;
import id.go.briratra.customer.adapter.CDKewarganegaraanAdapter;
import id.go.briratra.customer.adapter.ReusableModelForReferenceAdapter;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.model.CDKewarganegaraanModel;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * Implements BlockingStep, so the stepper calls onNextClicked, onBackClicked and
 * onCompleteClicked. verifyStep returns null, so all validation is done in onNextClicked, which
 * decides whether the stepper advances.
 */
public class CDDataDiriMasukFragment extends Fragment implements BlockingStep {

    EditText etNama, etTmpKerja, etNoPassport, etNoKtp, etJalan, etRt, etRw, etKdPos, etJmlBagasi, etJmlBagasiTdkBsama, etEmail, etTelp1, etTelp2, etNoIzin, etJmlKeluarga, etNegaraTambahan, etNegaraBerangkatTambahan;
    EditText et1, et4, et5, et6, etNegaraTambahanKeluarga, etNoPenerbangan;
    AutoCompleteTextView actv_kebangsaan_keluarga, actvBandaraDatang, actvKec, actvKel, actvNoPenerbangan, actvKabKot, actvProvinsi, actvKebangsaan,  actvNegaraBerangkat, actvModa, actvNegaraTinggal, actvKeluarga, actvTujuan;
    AutoCompleteTextView actvKewargaan, actvPekerjaan;
    TextView tvTglLahir, tvTglDtgBerangkat, tvPekerjaan, tvTempatDatang, tvTglIzin, tvWktDtgBerangkat, tv_jml_keluarga;
    TextView ttl_tgl_lahir;
    LinearLayout ll_sebagai, ll_no_passpor, llTelp1, llModaTransport, llKantorBerangkat, llKantorDatang;
    LinearLayout llResult, llTglLahir, llTglDtgBerangkat, llWktDtgBerangkat, llDetailAlamat, llDetailPerjalanan, llKeluarIndo, ll1;
    //Dialog
    TextView tv1, tv4, tv5, tv6, ttlDataPribadi, dvdDialog, tvSimpan;
    Button btn_add_family, btn_cari;
    Dialog dialog;
    RelativeLayout rltoolbar, rl_bullet;
    TextView txt_judul, divider, divider2, pkgBersamaan, pkgTdkBersamaan;
    Spinner spnModa, spnSebagai;
    SearchView svSearch;
    RecyclerView rvHubKeluarga;
    private static final int LAUNCH_SECOND_ACTIVITY = 1;

    TextView ttl_data_kontak;
    TextView ttl_nama, ttl_sebagai, ttl_pekerjaan, ttl_no_passpor, ttl_no_ktp, ttl_kewarganegaraan, ttl_provinsi;
    TextView ttl_kabupaten, ttl_kecamatan, ttl_kelurahan, ttl_rt, ttl_rw, ttl_jalan, ttl_kode_pos, ttl_moda, ttl_tempat_datang;
    TextView ttl_no_penerbangan, ttl_tujuan_perjalanan, ttl_tempat_bekerja, ttl_negara_tujuan_berangkat;
    TextView ttl_tgl_dtg_berangkat, ttl_wkt_dtg_berangkat, ttl_jumlah_bagasi, ttl_bagasi_tdk_bersama, ttl_jumlah_keluarga;
    TextView ttl_data_perjalanan, ttl_kantor_brkt;
    TextView ttl_email, ttl_no_telp1, ttl_no_telp2, ttl_data_pribadi;

    ImageView help_tgl_dtg_berangkat, help_wkt_dtg_berangkat, help_nama, help_sebagai, help_jalan, help_bandara, help_kantor_brkt, help_jumlah_bagasi, help_bagasi_tdk_bersama, help_jumlah_keluarga, help_tempat_bekerja, help_no_ktp, help_kewarganegaraan, help_pekerjaan, help_passport, help_no_penerbangan;

    String urlRefProvinsi, urlRefKabupaten, urlRefKecamatan, urlRefKelurahan, valueHeaderCd, urlGetPelabuhanLaut, urlGetPelabuhanDarat, urlGetPelabuhanUdara, urlKeluarga, urlNegara;

    /**
     * Holds the codes chosen in the pickers, kept apart from the labels shown in the views.
     * setDataDiri copies both into the header. An empty string means nothing has been chosen yet,
     * and checkField rejects that for nationality and occupation.
     */
    String kodeNegara = "", kodeNegaraBerangkat = "", kodeNegaraTinggal = "", kodePekerjaan = "", kodeProvinsi = "", kodeModa = "", kodePelabuhan = "", kodeTujuanPerjalanan = "";
    String urlGetPelabuhan = "",kodeKabupaten = "",kodeKecamatan = "",kodeKelurahan = "",kodeKantorPelabuhan = "", kodeKantorBerangkat = "";
    String waktuDatang = "", kodeJnsPenumpang = "";
    String kodeNegaraKeluarga = "", kodeHubunganKeluarga = "";

    DatePickerDialog.OnDateSetListener date, date2;
    TimePickerDialog.OnTimeSetListener time;
    Calendar myCalendar;

    /**
     * Used when the nationality code is "ZZ". The Ket fields hold the typed country name in upper
     * case, and the Lain/Lainnya fields hold the code that setNegara derives from that text. There
     * is one pair each for the traveller, the departure country and the family member being
     * edited.
     */
    String sDate,sTime, kdNegaraKetKeluarga="",kdNegaraLainKeluarga="", kdNegaraKetTambahan = "",kdNegaraTambahanLainnya = "",kdNegaraKetBerangkat = "",kdNegaraBerangkatLainnya = "";

    CDDatabase db;
    /**
     * headerId is the header's local database row id. It stays null until the header has been
     * inserted. idUnsaved comes from the argument "id" (0 becomes null). It is stored as the
     * header's id2, and it is the key used to read the row id back after an insert.
     */
    Integer headerId,idUnsaved;
    BPKeluargas bpKeluargas;
    BPTdBpHeader bpTdBpHeader;
    BPOutboundDataManager outboundDataManager;
    CDAnggotaKeluargaListAdapter anggotaKeluargaListAdapter;
    CDKewarganegaraanAdapter adapterKewargaan, adapterNegaraBerangkat, adapterNegaraTinggal, adapterNegaraKeluarga;
    AutocompleteReusableAdapter autocompleteReusableAdapterTujuan, autocompleteReusableAdapterModa, adapterNoPenerbangan , adapterhubKeluarga, autocompleteReusableAdapterPekerjaan;
    List<CDKewarganegaraanModel> listKewarganegaraan;
    String tglDatang = "";
    String tglLahir = "";
    String noPenerbangan = "";

    /**
     * Raw reference arrays. They are re-parsed on every getBundle call, so they always reflect the
     * fragment arguments plus the bundled port asset.
     */
    JSONArray arrNegara, arrPekerjaan,arrModa, arrHubKel, arrFlightNo;
    JSONArray arrTempatKedatangan, arrTujuanPerjalanan;

    /**
     * Filled by setBahasa with the English or Indonesian message. The family-count tap and
     * isEmailValid show these in toasts.
     */
    String alertFamily = "", alertEmail = "";
    int countFamily = 0;
    /**
     * flagBahasa true selects English labels. lokasiDarat is true when the transport mode code is
     * "3", which skips the arrival-port check and blanks the office code. viewOnly comes from the
     * argument "action": it blocks saving and makes onNextClicked advance without validation.
     */
    boolean flagBahasa = false, lokasiDarat = false, viewOnly = false;

    /**
     * Family members added while this fragment is alive. updateDBTdKeluarga relinks these rows to
     * the header after its first insert. onNextClicked hands this list to the manager only when
     * headerId is still null.
     */
    List<BPKeluargas> listKeluarga = new ArrayList<>();
    List<ReusableModelForReference> listKebangsaan = new ArrayList<>();
    List<ReusableModelForReference> listPekerjaan = new ArrayList<>();
    List<ReusableModelForReference> listHubKeluarga = new ArrayList<>();
    List<ReusableModelForReference> listKebangsaanKeluarga = new ArrayList<>();
    List<ReusableModelForReference> listModa = new ArrayList<>();
    List<ReusableModelForReference> listTujuanPerjalanan = new ArrayList<>();
    List<ReusableModelForReference> listTempatKedatangan = new ArrayList<>();
    List<ReusableModelForReference> listNoPenerbangan = new ArrayList<>();

    /**
     * The fragment arguments are kept here so that loadListFamily can re-parse the country and
     * relationship arrays each time the family dialog opens.
     */
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cd_fragment_data_pribadi, container, false);

        // Each lookup URL appends a query parameter name to the base reference URL, ready for the
        // search text to be added. If either exception is thrown, it is only printed, and the URLs
        // stay null.
        try {
            urlRefProvinsi = MbcModelImage.getImageUrl("cd_url_ref") + "provinsi/list/param?namaProvinsi=";
            urlRefKabupaten = MbcModelImage.getImageUrl("cd_url_ref") + "kabupaten/list/param?namaKabupaten=";
            urlRefKecamatan = MbcModelImage.getImageUrl("cd_url_ref") + "kecamatan/list/param?namaKecamatan=";
            urlRefKelurahan = MbcModelImage.getImageUrl("cd_url_ref") + "kelurahan/list/param?namaKelurahan=";
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");

            urlGetPelabuhanLaut = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/laut/find?nama=";
            urlGetPelabuhanDarat = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/darat/find?nama=";
            urlGetPelabuhanUdara = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/udara/find?nama=";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        etNama = (EditText) view.findViewById(R.id.et_nama);
        etTmpKerja = (EditText) view.findViewById(R.id.et_tmp_kerja);
        etNoPassport = (EditText) view.findViewById(R.id.et_no_passport);
        etNoKtp = (EditText) view.findViewById(R.id.et_no_ktp);
        etJalan = (EditText) view.findViewById(R.id.et_almt_indo);
        etRt = (EditText) view.findViewById(R.id.et_rt);
        etRw = (EditText) view.findViewById(R.id.et_rw);
        actvKabKot = (AutoCompleteTextView) view.findViewById(R.id.et_kabupaten_kota);
        actvKec = (AutoCompleteTextView) view.findViewById(R.id.et_kec);
        actvKel = (AutoCompleteTextView) view.findViewById(R.id.et_kel);
        spnSebagai = (Spinner) view.findViewById(R.id.spn_sebagai);
        spnModa = (Spinner) view.findViewById(R.id.spn_moda);
        actvBandaraDatang = (AutoCompleteTextView) view.findViewById(R.id.et_bandara_datang);
        tvTempatDatang = (TextView) view.findViewById(R.id.tv_tempat_datang);
        actvNoPenerbangan = (AutoCompleteTextView) view.findViewById(R.id.et_no_terbang);
        etKdPos = (EditText) view.findViewById(R.id.et_kd_pos);
        actvKebangsaan = (AutoCompleteTextView) view.findViewById(R.id.tv_kebangsaan);
        tvPekerjaan = (TextView) view.findViewById(R.id.tv_pekerjaan);
        tvTglLahir = (TextView) view.findViewById(R.id.tv_tgl_lahir);
        tvTglDtgBerangkat = (TextView) view.findViewById(R.id.tv_tgl_dtg_berangkat);
        tvWktDtgBerangkat = (TextView) view.findViewById(R.id.tv_wkt_dtg_berangkat);
        etJmlBagasi = (EditText) view.findViewById(R.id.et_jml_bagasi);
        etJmlBagasiTdkBsama = (EditText) view.findViewById(R.id.et_jml_bagasi_tdk_bsama);
        etEmail = (EditText) view.findViewById(R.id.et_email);
        etTelp1 = (EditText) view.findViewById(R.id.et_telp1);
        etTelp2 = (EditText) view.findViewById(R.id.et_telp2);
        etNoIzin = (EditText) view.findViewById(R.id.et_no_izin);
        tvTglIzin = (TextView) view.findViewById(R.id.tv_tgl_izin);
        actvTujuan = (AutoCompleteTextView) view.findViewById(R.id.actv_tujuan);
        actvKewargaan = view.findViewById(R.id.actv_kewargaan);
        actvNegaraBerangkat = view.findViewById(R.id.actv_negara_asal);
        actvModa = view.findViewById(R.id.et_moda_transport);

        actvProvinsi = (AutoCompleteTextView) view.findViewById(R.id.et_provinsi);
        llTglLahir = (LinearLayout) view.findViewById(R.id.ll_tgl_lahir);
        llTglDtgBerangkat = (LinearLayout) view.findViewById(R.id.ll_tgl_dtg_berangkat);
        llWktDtgBerangkat = (LinearLayout) view.findViewById(R.id.ll_wkt_dtg_berangkat);
        llDetailAlamat = (LinearLayout) view.findViewById(R.id.ll_detail_alamat);
        llDetailPerjalanan = (LinearLayout) view.findViewById(R.id.ll_detail_perjalanan);
        llKantorBerangkat = (LinearLayout) view.findViewById(R.id.ll_kantor_berangkat);
        llKantorDatang = (LinearLayout) view.findViewById(R.id.ll_kantor_kedatangan);
        llModaTransport = (LinearLayout) view.findViewById(R.id.ll_moda_transport);
        llTelp1 = (LinearLayout) view.findViewById(R.id.ll_telp1);

        ll_no_passpor = (LinearLayout) view.findViewById(R.id.ll_no_passpor);
        btn_add_family = (Button) view.findViewById(R.id.btn_add_family);
        rvHubKeluarga = (RecyclerView) view.findViewById(R.id.rv_keluarga);

        ttl_nama = (TextView) view.findViewById(R.id.ttl_nama);
        ttl_sebagai = (TextView) view.findViewById(R.id.ttl_sebagai);
        ttl_tgl_lahir = (TextView) view.findViewById(R.id.ttl_tgl_lahir);
        ttl_pekerjaan = (TextView) view.findViewById(R.id.ttl_pekerjaan);
        ttl_tempat_bekerja = (TextView) view.findViewById(R.id.ttl_tempat_bekerja);
        ttl_no_passpor = (TextView) view.findViewById(R.id.ttl_no_passpor);
        ttl_no_ktp = (TextView) view.findViewById(R.id.ttl_no_ktp);
        ttl_kewarganegaraan = (TextView) view.findViewById(R.id.ttl_kewarganegaraan);
        ttl_provinsi = (TextView) view.findViewById(R.id.ttl_provinsi);
        ttl_kabupaten = (TextView) view.findViewById(R.id.ttl_kabupaten);
        ttl_kecamatan = (TextView) view.findViewById(R.id.ttl_kecamatan);
        ttl_kelurahan = (TextView) view.findViewById(R.id.ttl_kelurahan);
        ttl_rt = (TextView) view.findViewById(R.id.ttl_rt);
        ttl_rw = (TextView) view.findViewById(R.id.ttl_rw);
        ttl_jalan = (TextView) view.findViewById(R.id.ttl_jalan);
        ttl_kode_pos = (TextView) view.findViewById(R.id.ttl_kode_pos);
        ttl_moda = (TextView) view.findViewById(R.id.ttl_moda);
        ttl_kantor_brkt = (TextView) view.findViewById(R.id.ttl_kantor_brkt);
        ttl_no_penerbangan = (TextView) view.findViewById(R.id.ttl_no_penerbangan);

        ttl_data_kontak = (TextView) view.findViewById(R.id.ttl_data_kontak);
        ttl_email = (TextView) view.findViewById(R.id.ttl_email);
        ttl_no_telp1 = (TextView) view.findViewById(R.id.ttl_no_telp1);
        ttl_no_telp2 = (TextView) view.findViewById(R.id.ttl_no_telp2);
        ttl_data_pribadi = (TextView) view.findViewById(R.id.ttl_data_pribadi);
        ttl_tempat_datang = (TextView) view.findViewById(R.id.tv_bandara_datang_berangkat);

        ttl_data_perjalanan = (TextView) view.findViewById(R.id.ttl_data_perjalanan);
        ttl_negara_tujuan_berangkat = (TextView) view.findViewById(R.id.tv_negara_tujuan_berangkat);
        ttl_tujuan_perjalanan = (TextView) view.findViewById(R.id.ttl_tujuan_perjalanan);
        ttl_tgl_dtg_berangkat = (TextView) view.findViewById(R.id.tv_ttl_tgl_dtg_berangkat);
        ttl_wkt_dtg_berangkat = (TextView) view.findViewById(R.id.tv_ttl_wkt_dtg_berangkat);
        ttl_jumlah_bagasi = (TextView) view.findViewById(R.id.ttl_jumlah_bagasi);
        ttl_bagasi_tdk_bersama = (TextView) view.findViewById(R.id.ttl_bagasi_tdk_bersama);
        ttl_jumlah_keluarga = (TextView) view.findViewById(R.id.ttl_jumlah_keluarga);
        rl_bullet = (RelativeLayout) view.findViewById(R.id.rl_bullet);
        tv_jml_keluarga = (TextView) view.findViewById(R.id.tv_jml_keluarga);
        etNegaraTambahan = (EditText) view.findViewById(R.id.et_negara_tambahan);
        etNegaraBerangkatTambahan = (EditText) view.findViewById(R.id.et_negara_tambahan_berangkat);
        divider = (TextView) view.findViewById(R.id.divider);
        divider2 = (TextView) view.findViewById(R.id.divider2);

        ll_sebagai = view.findViewById(R.id.ll_sebagai);

        pkgTdkBersamaan = view.findViewById(R.id.pkgTdkBersamaan);
        pkgBersamaan = view.findViewById(R.id.pkgBersamaan);

        btn_cari = view.findViewById(R.id.btn_cari);
        llResult = (LinearLayout) view.findViewById(R.id.llResult);

        help_passport = view.findViewById(R.id.help_passport);
        help_no_penerbangan = view.findViewById(R.id.help_no_penerbangan);
        help_tgl_dtg_berangkat = view.findViewById(R.id.help_tgl_dtg_berangkat);
        help_wkt_dtg_berangkat = view.findViewById(R.id.help_wkt_dtg_berangkat);
        help_nama = view.findViewById(R.id.help_nama);
        help_sebagai = view.findViewById(R.id.help_sebagai);
        help_no_ktp = view.findViewById(R.id.help_no_ktp);
        help_kewarganegaraan = view.findViewById(R.id.help_kewarganegaraan);
        help_pekerjaan = view.findViewById(R.id.help_pekerjaan);
        help_tempat_bekerja = view.findViewById(R.id.help_tempat_bekerja);
        help_jalan = view.findViewById(R.id.help_jalan);
        help_bandara = view.findViewById(R.id.help_bandara);
        help_kantor_brkt = view.findViewById(R.id.help_kantor_brkt);
        help_jumlah_bagasi = view.findViewById(R.id.help_jumlah_bagasi);
        help_bagasi_tdk_bersama = view.findViewById(R.id.help_bagasi_tdk_bersama);
        help_jumlah_keluarga = view.findViewById(R.id.help_jumlah_keluarga);


        // Uses the application context so the database instance does not hold onto the activity.
        // requireNonNull throws if the fragment is not attached yet.
        db = CDDatabase.getInstance(Objects.requireNonNull(getContext()).getApplicationContext());

        findButtonAction();

        // Not focusable but clickable, so tapping the field opens the searchable picker registered
        // in loadList instead of the keyboard.
        actvKebangsaan.setFocusable(false);
        actvKebangsaan.setClickable(true);

        tvTempatDatang.setHint("e.g : Cengkareng / Soekarno Hatta, etc.");
        // Hides the fields this form does not use and seeds both baggage counts with "0". It must
        // run after the views are bound above.
        setVisibility();

        //button
        btn_add_family.setText(getString(R.string.tambah_data_keluarga));
        ttl_negara_tujuan_berangkat.setText(R.string.negara_berangkat);
        //date picker
        datePicker();
        datePickerLahir();
        timePicker();

        // Must run before the tooltip registrations below. It sets flagBahasa, and toolTipHandler
        // copies that boolean when each handler is registered, so a later language change would
        // not reach the handlers.
        getBundle();

        // The regency, district and village fields start disabled. The autocomplete cascade in
        // autoCompleteTextViewHandler enables each level only after its parent level has been
        // picked.
        actvKabKot.setEnabled(false);
        actvKec.setEnabled(false);
        actvKel.setEnabled(false);

        toolTipHandler(help_passport, etNoPassport, getString(R.string.help_passport), getString(R.string.eng_help_passport), flagBahasa);
        toolTipHandler(help_no_penerbangan, actvNoPenerbangan, getString(R.string.help_no_penerbangan), getString(R.string.eng_help_no_penerbangan), flagBahasa);
        toolTipHandler(help_tgl_dtg_berangkat, tvTglDtgBerangkat, getString(R.string.help_tgl_brgkt), getString(R.string.eng_help_tgl_brkt), flagBahasa);
        toolTipHandler(help_nama, etNama, getString(R.string.help_nama), getString(R.string.eng_help_nama), flagBahasa);
        toolTipHandler(help_kewarganegaraan, actvKebangsaan, getString(R.string.help_kewarganegaraan), getString(R.string.eng_help_kewarganegaraan), flagBahasa);
        toolTipHandler(help_pekerjaan, tvPekerjaan, getString(R.string.help_pekerjaan), getString(R.string.eng_help_pekerjaan), flagBahasa);
        toolTipHandler(help_jalan, etJalan, getString(R.string.help_jalan), getString(R.string.eng_help_jalan), flagBahasa);
        toolTipHandler(help_bandara, tvTempatDatang, getString(R.string.help_bandara), getString(R.string.eng_help_bandara), flagBahasa);
        toolTipHandler(help_jumlah_bagasi, etJmlBagasi, getString(R.string.help_jumlah_bagasi), getString(R.string.eng_help_jumlah_bagasi), flagBahasa);
        toolTipHandler(help_bagasi_tdk_bersama, etJmlBagasiTdkBsama, getString(R.string.help_bagasi_tdk_bersama), getString(R.string.eng_help_bagasi_tdk_bersama), flagBahasa);
        toolTipHandler(help_jumlah_keluarga, tv_jml_keluarga, getString(R.string.help_jumlah_keluarga), getString(R.string.eng_help_jumlah_keluarga), flagBahasa);

        // Passing send=true with no member and position 0 opens the dialog in create mode. In
        // view-only mode the button does nothing.
        btn_add_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewOnly){
                    openDialogAddFamily(true,null, 0);
                }
            }
        });

        // Registers the listener that maps the chosen "sebagai" position to kodeJnsPenumpang.
        // setBahasa has already attached the adapter during getBundle.
        spinnerSebagai();

        // Each tap on these fields saves a snapshot of the form. Text typed since the last tap is
        // saved on the next tap or by another save path.
        simpanPengisian(etNoPassport);
        simpanPengisian(etNama);
        simpanPengisian(etJalan);
        simpanPengisian(etJmlBagasi);
        simpanPengisian(etJmlBagasiTdkBsama);
        simpanPengisian(etEmail);

        // The family count is read-only here; tapping it only shows the localized alert text set
        // by setBahasa.
        tv_jml_keluarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), alertFamily, Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Rebuilds the whole header with setDataDiri and hands it to the manager on every click. It
     * relies on onAttach having set outboundDataManager.
     */
    private void simpanPengisian(View v) {

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataDiri();
                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
            }
        });
    }

    /**
     * Both language strings are captured when the handler is registered. The tooltip text is
     * picked from the flagBahasa argument, not from the field, so the language in effect at
     * registration decides which one is shown.
     */
    private void toolTipHandler(ImageView help, View view, String title, String title2, boolean flagBahasa) {
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title3 = flagBahasa ? title2 : title; // field title ENG or IND select by flagBahasa
                new GuideView.Builder(getContext())
                        .setTitle(title3)
                        .setTitleTextSize(15)
                        .setTargetView(view)
                        .setDismissType(DismissType.outside)
                        .setGravity(Gravity.center)
                        .build()
                        .show();
            }
        });
    }

    /**
     * The search button only reveals the result layout; it sends no request.
     */
    private void findButtonAction(){
        btn_cari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llResult.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Forces full-width, wrap-content layout params on the phone and passport rows, then hides
     * every field and its label that this form does not collect. The "0" baggage defaults let
     * checkField's filled checks pass when the user leaves them untouched.
     */
    void setVisibility(){
        llTelp1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_no_passpor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        llTglLahir.setVisibility(View.VISIBLE);
        llModaTransport.setVisibility(View.GONE);
        llKantorBerangkat.setVisibility(View.GONE);
        llKantorDatang.setVisibility(View.GONE);

        ttl_tempat_bekerja.setVisibility(View.GONE);
        etTmpKerja.setVisibility(View.GONE);

        ttl_no_ktp.setVisibility(View.GONE);
        etNoKtp.setVisibility(View.GONE);

        ttl_rt.setVisibility(View.GONE);
        etRt.setVisibility(View.GONE);

        ttl_rw.setVisibility(View.GONE);
        etRw.setVisibility(View.GONE);

        ttl_provinsi.setVisibility(View.GONE);
        actvProvinsi.setVisibility(View.GONE);

        ttl_kabupaten.setVisibility(View.GONE);
        actvKabKot.setVisibility(View.GONE);

        ttl_kecamatan.setVisibility(View.GONE);
        actvKec.setVisibility(View.GONE);

        ttl_kelurahan.setVisibility(View.GONE);
        actvKel.setVisibility(View.GONE);

        ttl_kode_pos.setVisibility(View.GONE);
        etKdPos.setVisibility(View.GONE);

        ttl_no_telp2.setVisibility(View.GONE);
        etTelp2.setVisibility(View.GONE);

        help_sebagai.setVisibility(View.GONE);

        help_no_ktp.setVisibility(View.GONE);

        help_tempat_bekerja.setVisibility(View.GONE);

        help_kantor_brkt.setVisibility(View.GONE);

        ll_sebagai.setVisibility(View.GONE);

        ttl_tujuan_perjalanan.setVisibility(View.GONE);
        actvTujuan.setVisibility(View.GONE);

        ttl_no_telp1.setVisibility(View.GONE);
        etTelp1.setVisibility(View.GONE);

        ttl_moda.setVisibility(View.GONE);
        spnModa.setVisibility(View.GONE);

        ttl_negara_tujuan_berangkat.setVisibility(View.GONE);
        actvNegaraBerangkat.setVisibility(View.GONE);

        etJmlBagasi.setText("0");
        etJmlBagasiTdkBsama.setText("0");
        llWktDtgBerangkat.setVisibility(View.GONE);

        pkgTdkBersamaan.setVisibility(View.VISIBLE);
        pkgTdkBersamaan.setVisibility(View.GONE);

    }

    /**
     * Does nothing while headerId is null, because family rows are read from the database by
     * header id. The list loaded from the database is also pushed to the manager so the next step
     * sees the same members. A new adapter is built on every call, and its item clicks reopen the
     * dialog in edit mode with the row position.
     */
    private void showingKeluarga() {
        if (headerId != null) {
            List<BPKeluargas> dataKeluarga = db.cdDAO().getKeluargaList(headerId);
            if (dataKeluarga != null) {
                outboundDataManager.saveListKeluarga(dataKeluarga);
                anggotaKeluargaListAdapter = new CDAnggotaKeluargaListAdapter(getContext(), dataKeluarga, tv_jml_keluarga, rl_bullet,viewOnly);
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                rvHubKeluarga.setLayoutManager(llm);
                rvHubKeluarga.setHasFixedSize(true);
                rvHubKeluarga.setAdapter(anggotaKeluargaListAdapter);
                anggotaKeluargaListAdapter.setOnItemClickListener(new CDAnggotaKeluargaListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, BPKeluargas obj, int pos) {
                        openDialogAddFamily(false, obj, pos);
                    }
                });
            }
        }
    }

    /**
     * One dialog serves both creating (send true, obj null) and editing (send false, obj the
     * tapped member). The view fields tv1, et1, actvKeluarga and so on are reassigned on every
     * opening, so the helper methods below always work on the dialog that is currently open.
     */
    private void openDialogAddFamily(final boolean send, final BPKeluargas obj, final int pos) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_input_form_reuseable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tv1 = (TextView) dialog.findViewById(R.id.tv1);
        tv4 = (TextView) dialog.findViewById(R.id.tv4);
        tv5 = (TextView) dialog.findViewById(R.id.tv5);

        ll1 = dialog.findViewById(R.id.ll1);

        dvdDialog = (TextView) dialog.findViewById(R.id.divider2);

        etNegaraTambahanKeluarga = (EditText) dialog.findViewById(R.id.et_negara_tambahan_keluarga);
        ttlDataPribadi = (TextView) dialog.findViewById(R.id.tv_subtitle);
        tvSimpan = (TextView) dialog.findViewById(R.id.btn_simpan);
        rltoolbar = (RelativeLayout) dialog.findViewById(R.id.rl_toolbar);
        rltoolbar.setVisibility(View.VISIBLE);
        txt_judul = (TextView) dialog.findViewById(R.id.txt_judul);
        txt_judul.setVisibility(View.VISIBLE);

        et1 = (EditText) dialog.findViewById(R.id.et1);
        // Capitalises each word of the member's name as it is typed.
        et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        et4 = (EditText) dialog.findViewById(R.id.et4);
        // Restricts passport input to the characters in the char_no_space resource. The raw input
        // type keeps capital-letter entry without replacing that key listener.
        et4.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.char_no_space)));
        et4.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        et5 = (EditText) dialog.findViewById(R.id.et5);

        tv6 = (TextView) dialog.findViewById(R.id.tv6);
        et6 = (EditText) dialog.findViewById(R.id.et6);
        et5.setVisibility(View.GONE);
        et6.setVisibility(View.GONE);

        actvKeluarga = (AutoCompleteTextView) dialog.findViewById(R.id.actv_keluarga);

        actv_kebangsaan_keluarga = (AutoCompleteTextView) dialog.findViewById(R.id.actv_kebangsaan);
        actv_kebangsaan_keluarga.setVisibility(View.VISIBLE);

        dialog.findViewById(R.id.tv7).setVisibility(View.GONE);
        dialog.findViewById(R.id.et7).setVisibility(View.GONE);
        dialog.findViewById(R.id.cb).setVisibility(View.GONE);

        // A new id is generated on every opening, but it is used only when a new member is saved:
        // it becomes the member's id2 and the key passed to Utils.upsertKeluarga.
        Integer idKeluarga = Utils.generateUniqueId();

        ll1.setVisibility(View.GONE);

        // In create mode this clears the family codes left by a previous dialog, so stale choices
        // cannot carry over. In edit mode it fills the fields and codes from the stored member.
        setFieldFamily(send, obj);

        actvKeluarga.setFocusable(false);
        actvKeluarga.setClickable(true);

        actv_kebangsaan_keluarga.setFocusable(false);
        actv_kebangsaan_keluarga.setClickable(true);

        try {
            loadListFamily();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Labels are set after the lists are bound, using the same flagBahasa as the main form.
        setBahasaDialog(flagBahasa);

        tvSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!viewOnly){
                // checkFieldDialog also runs setNegara, which derives the family "other country"
                // code from the typed text before the values below are read.
                if (checkFieldDialog()) {
                    String nama = et1.getText().toString().trim();
                    String paspor = et4.getText().toString().trim();
                    String hubunganKeluarga = actvKeluarga.getText().toString().trim();
                    String negara = actv_kebangsaan_keluarga.getText().toString();

                    if (send) {
                        BPKeluargas bpKeluargas = new BPKeluargas();

                        // new member
                        bpKeluargas.setNama(nama);
                        bpKeluargas.setPaspor(paspor);
                        // The relationship code goes into status and the shown label into
                        // kodeHubungan. setFieldFamily reads them back with the same pairing, so
                        // the two must stay consistent.
                        bpKeluargas.setStatus(kodeHubunganKeluarga);
                        bpKeluargas.setKodeNegara(kodeNegaraKeluarga);
                        bpKeluargas.setmNamaNegara(negara);
                        bpKeluargas.setKodeHubungan(hubunganKeluarga);
                        bpKeluargas.setKodeNegaraKeterangan(kdNegaraKetKeluarga);
                        bpKeluargas.setKodeNegaraLainnya(kdNegaraLainKeluarga);
                        bpKeluargas.setId2(idKeluarga);
                        if (headerId!=null){
                            bpKeluargas.setIdHeaderMobile(headerId);
                        }else{
                            // header is stored first so the member can reference it
                            setDataDiri();
                            outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                            db.cdDAO().insertTdHeader(bpTdBpHeader);
                            headerId = db.cdDAO().getIdById2(idUnsaved);
                            bpKeluargas.setIdHeaderMobile(headerId);
                            setDataDiri();
                            outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                        }
                        bpKeluargas.setPasporHeader(etNoPassport.getText().toString());
                        // Stores the member keyed by the id generated for this dialog and the
                        // traveller's passport. The member object it returns is what gets tracked.
                        BPKeluargas bodyIdxKeluarga = Utils.upsertKeluarga(bpKeluargas, idKeluarga, bpKeluargas.getPasporHeader(),  db);

                        // listKeluarga is what updateDBTdKeluarga relinks.
                        listKeluarga.add(bodyIdxKeluarga);

                        // Reloads the list from the database, which now holds the new row, and
                        // refreshes the count shown by the adapter.
                        showingKeluarga();
                    } else {
                        // edit existing member

                        obj.setNama(nama);
                        obj.setPaspor(paspor);
                        obj.setStatus(kodeHubunganKeluarga);
                        obj.setKodeNegara(kodeNegaraKeluarga);
                        obj.setKodeHubungan(hubunganKeluarga);
                        obj.setKodeNegaraKeterangan(kdNegaraKetKeluarga);
                        obj.setKodeNegaraLainnya(kdNegaraLainKeluarga);

                        obj.setPasporHeader(etNoPassport.getText().toString());
                        obj.setmNamaNegara(negara);

                        // In edit mode the generated id and the header passport are not passed, so
                        // the existing row identity is kept.
                        Utils.upsertKeluarga(obj, null, null, db);
                        Log.e("keluargas", new Gson().toJson(obj));

                        // Only the edited row is redrawn, using the position the adapter passed
                        // when the row was tapped.
                        anggotaKeluargaListAdapter.notifyItemChanged(pos);

                    }
                    // The header is rebuilt after every save so that jumlahAnggotaKeluarga picks
                    // up the adapter's current item count.
                    dialog.dismiss();
                    setDataDiri();
                    outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                } }
            }
        });
        dialog.show();
    }

    /**
     * Needs bundle to be set by getBundle. Each relationship label is "uraian / uraianEng", with
     * the English text also kept as the additional field. Each country label is "code - name". The
     * same model objects go into both country lists, and listKebangsaan is replaced as well.
     */
    private void loadListFamily() throws JSONException {
        arrNegara = new JSONArray(bundle.getString("negaraString"));
        arrHubKel = new JSONArray(bundle.getString("hubunganKeluargaString"));

        listHubKeluarga = new ArrayList<>();
        for (int i = 0; i < arrHubKel.length(); i++) {
            JSONObject x = arrHubKel.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();

            m.setKode(x.getString("kodeKeluarga"));
            m.setUraian(x.getString("uraian") + " / " + x.getString("uraianEng"));
            m.setAdditionalField(x.getString("uraianEng"));
            listHubKeluarga.add(m);
        }

        listKebangsaan = new ArrayList<>();
        listKebangsaanKeluarga = new ArrayList<>();
        for (int i = 0; i < arrNegara.length(); i++) {
            JSONObject x = arrNegara.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();
            m.setKode(x.getString("kodeNegara"));
            m.setUraian(x.getString("kodeNegara") + " - " + x.getString("namaNegara"));
            listKebangsaan.add(m);
            listKebangsaanKeluarga.add(m);
        }

        // The title strings act as keys: searchableSpinner chooses its branch by matching them
        // exactly, so they must stay identical to the case labels there.
        searchableSpinner(actvKeluarga, "Hubungan Keluarga (Relationship)", listHubKeluarga);
        searchableSpinner(actv_kebangsaan_keluarga, "Kebangsaan Anggota Keluarga (Nationality)", listKebangsaanKeluarga);

    }

    /**
     * Create mode touches only the codes; the fields of a new dialog start empty. Edit mode copies
     * the stored name, passport, labels and codes into the dialog. When the country code is "ZZ"
     * it also shows the extra country field, filled with the stored country text.
     */
    private void setFieldFamily(boolean send, BPKeluargas bpKeluargas) {
        if (send) {
            kodeNegaraKeluarga = "";
            kodeHubunganKeluarga = "";
            kdNegaraKetKeluarga = "";
            kdNegaraLainKeluarga = "";

        } else {
            et1.setText(bpKeluargas.getNama());
            et4.setText(bpKeluargas.getPaspor());
            actvKeluarga.setText(bpKeluargas.getKodeHubungan());
            actv_kebangsaan_keluarga.setText(bpKeluargas.getmNamaNegara());

            kodeHubunganKeluarga = bpKeluargas.getStatus();
            kodeNegaraKeluarga = bpKeluargas.getKodeNegara();
            kdNegaraKetKeluarga = bpKeluargas.getKodeNegaraKeterangan();
            kdNegaraLainKeluarga = bpKeluargas.getKodeNegaraLainnya();
            if (kodeNegaraKeluarga.equals("ZZ")) {
                etNegaraTambahanKeluarga.setVisibility(View.VISIBLE);
                etNegaraTambahanKeluarga.setText(kdNegaraKetKeluarga);
                dvdDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Flight numbers are read from the flight number asset each time a port is picked. For
     * example, port "IDCGK" reads the array under "flightNum_cgk".
     */
    private void loadListNoPenerbangan(String kodePelabuhan) throws JSONException {
        System.out.println("masuk loadListNoPenerbangan");
        // Flight numbers come from the bundled asset, keyed per port. A port code not listed in
        // the switch gets an empty list.
        JSONObject obj = new JSONObject(Utils.loadJSONFromAsset("jsons/flightnum.json", getContext()));


        switch (kodePelabuhan) {
            case "IDBDO":
                arrFlightNo = new JSONArray(obj.getString("flightNum_bdo"));
                break;
            case "IDBTJ":
                arrFlightNo = new JSONArray(obj.getString("flightNum_btj"));
                break;
            case "IDCGK":
                arrFlightNo = new JSONArray(obj.getString("flightNum_cgk"));
                break;
            case "IDDPS":
                arrFlightNo = new JSONArray(obj.getString("flightNum_dps"));
                break;
            case "IDKNO":
                arrFlightNo = new JSONArray(obj.getString("flightNum_kno"));
                break;
            case "IDLOP":
                arrFlightNo = new JSONArray(obj.getString("flightNum_lop"));
                break;
            case "IDMDC":
                arrFlightNo = new JSONArray(obj.getString("flightNum_mdc"));
                break;
            case "IDPDG":
                arrFlightNo = new JSONArray(obj.getString("flightNum_pdg"));
                break;
            case "IDSUB":
                arrFlightNo = new JSONArray(obj.getString("flightNum_sub"));
                break;
            case "IDYIA":
                arrFlightNo = new JSONArray(obj.getString("flightNum_yia"));
                break;
            default:
                arrFlightNo = new JSONArray();
                break;
        }

        // Each flight number is both the code and the label of its entry. An empty array leaves
        // the autocomplete with no suggestions.
        listNoPenerbangan = new ArrayList<>();
        for (int i = 0; i < arrFlightNo.length(); i++) {
            ReusableModelForReference m = new ReusableModelForReference();

            m.setKode(arrFlightNo.getString(i));
            m.setUraian(arrFlightNo.getString(i));
            listNoPenerbangan.add(m);
        }

        adapterNoPenerbangan = new AutocompleteReusableAdapter(getContext(), 0, listNoPenerbangan, "");

        actvNoPenerbangan.setAdapter(adapterNoPenerbangan);
        actvNoPenerbangan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked code is kept in noPenerbangan, but setDataDiri stores the text of
                // actvNoPenerbangan, so a number typed without picking is saved too.
                noPenerbangan = adapterNoPenerbangan.getId();
                System.out.println("noPenerbangan " + noPenerbangan);
            }
        });
    }

    /**
     * The first four calls run every filled check up front, because the && chain below stops at
     * the first failure and would skip the rest. setNegara must come before checkNegaraLainnya so
     * that the derived family code exists when it is checked.
     */
    private boolean checkFieldDialog() {
        Utils.checkEdittextFilled(et1, dialog.getContext());
        Utils.checkEdittextFilled(et4, dialog.getContext());
        Utils.checkEdittextFilled(actvKeluarga, dialog.getContext());
        Utils.checkEdittextFilled(actv_kebangsaan_keluarga, dialog.getContext());
        setNegara("negara_keluarga", kodeNegaraKeluarga, etNegaraTambahanKeluarga);

        return (Utils.checkEdittextFilled(et1, dialog.getContext())
                && Utils.checkEdittextFilled(et4, dialog.getContext())
                && Utils.checkEdittextFilled(actvKeluarga, dialog.getContext())
                && Utils.checkEdittextFilled(actv_kebangsaan_keluarga, dialog.getContext())
                && Utils.checkKodeReferensi(kodeHubunganKeluarga, getContext().getString(R.string.hub_keluarga), dialog.getContext(), flagBahasa, getContext().getString(R.string.eng_hubungan_keluarga)))
                && Utils.checkKodeReferensi(kodeNegaraKeluarga, getContext().getString(R.string.kewarganegaraan), dialog.getContext(), flagBahasa, getContext().getString(R.string.eng_kebangsaan))
                && !kodeNegaraKeluarga.equals("")
                && checkNegaraLainnya(kodeNegaraKeluarga, kdNegaraLainKeluarga, kdNegaraKetKeluarga)
                && !kodeHubunganKeluarga.equals("");
    }

    /**
     * The default birth date is January 1 of the year twenty years before today. It is shown as
     * "dd MMM yyyy" and stored in tglLahir as "yyyy-MM-dd". The local calendar is shared by the
     * listener and the click handler, so a reopened dialog starts at the last picked date.
     */
    void datePickerLahir() {
        Date dNow = new Date();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(dNow);
        myCalendar.add(Calendar.YEAR, -20);
        myCalendar.set(Calendar.MONTH,0);
        myCalendar.set(Calendar.DAY_OF_MONTH,1);

        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        tvTglLahir.setText(displayDateFormat.format(myCalendar.getTime()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        tglLahir = simpleDateFormat.format(myCalendar.getTime());
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePickerDialog, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                sDate = displayDateFormat.format(myCalendar.getTime());
                tvTglLahir.setText(sDate);
                tglLahir = simpleDateFormat.format(myCalendar.getTime());
                // Picking a birth date saves the header immediately, unlike the time picker.
                setDataDiri();
                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
            }
        };

        llTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(view.getContext(), 3, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Defaults the arrival date to today, shown as "dd MMMM yyyy" and stored in tglDatang as
     * "yyyy-MM-dd". setDataDiri joins tglDatang with the time text to build waktuDatang.
     */
    void datePicker(){
        SimpleDateFormat parseds = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        tvTglDtgBerangkat.setText(parseds.format(new Date()));

        SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        tglDatang = sDate = parse.format(new Date());

        // This calendar is separate from the birth date calendar. It starts at now and keeps the
        // last pick, so the dialog reopens on that date.
        Calendar myCalendar = Calendar.getInstance();
        date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePickerDialog, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                sDate = sdf.format(myCalendar.getTime());
                tglDatang = sDate;

                sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                String dates = sdf.format(myCalendar.getTime());

                tvTglDtgBerangkat.setText(dates);

                setDataDiri();
                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
            }
        };

        llTglDtgBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog d = new DatePickerDialog(view.getContext(), date2, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                // selectable range: from yesterday up to two days ahead
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DAY_OF_MONTH, -1);
                d.getDatePicker().setMinDate(cal.getTimeInMillis());


                Calendar max = Calendar.getInstance();
                max.setTime(new Date());
                max.add(Calendar.DAY_OF_MONTH, 2);
                d.getDatePicker().setMaxDate(max.getTimeInMillis());

                d.show();
            }
        });
    }

    /**
     * The listener only updates the shown text. The time reaches the header the next time
     * setDataDiri runs, because setDataDiri reads tvWktDtgBerangkat. The dialog uses 24-hour mode,
     * which matches the "HH:mm:ss" text format.
     */
    void timePicker(){
        tvWktDtgBerangkat.setText("00:00:00");
        Calendar myCalendar = Calendar.getInstance();
        time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int i, int j) {
                myCalendar.set(Calendar.HOUR_OF_DAY, i);
                // Seconds are reset to zero, so picking 10:30 shows "10:30:00".
                myCalendar.set(Calendar.MINUTE, j);
                myCalendar.set(Calendar.SECOND, 0);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                sTime = simpleDateFormat.format(myCalendar.getTime());
                tvWktDtgBerangkat.setText(sTime);
            }
        };
        tvWktDtgBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(view.getContext(), time, myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * Reads every reference array from the arguments and the port list from the bundled asset,
     * then applies the language and binds all the pickers. It also runs again after each picker
     * closes, to rebuild the lists that searchableSpinner cleared. Any exception is printed and
     * the remaining steps are skipped. For example, a failure inside loadList means loadListFamily
     * never runs.
     */
    private void getBundle() {

        try {
            if (getArguments() != null) {
                bundle = getArguments();

                arrNegara = new JSONArray(bundle.getString("negaraString"));
                arrPekerjaan = new JSONArray(bundle.getString("pekerjaanString"));
                arrTujuanPerjalanan = new JSONArray(bundle.getString("tujuanPerjalananString"));
                arrModa = new JSONArray(bundle.getString("modaString"));
                arrHubKel = new JSONArray(bundle.getString("hubunganKeluargaString"));
                arrTempatKedatangan = new JSONArray(Utils.loadJSONFromAsset("jsons/pelabuhan.json", getContext()));

                flagBahasa = bundle.getBoolean("bahasa");
                // An "id" of 0 is treated as absent, so idUnsaved becomes null and the header's
                // id2 stays unset.
                idUnsaved = bundle.getInt("id") != 0? bundle.getInt("id") : null;
                viewOnly = bundle.getBoolean("action");

                setBahasa(flagBahasa);
                loadList();
                loadListFamily();
            }

        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * The English branch relabels every field, adding " *" to required ones. The Indonesian branch
     * sets only a subset, and the other labels keep their layout text. Both branches attach a new
     * adapter for the "sebagai" spinner and set the alert strings used in toasts.
     */
    private void setBahasa(boolean eng) {

        if (eng) {
            ttl_nama.setText(getContext().getString(R.string.eng_nama_lengkap) + " *");
            ttl_sebagai.setText(getContext().getString(R.string.eng_sebagai) + " *");
            ttl_tgl_lahir.setText(getContext().getString(R.string.eng_tgl_lahir) + " *");
            ttl_pekerjaan.setText(getContext().getString(R.string.eng_pekerjaan) + " *");
            ttl_tempat_bekerja.setText(getContext().getString(R.string.eng_tempat_bekerja));
            ttl_no_passpor.setText(getContext().getString(R.string.eng_no_paspor) + " *");
            ttl_no_ktp.setText(getContext().getString(R.string.eng_no_ktp));
            ttl_kewarganegaraan.setText(getContext().getString(R.string.eng_kebangsaan) + " *");

            ttl_provinsi.setText(getContext().getString(R.string.eng_provinsi));
            ttl_kabupaten.setText(getContext().getString(R.string.eng_kabupaten));
            ttl_kecamatan.setText(getContext().getString(R.string.eng_kecamatan));
            ttl_kelurahan.setText(getContext().getString(R.string.eng_kelurahan));
            ttl_rt.setText(getContext().getString(R.string.eng_rt));
            ttl_rw.setText(getContext().getString(R.string.eng_rw));
            ttl_jalan.setText(getContext().getString(R.string.eng_jalan_bc22) + " *");
            ttl_kode_pos.setText(getContext().getString(R.string.eng_kode_pos));

            ttl_moda.setText(getContext().getString(R.string.eng_moda_transportasi) + " *");
            ttl_tempat_datang.setText(getString(R.string.eng_tempat_kedatangan) + " *");
            ttl_no_penerbangan.setText(getContext().getString(R.string.eng_nomor_penerbangan_bc22) + " *");
            ttl_negara_tujuan_berangkat.setText(getContext().getString(R.string.eng_negara_keberangkatan) + " *");
            ttl_tujuan_perjalanan.setText(getContext().getString(R.string.eng_tujuan_perjalanan) + " *");
            ttl_tgl_dtg_berangkat.setText(getContext().getString(R.string.eng_tanggal_kedatangan) + " *");
            ttl_wkt_dtg_berangkat.setText(getContext().getString(R.string.eng_waktu_kedatangan) + " *");
            ttl_jumlah_bagasi.setText(getContext().getString(R.string.eng_jumlah_bagasi_yang_dibawa) + " *");
            ttl_bagasi_tdk_bersama.setText(getContext().getString(R.string.eng_jumlah_bagasi_yang_datang_tidak_bersamaan) + " *");
            ttl_jumlah_keluarga.setText(getContext().getString(R.string.eng_jumlah_anggota_keluarga_yang_bepergian_bersama) + " *");

            ttl_data_kontak.setText(getContext().getString(R.string.eng_data_kontak));
            ttl_email.setText(getContext().getString(R.string.eng_alamat_email));
            ttl_no_telp1.setText(getResources().getString(R.string.eng_nomor_telepon) + " *");
            ttl_no_telp2.setText(getContext().getString(R.string.eng_nomor_telepon_2));

            ttl_data_pribadi.setText(getContext().getString(R.string.eng_step_data_diri));
            ttl_data_perjalanan.setText(getContext().getString(R.string.eng_data_perjalanan));
            btn_add_family.setText(getContext().getString(R.string.eng_tambah_keluarga));

            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.eng_jns_penumpang, R.layout.spinner_item);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spnSebagai.setAdapter(spinnerAdapter);

            alertFamily = getContext().getString(R.string.eng_alert_jumlah_keluarga);
            alertEmail = getContext().getString(R.string.eng_alert_email);
        } else {
            ttl_nama.setText(getContext().getString(R.string.nama) + " *");
            ttl_kewarganegaraan.setText(getContext().getString(R.string.kewarganegaraan) + " *");
            ttl_pekerjaan.setText(getContext().getString(R.string.pekerjaan) + " *");
            ttl_no_passpor.setText(getContext().getString(R.string.no_passport) + " *");
            ttl_jalan.setText(getContext().getString(R.string.jln_bc22) + " *");
            ttl_moda.setText(getContext().getString(R.string.moda_transport) + " *");
            ttl_no_penerbangan.setText(getContext().getString(R.string.no_terbang_bc22) + " *");
            ttl_jumlah_keluarga.setText(getContext().getString(R.string.jml_keluarga_pergi) + " *");
            ttl_tujuan_perjalanan.setText(getContext().getString(R.string.tujuan) + " *");
            ttl_email.setText(getContext().getString(R.string.email));
            ttl_no_telp1.setText(getContext().getString(R.string.telp) + " *");

            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.jns_penumpang, R.layout.spinner_item);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spnSebagai.setAdapter(spinnerAdapter);
            alertFamily = getContext().getString(R.string.alert_jumlah_keluarga);
            alertEmail = getContext().getString(R.string.alert_email);
        }
    }

    /**
     * In Indonesian, the relationship label has no " *" and the subtitle and save button keep
     * their layout text.
     */
    void setBahasaDialog(boolean eng){
        if (eng) {
            tv4.setText(getString(R.string.eng_no_paspor) + " *");
            tv1.setText(getString(R.string.eng_nama_lengkap) + " *");
            tv5.setText(getString(R.string.eng_hubungan_keluarga) + " *");
            tv6.setText(getString(R.string.eng_kebangsaan) + " *");

            txt_judul.setText(getResources().getString(R.string.eng_anggota_keluarga));
            ttlDataPribadi.setText(getResources().getString(R.string.eng_ttl_data_pribadi));
            tvSimpan.setText(getResources().getString(R.string.eng_simpan));
        } else {
            tv4.setText(getString(R.string.no_passport) + " *");
            tv1.setText(getString(R.string.nama) + " *");
            tv5.setText(getString(R.string.hub_keluarga));
            tv6.setText(getString(R.string.kewarganegaraan) + " *");

            txt_judul.setText(getResources().getString(R.string.ttl_anggota_kel));
        }
    }

    /**
     * Only positions 0 and 1 are mapped, to "P" and "ASP". Any other position leaves the previous
     * kodeJnsPenumpang in place.
     */
    void spinnerSebagai() {

        spnSebagai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    kodeJnsPenumpang = "P";
                } else if (i == 1) {
                    kodeJnsPenumpang = "ASP";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Turns a text view into a button that opens a search dialog over listData. The branch that
     * runs on a pick is chosen by matching judul against the titles passed in from loadList and
     * loadListFamily. The dialog cannot be cancelled, so it closes only through a pick or the
     * select button.
     */
    void searchableSpinner(final TextView tvSpinner, final String judul, final List<ReusableModelForReference> listData) {
        tvSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogSpinner = new Dialog(getContext());
                dialogSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSpinner.setContentView(R.layout.cd_popup_searchable_spinner);
                dialogSpinner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogSpinner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogSpinner.setCancelable(false);

                TextView tvTitle = dialogSpinner.findViewById(R.id.tv_title);
                tvTitle.setText("Pilih " + judul);

                svSearch = dialogSpinner.findViewById(R.id.sv_search);
                final RecyclerView rvData = dialogSpinner.findViewById(R.id.rv_data);
                final ReusableModelForReferenceAdapter adapter = new ReusableModelForReferenceAdapter(getContext(), listData);
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                rvData.setLayoutManager(llm);
                rvData.setHasFixedSize(true);
                rvData.setAdapter(adapter);
                adapter.setOnReferenceClickListener(new ReusableModelForReferenceAdapter.onReferenceClickListener() {
                    @Override
                    public void onItemClick(View v, ReusableModelForReference modelReference, int position) {

                        // Each known title writes its own code field. A title that matches no case
                        // only closes the dialog and reloads.
                        switch (judul) {
                            case "Hubungan Keluarga (Relationship)":
                                ReusableModelForReference m = listData.get(position);
                                kodeHubunganKeluarga = m.getKode();
                                tvSpinner.setText(m.getUraian());
                                break;
                            case "Kebangsaan Anggota Keluarga (Nationality)":
                                ReusableModelForReference reference = listData.get(position);
                                kodeNegaraKeluarga = reference.getKode();
                                tvSpinner.setText(reference.getUraian());
                                // Code "ZZ" opens the free-text country field empty. Any other
                                // code clears both derived family country values and hides the
                                // field and its divider.
                                if (kodeNegaraKeluarga.equals("ZZ")) {
                                    etNegaraTambahanKeluarga.setVisibility(View.VISIBLE);
                                    etNegaraTambahanKeluarga.setText(""); dvdDialog.setVisibility(View.VISIBLE);
                                } else {
                                    kdNegaraLainKeluarga = ""; kdNegaraKetKeluarga = "";
                                    etNegaraTambahanKeluarga.setText(""); etNegaraTambahanKeluarga.setVisibility(View.GONE);  dvdDialog.setVisibility(View.GONE);
                                }
                                break;

                            case "Kebangsaan (Nationality)":
                                ReusableModelForReference referenceModel = listData.get(position);
                                kodeNegara = referenceModel.getKode();
                                tvSpinner.setText(referenceModel.getUraian());
                                if (kodeNegara.equals("ZZ")) {
                                    etNegaraTambahan.setVisibility(View.VISIBLE);
                                    etNegaraTambahan.setText("");divider.setVisibility(View.VISIBLE);
                                } else {
                                    kdNegaraKetTambahan = "";kdNegaraTambahanLainnya = "";
                                    etNegaraTambahan.setText("");etNegaraTambahan.setVisibility(View.GONE);divider.setVisibility(View.GONE);
                                }
                                // Traveller nationality, occupation and arrival place are saved as
                                // soon as they are picked. Family picks are saved only by the
                                // dialog's own save button.
                                setDataDiri();
                                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                                break;
                            case "Pekerjaan (Occupation)":
                                ReusableModelForReference referenceModelPekerjaan = listData.get(position);
                                kodePekerjaan = referenceModelPekerjaan.getKode();
                                tvSpinner.setText(referenceModelPekerjaan.getUraian());
                                setDataDiri();
                                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                                break;
                            case "Tempat Kedatangan (Place of Arrival)":
                                ReusableModelForReference referenceModelLokasi = listData.get(position);
                                kodePelabuhan = referenceModelLokasi.getKode();
                                // For arrival places, the additional field holds the office code
                                // loaded from the port asset.
                                kodeKantorPelabuhan = referenceModelLokasi.getAdditionalField();

                                tvSpinner.setText(referenceModelLokasi.getUraian());
                                setDataDiri();
                                outboundDataManager.saveTdBpHeader(bpTdBpHeader);
                                try {
                                    // Picking an arrival port replaces the flight number
                                    // suggestions with that port's list.
                                    loadListNoPenerbangan(kodePelabuhan);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                        }
                        // The list is cleared after the pick, so getBundle must rebuild every list
                        // and rebind each picker with fresh lists; otherwise the next opening
                        // would show an empty list.
                        dialogSpinner.dismiss();
                        rvData.setLayoutManager(null);
                        listData.clear();
                        getBundle();
                    }
                });


                Button btnPilih = dialogSpinner.findViewById(R.id.btn_pilih);
                // Closing without a pick clears and reloads the lists the same way as a pick does,
                // but changes no code.
                btnPilih.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSpinner.dismiss();
                        rvData.setLayoutManager(null);
                        listData.clear();
                        getBundle();
                    }
                });

                svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Each keystroke filters the adapter; submitting a query does nothing
                        // extra.
                        adapter.filter(s);
                        return false;
                    }
                });
                svSearch.setIconifiedByDefault(false);
                svSearch.requestFocus();
                // Reopening a picker starts the search with the field's current label, so the
                // previous choice is shown first.
                if (!tvSpinner.getText().toString().equals("")) {
                    svSearch.setQuery(tvSpinner.getText().toString(), false);
                } else {
                    svSearch.setQueryHint("Cari");
                }
                dialogSpinner.show();
            }
        });

    }

    /**
     * Builds the nationality, occupation, arrival place, trip purpose and transport mode lists
     * from the parsed arrays and binds their pickers. Arrival entries are labelled "short code -
     * name" and carry the office code in the additional field. Trip purposes use "uraian /
     * uraianEng" labels.
     */
    private void loadList() throws JSONException {

        listKebangsaan = new ArrayList<>();
        for (int i = 0; i < arrNegara.length(); i++) {
            JSONObject x = arrNegara.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();
            m.setKode(x.getString("kodeNegara"));
            m.setUraian(x.getString("kodeNegara") + " - " + x.getString("namaNegara"));

            listKebangsaan.add(m);
        }

        listPekerjaan = new ArrayList<>();
        for (int i = 0; i < arrPekerjaan.length(); i++){
            JSONObject y = arrPekerjaan.getJSONObject(i);
            ReusableModelForReference k = new ReusableModelForReference();

            k.setKode(y.optString("kodePekerjaan"));
            k.setUraian(y.optString("namaPekerjaan") + " / " + y.optString("namaPekerjaanEng"));

            listPekerjaan.add(k);
        }

        listTempatKedatangan = new ArrayList<>();
        actvBandaraDatang.setEnabled(true);
        for (int i = 0; i < arrTempatKedatangan.length(); i++) {
            JSONObject x = arrTempatKedatangan.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();

            m.setKode(x.optString("kodePelabuhan"));
            m.setUraian(x.optString("kodePelabuhanPendek") + " - " + x.optString("namaPelabuhan"));
            m.setAdditionalField(x.optString("kodeKantor"));

            listTempatKedatangan.add(m);
        }

        //kebangsaan
        searchableSpinner(actvKebangsaan, "Kebangsaan (Nationality)", listKebangsaan);
        //pekerjaan
        searchableSpinner(tvPekerjaan, "Pekerjaan (Occupation)", listPekerjaan);
        //tempat kedatangan
        searchableSpinner(tvTempatDatang, "Tempat Kedatangan (Place of Arrival)", listTempatKedatangan);

        listTujuanPerjalanan = new ArrayList<>();
        for (int i = 0; i < arrTujuanPerjalanan.length(); i++) {
            JSONObject x = arrTujuanPerjalanan.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();

            m.setKode(x.optString("kodeTujuanPerjalanan"));
            m.setUraian(x.optString("uraian") + " / " + x.optString("uraianEng"));

            listTujuanPerjalanan.add(m);
        }


        // Trip purpose uses an inline autocomplete instead of a dialog. The code comes from the
        // adapter's getId when a suggestion is picked, so typed text that is never picked leaves
        // kodeTujuanPerjalanan unchanged.
        autocompleteReusableAdapterTujuan = new AutocompleteReusableAdapter(getContext(), 0, listTujuanPerjalanan, "");
        actvTujuan.setAdapter(autocompleteReusableAdapterTujuan);
        actvTujuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kodeTujuanPerjalanan = autocompleteReusableAdapterTujuan.getId();
            }
        });

        actvTujuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (actvTujuan.getText().toString().trim().equals("")) {
                        actvTujuan.setText("");
                    }
                }
            }
        });

        // MODA
        listModa = new ArrayList<>();
        for (int i = 0; i < arrModa.length(); i++) {
            JSONObject x = arrModa.getJSONObject(i);
            ReusableModelForReference m = new ReusableModelForReference();

            m.setKode(x.optString("kodeModa"));

            // Only mode codes "1", "3" and "4" get a label, suffixed "BY SEA", "BY LAND" and "BY
            // AIR"; any other code is added without one.
            if (x.optString("kodeModa").equals("1"))
                m.setUraian(x.getString("jenis") + " / BY SEA");
            else if (x.optString("kodeModa").equals("3")) {
                m.setUraian(x.getString("jenis") + " / BY LAND");
            } else if (x.optString("kodeModa").equals("4")) {
                m.setUraian(x.getString("jenis") + " / BY AIR");
            }

            listModa.add(m);
        }

        autocompleteReusableAdapterModa = new AutocompleteReusableAdapter(getContext(), 0, listModa, "");
        autocompleteReusableAdapterModa.notifyDataSetChanged();
        // The spinner shows the entries of the jns_moda resource, but the listener below reads
        // listModa at the same position. The resource entries must therefore be in the same order
        // as the mode array from the arguments.
        ArrayAdapter<CharSequence> modaAdapter = ArrayAdapter.createFromResource(getContext(), R.array.jns_moda, R.layout.spinner_item);
        modaAdapter.setDropDownViewResource(R.layout.spinner_item);
        spnModa.setAdapter(modaAdapter);

        spnModa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                actvBandaraDatang.setText("");
                // Clears the arrival text first, so a port chosen under the previous mode does not
                // stay on screen.
                kodeModa = listModa.get(i).getKode();

                // The port lookup URLs are rebuilt on every selection. If building them fails, the
                // exception is only printed and the previous values are kept.
                try {
                    urlGetPelabuhanLaut = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/laut/find?nama=";
                    urlGetPelabuhanUdara = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/udara/find?nama=";
                    urlGetPelabuhanDarat = MbcModelImage.getImageUrl("cd_url_ref") + "pelabuhan/darat/find?nama=";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Sea mode fixes the arrival port and locks the field. Land and air modes unlock
                // it and attach the remote port lookup for that mode. A code with no case leaves
                // the current port setup unchanged.
                switch (kodeModa) {
                    case "1":
                        urlGetPelabuhan = urlGetPelabuhanLaut;
                        setBatamAsDefault(true);
                        break;
                    case "3":
                        urlGetPelabuhan = urlGetPelabuhanDarat;
                        setBatamAsDefault(false);
                        autoCompleteTextViewHandler(actvBandaraDatang, "namaPelabuhan", urlGetPelabuhan,"kodePelabuhan", "pelabuhan", "" );
                        break;
                    case "4":
                        urlGetPelabuhan = urlGetPelabuhanUdara;
                        setBatamAsDefault(false);
                        autoCompleteTextViewHandler(actvBandaraDatang, "namaPelabuhan", urlGetPelabuhan,"kodePelabuhan", "pelabuhan", "" );
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Binds remote autocomplete to actvBox. key is the JSON field shown as the name, keyKode the
     * JSON field read as the code, id selects both the URL shape and the branch taken on pick, and
     * kodePencarian is the parent code used to narrow the search.
     */
    void autoCompleteTextViewHandler(AutoCompleteTextView actvBox, final String key, final String urlS, final String keyKode, final String id, final String kodePencarian) {
        // Checks the session clock against now, with a limit of 5, before binding. When the token
        // has expired, nothing is bound; the authorization activity is started for a result
        // instead.
        if (!Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5)) {
            final String[] from = new String[]{"name"};
            final int[] to = new int[]{R.id.nama};

            SimpleCursorAdapter adapter = new SimpleCursorAdapter(getContext(), R.layout.autocomplete_row,
                    null,
                    from,
                    to, 0);

            // Column 1 is "name", so a picked row puts its name text into the box.
            adapter.setStringConversionColumn(1);

            // The filter calls runQuery off the main thread, so the blocking HTTP request below
            // runs there. Each result becomes a cursor row of _id, name, kode and kantor.
            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    String[] columns;
                    columns = new String[]{"_id", "name", "kode", "kantor"};

                    MatrixCursor cursor1 = new MatrixCursor(columns);
                    HttpURLConnection urlConnection = null;
                    try {
                        InputStream in;

                        String urls;
                        // The typed text is URL-encoded and, by default, simply appended to the
                        // base URL, as the port lookups use it.
                        String teks = URLEncoder.encode(String.valueOf(constraint), "UTF-8");
                        urls = urlS + teks;

                        // "%25" is an encoded "%", which wraps the text in wildcards. For example,
                        // typing "ba" in the regency box with parent code P gives base +
                        // "%25ba%25&kodeKabupaten=P%25", which matches regencies containing "ba"
                        // under codes starting with P.
                        if (id.equals("provinsi")) {
                            urls = urlS + "%25" + teks + "%25";
                        } else if (id.equals("kabupaten") || id.equals("kecamatan") || id.equals("kelurahan")) {
                            urls = urlS + "%25" + teks + "%25&" + keyKode + "=" + kodePencarian + "%25";
                        }
                        URL url = new URL(urls);
                        Log.e("url", url.toString());

                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        // Every lookup sends the header name and value read from configuration,
                        // plus the manager's current token as a Bearer authorization.
                        urlConnection.setRequestProperty(getContext().getString(R.string.key_header_cd), valueHeaderCd);
                        urlConnection.setRequestProperty(getString(R.string.cd_header_authorization), "Bearer " + outboundDataManager.getAuthToken());


                        urlConnection.connect();
                        in = urlConnection.getInputStream();
                        BufferedReader r = new BufferedReader(new InputStreamReader(in));
                        // Only the first line of the response is read, so the whole JSON array is
                        // expected on that one line.
                        String line = r.readLine();
                        r.close();
                        Log.e("respon", line);

                        JSONArray jsonArray = new JSONArray(line);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReusableModelForReference m = new ReusableModelForReference();
                            JSONObject x = jsonArray.getJSONObject(i);

                            m.setUraian(x.optString(key));
                            m.setKode(x.optString(keyKode));
                            // Only port lookups fill the office code. For the address levels the
                            // kantor column holds whatever the model's additional field is when
                            // unset.
                            if (id.equals("pelabuhan"))
                                m.setAdditionalField(x.optString("kodeKantor"));

                            // Each cursor row also carries the model's code and office code, which
                            // onItemClick reads from the clicked row.
                            cursor1.newRow()
                                    .add(i)
                                    .add(jsonArray.getJSONObject(i).getString(key))
                                    .add(m.getKode())
                                    .add(m.getAdditionalField());

                        }
                    } catch (Exception e) {
                        // Any network or parse failure is printed, and the rows built so far
                        // (possibly none) are returned as the suggestions.
                        e.printStackTrace();
                    } finally {
                        if (urlConnection != null) urlConnection.disconnect();
                    }
                    return cursor1;
                }
            });

            actvBox.setAdapter(adapter);
            actvBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    String kode = "";
                    Cursor row = (Cursor) parent.getItemAtPosition(position);
                    if (row != null) {
                        // Reads the code from column 2, and for ports the office code from column
                        // 3, of the clicked row. If the row is null, the code stays empty.
                        kode = row.getString(2);
                        if (id.equals("pelabuhan"))
                            kodeKantorPelabuhan = row.getString(3);
                    }
                    switch (id) {
                        case "provinsi":
                            // Picking a different province clears all three lower levels, enables
                            // only the regency field and rebinds it with the new province code.
                            // Re-picking the same province keeps the lower fields but still
                            // rebinds the regency lookup.
                            if (!kodeProvinsi.equals(kode)) {
                                actvKabKot.setText("");
                                actvKabKot.setEnabled(true);

                                actvKec.setText("");
                                actvKec.setEnabled(false);

                                actvKel.setText("");
                                actvKel.setEnabled(false);
                            }
                            kodeProvinsi = kode;
                            autoCompleteTextViewHandler(actvKabKot, "namaKabupaten", urlRefKabupaten, "kodeKabupaten", "kabupaten", kodeProvinsi);
                            break;
                        case "kabupaten":
                            // The same cascade one level down: a new regency clears the district
                            // and village fields and enables only the district field.
                            if (!kodeKabupaten.equals(kode)) {
                                actvKec.setEnabled(true);
                                actvKec.setText("");

                                actvKel.setEnabled(false);
                                actvKel.setText("");
                            }
                            kodeKabupaten = kode;
                            autoCompleteTextViewHandler(actvKec, "namaKecamatan", urlRefKecamatan, "kodeKecamatan", "kecamatan", kodeKabupaten);
                            break;
                        case "kecamatan":
                            if (!kodeKecamatan.equals(kode)) {
                                actvKel.setEnabled(true);
                                actvKel.setText("");
                            }
                            kodeKecamatan = kode;

                            autoCompleteTextViewHandler(actvKel, "namaKelurahan", urlRefKelurahan, "kodeKelurahan", "kelurahan", kodeKecamatan);
                            break;
                        // The village is the last level, so it only records its code.
                        case "kelurahan":
                            kodeKelurahan = kode;
                            break;

                        case "pelabuhan":
                            kodePelabuhan = kode;
                            break;
                    }
                }
            });
        }else{
            startActivityForResult(new Intent(getContext(), AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
        }
    }

    /**
     * Sea mode fixes the arrival field to one island label, sets fixed port and office codes, and
     * greys out and disables the field. Any other mode clears both codes and re-enables the field,
     * so a new port must be picked.
     */
    private void setBatamAsDefault(boolean isLaut) {
        if (isLaut){
            actvBandaraDatang.setBackgroundColor(getContext().getColor(R.color.base5));
            actvBandaraDatang.setEnabled(false);
            actvBandaraDatang.setText("Batam Island");
            kodeKantorPelabuhan = "020400";
            kodePelabuhan = "IDBTM";
        }else{
            actvBandaraDatang.setBackgroundColor(getContext().getColor(R.color.transparent));
            actvBandaraDatang.setEnabled(true);
            kodeKantorPelabuhan = "";
            kodePelabuhan = "";
        }
    }

    /**
     * An empty value counts as valid because email is optional. Otherwise there must be a local
     * part, an "@", one or more dot-ended labels and a final label of at least two letters,
     * ignoring case. For example, a value with no dot after the "@" fails and shows alertEmail.
     */
    public boolean isEmailValid(String email) {
        if (TextUtils.isEmpty(email))return true;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (!matcher.matches()) {
            Toast.makeText(getContext(), alertEmail, Toast.LENGTH_SHORT).show();
        }
        return matcher.matches();
    }

    boolean isNikValid(){
        boolean valid = false;

        if (TextUtils.isEmpty(etNoKtp.getText().toString()))
            valid = true;
        else if (etNoKtp.getText().toString().length() == 16) valid = true;
        else {
            Toast.makeText(getContext(), "Nomor KTP " + getContext().getString(R.string.alert_invalid) +
                    "\n(16 digits at must)", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    boolean isNoPassportValid(EditText etNoPaspor){
        boolean valid = false;
        if (etNoPaspor.getText().toString().matches(".*\\d.*")) valid = true;
        else {
            Toast.makeText(getContext(), "Nomor Passport "+getContext().getString(R.string.alert_invalid), Toast.LENGTH_SHORT).show();
        }
        return valid;
    }


    boolean checkReferensiLokasi(AutoCompleteTextView ac, String kode, String param, String paramEng){
        return TextUtils.isEmpty(ac.getText().toString().trim())  ||  Utils.checkKodeReferensi(kode, param, getContext(), flagBahasa, paramEng);
    }

    boolean checKebangsaan(String kodeNegara){
        return (kodeNegara.equals("ID") && Utils.checkEdittextFilled(etNoPassport, getContext())) ;
    }

    /**
     * In view-only mode the step advances without saving. Otherwise lokasiDarat is recomputed
     * first, because checkField (through checkTempatKedatangan) and setDataDiri both read it.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (viewOnly) callback.goToNextStep();
        else {
        lokasiDarat = kodeModa.equals("3");
        // The arrival timestamp is "yyyy-MM-dd" plus a space plus the time text, which is the
        // shape setField later splits at the first space.
        waktuDatang = tglDatang + " " + tvWktDtgBerangkat.getText().toString().trim();
        if (checkField()) {
            setDataDiri();
            simpanDBTdHeader();
            outboundDataManager.saveTdBpHeader(bpTdBpHeader);

            // Once the header has a row id, the family list comes from the database; otherwise the
            // members added in this session are passed on.
            outboundDataManager.saveListKeluarga(headerId != null ? db.cdDAO().getKeluargaList(headerId) : listKeluarga);
            callback.goToNextStep();
        } else {
            Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data),
                    Toast.LENGTH_SHORT).show();
        }

    }
    }

    /**
     * A header without a row id is inserted, and its id is read back through id2 because the
     * insert call returns nothing that is used here. The new id becomes headerId, and the
     * session's family rows are relinked to it. A header that already has an id is updated in
     * place.
     */
    private void simpanDBTdHeader() {
        if (!viewOnly) {
            if (bpTdBpHeader.getId() == null) {
                db.cdDAO().insertTdHeader(bpTdBpHeader);
                bpTdBpHeader.setId(db.cdDAO().getIdById2(bpTdBpHeader.getId2()));
                headerId = bpTdBpHeader.getId();
                updateDBTdKeluarga(bpTdBpHeader.getId());

            } else {
                db.cdDAO().updateTdHeader(bpTdBpHeader);

            }
        }
    }

    /**
     * Points every member added in this session at the new header row id and updates each one. An
     * empty or null list changes nothing.
     */
    private void updateDBTdKeluarga(Integer id) {
        if (!viewOnly)
            if (listKeluarga != null) {
                if (listKeluarga.size() > 0) {
                    for (BPKeluargas b : listKeluarga) {
                        b.setIdHeaderMobile(id);
                        db.cdDAO().updateTdKeluarga(b);
                    }
                }
            }
    }

    @Override
    public void onSelected() {
    }

    /**
     * Clears everything that super just wrote, so nothing from this fragment survives in the saved
     * state. The form is rebuilt from the manager in onResume instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onError(VerificationError error) {

    }

    /**
     * Returning null tells the stepper the step is always valid; checkField in onNextClicked does
     * the real gating.
     */
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * Reloads the fields from the manager's header when one exists.
     */
    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        if (outboundDataManager.getTdBpHeader()!=null){
            setField(outboundDataManager.getTdBpHeader());
        }


    }

    private boolean countKeluarga() {
        boolean valid = false;
        if (Integer.parseInt(etJmlKeluarga.getText().toString().trim()) == 0) {
            valid = true;
        } else if (Integer.parseInt(etJmlKeluarga.getText().toString().trim()) == listKeluarga.size()) {
            valid = true;
        }
        return valid;
    }

    /**
     * The first block runs every filled check once, because the && chain below stops at the first
     * failure. The two setNegara calls derive the "other country" codes before checkNegaraLainnya
     * reads them. The chain then needs every field filled, valid nationality and occupation codes,
     * an arrival port (unless travelling by land) and a valid or empty email.
     */
    boolean checkField() {
        Utils.checkEdittextFilled(etNama, getContext());
        Utils.checkEdittextFilled(etNoPassport, getContext());
        Utils.checkTextviewFilled(actvKebangsaan, getContext());

        setNegara("kewarganegaraan", kodeNegara, etNegaraTambahan);
        setNegara("negara_berangkat", kodeNegaraBerangkat, etNegaraBerangkatTambahan);

        Utils.checkTextviewFilled(tvTglLahir, getContext());
        Utils.checkTextviewFilled(tvPekerjaan, getContext());
        Utils.checkEdittextFilled(etJalan, getContext());
        Utils.checkEdittextFilled(actvNoPenerbangan, getContext());

        Utils.checkTextviewFilled(tvTempatDatang, getContext());

        Utils.checkTextviewFilled(tvTglDtgBerangkat, getContext());
        Utils.checkTextviewFilled(tvWktDtgBerangkat, getContext());
        Utils.checkEdittextFilled(etJmlBagasi, getContext());
        Utils.checkEdittextFilled(etJmlBagasiTdkBsama, getContext());

        return (Utils.checkEdittextFilled(etNama, getContext())
                && Utils.checkEdittextFilled(etNoPassport, getContext())
                && Utils.checkTextviewFilled(actvKebangsaan, getContext())
                && Utils.checkTextviewFilled(tvTglLahir, getContext())
                && Utils.checkTextviewFilled(tvPekerjaan, getContext())
                && Utils.checkEdittextFilled(etJalan, getContext())
                && Utils.checkEdittextFilled(actvNoPenerbangan, getContext())
                && Utils.checkTextviewFilled(tvTempatDatang, getContext())//tempat kedatangan
                && Utils.checkTextviewFilled(tvTglDtgBerangkat, getContext())
                && Utils.checkTextviewFilled(tvWktDtgBerangkat, getContext())
                && Utils.checkEdittextFilled(etJmlBagasi, getContext())
                && Utils.checkEdittextFilled(etJmlBagasiTdkBsama, getContext()))
                && Utils.checkKodeReferensi(kodeNegara, getString(R.string.kewarganegaraan), getContext(), flagBahasa, getString(R.string.eng_kebangsaan))
                && checkNegaraLainnya(kodeNegara, kdNegaraTambahanLainnya, kdNegaraKetTambahan)
                && Utils.checkKodeReferensi(kodePekerjaan, getString(R.string.pekerjaan), getContext(), flagBahasa, getString(R.string.eng_pekerjaan))
                && checkTempatKedatangan()
                && !kodePekerjaan.equals("")
                && !kodeNegara.equals("")
                && isEmailValid(etEmail.getText().toString().trim());
    }

    /**
     * Land travel has no port code to check, so it passes. Otherwise the arrival port code must
     * pass Utils.checkKodeReferensi.
     */
    boolean checkTempatKedatangan(){
        return (lokasiDarat || Utils.checkKodeReferensi(kodePelabuhan, getContext().getString(R.string.bandara_datang), getContext(), flagBahasa, getContext().getString(R.string.eng_tempat_kedatangan)));
    }

    /**
     * Acts only when the chosen code is "ZZ" and the extra field is filled. params selects which
     * pair of fields to write. For example, traveller text " taiwan " becomes "TAIWAN" and sets
     * the derived code "TW", while "FRANCE" clears it.
     */
    private void setNegara(String params, String kodeNegaraLainnya, EditText e) {
        if (kodeNegaraLainnya.equals("ZZ")) {
            if (Utils.checkEdittextFilled(e, getContext())) {
                switch (params) {
                    case "kewarganegaraan":
                        kdNegaraKetTambahan = e.getText().toString().trim().toUpperCase();
                        // Typed text equal to "TAIWAN" after trimming and upper-casing sets the
                        // code "TW". Any other text clears kdNegaraTambahanLainnya.
                        if (kdNegaraKetTambahan.equals("TAIWAN")) {
                            kdNegaraTambahanLainnya = "TW";
                        } else {
                            kdNegaraTambahanLainnya = "";
                        }
                        break;

                    case "negara_berangkat":
                        kdNegaraKetBerangkat = e.getText().toString().trim().toUpperCase();
                        if (kdNegaraKetBerangkat.equals("TAIWAN")) {
                            kdNegaraBerangkatLainnya = "TW";
                        } else {
                            kdNegaraBerangkatLainnya = "";
                        }
                        break;
                    case "negara_keluarga":
                        kdNegaraKetKeluarga = e.getText().toString().toUpperCase();
                        if (kdNegaraKetKeluarga.equals("TAIWAN")) {
                            kdNegaraLainKeluarga = "TW";
                        } else {
                            kdNegaraLainKeluarga = "";
                        }
                        break;

                }
            }
        }
    }

    /**
     * A code other than "ZZ" always passes. With "ZZ", the typed country must be non-empty, and if
     * it is "TAIWAN" the derived code must be set too. For example, ("ZZ", "TW", "TAIWAN") passes,
     * while ("ZZ", "", "") fails.
     */
    boolean checkNegaraLainnya(String kodeNegaraLainnya, String kodeNegaraLain, String kodeNegaraKeterangan) {
        if (!kodeNegaraLainnya.equals("ZZ")) {
            return true;
        } else {
            return !kodeNegaraKeterangan.equals("")
                    && (!kodeNegaraKeterangan.equals("TAIWAN") || !kodeNegaraLain.equals(""));
        }
    }

    /**
     * Builds a new header on every call instead of editing the old one. The row id is set only
     * once headerId is known, and id2 is always idUnsaved. waktuDatang is rebuilt from tglDatang
     * and the time text unless tglDatang is empty.
     */
    private void setDataDiri() {
        if (!tglDatang.equals("")) {
            waktuDatang = tglDatang + " " + tvWktDtgBerangkat.getText().toString().trim();
        }

        bpTdBpHeader = new BPTdBpHeader();
        //Data Pribadi
        if (headerId!=null)
            bpTdBpHeader.setId(headerId);
        bpTdBpHeader.setId2(idUnsaved);
        bpTdBpHeader.setAsalData("M");
        bpTdBpHeader.setNama(etNama.getText().toString().trim());
        bpTdBpHeader.setStatusPembawa(kodeJnsPenumpang);
        bpTdBpHeader.setPaspor(etNoPassport.getText().toString().trim());
        bpTdBpHeader.setKodeNegara(kodeNegara);
        bpTdBpHeader.setmNamaNegara(actvKebangsaan.getText().toString().trim());

        bpTdBpHeader.setTanggalLahir(tglLahir);
        bpTdBpHeader.setKodePekerjaan(kodePekerjaan);
        bpTdBpHeader.setmNamaPekerjaan(tvPekerjaan.getText().toString().trim());
        bpTdBpHeader.setDomisiliJalan(etJalan.getText().toString().trim());

        //Data Perjalanan
        bpTdBpHeader.setKodeCaraAngkut(kodeModa);
        bpTdBpHeader.setNomorPengangkut(actvNoPenerbangan.getText().toString().trim());
        bpTdBpHeader.setLokasiKedatangan(kodePelabuhan);
        // Land arrivals store an empty office code, even if a port office was picked before
        // switching modes.
        bpTdBpHeader.setKodeKantorTiba(lokasiDarat ? "" : kodeKantorPelabuhan);
        bpTdBpHeader.setmNamaPelabuhan(tvTempatDatang.getText().toString().trim());
        bpTdBpHeader.setTanggalTiba(waktuDatang);
        bpTdBpHeader.setKodeNegaraAsal(kodeNegaraBerangkat);
        bpTdBpHeader.setmNamaNegaraBerangkat(actvNegaraBerangkat.getText().toString().trim());
        bpTdBpHeader.setTujuanPerjalanan(kodeTujuanPerjalanan);
        bpTdBpHeader.setmNamaTujuanPerjalanan(actvTujuan.getText().toString().trim());
        bpTdBpHeader.setBagasiDibawa(etJmlBagasi.getText().toString().trim());
        bpTdBpHeader.setBagasiTidakBersamaan(etJmlBagasiTdkBsama.getText().toString().trim());

        bpTdBpHeader.setKodeNegaraKeterangan(kdNegaraKetTambahan);
        bpTdBpHeader.setKodeNegaraLainnya(kdNegaraTambahanLainnya);
        bpTdBpHeader.setKodeNegaraAsalKeterangan(kdNegaraKetBerangkat);
        bpTdBpHeader.setKodeNegaraAsalLainnya(kdNegaraBerangkatLainnya);

        // The family count comes from the adapter's rows, or "0" before any list has been shown.
        bpTdBpHeader.setJumlahAnggotaKeluarga(anggotaKeluargaListAdapter != null? "" + anggotaKeluargaListAdapter.getItemCount() : "0");

        //Data Kontak
        bpTdBpHeader.setEmail(etEmail.getText().toString().trim());
        bpTdBpHeader.setNomorTelepon1(etTelp1.getText().toString().trim());
    }

    /**
     * The reverse of setDataDiri: it copies a stored header back into the fields and codes,
     * turning each null into an empty string. Stored dates are "yyyy-MM-dd" and are shown as "dd
     * MMMM yyyy". A parse failure is printed and leaves the shown date unchanged.
     */
    private void setField(BPTdBpHeader bpTdBpHeader) {
        headerId = bpTdBpHeader.getId() != null? bpTdBpHeader.getId() : null;
        etNama.setText(bpTdBpHeader.getNama()!=null ? bpTdBpHeader.getNama():"");
        kodeJnsPenumpang = bpTdBpHeader.getStatusPembawa();

        etNoPassport.setText(bpTdBpHeader.getPaspor()!=null?bpTdBpHeader.getPaspor():"");
        kodeNegara = bpTdBpHeader.getKodeNegara()!= null?bpTdBpHeader.getKodeNegara():"";
        actvKebangsaan.setText(bpTdBpHeader.getmNamaNegara()!=null?bpTdBpHeader.getmNamaNegara():"");

        tglLahir = bpTdBpHeader.getTanggalLahir()!= null?bpTdBpHeader.getTanggalLahir():"";
        if (!tglLahir.equals("")) {
            SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date date = parse.parse(tglLahir);
                SimpleDateFormat parseds = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                tvTglLahir.setText(parseds.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        kodePekerjaan = bpTdBpHeader.getKodePekerjaan()!=null?bpTdBpHeader.getKodePekerjaan():"";
        tvPekerjaan.setText(bpTdBpHeader.getmNamaPekerjaan()!=null?bpTdBpHeader.getmNamaPekerjaan():"");
        etJalan.setText(bpTdBpHeader.getDomisiliJalan()!=null?bpTdBpHeader.getDomisiliJalan():"");

        //Data Perjalanan
        kodeModa = bpTdBpHeader.getKodeCaraAngkut()!=null?bpTdBpHeader.getKodeCaraAngkut():"";
        actvNoPenerbangan.setText(bpTdBpHeader.getNomorPengangkut()!=null?bpTdBpHeader.getNomorPengangkut():"");
        // Recomputed from the stored mode, so checkTempatKedatangan and setDataDiri agree with the
        // restored data.
        lokasiDarat = kodeModa.equals("3");

        kodePelabuhan = bpTdBpHeader.getLokasiKedatangan()!=null?bpTdBpHeader.getLokasiKedatangan():"";
        tvTempatDatang.setText(bpTdBpHeader.getmNamaPelabuhan()!=null?bpTdBpHeader.getmNamaPelabuhan():"");
        waktuDatang = bpTdBpHeader.getTanggalTiba()!=null?bpTdBpHeader.getTanggalTiba():"";

        if (!waktuDatang.equals("")){
            // stored as "yyyy-MM-dd HH:mm:ss"
            String tgl = waktuDatang.substring(0, waktuDatang.indexOf(" "));
            String jam = waktuDatang.substring(waktuDatang.indexOf(" "));
            tglDatang = tgl;
            SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date date = parse.parse(tglDatang);

                SimpleDateFormat parseds = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                tvTglDtgBerangkat.setText(parseds.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvWktDtgBerangkat.setText(jam);
        }
        kodeNegaraBerangkat = bpTdBpHeader.getKodeNegaraAsal()!=null?bpTdBpHeader.getKodeNegaraAsal():"";
        actvNegaraBerangkat.setText(bpTdBpHeader.getmNamaNegaraBerangkat()!=null?bpTdBpHeader.getmNamaNegaraBerangkat():"");

        kodeTujuanPerjalanan = bpTdBpHeader.getTujuanPerjalanan()!=null?bpTdBpHeader.getTujuanPerjalanan():"";
        actvTujuan.setText(bpTdBpHeader.getmNamaTujuanPerjalanan()!=null?bpTdBpHeader.getmNamaTujuanPerjalanan():"");
        etJmlBagasi.setText(bpTdBpHeader.getBagasiDibawa()!=null?bpTdBpHeader.getBagasiDibawa():"");
        etJmlBagasiTdkBsama.setText(bpTdBpHeader.getBagasiTidakBersamaan()!=null?bpTdBpHeader.getBagasiTidakBersamaan():"");

        kdNegaraKetTambahan = bpTdBpHeader.getKodeNegaraKeterangan()!=null?bpTdBpHeader.getKodeNegaraKeterangan():"";
        kdNegaraTambahanLainnya = bpTdBpHeader.getKodeNegaraLainnya()!=null?bpTdBpHeader.getKodeNegaraLainnya():"";

        kdNegaraKetBerangkat = bpTdBpHeader.getKodeNegaraAsalKeterangan()!=null?bpTdBpHeader.getKodeNegaraAsalKeterangan():"";
        kdNegaraBerangkatLainnya = bpTdBpHeader.getKodeNegaraAsalLainnya()!=null?bpTdBpHeader.getKodeNegaraAsalLainnya():"";


        //Data Kontak
        etEmail.setText(bpTdBpHeader.getEmail()!=null?bpTdBpHeader.getEmail():"");
        etTelp1.setText(bpTdBpHeader.getNomorTelepon1()!=null?bpTdBpHeader.getNomorTelepon1():"");

        etNegaraTambahan.setText(bpTdBpHeader.getKodeNegaraKeterangan()!=null?bpTdBpHeader.getKodeNegaraKeterangan():"");
        etNegaraBerangkatTambahan.setText(bpTdBpHeader.getKodeNegaraAsalKeterangan()!=null?bpTdBpHeader.getKodeNegaraAsalKeterangan():"");
        tv_jml_keluarga.setText(bpTdBpHeader.getJumlahAnggotaKeluarga()!= null?bpTdBpHeader.getJumlahAnggotaKeluarga():"0");
        // Shows the extra country fields only for "ZZ". They are never hidden here, so this relies
        // on the layout's initial visibility.
        setOtherCountry(etNegaraTambahan, kdNegaraKetTambahan, kodeNegara, divider);
        setOtherCountry(etNegaraBerangkatTambahan, kdNegaraKetBerangkat, kodeNegaraBerangkat, divider2);

    }
    /**
     * Only reveals the field, with its text and divider, when the code ss is "ZZ". Any other code
     * leaves the views as they are.
     */
    void setOtherCountry(EditText e, String s, String ss, TextView divider){
        if(ss.equals("ZZ")){
            e.setVisibility(View.VISIBLE);
            e.setText(s);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back to this step reloads the fields from the manager's header, if it has one.
        if (outboundDataManager.getTdBpHeader()!=null){
            setField(outboundDataManager.getTdBpHeader());
        }
    }

    /**
     * The host activity must implement BPOutboundDataManager; otherwise attaching throws. Every
     * save path and onResume relies on the manager set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BPOutboundDataManager) {
            this.outboundDataManager = (BPOutboundDataManager) context;
        } else {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }


    }

    /**
     * Runs after getBundle and the picker defaults, so a stored header overwrites them and the
     * family list is reloaded for its id. With no stored header, the defaults from onCreateView
     * stay in place.
     */
    @Override
    public void onResume() {
        if (outboundDataManager.getTdBpHeader()!=null){
            setField(outboundDataManager.getTdBpHeader());
            showingKeluarga();
        }
        super.onResume();
    }
}
