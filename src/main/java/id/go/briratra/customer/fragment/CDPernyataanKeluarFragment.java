/*
 * Final blocking step of a stepper flow that shows a statement with an agreement checkbox and,
 * when Complete is pressed, submits outbound data held by the host activity. The host must
 * implement BPOutboundDataManager, which is checked in onAttach, and that object is the only
 * source of the header, the BC32/BC34 flags and lists, the auth token and the session clock.
 * onCompleteClicked validates the checkbox and flags, then either calls setJsonParam directly or
 * first launches AuthorizationActivity and continues in onActivityResult. setJsonParam builds the
 * JSON body and insertOutbound posts it with Volley; on success the host activity finishes and
 * CDFinishActivity opens with the flags, the response and the session data.
 */
package id.go.briratra.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.activity.CDFinishActivity;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.BPDokumen;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing BlockingStep makes the stepper call onNextClicked, onCompleteClicked and
 * onBackClicked, so this class decides when to move on or submit.
 */
public class CDPernyataanKeluarFragment extends Fragment implements BlockingStep {
    View view;
    Button btn_kirim, btn_unduh;
    TextView statement;
    CheckBox check_setuju;
    String alert;
    /**
     * url_post_data and valueHeaderCd are filled in onCreateView from MbcModelImage; if that
     * lookup throws, both stay null.
     */
    String url_post_data, url, keyHeader, valueHeaderCd;

    Bundle bundle;

    /**
     * Comes from the "bahasa" argument; when true, the alert, the statement, the button labels and
     * the success toast use the English strings, and the value is passed on to CDFinishActivity.
     */
    boolean flagBahasa = Boolean.FALSE;

    /**
     * Recomputed by checkBc32 and checkBc34 on every Complete click and forwarded to
     * CDFinishActivity, so they reflect the last validation.
     */
    boolean flagBc32 = Boolean.FALSE;
    boolean flagBc34 = Boolean.FALSE;

    CircularProgressView cpv;

