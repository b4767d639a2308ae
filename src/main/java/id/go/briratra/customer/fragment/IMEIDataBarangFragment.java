/*
 * Runs one blocking step of a stepper form. The step shows the items the host activity keeps
 * through DataManager and lets the user add more through IMEITambahBarangActivity, up to a limit
 * of two. onAttach must bind dataManager first. After that, onResume rebuilds the RecyclerView
 * from dataManager.getDetail(), and onNextClicked lets the stepper advance only once at least one
 * item exists. The fragment also holds form helpers: Volley loaders that fill auto-complete
 * adapters from the URLs built in onCreateView, a Luhn check of IMEI numbers, a required-field
 * check, and parsingData, which reads the codes chosen in those adapters to build an
 * IMEIDetailModel.
 */
package id.go.briratra.customer.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.IMEITambahBarangActivity;
import id.go.briratra.customer.adapter.ImeiAutoCompleteCurrencyAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteKapasitasAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteMerkAdapter;
import id.go.briratra.customer.adapter.ImeiAutoCompleteTipeAdapter;
import id.go.briratra.customer.adapter.ImeiDataBarangAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Currency;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIKapasitasModel;
import id.go.briratra.customer.model.IMEIMerkModel;
import id.go.briratra.customer.model.IMEITipeModel;
import id.go.briratra.customer.model.KmkCurrency;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.DataManager;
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


public class IMEIDataBarangFragment extends Fragment implements BlockingStep {

    private static final int REQUEST_CODE_READ_PHONE_STATE = 49374;
    /**
     * Form inputs read by cekInputData and parsingData; each auto-complete field gets its adapter
     * only inside the success branch of its loader.
     */
    AutoCompleteTextView acMerk, acTipe, acKapasitas, acCurrency;
    EditText etImei1, etImei2, etRam, etHargaBarang, etWarna;
    TextView tvDate;
    LinearLayout btnAdd;
    ImageView ivGetImei;

    String myNumber;

    /**
     * Header fields of the last exchange-rate reply whose success field was true; each such reply
     * replaces it with a new object.
     */
    KmkCurrency k;

    /**
     * The brand, type and capacity lists are replaced with new lists on every successful response
     * of their loader.
     */
    List<IMEIMerkModel> merkList;
    List<IMEITipeModel> tipeList;
    List<IMEIKapasitasModel> kapasitasList;
    List<Currency> currencyList;

    /**
     * Adapters created by the loaders; parsingData asks them for the code of the chosen entry, so
     * it depends on those loaders having completed.
     */
    ImeiAutoCompleteMerkAdapter merkAdapter;
    ImeiAutoCompleteTipeAdapter tipeAdapter;
    ImeiAutoCompleteKapasitasAdapter kapasitasAdapter;
    ImeiAutoCompleteCurrencyAdapter currencyAdapter;

    ImeiDataBarangAdapter adapterBarang;

    RecyclerView recylcerView;

    /**
     * Codes copied from the adapters in parsingData; the value nodata makes parsingData store the
     * typed text in the matching ...Lain field instead of a code.
     */
    String kodeMerk, kodeTipe, kodeKapasitas;

    TelephonyManager tel;

    /**
     * Endpoints built once in onCreateView; src is sent along with the currency request.
     */
    String urlMerk, urlTipe, urlKapasitas, urlCurrency, src;
    String imei1;

