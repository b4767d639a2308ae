/*
 * Gate menu screen: five tiles each open a gate screen, and a sixth starts a QR scan whose result
 * picks a detail screen from the server's reply. The scan comes back in onActivityResult, which
 * parses the scanned text as JSON, stores idHeader and, when present, idKontainer in fields, and
 * then calls getGateQR. getGateQR sends a GET request whose query string is built from those
 * fields by the overridden getUrl, so they must be set before the request is sent. On a successful
 * reply with a process code from 510 to 514, the reply's data fields are copied as string extras
 * into the matching detail activity.
 */
package id.go.briratra.customer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scan state is held in fields shared between the scanner callback and the request callbacks;
 * Volley delivers its callbacks on the main thread, like the scanner result.
 */
public class GateMandiriActivity extends AppCompatActivity {

    /**
     * Tiles from gate_activity_main; each gets its click behaviour from intentGateActivity in
     * onCreate.
     */
    LinearLayout llGateIn, llGateOut, llStuffing, llPembongkaran, llAreaTransit, ll_scanqr;
    /**
     * Bound to this activity so the scanner's result is delivered to onActivityResult here.
     */
    IntentIntegrator ii_scanqr;

    /**
     * Base address without a query; getUrl appends the parameters to it each time it runs.
     */
    private String url;
    /**
     * Last full address built by getUrl, overwritten on every call to it.
     */
    private String convertedUrl;

    /**
     * Raw scanned text, kept after it has been parsed.
     */
    private String no_doc;
    /**
     * Read by getParams when the request address is built, so it must be set before getGateQR
     * runs.
     */
    private String idHeader;
    /**
     * Keeps its value from an earlier container scan, but getParams only sends it when the request
     * type is the container type.
     */
    private String idKontainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below and the toolbar, or the listener and
        // toolbar calls fail on a null view.
        setContentView(R.layout.gate_activity_main);

        initToolbar(getResources().getString(R.string.gmTitle));

        llGateIn = findViewById(R.id.ll_gatein);
        llGateOut = findViewById(R.id.ll_gateout);
        llStuffing = findViewById( R.id.ll_stuffing);
        llPembongkaran = findViewById( R.id.ll_bongkar);
        llAreaTransit = findViewById( R.id.ll_areaTransit);

        ll_scanqr = findViewById(R.id.ll_scanqr);
        ii_scanqr = new IntentIntegrator(this);

        // Three resource strings joined with no separator added; the query part is added later by
        // getUrl.
        url = getString(R.string.url_main_gate) + getString(R.string.url_controller_mobile) + getResources().getString(R.string.get_gate_qr_tpb);

