/*
 * A fragment that searches the status history of a manifest by voyage number, voyage date and
 * office code, and lists each status entry in a RecyclerView. It follows the same steps as the
 * item search: onCreateView binds the views and listeners, and a click reads the stored token and
 * the form values into fields. requestSearch shows the loader and POSTs with doc "1". Each element
 * of the reply's respon array becomes a TrackingStatusManifes, and the list goes to a new
 * TrackingManifesAdapter. On success content and hasilBox become visible; on failure the loader
 * and content are hidden.
 */
package id.go.briratra.customer.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingManifesAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.TrackingStatusManifes;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentManifesStatus extends Fragment  {
    private RecyclerView recyclerView;
    View view;
    Button searchButton;
    LinearLayout loaderBox, content, hasilBox;
    EditText etVoy, etKppbc;
    TextView textDate;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Set by the click handler and read by getParams when Volley builds the body, so they always
     * hold the latest search.
     */
    public String src, kppbc, noVoy, tglVoy, urlManifes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.manifes_fragment_status, container, false);

        try {
            // The endpoint is the same as the item search; the doc parameter tells the two queries
            // apart.
            urlManifes = MbcModelImage.getImageUrl("url_service") + getResources().getString(R.string.url_manifes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        searchButton = (Button) view.findViewById(R.id.btn_cari);
        textDate = (TextView) view.findViewById(R.id.et_input_tglvoy);
        etVoy = (EditText) view.findViewById(R.id.et_input_voy);
        etKppbc = (EditText) view.findViewById(R.id.et_input_kppbc);
        content = (LinearLayout) view.findViewById(R.id.content);
        loaderBox = (LinearLayout) view.findViewById(R.id.loader_box);
        hasilBox = (LinearLayout) view.findViewById(R.id.success_box);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The layout manager is set once, before any adapter, because RecyclerView cannot lay out
        // rows without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        datePicker();
        btnSearchButtonListener();

        return view;
    }

    // pencarian dengan date picker
    void datePicker() {
        myCalendar = Calendar.getInstance();

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month from DatePicker is zero-based like Calendar.MONTH, so it is copied
                // unchanged; the text is then formatted with format_tgl in Locale.US.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = getString(R.string.format_tgl);
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                textDate.setText(sdf.format(myCalendar.getTime()));
            }
        };

        textDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog opens on the last chosen date, or today if none has been picked.
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    // kirim data pencarian ke server
    public void btnSearchButtonListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exception raised while reading the form or queuing the request is caught
                // and printed, so the click has no further effect.
                try {
                    noVoy = etVoy.getText().toString();
                    tglVoy = textDate.getText().toString();
                    kppbc = etKppbc.getText().toString();

                    SharedPreferences readcongigdata = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
                    // The token is read again on each click; a missing key gives null, which is
                    // sent as src.
                    src = readcongigdata.getString("accToken", null);

                    requestSearch();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // proses tarik data status dari server
    private void requestSearch() {
        prosesRequest();

        StringRequest postRequest = new StringRequest(Request.Method.POST, urlManifes,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // The raw reply is logged before the detach check, so it is recorded even
                        // when the views are not updated.
                        Log.i("Response from server", response);
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jObj = new JSONObject(response);
                            if (jObj.getString("success").equals("true")) {
                                // This query reads the respon key, whereas the item search reads
                                // detail.
                                JSONArray respondData = new JSONArray(jObj.getString("respon"));

                                List<TrackingStatusManifes> songsList;
                                songsList = new ArrayList<>();

                                // Every array element becomes one row in order; an empty array
                                // produces an empty list and still shows the success view.
                                for (int i = 0; i < respondData.length(); i++) {
                                    JSONObject jo = respondData.getJSONObject(i);

                                    TrackingStatusManifes dataSetLoad1 = new TrackingStatusManifes();
                                    // optString returns an empty string for a missing key, so an
                                    // absent field leaves a blank cell instead of aborting the
                                    // whole list.
                                    dataSetLoad1.setAju(jo.optString("aju"));
                                    // The sequence number of the response is stored as the row's
                                    // nomor.
                                    dataSetLoad1.setNomor(jo.optString("seqRespon"));
                                    dataSetLoad1.setWkRespon(jo.optString("wkRespon"));
                                    dataSetLoad1.setStatus(jo.optString("status"));
                                    dataSetLoad1.setKapal(jo.optString("kapal"));
                                    dataSetLoad1.setUraian(jo.optString("uraian"));
                                    songsList.add(dataSetLoad1);
                                }

                                // A new adapter is installed on each search, replacing the rows of
                                // any earlier result.
                                displayListTracking(songsList);

                                loaderBox.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                hasilBox.setVisibility(View.VISIBLE);

                            } else {
                                // The server's message is shown as a toast; if the reply has no
                                // message key, the toast is empty.
                                Toast.makeText(getContext(), jObj.optString("message"), Toast.LENGTH_SHORT).show();
                                errorRequest();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "Error Response : " + e.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                            // Parsing errors show the exception text in a long toast and then hide
                            // the loader and content.
                            errorRequest();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        // Network failures and timeouts are only logged; the user gets no message
                        // beyond the loader disappearing.
                        errorRequest();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("src", src);
                // doc "1" selects the status history; the item fragment sends "2" to the same URL.
                params.put("doc", "1");
                params.put("noVoy", noVoy);
                params.put("tglVoy", tglVoy);
                params.put("kdKantor", kppbc);
                return params;
            }
        };

        Log.d("WOOO", "EEEEEE");

        // add request to queue
        postRequest.setRetryPolicy(new DefaultRetryPolicy(13000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 0.0f));
        AppController.getInstance().addToRequestQueue(postRequest,
                "tag_json_obj");
    }

    // menampilkan data ke adapter tracking
    private void displayListTracking(List<TrackingStatusManifes> songsList ) {
        TrackingManifesAdapter adapter = new TrackingManifesAdapter(songsList);
        recyclerView.setAdapter(adapter);
    }

    // pada saat error
    private void errorRequest() {
        // Only loaderBox and content are hidden here; hasilBox is left as it was.
        loaderBox.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
    }

    // proses melakukan request data
    private void prosesRequest() {
        // hasilBox is not hidden here, so content alone controls whether old rows stay visible
        // during a new search.
        loaderBox.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    // untuk contoh
    public void loadDataDummy() {
        // Builds a single fixed sample row and shows it exactly as a successful reply would,
        // without any network call.
        List<TrackingStatusManifes> songsList;
        songsList = new ArrayList<>();

        TrackingStatusManifes dataSetLoad1 = new TrackingStatusManifes();
        dataSetLoad1.setAju("18050235977920190318000118");
        dataSetLoad1.setNomor("001210 18-03-2019");
        dataSetLoad1.setWkRespon("18-03-2019 09:17:23");
        dataSetLoad1.setStatus("Respon Pemberian Nomor & Tgl. Inward Manifes");
        dataSetLoad1.setKapal("KAPAL CONTOH");
        dataSetLoad1.setUraian("");
        songsList.add(dataSetLoad1);

        displayListTracking(songsList);

        loaderBox.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        hasilBox.setVisibility(View.VISIBLE);
    }
}
