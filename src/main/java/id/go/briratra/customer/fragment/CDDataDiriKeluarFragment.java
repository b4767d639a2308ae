/*
 * Android stepper step that collects a departing traveller's personal, address, travel and contact
 * data and saves it as a BPTdBpHeader through the host's BPOutboundDataManager. onCreateView binds
 * the views and builds the lookup URLs. It then calls getBundle, which parses reference lists from
 * the fragment arguments and bundled JSON assets into the lists behind the searchableSpinner pick
 * dialogs. The address fields form a cascade of server lookups from province down to kelurahan,
 * and each pick wires the next level. Those lookups need an unexpired session; otherwise
 * AuthorizationActivity is launched, and onActivityResult stores the new token and rewires them.
 * Picks write shared kode* fields: onNextClicked validates them with checkField, copies the form
 * into a new header with setDataDiri and saves it, and onResume writes a saved header back into
 * the form with setField.
 */
package id.go.briratra.customer.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;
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
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.adapter.AutocompleteReusableAdapter;
import id.go.briratra.customer.adapter.CDKewarganegaraanAdapter;
import id.go.briratra.customer.adapter.ReusableModelForReferenceAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.model.CDKewarganegaraanModel;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep, so the stepper hands Next to onNextClicked and moves on only when that
 * method calls goToNextStep; verifyStep returns null, so the real checks live in onNextClicked.
 */
public class CDDataDiriKeluarFragment extends Fragment implements BlockingStep {

    /**
     * Replaced by a new object in setDataDiri on each successful Next; the form is refilled from
     * the data manager's copy in onResume, not from this field.
     */
    BPTdBpHeader bpTdBpHeader;
    EditText etNama, etTmpKerja, etNoPassport, etNoKtp, etAlmtIndo,
            etKdPos, etRt, etRw,
            etNoPenerbangan, etJmlBagasi, etJmlBagasiTdkBsama, etEmail,
            etTelp1, etTelp2, etNoIzin, etNegaraTambahan, etNegaraDatangTambahan;

    TextView tvTglLahir, tvPekerjaan, tvTempatBerangkat,
            tvModaTransport, tvTglIzin, ttl_data_pribadi,
            ttl_data_perjalanan, ttl_data_kontak, tvTglDtgBerangkat, tvWktDtgBerangkat,
            tvTtlTglDtgBerangkat, tvTtlWktTglBerangkat, tvBandaraDatBer,
            ttl_nama, ttl_pekerjaan, ttl_tempat_bekerja, ttl_no_passpor, ttl_no_ktp, ttl_kewarganegaraan,
            ttl_provinsi, ttl_kabupaten, ttl_kecamatan, ttl_kelurahan, ttl_rt, ttl_rw, ttl_jalan, ttl_kode_pos,
            ttl_moda, ttl_kantor_brkt, ttl_no_penerbangan, ttl_tujuan_perjalanan,
            ttl_kantor_dtg, ttl_email, ttl_no_telp1, ttl_no_telp2, divider, divider2;

    /**
     * The nationality, destination, purpose and arrival-office fields among these are made
     * non-focusable in onCreateView and act as tap targets for pick dialogs rather than typed
     * inputs.
     */
    AutoCompleteTextView etModaTrp, actvNoPenerbangan, actvNegaraAsal, actvTujuan, actvKtrPabeanDtg,
            actvKantorPabean, actvKebangsaan, actvKewargaan, etProvinsi, etKabKot, etKec, etKel, etBandaraDatang,
            etPekerjaan;

    AutocompleteReusableAdapter autocompleteReusableAdapterPelabuhan, autocompleteReusableAdapterModa,
            adapterNoPenerbangan, autocompleteReusableAdapterTujuan,
            autocompleteReusableAdapterKtrPabeanDtg, autocompleteReusableAdapterKtrPabeanBrkt,
            autocompleteReusableAdapterPekerjaan;

    CDKewarganegaraanAdapter adapterKewargaan, adapterNegaraAsal;

    Spinner spnSebagai;
    LinearLayout llTglLahir, llSebagai, llDetailPerjalanan, llDetailAlamat, llTglDtgBerangkat,
            llWktDtgBerangkat, llModaTransport, llKeluarIndo, llKantorBerangkat, llKantorDatang;

    /**
     * Each kode* string holds the reference code behind a label shown in the form. They start as
     * "" so that the equals calls and the emptiness checks at the end of checkField work before
     * any pick. Pick handlers and setField write them, and setDataDiri copies them into the
     * header.
     */
    String sDate, sTime, urlKantorPabean, urlNegara, convertedUrl = "", urlGetPelabuhan = "", kodePekerjaan = "",
            kodeNegara = "", kodeModa = "", kodeKantorBerangkat = "", kodePelabuhan = "",
            kodeTujuanPerjalanan = "", waktuBerangkat = "", kodeKantorDtg = "", urlRefProvinsi, urlRefKabupaten,
            urlRefKecamatan, urlRefKelurahan, kodeProvinsi = "", kodeKabupaten = "", kodeKecamatan = "",
            kodeKelurahan = "", kodeNegaraLainnya = "", kodeNegaraKeterangan = "", kodeKantorPelabuhan = "",
            kdNegaraKetTambahan = "", kdNegaraTambahanLainnya = "",
            kodeNegaraTujuan = "", kodeNegaraTujuanLainnya = "", kodeNegaraTujuanKeterangan = "",
            noPenerbangan = "", valueHeader, valueHeaderCd, keyHeader;

    Bundle bundle;
    /**
     * Shared by the birth-date, departure-date and time pickers, so each dialog opens at the
     * values last set by any of them.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date, dateLahir;
    TimePickerDialog.OnTimeSetListener time;

    /**
     * arrKtrPabean, arrTempatKeberangkatan and arrFlightNo are parsed from bundled assets, and the
     * other arrays from argument strings; getBundle reparses them on every call that finds
     * arguments.
     */
    JSONArray arrKtrPabean, arrNegara, arrModa, arrTujuanPerjalanan, arrPekerjaan,
            arrTempatKeberangkatan, arrFlightNo;

    List<CDKewarganegaraanModel> listKewarganegaraan;
    /**
     * Backing lists for the pick dialogs. searchableSpinner empties the list it was given when its
     * dialog closes, and the getBundle call that follows replaces these fields with freshly built
     * lists.
     */
    List<ReusableModelForReference> listModa,
            listTujuanPerjalanan, listPekerjaan, listTempatKeberangkatan,
            listNoPenerbangan, listPelabuhan, listKebangsaan;

    SearchView svSearch;

    TextView tv_negara_tujuan_berangkat;
    /**
     * lokasiDarat is true when the transport code is "3"; it decides whether the departure
     * location is saved as typed text or as a port code. flagBahasa comes from the "bahasa"
     * argument and selects the English labels when true.
     */
    boolean lokasiDarat = false, flagBahasa = false;
    /**
     * Host activity, set in onAttach; it holds the auth token, the session clock and the saved
     * header that the steps share.
     */
    BPOutboundDataManager outboundDataManager;

    /**
     * Request code for AuthorizationActivity, matched again in onActivityResult.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;
    /**
     * Filled by loadList from the office asset and shown in the arrival-office pick dialog.
     */
    List<ReusableModelForReference> listKantorPabeanDtg = new ArrayList<>();
    List<ReusableModelForReference> listKantorPabeanBrkt = new ArrayList<>();

