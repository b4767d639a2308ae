/*
 * Lists announcements fetched from the public info endpoint in a RecyclerView with
 * pull-to-refresh. onCreateView reads credentials from CeisaPegawaiPref, builds the URL, wires the
 * adapter to the infos list and posts a first load. Each later swipe reaches the same load through
 * onRefresh. Every load checks connectivity and invalidates the cached copy of url. It then posts
 * a Volley request whose response replaces the list contents before the adapter is notified.
 * Tapping a row opens InfoDetailActivity with that item's text fields.
 */
package id.go.briratra.customer.fragment;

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

public class PengumumanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, InformationAdapter.InformationAdapterListener {

    View view;
    /**
     * The list handed to the adapter in onCreateView; requestData clears and refills it in place,
     * and onMessageRowClicked reads from it by row position.
     */
    private List<Information> infos = new ArrayList<>();
    private InformationAdapter mAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Values read from preferences in onCreateView; npwp, pin, firebaseId and src become POST
     * fields, and each is null if its key is missing.
     */
    private String npwp, pin, deviceId, firebaseId;
    private String src, url;

    public static PengumumanFragment newInstance() {
        PengumumanFragment fragment = new PengumumanFragment();
        return fragment;
    }

    public PengumumanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_info, container, false);

        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0); // 0 - for private mode
        npwp = pref.getString("npwp", null);
        pin = pref.getString("token", null);
        firebaseId = pref.getString("regId", null);
        src = pref.getString("accToken", null);
        // ANDROID_ID is read here but is not among the fields that getParams posts.
        deviceId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            // On either exception url stays unset, and the fragment still finishes building its
            // view.
            url = MbcModelImage.getImageUrl("url_public") + getString(R.string.context_info);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Registering the fragment as listener routes every pull-down gesture to onRefresh, which
        // repeats the same connectivity check and load as the first display.
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter receives the fragment itself as its row-click listener, which is how taps
        // reach onMessageRowClicked.
        mAdapter = new InformationAdapter(getActivity().getApplicationContext(), infos, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        /*
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkConnection();
                                    }
                                }
        );

        return view;
    }

    @Override
    public void onRefresh() {
        // swipe refresh is performed, fetch the messages again
        checkConnection();
    }

    /**
     * Gates every load on ConnectionDetector; when offline it only shows a toast and never starts
     * the spinner, so nothing needs resetting.
     */
    private void checkConnection() {
        ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
        if (cd.isConnectingToInternet()) {
            Log.i("Internet Connected", "Yes");
            requestData();
        } else {
            // Internet connection is not present
            Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the cached entry for url fully expired, posts the credentials, and rebuilds infos from
     * the detail array of a successful response.
     */
    private void requestData() {
        // Every response and error path below sets refreshing back to false, unless the page has
        // been left by then.
        swipeRefreshLayout.setRefreshing(true);
        // With fullExpire true, the cached entry is treated as expired, so a refresh cannot show
        // stale announcements from the Volley cache.
        AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i("RESPONSE : ", response);
                // The response can arrive after the fragment is detached; every branch below needs
                // getActivity() for its toasts, so the method returns early.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jObj = new JSONObject(response);
                    String result = jObj.getString("result");

                    if (result.equals("true")) {

                        // get and parse json data
                        JSONArray alamat = new JSONArray(jObj.getString("detail"));
                        // The list is cleared only after detail parses, so a response without a
                        // valid detail array leaves the previous announcements on screen.
                        infos.clear();
                        for (int i = 0; i < alamat.length(); i++) {
                            // Each item has its own try, so one bad entry is skipped and the rest
                            // still load; for example, five items where the third lacks urlFile
                            // show four rows and one toast.
                            try {
                                JSONObject obj = alamat.getJSONObject(i);
                                Information info = new Information();
                                info.setIdContent(obj.getInt("idContent"));
                                info.setTitle(obj.getString("title"));
                                info.setSubTitle(obj.getString("subTitle"));
                                info.setHeadline(obj.getString("headLine"));
                                info.setContent(obj.getString("content"));
                                info.setUrl(obj.getString("url"));
                                info.setUrlFile(obj.getString("urlFile"));
                                info.setWkRekam(obj.getString("wkRekam"));

                                // adding info to the list
                                infos.add(info);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity().getApplicationContext(),
                                        "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                        // The adapter is notified once after the whole loop rather than per item,
                        // so the list redraws a single time with the new contents.
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(),
                                "Gagal terkoneksi ke service. Data tidak sesuai !", Toast.LENGTH_LONG).show();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity().getApplicationContext(),
                            "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Informasi Pengguna Jasa", "Error: " + error.getMessage());
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params to info url
                Map<String, String> params = new HashMap<String, String>();
                // The content field selects the announcement service, and the user is identified
                // by NPWP and PIN rather than by user portal name.
                params.put("content", "info-pengumuman-pj");
                params.put("src", src);
                params.put("txtNPWP", npwp);
                params.put("txtPIN", pin);
                params.put("txtFirebaseId", firebaseId);
                return params;
            }
        };

        // The timeout starts at 5000 ms and becomes 15000 and then 45000 ms across up to two
        // retries, so the spinner can stay visible for about a minute before the error path stops
        // it.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * position is the row index the adapter reports and indexes infos directly; only title,
     * wkRekam, headline and content are passed on, so the URL fields are not sent to the detail
     * screen.
     */
    @Override
    public void onMessageRowClicked(int position) {
        Information info = infos.get(position);
        infos.set(position, info);

        // navigate to detail message screen
        Intent i = new Intent(getActivity().getApplicationContext(), InfoDetailActivity.class);
        // The Label extra carries the heading text for the detail screen.
        i.putExtra("Label", "Info Detail Pengumuman");
        i.putExtra("title", info.getTitle());
        i.putExtra("wkRekam", info.getWkRekam());
        i.putExtra("headline", info.getHeadline());
        i.putExtra("content", info.getContent());
        startActivity(i);
    }

}
