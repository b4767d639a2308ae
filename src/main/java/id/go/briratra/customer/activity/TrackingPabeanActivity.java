/*
 * Runs a search screen for tracking records. The user picks a document type, year, month and an
 * optional search field and value, and the NPWP is read from shared preferences. Clicking search
 * goes checkConnection, then formValidation, then requestData, which posts the form with Volley to
 * a URL built in onCreate. The JSON reply is parsed into PabeanTracking items, each with a list of
 * PabeanStatus entries, and shown in a RecyclerView; tapping an item opens
 * TrackingDetailPabeanActivity. The form fields are written by formValidation and copied when each
 * request is built, and four container views show whether a request is pending, failed or
 * succeeded.
 */
package id.go.briratra.customer.activity;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingPabeanAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.PabeanStatus;
import id.go.briratra.customer.model.PabeanTracking;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingPabeanActivity extends AppCompatActivity {

    /**
     * Parent of the result area; hidden on each new search and shown again once a reply has been
     * parsed, whether it reports success or failure.
     */
    private LinearLayout content;
    /**
     * Shown just before requestData is called and hidden on every exit from the response and error
     * callbacks.
     */
    private LinearLayout loaderBox;
    /**
     * Shown with the server's "message" text in tvError when the reply's "success" is not "true";
     * successBox is shown instead when it is.
     */
    private LinearLayout failedBox;
    private LinearLayout successBox;
    private TextView tvError;
    Button searchButton;

    private ConnectionDetector cd;
    /**
     * Service base address plus the tracking path resource; it stays null if building it throws in
     * onCreate.
     */
    private String url;
    SessionManager session;
    /**
     * Access token read from shared preferences and posted as the "src" field of every request.
     */
    private String src;

    TrackingPabeanAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * Search values written by formValidation on each search and copied into each request when it
     * is created.
     */
    public String bln;
    public String cari;
    public String doc;
    public String thn;
    public String param;
    public String npwp;
    EditText etParam;
    EditText etNpwp;
    Spinner spnCari;
    Spinner spnDoc;
    Spinner spnTahun;
    Spinner spnBulan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pabean_activity);

        String title = getResources().getString(R.string.tracking_pabean_title);
        initToolbar(title);

        // Url tracking
        try {
            // Both checked exceptions are only printed, so a failure here leaves url null and
            // later requests go to a null address.
            url = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_trackingpabean);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        etParam = (EditText) findViewById(R.id.et_input_param);
        etNpwp = (EditText) findViewById(R.id.etNpwp);

        spnDoc = (Spinner) findViewById(R.id.spinner_doc);

        spnTahun = (Spinner) findViewById(R.id.spinner_tahun);
        // Each fill method writes into its own spinner field, so it must run after that spinner's
        // findViewById.
        spnTahunItems();

        spnBulan = (Spinner) findViewById(R.id.spinner_bulan);
        spnBulanItems();

        spnCari = (Spinner) findViewById(R.id.spinner_cari);
        spnCariItems();

        // Shows the parameter box only when a real search field is chosen; with "-" there is
        // nothing for the parameter to refer to.
        spnCari.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etParam.setVisibility(View.GONE);
                if(!spnCari.getSelectedItem().toString().equals("-"))
                    etParam.setVisibility(View.VISIBLE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The result views are bound before anything else can change their visibility.
        content = (LinearLayout) findViewById(R.id.content);
        tvError = (TextView) findViewById(R.id.error_message);
        loaderBox = (LinearLayout) findViewById(R.id.loader_box);
        failedBox = (LinearLayout) findViewById(R.id.failed_box);
        successBox = (LinearLayout) findViewById(R.id.success_box);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Nothing is shown in the result area until a search has run.
        content.setVisibility(View.GONE);

        cd = new ConnectionDetector(getApplicationContext());

        // Tombol Cari
        searchButton = (Button) findViewById(R.id.btn_cari);

        // The NPWP comes from stored preferences and cannot be focused for editing; if the key is
        // absent the box shows empty and formValidation rejects the search.
        SharedPreferences sharedpreferences = getSharedPreferences("CeisaPegawaiPref", 0);
        etNpwp.setText(sharedpreferences.getString("npwp", null));
        etNpwp.setFocusable(false);
        src = sharedpreferences.getString("accToken", null);
        // Wired last, after the views it reads and the token are in place.
        searchBtnClickListener();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Lists years from the current one down to the fixed lower bound, newest first, so position 0
     * is the current year; the count is current year minus that bound plus one.
     */
    public void spnTahunItems() {
        List<String> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int thn = calendar.get(Calendar.YEAR);
        // Let's populate a range of years
        for (int i = thn; i >= 2012; i--) {
            items.add(Integer.toString(i));
        }
        fillItemsSpinner(items, "tahun");
        spnTahun.setSelection(0);
    }

    public void spnBulanItems() {
        // "-" sits at index 0 so that a month's list position equals its month number, which
        // formValidation relies on.
        String[] month = new String[]{"-","JAN","FEB","MAR","APR","MEI","JUN","JUL","AUG","SEP","OCT","NOV","DES"};
        List<String> items = new ArrayList<>(Arrays.asList(month));
        fillItemsSpinner(items, "bulan");
        spnBulan.setSelection(0);
    }

    public void spnCariItems() {
        List<String> items = new ArrayList<>();
        items.add("-");
        items.add("CAR");
        items.add("No. Daftar");
        fillItemsSpinner(items, "cari");
        spnCari.setSelection(0);
    }

    /**
     * Picks the target spinner by key; an unknown key matches no case and the adapter is dropped
     * without effect.
     */
    private void fillItemsSpinner(List<String> arr, String spn) {
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, arr);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Attaching data adapter to spinner
        switch (spn) {
            case "tahun":
                spnTahun.setAdapter(dataAdapter);
                break;
            case "bulan":
                spnBulan.setAdapter(dataAdapter);
                break;
            case "cari":
                spnCari.setAdapter(dataAdapter);
                break;
        }
    }

    /**
     * Each click hides old results first, so a stale list is not shown while the new search runs.
     */
    private void searchBtnClickListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                content.setVisibility(View.GONE);
                checkConnection();
            }
        });
    }

    /**
     * Only hides the keyboard when some view holds focus, since the window token comes from that
     * view.
     */
    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Gate before every search and every retry; with no connection it offers a retry that calls
     * this method again, and any exception is only printed.
     */
    private void checkConnection() {
        content.setVisibility(View.GONE);
        boolean isInternetPresent;
        try {
            isInternetPresent = cd.isConnectingToInternet();
            if (isInternetPresent) {
                Log.i("Internet Connected", "Yes");

                // clear cache response
                AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);

                formValidation();
            } else {
                // The bar stays until the user taps retry, which re-runs the full connection check
                // and validation.
                Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkConnection();
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These fields are copied into each request when it is created, so a later search that
     * overwrites them does not change what an earlier request posts.
     */
    public void formValidation() {
        // Position in the month list; 0 means "-", any month from 1 to 12.
        int bulanpib = spnBulan.getSelectedItemPosition();
        doc = spnDoc.getSelectedItem().toString();
        thn = spnTahun.getSelectedItem().toString();
        npwp = etNpwp.getText().toString();

        // Pads single-digit months to two digits, for example MAR at position 3 gives "03" and NOV
        // at position 11 gives "11"; position 0 becomes "-", which getParams later sends as empty.
        if (bulanpib >= 1 && bulanpib < 10) {
            bln = "0" + Integer.toString(bulanpib);
        } else if (bulanpib == 0) {
            bln = "-";
        } else {
            bln = Integer.toString(bulanpib);
        }

        cari = spnCari.getSelectedItem().toString();
        // Reset so a value from an earlier search never carries into one with no search field
        // chosen.
        param = "";
        // NPWP is required in every case; the search-field value is only required when a field
        // other than "-" is chosen.
        if (!"".equals(npwp)) {
            if (cari.equals("-")) {
                loaderBox.setVisibility(LinearLayout.VISIBLE);
                requestData();
            } else {
                // An empty value keeps the loader hidden and sends nothing, then moves focus and
                // the soft keyboard to the parameter box.
                String _par = etParam.getText().toString();
                if (!"".equals(_par) && _par != null) {
                    param = _par;
                    loaderBox.setVisibility(LinearLayout.VISIBLE);
                    requestData();
                } else {
                    Toast.makeText(TrackingPabeanActivity.this, "Parameter wajib diisi", Toast.LENGTH_SHORT).show();
                    etParam.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etParam, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } else {
            Toast.makeText(TrackingPabeanActivity.this, "Parameter NPWP wajib diisi", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one POST request whose body comes from getParams, queues it, and lets the two
     * callbacks update the list and the visibility of the boxes.
     */
    private void requestData() {
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("RESPONSE", response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    // Read as a string and compared with "true", so a JSON boolean true and the
                    // string "true" are treated the same.
                    String success = jObj.getString("success");

                    if (success.equals("true")) {
                        List<PabeanTracking> trackPabeans = new ArrayList<>();
                        // The detail value is taken as text and parsed again, which accepts both a
                        // nested JSON array and an array sent as a string.
                        JSONArray list = new JSONArray(jObj.getString("detail"));

                        for (int i = 0; i < list.length(); i++) {
                            JSONObject c = list.getJSONObject(i);
                            PabeanTracking trackPabean = new PabeanTracking();
                            trackPabean.setAju(c.getString("aju"));
                            trackPabean.setNpwp(c.getString("npwp"));
                            trackPabean.setPerusahaan(c.getString("perusahaan"));
                            trackPabean.setStatus(c.getString("status"));

                            List<PabeanStatus> lsStat = new ArrayList<>();
                            // Each record carries its own status history under "detil", parsed in
                            // server order into PabeanStatus objects.
                            JSONArray lsdetil = new JSONArray(c.getString("detil"));
                            for (int j = 0; j < lsdetil.length(); j++) {
                                PabeanStatus pabeanStat = new PabeanStatus();
                                JSONObject detil = lsdetil.getJSONObject(j);
                                pabeanStat.setSeqRespon(detil.getLong("seqRespon"));
                                pabeanStat.setJnsRespon(detil.getString("jnsRespon"));
                                pabeanStat.setWkRespon(detil.getString("wkRespon"));
                                pabeanStat.setNamaRespon(detil.getString("namaRespon"));
                                lsStat.add(pabeanStat);
                            }
                            trackPabean.setDetil(lsStat);
                            trackPabeans.add(trackPabean);
                        }

                        // Only when every record has parsed is the list shown; any missing key
                        // aborts the whole reply.
                        displayListTracking(trackPabeans);
                        loaderBox.setVisibility(LinearLayout.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(LinearLayout.GONE);
                        successBox.setVisibility(LinearLayout.VISIBLE);

                    } else {
                        // A reply that is not successful still shows the result area, but with the
                        // failure box and the server's message.
                        loaderBox.setVisibility(LinearLayout.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(LinearLayout.VISIBLE);
                        successBox.setVisibility(LinearLayout.GONE);
                        String msg = jObj.getString("message");
                        tvError.setText(msg);
                    }
                } catch (JSONException e) {
                    // On malformed JSON only the loader is hidden; the result area stays hidden
                    // from the click, so only the toast reports the error.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    loaderBox.setVisibility(LinearLayout.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors hide the loader and offer a retry that goes back
                // through checkConnection, so the form is read again as it stands.
                Log.d("TAG", "Error: " + error.getMessage());
                loaderBox.setVisibility(LinearLayout.GONE);
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkConnection();
                            }
                        })
                        .show();
            }
        }) {
            // These instance fields take the activity's values when the request object is built.
            private final String bln = TrackingPabeanActivity.this.bln;
            private final String cari = TrackingPabeanActivity.this.cari;
            private final String param = TrackingPabeanActivity.this.param;
            private final String doc = TrackingPabeanActivity.this.doc;
            private final String thn = TrackingPabeanActivity.this.thn;
            private final String npwp = TrackingPabeanActivity.this.npwp;

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // The month list's "-" means no month filter and goes out as an empty "bulan".
                if ("-".equals(bln)) {
                    params.put("bulan", "");
                } else {
                    params.put("bulan", bln);
                }

                // With no search field chosen, formValidation has set param to "", so both "cari"
                // and "param" go out empty.
                if ("-".equals(cari) && (param != null || "".equals(param))) {
                    // Jika cari = '-' maka kirim parameter kosong
                    params.put("cari", "");
                    params.put("param", "");
                } else {
                    // The "No. Daftar" choice maps to "no_pib" for PIB and to "no_daftar" for PEB,
                    // while "CAR" maps to "car" for both.
                    if (("PIB").equals(doc)) {
                        if ("No. Daftar".equals(cari)) {
                            params.put("cari", "no_pib");
                            params.put("param", param);
                        } else if ("CAR".equals(cari)) {
                            params.put("cari", "car");
                            params.put("param", param);
                        }
                    } else if (("PEB").equals(doc)) {
                        if ("No. Daftar".equals(cari)) {
                            params.put("cari", "no_daftar");
                            params.put("param", param);
                        } else if ("CAR".equals(cari)) {
                            params.put("cari", "car");
                            params.put("param", param);
                        }
                    }
                }

                // These fields are added on every path, after the search-field branch.
                params.put("src", src);
                params.put("doc", doc);
                params.put("tahun", thn);
                params.put("npwp", npwp);
                params.put("content", getString(R.string.param_tracking_pabean_bycar));

                return params;
            }

        };

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // The retry policy set just above gives each attempt a 5000 ms timeout with Volley's
        // default retry count, and a multiplier of 1.0 keeps the timeout from growing between
        // attempts.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Each call builds a new adapter, so results from an earlier search are replaced, not
     * appended.
     */
    private void displayListTracking(final List<PabeanTracking> trackPabeans) {
        mAdapter = new TrackingPabeanAdapter(trackPabeans);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new TrackingPabeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PabeanTracking obj, int pos) {
                Intent intent = new Intent(TrackingPabeanActivity.this, TrackingDetailPabeanActivity.class);
                Log.d("detilpabean",""+obj.getDetil());
                // The whole record, with its status list, is passed as an extra, so PabeanTracking
                // must be Parcelable or Serializable for this overload to resolve.
                intent.putExtra("EXTRA_OBJ", obj);
                startActivity(intent);
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });
    }

    /**
     * The action bar setup is guarded against null, since getSupportActionBar can return null if
     * no toolbar was set.
     */
    private void initToolbar (String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(title);
        }
    }

    /**
     * Builds a fixed list of five records, each with two or three status entries, and shows it
     * through displayListTracking with the same box visibility as a successful reply, without any
     * network call.
     */
    public void loadDataDummyPIB() {
        List<PabeanTracking> trackPabeans = new ArrayList<>();

        // Data PIB 1
        PabeanTracking trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000011820190301007345");
        trackPabean.setNpwp("011111111111000");
        trackPabean.setPerusahaan("CONTOSO COATINGS LTD");
        trackPabean.setStatus("SPPB");

        List<PabeanStatus> pabeanStats1 = new ArrayList<>();
        PabeanStatus pabeanStat11 = new PabeanStatus();
        pabeanStat11.setSeqRespon(1L);
        pabeanStat11.setJnsRespon("300");
        pabeanStat11.setWkRespon("05-03-2019 12:34:15");
        pabeanStat11.setNamaRespon("Respon SPPB");
        pabeanStats1.add(pabeanStat11);
        PabeanStatus pabeanStat12 = new PabeanStatus();
        pabeanStat12.setSeqRespon(2L);
        pabeanStat12.setJnsRespon("211");
        pabeanStat12.setWkRespon("05-03-2019 11:55:09");
        pabeanStat12.setNamaRespon("Respon Billing");
        pabeanStats1.add(pabeanStat12);
        PabeanStatus pabeanStat13 = new PabeanStatus();
        pabeanStat13.setSeqRespon(3L);
        pabeanStat13.setJnsRespon("100");
        pabeanStat13.setWkRespon("05-03-2019 11:54:37");
        pabeanStat13.setNamaRespon("Respon Penerimaan PIB");
        pabeanStats1.add(pabeanStat13);
        trackPabean.setDetil(pabeanStats1);
        trackPabeans.add(trackPabean);

        // Data PIB 2
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000011820190301007346");
        trackPabean.setNpwp("011111111111000");
        trackPabean.setPerusahaan("CONTOSO COATINGS LTD");
        trackPabean.setStatus("KELGATE");

        List<PabeanStatus> pabeanStats2 = new ArrayList<>();
        PabeanStatus pabeanStat21 = new PabeanStatus();
        pabeanStat21.setSeqRespon(4L);
        pabeanStat21.setJnsRespon("300");
        pabeanStat21.setWkRespon("05-03-2019 18:24:46");
        pabeanStat21.setNamaRespon("Respon SPPB");
        pabeanStats2.add(pabeanStat21);
        PabeanStatus pabeanStat22 = new PabeanStatus();
        pabeanStat22.setSeqRespon(5L);
        pabeanStat22.setJnsRespon("211");
        pabeanStat22.setWkRespon("05-03-2019 11:55:12");
        pabeanStat22.setNamaRespon("Respon Billing");
        pabeanStats2.add(pabeanStat22);
        PabeanStatus pabeanStat23 = new PabeanStatus();
        pabeanStat23.setSeqRespon(6L);
        pabeanStat23.setJnsRespon("100");
        pabeanStat23.setWkRespon("05-03-2019 11:54:54");
        pabeanStat23.setNamaRespon("Respon Penerimaan PIB");
        pabeanStats2.add(pabeanStat23);
        trackPabean.setDetil(pabeanStats2);
        trackPabeans.add(trackPabean);

        // Data PIB 3
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000011820190305007359");
        trackPabean.setNpwp("011111111111000");
        trackPabean.setPerusahaan("CONTOSO COATINGS LTD");
        trackPabean.setStatus("SPPB");

        List<PabeanStatus> pabeanStats3 = new ArrayList<>();
        PabeanStatus pabeanStat31 = new PabeanStatus();
        pabeanStat31.setSeqRespon(7L);
        pabeanStat31.setJnsRespon("300");
        pabeanStat31.setWkRespon("11-03-2019 09:58:36");
        pabeanStat31.setNamaRespon("Respon SPPB");
        pabeanStats3.add(pabeanStat31);
        PabeanStatus pabeanStat32 = new PabeanStatus();
        pabeanStat32.setSeqRespon(8L);
        pabeanStat32.setJnsRespon("100");
        pabeanStat32.setWkRespon("11-03-2019 09:57:54");
        pabeanStat32.setNamaRespon("Respon Penerimaan PIB");
        pabeanStats3.add(pabeanStat32);
        trackPabean.setDetil(pabeanStats3);
        trackPabeans.add(trackPabean);

        // Data PIB 4
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000011820190305007360");
        trackPabean.setNpwp("011111111111000");
        trackPabean.setPerusahaan("CONTOSO COATINGS LTD");
        trackPabean.setStatus("SPPB");

        List<PabeanStatus> pabeanStats4 = new ArrayList<>();
        PabeanStatus pabeanStat41 = new PabeanStatus();
        pabeanStat41.setSeqRespon(9L);
        pabeanStat41.setJnsRespon("300");
        pabeanStat41.setWkRespon("11-03-2019 09:58:38");
        pabeanStat41.setNamaRespon("Respon SPPB");
        pabeanStats4.add(pabeanStat41);
        PabeanStatus pabeanStat42 = new PabeanStatus();
        pabeanStat42.setSeqRespon(10L);
        pabeanStat42.setJnsRespon("100");
        pabeanStat42.setWkRespon("11-03-2019 09:57:58");
        pabeanStat42.setNamaRespon("Respon Penerimaan PIB");
        pabeanStats4.add(pabeanStat42);
        trackPabean.setDetil(pabeanStats4);
        trackPabeans.add(trackPabean);

        // Data PIB 5
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000011820190305007354");
        trackPabean.setNpwp("011111111111000");
        trackPabean.setPerusahaan("CONTOSO COATINGS LTD");
        trackPabean.setStatus("SPPB");

        List<PabeanStatus> pabeanStats5 = new ArrayList<>();
        PabeanStatus pabeanStat51 = new PabeanStatus();
        pabeanStat51.setSeqRespon(11L);
        pabeanStat51.setJnsRespon("300");
        pabeanStat51.setWkRespon("11-03-2019 09:58:40");
        pabeanStat51.setNamaRespon("Respon SPPB");
        pabeanStats5.add(pabeanStat51);
        PabeanStatus pabeanStat52 = new PabeanStatus();
        pabeanStat52.setSeqRespon(12L);
        pabeanStat52.setJnsRespon("100");
        pabeanStat52.setWkRespon("11-03-2019 09:58:02");
        pabeanStat52.setNamaRespon("Respon Penerimaan PIB");
        pabeanStats5.add(pabeanStat52);
        trackPabean.setDetil(pabeanStats5);
        trackPabeans.add(trackPabean);

        // The same visibility steps as the success branch of requestData, so the screen looks the
        // same as after a real reply.
        displayListTracking(trackPabeans);
        loaderBox.setVisibility(LinearLayout.GONE);
        content.setVisibility(View.VISIBLE);
        failedBox.setVisibility(LinearLayout.GONE);
        successBox.setVisibility(LinearLayout.VISIBLE);

    }

    /**
     * Like loadDataDummyPIB but with four records of the other document type, each with one to
     * three status entries.
     */
    public void loadDataDummyPEB() {
        List<PabeanTracking> trackPabeans = new ArrayList<>();

        // Data PEB 1
        PabeanTracking trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000220620190304001250");
        trackPabean.setNpwp("022222222222000");
        trackPabean.setPerusahaan("FABRIKAM APPAREL LTD");
        trackPabean.setStatus("BITPM");

        List<PabeanStatus> pabeanStats1 = new ArrayList<>();
        PabeanStatus pabeanStat11 = new PabeanStatus();
        pabeanStat11.setSeqRespon(1L);
        pabeanStat11.setJnsRespon("153");
        pabeanStat11.setWkRespon("04-03-2019 10:08:07");
        pabeanStat11.setNamaRespon("Respon EDI NPE - PEB selain Fas & Umum");
        pabeanStats1.add(pabeanStat11);
        trackPabean.setDetil(pabeanStats1);
        trackPabeans.add(trackPabean);

        // Data PEB 2
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000220620190304001254");
        trackPabean.setNpwp("022222222222000");
        trackPabean.setPerusahaan("FABRIKAM APPAREL LTD");
        trackPabean.setStatus("BITPM");

        List<PabeanStatus> pabeanStats2 = new ArrayList<>();
        PabeanStatus pabeanStat21 = new PabeanStatus();
        pabeanStat21.setSeqRespon(2L);
        pabeanStat21.setJnsRespon("040");
        pabeanStat21.setWkRespon("07-03-2019 16:24:05");
        pabeanStat21.setNamaRespon("Respon EDI Terima BCF");
        pabeanStats2.add(pabeanStat21);
        PabeanStatus pabeanStat22 = new PabeanStatus();
        pabeanStat22.setSeqRespon(3L);
        pabeanStat22.setJnsRespon("990");
        pabeanStat22.setWkRespon("06-03-2019 15:35:18");
        pabeanStat22.setNamaRespon("Respon EDI Umum");
        pabeanStats2.add(pabeanStat22);
        PabeanStatus pabeanStat23 = new PabeanStatus();
        pabeanStat23.setSeqRespon(4L);
        pabeanStat23.setJnsRespon("153");
        pabeanStat23.setWkRespon("04-03-2019 10:08:07");
        pabeanStat23.setNamaRespon("Respon EDI NPE - PEB selain Fas & Umum");
        pabeanStats2.add(pabeanStat23);
        trackPabean.setDetil(pabeanStats2);
        trackPabeans.add(trackPabean);

        // Data PEB 3
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000220620190301001199");
        trackPabean.setNpwp("022222222222000");
        trackPabean.setPerusahaan("FABRIKAM APPAREL LTD");
        trackPabean.setStatus("BITPM");

        List<PabeanStatus> pabeanStats3 = new ArrayList<>();
        PabeanStatus pabeanStat31 = new PabeanStatus();
        pabeanStat31.setSeqRespon(5L);
        pabeanStat31.setJnsRespon("153");
        pabeanStat31.setWkRespon("01-03-2019 11:18:07");
        pabeanStat31.setNamaRespon("Respon EDI NPE - PEB selain Fas & Umum");
        pabeanStats3.add(pabeanStat31);
        trackPabean.setDetil(pabeanStats3);
        trackPabeans.add(trackPabean);

        // Data PEB 4
        trackPabean = new PabeanTracking();
        trackPabean.setAju("00000000220620190304001229");
        trackPabean.setNpwp("022222222222000");
        trackPabean.setPerusahaan("FABRIKAM APPAREL LTD");
        trackPabean.setStatus("BITPM");

        List<PabeanStatus> pabeanStats4 = new ArrayList<>();
        PabeanStatus pabeanStat41 = new PabeanStatus();
        pabeanStat41.setSeqRespon(6L);
        pabeanStat41.setJnsRespon("040");
        pabeanStat41.setWkRespon("06-03-2019 16:02:02");
        pabeanStat41.setNamaRespon("Respon EDI Terima BCF");
        pabeanStats4.add(pabeanStat41);
        PabeanStatus pabeanStat42 = new PabeanStatus();
        pabeanStat42.setSeqRespon(7L);
        pabeanStat42.setJnsRespon("990");
        pabeanStat42.setWkRespon("06-03-2019 15:37:28");
        pabeanStat42.setNamaRespon("Respon EDI Umum");
        pabeanStats4.add(pabeanStat42);
        PabeanStatus pabeanStat43 = new PabeanStatus();
        pabeanStat43.setSeqRespon(8L);
        pabeanStat43.setJnsRespon("153");
        pabeanStat43.setWkRespon("04-03-2019 09:33:13");
        pabeanStat43.setNamaRespon("Respon EDI NPE - PEB selain Fas & Umum");
        pabeanStats4.add(pabeanStat43);
        trackPabean.setDetil(pabeanStats4);
        trackPabeans.add(trackPabean);

        // Repeats the success-branch visibility steps so the list is shown exactly as after a
        // parsed reply.
        displayListTracking(trackPabeans);
        loaderBox.setVisibility(LinearLayout.GONE);
        content.setVisibility(View.VISIBLE);
        failedBox.setVisibility(LinearLayout.GONE);
        successBox.setVisibility(LinearLayout.VISIBLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main_help, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super so it applies to this activity's closing.
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed so it gets the same closing animation as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Opens the help screen with the same forward animation used when opening a record.
        if (id == R.id.action_main_help) {
            Intent intent = new Intent(getApplication(), BantuanActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return true;
        }

        // Any other item falls through to the default handling, which reports whether it was
        // consumed.
        return super.onOptionsItemSelected(item);
    }
}
