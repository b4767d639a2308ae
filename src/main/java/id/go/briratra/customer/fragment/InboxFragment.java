/*
 * Loads a list of PIB responses from a server and shows them in a pull-to-refresh list.
 * onCreateView reads session values from shared preferences, builds the request URL, binds a
 * RecyclerView to an adapter over responPibList, and then posts checkConnection so the first load
 * runs once the view is laid out. A swipe gesture calls the same checkConnection. That method
 * either queues the Volley POST in loadRespon or shows a toast. The response handler rebuilds
 * responPibList, stops the spinner and hands the list to displayListRespon, which loadDataDummy
 * also reaches after filling four fixed records.
 */
package id.go.briratra.customer.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.InboxAdapter;
import id.go.briratra.customer.adapter.ResponPibAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Inbox;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.ResponPib;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnRefreshListener routes swipe gestures to onRefresh, and InboxAdapterListener
 * obliges the class to provide onMessageRowClicked.
 */
public class InboxFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        InboxAdapter.InboxAdapterListener{

    private RecyclerView recyclerView;
    private ResponPibAdapter responPibAdapter;
    /**
     * Created in onCreateView and shared by reference with every ResponPibAdapter built here, so
     * it is cleared and refilled in place rather than replaced; loadRespon's callback and
     * loadDataDummy both need onCreateView to have run first.
     */
    private List<ResponPib> responPibList;
    private List<Inbox> messages = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ActionMode actionMode;
    private int currentPage = 1;
    /**
     * Assigned only in onCreateView from the configured inbox base plus "/responpib"; if that
     * lookup throws, the field keeps its prior value, which is null on a fresh instance.
     */
    private String url;
    private String nip;
    private String src;
    private String token;
    private String firebaseId;
    private String deviceId;
    /**
     * Read from the "userPortal" preference and sent as the txtUserName request header; an empty
     * string when the preference is absent.
     */
    private String userName;
    /**
     * Read from the "npwp" preference with an empty default, and posted as txtIdentitasUser so the
     * server knows whose responses to list.
     */
    private String identitasUser;
    private TextView txtResponse;

    SessionManager session;

    public InboxFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets none on the fragment, so it gives the same result as the public
     * constructor.
     */
    public static InboxFragment newInstance() {
        InboxFragment fragment = new InboxFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        session = new SessionManager(getActivity().getApplicationContext());
        session.isLoggedIn();

        // Mode 0 is Context.MODE_PRIVATE; each getString below returns its given default (null or
        // "") when the key was never stored.
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref",0);

        token = prefs.getString("token", null);
        firebaseId = prefs.getString("regId", null);
        src = prefs.getString("accToken", null);
        // ANDROID_ID is a per-device identifier from the system settings provider, kept alongside
        // the other session values.
        deviceId = Settings.Secure.getString(getActivity().getApplicationContext()
                .getContentResolver(),Settings.Secure.ANDROID_ID);

        identitasUser = prefs.getString("npwp", "");
        userName = prefs.getString("userPortal", "");

        try {
            // Both checked exceptions come from the configuration lookup; each is only printed, so
            // a failure leaves url unset without stopping view creation.
            url = MbcModelImage.getImageUrl("url_inbox_notification") + "/responpib";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        txtResponse = rootView.findViewById(R.id.txtResponse);
        recyclerView =  rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Registering this fragment means each pull gesture calls onRefresh, and from there
        // checkConnection.
        swipeRefreshLayout.setOnRefreshListener(this);

        responPibList = new ArrayList<>();
        // The adapter wraps the same list instance that the response handler mutates, so
        // notifyDataSetChanged later shows the refilled rows.
        responPibAdapter = new ResponPibAdapter(getActivity().getApplicationContext(), responPibList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(responPibAdapter);

        // Posting defers the first check until the swipe layout is attached, so the
        // setRefreshing(false) calls reached from checkConnection act on a live view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                checkConnection();
            }
        });

