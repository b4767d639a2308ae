/*
 * Lets the user add a new phone item to the shared list IMEIMainActivity.listDetailModel, or edit
 * one already in it. onCreate reads the list position from the intent, queues the brand, type,
 * capacity and currency requests over Volley, and in edit mode prefills the form from the stored
 * item. The save and update handlers both run cekInputData, then cekImei on whichever IMEI fields
 * are filled. Save then appends a new model built by parsingData; update overwrites the stored
 * item in updateListBarang. Both builders read the chosen codes from the three autocomplete
 * adapters, so they need the getMerk, getTipe and getKapasitas responses to have assigned those
 * adapters first.
 */
package id.go.briratra.customer.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.ImeiAutoCompleteCurrencyAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteKapasitasAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteMerkAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteTipeAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Currency;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIKapasitasModel;
import id.go.briratra.customer.model.IMEIMerkModel;
import id.go.briratra.customer.model.IMEITipeModel;
import id.go.briratra.customer.model.KmkCurrency;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.DataManager;
import id.go.briratra.customer.utils.IMEITextWatcher;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * Its fields are shared between onCreate, the Volley callbacks and the click handlers. objPosition
 * picks the mode: 5 adds a new item, values below 5 edit that index.
 */
public class IMEITambahBarangActivity extends AppCompatActivity {

    AutoCompleteTextView acMerk, acTipe, acKapasitas;
    EditText etImei1, etImei2, etRam, etWarna, etHargaBarang;
    Button simpan, update;
    Spinner spnCurrency;
    TextView tvDate;
    TelephonyManager tel;
    ScrollView scrollView;
    Dialog dialog;
    ArrayAdapter<String> dataAdapter;
    ImageView helpHarga, ivGetImei;
    /**
     * The stored item being edited. It stays null in add mode, and displaySpinnerValas uses that
     * to decide whether to preselect a currency.
     */
    IMEIDetailModel detailModelUpdated;
    DataManager dataManager;

    /**
     * Set only when the stored item carried a catalogue code rather than free text.
     */
    String kdMerkUpdated, kdTipeUpdated, kdKapasitasUpdated;

    List<IMEIDetailModel> detailBarangList = new ArrayList<>();
    ImeiAutoCompleteMerkAdapter merkAdapter;
    ImeiAutoCompleteTipeAdapter tipeAdapter;
    ImeiAutoCompleteKapasitasAdapter kapasitasAdapter;
    ImeiAutoCompleteCurrencyAdapter currencyAdapter;
    List<Currency> currencyList;
    List<IMEIMerkModel> merkList;
    List<IMEIKapasitasModel> kapasitasList;
    List<IMEITipeModel> tipeList;

    /**
     * The URLs and imeiKey are built in onCreate. The kode fields are overwritten from the
     * adapters at each save or update. src is the access token posted with the currency request.
     */
    String urlTipe, urlKapasitas, urlMerk, urlCurrency, kodeKapasitas, kodeMerk, kodeTipe, imeiKey, src;

