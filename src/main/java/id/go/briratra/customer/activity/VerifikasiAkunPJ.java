/*
 * Checks the two inputs and the connection on a button tap, then posts the portal user and PIN to
 * the registration service. A "result" of "true" stores the returned npwp, phone, code and the
 * Firebase token through SessionManager, opens the login session with the returned token and name,
 * lets checkLogin route the user, and closes this screen. Any other result, a malformed reply or a
 * network error only shows a toast and leaves the inputs for another try.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login of a service user (PJ): the portal user and PIN are checked by the server, and on success
 * the user's data and session are stored.
 */
public class VerifikasiAkunPJ extends AppCompatActivity {

    /**
     * The two inputs read on every tap, the session store written on success, and the service
     * address built once in onCreate.
     */
    private EditText etUserPortal, etPin;
    private SessionManager session;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifikasi_akun_pj);
        setTitle(R.string.login_title);
        etUserPortal = findViewById(R.id.et_user_portal);
        etPin = findViewById(R.id.et_pin);
        Button btnVerifikasi = findViewById(R.id.btn_verifikasi);
        session = new SessionManager(this);
        try {
            // Built from the stored public base address and the path resource; if that fails the
            // error text is shown and url stays unset.
            url = MbcModelImage.getImageUrl("url_public") + getString(R.string.context_register_pj);
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        btnVerifikasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user must be non-blank after trim; the PIN only has to be non-empty, and it
                // is sent untrimmed.
                if (etUserPortal.getText().toString().trim().isEmpty() || etPin.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.required_login, Toast.LENGTH_SHORT).show();
                } else if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    // The same trimmed user and raw PIN checked above are passed on, so the values
                    // sent match the ones validated.
                    login(etUserPortal.getText().toString().trim(), etPin.getText().toString());
                }
            }
        });
    }

    private void login(final String userPortal, final String pin) {
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // "result" is compared as text; anything but "true" shows the server's
                    // "message".
                    if (jObj.getString("result").equals("true")) {
                        // The "data" value is read as text and parsed into its own object before
                        // its fields are taken.
                        JSONObject jData = new JSONObject(jObj.getString("data"));
                        // saveData runs before createLoginSession, and checkLogin after both, so
                        // the session check sees the new values; FirebaseInstanceId.getToken
                        // returns null while no token has been issued yet.
                        session.saveData(jData.getString("npwp"), userPortal, jData.getString("telepon"),
                                jData.getString("kode"), FirebaseInstanceId.getInstance().getToken());
                        // Token and display name come from the same "data" object; a missing key
                        // throws JSONException and lands in the catch below, after saveData may
                        // already have run.
                        session.createLoginSession(jData.getString("token"), jData.getString("nmUser"));
                        // Called before finish, so any screen it starts opens while this one is
                        // still closing.
                        session.checkLogin();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Covers a non-JSON reply and any missing key in it.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.transfer_data_failed, Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts after the retries, and server error codes all end in
                // the same toast.
                Toast.makeText(getApplicationContext(), R.string.transfer_data_failed, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", "login");
                // Read from the session object when Volley builds the body, not when login is
                // called.
                params.put("src", session.src);
                params.put("txtUserPortal", userPortal);
                params.put("txtPIN", pin);
                return params;
            }
        };
        // 5000 ms first timeout, up to two retries, multiplier 2: the timeouts grow 5000, then
        // 5000 + 10000 = 15000, then 15000 + 30000 = 45000 ms, so the credentials can be posted up
        // to three times.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }
}
