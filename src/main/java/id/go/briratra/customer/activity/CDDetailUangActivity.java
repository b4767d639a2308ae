/*
 * Runs a screen with a toolbar and a floating add button that opens a dialog for entering one
 * money detail (document number, currency, amounts, due date, reference, banks and printed name).
 * The dialog's view fields are reassigned each time it opens, and the Save button checks them in
 * order before copying them into a BPTdBpDetails. The currency field gets suggestions from a
 * remote valuta lookup run for each typed query, and picking one stores its code in kodeMataUang,
 * which setField later reads. When the session clock counts as expired, suggestions are not set up
 * and AuthorizationActivity is started for a result instead.
 */
package id.go.briratra.customer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import id.go.briratra.customer.R;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CDDetailUangActivity extends AppCompatActivity {

    RelativeLayout rlToolbar;
    TextView tvJudul;
    TextView tv1, tv2, tv3, tv4;
    TextView tvSimpan;
    TextView txt_judul;

    List<BPTdBpDetails> listBpTdBpDetails;

    Dialog dialog;

    // DIALOG
    EditText etNoBi;
    /**
     * The selected position controls whether llInsPemLain is shown; see spinnerJenisUang.
     */
    Spinner spnJenisUang;

    LinearLayout ll1, llInsPemLain;

    EditText etJumlah;
    EditText etJatuhTempo;

    EditText etReferensi;
    CheckBox cb;
    EditText etJumlahRupiah;

    EditText etBankPenerbit;
    EditText etBankPembayar;
    EditText etNamaTercantum;

    FloatingActionButton fabAdd;
    Button btnCari, btnSimpan;

    // FOR AUTO COMPLETE
    AutoCompleteTextView etMataUang;

    /**
     * Both are filled in dialog() before the autocomplete handler reads them; if the lookup
     * throws, they keep whatever they held before.
     */
    String urlValuta, valueHeaderCd;

    // MANAGEMENT DATA
    BPOutboundDataManager outboundDataManager;
    /**
     * Request code passed to startActivityForResult when the session has expired.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;

    // TAMPUNG NILAI
    String kodeMataUang;

    BPTdBpDetails bpTdBpDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_fragment_add_list);

        initToolbar("Detail Uang");

        rlToolbar = findViewById(R.id.rl_toolbar);
        rlToolbar.setVisibility(View.VISIBLE);

        tvJudul = findViewById(R.id.tv_judul_data);
        tvJudul.setVisibility(View.GONE);

        fabAdd = findViewById(R.id.fab);
        // Passing "test" means setField's "add" branch is never taken here, so the object handed
        // to it is the one that gets filled.
        klikAdd("test", new BPTdBpDetails());
    }

    void klikAdd(String param, BPTdBpDetails item) {
        // Every tap builds a new Dialog and rebinds all the dialog view fields, so they always
        // point at the dialog that is currently open.
        fabAdd.setOnClickListener(view -> {
            dialog(param, item);
        });
    }

    private void dialog(String param, BPTdBpDetails item) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_activity_input_detail_uang);
        // Called after setContentView so the dialog spans the full width and its height follows
        // the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etNoBi = dialog.findViewById(R.id.et_no_bi);
        spnJenisUang = dialog.findViewById(R.id.spn_jenis);
        llInsPemLain = dialog.findViewById(R.id.ll_inst_pem_lain);
        etMataUang = dialog.findViewById(R.id.et_mata_uang);
        etJumlah = dialog.findViewById(R.id.et_jumlah);
        etJumlahRupiah = dialog.findViewById(R.id.et_jumlah_rupiah);
        etJatuhTempo = dialog.findViewById(R.id.tv_jatuh_tempo);
        etReferensi = dialog.findViewById(R.id.et_referensi);
        etBankPenerbit = dialog.findViewById(R.id.et_bank_penerbit);
        etBankPembayar = dialog.findViewById(R.id.et_bank_pembayar);
        etNamaTercantum = dialog.findViewById(R.id.et_nama_tercantum);

        btnCari = dialog.findViewById(R.id.btn_cari);
        btnSimpan = dialog.findViewById(R.id.btn_simpan);

        spinnerJenisUang();

        btnSimpan.setOnClickListener(view -> {
            // Nothing is built and the dialog stays open until every field passes checkField.
            if (checkField()) {
                BPTdBpDetails bpTdBpDetails = new BPTdBpDetails();
                setField(bpTdBpDetails, param);
                dialog.dismiss();
            }
        });

        try {
            // Base lookup URL from stored config; the typed text is appended per query in
            // runQuery.
            urlValuta = MbcModelImage.getImageUrl("cd_url_ref") + "valuta/multi-param?namaValuta=";
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "namaValuta" is the JSON key shown in the list, "kodeValuta" the key for the stored
        // code, and "valuta" picks which field receives that code.
        autoCompleteTextViewHandler(etMataUang, "namaValuta", urlValuta, "kodeValuta", "valuta");

        dialog.show();

    }

    void spinnerJenisUang() {
        spnJenisUang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 hide the extra section, 2 shows it, and any other position
                // leaves it as it was.
                if (position == 0) {
                    llInsPemLain.setVisibility(View.GONE);
                } else if (position == 1) {
                    llInsPemLain.setVisibility(View.GONE);
                } else if (position == 2) {
                    llInsPemLain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initToolbar(String message) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
            actionbar.setTitle(message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the custom animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so it gets the same exit animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean checkField() {
        boolean status = false;

        // The && chain short-circuits, so checking stops at the first unfilled field from top to
        // bottom and later fields are not checked at all; the two amount fields go through
        // checkTextviewFilled rather than checkEdittextFilled.
        status = Utils.checkEdittextFilled(etNoBi, dialog.getContext()) &&
                Utils.checkEdittextFilled(etMataUang, dialog.getContext()) &&
                Utils.checkTextviewFilled(etJumlah, dialog.getContext()) &&
                Utils.checkTextviewFilled(etJumlahRupiah, dialog.getContext()) &&
                Utils.checkEdittextFilled(etJatuhTempo, dialog.getContext()) &&
                Utils.checkEdittextFilled(etReferensi, dialog.getContext()) &&
                Utils.checkEdittextFilled(etBankPenerbit, dialog.getContext()) &&
                Utils.checkEdittextFilled(etBankPembayar, dialog.getContext()) &&
                Utils.checkEdittextFilled(etNamaTercantum, dialog.getContext());

        return status;
    }

    void setField(BPTdBpDetails item, String param) {

        // Reassigning the parameter only changes the local reference, so with "add" the caller's
        // object stays untouched and a fresh one is filled instead.
        if (param.equals("add")) {
            item = new BPTdBpDetails();
        }

        // The code kept from the suggestion pick is stored here, not the currency field's text.
        item.setNomorDokumenIzin(etNoBi.getText().toString());
        item.setKodeMataUang(kodeMataUang);
        item.setJumlahHarga(etJumlah.getText().toString());
        item.setJumlahRupiah(etJumlahRupiah.getText().toString());
        item.setTanggalCairJatuhTempo(etJatuhTempo.getText().toString());
        item.setNomorReferensi(etReferensi.getText().toString());
        item.setBankPenerbit(etBankPenerbit.getText().toString());
        item.setBankPembayar(etBankPembayar.getText().toString());
        item.setNamaTercantum(etNamaTercantum.getText().toString());


        // Logs the filled object as JSON.
        Log.e("add barang", new Gson().toJson(item));
    }

    void autoCompleteTextViewHandler(AutoCompleteTextView editText, final String fromedt, final String url, final String fromjson, final String id) {
        // The adapter is only set up when Utils.isTokenExpired, given the session clock, the
        // current time and 5, returns false.
        if (!(Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5))) {
            final String[] from = new String[]{"name"};
            final int[] to = new int[]{R.id.nama};
            // Starts with no cursor; the "name" column of each row is bound to the R.id.nama view
            // in autocomplete_row.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(dialog.getContext(), R.layout.autocomplete_row, null, from, to, 0);
            // Column 1 is "name", so picking a suggestion puts the currency name, not its code,
            // into the text field.
            adapter.setStringConversionColumn(1);

            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // Runs on the filter's worker thread, so the blocking HTTP call here does not
                    // stall the UI. The cursor is rebuilt on every keystroke query.
                    Log.e("runQuery constraint: ", constraint.toString());
                    // CursorAdapter needs an "_id" column; "kode" at index 2 is the value the
                    // click handler reads back.
                    String[] mTemplate = new String[]{"_id", "name", "kode"};
                    MatrixCursor mCursor = new MatrixCursor(mTemplate);
                    HttpURLConnection connection = null;
                    BufferedReader reader = null;
                    try {
                        // The typed text is URL-encoded and appended, e.g. "dollar" gives
                        // "...valuta/multi-param?namaValuta=dollar".
                        String urlSelected = url + URLEncoder.encode(constraint.toString(), "UTF-8");
                        URL object = new URL(urlSelected);
                        Log.e("url", object.toString());
                        connection = (HttpURLConnection) object.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty(CDDetailUangActivity.this.getString(R.string.key_header_cd), valueHeaderCd);
                        connection.setRequestProperty(CDDetailUangActivity.this.getString(R.string.cd_header_authorization), "Bearer " + outboundDataManager.getAuthToken());
                        Log.e("header", connection.getRequestProperties().keySet().toString());

                        connection.connect();
                        InputStream is = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(is));
                        // Only the first line is read, so the whole JSON array is expected on one
                        // line.
                        String respon = reader.readLine();
                        Log.e("respon", respon);

                        // Any failure here (network, HTTP or JSON) is caught below, and the cursor
                        // is returned with whatever rows were added before it, possibly none.
                        JSONArray arr = new JSONArray(respon);
                        for (int i = 0; i < arr.length(); i++) {
                            ReusableModelForReference referensi = new ReusableModelForReference();
                            JSONObject jsonObject = arr.getJSONObject(i);

                            // optString returns an empty string for a missing key, but getString
                            // on the row below throws, which ends the loop early for that query.
                            referensi.setUraian(jsonObject.optString(fromedt));
                            referensi.setKode(jsonObject.optString(fromjson));

                            // Each cursor row carries its own code, which lets the click handler
                            // read the code straight from the picked row.
                            mCursor.newRow()
                                    .add(i)
                                    .add(jsonObject.getString(fromedt))
                                    .add(referensi.getKode());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on both the success and failure paths, so the reader and connection
                        // are handed to Utils.closeLookup either way.
                        Utils.closeLookup(reader, connection);
                    }
                    return mCursor;
                }
            });

            editText.setAdapter(adapter);
            // The lambda's last parameter is named id2 so it does not shadow the id argument used
            // in the switch.
            editText.setOnItemClickListener((parent, view, position, id2) -> {
                String kode = "";
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                if (row != null) {
                    // Index 2 is the "kode" column; if no row comes back, the code stays an empty
                    // string.
                    kode = row.getString(2);
                }

                // Only "valuta" is handled; for any other id the picked code is dropped.
                switch (id) {
                    case "valuta":
                        // Nothing clears this value, so it keeps the last pick across dialog
                        // openings and when the text is retyped without picking a new suggestion.
                        kodeMataUang = kode;
                        break;
                }
            });
        } else {
            // With an expired session the field gets no adapter, so no suggestions and no code
            // pick happen in this dialog.
            startActivityForResult(new Intent(this, AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
        }
    }
}
