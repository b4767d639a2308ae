/*
 * Searches records by a parameter chosen in a spinner plus a typed value, and lists the matches.
 * The Cari button hides the result area, closes the keyboard and calls checkConnection, which
 * validates the form only when the device is online. Valid input shows the loader and sends a POST
 * through requestData. The response handler turns the detail array into BtkiData objects, hands
 * them to displayListBtki and switches between successBox and failedBox. Request or connectivity
 * failures show an indefinite Snackbar whose action restarts the same path from checkConnection.
 */
package id.go.briratra.customer.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import id.go.briratra.customer.adapter.BtkiAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Btki;
import id.go.briratra.customer.model.BtkiData;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentBtki extends Fragment {

    private RecyclerView recyclerView;
    private Spinner spinnerParameter;
    private EditText etParameter;
    private TextView tvError;
    private Button btnCari;

    /**
     * requestData's listeners toggle these boxes; each parsed reply makes exactly one of failedBox
     * or successBox visible and shows content again.
     */
    private LinearLayout content, loaderBox, failedBox, successBox;

    /**
     * param and val keep the last spinner choice and typed value read by BtkiFormValidation;
     * requestData receives them as arguments instead of reading these fields.
     */
    private String src, url, param, val;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.btkilartas_fragment_btki, container, false);

        // url is the base value for "url_service" followed by the url_btki string; if either
        // checked exception is thrown, url stays null.
        try {
            String context = getString(R.string.url_btki);
            url = MbcModelImage.getImageUrl("url_service") + context;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // accToken is sent as src with each search; it is null if it was never stored under
        // "CeisaPegawaiPref".
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        src = sharedPreferences.getString("accToken", null);

        spinnerParameter = (Spinner) view.findViewById(R.id.spinner_parameter);
        etParameter = (EditText) view.findViewById(R.id.et_param_value);
        tvError = (TextView) view.findViewById(R.id.error_message);
        btnCari = (Button) view.findViewById(R.id.btn_cari);

        content = (LinearLayout) view.findViewById(R.id.content);
        loaderBox = (LinearLayout) view.findViewById(R.id.loader_box);
        failedBox = (LinearLayout) view.findViewById(R.id.failed_box);
        successBox = (LinearLayout) view.findViewById(R.id.success_box);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding content takes the previous results off screen during the new search; only
                // a parsed reply in requestData shows it again.
                content.setVisibility(View.GONE);
                etParameter.clearFocus();
                dismissKeyboard();
                checkConnection();
            }
        });


        return view;
    }

    /**
     * Hides the soft keyboard with the window token of the activity's focused view, and does
     * nothing when no view has focus.
     */
    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fully expires any cached reply for url before validating, then lets BtkiFormValidation
     * decide whether to send. When offline, the Snackbar's recheck action calls this method again,
     * so each retry repeats the check.
     */
    private void checkConnection() {
        ConnectionDetector cd = new ConnectionDetector(getContext());
        boolean isConnected = cd.isConnectingToInternet();
        if (isConnected) {
            AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
            BtkiFormValidation();
        } else {
            Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.recheck, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkConnection();
                        }
                    }).show();
        }
    }

    /**
     * Rules are checked in order. A value that is blank after trimming is refused. With "HS Code"
     * selected, the raw text needs at least 8 characters, so "1234567" is refused and "12345678"
     * is sent. Any other parameter needs at least 3 characters. Lengths are measured before
     * trimming, so "  ab" (4 characters) passes the 3-character rule.
     */
    private void BtkiFormValidation() {
        // The 8-character rule applies only when the selected entry's text equals "HS Code"
        // exactly.
        param = spinnerParameter.getSelectedItem().toString();
        val = etParameter.getText().toString();
        /** Init validation */
        if (val.trim().equals("")) {
            Toast.makeText(getContext().getApplicationContext(), getString(R.string.required_param), Toast.LENGTH_SHORT).show();
        } else if (param.equals("HS Code")) {
            if (val.length() < 8) {
                Toast.makeText(getContext().getApplicationContext(), "Masukkan 8 digit HS Code", Toast.LENGTH_SHORT).show();
            } else {
                loaderBox.setVisibility(View.VISIBLE);
                requestData(param, val);
            }
        } else if (val.length() < 3) {
            Toast.makeText(getContext().getApplicationContext(), "Masukan minimal 3 karakter keyword", Toast.LENGTH_SHORT).show();
        } else {
            loaderBox.setVisibility(View.VISIBLE);
            requestData(param, val);
        }
    }

    /**
     * Posts the parameter as par, the value as val, and src. The listeners below update the loader
     * and result boxes.
     */
    private void requestData(final String dParam, final String dValue) {
        /** Request */
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // success is compared as text; any value other than "true" shows the
                        // server's message in failedBox.
                        String result = jsonObject.getString("success");
                        if (result.equals("true")) {
                            Btki objBtki = new Btki();
                            List<BtkiData> listbtki = new ArrayList<>();
                            // detail is read as text and parsed again as an array. If any element
                            // is missing one of the keys below, the exception aborts the whole
                            // list and falls into the catch.
                            JSONArray arrDetail = new JSONArray(jsonObject.getString("detail"));
                            for (int i = 0; i < arrDetail.length(); i++) {
                                JSONObject obj = arrDetail.getJSONObject(i);
                                BtkiData btkiData = new BtkiData();
                                btkiData.setBerlaku(obj.getString("berlaku"));
                                btkiData.setBmMfn(obj.getString("bmMfn"));
                                btkiData.setHsCodeFormat(obj.getString("hsCodeFormat"));
                                btkiData.setIdBTBMI(obj.getString("idBTBMI"));
                                btkiData.setNoSkep(obj.getString("noSkep"));
                                btkiData.setTanggalSkep(obj.getString("tanggalSkep"));
                                btkiData.setUraianEn(obj.getString("uraianEn"));
                                btkiData.setUraianId(obj.getString("uraianId"));
                                listbtki.add(btkiData);
                            }
                            // The list is wrapped in a Btki and read back through getBtkid before
                            // it is displayed.
                            objBtki.setBtkid(listbtki);
                            displayListBtki(objBtki.getBtkid());
                            loaderBox.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            failedBox.setVisibility(View.GONE);
                            successBox.setVisibility(View.VISIBLE);
                        } else {
                            loaderBox.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            failedBox.setVisibility(View.VISIBLE);
                            successBox.setVisibility(View.GONE);
                            // A failed reply without a message key throws here after failedBox is
                            // already visible, and control goes to the catch below.
                            String message = jsonObject.getString("message");
                            tvError.setText(message);
                        }
                    } catch (JSONException e) {
                        // Only the loader is hidden here. content stays hidden from the button
                        // click, so the toast is the only feedback.
                        e.printStackTrace();
                        loaderBox.setVisibility(View.GONE);
                        Toast.makeText(getContext().getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the loader and offers recheck, which re-reads the spinner and text and
                // sends a new request if they still validate.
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

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("par", dParam);
                params.put("val", dValue);
                params.put("src", src);
                return params;
            }
        };
        // DefaultRetryPolicy(5000, 1, 1) allows one retry with a doubled timeout: 5000 ms, then
        // 10000 ms.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }

    /**
     * Each reply gets a new adapter, which replaces the earlier results; tapping a row only logs
     * its position.
     */
    private void displayListBtki(List<BtkiData> listBtki) {
        BtkiAdapter adapter = new BtkiAdapter(listBtki);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BtkiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BtkiData obj, int position) {
                Log.i("Klik pada", String.valueOf(position));
            }
        });
    }
}