        return rootView;
    }

    /**
     * Queues the request only when ConnectionDetector reports connectivity; offline, it shows a
     * toast and stops the spinner at once, because no callback will arrive to stop it.
     */
    private void checkConnection() {
        boolean isConnected = new ConnectionDetector(getActivity().getApplicationContext()).isConnectingToInternet();
        if (isConnected) {
            Log.i("Internet Connected", "Yes");
            loadRespon();

        } else {
            Toast.makeText(getContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_SHORT ).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        checkConnection();
    }


    /**
     * Builds a form-encoded POST whose success and error listeners both update the UI; Volley
     * delivers these callbacks on the main thread, so the view calls inside them need no extra
     * handoff.
     */
    private void loadRespon() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                System.out.println("response " + response);
                // The reply can arrive after the fragment has detached, and every toast below
                // calls getActivity(), so a null activity means nothing is updated.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jobj = new JSONObject(response);
                    // A reply without a "result" key throws here and lands in the JSONException
                    // branch, the same as malformed JSON.
                    String result = jobj.getString("result");

                    if (result.equals("ok")) {
                        // Clearing first makes each successful load replace the rows instead of
                        // appending to them, so refreshing twice does not duplicate entries.
                        responPibList.clear();

                        JSONArray responses= jobj.getJSONArray("respons");
                        // Every entry must carry all fourteen keys read below; for example, if the
                        // second of three entries lacks "wkBaca", getString throws, the loop stops
                        // and the catch branch shows its toast.
                        for (int i = 0; i < responses.length(); i++) {
                            JSONObject iterator = responses.getJSONObject(i);

                            ResponPib res = new ResponPib();
                            res.setCar(iterator.getString("car"));
                            res.setSeqRespon(iterator.getString("seqRespon"));
                            res.setCatatanKirim(iterator.getString("catatanKirim"));
                            res.setFlBaca(iterator.getString("flBaca"));
                            res.setJnsRespon((iterator.getString("jnsRespon")));
                            res.setNmImp(iterator.getString("nmImp"));
                            res.setNmPpjk(iterator.getString("nmPpjk"));
                            res.setNmRespon(iterator.getString("nmRespon"));
                            res.setNpwp(iterator.getString("npwp"));
                            res.setNoRespon(iterator.getString("noRespon"));
                            res.setTglRespon(iterator.getString("tglRespon"));
                            res.setWkBaca(iterator.getString("wkBaca"));
                            res.setWkKirim(iterator.getString("wkKirim"));
                            res.setWkRekam(iterator.getString("wkRekam"));
                            responPibList.add(res);

                        }

                        // Tells whichever adapter currently holds responPibList to redraw, which
                        // is the onCreateView one or the one from the last displayListRespon call.
                        responPibAdapter.notifyDataSetChanged();
                        // Stops the swipe spinner; the server-message branch, a JSON failure and
                        // a network error stop it as well.
                        swipeRefreshLayout.setRefreshing(false);

                        displayListRespon(responPibList);

                    } else {
                        // The non-"ok" reply is expected to explain itself in "detail"; if that
                        // key is missing, the catch branch runs instead.
                        String keterangan = jobj.getString("detail");
                        Toast.makeText(getActivity().getApplicationContext(),
                                "Server message: " + keterangan +" for respon !", Toast.LENGTH_LONG).show();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Toast.makeText(getActivity().getApplicationContext(), "Gagal load data !", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        }, new Response.ErrorListener() {

            // Network failures are logged, shown to the user and stop the spinner.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), "Terjadi masalah koneksi, periksa kembali koneksi anda", Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }) {

            // Volley calls this when it encodes the body; the page is always "1" and content is
            // always "list", so each load asks for the same first page.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters to the respon url
                Map<String, String> params = new HashMap<String, String>();
                params.put("txtPage", "1");
                params.put("txtIdentitasUser", identitasUser);
                params.put("content", "list");

                return params;
            }

            // Credentials travel as headers rather than body fields: txtUserName carries the
            // stored portal user and txtPin is sent empty.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put("txtPin", "");
                headerParams.put("txtUserName", userName);
                return headerParams;
            }

        };

        System.out.println("========txtPage = 1");
        System.out.println("========txtIdentitasUser = " + identitasUser);
        System.out.println("========content = list");

        // Each attempt waits 10000 ms; with Volley's default single retry and backoff multiplier
        // of 1, the retry waits 20000 ms, so a dead server reaches onErrorResponse after roughly
        // 30 seconds.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * Builds a fresh adapter and layout manager around the given list and binds them, replacing
     * the adapter set in onCreateView; the field then points at the new adapter, so later
     * notifyDataSetChanged calls reach it.
     */
    private void displayListRespon(List<ResponPib> responPibs) {
        for (int i=0; i<responPibs.size(); i++) {
            System.out.println("HASILNYAH : " + responPibs.get(i).getNmRespon());
        }
        // getContext() is used here instead of the application context, and it returns null once
        // the fragment is detached; the success callback reaches this only after its getActivity()
        // check.
        responPibAdapter = new ResponPibAdapter(getContext(), responPibs);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize(true) tells RecyclerView that content changes never alter its own
        // dimensions, so it can skip a full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(responPibAdapter);

        System.out.println("TERNYATA UDAH LEWAT");
    }

    /**
     * Follows the same steps as a successful load (clear, add, notify, stop spinner, display),
     * only with four fixed local records and no network, which lets the list UI be exercised
     * offline.
     */
    public void loadDataDummy() {
        responPibList.clear();

        // preparing dummy data
        ResponPib pib = new ResponPib();
        pib.setCar("56987654551000256325");
        pib.setSeqRespon("1");
        pib.setCatatanKirim("");
        pib.setFlBaca("N");
        pib.setJnsRespon("SPPB");
        pib.setNmImp("PT KOMPUTINDO");
        pib.setNmPpjk("PT INDAH BERSERI");
        pib.setNmRespon("SPPB");
        pib.setNpwp("654987321");
        pib.setNoRespon("12");
        pib.setTglRespon("19-03-2019");
        pib.setWkBaca("");
        pib.setWkKirim("19-03-2019");
        pib.setWkRekam("19-03-2019");
        responPibList.add(pib);

        ResponPib pib2 = new ResponPib();
        pib2.setCar("95874651222200564587");
        pib2.setSeqRespon("2");
        pib2.setCatatanKirim("-");
        pib2.setFlBaca("N");
        pib2.setJnsRespon("SPPB");
        pib2.setNmImp("PT NEGARA SEJAHTERA");
        pib2.setNmPpjk("PT NUSA BANGSA");
        pib2.setNmRespon("SPPB");
        pib2.setNpwp("159487263");
        pib2.setNoRespon("13");
        pib2.setTglRespon("18-03-2019");
        pib2.setWkBaca("");
        pib2.setWkKirim("18-03-2019");
        pib2.setWkRekam("18-03-2019");
        responPibList.add(pib2);

        ResponPib pib3 = new ResponPib();
        pib3.setCar("96548756333214569800");
        pib3.setSeqRespon("1");
        pib3.setCatatanKirim("Catatan penting");
        pib3.setFlBaca("N");
        pib3.setJnsRespon("SPTNP");
        pib3.setNmImp("PT CONTOH IMPORTIR");
        pib3.setNmPpjk("PT SAMPEL JASA");
        pib3.setNmRespon("SPTNP");
        pib3.setNpwp("0123456789");
        pib3.setNoRespon("14");
        pib3.setTglRespon("17-03-2019");
        pib3.setWkBaca("");
        pib3.setWkKirim("17-03-2019");
        pib3.setWkRekam("17-03-2019");
        responPibList.add(pib3);

        ResponPib pib4 = new ResponPib();
        pib4.setCar("78645598812255440069");
        pib4.setSeqRespon("1");
        pib4.setCatatanKirim("Berikan info");
        pib4.setFlBaca("N");
        pib4.setJnsRespon("SPTNP");
        pib4.setNmImp("PT JAWA ASRITAMA");
        pib4.setNmPpjk("PT PERSATUAN GLOBAL");
        pib4.setNmRespon("SPTNP");
        pib4.setNpwp("963156487");
        pib4.setNoRespon("15");
        pib4.setTglRespon("16-03-2019");
        pib4.setWkBaca("");
        pib4.setWkKirim("16-03-2019");
        pib4.setWkRekam("16-03-2019");
        responPibList.add(pib4);

        // notifying list adapter about data changes
        // so that it renders the list view with updated data
        responPibAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        displayListRespon(responPibList);
    }

    @Override
    public void onMessageRowClicked(int position) {

    }

}
