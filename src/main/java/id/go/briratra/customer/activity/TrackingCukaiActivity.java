/*
 * Lets the user look up a process id and lists the status records the service returns for it, each
 * with a nested list of detail steps. A tap on the search button runs checkConnection, then
 * formValidation, then requestData. The response callback parses JSON into CkStatus objects and
 * hands them to displayListTracking, whose adapter opens TrackingDetailCukaiActivity for a tapped
 * item. The url, src and npwp fields are read once in onCreate and reused by every request. Four
 * views (loaderBox, content, failedBox, successBox) are shown or hidden to mark loading, failure
 * and success.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingCukaiAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.CkStatus;
import id.go.briratra.customer.model.CkStatusDetil;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingCukaiActivity extends AppCompatActivity{

    private RecyclerView recyclerView;
    /**
     * loaderBox is made visible just before a request is sent, and each response, parse-error and
     * network-error path hides it again; failedBox and successBox are never both visible after a
     * reply.
     */
    private LinearLayout loaderBox, failedBox, successBox;
    private LinearLayout content;
    private EditText txtIdProses;
    private String idProses;
    private Button searchButton;
    private ConnectionDetector cd;
    private TextView tvError;

    /**
     * Set once in onCreate and used both as the POST target and as the key whose cache entry is
     * expired before each search.
     */
    private String url;
    /**
     * Read from preferences once and sent as the "src" parameter; it is null when the "accToken"
     * key is absent.
     */
    private String src;
    /**
     * Read from preferences once and sent as the "txtNpwp" parameter; it is null when the "npwp"
     * key is absent.
     */
    private String npwp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cukai_activity);
        initToolbar(getResources().getString(R.string.tracking_cukai_title));

        SharedPreferences sp = getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        npwp    = sp.getString("npwp", null);
        try {
            // Joins the base returned by MbcModelImage.getImageUrl("url_service") with the path
            // held in the url_cukai string resource.
            url = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_cukai);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        src = sp.getString("accToken", null);
        tvError         = (TextView) findViewById(R.id.error_message);
        searchButton    = (Button)findViewById(R.id.btn_cari);
        content         = (LinearLayout)findViewById(R.id.content);
        loaderBox       = (LinearLayout)findViewById(R.id.loader_box);
        failedBox       = (LinearLayout)findViewById(R.id.failed_box);
        successBox      = (LinearLayout)findViewById(R.id.success_box);
        recyclerView    = (RecyclerView) findViewById(R.id.recycler_view);

        // A RecyclerView needs a layout manager before it lays out the adapter set later in
        // displayListTracking.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The result area stays hidden until a response has been parsed.
        content.setVisibility(View.GONE);

        cd = new ConnectionDetector(getApplicationContext());
        txtIdProses = (EditText)findViewById(R.id.txt_idproses);
        // onclick
        searchBtnClickListener();
    }

    private void searchBtnClickListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides results from an earlier search so they are not shown beside a new one.
                content.setVisibility(View.GONE);
                // The keyboard is dismissed before clearFocus because dismissKeyboard needs
                // getCurrentFocus to still return the text field.
                dismissKeyboard();
                txtIdProses.clearFocus();
                // formValidation, reached through checkConnection, copies the text field into
                // idProses and sends the request only when the field check passes.
                checkConnection();
            }
        });
    }

    /**
     * Checks the network, then validates the input, which shows the loader and sends.
     */
    private void checkConnection() {
        content.setVisibility(View.GONE);
        if (cd.isConnectingToInternet()) {
            Log.i("Internet Connected", "Yes");
            // Marks any entry cached under url as fully expired, so a new search does not get a
            // stored earlier reply.
            AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
            formValidation();
        } else {
            // The snackbar stays until acted on, and its action calls checkConnection again, so
            // the user can retry for as long as there is no network.
            Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.recheck, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkConnection();
                        }
                    }).show();
        }
    }

    private void formValidation() {
        // The raw text is kept and sent as typed; only the emptiness check uses the trimmed form,
        // so "  123 " passes and is posted with its spaces.
        idProses = txtIdProses.getText().toString();

        // Input of only spaces trims to "" and is rejected with a toast; nothing is sent and the
        // loader stays hidden.
        if(idProses.trim().equals("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.required_param), Toast.LENGTH_SHORT).show();

        } else {
            // show loaderBox
            loaderBox.setVisibility(View.VISIBLE);
            requestData(idProses);
        }
    }

    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus()!=null){
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Posts the form parameters from getParams and turns the reply into either a filled list, a
     * server message in failedBox, or a toast for unparseable JSON.
     */
    private void requestData(final String idProses) {
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("RESPONSE : ", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The flag is compared as text, so both a boolean true and the string "true"
                    // pass; a missing "success" key throws JSONException, handled by the catch
                    // below.
                    if(jsonObject.getString("success").equals("true")) {
                        List<CkStatus> ckStatusList = new ArrayList<>();
                        // getString on an array value returns its JSON text, which is parsed again
                        // here into an array.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("detail"));

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            CkStatus ckStatus = new CkStatus();
                            // These three keys are required: if any is missing, JSONException
                            // leaves the loop and the whole list is dropped, since nothing is
                            // displayed until the loop ends.
                            ckStatus.setIdProses(obj.getLong("idProses"));
                            ckStatus.setKodeKantor(obj.getString("kodeKantor"));
                            ckStatus.setNmKantorPendek(obj.getString("nmKantorPendek"));

                            // Optional fields fall back to "-" when missing, so one incomplete
                            // record does not abort the list.
                            try {
                                ckStatus.setNoDok(obj.getString("noDok"));
                            } catch(Exception e) {
                                ckStatus.setNoDok("-");
                            }

                            try {
                                // Keeps the first 10 characters: a 19-character value is cut to
                                // 10, while an 8-character value makes substring throw and becomes
                                // "-".
                                ckStatus.setTglDok(obj.getString("tglDok").substring(0, 10));
                            } catch(Exception e) {
                                ckStatus.setTglDok("-");
                            }

                            try {
                                ckStatus.setNmPerusahaan(obj.getString("nmPerusahaan"));
                            } catch(Exception e) {
                                ckStatus.setNmPerusahaan("-");
                            }

                            // Unlike the fields above, these four are required and a missing one
                            // aborts the parse.
                            ckStatus.setAktivitas(obj.getString("aktivitas"));
                            ckStatus.setNamaPemrakarsa(obj.getString("namaPemrakarsa"));
                            ckStatus.setWaktuMulai(obj.getString("waktuMulai"));
                            ckStatus.setDokumen(obj.getString("dokumen"));

                            // SUB CKSTATUSDETIL
                            List<CkStatusDetil> ckStatusDetilList = new ArrayList<>();
                            // Each record must carry a "detil" array, and every step in it must
                            // have all four keys; otherwise the whole response falls to the catch.
                            JSONArray jsonArray2 = new JSONArray(obj.getString("detil"));

                            for (int j = 0; j < jsonArray2.length(); j++) {
                                CkStatusDetil ckStatusDetil = new CkStatusDetil();
                                JSONObject obj2 = jsonArray2.getJSONObject(j);
                                ckStatusDetil.setNama(obj2.getString("nama"));
                                ckStatusDetil.setStatus(obj2.getString("status"));
                                ckStatusDetil.setWkMulai(obj2.getString("wkMulai"));
                                ckStatusDetil.setWkSelesai(obj2.getString("wkSelesai"));

                                ckStatusDetilList.add(ckStatusDetil);
                            }
                            ckStatus.setDetil(ckStatusDetilList);

                            ckStatusList.add(ckStatus);
                        }
                        // Called only after every record has parsed, so a failure halfway shows
                        // none of them.
                        displayListTracking(ckStatusList);

                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.GONE);
                        successBox.setVisibility(View.VISIBLE);

                    } else {
                        // The server refused the lookup; its "message" is shown in failedBox, and
                        // if that key is missing the catch below runs instead.
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.VISIBLE);
                        successBox.setVisibility(View.GONE);
                        tvError.setText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    loaderBox.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: the action reruns checkConnection, which reads the text
                // field again rather than reusing this request's id.
                loaderBox.setVisibility(View.GONE);
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkConnection();
                            }
                        }).show();
            }
        }) {
            // POST PARAMS
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body; idProses is the value
                // captured for this call, while src and npwp are read from the fields at that
                // moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("idProses", idProses);

                params.put("src", src);
                params.put("txtAccess", "ppj");
                params.put("txtNpwp", npwp);

                return params;
            }
        };

        // Each attempt waits 5000 ms, with Volley's default retry count and backoff multiplier
        // applied to later attempts.
        int socketTimeout = 5000; // 5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");

    }

    private void displayListTracking(final List<CkStatus> barkirs) {
        // A new adapter replaces the old one on every search, so the list shows only the latest
        // results.
        TrackingCukaiAdapter adapter = new TrackingCukaiAdapter(barkirs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrackingCukaiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, CkStatus obj, int pos) {
                Intent intent = new Intent(TrackingCukaiActivity.this, TrackingDetailCukaiActivity.class);
                // The tapped CkStatus, including its detil list, goes to the detail screen under
                // "EXTRA_OBJ".
                intent.putExtra("EXTRA_OBJ", obj);
                startActivity(intent);
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });
    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be set as the support action bar before getSupportActionBar returns an
        // object to configure.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose android.R.id.home press is turned into onBackPressed in
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }


    /**
     * Builds one fixed record with ten detail steps and shows it through displayListTracking with
     * the same visibility settings as a successful response, with no network call.
     */
    public void loadDataDummy() {
        List<CkStatus> ckStatusList = new ArrayList<>();
        CkStatus ckStatus = new CkStatus();
        ckStatus.setIdProses((long) 1817339);
        ckStatus.setKodeKantor("070600");
        ckStatus.setNmKantorPendek("KANTOR CONTOH");
        ckStatus.setNoDok("003515");
        ckStatus.setTglDok("06-03-2019");
        ckStatus.setNmPerusahaan("PERUSAHAAN CONTOH");
        // Nilai is set only here; the response parser never fills it.
        ckStatus.setNilai(BigDecimal.valueOf(300000000));
        ckStatus.setAktivitas("Selesai");
        ckStatus.setNamaPemrakarsa("PEMRAKARSA CONTOH");
        ckStatus.setWaktuMulai("12-03-2019 09:38:48");
        ckStatus.setDokumen("Pemberitahuan Mutasi Barang Kena Cukai (CK-5)");

        // SUB CKSTATUSDETIL
        List<CkStatusDetil> ckStatusDetilList = new ArrayList<>();
        CkStatusDetil ckStatusDetil = new CkStatusDetil();
        ckStatusDetil.setNama("-");
        ckStatusDetil.setStatus("SELESAI");
        ckStatusDetil.setWkMulai("12-03-2019 09:38:48");
        ckStatusDetil.setWkSelesai("-");
        ckStatusDetilList.add(ckStatusDetil);

        CkStatusDetil ckStatusDetil2 = new CkStatusDetil();
        ckStatusDetil2.setNama("SERVER");
        ckStatusDetil2.setStatus("PEREKAMAN BENDAHARAWAN");
        ckStatusDetil2.setWkMulai("12-03-2019 09:38:48");
        ckStatusDetil2.setWkSelesai("12-03-2019 09:38:48");
        ckStatusDetilList.add(ckStatusDetil2);

        CkStatusDetil ckStatusDetil3 = new CkStatusDetil();
        ckStatusDetil3.setNama("PEGAWAI SATU");
        ckStatusDetil3.setStatus("MEREKAM LHP DI KANTOR TUJUAN");
        ckStatusDetil3.setWkMulai("12-03-2019 09:38:27");
        ckStatusDetil3.setWkSelesai("12-03-2019 09:38:48");
        ckStatusDetilList.add(ckStatusDetil3);

        CkStatusDetil ckStatusDetil4 = new CkStatusDetil();
        ckStatusDetil4.setNama("PEGAWAI DUA");
        ckStatusDetil4.setStatus("MENENTUKAN PROSES PEMERIKSAAN PEMASUKAN MANDIRI ATAU PEGAWAI");
        ckStatusDetil4.setWkMulai("12-03-2019 09:22:50");
        ckStatusDetil4.setWkSelesai("12-03-2019 09:23:03");
        ckStatusDetilList.add(ckStatusDetil4);

        CkStatusDetil ckStatusDetil5 = new CkStatusDetil();
        ckStatusDetil5.setNama("PEGAWAI TIGA");
        ckStatusDetil5.setStatus("MEREKAM PENGELUARAN DARI KANTOR ASAL");
        ckStatusDetil5.setWkMulai("12-03-2019 09:18:17");
        ckStatusDetil5.setWkSelesai("12-03-2019 09:18:31");
        ckStatusDetilList.add(ckStatusDetil5);

        CkStatusDetil ckStatusDetil6 = new CkStatusDetil();
        ckStatusDetil6.setNama("PEGAWAI TIGA");
        ckStatusDetil6.setStatus("MEREKAM HASIL PEMERIKSAAN DAN PENGELUARAN ASAL");
        ckStatusDetil6.setWkMulai("12-03-2019 09:18:17");
        ckStatusDetil6.setWkSelesai("12-03-2019 09:18:31");
        ckStatusDetilList.add(ckStatusDetil6);

        CkStatusDetil ckStatusDetil7 = new CkStatusDetil();
        ckStatusDetil7.setNama("PEGAWAI EMPAT");
        ckStatusDetil7.setStatus("MEREKAM JANGKA WAKTU");
        ckStatusDetil7.setWkMulai("06-03-2019 14:17:29");
        ckStatusDetil7.setWkSelesai("06-03-2019 14:17:35");
        ckStatusDetilList.add(ckStatusDetil7);

        CkStatusDetil ckStatusDetil8 = new CkStatusDetil();
        ckStatusDetil8.setNama("SERVER");
        ckStatusDetil8.setStatus("MEREKAM JANGKA WAKTU");
        ckStatusDetil8.setWkMulai("06-03-2019 14:06:51");
        ckStatusDetil8.setWkSelesai("06-03-2019 14:07:30");
        ckStatusDetilList.add(ckStatusDetil8);

        CkStatusDetil ckStatusDetil9 = new CkStatusDetil();
        ckStatusDetil9.setNama("SERVER");
        ckStatusDetil9.setStatus("VALIDASI INPUT USER");
        ckStatusDetil9.setWkMulai("06-03-2019 14:06:51");
        ckStatusDetil9.setWkSelesai("06-03-2019 14:06:51");
        ckStatusDetilList.add(ckStatusDetil9);

        CkStatusDetil ckStatusDetil10 = new CkStatusDetil();
        ckStatusDetil10.setNama("PEMRAKARSA CONTOH");
        ckStatusDetil10.setStatus("MEREKAM PEMBERITAHUAN");
        ckStatusDetil10.setWkMulai("06-03-2019 14:06:51");
        ckStatusDetil10.setWkSelesai("06-03-2019 14:06:51");
        ckStatusDetilList.add(ckStatusDetil10);

        ckStatus.setDetil(ckStatusDetilList);

        ckStatusList.add(ckStatus);
        displayListTracking(ckStatusList);

        loaderBox.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        failedBox.setVisibility(View.GONE);
        successBox.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated help item appear in the toolbar.
        getMenuInflater().inflate(R.menu.main_help, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the closing animation replaces the default one for
        // this finish.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            // The up arrow goes through onBackPressed so it plays the same exit animation as the
            // back key.
            onBackPressed();
            return true;
        } else if (id == R.id.action_main_help) {
            // The help item opens BantuanActivity with the same forward animation used for the
            // detail screen.
            startActivity(new Intent(getApplication(), BantuanActivity.class ));
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
