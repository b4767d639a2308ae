/*
 * Looks up shipments by a number typed into a field, sends it to one of two service endpoints
 * picked from a spinner, and shows the results in a list whose rows open a detail screen. A search
 * tap runs dismissKeyboard, checkConnection, formValidation and requestData in that order. The
 * endpoint chosen by formValidation is kept in url, which requestData and the later cache
 * invalidation both read. Each response that arrives records the searched number in the local
 * "history" table through insertHistory. The history dialog reads that table back, lets a row
 * refill the input field, and can clear it.
 */
package id.go.briratra.customer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.TrackingAdapter;
import id.go.briratra.customer.adapter.TrackingHistoryAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.BillingStatus;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.Tracking;
import id.go.briratra.customer.model.TrackingHistory;
import id.go.briratra.customer.model.TrackingLartas;
import id.go.briratra.customer.model.TrackingStatus;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;
import id.go.briratra.customer.utils.TrackingDatabaseHelper;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Search state lives in fields rather than being passed along: the button handler fills
 * resiNumber, formValidation fills sJnsBarkir and url, and requestData, insertHistory and
 * checkConnection read them afterwards.
 */
public class TrackingActivity extends AppCompatActivity {

    /**
     * url stays null until formValidation first matches a spinner entry, and it keeps the previous
     * endpoint when neither entry matches; src is the token read once in onCreate and posted with
     * each request.
     */
    private String resiNumber,sJnsBarkir,url,src;
    private TextView tvError;
    private Button searchButton;
    private LinearLayout content, loaderBox, successBox, failedBox;
    private RecyclerView recyclerView,rv_history;
    private ImageButton btn_history;
    private EditText etInputAwb;
    private TrackingDatabaseHelper dbHelper;
    private ConnectionDetector cd;
    /**
     * Both handles come from the same helper and are released together when onDestroy closes it;
     * history inserts go through dbWrite and row counts through dbRead.
     */
    private SQLiteDatabase dbWrite, dbRead;
    private ArrayList<HashMap<String, String>> historyList;
    SessionManager session;
    SharedPreferences pref;
    private RelativeLayout rlNoData, rl_login;
    private TrackingHistoryAdapter adapter;
    /**
     * Shared between the history dialog's adapter and its clear action, so clearing this list and
     * notifying the adapter empties the visible rows without rebuilding the dialog.
     */
    private List<TrackingHistory> listModel;
    Spinner spnJnsBarkir;
    boolean isShowTracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barkir_activity);


        initToolbar(getResources().getString(R.string.tracking_barkir_title));
        tvError = findViewById(R.id.error_message);
        searchButton = findViewById(R.id.btn_cari);
        content = findViewById(R.id.content);
        loaderBox = findViewById(R.id.loader_box);
        failedBox = findViewById(R.id.failed_box);
        rl_login = findViewById(R.id.rl_login);
        successBox = findViewById(R.id.success_box);
        btn_history = findViewById(R.id.btn_history);
        spnJnsBarkir = findViewById(R.id.spn_jns_barkir);
        rlNoData = findViewById(R.id.rlNoData);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The helper is created once per activity and closed in onDestroy, so the two database
        // handles below stay open for the whole life of the screen.
        dbHelper = new TrackingDatabaseHelper(this);
        dbWrite = dbHelper.getWritableDatabase();
        dbRead = dbHelper.getReadableDatabase();

        etInputAwb = findViewById(R.id.et_input_awb);
        cd = new ConnectionDetector(getApplicationContext());


        session = new SessionManager(TrackingActivity.this);
        // The same preferences file supplies the token here and receives the show_tracking flag
        // written in showIntro.
        pref = getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);

        System.out.println("test src tracking : accToken");
        // src stays null when no token is stored; getParams posts whatever value is held here.
        src = pref.getString("accToken", null);
        isShowTracking = pref.getBoolean("show_tracking", true);

        // hide content
        content.setVisibility(View.GONE);
        // empty the recyclerview
        content.clearDisappearingChildren();
        // The guide targets btn_history, which is why every view is looked up before this check.
        if (session.isShowcaseTracking()){
            showIntro();
        }

        // Both listeners are attached only after the views and database handles exist, because
        // their handlers use them.
        searchBtnClickListener();
        openHistory();
    }

    /**
     * Points a guide at the history button with a title and explanatory text; the guide closes on
     * a tap outside it.
     */
    private void showIntro() {
        new GuideView.Builder(TrackingActivity.this)
                .setTitle(getString(R.string.history_tracking))
                .setTitleTextSize(15)
                .setContentTextSize(10)
                .setContentText(getString(R.string.history_content))
                .setTargetView(btn_history)
                .setDismissType(DismissType.outside)
                .setGravity(Gravity.center)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Written with apply, so the preference is saved asynchronously and the
                        // dismiss callback is not blocked.
                        pref.edit().putBoolean("show_tracking", false).apply();
                    }
                })
                .build()
                .show();
    }

    // listen the click event on Search button
    private void searchBtnClickListener() {
        // Each tap stores the text field in resiNumber before anything else runs. The validation
        // reads that field and passes it to the request.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assign the value of Delivery Number field to Resi_number variable
                resiNumber = etInputAwb.getText().toString();

                // hide the result content
                content.setVisibility(View.GONE);
                // clear the focus
                etInputAwb.clearFocus();
                // dismiss the virtual keyboard on click of Search button

                dismissKeyboard();

                // check internet connection
                checkConnection();
            }
        });
    }


    /**
     * Each tap on the history button builds a fresh dialog and reloads every stored row, so the
     * list reflects the table at that moment, including numbers saved by searches since the last
     * opening.
     */
    private void openHistory(){
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(TrackingActivity.this);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.barkir_popup_history);
                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // rv_history is reassigned on every opening to the RecyclerView of the newest
                // dialog.
                rv_history = d.findViewById(R.id.rv_history);
                LinearLayout loading_box = d.findViewById(R.id.loading_box);
                TextView hapus = d.findViewById(R.id.hapus_history);
                // The loader is shown first and hidden once the rows are read, which happens
                // synchronously before the dialog is displayed.
                loading_box.setVisibility(View.VISIBLE);
                historyList = dbHelper.showAllHistory();
                Gson gson = new Gson();
                String json1 = gson.toJson(historyList);
                try {
                    // Converting the list of maps to a JSONArray turns each row map into a
                    // JSONObject, so the loop below can read columns with optString, which yields
                    // an empty string for a missing key.
                    JSONArray jsonArray = new JSONArray(historyList);
                    if(historyList!=null){
                        loading_box.setVisibility(View.GONE);
                    }
                    listModel = new ArrayList<TrackingHistory>();
                    for (int i = 0; i< jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        TrackingHistory obj = new TrackingHistory();
                       // Integer.parseInt throws on an empty or non-numeric _id; that exception
                       // lands in the catch below, which skips d.show(), so one bad row keeps the
                       // whole dialog from opening.
                       obj.setId(Integer.parseInt(jsonObject.optString("_id")));
                       obj.setNoAWB(jsonObject.optString("resi"));
                       obj.setTgl(jsonObject.optString("tgl"));

                        listModel.add(obj);
                    }

                    // Adapter and list are kept in fields so the clear action below can empty them
                    // in place.
                    adapter = new TrackingHistoryAdapter(d.getContext(), listModel);
                    LinearLayoutManager llm = new LinearLayoutManager(d.getContext());
                    llm.setOrientation(LinearLayoutManager. VERTICAL);
                    rv_history.setLayoutManager(llm);
                    rv_history.setHasFixedSize(true);
                    rv_history.setAdapter(adapter);

                    // Choosing a row only copies its number into the input field and closes the
                    // dialog; the user still taps Search to run it.
                    adapter.setOnItemClickListener(new TrackingHistoryAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(View view, TrackingHistory obj, int pos) {
                            String awb = obj.getNoAWB();
                            etInputAwb.setText(awb);
                            d.dismiss();
                        }
                    });

                    hapus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no rows the tap does nothing, so no confirmation appears for an
                            // empty history.
                            if(adapter.getItemCount()!=0){
                                final AlertDialog ad = new AlertDialog.Builder(d.getContext()).create();
                                // Not cancelable, so the confirmation closes only through one of
                                // its two buttons.
                                ad.setCancelable(false);
                                ad.setTitle("");
                                ad.setMessage("Hapus seluruh riwayat pencarian?");
                                ad.setButton(AlertDialog.BUTTON_POSITIVE, "Ya", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ad.dismiss();
                                        // The helper's onUpgrade overload receives the writable
                                        // handle and the table name; right after, the in-memory
                                        // list is emptied and the adapter notified, so the open
                                        // dialog shows no rows without reading the database again.
                                        dbHelper.onUpgrade(dbWrite,"history");
                                        listModel.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                ad.setButton(AlertDialog.BUTTON_NEGATIVE, "Tidak", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ad.dismiss();
                                    }
                                });
                                ad.show();
                            }

                        }
                    });

                    // Reached only after every row parsed and all listeners are set; any exception
                    // above leaves the dialog built but never displayed.
                    d.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Entry point for a search and for both retry actions; it calls formValidation, which reads
     * the spinner again but uses the resiNumber stored by the last Search tap, so a retry sends
     * that number with the current spinner choice.
     */
    private void checkConnection() {
        // first hide content to manage no internet
        content.setVisibility(View.GONE);

        // ConnectionDetector decides reachability; when it reports no connection, nothing is
        // validated or sent.
        if (cd.isConnectingToInternet()) {

            Log.i("Internet Connected", "Yes");
            // After this block, the Volley cache entry keyed by url, as formValidation has just
            // set it, is invalidated with fullExpire true.
            try {
                // Exceptions from formValidation are only printed, so a failure there leaves the
                // screen as it was, with the content hidden.
                formValidation();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // invalidate the cached entry for this url
            AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);


            // if there is no internet connection show the error message
        } else {

            // The indefinite snackbar stays until its action is tapped; the action calls
            // checkConnection again, so the user can retry as often as needed without re-entering
            // the number.
            Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkConnection();
                }
            }).show();
        }
    }

    /**
     * first field check
     */
    private void formValidation() throws UnsupportedEncodingException, JSONException {
        // The spinner's displayed text picks the endpoint: "Selain dari Batam" appends the
        // url_tracking resource to the url_service base, and "Dari Batam" appends
        // url_tracking_batam; any other text leaves url unchanged.
        sJnsBarkir = spnJnsBarkir.getSelectedItem().toString();
        if(sJnsBarkir.equals("Selain dari Batam")){
            url = MbcModelImage.getImageUrl("url_service")+getString(R.string.url_tracking);
        }else if(sJnsBarkir.equals("Dari Batam")){
            url = MbcModelImage.getImageUrl("url_service")+getString(R.string.url_tracking_batam);
        }

        // if resi field is blank then display error message
        if (resiNumber.trim().equals("")) {
            // The endpoint is chosen before this check, so even a rejected search updates url;
            // because of trim, an empty field or one holding only spaces such as "   " is
            // rejected.
            Toast.makeText(getApplicationContext(), getString(R.string.required_resi), Toast.LENGTH_SHORT).show();
        } else {
            // The loader stays visible until one of requestData's callbacks hides it.
            loaderBox.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            requestData(resiNumber);
        }
    }


    // dismisskeyboard
    public void dismissKeyboard() {
        // getCurrentFocus can be null after clearFocus, and hiding the keyboard needs a focused
        // view's window token, hence the guard; with no focused view the keyboard is left as is.
        InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sends one POST with the number and token, turns the JSON reply into Tracking items, each
     * carrying its status lines, optional lartas entries and billing rows, and hands them to
     * displayListTracking.
     */
    private void requestData(final String resi) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // History is written before parsing, for any response that arrives, including ones
                // whose success is not "true" or that fail to parse; it stores the resiNumber
                // field as it is at that moment, not the resi argument.
                insertHistory();
                // getString on success turns a boolean true or the string "true" into "true"; a
                // missing success key throws JSONException and ends in the catch at the bottom.
                try {
                    // get json objet from response
                    JSONObject obj = new JSONObject(response);


                    // not successfull
                    if (!obj.getString("success").equals("true")) {

                        // On a failure reply the loader, content and success box are hidden and
                        // only the no-data panel is shown, and parsing stops here.
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                        successBox.setVisibility(View.GONE);
                        return;
                    } else {
                        List<Tracking> listData= new ArrayList<>();
                        // detail is fetched as a string and parsed again, so it is accepted either
                        // as a JSON array or as a string that holds one.
                        JSONArray jsonArray = new JSONArray(obj.getString("detail"));
                        for (int i = 0; i< jsonArray.length(); i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Tracking mdTrack = new Tracking();
                            mdTrack.setNoResi(jsonObject.optString("noHouseAwb"));
                            mdTrack.setTglResi(jsonObject.optString("tglHouseAwb"));
                            mdTrack.setPenerima(jsonObject.optString("namapenerima"));
                            mdTrack.setPemberitahu(jsonObject.optString("namaPemberitahu"));
                            mdTrack.setPengirim(jsonObject.optString("namapengirim"));
                            try{
                                mdTrack.setKodeBilling(jsonObject.optString("kodeBilling"));
                                mdTrack.setTotaleBilling(jsonObject.optString("totaleBilling"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The item is added to listData before its sub-lists are built, and
                            // the later setters act on this same object, so the list holds
                            // everything set below.
                            listData.add(mdTrack);

                            List<TrackingStatus> detailTrack = new ArrayList<>();
                            // optString returns "" when status is missing, and new JSONArray("")
                            // throws JSONException; nothing catches it per item, so it aborts the
                            // whole response with the error toast and no results are shown.
                            JSONArray jArrStatus = new JSONArray(jsonObject.optString("status"));
                            for (int j = 0; j < jArrStatus.length(); j++){
                                TrackingStatus trackingStatus = new TrackingStatus();
                                JSONObject jsonObjectDetail = jArrStatus.getJSONObject(j);
                                // Each "<br>" becomes a newline before upper-casing, so "ab<br>cd"
                                // is stored as "AB\nCD"; a missing ket or wk key throws and aborts
                                // the response the same way.
                                String mKet = jsonObjectDetail.getString("ket").replace("<br>","\n");
                                trackingStatus.wk = jsonObjectDetail.getString("wk");
                                trackingStatus.ket = mKet.toUpperCase();
                                detailTrack.add(trackingStatus);
                            }
                            mdTrack.setTrackingStatusList(detailTrack);

                            List<TrackingLartas> listLartas = new ArrayList<>();

                            try{
                                // Unlike status, barang parsing has its own try, so a missing or
                                // malformed barang field skips only this part for the current
                                // item.
                                JSONArray jArrLartas = new JSONArray(jsonObject.optString("barang"));
                                System.out.println(jArrLartas.length());
                                if(jArrLartas.length()>0){
                                    for (int k = 0; k < jArrLartas.length(); k++){
                                        JSONObject jObjLartas = jArrLartas.getJSONObject(k);

                                        TrackingLartas mdLartas = new TrackingLartas();
                                        String mKetLartas = jObjLartas.getString("lartas").replace("<br>","\n");
                                        // Each HS code gets a prefix, so hsCode "0101" is stored
                                        // as "HS Code 0101".
                                        mdLartas.setHsCode("HS Code "+jObjLartas.getString("hsCode"));
                                        mdLartas.setLartas(mKetLartas);
                                        listLartas.add(mdLartas);
                                    }

                                    // The list is attached only when the array had entries and
                                    // every entry parsed; otherwise the model's lartas list is
                                    // never set here.
                                    mdTrack.setTrackingLartasList(listLartas);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                            List<BillingStatus> listBill = new ArrayList<>();
                            try{
                                // Each detilbilling entry becomes one row with akun as its label
                                // and jumlah as its value; as with barang, the list is attached
                                // only when it had entries and all of them parsed.
                                JSONArray jArrBill = new JSONArray(jsonObject.optString("detilbilling"));
                                if(jArrBill.length()>0){
                                    for (int l = 0; l < jArrBill.length(); l++){
                                        JSONObject jObjBill = jArrBill.getJSONObject(l);
                                        BillingStatus bill = new BillingStatus();
                                        bill.setKet(jObjBill.getString("akun"));
                                        bill.setNilai(jObjBill.getString("jumlah"));
                                        listBill.add(bill);
                                    }

                                    mdTrack.setBillingStatusList(listBill);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try{
                                // These repeat the setters at the top of the loop; then the "Total
                                // Billing" and "Kode Billing" rows are appended to listBill after
                                // its detail rows. listBill reaches the model only through the
                                // setBillingStatusList call above, which runs only when
                                // detilbilling had entries.
                                mdTrack.setKodeBilling(jsonObject.optString("kodeBilling"));
                                mdTrack.setTotaleBilling(jsonObject.optString("totaleBilling"));
                                BillingStatus billPelunasan = new BillingStatus();
                                billPelunasan.setKet("Total Billing");
                                billPelunasan.setNilai(mdTrack.getTotaleBilling());
                                listBill.add(billPelunasan);

                                BillingStatus newbill = new BillingStatus();
                                newbill.setKet("Kode Billing");
                                newbill.setNilai(mdTrack.getKodeBilling());
                                listBill.add(newbill);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // display list in UI method
                        displayListTracking(listData);

                        // hide loader and no data box and show content box
                        loaderBox.setVisibility(View.GONE);
                        // The visibility switch comes after the adapter is set, so the content box
                        // appears with its list already filled.
                        content.setVisibility(View.VISIBLE);
                        rlNoData.setVisibility(View.GONE);
                        successBox.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // Any JSONException from the reply, including one from a single item's status
                    // array, lands here: the loader is hidden and the message shown, while content
                    // and the no-data panel stay hidden.
                    e.printStackTrace();
                    loaderBox.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Error Response : " + e.getMessage(), Toast.LENGTH_LONG).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs once Volley has used up the retries set below; the snackbar's action reruns
                // the whole search path through checkConnection.
                loaderBox.setVisibility(View.GONE);

                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.recheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkConnection();
                            }
                        }).show();
            }
        }) {

            // POST parameters
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // The resi argument, so a later tap of the search button does not change what
                // this request posts.
                params.put("par", resi);
                params.put("src", src);

                return params;
            }

        };
        // The timeout starts at 15000 ms and grows on each retry by itself times the multiplier:
        // 15000 + 15000×2 = 45000, then 45000 + 45000×2 = 135000, so at most three attempts are
        // made before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 2, 2f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request, "tag_json_obj");

    }

    /**
     * Adds the number to the history table only when getSameResi returns zero, so a number already
     * present is not inserted again; any database error is printed and swallowed, and response
     * handling continues.
     */
    private void insertHistory(){
        try{
            int duplicateValue = dbHelper.getSameResi(resiNumber);
            Date date = Calendar.getInstance().getTime();
            // The date is formatted as a two-digit day, two-digit month and four-digit year
            // separated by dashes, in the device's default time zone.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            final String formattedDate = dateFormat.format(date);

            long getSize = DatabaseUtils.queryNumEntries(dbRead, "history");

            if(duplicateValue==0){
                // Values are bound through placeholders, so the number is stored as typed even if
                // it contains quotes.
                String insertSql ="INSERT INTO history (resi, date) VALUES (?, ?)";
                dbWrite.execSQL(insertSql, new Object[]{resiNumber, formattedDate});

                getSize = DatabaseUtils.queryNumEntries(dbRead, "history");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * List<Tracking> singleDeliveryItem
     */
    private void displayListTracking(final List<Tracking> singleDeliveryItem) {

        // A new adapter replaces the previous one on each successful search, so earlier results
        // are dropped.
        TrackingAdapter sda = new TrackingAdapter(singleDeliveryItem);

        // add data singleDeliveryItem to RecyclerView
        recyclerView.setAdapter(sda);

        // call the onItemClick event on the item
        sda.setOnItemClickListener(new TrackingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Tracking obj, int position) {
                // call the detail activity on click


                Intent intent = new Intent(TrackingActivity.this, TrackingDetailActivity.class);
                // Tracking is passed whole as an extra, so it must be Serializable or Parcelable
                // for this putExtra call to compile.
                intent.putExtra("EXTRA_OBJ", obj);
                startActivity(intent);
                // The forward transition here is paired with the reversed one in onBackPressed.
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });
    }

    /**
     * The title and up arrow are applied only when setSupportActionBar produced an action bar; the
     * arrow's tap arrives as android.R.id.home in onOptionsItemSelected.
     */
    private void initToolbar(String mTitle) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this,R.font.poppins);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(mTitle);
        }
    }

    // prepare the option menu- main_help.xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating main_help adds the help item handled in onOptionsItemSelected, and returning
        // true makes the menu visible.
        getMenuInflater().inflate(R.menu.main_help, menu);

        return true;
    }

    // called when back button is pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so this animation replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    // handle the selection event on menu selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // menu
        int id = item.getItemId();
        switch (id) {
            // call the home activity/ back button clicked on toolbar
            case android.R.id.home:
                // Routed through onBackPressed so the toolbar arrow uses the same exit animation
                // as the system back button.
                onBackPressed();
                return true;
            // when help menu is selected in toolbar
            case R.id.action_main_help:
                // Opens the help screen with the same forward transition used for the detail
                // screen.
                startActivity(new Intent(getApplication(), BantuanActivity.class));
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closing the helper releases the database that dbWrite and dbRead came from, and it runs
        // before super.onDestroy.
        dbHelper.close();
        super.onDestroy();
    }
}