    /**
     * Views must be found before getBundle runs, because setBahasa and loadList write labels into
     * them and register their listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cd_fragment_data_pribadi, container, false);

        etNama = view.findViewById(R.id.et_nama);
        tvTglLahir = view.findViewById(R.id.tv_tgl_lahir);
        tvPekerjaan = view.findViewById(R.id.tv_pekerjaan);
        tvModaTransport = view.findViewById(R.id.tv_moda_transport);
        etTmpKerja = view.findViewById(R.id.et_tmp_kerja);
        etNoPassport = view.findViewById(R.id.et_no_passport);
        etNoKtp = view.findViewById(R.id.et_no_ktp);
        etAlmtIndo = view.findViewById(R.id.et_almt_indo);
        etRt = view.findViewById(R.id.et_rt);
        etRw = view.findViewById(R.id.et_rw);
        etProvinsi = view.findViewById(R.id.et_provinsi);
        etKabKot = view.findViewById(R.id.et_kabupaten_kota);
        etKec = view.findViewById(R.id.et_kec);
        etKel = view.findViewById(R.id.et_kel);
        spnSebagai = view.findViewById(R.id.spn_sebagai);
        etBandaraDatang = view.findViewById(R.id.et_bandara_datang);
        tvTempatBerangkat = view.findViewById(R.id.tv_tempat_datang);

        etNoPenerbangan = view.findViewById(R.id.et_no_terbang);
        ttl_data_pribadi = view.findViewById(R.id.ttl_data_pribadi);
        ttl_data_perjalanan = view.findViewById(R.id.ttl_data_perjalanan);
        tvTtlTglDtgBerangkat = view.findViewById(R.id.tv_ttl_tgl_dtg_berangkat);
        tvTtlWktTglBerangkat = view.findViewById(R.id.tv_ttl_wkt_dtg_berangkat);
        tvTglDtgBerangkat = view.findViewById(R.id.tv_tgl_dtg_berangkat);
        tvWktDtgBerangkat = view.findViewById(R.id.tv_wkt_dtg_berangkat);
        tvBandaraDatBer = view.findViewById(R.id.tv_bandara_datang_berangkat);

        etJmlBagasi = view.findViewById(R.id.et_jml_bagasi);
        etJmlBagasiTdkBsama = view.findViewById(R.id.et_jml_bagasi_tdk_bsama);
        etEmail = view.findViewById(R.id.et_email);
        etTelp1 = view.findViewById(R.id.et_telp1);
        etTelp2 = view.findViewById(R.id.et_telp2);

        etNoIzin = view.findViewById(R.id.et_no_izin);
        tvTglIzin = view.findViewById(R.id.tv_tgl_izin);
        actvKebangsaan = view.findViewById(R.id.tv_kebangsaan);
        // Uses the same id as etNoPenerbangan, so both fields refer to one view: it carries the
        // flight-number dropdown and is also the text that checkField and setDataDiri read.
        actvNoPenerbangan = view.findViewById(R.id.et_no_terbang);
        actvNegaraAsal = view.findViewById(R.id.actv_negara_asal);
        actvTujuan = view.findViewById(R.id.actv_tujuan);
        actvKantorPabean = view.findViewById(R.id.actv_kantor_pabean);
        // The departure office is never typed. getKantorKeberangkatan fills it from the chosen
        // port's office code, so the field stays disabled and, on API 23 and later where
        // Context.getColor exists, greyed.
        actvKantorPabean.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            actvKantorPabean.setBackgroundColor(getContext().getColor(R.color.base5));
        }
        llTglLahir = view.findViewById(R.id.ll_tgl_lahir);
        llSebagai = view.findViewById(R.id.ll_sebagai);
        llTglDtgBerangkat = view.findViewById(R.id.ll_tgl_dtg_berangkat);
        llWktDtgBerangkat = view.findViewById(R.id.ll_wkt_dtg_berangkat);
        llDetailAlamat = view.findViewById(R.id.ll_detail_alamat);
        llDetailPerjalanan = view.findViewById(R.id.ll_detail_perjalanan);
        llKantorBerangkat = view.findViewById(R.id.ll_kantor_berangkat);
        llKantorDatang = view.findViewById(R.id.ll_kantor_kedatangan);
        llModaTransport = view.findViewById(R.id.ll_moda_transport);

        etKdPos = view.findViewById(R.id.et_kd_pos);
        etModaTrp = view.findViewById(R.id.et_moda_transport);
        actvKtrPabeanDtg = view.findViewById(R.id.actv_kantor_pabean_datang);

        // In this step the role row and the detail block are hidden, while the transport row and
        // both office rows are shown.
        llSebagai.setVisibility(View.GONE);
        llDetailPerjalanan.setVisibility(View.GONE);

        llModaTransport.setVisibility(View.VISIBLE);
        llKantorBerangkat.setVisibility(View.VISIBLE);
        llKantorDatang.setVisibility(View.VISIBLE);

        ttl_nama = view.findViewById(R.id.ttl_nama);
        ttl_pekerjaan = view.findViewById(R.id.ttl_pekerjaan);
        ttl_tempat_bekerja = view.findViewById(R.id.ttl_tempat_bekerja);
        ttl_no_passpor = view.findViewById(R.id.ttl_no_passpor);
        ttl_no_ktp = view.findViewById(R.id.ttl_no_ktp);
        ttl_kewarganegaraan = view.findViewById(R.id.ttl_kewarganegaraan);
        ttl_provinsi = view.findViewById(R.id.ttl_provinsi);
        ttl_kabupaten = view.findViewById(R.id.ttl_kabupaten);
        ttl_kecamatan = view.findViewById(R.id.ttl_kecamatan);
        ttl_kelurahan = view.findViewById(R.id.ttl_kelurahan);
        ttl_rt = view.findViewById(R.id.ttl_rt);
        ttl_rw = view.findViewById(R.id.ttl_rw);
        ttl_jalan = view.findViewById(R.id.ttl_jalan);
        ttl_kode_pos = view.findViewById(R.id.ttl_kode_pos);
        ttl_moda = view.findViewById(R.id.ttl_moda);
        ttl_kantor_brkt = view.findViewById(R.id.ttl_kantor_brkt);
        ttl_no_penerbangan = view.findViewById(R.id.ttl_no_penerbangan);
        tv_negara_tujuan_berangkat = view.findViewById(R.id.tv_negara_tujuan_berangkat);
        ttl_tujuan_perjalanan = view.findViewById(R.id.ttl_tujuan_perjalanan);
        ttl_kantor_dtg = view.findViewById(R.id.ttl_kantor_dtg);
        ttl_data_kontak = view.findViewById(R.id.ttl_data_kontak);
        ttl_email = view.findViewById(R.id.ttl_email);
        ttl_no_telp1 = view.findViewById(R.id.ttl_no_telp1);
        ttl_no_telp2 = view.findViewById(R.id.ttl_no_telp2);
        ttl_data_pribadi = view.findViewById(R.id.ttl_data_pribadi);
        ttl_data_perjalanan = view.findViewById(R.id.ttl_data_perjalanan);
        etNegaraTambahan = view.findViewById(R.id.et_negara_tambahan);
        etNegaraDatangTambahan = view.findViewById(R.id.et_negara_tambahan_berangkat);
        divider = view.findViewById(R.id.divider);
        divider2 = view.findViewById(R.id.divider2);

        // The date, time and airport headings start with the departure wording; setBahasa may
        // later replace them with starred or English text.
        tvTtlTglDtgBerangkat.setText(getString(R.string.tgl_berangkat));
        tvTtlWktTglBerangkat.setText(getString(R.string.wkt_berangkat));
        tvBandaraDatBer.setText(R.string.bandara_berangkat);

        // Every lookup URL shares the base returned for "cd_url_ref" and ends in an open query
        // parameter, to which autoCompleteTextViewHandler appends the typed text. If either
        // exception is thrown, the URL fields after the failing line stay unassigned.
        try {
            urlKantorPabean = MbcModelImage.getImageUrl("cd_url_ref") + "kantor/multi-param?namaKantorPanjang=";
            urlRefProvinsi = MbcModelImage.getImageUrl("cd_url_ref") + "provinsi/list/param?namaProvinsi=";
            urlRefKabupaten = MbcModelImage.getImageUrl("cd_url_ref") + "kabupaten/list/param?namaKabupaten=";
            urlRefKecamatan = MbcModelImage.getImageUrl("cd_url_ref") + "kecamatan/list/param?namaKecamatan=";
            urlRefKelurahan = MbcModelImage.getImageUrl("cd_url_ref") + "kelurahan/list/param?namaKelurahan=";
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        valueHeader = "";
        keyHeader = "";

        // datePicker and timePicker set up the shared Calendar and attach the dialog openers to
        // rows found above. getBundle then parses the reference data and registers the pick
        // dialogs.
        datePicker();
        timePicker();
        getBundle();

        // Non-focusable but clickable, so a tap reaches the click listener that searchableSpinner
        // sets and opens the pick dialog instead of the keyboard.
        actvKebangsaan.setFocusable(false);
        actvKebangsaan.setClickable(true);

        actvNegaraAsal.setFocusable(false);
        actvNegaraAsal.setClickable(true);

        actvTujuan.setFocusable(false);
        actvTujuan.setClickable(true);

        actvKtrPabeanDtg.setFocusable(false);
        actvKtrPabeanDtg.setClickable(true);

        // Lower address levels stay disabled until the level above is picked; the lookup item
        // click enables them one level at a time.
        etKabKot.setEnabled(false);
        etKec.setEnabled(false);
        etKel.setEnabled(false);

        tvTempatBerangkat.setHint("e.g : Cengkareng / Soekarno Hatta, etc.");

        // Only the province lookup is wired here. Each pick wires the next level with the picked
        // code, so kabupaten, kecamatan and kelurahan are not queried until a parent code exists.
        autoCompleteTextViewHandler(
                etProvinsi,
                "namaProvinsi",
                urlRefProvinsi,
                "kodeProvinsi",
                "provinsi",
                ""
        );

        return view;
    }

    /**
     * Wires a server-backed suggestion list to a field. parameter is the JSON field shown as the
     * suggestion, and key is the JSON field holding its code; for child levels key is also the
     * filter's query parameter name. id selects the URL shape and the click behaviour, and
     * value_key is the parent code for child levels. Each call replaces the field's adapter and
     * item listener.
     */
    void autoCompleteTextViewHandler(AutoCompleteTextView autoCompleteTextView, final String parameter,
                                     final String url, final String key, final String id, final String value_key) {

        // Checks the session clock saved by onActivityResult, passing 5 to Utils.isTokenExpired.
        // When that reports the session stale, no adapter is set and AuthorizationActivity is
        // started instead; its result later rewires the arrival-office and province lookups.
        if (!Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5)) {
            // Only the name column is drawn, into the row's R.id.nama view.
            String[] from = {"name"};
            int[] to = {R.id.nama};

            final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getContext(), R.layout.autocomplete_row,
                    null, from, to, 0);
            // Column 1 is "name", so picking a suggestion puts the name, not the code, into the
            // field's text.
            adapter.setStringConversionColumn(1);

            // Android's cursor filter calls runQuery on a worker thread for each new constraint,
            // so the blocking HTTP call below stays off the UI thread. The returned cursor then
            // replaces the adapter's rows.
            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    Log.e("runQuery constraint: ", constraint.toString());
                    // "_id" is required by cursor adapters and receives the JSON index. "kode" and
                    // "kantor" are read back by position, columns 2 and 3, in the item click
                    // below.
                    String[] columnNames = {"_id", "name", "kode", "kantor"};
                    MatrixCursor cursor = new MatrixCursor(columnNames);
                    // The item click reads the code from the clicked cursor row, which carries
                    // the model's code and office code.
                    HttpURLConnection connection = null;
                    BufferedReader reader = null;

                    try {

                        // The typed text is URL-encoded as UTF-8. For any id not handled below,
                        // the URL is simply the base plus this text.
                        String teks = URLEncoder.encode(String.valueOf(constraint), "UTF-8");
                        String cobaUrl = url + teks;

                        // Province queries wrap the text in "%25", an encoded percent sign. Child
                        // levels also add the parent filter: typing "ja" at kabupaten level with
                        // province code P1 gives base + "%25ja%25&kodeKabupaten=P1%25", because
                        // key doubles as the filter's parameter name.
                        if (id.equals("provinsi"))
                            cobaUrl = url + "%25" + teks + "%25";
                        else if (id.equals("kabupaten") || id.equals("kecamatan") || id.equals("kelurahan")) {
                            cobaUrl = url + "%25" + teks + "%25" + "&" + key + "=" + value_key + "%25";
                        }

                        URL urlKantor = new URL(cobaUrl);
                        connection = (HttpURLConnection) urlKantor.openConnection();
                        connection.setRequestMethod("GET");
                        // Sends the header named by R.string.key_header_cd with the
                        // "value_header_cd" value, plus the stored token as a Bearer authorization
                        // header.
                        connection.setRequestProperty(getContext().getString(R.string.key_header_cd), valueHeaderCd);
                        connection.setRequestProperty(getString(R.string.cd_header_authorization),
                                "Bearer " + outboundDataManager.getAuthToken());
                        connection.connect();
                        InputStream inputStream = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Only the first line of the body is read, so the response must be a JSON
                        // array on a single line; otherwise parsing throws and the catch below
                        // returns an empty cursor.
                        String line = reader.readLine();
                        JSONArray arrKantor = new JSONArray(line);

                        // Each array element becomes one row, with x as its row id. getString on
                        // parameter throws when an element lacks that field, which ends the loop
                        // through the catch and keeps only the rows added so far.
                        for (int x = 0; x < arrKantor.length(); x++) {
                            ReusableModelForReference reusableModelForReference = new ReusableModelForReference();
                            JSONObject jsonObject = arrKantor.getJSONObject(x);
                            reusableModelForReference.setUraian(jsonObject.optString(parameter));
                            reusableModelForReference.setKode(jsonObject.optString(key));

                            if (id.equals("pelabuhan")) {
                                // org.json's optString returns the text "null" for a JSON null.
                                // Such entries are left out of the cursor.
                                if (!jsonObject.optString("kodeKantor").equals("null")) {
                                    // For ports, the office code goes into column 3 so that the
                                    // click handler can look up the departure office from it.
                                    reusableModelForReference.setAdditionalField(jsonObject.optString("kodeKantor"));
                                    cursor.newRow().add(x).add(jsonObject.getString(parameter))
                                            .add(reusableModelForReference.getKode()).add(reusableModelForReference.getAdditionalField());
                                }
                            } else {
                                cursor.newRow().add(x).add(jsonObject.getString(parameter))
                                        .add(reusableModelForReference.getKode()).add(reusableModelForReference.getAdditionalField());
                            }


                        }
                    } catch (Exception e) {
                        // Any failure is only printed, including an HTTP error status, for which
                        // getInputStream throws. The cursor built so far is still returned, so the
                        // list shows partial results or none.
                        e.printStackTrace();
                    } finally {
                        // Closes the reader and the connection on every path, failures included.
                        Utils.closeLookup(reader, connection);
                    }

