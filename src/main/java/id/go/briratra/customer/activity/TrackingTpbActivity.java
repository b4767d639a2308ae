/*
 * Runs a search screen for TPB document tracking. onCreate builds a year spinner and a search-type
 * spinner, and reads the NPWP and an access token from shared preferences. A tap on the search
 * button flows through checkConnection, then formValidation, then requestData. requestData POSTs
 * the form fields through the AppController Volley queue, and parseTrackings turns the JSON reply
 * into TpbTracking items, each with its PabeanStatus steps, for the RecyclerView. The fields thn,
 * cari, param and npwp are shared state: formValidation fills them and the request copies them.
 * Four layout boxes are toggled by each outcome.
 */
package id.go.briratra.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import id.go.briratra.customer.adapter.TrackingTpbAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.PabeanStatus;
import id.go.briratra.customer.model.TpbTracking;
import id.go.briratra.customer.utils.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingTpbActivity extends AppCompatActivity {

    Spinner spnTahun, spnCari;
    EditText etParam, etNpwp;
    Button searchButton;
    ImageView ivScanQr;
    /**
     * content starts hidden and is hidden again before each search; it only becomes visible when a
     * response arrives. loaderBox is shown while a request is in flight, and failedBox and
     * successBox show which kind of answer came back.
     */
    private LinearLayout content, loaderBox, failedBox, successBox;
    private TextView tvError;
    private RecyclerView recyclerView;
    /**
     * Built once in onCreate. It stays null if building it throws, because both exceptions there
     * are only printed.
     */
    private String url;
    private ConnectionDetector cd;
    /**
     * Access token read from preferences in onCreate and posted unchanged as the "src" field of
     * every request.
     */
    private String src;
    /**
     * These four values are written by formValidation from the form just before requestData runs;
     * the request then keeps its own copies.
     */
    public String npwp;
    public String param;
    public String thn;
    public String cari;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpb_activity);

        initToolbar(getResources().getString(R.string.tracking_tpb_title));

        try {
            // Joins the service base address returned by MbcModelImage with the tracking path
            // resource; every later request posts to this value.
            url = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_trackingtpb);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        etParam = (EditText) findViewById(R.id.et_input_param);
        etNpwp = (EditText) findViewById(R.id.etNpwp);
        spnTahun = (Spinner) findViewById(R.id.spinner_tahun);
        // spnTahunItems and spnCariItems call setAdapter on their spinner, so each must run after
        // that spinner's findViewById assignment, as it does here.
        spnTahunItems();
        spnCari = (Spinner) findViewById(R.id.spinner_cari);
        spnCariItems();

        content = (LinearLayout) findViewById(R.id.content);
        tvError = (TextView) findViewById(R.id.error_message);
        loaderBox = (LinearLayout) findViewById(R.id.loader_box);
        failedBox = (LinearLayout) findViewById(R.id.failed_box);
        successBox = (LinearLayout) findViewById(R.id.success_box);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // No results are shown until the first search gets an answer.
        content.setVisibility(View.GONE);

        cd = new ConnectionDetector(getApplicationContext());

        searchButton = (Button) findViewById(R.id.btn_cari);
        ivScanQr = (ImageView) findViewById(R.id.iv_scanQr);

        // Mode 0 is MODE_PRIVATE. The stored npwp fills the read-only NPWP field, which
        // formValidation later posts; it must be set here, before any search can run.
        SharedPreferences credential = getSharedPreferences("CeisaPegawaiPref", 0);
        etNpwp.setText(credential.getString("npwp", null));
        // Making the field unfocusable keeps the user from typing in it, so the posted NPWP always
        // comes from the preferences.
        etNpwp.setFocusable(false);
        src = credential.getString("accToken", null);

        // Listeners are attached last, after the views, url and token are all in place, so a tap
        // cannot reach a half-initialised screen.
        searchBtnClickListener();
        scanQrClickListener();
    }

    /**
     * Lists years from the current calendar year down to 2012 inclusive, newest first. For
     * example, when the current year is 2024, the loop adds 13 entries, "2024" to "2012".
     * Selecting index 0 picks the current year. The chosen text is posted as "tahun".
     */
    public void spnTahunItems() {
        List<String> spinnerTahun = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for (int i = year; i >= 2012; i--) {
            spinnerTahun.add(Integer.toString(i));
        }
        fillItemsSpinner(spinnerTahun, "tahun");
        spnTahun.setSelection(0);
    }

    /**
     * The label text itself is posted as "cari", so renaming a label changes what the service
     * receives.
     */
    public void spnCariItems() {
        List<String> spinnerCari = new ArrayList<>();
        spinnerCari.add("No.Aju");
        spinnerCari.add("No.Daftar");

        fillItemsSpinner(spinnerCari, "cari");
        spnCari.setSelection(0);
    }

    /**
     * The spn key chooses which spinner receives the adapter; a key other than "tahun" or "cari"
     * matches no case and the adapter is dropped.
     */
    private void fillItemsSpinner(List<String> arr, String spn){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        switch (spn){
            case "tahun":
                spnTahun.setAdapter(dataAdapter);
                break;
            case "cari":
                spnCari.setAdapter(dataAdapter);
                break;
        }
    }

    private void searchBtnClickListener(){
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the previous results before a new search starts.
                content.setVisibility(View.GONE);
                checkConnection();
            }
        });
    }

    private void scanQrClickListener(){
        ivScanQr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                content.setVisibility(View.GONE);
                // Opens the scanning screen with startActivity, so no result comes back to this
                // activity.
                Intent intent = new Intent(TrackingTpbActivity.this, TrackingTpbScanActivity.class);
                startActivity(intent);
            }
        });
    }

    public void dismissKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * When offline, shows an indefinite snackbar whose recheck action calls this method again, so
     * the user can retry until a connection exists. When online, goes on to validation and the
     * request. Any exception is only printed.
     */
    private void checkConnection(){
        content.setVisibility(View.GONE);
        try {
            // get Internet status
            boolean isInternetPresent = cd.isConnectingToInternet();

            if (isInternetPresent) {
                // Internet Connection is Present
                // make HTTP requests
                Log.i("Internet Connected", "Yes");

                // Marks any cached Volley entry under url as fully expired, so the next answer is
                // fetched from the network rather than served from cache.
                AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
                formValidation();
            } else {
                // Internet connection is not present
                // Ask user to connect to Internet
                Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Copies the current spinner and field values into the shared fields; requestData must only
     * run after this, because its request snapshots those fields when it is built.
     */
    public void formValidation(){
        thn = spnTahun.getSelectedItem().toString();
        cari = spnCari.getSelectedItem().toString();
        param = etParam.getText().toString();
        npwp = etNpwp.getText().toString();

        // The request is blocked when the search number or the NPWP is empty. The NPWP is empty
        // when no npwp was stored in the preferences, since the field cannot be edited.
        if("".equals(etParam.getText().toString()) || "".equals(etNpwp.getText().toString())) {
            Toast.makeText(TrackingTpbActivity.this, "Param pencarian tidak boleh kosong!", Toast.LENGTH_SHORT).show();
        } else {
            // The loader is shown before the request; every callback path in requestData hides it
            // again, including the parse-error and network-error paths.
            loaderBox.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    private void requestData() {

        // Volley delivers both listeners on the main thread, so they can change views directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i("RESPONSE", response);
                        try{
                            JSONObject jObj = new JSONObject(response);
                            // The flag is compared by its string form. Any value other than
                            // exactly "true" takes the failure branch, which shows the server's
                            // "message" text in failedBox.
                            boolean success = jObj.getString("success").equals("true");
                            if(success) {
                                // Parsing happens before any view changes, so if parsing throws,
                                // the screen is left as it was apart from the loader.
                                List<TpbTracking> trackingList = parseTrackings(jObj);
                                displayListTracking(trackingList);
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.GONE);
                                successBox.setVisibility(View.VISIBLE);
                            } else {
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.VISIBLE);
                                successBox.setVisibility(View.GONE);
                                // A reply without "message" throws here and lands in the catch
                                // below. The loader is hidden and content stays hidden.
                                tvError.setText(jObj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a malformed reply, only a long toast with the parser's message is
                            // shown; content remains hidden from the start of the search.
                            Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                            loaderBox.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                loaderBox.setVisibility(View.GONE);

                // The recheck action reruns the whole connection check and validation with
                // whatever the form holds at that moment, not the values of the failed search.
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkConnection();
                            }
                        })
                        .show();
            }
        }) {
            // These copies are taken when the request object is built. getParams runs later, when
            // Volley sends the request, so it posts this search's values even if the activity
            // fields change in between.
            private final String cari = TrackingTpbActivity.this.cari;
            private final String param = TrackingTpbActivity.this.param;
            private final String thn = TrackingTpbActivity.this.thn;
            private final String npwp = TrackingTpbActivity.this.npwp;

            @Override
            protected Map<String, String> getParams() {
                // Posting search parameters to tracking url
                Map<String, String> params = new HashMap<String, String>();
                params.put("cari", cari);
                params.put("param", param);
                params.put("src", src);
                params.put("tahun", thn);
                params.put("npwp", npwp);
                // Fixed value naming the query type for the service; the other five fields carry
                // the user's search.
                params.put("content", "trackingTpb");

                return params;
            }

        };
        // Sets a 5000 ms timeout with one retry and a backoff multiplier of 1.0. Volley adds
        // timeout times multiplier on each retry, so the second attempt waits 10000 ms. The error
        // listener can therefore fire up to about 15 seconds after sending.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /** The documents in a successful answer's "detail", each with its status steps. */
    static List<TpbTracking> parseTrackings(JSONObject jObj) throws JSONException {
        List<TpbTracking> trackingList = new ArrayList<TpbTracking>();

        // "detail" is read with getString and parsed again. A JSON array value and a string
        // holding array text both parse; a missing key throws to the caller.
        JSONArray dataArray = new JSONArray(jObj.getString("detail"));
        // An empty detail array yields an empty list, which still takes the success path and shows
        // an empty successBox.
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject obj = dataArray.getJSONObject(i);

            TpbTracking tracking = new TpbTracking();

            // All seven keys are read with getString, so any one missing in any item throws and
            // discards the whole list.
            tracking.setCar(obj.getString("car"));
            tracking.setKdDok(obj.getString("kdDok"));
            tracking.setNmPengusaha(obj.getString("nmPengusaha"));
            tracking.setStatus(obj.getString("status"));
            tracking.setNoDaftar(obj.getString("noDaftar"));
            tracking.setTglDaftar(obj.getString("tglDaftar"));
            tracking.setNpwp(obj.getString("npwp"));

            List<PabeanStatus> cekDetilPabean = new ArrayList<>();

            // Steps are read the same way from "detil" and kept in the order the service sends
            // them.
            JSONArray detilPabeanStatus = new JSONArray(obj.getString("detil"));
            for(int x=0; x<detilPabeanStatus.length(); x++){
                PabeanStatus pabeanStatus = new PabeanStatus();
                JSONObject pabean = detilPabeanStatus.getJSONObject(x);
                // Only wkRespon may be missing; it then shows "-". Any
                // other missing key in any item drops the whole response
                // into the caller's catch.
                try{
                    pabeanStatus.setWkRespon(pabean.getString("wkRespon"));
                } catch (Exception e) {
                    pabeanStatus.setWkRespon("-");
                }
                pabeanStatus.setNamaRespon(pabean.getString("namaRespon"));
                cekDetilPabean.add(pabeanStatus);
            }
            tracking.setDetil(cekDetilPabean);

            trackingList.add(tracking);
        }
        return trackingList;
    }

    /**
     * A new adapter is built for each result set, replacing the previous list rather than
     * appending to it.
     */
    private void displayListTracking(List<TpbTracking> trackings) {
        final TrackingTpbAdapter trackingTpbAdapter = new TrackingTpbAdapter(trackings);
        recyclerView.setAdapter(trackingTpbAdapter);

        trackingTpbAdapter.setOnItemClickListener(new TrackingTpbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TpbTracking obj, int position) {
                Intent intent = new Intent(TrackingTpbActivity.this, TrackingDetailTpbActivity.class);
                Log.d("detilpabean", ""+obj.getDetil());
                // The whole tracking item, including its step list, travels to the detail screen
                // under the key "EXTRA_OBJ".
                intent.putExtra("EXTRA_OBJ", obj);
                startActivity(intent);
                // The animation pair here is the reverse of the one in onBackPressed, so going
                // forward and coming back look symmetric.
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });
    }

    private void initToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public void loadDataDummy(){
        List<TpbTracking> trackingList = new ArrayList<TpbTracking>();

        TpbTracking tracking1 = new TpbTracking();
        tracking1.setNoDaftar("000009");
        tracking1.setTglDaftar("10-10-2018");
        tracking1.setCar("05042700263420181010000011");
        tracking1.setKdDok("27");
        tracking1.setNmPengusaha("PT CONTOH TERMINAL");
        tracking1.setNpwp("012345678901000");
        tracking1.setStatus("SPPD");

        List<PabeanStatus> lPabean = new ArrayList<>();
        PabeanStatus pabean = new PabeanStatus();
        pabean.setWkRespon("10-10-2018 09:18:40");
        pabean.setNamaRespon("PENERIMAAN DATA");
        lPabean.add(pabean);
        PabeanStatus pabean1 = new PabeanStatus();
        pabean1.setWkRespon("10-10-2018 09:21:55");
        pabean1.setNamaRespon("STUFFING DI TPB ASAL");
        lPabean.add(pabean1);
        PabeanStatus pabean2 = new PabeanStatus();
        pabean2.setWkRespon("10-10-2018 09:21:55");
        pabean2.setNamaRespon("GATE OUT TPB ASAL");
        lPabean.add(pabean2);
        PabeanStatus pabean3 = new PabeanStatus();
        pabean3.setWkRespon("10-10-2018 09:22:13");
        pabean3.setNamaRespon("GATE IN TPB TUJUAN");
        lPabean.add(pabean3);
        PabeanStatus pabean4 = new PabeanStatus();
        pabean4.setWkRespon("10-10-2018 10:21:09");
        pabean4.setNamaRespon("PEMBONGKARAN DI TPB TUJUAN");
        lPabean.add(pabean4);
        PabeanStatus pabean5 = new PabeanStatus();
        pabean5.setWkRespon("10-10-2018 10:20:01");
        pabean5.setNamaRespon("SPPD");
        lPabean.add(pabean5);

        tracking1.setDetil(lPabean);

        trackingList.add(tracking1);

        TpbTracking tracking2 = new TpbTracking();
        tracking2.setNoDaftar("000010");
        tracking2.setTglDaftar("10-10-2018");
        tracking2.setCar("05042700263420181010000012");
        tracking2.setKdDok("27");
        tracking2.setNmPengusaha("PT CONTOH TERMINAL");
        tracking2.setNpwp("012345678901000");
        tracking2.setStatus("STUFFING DI TPB ASAL");

        List<PabeanStatus> lPabe = new ArrayList<>();
        PabeanStatus pabeanC = new PabeanStatus();
        pabeanC.setWkRespon("10-10-2018 09:26:14");
        pabeanC.setNamaRespon("PENERIMAAN DATA");
        lPabe.add(pabeanC);
        PabeanStatus pabeanC1 = new PabeanStatus();
        pabeanC1.setWkRespon("10-10-2018 09:36:25");
        pabeanC1.setNamaRespon("STUFFING DI TPB ASAL");
        lPabe.add(pabeanC1);

        tracking2.setDetil(lPabe);
        trackingList.add(tracking2);

        TpbTracking tracking3 = new TpbTracking();
        tracking3.setNoDaftar("000002");
        tracking3.setTglDaftar("17-01-2018");
        tracking3.setCar("05043300263420180117000036");
        tracking3.setKdDok("331");
        tracking3.setNmPengusaha("PT CONTOH TERMINAL");
        tracking3.setNpwp("012345678901000");
        tracking3.setStatus("STUFFING");

        List<PabeanStatus> lP = new ArrayList<>();
        PabeanStatus pb0 = new PabeanStatus();
        pb0.setWkRespon("17-01-2018 13:09:53");
        pb0.setNamaRespon("PENERIMAAN DATA");
        lP.add(pb0);
        PabeanStatus pb1 = new PabeanStatus();
        pb1.setWkRespon("17-01-2018 13:15:20");
        pb1.setNamaRespon("STUFFING");
        lP.add(pb1);

        tracking3.setDetil(lP);
        trackingList.add(tracking3);

        displayListTracking(trackingList);
        loaderBox.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        failedBox.setVisibility(View.GONE);
        successBox.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the help menu; its help item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main_help, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed so that the closing transition applies to the finishing
        // activity.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow goes through onBackPressed, so it closes the screen with
                // the same animation as the system back action.
                onBackPressed();
                return true;
            case R.id.action_main_help:
                // Opens the help screen with the same forward animation used for the detail
                // screen.
                Intent intent = new Intent(getApplication(), BantuanActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return true;
        }
        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