    String imei1;
    int objPosition;
    private KmkCurrency kmkCurrency;
    /**
     * Collects every loading dialog opened by the three catalogue requests, so onDestroy can
     * dismiss any that are still showing.
     */
    private final List<ProgressDialog> loadingDialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imei_detail_barang_activity);
        initToolbar("Detail Barang");
        // The launching intent must carry an int position extra. 5 means a new item; a value below
        // 5 is the list index to edit.
        objPosition = getIntent().getExtras().getInt("position");
        System.out.println("=========posisi ? : "+objPosition);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        // Read from private preferences; this is null when no token was stored, and it is sent as
        // src in getCurrency.
        src = pref.getString("accToken", null);

        acMerk = findViewById(R.id.ac_merk);
        acTipe = findViewById(R.id.ac_tipe);
        etRam = findViewById(R.id.et_ram);
        acKapasitas = findViewById(R.id.ac_kapasitas);
        spnCurrency = findViewById(R.id.spn_currency);
        etWarna = findViewById(R.id.et_warna);
        etImei1 = findViewById(R.id.et_imei1);
        etImei2 = findViewById(R.id.et_imei2);
        etHargaBarang = findViewById(R.id.et_hrg_brg);
        tvDate = findViewById(R.id.tv_input_currency_date);
        simpan = findViewById(R.id.btn_simpan);
        update = findViewById(R.id.btn_update);
        scrollView = findViewById(R.id.scrollView);
        helpHarga = findViewById(R.id.help_harga);


        // The thousands watcher goes on the brand, type, colour, RAM and capacity fields with an
        // empty mode. Only the price gets the nominal mode, and the commas in the price are
        // stripped again in parsingData and updateListBarang.
        acMerk.addTextChangedListener(new NumberTextWacherForThousand(acMerk, ""));
        acTipe.addTextChangedListener(new NumberTextWacherForThousand(acTipe, ""));
        etWarna.addTextChangedListener(new NumberTextWacherForThousand(etWarna, ""));
        etRam.addTextChangedListener(new NumberTextWacherForThousand(etRam, ""));
        acKapasitas.addTextChangedListener(new NumberTextWacherForThousand(acKapasitas, ""));
        etHargaBarang.addTextChangedListener(new NumberTextWacherForThousand(etHargaBarang, "nominal"));
        // Only the first IMEI field gets IMEITextWatcher, which is also handed the brand and type
        // fields and this activity.
        etImei1.addTextChangedListener(new IMEITextWatcher(etImei1, acMerk, acTipe, IMEITambahBarangActivity.this));


        // Every endpoint is read from MbcModelImage entries. If either exception is thrown, the
        // stack trace is printed and the URLs and key not yet assigned stay null.
        try {
            urlMerk = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_merk);
            urlKapasitas = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_kapasitas);
            urlTipe = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_tipe);
            urlCurrency = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_kurs);
            imeiKey = MbcModelImage.getImageUrl("imei_api_key");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These three requests are queued together without waiting on each other. Each shows its
        // own non-cancelable loading dialog, and any failure finishes the activity.
        getMerk();
        getKapasitas();
        getTipe();
        // force to update cache data
        AppController.getInstance().getRequestQueue().getCache().invalidate(urlCurrency, true);
        // This runs after the cache invalidation above. Its response fills the currency spinner
        // through adapterValas.
        getCurrency();

        // Tapping the help icon points a guide at the price field.
        helpHarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntro(etHargaBarang, getString(R.string.help_title_hargabrg), getString(R.string.help_hargbrg));
            }
        });
        System.out.println("update ato save : "+getIntent().getExtras().getInt("position"));
        // Position 5 is add mode: only the save button is shown and no field is prefilled.
        if(objPosition == 5){
            System.out.println("masuk save data");
            simpan.setVisibility(View.VISIBLE);
            update.setVisibility(View.GONE);
        }else if(objPosition < 5){
            System.out.println("masuk edit data");
            // In edit mode, focusing a catalogue field clears it. The user then retypes and picks
            // from the suggestions instead of editing the prefilled name.
            acMerk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        acMerk.setText("");
                    }
                }
            });
            acKapasitas.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        acKapasitas.setText("");
                    }
                }
            });
            acTipe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        acTipe.setText("");
                    }
                }
            });
            simpan.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
            // This is the same object as the list entry, not a copy, so setters called through the
            // list in updateListBarang change it too. There, each field's original values are read
            // before that field's own setters run.
            detailModelUpdated = IMEIMainActivity.listDetailModel.get(objPosition);
            System.out.println("==== isi kd merk : "+detailModelUpdated.getKdMerkHp());
            String nmMerkUpdated = "";
            String nmTipeUpdated = "";
            String nmKapasitasUpdated = "";


            // A null or empty code means the stored brand was free text, so the free-text value is
            // shown. Otherwise the catalogue name is shown and its code is kept. Type and capacity
            // below follow the same rule.
            String kdok = detailModelUpdated.getKdMerkHp();
            if (kdok == null || kdok.equals("")) {
                nmMerkUpdated = detailModelUpdated.getMerkLain();
            }
            else {
                nmMerkUpdated = detailModelUpdated.getNmMerkHp();
                kdMerkUpdated = detailModelUpdated.getKdMerkHp();
            }
            String kdTp = detailModelUpdated.getKdTipeHp();
            if (kdTp == null || kdTp.equals("")) {
                nmTipeUpdated = detailModelUpdated.getTipeLain();
            }
            else {
                nmTipeUpdated = detailModelUpdated.getNmTipeHp();
                kdTipeUpdated = detailModelUpdated.getKdTipeHp();
            }
            String kdKap = detailModelUpdated.getKdKapasitasHp();
            if (kdKap == null || kdKap.equals("")) {
                nmKapasitasUpdated = detailModelUpdated.getKapasitasLain();
            }
            else {
                nmKapasitasUpdated = detailModelUpdated.getNmKapasitasHp();
                kdKapasitasUpdated = detailModelUpdated.getKdKapasitasHp();
            }

            acMerk.setText(nmMerkUpdated);
            acTipe.setText(nmTipeUpdated);
            acKapasitas.setText(nmKapasitasUpdated);

            etRam.setText(detailModelUpdated.getRam());

            // dataAdapter is assigned only in displaySpinnerValas, after the currency request
            // returns. Until then it is null and this preselection is skipped; displaySpinnerValas
            // selects the currency then.
            if (dataAdapter != null)
                spnCurrency.setSelection(dataAdapter.getPosition(detailModelUpdated.getKdKurs()));

            etWarna.setText(detailModelUpdated.getWarna());
            etImei1.setText(detailModelUpdated.getImei1());
            etImei2.setText(detailModelUpdated.getImei2());
            etHargaBarang.setText(detailModelUpdated.getHargaBrg());

        }

        // Both IMEI borders are reset first, so a red border from an earlier attempt is cleared.
        // At least one IMEI is then required, and each filled one must pass cekImei. With both
        // filled, && stops at the first failing IMEI, so only that field gets marked. For example,
        // a valid 15-digit IMEI1 with IMEI2 empty takes the last branch and adds the item.
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etImei1.setBackgroundResource(R.drawable.edittext);
                etImei2.setBackgroundResource(R.drawable.edittext);

                if (cekInputData()) {
                    String imei1 = etImei1.getText().toString();
                    String imei2 = etImei2.getText().toString();
                    int lenImei1 = imei1.length();
                    int lenImei2 = imei2.length();

                    if (lenImei1 == 0 && lenImei2 == 0) {
                        etImei1.setBackgroundResource(R.drawable.error_border);
                        Toast.makeText(IMEITambahBarangActivity.this, getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
                    } else if (lenImei1 != 0 && lenImei2 != 0) {
                        if ( cekImei(imei1, etImei1) && cekImei(imei2, etImei2)) {
                            // addToListBarang also finishes the activity, so the screen closes
                            // only after a successful add.
                            addToListBarang(parsingData());
                        }
                    } else if (lenImei1 == 0) {
                        if ( cekImei(imei2, etImei2) ) {
                            addToListBarang(parsingData());
                        }
                    } else {
                        if (cekImei(imei1, etImei1)) {
                            etImei2.setBackgroundResource(R.drawable.edittext);
                            addToListBarang(parsingData());
                        }
                    }
                }

            }
        });

        // Runs the same checks as the save handler, but does not reset the IMEI borders
        // beforehand. On success the stored item is changed in place and the activity closes.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cekInputData()) {
                    String imei1 = etImei1.getText().toString();
                    String imei2 = etImei2.getText().toString();
                    int lenImei1 = imei1.length();
                    int lenImei2 = imei2.length();

                    if (lenImei1 == 0 && lenImei2 == 0) {
                        etImei1.setBackgroundResource(R.drawable.error_border);
                        Toast.makeText(IMEITambahBarangActivity.this, getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
                    } else if (lenImei1 != 0 && lenImei2 != 0) {
                        if ( cekImei(imei1, etImei1) && cekImei(imei2, etImei2)) {
                            updateListBarang();
                            finish();
                        }
                    } else if (lenImei1 == 0) {
                        if ( cekImei(imei2, etImei2) ) {
                            updateListBarang();
                            finish();
                        }
                    } else {
                        if (cekImei(imei1, etImei1)) {
                            updateListBarang();
                            finish();
                        }
                    }
                }

            }
        });

    }

    /**
     * Appends to the shared static list and closes the screen. If the list is null, nothing is
     * added and the activity stays open.
     */
    private void addToListBarang(IMEIDetailModel detailModel) {
        if (IMEIMainActivity.listDetailModel != null) {
             IMEIMainActivity.listDetailModel.add(detailModel);
             finish();
        }

    }

    /**
     * Shows a GuideView tooltip anchored to the given view, dismissed by a tap outside it.
     */
    private void showIntro(View view, String judul, String deskripsi) {
        new GuideView.Builder(IMEITambahBarangActivity.this)
                .setTitle(judul)
                .setTitleTextSize(15)
                .setContentText(deskripsi)
                .setContentTextSize(10)
                .setTargetView(view)
                .setDismissType(DismissType.outside)
                .setGravity(Gravity.auto)
                .build()
                .show();
    }

    /**
     * First overwrites the stored entry's plain fields: ids, RAM, colour, IMEIs, price and
     * currency. Capacity, brand and type are then each handled on their own, and their name, code
     * and free-text fields change only when the field text differs from both the original
     * catalogue name and the original free text. Unchanged text leaves all three fields as they
     * were.
     */
    private void updateListBarang() {

        // These are the codes each adapter last recorded. All three catalogue requests must have
        // completed, or these adapters are still null.
        kodeMerk = merkAdapter.getKdMerkHp();
        kodeTipe = tipeAdapter.getKdTipe();
        kodeKapasitas = kapasitasAdapter.getKdKapasitas();

        // Removes thousands separators, so the price is stored as digits only; for example
        // 1,500,000 becomes 1500000.
        String hrgUpdated = etHargaBarang.getText().toString();
        if (hrgUpdated.contains(",")) {
            hrgUpdated = hrgUpdated.replace(",", "");
        }

        // Ids become 0 and the id strings empty, the same defaults parsingData gives a new item.
        IMEIMainActivity.listDetailModel.get(objPosition).set_id(0);
        IMEIMainActivity.listDetailModel.get(objPosition).set_idPelapor(0);
        IMEIMainActivity.listDetailModel.get(objPosition).setRam(etRam.getText().toString().trim());
        IMEIMainActivity.listDetailModel.get(objPosition).setWarna(etWarna.getText().toString().trim());
        IMEIMainActivity.listDetailModel.get(objPosition).setImei1(etImei1.getText().toString());
        IMEIMainActivity.listDetailModel.get(objPosition).setImei2(etImei2.getText().toString());
        IMEIMainActivity.listDetailModel.get(objPosition).setHargaBrg(hrgUpdated);
        // cekInputData has already required a selected currency, so getSelectedItem is not null
        // here.
        IMEIMainActivity.listDetailModel.get(objPosition).setKdKurs(spnCurrency.getSelectedItem().toString());
        IMEIMainActivity.listDetailModel.get(objPosition).setIdDetailImei("");
        IMEIMainActivity.listDetailModel.get(objPosition).setIdPelaporImei("");

        // The text must match neither the original catalogue name nor the original free text
        // before anything here changes.
        if (!detailModelUpdated.getNmKapasitasHp().equals(acKapasitas.getText().toString().trim()) && !detailModelUpdated.getKapasitasLain().equals(acKapasitas.getText().toString().trim())) {
            // A code that is neither nodata nor empty stores a catalogue pick and clears the free
            // text. For example, a new text with adapter code 34 stores that text as the name and
            // 34 as the code. Otherwise the typed text becomes free text, and the name and code
            // are cleared.
            if ((!kodeKapasitas.equals("nodata")) && (!kodeKapasitas.isEmpty())) {
                IMEIMainActivity.listDetailModel.get(objPosition).setKapasitasLain("");
                IMEIMainActivity.listDetailModel.get(objPosition).setNmKapasitasHp(acKapasitas.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setKdKapasitasHp(kodeKapasitas);
            } else if ((!detailModelUpdated.getKapasitasLain().equals(acKapasitas.getText().toString().trim()))) {
                IMEIMainActivity.listDetailModel.get(objPosition).setKapasitasLain(acKapasitas.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setNmKapasitasHp("");
                IMEIMainActivity.listDetailModel.get(objPosition).setKdKapasitasHp("");
            }else{
                IMEIMainActivity.listDetailModel.get(objPosition).setKapasitasLain("");
            }
        }

        // Same decision as for capacity, applied to the brand fields with the code from
        // merkAdapter.
        if (!detailModelUpdated.getNmMerkHp().equals(acMerk.getText().toString().trim()) && !detailModelUpdated.getMerkLain().equals(acMerk.getText().toString().trim())) {
            if ((!kodeMerk.equals("nodata")) && (!kodeMerk.isEmpty())) {
                IMEIMainActivity.listDetailModel.get(objPosition).setMerkLain("");
                IMEIMainActivity.listDetailModel.get(objPosition).setNmMerkHp(acMerk.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setKdMerkHp(kodeMerk);
            } else if ((!detailModelUpdated.getMerkLain().equals(acMerk.getText().toString().trim()))) {
                IMEIMainActivity.listDetailModel.get(objPosition).setMerkLain(acMerk.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setNmMerkHp("");
                IMEIMainActivity.listDetailModel.get(objPosition).setKdMerkHp("");
            }else{
                IMEIMainActivity.listDetailModel.get(objPosition).setMerkLain("");
            }
        }
        // Same decision again for the type fields, with the code from tipeAdapter.
        if (!detailModelUpdated.getNmTipeHp().equals(acTipe.getText().toString().trim()) && !detailModelUpdated.getTipeLain().equals(acTipe.getText().toString().trim())) {
            if ((!kodeTipe.equals("nodata")) && (!kodeTipe.isEmpty())) {
                IMEIMainActivity.listDetailModel.get(objPosition).setTipeLain("");
                IMEIMainActivity.listDetailModel.get(objPosition).setNmTipeHp(acTipe.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setKdTipeHp(kodeTipe);
            } else if ((!detailModelUpdated.getTipeLain().equals(acTipe.getText().toString().trim()))) {
                IMEIMainActivity.listDetailModel.get(objPosition).setTipeLain(acTipe.getText().toString().trim());
                IMEIMainActivity.listDetailModel.get(objPosition).setNmTipeHp("");
                IMEIMainActivity.listDetailModel.get(objPosition).setKdTipeHp("");
            }
            else if ((detailModelUpdated.getTipeLain().equals(acTipe.getText().toString().trim()))){
                IMEIMainActivity.listDetailModel.get(objPosition).setTipeLain("");
            }
        }
        System.out.println("======= setelah udate : "+IMEIMainActivity.listDetailModel.get(objPosition).getKdMerkHp());
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Handles only this one request code. An empty grant array counts as denied, and the
        // outcome is only shown as a toast.
        if (requestCode == 49374) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(IMEITambahBarangActivity.this, "Permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(IMEITambahBarangActivity.this, "Permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Method get data merk
    public void getMerk() {
        // Fetches the brand catalogue with a GET that carries the API key header. On success it
        // rebuilds merkList and attaches a fresh adapter to acMerk. A parse or network error shows
        // a toast and finishes the activity.
        Log.d("Load Merk", "START");
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        // Recorded so onDestroy can dismiss it if the activity ends before the response arrives.
        loadingDialogs.add(dialog);
        // Non-cancelable, so the form stays blocked until a response or error listener dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.GET, urlMerk, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes on both the success path and the
                // JSON error path.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    // Parsing json array response
                    // loop through each json object
                    merkList = new ArrayList<>();
                    // The body must be a top-level JSON array of objects with kdMerkHp and merk. A
                    // missing key throws JSONException and takes the error branch below.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        IMEIMerkModel merk = new IMEIMerkModel();
                        merk.setKdMerkHp(jsonObject.getString("kdMerkHp"));
                        merk.setMerk(jsonObject.getString("merk"));
                        merkList.add(merk);
                    }
                    // A new adapter replaces the suggestions on acMerk. parsingData and
                    // updateListBarang later read the chosen brand code from this adapter.
                    merkAdapter = new ImeiAutoCompleteMerkAdapter(getApplicationContext(), merkList);
                    acMerk.setAdapter(merkAdapter);

                } catch (JSONException e) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Closes the screen even in edit mode, so a failed catalogue load leaves the
                    // stored item unchanged.
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // imeiKey is set in onCreate and stays null if building the URLs threw before it
                // was read.
                headers.put("briratra-api-key", imeiKey);
                return headers;
            }
        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1f));
        // With the retry policy set above, the first attempt times out after 10000 ms. Volley then
        // grows the timeout by 10000 * 1, so the single retry waits up to 20000 ms.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    //Method get data kapasitas
    public void getKapasitas() {
        // Same flow as getMerk for the capacity catalogue. Each object supplies kdKapasitasHp and
        // kapasitas, and the result feeds acKapasitas.
        Log.d("Load Kapasitas", "START");
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        loadingDialogs.add(dialog);
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.GET, urlKapasitas, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    // Parsing json array response
                    // loop through each json object
                    kapasitasList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        IMEIKapasitasModel kapasitas = new IMEIKapasitasModel();
                        kapasitas.setKdKapasitasHp(jsonObject.getString("kdKapasitasHp"));
                        kapasitas.setKapasitas(jsonObject.getString("kapasitas"));
                        kapasitasList.add(kapasitas);
                    }
                    // parsingData and updateListBarang read the capacity code from this adapter.
                    kapasitasAdapter = new ImeiAutoCompleteKapasitasAdapter(getApplicationContext(), kapasitasList);
                    acKapasitas.setAdapter(kapasitasAdapter);

                } catch (JSONException e) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("briratra-api-key", imeiKey);
                return headers;
            }

        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1f));
        // Same timing as getMerk: 10000 ms, then one retry at 20000 ms.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    //Method get data Tipe
    public void getTipe() {
        // Same flow as getMerk for the type catalogue. Each object supplies kdTipeHp and tipe, and
        // the result feeds acTipe.
        Log.d("Load Tipe", "START");
        final ProgressDialog dialog = Utils.showDialog(this, "Loading...");
        loadingDialogs.add(dialog);
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.GET, urlTipe, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (dialog != null && dialog.isShowing()) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
                try {
                    // Parsing json array response
                    // loop through each json object
                    tipeList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        IMEITipeModel tipe = new IMEITipeModel();
                        tipe.setKdTipeHp(jsonObject.getString("kdTipeHp"));
                        tipe.setTipe(jsonObject.getString("tipe"));
                        tipeList.add(tipe);
                    }
                    // parsingData and updateListBarang read the type code from this adapter.
                    tipeAdapter = new ImeiAutoCompleteTipeAdapter(getApplicationContext(), tipeList);
                    acTipe.setAdapter(tipeAdapter);

                } catch (JSONException e) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("briratra-api-key", imeiKey);
                return headers;
            }
        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1f));
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    // Method get data Currency
    private void getCurrency() {

        // POSTs the access token as the form parameter src. A response goes to adapterValas; an
        // error shows a toast and finishes the activity. Unlike the catalogue requests, it shows
        // no loading dialog and sends no API key header.
        StringRequest strReq = new StringRequest(Request.Method.POST, urlCurrency, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                adapterValas(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("src", src);
                return params;
            }

        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                1f));
        // The first attempt times out after 5000 ms, and the one retry waits up to 5000 + 5000 * 1
        // = 10000 ms.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Expects an object whose success field is the string true and whose detail field holds an
     * array of objects with valuta. The array is read as a string and then parsed again. Each
     * valuta becomes one spinner item, in response order. An empty array still reaches
     * displaySpinnerValas after a toast, which leaves the spinner empty so cekInputData rejects
     * the form. A JSON error is only printed and leaves the spinner as it was.
     */
    private void adapterValas(String response) {

        try {
            JSONObject jObj = new JSONObject(response);
            String success = jObj.getString("success");

            if(success.equals("true")){
                List<String> valuta = new ArrayList<String>();
                JSONArray array = new JSONArray(jObj.getString("detail"));

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    String mValuta = obj.getString("valuta");

                    valuta.add(mValuta);
                }

                if (array.length() < 1) {
                    Toast.makeText(getApplicationContext(), getString(R.string.transfer_data_failed), Toast.LENGTH_SHORT).show();
                }

                displaySpinnerValas(valuta);
            }
            else{
                Toast.makeText(getApplicationContext(), getString(R.string.transfer_data_failed), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replacing the adapter drops any earlier selection, so an edited item's currency is selected
     * again here.
     */
    private void displaySpinnerValas(List<String> valuta) {

        // Creating adapter for spinner
        dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, valuta);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnCurrency.setAdapter(dataAdapter);
        if (detailModelUpdated != null)
            spnCurrency.setSelection(dataAdapter.getPosition(detailModelUpdated.getKdKurs()));
    }

    /**
     * Writes the current date into tvDate, using the same formatting as a date picked in the
     * dialog.
     */
    private void loadDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        setCurrencyDate(year, month, day);
    }

    private void setCurrencyDate(int year, int monthOfYear, int dayOfMonth) {

        // Calendar and the picker both count months from 0, so 1 is added. Month and day are
        // zero-padded to two digits; for example, month index 0 becomes 01 and day 7 becomes 07.
        monthOfYear = monthOfYear + 1;
        String strYear = String.valueOf(year);
        String strMonth = String.valueOf(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear);
        String strDay = String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        // Produces the dd-MM-yyyy text that setRequestDate later splits on dashes.
        String date = strDay + "-" + strMonth + "-" + strYear;
        tvDate.setText(date);
    }

    /**
     * Joins the three dash-separated parts of the dd-MM-yyyy text written by setCurrencyDate back
     * in the same order, the tglKurs form the rate service reads. tvDate must already hold that
     * format, or the index 2 read throws.
     */
    private String setRequestDate() {
        String arrData[] = tvDate.getText().toString().split("-");
        String strDay = arrData[2];
        String strMonth = arrData[1];
        String strYear = arrData[0];
        String date = strYear + "-" + strMonth + "-" + strDay;
        return date;
    }

    /**
     * A date picked in the dialog is formatted into tvDate the same way as the current date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when a date is picked in the dialog
        @Override
        public void onDateSet(DatePickerDialog view, int selectedYear, int selectedMonth, int selectedDay) {

            // set selected date into textview
            setCurrencyDate(selectedYear, selectedMonth, selectedDay);
        }
    };

    /**
     * Returns true when the IMEI has at least 15 characters and the part from index 14 onward
     * equals the check digit computed from the first 14 digits. On either failure it marks the
     * field with the error border and shows a toast.
     */
    public boolean cekImei(String imei, EditText et) {

        Log.e("imei", imei);

        if (imei.length() < 15) {
            et.setBackgroundResource(R.drawable.error_border);
            Toast.makeText(IMEITambahBarangActivity.this, getString(R.string.toast_digit_imei)
                    + imei, Toast.LENGTH_SHORT).show();
            return false;
        } else {

            // Only the first 14 digits feed the check. Everything from index 14 to the end is
            // parsed as one integer, so a 16-digit input gives a two-digit number that cannot
            // equal a single check digit.
            String sourceSubString = imei.substring(0, 14);

            int computedCheckDigit = getCheckDigit(sourceSubString);

            int checkDigitInSource = Integer.valueOf(imei.substring(14));

            Log.e("computedCheckDigit : ", "" + computedCheckDigit);

            Log.e("checkDigitInSource : ", "" + checkDigitInSource);

            if (computedCheckDigit != checkDigitInSource) {
                Toast.makeText(IMEITambahBarangActivity.this, imei + "\n"
                        + getString(R.string.toast_imei_invalid), Toast.LENGTH_SHORT).show();
                et.setBackgroundResource(R.drawable.error_border);
                return false;
            }

        }

        return true;

    }

    /**
     * Computes the Luhn check digit over 14 digits. Going from index 13 down to 0, each digit at
     * an odd index is doubled and reduced to its digit sum. All digits are then added, and the
     * result is (sum * 9) mod 10. For example, 12345678901234 gives 34 from the odd indices and 29
     * from the even ones, 63 in all, and 63 * 9 = 567, so the check digit is 7.
     */
    public static int getCheckDigit(String imei) {
        int sum = 0;

        for (int i = 13; i >= 0; i--) {
            int digit = Integer.valueOf(imei.substring(i, i + 1));
            if ((i % 2) != 0) { //even number digit position
                digit = sumOfDigits(digit * 2);
            }
            sum = sum + digit;
        }

        sum = sum * 9;
        int checkDigit = (sum % 10);
        return checkDigit;
    }

    /**
     * Adds the decimal digits; for example, 16 gives 1 + 6 = 7. It is called with doubled digits
     * from 0 to 18, so the result stays between 0 and 9. Zero or negative input returns 0.
     */
    public static int sumOfDigits(int digit) {
        int sum = 0;

        while (digit > 0) {
            int r = digit % 10;
            sum = sum + r;
            digit = digit / 10;
        }

        return sum;
    }


    /**
     * Uses the toolbar as the action bar with up navigation. A tap on up reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void initToolbar(String Judul) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(Judul);
        }
    }


    @Override
    protected void onDestroy() {
        // If a catalogue request is still pending when the activity ends, its dialog is dismissed
        // here so it does not outlive the window.
        for (ProgressDialog d : loadingDialogs) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition runs after super has finished the activity.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, whether or not it was the up button.
        return true;
    }

    /**
     * Requires brand, type and price text plus a selected currency. Capacity, RAM and colour are
     * not checked, and the IMEIs are checked afterwards by the click handlers.
     */
    public boolean cekInputData() {
        boolean input;

        if (acMerk.getText().toString().trim().length() == 0
                || acTipe.getText().toString().trim().length() == 0
                || spnCurrency.getSelectedItem() == null
                || etHargaBarang.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
            input = false;
        } else {
            input = true;
        }
        return input;
    }

    /**
     * Builds a new item from the form. For brand, capacity and type, an adapter code of nodata
     * stores the text as free text with an empty name and code. Any other code, including an empty
     * one, stores that code with the text as the catalogue name.
     */
    public IMEIDetailModel parsingData() {

        String getMerk = acMerk.getText().toString().trim();
        String getKapasitas = acKapasitas.getText().toString().trim();
        String getTipe = acTipe.getText().toString().trim();

        kodeMerk = merkAdapter.getKdMerkHp();
        kodeTipe = tipeAdapter.getKdTipe();
        kodeKapasitas = kapasitasAdapter.getKdKapasitas();

        Log.e("kodeMerk", kodeMerk);
        Log.e("kodeKapasitas", kodeKapasitas);
        Log.e("kodeTipe", kodeTipe);

        // Strips the thousands separators the nominal watcher adds to the price, the same as
        // updateListBarang does.
        String hargat = etHargaBarang.getText().toString();
        if (hargat.contains(",")) {
            hargat = hargat.replace(",", "");
        }

        IMEIDetailModel detailModel = new IMEIDetailModel();

        if (kodeMerk.equals("nodata")) {
            Log.e("merklain", "y");
            detailModel.setMerkLain(getMerk);
            detailModel.setNmMerkHp("");
            detailModel.setKdMerkHp("");
        } else {
            detailModel.setKdMerkHp(kodeMerk);
            detailModel.setNmMerkHp(getMerk);
            detailModel.setMerkLain("");
        }

        if (kodeKapasitas.equals("nodata")) {
            Log.e("kapasitas", "y");
            detailModel.setKapasitasLain(getKapasitas);
            detailModel.setNmKapasitasHp("");
            detailModel.setKdKapasitasHp("");
        } else {
            detailModel.setKdKapasitasHp(kodeKapasitas);
            detailModel.setNmKapasitasHp(getKapasitas);
            detailModel.setKapasitasLain("");
        }

        if (kodeTipe.equals("nodata")) {
            Log.e("tipe", "y");
            detailModel.setTipeLain(getTipe);
            detailModel.setNmTipeHp("");
            detailModel.setKdTipeHp("");
        } else {
            detailModel.setKdTipeHp(kodeTipe);
            detailModel.setNmTipeHp(getTipe);
            detailModel.setTipeLain("");
        }

        // These ids and empty id strings are the same defaults updateListBarang writes to an
        // edited item.
        detailModel.set_id(0);
        detailModel.set_idPelapor(0);
        detailModel.setRam(etRam.getText().toString().trim());
        detailModel.setWarna(etWarna.getText().toString().trim());
        detailModel.setImei1(etImei1.getText().toString());
        detailModel.setImei2(etImei2.getText().toString());
        detailModel.setHargaBrg(hargat);
        detailModel.setKdKurs(spnCurrency.getSelectedItem().toString());
        detailModel.setIdDetailImei("");
        detailModel.setIdPelaporImei("");

        return detailModel;
    }

}