    /**
     * Request code for AuthorizationActivity; onActivityResult only acts on results carrying this
     * code.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;

    /**
     * Assigned in onAttach, so it is set before onCreateView and any button callback runs.
     */
    BPOutboundDataManager outboundDataManager;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cd_fragment_pernyataan, container, false);

        url = getContext().getString(R.string.url_download_per21);
        keyHeader = getContext().getString(R.string.key_header_cd);

        btn_kirim = view.findViewById(R.id.btn_kirim);
        check_setuju = view.findViewById(R.id.check_setuju);
        statement = view.findViewById(R.id.statement);

        cpv = view.findViewById(R.id.cpv);
        // The spinner stays hidden until insertOutbound starts a request, and both response
        // listeners hide it again.
        cpv.setVisibility(View.GONE);

        try {
            // getImageUrl can throw; the exceptions are only printed, so the fragment still shows
            // but the endpoint and header value remain null.
            this.url_post_data = MbcModelImage.getImageUrl("cd_url_head") + getContext().getString(R.string.cd_url_outbound_insert);
            this.valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This button is hidden and its listener does nothing; submission goes through the
        // stepper's Complete button instead.
        btn_kirim.setVisibility(View.GONE);
        btn_kirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Default Indonesian alert. getBundle may replace it, and it must run after the views are
        // found because it sets their text.
        alert = getContext().getString(R.string.alert_unchecked);

        // mengecek instansi data dari activity pada saat oncreate berlangsung
        getBundle();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing outState drops everything the superclass saved, so nothing from this fragment
        // is restored from the bundle after recreation.
        outState.clear();
    }

    private void getBundle() {
        if (getArguments() != null) {
            bundle = getArguments();
            if (bundle != null) {
                // flag untuk pengcekan apakah bahasa yang dipakai bahasa inggris atau tidak
                flagBahasa = bundle.getBoolean("bahasa", false);
                if (flagBahasa) {
                    alert = getContext().getString(R.string.eng_alert_unchecked);
                    statement.setText(getContext().getString(R.string.eng_disclaimer_bc22));
                    // btn_unduh is never looked up in onCreateView, so this null check keeps the
                    // English relabelling from throwing.
                    if (btn_unduh != null) {
                        btn_unduh.setText(getContext().getString(R.string.eng_download_peraturan));
                    }
                    btn_kirim.setText(getContext().getString(R.string.eng_kirim));
                }
            }
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Next button is clicked
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        // Complete button is clicked
        Log.e("tdHeader", new Gson().toJson(outboundDataManager.getTdBpHeader()));
        Log.e("flagBC32", new Gson().toJson(outboundDataManager.getFlagBC32()));
        Log.e("flagBC34", new Gson().toJson(outboundDataManager.getFlagBC34()));
        Log.e("ListBC34", new Gson().toJson(outboundDataManager.getListBc34()));
        Log.e("ListBC32", new Gson().toJson(outboundDataManager.getListBc32()));
        // Checks run in this order: checkbox, BC34, BC32, then token freshness. The first one that
        // fails shows its toast, and nothing is sent.
        try {
            if (check_setuju.isChecked()) {
                if (this.checkBc34()) {
                    if (this.checkBc32()) {
                        // Utils.isTokenExpired compares the stored session clock with the current
                        // time, using 5 as the limit; while the token is still valid, the payload
                        // is sent immediately.
                        if (!Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5)) {
                            this.setJsonParam(outboundDataManager);
                        } else {
                            // authorization
                            startActivityForResult(new Intent(getContext(), AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
                        }
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.alert_bc32), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.alert_bc34), Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(getContext(), alert, Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if(resultCode == Activity.RESULT_OK){
                // On success the new token and clock from the authorization result are stored
                // before sending, so getHeaders reads the fresh token. A missing "clock" extra
                // becomes a Date at time -1.
                String result = data.getStringExtra("result");

                // set auth token and time to session manager in here
                outboundDataManager.saveAuthToken(result);
                Date date = new Date();
                date.setTime(data.getLongExtra("clock", -1));
                outboundDataManager.saveSessionClock(date);

                // The saved documents are replaced with a list holding one empty BPDokumen before
                // the payload is rebuilt.
                List<BPDokumen> list = new ArrayList<>();
                BPDokumen bpDokumen = new BPDokumen();
                list.add(bpDokumen);
                outboundDataManager.saveDokumen(list);

                try {
                    this.setJsonParam(outboundDataManager);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A cancelled authorization only shows a toast; nothing is sent, and the user can
            // press Complete again.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void insertOutbound(final JSONObject params) {
        cpv.setVisibility(View.VISIBLE);
        cpv.startAnimation();

        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, this.url_post_data, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cpv.stopAnimation();
                cpv.setVisibility(View.GONE);
                Log.e("respon", response.toString());
                // optString returns an empty string when "status" is absent, so a missing status
                // falls into the failure branch.
                String status = response.optString("status");
                // Only the string "true" counts as success. Any other status hides the spinner and
                // shows a failure toast.
                if (status.equals("true")) {
                    Toast.makeText(getContext(), getContext().getString(flagBahasa ? R.string.eng_alert_success : R.string.alert_success), Toast.LENGTH_SHORT).show();

                    // The stepper activity is finished and CDFinishActivity is started from it,
                    // receiving the flags set by the last checkBc32/checkBc34 run and the session
                    // clock as epoch milliseconds.
                    getActivity().finish();

                    Intent i = new Intent(getContext(), CDFinishActivity.class);
                    i.putExtra("flagBc34", flagBc34);
                    i.putExtra("flagBc32", flagBc32);
                    i.putExtra("respon", response.toString());
                    i.putExtra("flagBahasa", flagBahasa);
                    i.putExtra("authToken", outboundDataManager.getAuthToken());
                    i.putExtra("sessionClock", outboundDataManager.getSessionClock().getTime());
                    getActivity().startActivity(i);
                } else {
                    Toast.makeText(getContext(), "Failed when sending data", Toast.LENGTH_SHORT).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cpv.stopAnimation();
                cpv.setVisibility(View.GONE);
                Utils.showError(getContext(), error, " when sending data");
            }
        }) {

            @Override
            public byte[] getBody() {
                Log.e("param", params.toString());
                return params.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                // The headers carry JSON accept and content types, the configured key header and a
                // Bearer token that is read from the data manager when the request is sent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put(keyHeader, valueHeaderCd);
                headers.put(getString(R.string.cd_header_authorization), "Bearer " + outboundDataManager.getAuthToken());
                return headers;
            }
        };

        // The timeout is 50000 ms with 0 retries, so Volley does not resend the POST after a
        // timeout.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to volley request queue
        jsObjRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsObjRequest, "tag_json_obj");
    }

    /**
     * Returns false only when the flag is "Y" and the list is null. For example, "Y" with a list
     * gives true and flagBc32 = true, and "N" gives true and flagBc32 = false whatever the list
     * holds.
     */
    private boolean checkBc32() {
        boolean result = true;

        // The list is only required when the flag is "Y". flagBc32 is reset on every check.
        flagBc32 = Boolean.FALSE;
        if (outboundDataManager.getFlagBC32().equals("Y")) {
            if (outboundDataManager.getListBc32() != null) {
                flagBc32 = Boolean.TRUE;
            } else {
                result = false;
            }
        }

        return result;
    }

    private boolean checkBc34() {
        boolean result = true;

        // Resetting here means a rejected attempt leaves the flag false, following the same rules
        // as checkBc32.
        flagBc34 = Boolean.FALSE;
        if (outboundDataManager.getFlagBC34().equals("Y")) {
            if (outboundDataManager.getListBc34() != null) {
                flagBc34 = Boolean.TRUE;
            } else {
                result = false;
            }
        }

        return result;
    }

    private void setJsonParam(BPOutboundDataManager outboundDataManager) throws JSONException {
        // The header goes through Gson and then JSONObject so it nests as a JSON object rather
        // than as an escaped string.
        JSONObject tdHeader = new JSONObject(new Gson().toJson(outboundDataManager.getTdBpHeader()));

        JSONObject params = new JSONObject();
        params.put("tdHeader", tdHeader);
        params.put("flagBC32", outboundDataManager.getFlagBC32());
        params.put("flagBC34", outboundDataManager.getFlagBC34());

        // A list is added only when its flag is "Y". For example, flagBC32 "Y" and flagBC34 "N"
        // produce the keys tdHeader, flagBC32, flagBC34 and bc32.
        if(outboundDataManager.getFlagBC32().equals("Y")) {
            params.put("bc32", new JSONArray(new Gson().toJson(outboundDataManager.getListBc32())));
        }

        if(outboundDataManager.getFlagBC34().equals("Y")) {
            params.put("bc34", new JSONArray(new Gson().toJson(outboundDataManager.getListBc34())));
        }

        this.insertOutbound(params);
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Back button is clicked
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        // Return null to indicate that step has completed correctly.
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(VerificationError error) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here ensures every later use of outboundDataManager has a host that
        // implements the interface.
        if (!(context instanceof BPOutboundDataManager)) {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }
        this.outboundDataManager = (BPOutboundDataManager) context;
    }
}
