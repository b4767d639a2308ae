/*
 * Looks up records for an HS Code typed by the user and lists them. The search button hides the
 * result area, closes the keyboard and calls checkConnection. When online, checkConnection expires
 * the cached reply for url and runs LartasFormValidation, which shows the loader and calls
 * requestData only when the input has at least 8 characters. The response listener builds Lartas
 * objects from the detail array, passes them to displayLartas and shows either successBox or
 * failedBox. Request and connectivity failures show an indefinite Snackbar whose action reruns
 * checkConnection.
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
import id.go.briratra.customer.adapter.LartasAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Lartas;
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
public class FragmentLartas extends Fragment {

    private RecyclerView recyclerView;
    private EditText etHsCode;
    private TextView tvError;
    private Button btnCariLartas;

    /**
     * content is hidden on each search and shown again when a reply parses; loaderBox, failedBox
     * and successBox are toggled by requestData's listeners.
     */
    private LinearLayout content, loaderBox, failedBox, successBox;

    /**
     * param holds the last HS Code text read by validation; src and url are set once in
     * onCreateView.
     */
    private String src, url, param;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.btkilartas_fragment_lartas, container, false);

        // url is the base value for "url_service" followed by the url_lartas string; if either
        // checked exception is thrown, url stays null.
        try {
            String context = getString(R.string.url_lartas);
            url = MbcModelImage.getImageUrl("url_service") + context;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // accToken is sent as src with every lookup and is null if it was never stored.
        final SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        src = sharedPreferences.getString("accToken", null);

        etHsCode = (EditText) view.findViewById(R.id.et_input_hscode);
        btnCariLartas = (Button) view.findViewById(R.id.btn_search_lartas);

        content = (LinearLayout) view.findViewById(R.id.content);
        loaderBox = (LinearLayout) view.findViewById(R.id.loader_box);
        failedBox = (LinearLayout) view.findViewById(R.id.failed_box);
        successBox = (LinearLayout) view.findViewById(R.id.success_box);

        tvError = (TextView) view.findViewById(R.id.error_message);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        btnCariLartas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etHsCode.getText().toString();
                // Hiding content takes the earlier results off screen while the lookup runs; only
                // a parsed reply shows it again.
                content.setVisibility(View.GONE);
                etHsCode.clearFocus();
                dismissKeyboard();
                checkConnection();
            }
        });

        return view;
    }

    /**
     * Hides the keyboard with the focused view's window token, and does nothing when the activity
     * has no focused view.
     */
    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * When offline, the Snackbar stays until its recheck action is tapped, which calls this method
     * again with the current text.
     */
    private void checkConnection() {
        ConnectionDetector cd = new ConnectionDetector(getContext());
        boolean isConnected = cd.isConnectingToInternet();
        if (isConnected) {
            AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
            LartasFormValidation();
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
     * Input that is blank after trimming is refused first. Otherwise the raw length must reach 8,
     * so "0101.21" (7 characters) is refused and "01012100" is sent. Spaces count, because the
     * length is measured before trimming.
     */
    private void LartasFormValidation() {
        param = etHsCode.getText().toString();
        if (param.trim().equals("")) {
            Toast.makeText(getContext(), getString(R.string.required_param), Toast.LENGTH_SHORT).show();
        } else if (param.length() < 8) {
            Toast.makeText(getContext(), "Masukkan 8 digit HS Code", Toast.LENGTH_SHORT).show();
        } else {
            loaderBox.setVisibility(View.VISIBLE);
            requestData(param);
        }
    }

    /**
     * Sends the input as hsCode together with src; the listeners below update the loader and
     * result boxes.
     */
    private void requestData(final String dParam) {
        /** Request */
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is compared as text; any value other than "true" hides
                            // successBox and shows the server's message in failedBox.
                            String result = jsonObject.getString("success");
                            if (result.equals("true")) {
                                List<Lartas> listLartas;
                                listLartas = new ArrayList<>();
                                // detail is parsed as an array. If any element is missing one of
                                // these keys, the exception drops the whole reply into the catch,
                                // so no partial list is shown.
                                JSONArray arrDetail = new JSONArray(jsonObject.getString("detail"));
                                for (int i = 0; i < arrDetail.length(); i++) {
                                    JSONObject obj = arrDetail.getJSONObject(i);
                                    Log.i("HS Code", obj.getString("hsCode"));
                                    Lartas m = new Lartas();
                                    m.setHsCode(obj.getString("hsCode"));
                                    m.setPenerbitLartas(obj.getString("penerbitLartas"));
                                    m.setUraianIjin(obj.getString("uraianIjin"));
                                    m.setNoSkep(obj.getString("noSkep"));
                                    m.setTglSkep(obj.getString("tglSkep"));
                                    m.setUraianBarangSkep(obj.getString("uraianBarangSkep"));
                                    m.setFlagAnalyzingPoint(obj.getString("flagAnalyzingPoint"));
                                    m.setKomoditi(obj.getString("komoditi"));
                                    listLartas.add(m);
                                }
                                displayLartas(listLartas);
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.GONE);
                                successBox.setVisibility(View.VISIBLE);
                            } else {
                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                failedBox.setVisibility(View.VISIBLE);
                                successBox.setVisibility(View.GONE);
                                // A failed reply without a message key throws here after failedBox
                                // is already visible.
                                String message = jsonObject.getString("message");
                                tvError.setText(message);
                            }
                        } catch (JSONException e) {
                            // Only the loader is hidden, so content stays hidden from the button
                            // click and the toast is the only feedback.
                            e.printStackTrace();
                            loaderBox.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the loader and offers recheck, which validates the current input again
                // before sending.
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
                params.put("hsCode", dParam);
                params.put("src", src);
                return params;
            }
        };
        // DefaultRetryPolicy(5000, 1, 1) allows one retry: 5000 ms for the first attempt, then
        // 10000 ms.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
    }

    /**
     * Each reply gets a fresh adapter, so earlier results are replaced rather than appended.
     */
    private void displayLartas(final List<Lartas> lartast) {
        LartasAdapter adapter = new LartasAdapter(lartast);
        recyclerView.setAdapter(adapter);
    }
}
