/*
 * Shows the signed-in user's profile, or a login prompt when the session reports no login, and
 * handles log-out. onCreateView reads credentials from the CeisaPegawaiPref preferences and builds
 * the endpoint URL. It then either hides the profile views or posts a Volley request whose
 * response fills the text views. Tapping the exit card asks for confirmation before logOut wipes
 * every preference key and restarts MainActivity in a fresh task. A rejected profile response
 * takes the same log-out path without asking.
 */
package id.go.briratra.customer.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.VerifikasiAkunPJ;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NavProfilFragment extends Fragment implements View.OnClickListener {

    View RootView;
    private TextView tvNpwp, tvNmPerusahaan, tvDivisPerusahaan, tvAlamat,
            tvNoHp, tvEmail, tvBantuan,
            tvKetentuan, tvRating, tvUserPortal;
    /**
     * Credentials are read once in onCreateView and sent as POST fields by getProfilUser; each
     * stays null when its key is absent from the preferences.
     */
    private String userPortal;
    private String token;
    private String firebaseId;
    SharedPreferences.Editor editor;
    private CardView cvKeluar;
    private RelativeLayout rlKeluar, rlLogin;
    private LinearLayout rlHead;
    private ScrollView svProfil;
    SessionManager session;
    private Button btnLogIn, btnLogOut;

    /**
     * src carries the stored access token as the request's src field, and url is the public base
     * URL joined with the register path; the other strings here are never assigned.
     */
    private String src, url, deviceId, deviceModel, kode, noHp;

    public static NavProfilFragment newInstance() {
        NavProfilFragment fragment = new NavProfilFragment();
        return fragment;
    }

    public NavProfilFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        RootView = inflater.inflate(R.layout.fragment_nav_profil, container, false);

        // Mode 0 is MODE_PRIVATE; logOut clears this same file, so every value read here is gone
        // after a log-out.
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
        userPortal = pref.getString("userPortal", null);
        token = pref.getString("token", null);
        firebaseId = pref.getString("regId", null);
        try {
            // Both exceptions are only printed, so a failure here leaves url unset while the view
            // is still built.
            url = MbcModelImage.getImageUrl("url_public") + getString(R.string.context_register_pj);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        src = pref.getString("accToken", null);

        tvNpwp = (TextView) RootView.findViewById(R.id.tv_npwp);
        tvNmPerusahaan = (TextView) RootView.findViewById(R.id.tv_nama_perusahaan);
        tvDivisPerusahaan = (TextView) RootView.findViewById(R.id.tv_divisi_perusahaan);
        tvAlamat = (TextView) RootView.findViewById(R.id.tv_alamat);
        tvNoHp = (TextView) RootView.findViewById(R.id.tv_no_hp);
        tvEmail = (TextView) RootView.findViewById(R.id.tv_email);
        tvBantuan = (TextView) RootView.findViewById(R.id.tv_bantuan);
        tvKetentuan = (TextView) RootView.findViewById(R.id.tv_ket_layanan);
        tvRating = (TextView) RootView.findViewById(R.id.tv_rating);

        rlLogin = (RelativeLayout) RootView.findViewById(R.id.rl_login);

        cvKeluar = (CardView) RootView.findViewById(R.id.cv_keluar);

        rlHead = (LinearLayout) RootView.findViewById(R.id.rl_head);
        svProfil = (ScrollView) RootView.findViewById(R.id.sv_profil);

        btnLogIn = (Button) RootView.findViewById(R.id.btn_login);

        cvKeluar.setOnClickListener(this);

        // session manager
        session = new SessionManager(getActivity().getApplicationContext());
        // The two branches switch between login prompt and profile; only the logged-in branch
        // issues a network request.
        if(!session.isLoggedIn()){

            rlLogin.setVisibility(View.VISIBLE);
            cvKeluar.setVisibility(View.GONE);

            rlHead.setVisibility(View.GONE);
            svProfil.setVisibility(View.GONE);

        }else{
            rlLogin.setVisibility(View.GONE);
            rlHead.setVisibility(View.VISIBLE);
            svProfil.setVisibility(View.VISIBLE);

            getProfilUser();
        }

        // The login button listener is attached whichever branch ran, so it is ready whenever the
        // login prompt is visible.
        btnLoginClicked();

        return RootView;
    }

    /**
     * This fragment is registered as the click listener only on the exit card, so every call comes
     * from that card and no view check is needed.
     */
    @Override
    public void onClick(View view) {

            // Log-out waits for the positive button; the negative button has no listener, so
            // choosing it just dismisses the dialog with nothing cleared.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Log Out")
                    .setMessage("Do you really want to log out?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            logOut();
                        }})
                    .setNegativeButton(android.R.string.no, null).show();
    }

    /***
     * Button Login click event
     * */
    private void btnLoginClicked(){
        btnLogIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Launching the Verifikasi PJ activity
                Intent i = new Intent(getActivity().getApplication(), VerifikasiAkunPJ.class);
                startActivity(i);

            }
        });
    }

    /**
     * Posts the stored credentials to url and, on a response whose result field is the string
     * "true", fills the six profile fields from the nested data object; the request runs
     * asynchronously on the app-wide queue.
     */
    private void getProfilUser(){
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i("RESPONSE : ", response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String result = jObj.getString("result");

                    // The result is compared as text, so a JSON boolean true also matches because
                    // getString returns its string form, while any other value counts as a
                    // rejection.
                    if (result.equals("true")) {

                        // get object json data
                        JSONObject jData = new JSONObject(jObj.getString("data"));

                        // Each getString throws if its key is missing, which jumps to the catch
                        // below and leaves the remaining fields unfilled.
                        tvNmPerusahaan.setText(jData.getString("nmUser"),null);
                        tvNpwp.setText(jData.getString("npwp"),null);
                        tvDivisPerusahaan.setText(jData.getString("divisi"),null);
                        tvAlamat.setText(jData.getString("alamatUser"),null);
                        tvNoHp.setText(jData.getString("telepon"),null);
                        tvEmail.setText(jData.getString("email"),null);

                    } else {
                        Toast.makeText(getActivity().getApplicationContext(),
                            "Gagal mengambil data user", Toast.LENGTH_LONG).show();
                        // A rejected profile request logs the user out at once, with no
                        // confirmation dialog, and returns to MainActivity.
                        logOut();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing key is only printed; the user sees no message
                    // and the profile fields keep their layout defaults.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("ActivationActivity", "Error: " + error.getMessage());
                // The error may arrive after the fragment has left its activity, so the toast is
                // skipped when no activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(),
                        R.string.transfer_data_failed, Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params to register url
                Map<String, String> params = new HashMap<String, String>();
                // The content field selects the profile service; version_code comes from a string
                // resource so the server receives the build's declared version.
                params.put("content", "profile");
                params.put("version_code", getString(R.string.version_code));
                params.put("src", src);
                params.put("txtUserPortal", userPortal);
                params.put("txtPIN", token);
                params.put("txtFirebaseId", firebaseId );
                return params;
            }
        };

        // With a 5000 ms initial timeout, 2 retries and a multiplier of 2, Volley grows the
        // timeout as 5000, then 15000, then 45000 ms, giving at most three attempts.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }


    /**
     * Runs getProfilUser only when ConnectionDetector reports a connection, otherwise shows a
     * connection-problem toast; the token argument is not used.
     */
    private void checkConnection(String token) {
        // get Internet status
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // check for Internet status
        if (cd.isConnectingToInternet()) {
            // Internet Connection is Present
            // make HTTP requests
            Log.i("Internet Connected", "Yes");
            getProfilUser();
        } else {
            // Internet connection is not present
            Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the whole preference file rather than single keys, then replaces the task with
     * MainActivity so the back stack cannot return to this fragment.
     */
    public void logOut(){


        //get data from pref
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0); // 0 - for private mode

        editor = pref.edit();
        // commit writes synchronously, so the cleared preferences are already saved before
        // MainActivity starts.
        editor.clear();
        editor.commit();

        // Launching the MainActivity activity
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the flag added just above, so the launch uses only NEW_TASK and
        // CLEAR_TASK, which finishes the current task's activities and starts MainActivity as the
        // new root.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(i);
    }


}