    Dialog dialog;
    DataManager dataManager;
    Button simpan;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imei_fragment_databarang, container, false);

        // Each URL is a base address from MbcModelImage.getImageUrl plus a path string from
        // resources; if a lookup throws, the exception is only printed and that URL and the ones
        // after it stay null.
        try {
            urlMerk = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_merk);
            urlKapasitas = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_kapasitas);
            urlTipe = MbcModelImage.getImageUrl("url_imei") + getString(R.string.get_tipe);
            urlCurrency = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_kurs);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        btnAdd = view.findViewById(R.id.btn_add);
        recylcerView = view.findViewById(R.id.recylcerView);

        // When the host list already holds two or more items, adding is blocked; otherwise the add
        // screen opens, and onResume redraws the list from dataManager when this fragment comes
        // back to the front.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size() > 1 means two items are already present, which matches the two-item limit
                // named in the message.
                if (dataManager.getDetail().size() > 1) {
                    Toast.makeText(getContext(), "Jumlah maksimum yang diperbolehkan adalah 2 barang \n" +
                            "(The maximum amount allowed is 2 items)", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(), IMEITambahBarangActivity.class);
                    intent.putExtra("position", 5);
                    startActivity(intent);
                }
            }
        });

        return view;

    }

    /**
     * Builds a fresh adapter with a vertical layout over the host's list each time it is called; a
     * null list leaves the RecyclerView as it was.
     */
    private void showingBarang(List<IMEIDetailModel> dataList) {
        if (dataList != null) {
            adapterBarang = new ImeiDataBarangAdapter(getContext(), dataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recylcerView.setLayoutManager(linearLayoutManager);
            // Tells the RecyclerView that its own size does not depend on adapter contents, so
            // item changes don't trigger a full relayout of its parent.
            recylcerView.setHasFixedSize(true);
            recylcerView.setAdapter(adapterBarang);
        }
    }

    /**
     * Only reports the outcome of the phone-state permission request; an empty grantResults, as
     * when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_READ_PHONE_STATE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(getContext(), "Permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Permission denied.", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Fetches brands with a GET to urlMerk while a progress dialog is shown. The body must be a
     * JSON array of objects with kdMerkHp and merk; it becomes merkList and a new adapter on
     * acMerk. A malformed body or a network failure shows a toast and finishes the host activity.
     */
    public void getMerk() {
        Log.d("Load Merk", "START");
        final ProgressDialog progressDialog = Utils.showDialog(getContext(), "Loading...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, urlMerk, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    merkList = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        IMEIMerkModel modelMerk = new IMEIMerkModel();
                        modelMerk.setKdMerkHp(object.getString("kdMerkHp"));
                        modelMerk.setMerk(object.getString("merk"));
                        merkList.add(modelMerk);
                    }
                    merkAdapter = new ImeiAutoCompleteMerkAdapter(getContext(), merkList);
                    acMerk.setAdapter(merkAdapter);

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getContext(), getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });

        // 5000 ms timeout, one retry, backoff multiplier 1.0: Volley adds timeout times multiplier
        // on the retry, so it waits 5000 ms and then 10000 ms before calling the error listener.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }


    /**
     * Same flow as getMerk for capacities. A GET to urlKapasitas returns array items with
     * kdKapasitasHp and kapasitas, which end up in kapasitasList and a new adapter on acKapasitas.
     * A parse or network failure likewise finishes the host activity.
     */
    public void getKapasitas() {
        Log.d("Load Kapasitas", "START");
        final ProgressDialog progressDialog = Utils.showDialog(getContext(), "Loading...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, urlKapasitas, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                try {
                    kapasitasList = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        IMEIKapasitasModel modelKapasitas = new IMEIKapasitasModel();
                        modelKapasitas.setKdKapasitasHp(object.getString("kdKapasitasHp"));
                        modelKapasitas.setKapasitas(object.getString("kapasitas"));
                        kapasitasList.add(modelKapasitas);
                    }
                    kapasitasAdapter = new ImeiAutoCompleteKapasitasAdapter(getContext(), kapasitasList);
                    acKapasitas.setAdapter(kapasitasAdapter);
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getContext(), getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });

        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }


    /**
     * Same flow as getMerk for types. A GET to urlTipe returns array items with kdTipeHp and tipe,
     * which fill tipeList and a new adapter on acTipe. A failure toasts and finishes the host
     * activity.
     */
    public void getTipe() {
        Log.d("Load Tipe", "START");
        final ProgressDialog progressDialog = Utils.showDialog(getContext(), "Loading...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, urlTipe, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                try {
                    tipeList = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        IMEITipeModel modelTipe = new IMEITipeModel();
                        modelTipe.setKdTipeHp(object.getString("kdTipeHp"));
                        modelTipe.setTipe(object.getString("tipe"));
                        tipeList.add(modelTipe);
                    }
                    tipeAdapter = new ImeiAutoCompleteTipeAdapter(getContext(), tipeList);
                    acTipe.setAdapter(tipeAdapter);
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getContext(), getString(R.string.error_response) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });

        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }


    /**
     * Posts the rate date and src to urlCurrency. When the reply's success field reads true, it
     * stores the header fields in k and puts each detail entry's valuta and value into a new
     * adapter on acCurrency. Unlike the other loaders, a JSON error here is only printed and the
     * activity stays open. A reply with any other success value only dismisses the dialog.
     */
    private void getCurrency(final String Dates) {
        final ProgressDialog progressDialog = Utils.showDialog(getContext(), "Loading...");
        progressDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, urlCurrency, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.e("respons currency", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString returns the value as text, so a JSON boolean true also compares
                    // equal to the string "true".
                    if (obj.getString("success").equals("true")) {

                        k = new KmkCurrency();
                        k.setKmkNo(obj.getString("noSkep"));
                        k.setKmkDate(obj.getString("tglSkep"));
                        k.setStartDate(obj.getString("tglAwal"));
                        k.setEndDate(obj.getString("tglAkhir"));


                        // The list is local, so only the new adapter holds it; the currencyList
                        // field is not filled here.
                        List<Currency> currencies = new ArrayList<>();
                        JSONArray array = new JSONArray(obj.getString("detail"));

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject currencyobj = array.getJSONObject(i);
                            Currency currency = new Currency();
                            currency.setValas(currencyobj.getString("valuta"));
                            currency.setValue(currencyobj.getString("value"));
                            currencies.add(currency);
                        }
                        currencyAdapter = new ImeiAutoCompleteCurrencyAdapter(getContext(), currencies);
                        acCurrency.setAdapter(currencyAdapter);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        }) {

            // Volley form-encodes these pairs as the POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("tglKurs", Dates);
                params.put("src", src);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                2,
                2.0f));
        // Queued with the retry policy just set: 5000 ms timeout, two retries and multiplier 2.0.
        // Each retry adds timeout times multiplier, giving waits of 5000, 15000 and 45000 ms.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Date picker callback; passes the picked values on unchanged, so setCurrencyDate receives the
     * picker's zero-based month.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int selectedYear, int selectedMonth, int selectedDay) {
            setCurrencyDate(selectedYear, selectedMonth, selectedDay);
        }
    };

    /**
     * Mengisi tanggal kurs dengan tanggal saat ini
     */
    private void loadDatePicker() {
        // Calendar.MONTH is zero-based as well; setCurrencyDate adds the one.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        setCurrencyDate(year, month, day);
    }

    /**
     * Menampilkan tanggal pada tvDate dengan format dd-MM-yyyy
     */
    private void setCurrencyDate(int year, int month, int day) {
        // The month arrives zero-based, so 0 is shown as 01. Single-digit days and months get a
        // leading zero: day 5 with month 8 gives 05-09- followed by the year.
        month = month + 1;
        String year1 = String.valueOf(year);
        String month1 = month < 10 ? "0" + month : String.valueOf(month);
        String day1 = day < 10 ? "0" + day : String.valueOf(day);
        String dates = day1 + "-" + month1 + "-" + year1;
        tvDate.setText(dates);
    }

    //fungsi untuk mengambil tanggal dari tvDate dengan urutan hari-bulan-tahun
    private String setRequestDate() {
        // Relies on the dd-MM-yyyy text written by setCurrencyDate; text with fewer than two
        // dashes throws ArrayIndexOutOfBoundsException at split[2].
        String[] split = tvDate.getText().toString().split("-");
        String year = split[2];
        String month = split[1];
        String day = split[0];
        return day + "-" + month + "-" + year;
    }

    /**
     * Accepts an IMEI only when it has at least 15 characters and the number read from index 14
     * onward equals the check digit computed from the first 14. On failure it gives etImei the
     * error border and shows a toast through dialog's context. A non-digit character makes
     * Integer.valueOf throw NumberFormatException, which is not caught here.
     */
    public boolean cekImei(String cekImei, EditText etImei) {
        Log.e("imei", cekImei);
        boolean valid = false;
        if (cekImei.length() < 15) {
            etImei.setBackgroundResource(R.drawable.error_border);
            Toast.makeText(dialog.getContext(), "Minimal 15 digit IMEI\nPeriksa kembali digit IMEI ini\n" + cekImei, Toast.LENGTH_SHORT).show();
        } else {
            int checkDigit;
            int computedCheckDigit = getCheckDigit(cekImei.substring(0, 14));
            // For a 15-digit input this is the last digit: 123456789012347 gives 7, which matches
            // getCheckDigit("12345678901234").
            checkDigit = Integer.valueOf(cekImei.substring(14));
            Log.e("computedCheckDigit : ", "" + computedCheckDigit);
            Log.e("checkDigitInSource : ", "" + checkDigit);
            if (computedCheckDigit != checkDigit) {
                etImei.setBackgroundResource(R.drawable.error_border);
                Toast.makeText(dialog.getContext(), cekImei + " IMEI ini tidak valid", Toast.LENGTH_SHORT).show();
            } else valid = true;
        }
        return valid;
    }

    /**
     * Luhn check digit over 14 digits. Digits at even indices are added as they are; digits at odd
     * indices are doubled and their digits summed. (sum * 9) % 10 is then the amount needed to
     * reach the next multiple of ten. For 12345678901234, the even indices add 1+3+5+7+9+1+3 = 29,
     * the doubled odd ones add 4+8+3+7+0+4+8 = 34, the sum is 63, and 567 % 10 = 7.
     */
    public static int getCheckDigit(String imei) {
        int doubledDigit, digit, sum;
        Log.e("imeiprefix", imei);
        sum = 0;
        for (int i = 13; i >= 0; i--) {
            Log.e("i", "" + i);
            // Input shorter than 14 characters throws StringIndexOutOfBoundsException here, and a
            // non-digit throws NumberFormatException on the next call.
            String sDigit = imei.substring(i, i + 1);
            Log.e("sDigit", sDigit);
            digit = Integer.valueOf(sDigit);
            Log.e("digit", "" + digit);
            if (i % 2 == 0) {
                sum += digit;
                Log.e("sum", "" + sum);
            } else {
                doubledDigit = 2 * digit;
                sum += sumOfDigits(doubledDigit);
                Log.e("sum else", "" + sum);
            }
        }
        Log.e("sum * 9", "" + (sum * 9));
        Log.e("sum % 10", "" + ((sum * 9) % 10));
        return ((sum * 9) % 10);
    }

    /**
     * Adds the decimal digits, so a doubled digit of 14 contributes 5 and 18 contributes 9; zero
     * or negative input returns 0.
     */
    public static int sumOfDigits(int num) {
        int sum = 0;
        int digit;
        while (num > 0) {
            digit = num % 10;
            sum += digit;
            num = num / 10;
        }
        return sum;
    }

    /**
     * Every listed field must hold something other than whitespace; if any is empty, one toast is
     * shown and false is returned. The two IMEI fields are not among these checks.
     */
    public boolean cekInputData() {
        boolean valid = true;
        if (acMerk.getText().toString().trim().length() == 0 ||
                acTipe.getText().toString().trim().length() == 0 ||
                etRam.getText().toString().trim().length() == 0 ||
                acKapasitas.getText().toString().trim().length() == 0 ||
                etWarna.getText().toString().trim().length() == 0 ||
                acCurrency.getText().toString().trim().length() == 0 ||
                etHargaBarang.getText().toString().trim().length() == 0) {
            valid = false;
            Toast.makeText(getContext(), "Data belum lengkap", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Builds an IMEIDetailModel from the current form. For brand, capacity and type, the code from
     * the matching adapter picks the branch: nodata puts the typed text into the ...Lain field and
     * blanks the name and code, while any other code is stored with the typed text as the name.
     * The three adapters must exist and return non-null codes, because the equals checks below
     * dereference them.
     */
    public IMEIDetailModel parsingData() {
        String merk = acMerk.getText().toString();
        String kap = acKapasitas.getText().toString();
        String tipe = acTipe.getText().toString();

        kodeMerk = merkAdapter.getKdMerkHp();
        kodeTipe = tipeAdapter.getKdTipe();
        kodeKapasitas = kapasitasAdapter.getKdKapasitas();
        Log.e("kodeMerk", kodeMerk);
        Log.e("kodeKapasitas", kodeKapasitas);
        Log.e("kodeTipe", kodeTipe);

        // Commas are stripped so a grouped amount such as 1,500,000 is stored as 1500000; dots and
        // other characters are kept.
        String harga1 = etHargaBarang.getText().toString();
        if (harga1.contains(",")) {
            harga1 = harga1.replace(",", "");
        }
        String harga = harga1;
        IMEIDetailModel modeldetail = new IMEIDetailModel();
        if (kodeMerk.equals("nodata")) {
            Log.e("merklain", "y");
            modeldetail.setMerkLain(merk);
            modeldetail.setNmMerkHp("");
            modeldetail.setKdMerkHp("");
        } else {
            modeldetail.setKdMerkHp(kodeMerk);
            modeldetail.setNmMerkHp(merk);
            modeldetail.setMerkLain("");
        }

        if (kodeKapasitas.equals("nodata")) {
            Log.e("kapasitas", "y");
            modeldetail.setKapasitasLain(kap);
            modeldetail.setNmKapasitasHp("");
            modeldetail.setKdKapasitasHp("");
        } else {
            modeldetail.setKdKapasitasHp(kodeKapasitas);
            modeldetail.setNmKapasitasHp(kap);
            modeldetail.setKapasitasLain("");
        }

        if (kodeTipe.equals("nodata")) {
            Log.e("tipe", "y");
            modeldetail.setTipeLain(tipe);
            modeldetail.setNmTipeHp("");
            modeldetail.setKdTipeHp("");
        } else {
            modeldetail.setKdTipeHp(kodeTipe);
            modeldetail.setNmTipeHp(tipe);
            modeldetail.setTipeLain("");
        }
        modeldetail.set_id(0);
        modeldetail.set_idPelapor(0);
        modeldetail.setRam(etRam.getText().toString());
        modeldetail.setWarna(etWarna.getText().toString());
        modeldetail.setImei1(etImei1.getText().toString());
        modeldetail.setImei2(etImei2.getText().toString());
        modeldetail.setHargaBrg(harga);
        // The currency is stored as the field's text, whereas brand, type and capacity take their
        // codes from the adapters.
        modeldetail.setKdKurs(acCurrency.getText().toString());
        modeldetail.setIdDetailImei("");
        modeldetail.setIdPelaporImei("");

        return modeldetail;
    }

    /**
     * Binds the host as DataManager before any view exists, because the add button, onResume and
     * the navigation callbacks all read from it. A host without the interface fails here with
     * IllegalStateException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DataManager) {
            dataManager = (DataManager) context;
        } else {
            throw new IllegalStateException("Activity must implement DataManager interface");
        }
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    /**
     * The item-count check is done in onNextClicked instead.
     */
    @Override
    public VerificationError verifyStep() {
        return null; //null will mean verification was successful.
    }

    @Override
    public void onError(VerificationError error) {

    }

    /**
     * Advances only when the host holds at least one item; otherwise a toast asks for input and
     * the stepper stays on this step.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (dataManager.getDetail().size() != 0) {
            callback.goToNextStep();
        } else {
            Toast.makeText(getContext(), getString(R.string.toast_min_input), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always returns to the previous step; the item count read first does not change the outcome.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        int size = dataManager.getDetail().size();
        callback.goToPrevStep();
    }

    /**
     * Redraws the list every time the fragment resumes, including when the user returns from
     * IMEITambahBarangActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("--------onResume yeay");
        showingBarang(dataManager.getDetail());
    }
}