                    return cursor;

                }
            });

            autoCompleteTextView.setAdapter(adapter);

            // Runs on the UI thread after a suggestion is picked; position indexes the cursor last
            // returned by runQuery.
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id1) {

                    String kodeKantor = "";

                    // getItem returns the cursor moved to the picked row: column 2 holds the code
                    // and column 3 the office code.
                    Cursor row = (Cursor) adapter.getItem(position);
                    if (row != null) {
                        kodeKantor = row.getString(2);

                        if (id.equals("pelabuhan")) {
                            // The office of the earlier port is cleared before the new port's
                            // office is looked up.
                            kodeKantorBerangkat = "";
                            actvKantorPabean.setText("");
                            // The office code comes from the port record's "kodeKantor" field;
                            // when it is empty the departure office is left blank.
                            kodeKantorPelabuhan = row.getString(3);
                            if (!TextUtils.isEmpty(kodeKantorPelabuhan)) {
                                try {
                                    getKantorKeberangkatan(kodeKantorPelabuhan);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Runs even when row is null, and the matching code is then set to "".
                    switch (id) {
                        case "kantor_berangkat":
                            kodeKantorBerangkat = kodeKantor;
                            break;
                        case "pelabuhan":
                            kodePelabuhan = kodeKantor;
                            break;

                        case "kantor_datang":
                            kodeKantorDtg = kodeKantor;
                            break;

                        // Picking a province different from the current one clears all three lower
                        // levels and enables only kabupaten; picking the same province again keeps
                        // them. In both cases the kabupaten lookup is rewired with the new
                        // province code as its filter.
                        case "provinsi":
                            if (!kodeProvinsi.equals(kodeKantor)) {
                                etKabKot.setText("");
                                etKabKot.setEnabled(true);
                                etKec.setText("");
                                etKec.setEnabled(false);
                                etKel.setText("");
                                etKel.setEnabled(false);
                            }

                            kodeProvinsi = kodeKantor;

                            autoCompleteTextViewHandler(
                                    etKabKot,
                                    "namaKabupaten",
                                    urlRefKabupaten,
                                    "kodeKabupaten",
                                    "kabupaten",
                                    kodeProvinsi);
                            break;


                        // A changed kabupaten clears kecamatan and kelurahan and enables only
                        // kecamatan. The kecamatan lookup is then rewired with the kabupaten code.
                        case "kabupaten":
                            if (!kodeKabupaten.equals(kodeKantor)) {
                                etKec.setEnabled(true);
                                etKec.setText("");
                                etKel.setEnabled(false);
                                etKel.setText("");


                            }

                            kodeKabupaten = kodeKantor;

                            autoCompleteTextViewHandler(
                                    etKec,
                                    "namaKecamatan",
                                    urlRefKecamatan,
                                    "kodeKecamatan",
                                    "kecamatan",
                                    kodeKabupaten);
                            break;

                        // A changed kecamatan clears and enables kelurahan, whose lookup then
                        // filters by the kecamatan code.
                        case "kecamatan":
                            if (!kodeKecamatan.equals(kodeKantor)) {
                                etKel.setEnabled(true);
                                etKel.setText("");
                            }

                            kodeKecamatan = kodeKantor;

                            autoCompleteTextViewHandler(
                                    etKel,
                                    "namaKelurahan",
                                    urlRefKelurahan,
                                    "kodeKelurahan",
                                    "kelurahan",
                                    kodeKecamatan);
                            break;

                        case "kelurahan":
                            // The last level only records its code; no further lookup hangs off
                            // it.
                            kodeKelurahan = kodeKantor;
                            break;
                    }

                }
            });

        } else {
            startActivityForResult(new Intent(getContext(), AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
        }

    }

    /**
     * Receives the AuthorizationActivity result requested by autoCompleteTextViewHandler when the
     * session was stale.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LAUNCH_SECOND_ACTIVITY) {

            if (resultCode == Activity.RESULT_OK) {
                // On success the activity returns the token as "result" and its time as "clock";
                // both are saved so that the next isTokenExpired check passes. A missing clock
                // extra yields -1, one millisecond before the epoch.
                String result = data.getStringExtra("result");
                outboundDataManager.saveAuthToken(result);

                Date clock = new Date();
                clock.setTime(data.getLongExtra("clock", -1));
                outboundDataManager.saveSessionClock(clock);

                // Only the arrival-office and province lookups are rewired here; other lookups
                // stay unwired until their own triggers run again.
                autoCompleteTextViewHandler(actvKtrPabeanDtg, "namaKantorPendek",
                        urlKantorPabean, "kodeKantor", "kantor_datang", "");

                autoCompleteTextViewHandler(
                        etProvinsi,
                        "namaProvinsi",
                        urlRefProvinsi,
                        "kodeProvinsi",
                        "provinsi",
                        ""
                );
            }

            // Cancelling only shows a toast, and the lookups stay without adapters.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scans the office asset array for entries whose "kodeKantor" equals kode and fills the
     * departure office code and short name. The last match wins, and no match leaves both
     * unchanged. arrKtrPabean must already be loaded by getBundle. A parse error in one entry is
     * printed and the scan goes on.
     */
    public void getKantorKeberangkatan(String kode) throws JSONException {
        for (int x = 0; x < arrKtrPabean.length(); x++) {
            try {
                JSONObject jsonObject = arrKtrPabean.getJSONObject(x);
                if (jsonObject.getString("kodeKantor").equals(kode)) {
                    kodeKantorBerangkat = jsonObject.optString("kodeKantor");
                    actvKantorPabean.setText(jsonObject.optString("namaKantorPendek"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a Volley JSON array request whose target comes from the getUrl override below and
     * passes the response to handleRespon with the same id. url is the base; depending on id,
     * param is sent as the namaKantorPanjang query value or as the body.
     */
    private void getData(final String id, int getMethod, final String url, final String param,
                         final JSONArray arr, final String HEADER_VALUE, final String HEADER_KEY) {

        JsonArrayRequest req = new JsonArrayRequest(convertedUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            handleRespon(response, id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // Only the two office ids get a query parameter; every other id sends none.
                if (id.equals("kantor_pabean_dtg") || id.equals("kantor_pabean_brkt"))
                    params.put("namaKantorPanjang", param);

                return params;
            }

            // Only "rekam_barang" sends param as the body, encoded with the platform default
            // charset; other ids send no body.
            @Override
            public byte[] getBody() {
                if (id.equals("rekam_barang"))
                    return param.getBytes();
                return null;
            }

            // Asks for a JSON response; no auth header is added to these requests.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                return headers;
            }

            // Volley asks the request for its URL when sending, so this override decides the
            // target. It appends the base, then the first parameter as "?k=v" and any later ones
            // as "&k=v". For "kantor_pabean_dtg" with param X the result is url +
            // "?namaKantorPanjang=X". getParams returns a new map on each call, so removing
            // entries while iterating touches nothing shared.
            @Override
            public String getUrl() {
                StringBuilder stringBuilder = new StringBuilder(url);

                Map<String, String> hashMap = getParams();

                Iterator<Map.Entry<String, String>> entries = hashMap.entrySet().iterator();
                int num = 1;
                while (entries.hasNext()) {
                    Map.Entry entry = entries.next();

                    if (num == 1)
                        stringBuilder.append("?" + entry.getKey() + "="
                                + entry.getValue());
                    else
                        stringBuilder.append("&" + entry.getKey() + "="
                                + entry.getValue());

                    entries.remove();
                    num++;
                }

                convertedUrl = stringBuilder.toString();

                return convertedUrl;
            }
        };

        // 50-second timeout with zero retries, so a slow request fails once instead of being sent
        // again. Caching is off so that each call reaches the server.
        req.setRetryPolicy(new DefaultRetryPolicy(50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        req.setShouldCache(false);

        // Sent through the app-wide request queue held by AppController.
        AppController.getInstance().addToRequestQueue(req,
                "tag_json_obj");
    }

    private void handleRespon(JSONArray response, String id) throws JSONException {

    }

    /**
     * The birth-date row and the departure-date row each have their own listener, which writes
     * only its own date view (the departure one also the permit date).
     */
    void datePicker() {
        // datePicker and timePicker both assign this field, and the listeners read the field
        // rather than a copy. Once timePicker replaces it, every picker shares the newer Calendar.
        myCalendar = Calendar.getInstance();

        dateLahir = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The birth date is shown as a two-digit day, the full month name and the year,
                // for example "05-March-" followed by the year. Locale.US keeps month names in
                // English whatever the device language.
                String myFormat = "dd-MMMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                sDate = sdf.format(myCalendar.getTime());
                tvTglLahir.setText(sDate);
            }
        };

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Departure uses the numeric yyyy-MM-dd form. onNextClicked joins it with the time
                // into waktuBerangkat, and setField later splits that value at the first space.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                sDate = sdf.format(myCalendar.getTime());
                tvTglDtgBerangkat.setText(sDate);
                // The same date is also written to the permit-date view.
                tvTglIzin.setText(sDate);

            }

        };

        // Opens at the Calendar's current date, which is today or the last date picked in either
        // dialog.
        llTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(v.getContext(), dateLahir, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        llTglDtgBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(v.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Attaches a 24-hour time picker to the departure-time view. The chosen time is shown as
     * HH:mm:ss with the seconds forced to 00, so 14:05 becomes "14:05:00".
     */
    void timePicker() {
        myCalendar = Calendar.getInstance();

        time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                myCalendar.set(Calendar.SECOND, 0);

                String myFormat = "HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                sTime = sdf.format(myCalendar.getTime());
                tvWktDtgBerangkat.setText(sTime);

            }

        };

        tvWktDtgBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true selects the 24-hour dialog layout.
                new TimePickerDialog(v.getContext(), time, myCalendar
                        .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true).show();
            }
        });

    }

    /**
     * Parses the reference data and rebuilds every pick list and dropdown. It runs in onCreateView
     * and again after each pick dialog closes, so each call with arguments rereads the assets and
     * the argument strings. Any exception, such as a missing argument key, is printed and skips
     * every step after it.
     */
    private void getBundle() {
        System.out.println("pas getbundle");
        try {
            if (getArguments() != null) {

                bundle = getArguments();

                if (bundle != null) {
                    // Offices come from the bundled kantor.json asset; the other lists come from
                    // JSON strings in the arguments under the keys read below.
                    arrKtrPabean = new JSONArray(Utils.loadJSONFromAsset("jsons/kantor.json", getContext()));
                    arrNegara = new JSONArray(bundle.getString("negaraString"));
                    arrModa = new JSONArray(bundle.getString("modaString"));
                    arrTujuanPerjalanan = new JSONArray(bundle.getString("tujuanPerjalananString"));
                    arrPekerjaan = new JSONArray(bundle.getString("pekerjaanString"));

                    // The language comes from the "bahasa" boolean argument, which reads as false
                    // when absent.
                    flagBahasa = bundle.getBoolean("bahasa");
                    setBahasa(flagBahasa);

                    loadList();
                    // The dependent lists are rebuilt for the current codes. On the first call
                    // these are "", which gives the land-and-sea port asset and an empty flight
                    // list.
                    loadListTempatKeberangkatan(kodeModa);
                    loadListNoPenerbangan(kodePelabuhan, kodeModa);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * English mode rewrites every label with the eng_* strings, and a trailing " *" marks required
     * fields. In the default mode only the required labels are rewritten, to add the mark; the
     * rest keep their layout text.
     */
    private void setBahasa(boolean bahasa) {
        if (bahasa) {
            ttl_data_pribadi.setText(getContext().getString(R.string.eng_step_data_diri));
            ttl_nama.setText(getContext().getString(R.string.eng_nama_lengkap) + " *");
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
            ttl_jalan.setText(getContext().getString(R.string.eng_jalan) + " *");
            ttl_kode_pos.setText(getContext().getString(R.string.eng_kode_pos));
            ttl_data_perjalanan.setText(getContext().getString(R.string.eng_data_perjalanan));
            ttl_moda.setText(getContext().getString(R.string.eng_moda_transportasi) + " *");
            ttl_kantor_brkt.setText(getContext().getString(R.string.eng_kantor_pabean_keberangkatan) + " *");
            tvBandaraDatBer.setText(getContext().getString(R.string.eng_bandara_keberangkatan) + " *");
            ttl_no_penerbangan.setText(getContext().getString(R.string.eng_nomor_penerbangan) + " *");
            tv_negara_tujuan_berangkat.setText(getContext().getString(R.string.eng_negara_tujuan) + " *");
            ttl_tujuan_perjalanan.setText(getContext().getString(R.string.eng_tujuan_perjalanan) + " *");
            tvTtlTglDtgBerangkat.setText(getContext().getString(R.string.eng_tanggal_keberangkatan) + " *");
            tvTtlWktTglBerangkat.setText(getContext().getString(R.string.eng_waktu_keberangkatan) + " *");
            ttl_kantor_dtg.setText(getContext().getString(R.string.eng_kantor_pabean_kedatangan));
            ttl_data_kontak.setText(getContext().getString(R.string.eng_data_kontak));
            ttl_email.setText(getContext().getString(R.string.eng_alamat_email) + " *");
            ttl_no_telp1.setText(getContext().getString(R.string.eng_nomor_telepon_1) + " *");
            ttl_no_telp2.setText(getContext().getString(R.string.eng_nomor_telepon_2));

            ttl_data_pribadi.setText(getContext().getString(R.string.eng_step_data_diri));
            ttl_data_perjalanan.setText(getContext().getString(R.string.eng_data_perjalanan));

        } else {
            ttl_nama.setText(getContext().getString(R.string.nama)+" *");
            ttl_pekerjaan.setText(getContext().getString(R.string.pekerjaan)+" *");
            ttl_no_passpor.setText(getContext().getString(R.string.no_passport)+" *");
            ttl_kewarganegaraan.setText(getContext().getString(R.string.kewarganegaraan)+" *");
            ttl_jalan.setText(getContext().getString(R.string.jln)+" *");
            ttl_moda.setText(getContext().getString(R.string.moda_transport)+" *");
            ttl_kantor_brkt.setText(getContext().getString(R.string.kantor_berangkat)+" *");
            tvBandaraDatBer.setText(getContext().getString(R.string.bandara_berangkat)+" *");
            ttl_no_penerbangan.setText(getContext().getString(R.string.no_terbang)+" *");
            tv_negara_tujuan_berangkat.setText(getContext().getString(R.string.negara_tujuan)+" *");
            ttl_tujuan_perjalanan.setText(getContext().getString(R.string.tujuan)+" *");
            tvTtlTglDtgBerangkat.setText(getContext().getString(R.string.tgl_berangkat)+" *");
            tvTtlWktTglBerangkat.setText(getContext().getString(R.string.wkt_berangkat)+" *");
            ttl_email.setText(getContext().getString(R.string.email)+" *");
            ttl_no_telp1.setText(getContext().getString(R.string.telp1)+" *");
        }
    }

    /**
     * Makes tvSpinner open a searchable pick dialog over listData. judul is both the title shown
     * after "Pilih " and the key of the switch below, so a title passed in must match one of its
     * cases exactly for a pick to store a code; with any other title a pick only closes the
     * dialog.
     */
    void searchableSpinner(final TextView tvSpinner, final String judul, final List<ReusableModelForReference> listData) {
        tvSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("listData spinner", listData.toString());
                final Dialog dialogSpinner = new Dialog(getContext());

                dialogSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSpinner.setContentView(R.layout.cd_popup_searchable_spinner);

                // Full width with height to content; ADJUST_RESIZE lets the list shrink above the
                // keyboard while the user searches.
                dialogSpinner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogSpinner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                // Not cancelable, so back and outside taps do nothing. The dialog closes only
                // through a pick or the choose button, and both run the reset below.
                dialogSpinner.setCancelable(false);

                final TextView tvTitle = dialogSpinner.findViewById(R.id.tv_title);
                tvTitle.setText("Pilih " + judul);
                // svSearch is a field and is reassigned each time a dialog opens.
                svSearch = dialogSpinner.findViewById(R.id.sv_search);
                final RecyclerView rvData = dialogSpinner.findViewById(R.id.rv_data);

                final ReusableModelForReferenceAdapter adapter = new ReusableModelForReferenceAdapter(
                        getContext(), listData);

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
                rvData.setLayoutManager(layoutManager);
                rvData.setHasFixedSize(true);
                rvData.setAdapter(adapter);

                // The pick is read from listData at pos; the passed model is not used.
                adapter.setOnReferenceClickListener(new ReusableModelForReferenceAdapter.onReferenceClickListener() {
                    @Override
                    public void onItemClick(View view, ReusableModelForReference modelReference, int pos) {
                        switch (judul) {

                            case "Pekerjaan (Occupation)":
                                ReusableModelForReference referencePekerjaan = listData.get(pos);
                                // The occupation code is what checkKodeReferensi and the final
                                // emptiness check in checkField test; the label is only shown.
                                kodePekerjaan = referencePekerjaan.getKode();
                                tvSpinner.setText(referencePekerjaan.getUraian());
                                break;
                            case "Kebangsaan (Nationality)":
                                ReusableModelForReference referenceKebangsaan = listData.get(pos);
                                kodeNegara = referenceKebangsaan.getKode();
                                tvSpinner.setText(referenceKebangsaan.getUraian());

                                // Nationality "ZZ" reveals the free-text country field, emptied.
                                // Any other code hides it and clears both extra country codes,
                                // which checkNegara fills only for "ZZ".
                                if (kodeNegara.equals("ZZ")) {
                                    etNegaraTambahan.setVisibility(View.VISIBLE);
                                    etNegaraTambahan.setText("");
                                    divider.setVisibility(View.VISIBLE);
                                } else {
                                    kdNegaraKetTambahan = "";
                                    kdNegaraTambahanLainnya = "";
                                    etNegaraTambahan.setText("");
                                    etNegaraTambahan.setVisibility(View.GONE);
                                    divider.setVisibility(View.GONE);
                                }
                                break;
                            case "Transportasi (Transportation)":
                                ReusableModelForReference referenceModaTransport = listData.get(pos);
                                kodeModa = referenceModaTransport.getKode();
                                tvSpinner.setText(referenceModaTransport.getUraian());

                                try {
                                    // A new transport rebuilds the departure-place list, choosing
                                    // the air asset for "4" and the land-and-sea asset otherwise.
                                    loadListTempatKeberangkatan(kodeModa);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;

                            case "Tujuan Perjalanan (Purpose of Travel)":
                                ReusableModelForReference referenceTujuanPerjalanan = listData.get(pos);
                                kodeTujuanPerjalanan = referenceTujuanPerjalanan.getKode();
                                tvSpinner.setText(referenceTujuanPerjalanan.getUraian());
                                break;

                            case "Negara Tujuan (Country of Destination)":
                                ReusableModelForReference referenceNegaraTujuan = listData.get(pos);
                                kodeNegaraTujuan = referenceNegaraTujuan.getKode();
                                tvSpinner.setText(referenceNegaraTujuan.getUraian());

                                // The destination country follows the same "ZZ" rule with its own
                                // extra field and divider.
                                if (kodeNegaraTujuan.equals("ZZ")) {
                                    etNegaraDatangTambahan.setVisibility(View.VISIBLE);
                                    etNegaraDatangTambahan.setText("");
                                    divider2.setVisibility(View.VISIBLE);
                                } else {
                                    kodeNegaraTujuanLainnya = "";
                                    kodeNegaraTujuanKeterangan = "";
                                    etNegaraDatangTambahan.setText("");
                                    etNegaraDatangTambahan.setVisibility(View.GONE);
                                    divider2.setVisibility(View.GONE);
                                }
                                break;

                            case "Tempat Keberangkatan (Place of Departure)":
                                ReusableModelForReference referenceTmpKeberangkatan = listData.get(pos);
                                // A departure place supplies both the port code and, from the
                                // list's additional field, its office code. Flight numbers are
                                // reloaded for this port and the current transport, then the
                                // departure office is looked up from the office code.
                                kodePelabuhan = referenceTmpKeberangkatan.getKode();
                                kodeKantorPelabuhan = referenceTmpKeberangkatan.getAdditionalField();
                                tvSpinner.setText(referenceTmpKeberangkatan.getUraian());

                                try {
                                    loadListNoPenerbangan(kodePelabuhan, kodeModa);
                                    getKantorKeberangkatan(kodeKantorPelabuhan);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case "Kantor Pabean Kedatangan (Customs Office of Arrival)":
                                ReusableModelForReference referenceKtrDtg = listData.get(pos);
                                // Stores the arrival office code that checkKantorKedatangan
                                // checks.
                                kodeKantorDtg = referenceKtrDtg.getKode();
                                tvSpinner.setText(referenceKtrDtg.getUraian());
                                break;
                        }

                        // Closing resets the dialog: the RecyclerView drops its layout manager and
                        // the given list is emptied. getBundle then builds new lists and
                        // re-registers the dialogs with them, so the emptied list is not shown
                        // again unless parsing fails. listKebangsaan backs both the nationality
                        // and the destination dialogs, so a pick in either empties it for both
                        // until that rebuild.
                        dialogSpinner.dismiss();
                        rvData.setLayoutManager(null);
                        listData.clear();
                        getBundle();
                    }
                });

                final Button btnChoose = dialogSpinner.findViewById(R.id.btn_pilih);
                // Closes without storing a pick, and runs the same reset and rebuild.
                btnChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialogSpinner.dismiss();
                        rvData.setLayoutManager(null);
                        listData.clear();

                        getBundle();
                    }
                });

                // Each text change filters the adapter; submitting is left to the SearchView
                // default by returning false.
                SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        adapter.filter(s);
                        return false;
                    }
                };
                svSearch.setOnQueryTextListener(queryTextListener);
                svSearch.setIconifiedByDefault(false);
                svSearch.requestFocus();
                // Opens with the current label as the query, so the list starts filtered to the
                // present choice; an empty label shows the "Cari" hint instead.
                if (!tvSpinner.getText().toString().equals(""))
                    svSearch.setQuery(tvSpinner.getText().toString(), false);
                else
                    svSearch.setQueryHint("Cari");

                dialogSpinner.show();
            }
        });
    }

    /**
     * Builds the office, nationality, transport, purpose and occupation lists from the parsed
     * arrays, attaches the dropdown adapters and registers the pick dialogs. getString calls throw
     * on a missing key and end the method early, leaving the later lists unbuilt; optString calls
     * give "" instead.
     */
    private void loadList() throws JSONException {
        listKantorPabeanDtg = new ArrayList<>();

        for (int x = 0; x < arrKtrPabean.length(); x++) {
            JSONObject jsonObject = arrKtrPabean.getJSONObject(x);

            ReusableModelForReference referenceKantorPabeanDtg = new ReusableModelForReference();

            // Office records: the code goes in kode, the short name is the label and the long name
            // is kept in the additional field.
            referenceKantorPabeanDtg.setKode(jsonObject.optString("kodeKantor"));
            referenceKantorPabeanDtg.setUraian(jsonObject.optString("namaKantorPendek"));
            referenceKantorPabeanDtg.setAdditionalField(jsonObject.optString("namaKantorPanjang"));

            listKantorPabeanDtg.add(referenceKantorPabeanDtg);
        }

        listKebangsaan = new ArrayList<>();

        for (int x = 0; x < arrNegara.length(); x++) {
            JSONObject jsonObject = arrNegara.getJSONObject(x);

            ReusableModelForReference referenceModelNegara = new ReusableModelForReference();

            referenceModelNegara.setKode(jsonObject.getString("kodeNegara"));
            // Label is "code - name", for example "XX - Name"; a pick stores only the code.
            referenceModelNegara.setUraian(jsonObject.getString("kodeNegara") +
                    " - " + jsonObject.getString("namaNegara"));

            listKebangsaan.add(referenceModelNegara);
        }

        actvNegaraAsal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                kodeNegaraTujuan = adapterNegaraAsal.getKdNegara();

                negaraTujuanHandler(null, kodeNegaraTujuan);
            }
        });

        listModa = new ArrayList<>();

        for (int x = 0; x < arrModa.length(); x++) {
            JSONObject jsonObject = arrModa.getJSONObject(x);

            ReusableModelForReference referenceModelModa = new ReusableModelForReference();

            referenceModelModa.setKode(jsonObject.optString("kodeModa"));

            // Only codes "1", "3" and "4" get a label: jenis "LAUT" with code "1" becomes "LAUT /
            // BY SEA". Any other code is added with no label set.
            if (jsonObject.optString("kodeModa").equals("1"))
                referenceModelModa.setUraian(jsonObject.optString("jenis") + " / BY SEA");
            else if (jsonObject.optString("kodeModa").equals("3"))
                referenceModelModa.setUraian(jsonObject.optString("jenis") + " / BY LAND");
            else if (jsonObject.optString("kodeModa").equals("4"))
                referenceModelModa.setUraian(jsonObject.optString("jenis") + " / BY AIR");
            listModa.add(referenceModelModa);
        }

        // Dropdown for the typed transport field; its item listener below reads the picked code
        // through the adapter's getId.
        autocompleteReusableAdapterModa = new AutocompleteReusableAdapter(getContext(), 0, listModa, "");
        autocompleteReusableAdapterModa.notifyDataSetChanged();
        etModaTrp.setAdapter(autocompleteReusableAdapterModa);

        etModaTrp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                // Every transport pick first clears the departure location, then sets it up
                // according to the code.
                etBandaraDatang.setText("");
                kodeModa = autocompleteReusableAdapterModa.getId();
                switch (kodeModa) {
                    case "1": // Laut

                        try {
                            // Sea uses the sea-port lookup base and fixes the departure point
                            // through setBatamAsDefault(true); no port lookup is wired for it.
                            urlGetPelabuhan = MbcModelImage.getImageUrl("cd_url_ref") +
                                    "pelabuhan/laut/find?nama=";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        setBatamAsDefault(true);
                        break;

                    // Land leaves the departure field as free text, which setDataDiri saves as
                    // typed because lokasiDarat is then true.
                    case "3": // Darat
                        break;

                    case "4": // Udara

                        try {
                            urlGetPelabuhan = MbcModelImage.getImageUrl("cd_url_ref") +
                                    "pelabuhan/udara/find?nama=";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Air re-enables and clears the field, then wires the airport lookup,
                        // whose picks also fill the departure office.
                        setBatamAsDefault(false);
                        autoCompleteTextViewHandler(
                                etBandaraDatang,
                                "namaPelabuhan",
                                urlGetPelabuhan,
                                "kodePelabuhan",
                                "pelabuhan",
                                "");
                        break;
                }
            }
        });


        // This first purpose list, with "uraian / uraianEng" labels, feeds the actvTujuan dropdown
        // adapter.
        listTujuanPerjalanan = new ArrayList<>();

        for (int x = 0; x < arrTujuanPerjalanan.length(); x++) {
            JSONObject jsonObject = arrTujuanPerjalanan.getJSONObject(x);

            ReusableModelForReference referenceModelTujuan = new ReusableModelForReference();

            referenceModelTujuan.setKode(jsonObject.optString("kodeTujuanPerjalanan"));
            referenceModelTujuan.setUraian(jsonObject.optString("uraian") + " / " +
                    jsonObject.optString("uraianEng"));

            listTujuanPerjalanan.add(referenceModelTujuan);
        }

        autocompleteReusableAdapterTujuan = new AutocompleteReusableAdapter(getContext(), 0,
                listTujuanPerjalanan, "");

        actvTujuan.setAdapter(autocompleteReusableAdapterTujuan);

        actvTujuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                kodeTujuanPerjalanan = autocompleteReusableAdapterTujuan.getId();
            }
        });


        listPekerjaan = new ArrayList<>();

        for (int x = 0; x < arrPekerjaan.length(); x++) {
            JSONObject jsonObject = arrPekerjaan.getJSONObject(x);

            ReusableModelForReference referenceModelPekerjaan = new ReusableModelForReference();

            referenceModelPekerjaan.setKode(jsonObject.optString("kodePekerjaan"));
            // Occupation labels join the Indonesian and English names with " / ".
            referenceModelPekerjaan.setUraian(jsonObject.optString("namaPekerjaan") + " / " +
                    jsonObject.optString("namaPekerjaanEng"));

            listPekerjaan.add(referenceModelPekerjaan);
        }

        // The purpose list is rebuilt with "uraian (uraianEng)" labels. The field now points to
        // this list, which the purpose dialog below uses, while the dropdown adapter keeps the
        // earlier one.
        listTujuanPerjalanan = new ArrayList<>();

        for (int x = 0; x < arrTujuanPerjalanan.length(); x++) {
            JSONObject jsonObject = arrTujuanPerjalanan.getJSONObject(x);

            ReusableModelForReference referenceModelTujuan = new ReusableModelForReference();

            referenceModelTujuan.setKode(jsonObject.getString("kodeTujuanPerjalanan"));
            referenceModelTujuan.setUraian(jsonObject.getString("uraian") +
                    " (" + jsonObject.getString("uraianEng") + ")");

            listTujuanPerjalanan.add(referenceModelTujuan);
        }

        // Registers the pick dialogs; each title must match a case in searchableSpinner. The
        // destination dialog reuses the nationality list.
        searchableSpinner(actvKebangsaan, "Kebangsaan (Nationality)", listKebangsaan);
        searchableSpinner(tvPekerjaan, "Pekerjaan (Occupation)", listPekerjaan);
        searchableSpinner(tvModaTransport, "Transportasi (Transportation)", listModa);

        searchableSpinner(actvNegaraAsal, "Negara Tujuan (Country of Destination)", listKebangsaan);
        searchableSpinner(actvTujuan, "Tujuan Perjalanan (Purpose of Travel)", listTujuanPerjalanan);

        searchableSpinner(
                actvKtrPabeanDtg,
                "Kantor Pabean Kedatangan (Customs Office of Arrival)",
                listKantorPabeanDtg);

    }

    /**
     * Rebuilds the flight-number dropdown for a departure port and transport. The flightnum.json
     * asset holds one array per listed port, stored as JSON text under its key. Only air transport
     * ("4") fills the list, so any other mode gets an empty dropdown even for a listed port. For
     * example, "IDCGK" with "4" lists the "flightNum_cgk" entries, while "IDCGK" with "1" gives an
     * empty list.
     */
    private void loadListNoPenerbangan(String tempatKeberangkatan, String kodeModa) throws JSONException {

        JSONObject jsonObject = new JSONObject(Utils.loadJSONFromAsset("jsons/flightnum.json", getContext()));

        // Departure codes with no entry here get an empty list.
        switch (tempatKeberangkatan) {
            case "IDBDO":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_bdo"));
                break;
            case "IDBTJ":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_btj"));
                break;
            case "IDCGK":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_cgk"));
                break;
            case "IDDPS":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_dps"));
                break;
            case "IDKNO":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_kno"));
                break;
            case "IDLOP":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_lop"));
                break;
            case "IDMDC":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_mdc"));
                break;
            case "IDPDG":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_pdg"));
                break;
            case "IDSUB":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_sub"));
                break;
            case "IDYIA":
                arrFlightNo = new JSONArray(jsonObject.getString("flightNum_yia"));
                break;
            default:
                arrFlightNo = new JSONArray();
                break;
        }

        if (kodeModa.equals("4")) {
            listNoPenerbangan = new ArrayList<>();

            for (int x = 0; x < arrFlightNo.length(); x++) {

                ReusableModelForReference reference = new ReusableModelForReference();

                // Each flight number serves as both the code and the label.
                reference.setKode(arrFlightNo.getString(x));
                reference.setUraian(arrFlightNo.getString(x));

                listNoPenerbangan.add(reference);
            }
        } else {
            listNoPenerbangan = new ArrayList<>();
        }
        // Each call creates a new adapter and listener; a pick stores the adapter's current id in
        // noPenerbangan.
        adapterNoPenerbangan = new AutocompleteReusableAdapter(getContext(), 0, listNoPenerbangan, "");
        actvNoPenerbangan.setAdapter(adapterNoPenerbangan);

        actvNoPenerbangan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                noPenerbangan = adapterNoPenerbangan.getId();

                System.out.println("noPenerbangan " + noPenerbangan);
            }
        });
    }

    /**
     * Rebuilds the departure-place list and re-registers its pick dialog. Air reads pelabuhan.json
     * and labels entries by their short code; other modes read pelabuhandaratlaut.json and label
     * them by the full port code, both as "code-name". A missing key in any entry throws and stops
     * the rebuild.
     */
    private void loadListTempatKeberangkatan(String kodeModa) throws JSONException {
        if (kodeModa.equals("4")) {
            arrTempatKeberangkatan = new JSONArray(Utils.loadJSONFromAsset("jsons/pelabuhan.json", getContext()));
        } else {
            arrTempatKeberangkatan = new JSONArray(Utils.loadJSONFromAsset("jsons/pelabuhandaratlaut.json", getContext()));
        }

        listTempatKeberangkatan = new ArrayList<>();

        for (int x = 0; x < arrTempatKeberangkatan.length(); x++) {
            JSONObject jsonObject = arrTempatKeberangkatan.getJSONObject(x);

            ReusableModelForReference reference = new ReusableModelForReference();

            reference.setKode(jsonObject.getString("kodePelabuhan"));
            if (kodeModa.equals("4"))
                reference.setUraian(jsonObject.getString("kodePelabuhanPendek") + "-" +
                        jsonObject.getString("namaPelabuhan"));
            else
                reference.setUraian(jsonObject.getString("kodePelabuhan") + "-" +
                        jsonObject.getString("namaPelabuhan"));


            // The office code kept here is read by the departure-place pick to look up the
            // departure office.
            reference.setAdditionalField(jsonObject.getString("kodeKantor"));

            listTempatKeberangkatan.add(reference);

        }

        searchableSpinner(tvTempatBerangkat, "Tempat Keberangkatan (Place of Departure)", listTempatKeberangkatan);
    }


    /**
     * Resets the extra nationality field and codes first, then takes them back from the header
     * when one is given (setField), shows the field again for "ZZ" and marks the KTP label as
     * required for "ID".
     */
    private void negaraKebangsaanHandler(BPTdBpHeader mTdBp, String kodeNegara) {

        // The KTP label is first reset without the star, so switching away from "ID" removes the
        // mark that the end of this method adds for "ID".
        if (flagBahasa) {
            ttl_no_ktp.setText(getContext().getString(R.string.eng_no_ktp));
        } else {
            ttl_no_ktp.setText(getContext().getString(R.string.no_ktp));
        }

        kodeNegaraKeterangan = "";
        kodeNegaraLainnya = "";

        etNegaraTambahan.setText("");
        etNegaraTambahan.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // Header values are restored only when the description is non-null; a null other-country
        // code then becomes "".
        if (mTdBp != null && mTdBp.getKodeNegaraKeterangan() != null) {
            kodeNegaraKeterangan = mTdBp.getKodeNegaraKeterangan();
            kodeNegaraLainnya = mTdBp.getKodeNegaraLainnya() != null ? mTdBp.getKodeNegaraLainnya() : "";
        }

        if (kodeNegara.equals("ZZ")) {
            etNegaraTambahan.setVisibility(View.VISIBLE);
            etNegaraTambahan.setText(kodeNegaraKeterangan);
            divider.setVisibility(View.VISIBLE);
        }

        if (kodeNegara.equals("ID")) {
            if (flagBahasa) {
                ttl_no_ktp.setText(getContext().getString(R.string.eng_no_ktp) + " *");
            } else {
                ttl_no_ktp.setText(getContext().getString(R.string.no_ktp) + " *");
            }
        }
    }

    /**
     * The same reset, restore and show rule applies to the destination country's extra field.
     */
    private void negaraTujuanHandler(BPTdBpHeader mTdBp, String kodeNegara) {

        kodeNegaraTujuanLainnya = "";
        kodeNegaraTujuanKeterangan = "";

        etNegaraDatangTambahan.setVisibility(View.GONE);
        etNegaraDatangTambahan.setText("");
        divider2.setVisibility(View.GONE);

        if (mTdBp != null && mTdBp.getKodeNegaraTujuanKeterangan() != null) {
            kodeNegaraTujuanKeterangan = mTdBp.getKodeNegaraTujuanKeterangan();
            kodeNegaraTujuanLainnya = mTdBp.getKodeNegaraTujuanLainnya() != null ? mTdBp.getKodeNegaraTujuanLainnya() : "";
        }

        if (kodeNegara.equals("ZZ")) {
            etNegaraDatangTambahan.setVisibility(View.VISIBLE);
            etNegaraDatangTambahan.setText(kodeNegaraTujuanKeterangan);
            divider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true fixes the departure point to "Batam Island" with port code "IDBTM", disables the field
     * and looks up the office from the office code set here. false re-enables an empty field and
     * clears the port code, the office code and the shown office name. The transport pick passes
     * true for sea and false for air.
     */
    private void setBatamAsDefault(boolean flagDarat) {

        if (flagDarat) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                etBandaraDatang.setBackgroundColor(getContext().getColor(R.color.base5));
            }
            etBandaraDatang.setEnabled(false);
            etBandaraDatang.setText("Batam Island");
            kodeKantorPelabuhan = "020400";
            kodePelabuhan = "IDBTM";
            try {
                getKantorKeberangkatan("020400");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                etBandaraDatang.setBackgroundColor(getContext().getColor(R.color.transparent));
            }
            etBandaraDatang.setEnabled(true);
            etBandaraDatang.setText("");
            kodeKantorPelabuhan = "";
            kodePelabuhan = "";
            actvKantorPabean.setText("");
        }
    }


    public boolean isEmailValid(String email) {

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        if (!matcher.matches()) {
            Toast.makeText(getContext(), "Email tidak valid", Toast.LENGTH_SHORT).show();
        }
        return matcher.matches();
    }

    /**
     * lokasiDarat and waktuBerangkat are set before checkField, because checkTempatKeberangkatan
     * and setDataDiri read them. Only a passing check builds the header, saves it to the data
     * manager and advances; otherwise a toast asks the user to complete the data.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        lokasiDarat = kodeModa.equals("3");
        // Date and time are joined with one space, for example "<date> 14:05:00"; when both are
        // empty the result is " ".
        waktuBerangkat = tvTglDtgBerangkat.getText().toString().trim() + " " +
                tvWktDtgBerangkat.getText().toString().trim();

        if (checkField()) {
            setDataDiri();
            outboundDataManager.saveTdBpHeader(bpTdBpHeader);
            callback.goToNextStep();
        } else {
            Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    /**
     * Clears the bundle after the superclass has written it, so nothing from this fragment's views
     * goes into saved state; onResume refills the form from the data manager instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Copies the form into a new header. Code fields take the picked reference codes, and the
     * m-prefixed setters store the matching display text so that setField can refill both. It must
     * run after onNextClicked has set lokasiDarat and waktuBerangkat and, through checkField, the
     * extra country codes.
     */
    private void setDataDiri() {

        bpTdBpHeader = new BPTdBpHeader();

        // Every header built here carries "M" in this field.
        bpTdBpHeader.setAsalData("M");
        bpTdBpHeader.setNama(etNama.getText().toString().trim());
        bpTdBpHeader.setKodePekerjaan(kodePekerjaan);
        bpTdBpHeader.setmNamaPekerjaan(tvPekerjaan.getText().toString().trim());
        bpTdBpHeader.setTempatBekerja(etTmpKerja.getText().toString().trim());
        bpTdBpHeader.setPaspor(etNoPassport.getText().toString().trim());
        bpTdBpHeader.setNik(etNoKtp.getText().toString().trim());
        bpTdBpHeader.setKodeNegara(kodeNegara);
        bpTdBpHeader.setmNamaNegara(actvKebangsaan.getText().toString().trim());
        bpTdBpHeader.setmDomisiliProvinsi(etProvinsi.getText().toString().trim());
        bpTdBpHeader.setmDomisiliKabupaten(etKabKot.getText().toString().trim());
        bpTdBpHeader.setmDomisiliKecamatan(etKec.getText().toString().trim());
        bpTdBpHeader.setmDomisiliKelurahan(etKel.getText().toString().trim());
        bpTdBpHeader.setDomisiliKodeProvinsi(kodeProvinsi);
        bpTdBpHeader.setDomisiliKodeKabupaten(kodeKabupaten);
        bpTdBpHeader.setDomisiliKodeKecamatan(kodeKecamatan);
        bpTdBpHeader.setDomisiliKodeKelurahan(kodeKelurahan);
        bpTdBpHeader.setDomisiliRt(etRt.getText().toString().trim());
        bpTdBpHeader.setDomisiliRw(etRw.getText().toString().trim());
        bpTdBpHeader.setDomisiliJalan(etAlmtIndo.getText().toString().trim());
        bpTdBpHeader.setDomisiliKodePos(etKdPos.getText().toString().trim());
        bpTdBpHeader.setKodeCaraAngkut(kodeModa);
        bpTdBpHeader.setmNamaModa(tvModaTransport.getText().toString().trim());
        bpTdBpHeader.setKodeKantorBerangkat(kodeKantorBerangkat);
        bpTdBpHeader.setmNamaKantorBrkt(actvKantorPabean.getText().toString().trim());
        // Land trips store the typed location, while other modes store the port code and keep its
        // text in mNamaPelabuhan. setField reverses this with the same lokasiDarat test.
        bpTdBpHeader.setLokasiKeberangkatan(lokasiDarat ? etBandaraDatang.getText().toString().trim()
                : kodePelabuhan);
        bpTdBpHeader.setmNamaPelabuhan(etBandaraDatang.getText().toString());
        bpTdBpHeader.setNomorPengangkut(etNoPenerbangan.getText().toString().trim());
        bpTdBpHeader.setKodeNegaraTujuan(kodeNegaraTujuan);
        bpTdBpHeader.setmNamaNegaraTujuan(actvNegaraAsal.getText().toString().trim());
        bpTdBpHeader.setTujuanPerjalanan(kodeTujuanPerjalanan);
        bpTdBpHeader.setmNamaTujuanPerjalanan(actvTujuan.getText().toString().trim());
        bpTdBpHeader.setTanggalBerangkat(waktuBerangkat);
        bpTdBpHeader.setKodeKantorTiba(kodeKantorDtg);
        bpTdBpHeader.setmNamaKantorDtg(actvKtrPabeanDtg.getText().toString().trim());
        bpTdBpHeader.setEmail(etEmail.getText().toString().trim());
        bpTdBpHeader.setNomorTelepon1(etTelp1.getText().toString().trim());
        bpTdBpHeader.setNomorTelepon2(etTelp2.getText().toString().trim());
        bpTdBpHeader.setKodeNegaraLainnya(kodeNegaraLainnya);
        bpTdBpHeader.setKodeNegaraKeterangan(kodeNegaraKeterangan);
        bpTdBpHeader.setKodeNegaraTujuanKeterangan(kodeNegaraTujuanKeterangan);
        bpTdBpHeader.setKodeNegaraTujuanLainnya(kodeNegaraTujuanLainnya);

    }

    /**
     * A null result lets the stepper treat the step as valid; the blocking check happens in
     * onNextClicked.
     */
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
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

    }

    /**
     * An empty KTP number passes. Otherwise its length must be exactly 16, so 15 characters fails
     * with a toast.
     */
    boolean isNikValid() {

        boolean nikValid = true;

        if (!TextUtils.isEmpty(etNoKtp.getText().toString())) {
            if (etNoKtp.getText().toString().length() != 16) {
                Toast.makeText(getContext(), "Nomor KTP " + getContext().getString(R.string.alert_invalid)+
                        "\n(please type at least 16 digits)", Toast.LENGTH_SHORT).show();

                nikValid = false;
            }
        }

        return nikValid;
    }

    /**
     * Passes when the passport number contains at least one digit anywhere: "X000000" passes,
     * while "ABCDEF" or an empty field fails with a toast.
     */
    boolean isNoPassportValid() {
        boolean noPassportValid = false;

        if (etNoPassport.getText().toString().matches(".*\\d.*")) {
            noPassportValid = true;
        } else {
            Toast.makeText(getContext(), "Nomor Passport " + getContext().getString(R.string.alert_invalid), Toast.LENGTH_SHORT).show();
        }

        return noPassportValid;
    }

    /**
     * An empty arrival office passes; filled text also needs a code that Utils.checkKodeReferensi
     * accepts.
     */
    boolean checkKantorKedatangan() {
        return TextUtils.isEmpty(actvKtrPabeanDtg.getText().toString().trim()) || Utils.checkKodeReferensi(kodeKantorDtg,
                getContext().getString(R.string.kantor_datang), getContext(), flagBahasa, getContext().getString(R.string.eng_kantor_pabean_kedatangan));
    }

    /**
     * Land trips skip the port code check, since their departure point is free text.
     */
    boolean checkTempatKeberangkatan() {
        return lokasiDarat || Utils.checkKodeReferensi(kodePelabuhan, getContext().getString(R.string.bandara_berangkat),
                getContext(), flagBahasa, getContext().getString(R.string.eng_bandara_keberangkatan));
    }

    /**
     * Same rule for any lookup field: an empty field passes, and filled text needs an accepted
     * code.
     */
    boolean checkReferensiLokasi(AutoCompleteTextView acTextView, String kode, String id, String idEng) {
        return TextUtils.isEmpty(acTextView.getText().toString().trim()) || Utils.checkKodeReferensi(
                kode, id, getContext(), flagBahasa, idEng);
    }

    /**
     * Indonesian nationality ("ID") makes the KTP number required; any other code passes.
     */
    boolean checkKebangsaan(String kodeNegara) {
        if (kodeNegara.equals("ID")) {
            return Utils.checkEdittextFilled(etNoKtp, getContext());
        } else {
            return true;
        }
    }

    /**
     * Acts only when the country code is "ZZ" and the extra text field is filled. It stores the
     * text in upper case, and only "TAIWAN" also sets the other-country code, to "TW". Any other
     * text clears that code.
     */
    private void checkNegara(String id, String kodeNegara, EditText editText) {
        if (!kodeNegara.equals("ZZ")) {
            return;
        }

        if (!Utils.checkEdittextFilled(editText, getContext())) {
            return;
        }
        switch (id) {
            case "negara_tujuan":
                kodeNegaraTujuanKeterangan = editText.getText().toString().trim().toUpperCase();
                if (kodeNegaraTujuanKeterangan.equals("TAIWAN"))
                    kodeNegaraTujuanLainnya = "TW";
                else
                    kodeNegaraTujuanLainnya = "";
                break;

            case "kewarganegaraan":
                kodeNegaraKeterangan = editText.getText().toString().trim().toUpperCase();
                if (kodeNegaraKeterangan.equals("TAIWAN"))
                    kodeNegaraLainnya = "TW";
                else
                    kodeNegaraLainnya = "";
                break;
        }
    }

    /**
     * The standalone calls run every fill check whatever the results, so their effects reach all
     * fields at once, while the return expression stops at the first failure. checkNegara runs
     * here because it fills the extra country codes that setDataDiri saves. The return also
     * requires non-empty codes for occupation, nationality, transport, destination and purpose,
     * which only picks or setField supply.
     */
    boolean checkField() {
        Utils.checkEdittextFilled(etNama, getContext());
        Utils.checkEdittextFilled(etNoPassport, getContext());
        Utils.checkTextviewFilled(actvKebangsaan, getContext());
        Utils.checkTextviewFilled(tvPekerjaan, getContext());
        Utils.checkEdittextFilled(etAlmtIndo, getContext());
        Utils.checkTextviewFilled(tvModaTransport, getContext());
        Utils.checkEdittextFilled(etNoPenerbangan, getContext());
        Utils.checkTextviewFilled(tvTglDtgBerangkat, getContext());
        Utils.checkTextviewFilled(tvWktDtgBerangkat, getContext());
        Utils.checkTextviewFilled(actvNegaraAsal, getContext());
        Utils.checkTextviewFilled(actvTujuan, getContext());
        Utils.checkEdittextFilled(etEmail, getContext());
        Utils.checkEdittextFilled(etTelp1, getContext());
        checkNegara("kewarganegaraan", kodeNegara, etNegaraTambahan);
        checkNegara("negara_tujuan", kodeNegaraTujuan, etNegaraDatangTambahan);

        // Because && stops at the first false, the toasts from isNoPassportValid and isEmailValid
        // appear only when every earlier check in the chain has passed.
        return Utils.checkEdittextFilled(etNama, getContext()) &&
                Utils.checkEdittextFilled(etNoPassport, getContext()) &&
                Utils.checkTextviewFilled(actvKebangsaan, getContext()) &&
                Utils.checkTextviewFilled(tvPekerjaan, getContext()) &&
                Utils.checkEdittextFilled(etAlmtIndo, getContext()) &&
                Utils.checkTextviewFilled(tvModaTransport, getContext()) &&
                Utils.checkEdittextFilled(etNoPenerbangan, getContext()) &&
                Utils.checkTextviewFilled(tvTglDtgBerangkat, getContext()) &&
                Utils.checkTextviewFilled(tvWktDtgBerangkat, getContext()) &&
                Utils.checkTextviewFilled(actvNegaraAsal, getContext()) &&
                Utils.checkTextviewFilled(actvTujuan, getContext()) &&
                Utils.checkEdittextFilled(etEmail, getContext()) &&
                Utils.checkEdittextFilled(etTelp1, getContext()) &&
                isNoPassportValid() &&
                Utils.checkKodeReferensi(kodeNegara, getContext().getString(R.string.kewarganegaraan),
                        getContext(), flagBahasa, getContext().getString(R.string.eng_kebangsaan)) &&
                checkKebangsaan(kodeNegara) &&
                Utils.checkKodeReferensi(kodePekerjaan, getContext().getString(R.string.pekerjaan),
                        getContext(), flagBahasa, getContext().getString(R.string.eng_pekerjaan)) &&
                Utils.checkKodeReferensi(kodeModa, getContext().getString(R.string.moda_transport),
                        getContext(), flagBahasa, getContext().getString(R.string.eng_moda_transportasi)) &&
                checkTempatKeberangkatan() &&
                Utils.checkKodeReferensi(kodeNegaraTujuan, getContext().getString(R.string.negara_tujuan),
                        getContext(), flagBahasa, getContext().getString(R.string.eng_negara_tujuan)) &&
                Utils.checkKodeReferensi(kodeTujuanPerjalanan, getContext().getString(R.string.tujuan),
                        getContext(), flagBahasa, getContext().getString(R.string.eng_tujuan_perjalanan)) &&
                isEmailValid(etEmail.getText().toString().trim()) && !kodePekerjaan.equals("") &&
                !kodeNegara.equals("") && !kodeModa.equals("") && !kodeNegaraTujuan.equals("") &&
                !kodeTujuanPerjalanan.equals("");
    }

    /**
     * The host must implement BPOutboundDataManager. The reference is needed from onCreateView on,
     * because the first province lookup checks its session clock.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BPOutboundDataManager) {
            outboundDataManager = ((BPOutboundDataManager) context);
        } else
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
    }

    /**
     * Each resume refills the form from the saved header, if there is one, before the superclass
     * runs, so returning from a later step shows the saved values.
     */
    @Override
    public void onResume() {
        if (outboundDataManager.getTdBpHeader() != null) {
            setField(outboundDataManager.getTdBpHeader());
        }
        super.onResume();
    }

    /**
     * Writes a saved header back into the form and the code fields, turning each null into "" so
     * that later equals calls work.
     */
    private void setField(BPTdBpHeader bpTdBpHeader) {
        kodeNegara = bpTdBpHeader.getKodeNegara() != null ? bpTdBpHeader.getKodeNegara() : "";
        actvKebangsaan.setText(
                bpTdBpHeader.getmNamaNegara() != null ? bpTdBpHeader.getmNamaNegara() : "");
        etNegaraTambahan.setText(
                bpTdBpHeader.getKodeNegaraKeterangan() != null ?
                        bpTdBpHeader.getKodeNegaraKeterangan() : "");
        kodeNegaraKeterangan = bpTdBpHeader.getKodeNegaraKeterangan() != null ?
                bpTdBpHeader.getKodeNegaraKeterangan() : "";
        kodeNegaraLainnya = bpTdBpHeader.getKodeNegaraLainnya() != null ?
                bpTdBpHeader.getKodeNegaraLainnya() : "";
        kodePekerjaan =bpTdBpHeader.getKodePekerjaan() != null ? bpTdBpHeader.getKodePekerjaan() : "";
        tvPekerjaan.setText(bpTdBpHeader.getmNamaPekerjaan() != null ? bpTdBpHeader.getmNamaPekerjaan() : "");
        kodeKantorBerangkat = bpTdBpHeader.getKodeKantorBerangkat() != null ?
                bpTdBpHeader.getKodeKantorBerangkat() : "";
        actvKantorPabean.setText(bpTdBpHeader.getmNamaKantorBrkt() != null ? bpTdBpHeader.getmNamaKantorBrkt() : "");
        kodeModa = bpTdBpHeader.getKodeCaraAngkut() != null ? bpTdBpHeader.getKodeCaraAngkut() : "";
        tvModaTransport.setText(bpTdBpHeader.getmNamaModa() != null ? bpTdBpHeader.getmNamaModa() : "");
        kodeNegaraTujuan = bpTdBpHeader.getKodeNegaraTujuan() != null ?
                bpTdBpHeader.getKodeNegaraTujuan() : "";
        actvNegaraAsal.setText(bpTdBpHeader.getmNamaNegaraTujuan() != null ?
                bpTdBpHeader.getmNamaNegaraTujuan() : "");
        etNegaraDatangTambahan.setText(bpTdBpHeader.getKodeNegaraTujuanKeterangan() != null ?
                bpTdBpHeader.getKodeNegaraTujuanKeterangan() : "");
        kodeNegaraTujuanKeterangan = bpTdBpHeader.getKodeNegaraTujuanKeterangan() != null ?
                bpTdBpHeader.getKodeNegaraTujuanKeterangan() : "";
        kodeNegaraTujuanLainnya = bpTdBpHeader.getKodeNegaraTujuanLainnya() != null ?
                bpTdBpHeader.getKodeNegaraTujuanLainnya() : "";
        kodeTujuanPerjalanan = bpTdBpHeader.getTujuanPerjalanan() != null ?
                bpTdBpHeader.getTujuanPerjalanan() : "";
        actvTujuan.setText(bpTdBpHeader.getmNamaTujuanPerjalanan() != null ?
                bpTdBpHeader.getmNamaTujuanPerjalanan() : "");
        kodeKantorDtg = bpTdBpHeader.getKodeKantorTiba() != null ?
                bpTdBpHeader.getKodeKantorTiba() : "";
        actvKtrPabeanDtg.setText(bpTdBpHeader.getmNamaKantorDtg() != null ?
                bpTdBpHeader.getmNamaKantorDtg() : "");

        // lokasiDarat is recomputed from the restored transport code before the departure location
        // is read, since that location is text for land and a port code otherwise.
        lokasiDarat = kodeModa.equals("3");

        if (lokasiDarat) {
            etBandaraDatang.setText(bpTdBpHeader.getLokasiKeberangkatan() != null ?
                    bpTdBpHeader.getLokasiKeberangkatan() : "");
        } else {
            kodePelabuhan = bpTdBpHeader.getLokasiKeberangkatan() != null ?
                    bpTdBpHeader.getLokasiKeberangkatan() : "";
            etBandaraDatang.setText(bpTdBpHeader.getmNamaPelabuhan() != null ?
                    bpTdBpHeader.getmNamaPelabuhan() : "");
        }

        etNama.setText(bpTdBpHeader.getNama() != null ? bpTdBpHeader.getNama() : "");
        etTmpKerja.setText(bpTdBpHeader.getTempatBekerja()!= null ? bpTdBpHeader.getTempatBekerja() : "");
        etNoPassport.setText(bpTdBpHeader.getPaspor() != null ? bpTdBpHeader.getPaspor() : "");
        etNoKtp.setText(bpTdBpHeader.getNik() != null ? bpTdBpHeader.getNik() : "");
        // The address fields first receive the codes; the name setters further down overwrite
        // them, so the fields end up showing names.
        etProvinsi.setText(bpTdBpHeader.getDomisiliKodeProvinsi() != null ? bpTdBpHeader.getDomisiliKodeProvinsi() : "");
        etKabKot.setText(bpTdBpHeader.getDomisiliKodeKabupaten() != null ? bpTdBpHeader.getDomisiliKodeKabupaten() : "");
        etKec.setText(bpTdBpHeader.getDomisiliKodeKecamatan() != null ? bpTdBpHeader.getDomisiliKodeKecamatan() : "");
        etKel.setText(bpTdBpHeader.getDomisiliKodeKelurahan() != null ? bpTdBpHeader.getDomisiliKodeKelurahan() : "");
        etRt.setText(bpTdBpHeader.getDomisiliRt() != null ? bpTdBpHeader.getDomisiliRt() : "");
        etRw.setText(bpTdBpHeader.getDomisiliRw() != null ? bpTdBpHeader.getDomisiliRw() : "");
        etAlmtIndo.setText(bpTdBpHeader.getDomisiliJalan() != null ? bpTdBpHeader.getDomisiliJalan() : "");
        etKdPos.setText(bpTdBpHeader.getDomisiliKodePos() != null ? bpTdBpHeader.getDomisiliKodePos() : "");
        etNoPenerbangan.setText(bpTdBpHeader.getNomorPengangkut() != null ?
                bpTdBpHeader.getNomorPengangkut() : "");

        waktuBerangkat = bpTdBpHeader.getTanggalBerangkat() != null ?
                bpTdBpHeader.getTanggalBerangkat() : "";
        if (!waktuBerangkat.equals("")) {
            // stored as "<date> <time>"
            String sDate = waktuBerangkat.substring(0, waktuBerangkat.indexOf(" "));
            // The time keeps its leading space: "D 14:05:00" gives "D" and " 14:05:00", and
            // onNextClicked trims the space off again. A value without a space makes indexOf
            // return -1, and substring then throws.
            String sTime = waktuBerangkat.substring(waktuBerangkat.indexOf(" "));

            tvTglDtgBerangkat.setText(sDate);
            tvWktDtgBerangkat.setText(sTime);
        }

        etProvinsi.setText(bpTdBpHeader.getmDomisiliProvinsi() != null ?
                bpTdBpHeader.getmDomisiliProvinsi() : "");
        etKabKot.setText(bpTdBpHeader.getmDomisiliKabupaten() != null ?
                bpTdBpHeader.getmDomisiliKabupaten() : "");
        etKec.setText(bpTdBpHeader.getmDomisiliKecamatan() != null ?
                bpTdBpHeader.getmDomisiliKecamatan() : "");
        etKel.setText(bpTdBpHeader.getmDomisiliKelurahan() != null ?
                bpTdBpHeader.getmDomisiliKelurahan() : "");


        etEmail.setText(bpTdBpHeader.getEmail() != null ? bpTdBpHeader.getEmail() : "");
        etTelp1.setText(bpTdBpHeader.getNomorTelepon1() != null ? bpTdBpHeader.getNomorTelepon1() : "");
        etTelp2.setText(bpTdBpHeader.getNomorTelepon2() != null ? bpTdBpHeader.getNomorTelepon2() : "");



        // Like the fields above, a stored null becomes "", since the lookups call equals on them.
        kodeProvinsi = bpTdBpHeader.getDomisiliKodeProvinsi() != null ? bpTdBpHeader.getDomisiliKodeProvinsi() : "";
        kodeKabupaten = bpTdBpHeader.getDomisiliKodeKabupaten() != null ? bpTdBpHeader.getDomisiliKodeKabupaten() : "";
        kodeKecamatan = bpTdBpHeader.getDomisiliKodeKecamatan() != null ? bpTdBpHeader.getDomisiliKodeKecamatan() : "";
        kodeKelurahan = bpTdBpHeader.getDomisiliKodeKelurahan() != null ? bpTdBpHeader.getDomisiliKodeKelurahan() : "";

        // Runs last, after the codes are set, to restore the extra country fields and the KTP mark
        // from the header.
        negaraTujuanHandler(bpTdBpHeader, bpTdBpHeader.getKodeNegaraTujuan());
        negaraKebangsaanHandler(bpTdBpHeader, bpTdBpHeader.getKodeNegara());
    }

    /**
     * Fills the form and the code fields with fixed sample values, without going through the
     * pickers or lookups.
     */
    public void setDummy() {
        etNama.setText("Test");
        tvTglLahir.setText("Test");
        etPekerjaan.setText("TRANSPORTASI / TRANSPORTER");
        kodePekerjaan = "2";
        kodeNegara = "ID";
        etTmpKerja.setText("Test");
        etNoPassport.setText("X000000");
        etNoKtp.setText("1234567890123456");
        etAlmtIndo.setText("Test");
        etRt.setText("Test");
        etRw.setText("Test");
        etProvinsi.setText("Test");
        kodeProvinsi = "01";
        etKabKot.setText("Test");
        kodeKabupaten = "01";
        etKec.setText("Test");
        kodeKecamatan = "01";
        etKel.setText("Test");
        kodeKelurahan = "01";
        etBandaraDatang.setText("Aceh / Blang Bintang (u)");
        kodePelabuhan = "IDBTJ";
        kodeKantorBerangkat = "130100";
        kodeKantorDtg = "130100";
        kodeNegaraTujuan = "ID";
        kodeTujuanPerjalanan = "1";
        etNoPenerbangan.setText("Test");
        etJmlBagasi.setText("Test");
        etJmlBagasiTdkBsama.setText("Test");
        etEmail.setText("test@test.com");
        etTelp1.setText("Test");
        etTelp2.setText("Test");
        etNoIzin.setText("Test");
        tvTglIzin.setText("Test");
        actvKewargaan.setText("Test");
        actvNegaraAsal.setText("Test");
        actvTujuan.setText("Test");
        actvKantorPabean.setText("Test");
        etKdPos.setText("Test");
        etModaTrp.setText("Test");
        kodeModa = "01";

        actvKtrPabeanDtg.setText("Test");

        tvTglDtgBerangkat.setText("Test");
        tvWktDtgBerangkat.setText("Test");
    }

}