        intentGateActivity(llGateIn, "gate-in");
        intentGateActivity(llGateOut, "gate-out");
        intentGateActivity(llPembongkaran, "pembongkaran");
        intentGateActivity(llStuffing, "stuffing");
        intentGateActivity(ll_scanqr, "scan");
        intentGateActivity(llAreaTransit, "area-transit-mandiri");


    }

    /**
     * The listener captures page and matches it on each tap; a value with no case leaves the tile
     * doing nothing when tapped.
     */
    void intentGateActivity(LinearLayout layout, final String page) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (page) {
                    case "gate-in":
                        intent = new Intent(getApplication(), GateInActivity.class);
                        startActivity(intent);
                        break;
                    case "gate-out":
                        intent = new Intent(getApplication(), GateOutActivity.class);
                        startActivity(intent);
                        break;
                    case "stuffing":
                        intent = new Intent(getApplication(), GateStuffingActivity.class);
                        startActivity(intent);
                        break;
                    case "pembongkaran":
                        intent = new Intent(getApplication(), GatePembongkaranActivity.class);
                        startActivity(intent);
                        break;
                    case "area-transit-mandiri":
                        intent = new Intent(getApplication(), GateAreaTransitActivity.class);
                        startActivity(intent);
                        break;
                    case "scan":
                        // Limits decoding to QR codes; the decoded text arrives in
                        // onActivityResult.
                        ii_scanqr.setDesiredBarcodeFormats("QR_CODE");
                        ii_scanqr.initiateScan();
                        break;

                }
            }
        });

    }
    /**
     * Installs the layout's toolbar as the action bar and sets its title; the up arrow enabled
     * here is handled in onOptionsItemSelected.
     */
    private void initToolbar(String text) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(text);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Returns null for results that did not come from the scanner, which go to super; a
        // cancelled scan gives a result whose contents are null.
        IntentResult result = IntentIntegrator.parseActivityResult( requestCode, resultCode, intent);
        if (result != null) {
            System.out.println("result : "+result+";"+result.getContents());
            if(result.getContents() != null) {
                System.out.println("============="+result.getContents());

                no_doc = result.getContents();
                System.out.println("============== start activate with key "+no_doc);

                try {
                    JSONObject obj = null;
                    // The scanned text must be a JSON object with idHeader. Otherwise a
                    // JSONException is thrown and the user is asked to scan again.
                    obj = new JSONObject(no_doc);
                    idHeader = obj.getString("idHeader");
                    // The presence of idKontainer selects the container type. Example:
                    // {"idHeader":"7","idKontainer":"3"} sends idHeader=7 and idKontainer=3, while
                    // {"idHeader":"7"} shows 7 in a toast and sends only idHeader=7.
                    if(obj.has("idKontainer")) {
                        idKontainer = obj.getString("idKontainer");
                        getGateQR(getString(R.string.qrKontainer));
                    } else {
                        Toast.makeText(this, idHeader, Toast.LENGTH_SHORT).show();
                        getGateQR(getString(R.string.qrKemasan));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Mohon ulangi pemindaian", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(this, "Tidak ada data", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * typeQR is compared with the qrKontainer resource in getParams to decide whether idKontainer
     * is sent.
     */
    private void getGateQR(final String typeQR) {
        // Not cancelable, so the screen stays blocked until one of the two listeners dismisses it.
        final ProgressDialog dialog = Utils.showDialog(GateMandiriActivity.this, "");
        dialog.setCancelable(false);
        dialog.show();
        // Volley takes the address it sends from getUrl, which is overridden below, so the
        // convertedUrl value passed here (null on the first call) is not what is requested.
        StringRequest request = new StringRequest(
                Request.Method.GET, convertedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("respons", response);
                        try {
                            // Dismissed before any parsing, so the dialog also closes when the
                            // reply is not valid JSON.
                            dialog.dismiss();

                            JSONObject obj = new JSONObject(response);
                            Log.e("respon", obj.toString());

                            // Both message and status must be present; a missing key throws, and
                            // the catch below shows the general failure toast.
                            if (obj.getString("message").equals("success")) {
                                if (obj.getString("status").equals("Ok")) {
                                    // getString turns a JSON null into "null", so both a null and
                                    // the literal text "null" end up here; a data value that is
                                    // some other string makes getJSONObject throw.
                                    if (obj.getString("data").equals("null")) {
                                        Toast.makeText(getApplicationContext(), "Tidak ada data Kontainer / Kemasan yang didapat", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        JSONObject resultObj = obj.getJSONObject("data");

                                        // optString returns an empty string when kodeProses is
                                        // absent, and the filter rejects it.
                                        if (filterKodeProses(resultObj.optString("kodeProses")))
                                        {
                                            Intent intent = null;
                                            // 510 gate-in, 511 unloading, 512 stuffing, 513
                                            // transit area, 514 gate-out detail screens.
                                            switch (resultObj.optString("kodeProses")) {
                                                case "510":
                                                    intent = new Intent(getApplicationContext(), GateInDetailActivity.class);
                                                    break;
                                                case "511":
                                                    intent = new Intent(getApplicationContext(), GatePembongkaranDetailActivity.class);
                                                    break;
                                                case "512":
                                                    intent = new Intent(getApplicationContext(), GateStuffingDetailActivity.class);
                                                    break;
                                                case "513":
                                                    intent = new Intent(getApplicationContext(), GateAreaTransitDetailActivity.class);
                                                    break;
                                                case "514":
                                                    intent = new Intent(getApplicationContext(), GateOutDetailActivity.class);
                                                    break;
                                            }
                                            if (intent != null) {
                                                // Every extra is read with optString, so a missing
                                                // field arrives as an empty string and never as
                                                // null.
                                                intent.putExtra("idHeader", resultObj.optString("idHeader"));
                                                intent.putExtra("idProses", resultObj.optString("idProses"));
                                                intent.putExtra("kodeDokumen", resultObj.optString("kodeDokumen"));
                                                intent.putExtra("namaDokumen", resultObj.optString("namaDokumen"));
                                                intent.putExtra("kodeKantor", resultObj.optString("kodeKantor"));
                                                intent.putExtra("kodeJalur", resultObj.optString("kodeJalur"));
                                                intent.putExtra("nomorAju", resultObj.optString("nomorAju"));
                                                intent.putExtra("nomorDaftar", resultObj.optString("nomorDaftar"));
                                                intent.putExtra("idPerusahaan", resultObj.optString("idPerusahaan"));
                                                intent.putExtra("kodeProses", resultObj.optString("kodeProses"));
                                                intent.putExtra("namaProses", resultObj.optString("namaProses"));
                                                intent.putExtra("npwp", resultObj.optString("npwp"));
                                                intent.putExtra("nip", resultObj.optString("nip"));
                                                intent.putExtra("namaPerusahaan", resultObj.optString("namaPerusahaan"));
                                                intent.putExtra("jumlahKontainer", resultObj.optString("jumlahKontainer"));
                                                intent.putExtra("nomorKontainer", resultObj.optString("nomorKontainer"));
                                                intent.putExtra("tanggalDaftar", resultObj.optString("tanggalDaftar"));
                                                intent.putExtra("waktuAreaTransit", resultObj.optString("waktuAreaTransit"));
                                                intent.putExtra("waktuBongkar", resultObj.optString("waktuBongkar"));
                                                intent.putExtra("waktuStuffing", resultObj.optString("waktuStuffing"));
                                                intent.putExtra("waktuMulaiPfpd", resultObj.optString("waktuMulaiPfpd"));
                                                intent.putExtra("waktuTerimaHardcopy", resultObj.optString("waktuTerimaHardcopy"));
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Mohon ulangi pemindaian", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                        else {
                                            // getString throws if kodeProses is absent. The catch
                                            // below then shows a general message instead.
                                            Toast.makeText(getApplicationContext(), "Dokumen ini sudah diselesaikan / Dokumen ini tidak dalam proses Gate \n Kode Proses : " + resultObj.getString("kodeProses"), Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                }

                                else {
                                    // Shows the server's status text when the message is success
                                    // but the status is not Ok.
                                    Toast.makeText(getApplicationContext(), "Status : " + obj.getString("status"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Pengambilan data tidak sukses", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Pengambilan data tidak sukses", Toast.LENGTH_SHORT).show();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any Volley error, including timeouts and HTTP error statuses, shows the
                        // no-internet message.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idHeader", idHeader);
                if (typeQR.equals(getString(R.string.qrKontainer))) {
                    params.put("idKontainer", idKontainer);
                }


                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // A fresh map per call; besides accept it carries one more header whose name and
                // value come from resources.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json"); //dipake buat get

                String key = getString(R.string.key_header_lhp);
                String value = getString(R.string.value_header_gate);
                headers.put(key, value);

                return headers;

            }

            @Override
            public String getUrl() {
                // Keys are appended as they are, so they must already be URL-safe; values are
                // encoded. The base url must not contain "?". Example: base plus {a=1, b=2}
                // gives base?a=1&b=2, in HashMap iteration order.
                StringBuilder builder = new StringBuilder(url);
                // getParams is called again here, so the query always reflects the current
                // idHeader and idKontainer fields.
                Map<String, String> params = getParams();
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                // Marks the first entry, which gets "?" while later entries get "&".
                int count = 1;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (count == 1)
                        builder.append("?" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
                    else {
                        builder.append("&" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
                    }
                    // Removes from the map just built by getParams, so the next call still sees
                    // all entries.
                    iterator.remove();
                    count++;
                }
                // Stored in the field as a side effect so it can be logged and reused.
                convertedUrl = builder.toString();
                Log.e("convertedUrl", convertedUrl);
                return convertedUrl;
            }
        };

        // 5000 ms timeout, one retry, backoff multiplier 1.0: the retry waits 5000 + 5000 × 1.0 =
        // 10000 ms, so about 15 seconds may pass before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f
        ));

        // Hands the request to AppController's queue under the tag tag_json_obj.
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");
    }

    /**
     * True only for the five codes 510 to 514. Example: "512" gives true, while "515" or an empty
     * string gives false.
     */
    private Boolean filterKodeProses(String proses) {
        return proses.equals("510") || proses.equals("511") || proses.equals("512") || proses.equals("513") || proses.equals("514");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super, which finishes this activity, so the exit uses these animations.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                // The toolbar's up arrow reuses the back path, so both leave with the same
                // animation.
                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
