/*
 * Shows the details of one response record. The record's sequence number, data kind and response
 * kind come from the launching intent. The user's identity values are read from the
 * "CeisaPegawaiPref" preferences, and loadDetailRespon then sends a single POST to the public base
 * URL plus "/responpib". An "ok" result fills ten text views from fields of the same names in the
 * JSON reply. Other results, bad JSON and network errors each end in a toast.
 */
package id.go.briratra.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailResponActivity extends AppCompatActivity {
    /**
     * Each view maps to one key of the JSON reply and is written only when "result" equals "ok".
     */
    private TextView txtCar,txtNmRespon,txtTglRespon,txtNoRespon,txtUraian,txtImportir,txtPpjk,txtWkKirim,txtSeqRespon,txtJnsRespon;

    /**
     * The first three values come from intent extras and the rest from preferences or the URL
     * lookup. getStringExtra yields null for an absent extra.
     */
    private String seqRespon,kdJenisData,kdJenisRespon,deviceId,firebaseId,userName,identitasUser,url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_respon);
        setTitle("Detail Respon");

        Intent i = getIntent();
        seqRespon = i.getStringExtra("seqRespon");
        kdJenisData = i.getStringExtra("kdJenisData");
        kdJenisRespon = i.getStringExtra("kdJenisRespon");

        txtCar = (TextView) findViewById(R.id.txtCar);
        txtNmRespon = (TextView) findViewById(R.id.txtNmRespon);
        txtTglRespon = (TextView) findViewById(R.id.txtTglRespon);
        txtNoRespon = (TextView) findViewById(R.id.txtNoRespon);
        txtUraian = (TextView) findViewById(R.id.txtUraian);
        txtImportir = (TextView) findViewById(R.id.txtImportir);
        txtPpjk = (TextView) findViewById(R.id.txtPpjk);
        txtWkKirim = (TextView) findViewById(R.id.txtWkKirim);
        txtSeqRespon = (TextView) findViewById(R.id.txtSeqRespon);
        txtJnsRespon = (TextView) findViewById(R.id.txtJnsRespon);


        // The three values come from the session's preference file. Missing entries fall back to
        // "", so these three fields are never null.
        SharedPreferences sp = this.getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);

        firebaseId = sp.getString("regId", "");

        sp = this.getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        identitasUser = sp.getString("npwp", "");

        sp = this.getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        userName = sp.getString("userPortal", "");
        try {
            // Exceptions from the base-URL lookup are only printed, and the request still uses
            // whatever url then holds.
            url = MbcModelImage.getImageUrl("url_public")+"/responpib";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("========identitasUser = " + identitasUser);
        System.out.println("========deviceId = " + deviceId);
        System.out.println("========userName = " + userName);
        System.out.println("========firebaseId = " + firebaseId);
        // Runs after every field above is set, because the request's params and headers read them
        // when Volley builds the request.
        loadDetailRespon();
    }

    private void loadDetailRespon() {


        // kdJenisData must be present as an intent extra, since equals is called on it before any
        // request is made.
        if(kdJenisData.equals("1") || kdJenisData.equals("2") || kdJenisData.equals("3") || kdJenisData.equals("4")
                || kdJenisData.equals("5") || kdJenisData.equals("7")){

        }

        StringRequest strReq = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                System.out.println("response " + response);

                try {
                    JSONObject jo = new JSONObject(response);
                    // Only the exact string "ok" counts as success. Any other value shows the
                    // server's "detail" text in a toast and leaves the views unchanged.
                    if(jo.getString("result").equals("ok")){
                            txtCar.setText(jo.getString("car"));
                            txtNmRespon.setText(jo.getString("nmRespon"));
                            txtTglRespon.setText(jo.getString("tglRespon"));
                            txtNoRespon.setText(jo.getString("noRespon"));
                            // The description is read from the key "uraians", not "uraian".
                            txtUraian.setText(jo.getString("uraians"));
                            txtImportir.setText(jo.getString("nmImp"));
                            txtPpjk.setText(jo.getString("nmPpjk"));
                            txtWkKirim.setText(jo.getString("wkKirim"));
                            txtSeqRespon.setText(jo.getString("seqRespon"));
                            txtJnsRespon.setText(jo.getString("jnsRespon"));
                    }else{
                        Toast.makeText( getApplicationContext(),
                                "Server message: " + jo.getString("detail") + " for respon !",Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends up here. Views already set before the
                    // failing key keep their new text, and the rest stay as they were.
                    e.printStackTrace();
                    Toast.makeText( getApplicationContext(), "Gagal load data !", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are logged and reported to the user with a toast.
                error.printStackTrace();
                Toast.makeText( getApplicationContext(), "Gagal load data !", Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("txtSeqRespon", seqRespon);
                params.put("txtJenisRespon", kdJenisRespon);
                params.put("txtIdentitasUser", identitasUser);
                params.put("content", "detail");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("txtPin", "");
                headers.put("txtIdentitasUser", identitasUser);
                headers.put("txtUserName", userName);
                return headers;
            }
        };

        System.out.println("========txtPage = 1");
        System.out.println("========txtIdentitasUser = " + identitasUser);
        System.out.println("========content = list");
        // A 10000 ms timeout with one retry. Volley's default backoff multiplier of 1 gives the
        // retry 10000 + 10000 = 20000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off, the reply is never stored in or read from the request queue's cache,
        // so each visit asks the server again.
        strReq.setShouldCache(false);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }
}
