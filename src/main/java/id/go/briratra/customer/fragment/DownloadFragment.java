/*
 * Shows a pull-to-refresh list of download information items fetched from a server, and opens a
 * detail screen when an item is tapped. onCreateView reads stored credentials from the
 * "CeisaPegawaiPref" preferences, builds the endpoint URL, connects the RecyclerView to an
 * InformationAdapter that shares the infos list, and then posts an initial load. That first load
 * and every swipe both go through checkConnection, which calls requestData only when the device
 * reports connectivity. The response handler refills infos in place and notifies the adapter.
 * onMessageRowClicked reads from the same list, so the positions it receives match the last loaded
 * data.
 */
package id.go.briratra.customer.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.InfoDetailActivity;
import id.go.briratra.customer.adapter.InformationAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Information;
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
 *
 * A simple {@link Fragment} subclass.
 *
 */
public class DownloadFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, InformationAdapter.InformationAdapterListener{
    private SwipeRefreshLayout swipeRefreshLayout;
    private InformationAdapter mAdapter;
    /**
     * Created once in the constructor and handed to the adapter by reference; it is cleared and
     * refilled rather than replaced, so the adapter always sees the current rows.
     */
    private List<Information> infos;
    private RecyclerView recyclerView;


    /**
     * Filled from preferences or settings in onCreateView; a preference key that was never stored
     * leaves its field null.
     */
    private String npwp,pin,deviceId,firebaseId,src;

    private String url;
    View view;
    public static DownloadFragment newInstance() {
        DownloadFragment fragment = new DownloadFragment();
        return fragment;
    }

    public DownloadFragment() {
        // Required empty public constructor
        infos = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_info, container, false);

        // The keys npwp, token, regId and accToken must have been stored under this preferences
        // name; getString returns null for any key that is missing.
        final SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
        npwp = sharedPreferences.getString("npwp", null);
        pin = sharedPreferences.getString("token", null);
        firebaseId = sharedPreferences.getString("regId", null);
        src = sharedPreferences.getString("accToken", null);

        deviceId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // url is the base value MbcModelImage returns for "url_public" followed by the
        // context_info string resource; if either checked exception is thrown, url keeps its
        // previous value.
        try {
            String context = getString(R.string.context_info);
            url = MbcModelImage.getImageUrl("url_public") + context;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new InformationAdapter(getActivity().getApplicationContext(),infos, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // Posting defers the first load until the view is attached, so the setRefreshing(true)
        // call inside requestData can show the spinner.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        checkConnection();
                    }
                }
        );
        return view;
    }


    /**
     * SwipeRefreshLayout calls this when the user pulls down; it reuses the same connectivity
     * check and request path as the initial load.
     */
    @Override
    public void onRefresh() {
        checkConnection();
    }

    /**
     * Every network load passes through here; when offline it only shows a short toast and sends
     * no request.
     */
    private void checkConnection() {
        ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
        boolean isConnected = cd.isConnectingToInternet();
        if (isConnected) {
            Log.i("Internet Connected", "Yes");
            requestData();

        } else {
            Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Turns the spinner on and fully expires any cached entry keyed by url, then queues a POST
     * whose fields come from getParams. Each branch of the two listeners turns the spinner off
     * again.
     */
    private void requestData() {

        swipeRefreshLayout.setRefreshing(true);
        AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("RESPONSE : ", response);
                        // The reply can arrive after the fragment is detached; returning here
                        // avoids calling getApplicationContext on a null activity below.
                        if (getActivity() == null) {
                            return;
                        }


                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            // result is compared as text, so only a value rendered as "true"
                            // refreshes the list; any other value leaves the rows already shown.
                            if (result.equals("true")) {

                                // detail is read as text and then parsed again as a JSON array.
                                JSONArray myJsonArray = new JSONArray(jsonObject.getString("detail"));
                                // The list is cleared only after the reply has parsed and reported
                                // success, so a failed refresh keeps the current rows.
                                infos.clear();


                                for (int i = 0; i < myJsonArray.length(); i++) {
                                    // Each item has its own try. An item that is missing any of
                                    // these keys, or whose idContent is not an integer, is skipped
                                    // with a toast, and the remaining items are still added.
                                    try {


                                        JSONObject obj = myJsonArray.getJSONObject(i);
                                        Information inf = new Information();
                                        inf.setIdContent(obj.getInt("idContent"));
                                        inf.setTitle(obj.getString("title"));
                                        inf.setSubTitle(obj.getString("subTitle"));
                                        inf.setHeadline(obj.getString("headLine"));
                                        inf.setContent(obj.getString("content"));
                                        inf.setUrl(obj.getString("url"));
                                        inf.setUrlFile(obj.getString("urlFile"));
                                        inf.setWkRekam(obj.getString("wkRekam"));


                                        infos.add(inf);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity().getApplicationContext(),
                                                "Error: " + e.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }


                                }

                                // Runs once after the loop, so the adapter redraws once per reply
                                // whatever the number of items.
                                mAdapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);

                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "Gagal terkoneksi ke service. Data tidak sesuai !", Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }


                        } catch (Exception e) {
                            // Handles any failure from the top-level parse, such as a missing
                            // result or detail key, and still stops the spinner.
                            e.printStackTrace();
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Informasi Pengguna Jasa", "Error: " + error.getMessage());
                // Same detach guard as the success listener, placed before getContext is used for
                // the toast.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {

            /**
             * Passing the request parameters
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The fixed content value "info-download-pj" is sent along with the stored
                // credentials; Volley asks for this map when it builds the request body.
                params.put("content","info-download-pj");
                params.put("src",src);
                params.put("txtNPWP",npwp);
                params.put("txtPIN",pin);
                params.put("txtFirebaseId",firebaseId);

                return params;
            }

        };
        // DefaultRetryPolicy(5000, 2, 2) allows up to three attempts. Before each retry the
        // timeout grows by twice its current value: 5000 ms, then 15000 ms, then 45000 ms.
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 2);
        jsonObjReq.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * The adapter passes the tapped row's position, which indexes infos directly. The item's
     * title, wkRekam, headline and content go to InfoDetailActivity as extras, under the label
     * "Info Detail Download".
     */
    @Override
    public void onMessageRowClicked(int position) {

        Information inf = infos.get(position);
        infos.set(position, inf);

        Intent onKlik = new Intent(getActivity().getApplicationContext(),InfoDetailActivity.class);
        onKlik.putExtra("Label", "Info Detail Download");
        onKlik.putExtra("title", inf.getTitle());
        onKlik.putExtra("wkRekam", inf.getWkRekam());
        onKlik.putExtra("headline", inf.getHeadline());
        onKlik.putExtra("content",inf.getContent());

        startActivity(onKlik);
    }




}
