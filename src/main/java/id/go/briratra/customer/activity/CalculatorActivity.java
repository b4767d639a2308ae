/*
 * Collects import-duty inputs, loads the goods and currency lists for the spinners, posts a
 * calculation request and opens CalculatorResultActivity with the parsed result. onCreate builds
 * the three service URLs and wires the views. It then evicts stale cache entries, fills the
 * spinners from the Volley cache or from network requests, and attaches the listeners that show or
 * hide the tariff and NPWP boxes. The request parameters live in fields: hitung copies them from
 * the views, and getParams reads them when Volley builds the POST body. Any failed step shows an
 * indefinite snackbar whose action reruns checkConnection.
 */
package id.go.briratra.customer.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.CalculatorResult;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;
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
 * Holds the activity's views plus string copies of every form value, so the anonymous request
 * classes can read them without touching the views.
 */
public class CalculatorActivity extends AppCompatActivity{
    /**
     * src is the token read from preferences, the url fields are built once in onCreate, and the
     * remaining strings are refreshed by hitung before each calculation request.
     */
    private String src, urlHitung, jenisImpor, urlValas, ppn, ppnbm, bm, pph, fob, freight, barang, urlBarang, valas, insurance, npwp;
    private Spinner spinnerJenisImpor, spinnerBarang, spinnerValas;
    private LinearLayout content, loaderBox, tarifBox, npwpBox;
    private Button countButton;
    private TextView hasilBm, hasilPpn, hasilPph, hasilPpnbm, hasilTotal, hasilKet, hasilLartas, secondFocus;
    private EditText etInputFob, etInputInsurance, etInputFreight;
    private EditText etInputBm, etInputPpn, etInputPpnbm, etInputPph;
    private RecyclerView recyclerView;
    private RadioGroup npwpRadio;
    private RadioButton radioPunyaNpwp, radioTidakPunyaNpwp;
    private ProgressDialog pDialog;
    private ImageView helpFob, helpIns, helpFre;

    private LinearLayout loaderBox2, hasilBox;

    /**
     * A single instance is reused for every calculation; each successful response overwrites all
     * seven fields before it is passed as an intent extra.
     */
    CalculatorResult result = new CalculatorResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitung_activity);
        initToolbar(getResources().getString(R.string.calculator));
        // The token stays null when the preference file has no "accToken" entry, and it is posted
        // as "src" with every request.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
        src = pref.getString("accToken", null);

        // The dialog is shown only while the calculation request is pending; because it is
        // cancelable, the user can dismiss it while the request keeps running.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Menghitung...");
        pDialog.setCancelable(true);

        content = (LinearLayout) findViewById(R.id.content);
        loaderBox = (LinearLayout) findViewById(R.id.loader_box);

        spinnerJenisImpor = (Spinner) findViewById(R.id.spinnerJenisImpor);
        spinnerBarang = (Spinner) findViewById(R.id.spinnerBarang);
        spinnerValas = (Spinner) findViewById(R.id.spinnerValas);
        tarifBox = (LinearLayout) findViewById(R.id.tarif_box);
        npwpBox = (LinearLayout) findViewById(R.id.npwp_box);
        countButton = (Button) findViewById(R.id.count_button);
        etInputFob = (EditText) findViewById(R.id.et_input_fob);
        etInputInsurance = (EditText) findViewById(R.id.et_input_insurance);
        etInputFreight = (EditText) findViewById(R.id.et_input_freight);
        npwpRadio = findViewById(R.id.npwp_radio);
        radioPunyaNpwp = (RadioButton) findViewById(R.id.radio_punya_npwp);
        radioTidakPunyaNpwp= (RadioButton) findViewById(R.id.radio_tidak_punya_npwp);

        etInputBm = (EditText) findViewById(R.id.et_input_bm);
        etInputPpn = (EditText) findViewById(R.id.et_input_ppn);
        etInputPpnbm = (EditText) findViewById(R.id.et_input_ppnbm);
        etInputPph = (EditText) findViewById(R.id.et_input_pph);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        //init url
        try {
            // All three URLs share the base returned for "url_service" and differ only by their
            // string resource path; if either exception is thrown the URLs stay null and only a
            // stack trace is logged.
            urlBarang = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_barang);
            urlValas = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_kurs);
            urlHitung = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_hitung);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        //result
        hasilBm = (TextView) findViewById(R.id.hasil_bm);
        hasilPpn = (TextView) findViewById(R.id.hasil_ppn);
        hasilPph = (TextView) findViewById(R.id.hasil_pph);
        hasilPpnbm = (TextView) findViewById(R.id.hasil_ppnbm);
        hasilTotal = (TextView) findViewById(R.id.hasil_total);
        hasilLartas = (TextView) findViewById(R.id.hasil_lartas);
        hasilKet = (TextView) findViewById(R.id.hasil_ket);
        secondFocus = (TextView) findViewById(R.id.second_focus);

        helpFob = (ImageView) findViewById(R.id.help_fob);
        helpIns = (ImageView) findViewById(R.id.help_ins);
        helpFre = (ImageView) findViewById(R.id.help_fre);

        // refreshCache must run before checkConnection, because initSpinnerBarangValas decides
        // between cached data and network requests based on which entries are still present.
        refreshCache();
        checkConnection();
        // Despite its name, this attaches the selection listener to spinnerBarang; the listener
        // for spinnerJenisImpor is attached later by displaySpinnerBarang.
        spinnerJenisImporListener();
        countButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitung();
            }
        });

        //hapus cache lama
        AppController.getInstance().getRequestQueue().getCache().remove(urlValas);
        AppController.getInstance().getRequestQueue().getCache().remove(urlBarang);

        // Each help icon anchors a GuideView tooltip on its matching input field.
        helpFob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIntro(etInputFob, getString(R.string.help_fob_title), getString(R.string.help_fob));
            }
        });

        helpIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIntro(etInputInsurance, getString(R.string.help_ins_title), getString(R.string.help_ins));
            }
        });

        helpFre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIntro(etInputFreight, getString(R.string.help_fre_title), getString(R.string.help_fre));
            }
        });
    }

    /**
     * The tooltip is dismissed by a tap outside it, and Gravity.auto lets the library choose
     * whether it sits above or below the target view.
     */
    private void showIntro(View view, String title, String desc) {
        GuideView mGuideView = new GuideView.Builder(this)
                .setTitle(title)
                .setTitleTextSize(15)
                .setContentText(desc)
                .setContentTextSize(10)
                .setTargetView(view)
                .setDismissType(DismissType.outside)
                .setGravity(Gravity.auto)
                .build();

        mGuideView.show();
    }

    /**
     * Copies every form value into the fields that getParams reads, then fires the request; the
     * keyboard is hidden first so it does not cover the progress dialog.
     */
    private void hitung() {
        hideKeyboard(this);
        // The import type is sent as its 1-based position, so the fixed order in
        // initSpinnerJenisImpor matters: "Barang Impor Umum" at position 2 is sent as "3".
        jenisImpor = String.valueOf((spinnerJenisImpor.getSelectedItemPosition() + 1));
        // Either spinner is still empty when its list failed to load or has not arrived yet; the
        // method then stops before overwriting any field.
        if (spinnerBarang.getSelectedItem() == null || spinnerValas.getSelectedItem() == null) {
            showSnackbar(getResources().getString(R.string.transfer_data_failed));
            return;
        }
        barang = spinnerBarang.getSelectedItem().toString();
        valas = spinnerValas.getSelectedItem().toString();

        // Blank fields are sent as "0" and any other text is sent unparsed, so an empty FOB
        // becomes "0" while "12.5" goes out exactly as typed.
        fob = etInputFob.getText().toString().isEmpty() ? "0" : etInputFob.getText().toString();
        insurance = etInputInsurance.getText().toString().isEmpty() ? "0" : etInputInsurance.getText().toString();
        freight = etInputFreight.getText().toString().isEmpty() ? "0" : etInputFreight.getText().toString();
        bm = etInputBm.getText().toString().isEmpty() ? "0" : etInputBm.getText().toString();
        ppn = etInputPpn.getText().toString().isEmpty() ? "0" : etInputPpn.getText().toString();
        ppnbm = etInputPpnbm.getText().toString().isEmpty() ? "0" : etInputPpnbm.getText().toString();
        pph = etInputPph.getText().toString().isEmpty() ? "0" : etInputPph.getText().toString();

        RadioButton radioButton = (RadioButton) findViewById(npwpRadio.getCheckedRadioButtonId());
        // Only a checked button whose label reads exactly "Ya" sends "1"; any other label sends
        // "0".
        npwp = radioButton.getText().toString().equals("Ya") ? "1" : "0";

        requestHitung();
    }

    /**
     * Posts the form to urlHitung and, on a response with success "true", opens the result screen.
     */
    private void requestHitung() {
        showpDialog();
        StringRequest strReq = new StringRequest(Request.Method.POST, urlHitung, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if(jObj.getString("success").equals("true")) {
                        hidepDialog();
                        // "detail" is read as a string and parsed again, so it works whether the
                        // server sends a JSON array or a string that contains one; only the first
                        // element is used.
                        JSONArray jArr = new JSONArray(jObj.getString("detail"));
                        JSONObject jDetail = jArr.getJSONObject(0);

                        result.setBm(jDetail.getString("bm").trim());
                        result.setPpn(jDetail.getString("ppn").trim());
                        result.setPph(jDetail.getString("pph").trim());
                        result.setPpnbm(jDetail.getString("ppnbm").trim());
                        result.setTotalBayar(jDetail.getString("totalBayar").trim());
                        result.setUrLartas(jDetail.getString("urLartas").trim());
                        result.setUrKeterangan(jDetail.getString("urKeterangan").trim());
                        Log.d("result", result.getBm());

                        Intent intent = new Intent(getApplicationContext(), CalculatorResultActivity.class);
                        intent.putExtra("result", result);
                        startActivity(intent);
                    } else {
                        hidepDialog();
                        errorRequest();
                        showSnackbar(getResources().getString(R.string.transfer_data_failed));
                    }
                } catch (JSONException e) {
                    hidepDialog();
                    e.printStackTrace();
                    showSnackbar(getResources().getString(R.string.transfer_data_failed));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
                errorRequest();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("src", src);
                params.put("jnsAju", jenisImpor);
                params.put("jnsBrg", barang);
                params.put("fob", fob);
                params.put("insurance", insurance);
                params.put("freight", freight);
                params.put("valuta", valas);
                params.put("paramBM", bm);
                params.put("paramPPN", ppn);
                params.put("paramPPH", pph);
                params.put("paramPPNBM", ppnbm);
                params.put("paramNPWP", npwp);
                return params;
            }
        };
        // The first attempt times out after 3000 ms; with Volley's default of one retry and
        // backoff multiplier 1, the retry waits 6000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    private void requestFocus(View view) {
        view.requestFocus();
    }

    /**
     * Hides the soft keyboard by using the window token of the focused view; when nothing has
     * focus there is no token, so it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Evicts the goods and currency entries when Utils reports them as 60 or more minutes older
     * than now, based on the server date Volley stored with each entry. For example, an entry 59
     * minutes old is kept and one 60 minutes old is removed.
     */
    private void refreshCache() {
        Cache cacheBarang = AppController.getInstance().getRequestQueue().getCache();
        if (cacheBarang.get(urlBarang) != null) {
            Calendar c = Calendar.getInstance();
            if (Utils.getMinutesDifference(AppController.getInstance().getRequestQueue().getCache().get(urlBarang).serverDate, c.getTimeInMillis()) >= 60)
                AppController.getInstance().getRequestQueue().getCache().remove(urlBarang);
        }

        Cache cacheValas = AppController.getInstance().getRequestQueue().getCache();
        if (cacheValas.get(urlValas) != null) {
            Calendar c = Calendar.getInstance();
            if (Utils.getMinutesDifference(AppController.getInstance().getRequestQueue().getCache().get(urlValas).serverDate, c.getTimeInMillis()) >= 60)
                AppController.getInstance().getRequestQueue().getCache().remove(urlValas);
        }
    }

    /**
     * Uses the cache only when both entries are present, and feeds them to the same parsers as the
     * network path. If either entry is missing, both lists are requested again.
     */
    private void initSpinnerBarangValas() {
        Cache cacheBarang = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entryBarang = cacheBarang.get(urlBarang);
        Cache cacheValas = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entryValas = cacheValas.get(urlValas);

        if (entryBarang != null && entryValas != null) {
            try {
                String dataBarang = new String(entryBarang.data, "UTF-8");
                String dataValas = new String(entryValas.data, "UTF-8");
                adapterBarang(dataBarang);
                adapterValas(dataValas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestBarang();
            requestValas();
        }
    }

    /**
     * Despite its name, this listens on spinnerJenisImpor. The tariff box is shown and the NPWP
     * box hidden when the import type equals regular_import or the selected goods entry is
     * lainnya; otherwise it is the other way round. It reads spinnerBarang's selection, which is
     * why it is attached only once that spinner has items.
     */
    private void spinnerBarangListener() {
        spinnerJenisImpor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getAdapter().getItem(position).equals(getResources().getString(R.string.regular_import)) ||
                        spinnerBarang.getSelectedItem().toString().equals(getResources().getString(R.string.lainnya))) {
                    tarifBox.setVisibility(View.VISIBLE);
                    npwpBox.setVisibility(View.GONE);
                } else {
                    tarifBox.setVisibility(View.GONE);
                    npwpBox.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Listens on spinnerBarang and only toggles the tariff box. PJT/POS always hides it; otherwise
     * it is hidden unless the goods entry is lainnya or the import type is regular_import, so
     * "Barang Penumpang" with lainnya shows it.
     */
    private void spinnerJenisImporListener() {
        spinnerBarang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerJenisImpor.getSelectedItem().toString().equals("Barang Kiriman Melalui PJT/POS")) {
                    tarifBox.setVisibility(View.GONE);
                } else if (!parent.getAdapter().getItem(position).equals(getResources().getString(R.string.lainnya)) &&
                        !spinnerJenisImpor.getSelectedItem().toString().equals(getResources().getString(R.string.regular_import))) {
                    tarifBox.setVisibility(View.GONE);
                } else {
                    tarifBox.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Setting a new adapter replaces any earlier list, so a retry through checkConnection does not
     * duplicate entries.
     */
    private void displaySpinnerBarang(List<String> arrayBarang) {
        ArrayAdapter<String> dataAdapterBarang = new ArrayAdapter<String>(CalculatorActivity.this, R.layout.spinner_item, arrayBarang);
        dataAdapterBarang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBarang.setAdapter(dataAdapterBarang);
        // adapterBarang always appends lainnya, so on that path the list is never empty and the
        // import-type listener is always attached.
        if (arrayBarang.size() > 0) {
            spinnerBarangListener();
        }
    }

    private void displaySpinnerValas(List<String> arrayValas) {
        ArrayAdapter<String> dataAdapterValas = new ArrayAdapter<String>(CalculatorActivity.this, R.layout.spinner_item, arrayValas);
        dataAdapterValas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerValas.setAdapter(dataAdapterValas);
    }

    /**
     * The order of these four entries is what hitung encodes as positions 1 to 4.
     */
    private void initSpinnerJenisImpor() {
        List<String> arrayJenisImpor = new ArrayList<String>();
        arrayJenisImpor.add("Barang Kiriman Melalui PJT/POS");
        arrayJenisImpor.add("Barang Penumpang");
        arrayJenisImpor.add("Barang Impor Umum");
        arrayJenisImpor.add("Barang Kiriman dari Batam");

        ArrayAdapter<String> dataAdapterJenisImpor = new ArrayAdapter<String>(CalculatorActivity.this, R.layout.spinner_item, arrayJenisImpor);
        dataAdapterJenisImpor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerJenisImpor.setAdapter(dataAdapterJenisImpor);
    }

    /**
     * Requests the goods list with only the token; the response goes to adapterBarang, and a
     * network error hides the form through errorRequest.
     */
    private void requestBarang() {
        StringRequest barangReq = new StringRequest(Request.Method.POST, urlBarang, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                adapterBarang(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorRequest();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("src", src);
                return params;
            }
        };
        barangReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(barangReq, "tag_json_obj");
    }

    /**
     * Expects "detail" to be an array of plain strings, and appends lainnya as the final choice.
     */
    private void adapterBarang(String response) {
        try {
            JSONObject jObj = new JSONObject(response);

            if(jObj.getString("success").equals("true")) {
                JSONArray jArr = new JSONArray(jObj.getString("detail"));
                List<String> arrayBarang = new ArrayList<String>();
                for (int i = 0; i < jArr.length(); i++) {
                    arrayBarang.add(jArr.getString(i));
                }
                arrayBarang.add(getResources().getString(R.string.lainnya));
                displaySpinnerBarang(arrayBarang);

                // An empty server list still fills the spinner with lainnya alone, but the form is
                // hidden and the snackbar is shown as on failure.
                if (jArr.length() < 1) {
                    errorRequest();
                }
            } else {
                errorRequest();
                showSnackbar(getResources().getString(R.string.transfer_data_failed));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorRequest();
            showSnackbar(getResources().getString(R.string.transfer_data_failed));
        }
    }

    /**
     * Same flow as requestBarang, but for the currency list, which is handled by adapterValas.
     */
    private void requestValas() {
        StringRequest valasReq = new StringRequest(Request.Method.POST, urlValas, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                adapterValas(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorRequest();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("src", src);
                return params;
            }
        };
        valasReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(valasReq, "tag_json_obj");
    }

    /**
     * Expects "detail" to be an array of objects and takes each object's "valuta" string. Unlike
     * adapterBarang, a failed reply or parse error only shows the snackbar and leaves the form
     * visible.
     */
    private void adapterValas(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            if(jObj.getString("success").equals("true")) {
                List<String> arrayValas = new ArrayList<String>();
                JSONArray jArr = new JSONArray(jObj.getString("detail"));
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jDetail = jArr.getJSONObject(i);
                    arrayValas.add(jDetail.getString("valuta"));
                }

                // An empty list hides the form but still sets an empty adapter, so hitung cannot
                // proceed until a retry fills it.
                if (jArr.length() < 1) {
                    errorRequest();
                }
                displaySpinnerValas(arrayValas);
            } else {
                showSnackbar(getResources().getString(R.string.transfer_data_failed));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showSnackbar(getResources().getString(R.string.transfer_data_failed));
        }
    }

    /**
     * Swaps the form for the loader and offers the recheck action through the snackbar; that
     * action is how the form is shown again.
     */
    private void errorRequest() {
        loaderBox.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        showSnackbar(getResources().getString(R.string.transfer_data_failed));
    }

    /**
     * Shows the loader, then, when online, rebuilds all three spinners and reveals the form at
     * once, even though the goods and currency requests may still be pending. When offline the
     * loader stays up and only the snackbar appears.
     */
    private void checkConnection() {
        loaderBox.setVisibility(View.VISIBLE);
        ConnectionDetector cd = new ConnectionDetector(this);
        boolean connected = cd.isConnectingToInternet(); //Check connection

        if (connected) {
            initSpinnerJenisImpor();
            initSpinnerBarangValas();
            loaderBox.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            showSnackbar(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The snackbar stays until it is acted on or replaced, and its action reruns the whole
     * connection check and spinner loading.
     */
    public void showSnackbar(String pesan) {
        Snackbar snackbar = Snackbar.make(content, pesan, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection();
            }
        });

        snackbar.show();
    }

    /**
     * The up arrow is enabled here and handled in onOptionsItemSelected.
     */
    private void initToolbar(String name) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextAppearance(this, R.font.poppins);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(name);
        }
    }

    /**
     * The isShowing checks make repeated show and hide calls harmless.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_help, menu);
        return true;
    }

    /**
     * The custom transition is applied after the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.open_main,R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it uses the same exit animation as
        // the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
