/*
 * Runs the last step of a stepper flow. It shows a statement and its terms, and when the user
 * ticks the agreement and presses complete, it gathers the declared goods, checks the session, may
 * upload one quarantine-letter photo, and posts the whole declaration as JSON. All shared data
 * lives in the host activity, which it reaches through the BPOutboundDataManager interface the
 * host must implement. A complete press fills the header's Q1 to Q9 flags and the goods list, then
 * carries on either directly or through the authorization screen and onActivityResult. Both paths
 * end in setJsonParam, which may stop to ask for an email before insertOutbound sends the request
 * and opens the finish screen on success.
 */
package id.go.briratra.customer.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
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
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPDokumen;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;
import id.go.briratra.customer.utils.VolleyMultipartRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CDPernyataanMasukFragment extends Fragment implements BlockingStep {

    View view;
    Button btn_unduh, btn_kirim;
    CheckBox check_setuju;
    TextView statement, ttl_ketentuan, title_email;
    CardView cv_text_disc;
    WebView wv_ketentuan;
    /**
     * Set from the "bahasa" argument; true switches the texts and the terms page to English.
     */
    boolean flagBahasa = false;
    boolean flagBc32 = false;
    boolean flagBc34 = false;
    /**
     * Set when a gathered item needs an email: a statement answered yes that has goods, or a
     * matching category 8 or 9 item. setJsonParam and checkEmail read it.
     */
    boolean flagRequiredEmail = false;
    /**
     * The endpoint and header values are filled in onCreateView; the remote ones stay null if
     * reading the stored URLs throws.
     */
    String url, keyHeader, valueHeaderCd, url_post_data, urlHdfsUpload, valueHeaderHdfs;
    BPOutboundDataManager outboundDataManager;
    Bundle bundle;

    String alert;
    /**
     * Text of the success toast, replaced by the English text when flagBahasa is on.
     */
    String statusRekam;

    LinearLayout ll_email;
    EditText et_email;
    CDDatabase db;
    /**
     * Static, so the count is shared by every instance and outlives a recreated fragment. Each of
     * the two gather methods adds one, and checkTask needs at least 2.
     */
    static int TASK;

    CircularProgressView cpv;
    List<BPBarangs> barangsList;
    /**
     * Request code for AuthorizationActivity, matched again in onActivityResult.
     */
    int  LAUNCH_SECOND_ACTIVITY = 1;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cd_fragment_pernyataan, container, false);
        url = getContext().getString(R.string.url_download_per4) ;

        statusRekam = getContext().getString(R.string.alert_success);

        try {
            // The four remote values come from MbcModelImage. If either checked exception is
            // thrown, the rest of the assignments are skipped and those fields stay null.
            String url_cd_head = MbcModelImage.getImageUrl("cd_url_head");
            url_post_data = url_cd_head +"send-barang-penumpang/"+ getContext().getString(R.string.cd_url_inbound_insert);
            valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");
            urlHdfsUpload = MbcModelImage.getImageUrl("url_hdfs")+getContext().getString(R.string.cd_url_param_upload);
            valueHeaderHdfs = MbcModelImage.getImageUrl("value_header_hdfs");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        keyHeader = getContext().getString(R.string.key_header_cd);
        btn_kirim = (Button) view.findViewById(R.id.btn_kirim);
        check_setuju = (CheckBox) view.findViewById(R.id.check_setuju);
        statement = (TextView) view.findViewById(R.id.statement);

        //pengaturan layout
        ttl_ketentuan = (TextView) view.findViewById(R.id.ttl_ketentuan);
        ttl_ketentuan.setText(getContext().getString(R.string.ttl_ketentuan_bc22));

        wv_ketentuan = (WebView) view.findViewById(R.id.wv_ketentuan);
        cv_text_disc = (CardView) view.findViewById(R.id.cv_text_disc);

        ll_email = (LinearLayout) view.findViewById(R.id.ll_email);
        title_email = (TextView) view.findViewById(R.id.title_email);
        et_email = (EditText) view.findViewById(R.id.et_email);
        db = CDDatabase.getInstance(getContext());

        cpv = (CircularProgressView) view.findViewById(R.id.cpv);
        // The spinner and the send button both start hidden; the stepper's complete button drives
        // the submission through onCompleteClicked instead.
        cpv.setVisibility(View.GONE);
        btn_kirim.setVisibility(View.GONE);
        btn_kirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Must be set before getBundle, which overwrites it with the English text; swapping the
        // two lines would lose the English alert.
        alert = getContext().getString(R.string.alert_unchecked);
        // Also needs statement, btn_kirim and ttl_ketentuan to be found first, because getBundle
        // sets their texts.
        getBundle();
        teksKetentuanClickListener(cv_text_disc, wv_ketentuan);

        // Runs after getBundle so flagBahasa already picks the right page.
        loadKetentuan();
        return view;
    }

    private void loadKetentuan(){
        WebSettings webSettings  = wv_ketentuan.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        // Only the language flag chooses between the two pages in the app's assets folder.
        if (flagBahasa) {
            wv_ketentuan.loadUrl("file:///android_asset/eng_ketentuan.html");
        }else {
            wv_ketentuan.loadUrl("file:///android_asset/ketentuan.html");
        }
    }

    private void teksKetentuanClickListener(CardView cv_text_disc, final WebView wv_ketentuan) {
        cv_text_disc.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Each tap on the card toggles the terms view between shown and gone.
                if (wv_ketentuan.getVisibility() == View.GONE)
                    wv_ketentuan.setVisibility(View.VISIBLE);
                else
                    wv_ketentuan.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the bundle after the superclass has written to it, so none of this fragment's
        // saved state is kept.
        outState.clear();
    }

    private void getBundle(){
        // Without arguments, the Indonesian defaults set in onCreateView stay in place.
        if(getArguments() != null){
            bundle = getArguments();
            if(bundle != null){
                flagBahasa = bundle.getBoolean("bahasa");
                if(flagBahasa){
                    alert = getContext().getString(R.string.eng_alert_unchecked);
                    statement.setText(getContext().getString(R.string.eng_disclaimer_bc22));
                    statusRekam = getContext().getString(R.string.eng_alert_success);
                    btn_kirim.setText(getContext().getString(R.string.eng_kirim));
                    ttl_ketentuan.setText(getContext().getString(R.string.eng_ttl_ketentuan_bc22));
                }
            }
        }
    }

    private void downloadFile(){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getActivity().startActivity(i);
    }

    @Override
    public void onSelected() {

    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        // Reset on every press, because the gather methods below only ever set things to true or
        // "Y". Without the reset, a flag from an earlier press would remain.
        flagRequiredEmail = false;
        ll_email.setVisibility(View.GONE);
        //reset default value pernyataan
        outboundDataManager.getTdBpHeader().setQ1("N");
        outboundDataManager.getTdBpHeader().setQ2("N");
        outboundDataManager.getTdBpHeader().setQ3("N");
        outboundDataManager.getTdBpHeader().setQ4("N");
        outboundDataManager.getTdBpHeader().setQ5("N");
        outboundDataManager.getTdBpHeader().setQ6("N");
        outboundDataManager.getTdBpHeader().setQ7("N");
        outboundDataManager.getTdBpHeader().setQ8("N");
        outboundDataManager.getTdBpHeader().setQ9("N");
        try {
            if(check_setuju.isChecked()){
                // Resets the counter for a fresh press; once it has reached 2 or more it is left
                // alone, so later presses still pass checkTask. Example: 0, then 1 after
                // getListBC34Imei, then 2 after getListPernyataanBarangBawaan.
                if(TASK < 2) TASK = 0;

                barangsList = new ArrayList<>();

                //get list barang bc34 & imei
                getListBC34Imei(barangsList);

                //get list barang pernyataa
                getListPernyataanBarangBawaan(barangsList);

                // Fails only when one of the gather methods did not count. For example, an empty
                // statement list leaves TASK at 1, and nothing is sent.
                if (checkTask()){
                    outboundDataManager.saveListBarang(barangsList);
                    // Utils.isTokenExpired compares the stored session clock with the current
                    // time. Only an unexpired session carries on; otherwise the user is sent to
                    // authorize again.
                    if (!Utils.isTokenExpired(outboundDataManager.getSessionClock(), new Date(), 5)){

                        //jika ada barang bawaan yg mengharuskan mengupload 1 foto surat karantina
                        if (outboundDataManager.getFlagImei().equals("Y") && outboundDataManager.getByteSuratKarantina() != null){
                            uploadFotoSuratKarantina(outboundDataManager);
                        }
                        else {//insert data json without fileUrl from hdfs, because 'dokumen' is empty
                            // A single empty BPDokumen is saved so the request still carries a
                            // one-element "dokumen" array with no photo URL.
                            List<BPDokumen> list = new ArrayList<>();
                            BPDokumen dokumen = new BPDokumen();
                            list.add(dokumen);
                            outboundDataManager.saveDokumen(list);
                            try {
                                setJsonParam(outboundDataManager);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        Intent intent = new Intent(getContext(), AuthorizationActivity.class);
                        // Sending resumes in onActivityResult once a new token comes back.
                        startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
                    }
                }
            }else {
                // If the agreement is not ticked, the language-specific alert is shown and nothing
                // is sent.
                Toast.makeText(getContext(), alert, Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e){

        }
    }

    /**
     * Walks the host's statement list. Each entry flagged "Y" with a non-empty goods list marks
     * email as needed, sets the Q flag for its code and appends its goods. Codes "1" to "7" map to
     * Q1 to Q7; any other code still adds its goods but sets no flag. Example: code "3" with two
     * goods sets Q3 to "Y" and adds both goods.
     */
    void getListPernyataanBarangBawaan(List<BPBarangs> barangsList){
        List<BPPernyataanModel> pernyataanList = outboundDataManager.getListPernyataan();
        for(int i=0; i < pernyataanList.size(); i++){
            BPPernyataanModel pernyataan = pernyataanList.get(i);
            if(pernyataan.getFlag().equals("Y")) {
                if (pernyataan.getList() != null) {
                    if (pernyataan.getList().size() > 0) {
                        //show email pada saat check 'ya' di salah satu pertanyaan pernyataan barang bawaan
                        flagRequiredEmail = true;
                        switch (pernyataan.getKode()) {
                            case "1":
                                outboundDataManager.getTdBpHeader().setQ1("Y");
                                break;
                            case "2":
                                outboundDataManager.getTdBpHeader().setQ2("Y");
                                break;
                            case "3":
                                outboundDataManager.getTdBpHeader().setQ3("Y");
                                break;
                            case "4":
                                outboundDataManager.getTdBpHeader().setQ4("Y");
                                break;
                            case "5":
                                outboundDataManager.getTdBpHeader().setQ5("Y");
                                break;
                            case "6":
                                outboundDataManager.getTdBpHeader().setQ6("Y");
                                break;
                            case "7":
                                outboundDataManager.getTdBpHeader().setQ7("Y");
                                break;
                        }
                        barangsList.addAll(pernyataan.getList());
                    }
                }
            }
            // Counts only on the last entry, so an empty statement list adds nothing to TASK.
            if (i+1 == pernyataanList.size()) {
                TASK += 1;
            }
        }
    }

    /**
     * Picks items from the host's goods list by the category of their first detail only. Category
     * "8" is taken only when the BC34 flag is "Y" and sets Q8; category "9" is taken only when the
     * IMEI flag is "Y" and sets Q9. Either one marks email as needed. Null items, items with no
     * details and other categories are passed over.
     */
    private void getListBC34Imei(List<BPBarangs> barangsList){
        BPBarangs barangs;
        List<BPTdBpDetails> detailsList;
        if (outboundDataManager.getListBarangs().size() > 0){
            for (int i=0; i<outboundDataManager.getListBarangs().size(); i++){
                barangs = outboundDataManager.getListBarangs().get(i);
                if (barangs != null) {
                    detailsList = barangs.getTdBpDetailsList();
                    if (detailsList.size() > 0) {
                        BPTdBpDetails details = detailsList.get(0);
                        if (details.getKodeKategoriBarang().equals("8")){
                            if (outboundDataManager.getFlagBC34().equals("Y")){
                                outboundDataManager.getTdBpHeader().setQ8("Y");
                                barangsList.add(barangs);
                                flagRequiredEmail = true;
                            }
                        }else if (details.getKodeKategoriBarang().equals("9")) {
                            if (outboundDataManager.getFlagImei().equals("Y")) {
                                outboundDataManager.getTdBpHeader().setQ9("Y");
                                barangsList.add(barangs);
                                flagRequiredEmail = true;
                            }
                        }
                    }
                }
                // TASK grows once, on the last pass.
                if(i+1 == outboundDataManager.getListBarangs().size()){
                    TASK += 1;
                }
            }
        } else {
            // With no items there is nothing to gather, and the step still counts.
            TASK += 1;
        }
    }

    /**
     * True once both gather methods have each added one to TASK since the last reset.
     */
    boolean checkTask(){
        if (TASK >= 2){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // The token and its issue time arrive as the "result" and "clock" extras; a
                // missing clock makes the time -1. Both are saved to the host, where
                // isTokenExpired and the Authorization header read them.
                String token = data.getStringExtra("result");
                outboundDataManager.saveAuthToken(token);
                Date clock = new Date();
                long longClock = data.getLongExtra("clock", -1);
                clock.setTime(longClock);
                outboundDataManager.saveSessionClock(clock);

                // Same branch as in onCompleteClicked: upload the photo first if needed, otherwise
                // save an empty document and build the request.
                if (outboundDataManager.getFlagImei().equals("Y") && outboundDataManager.getByteSuratKarantina() != null){
                    uploadFotoSuratKarantina(outboundDataManager);
                }
                else {//insert data json without fileUrl from hdfs, because 'dokumen' is empty
                    List<BPDokumen> list = new ArrayList<>();
                    BPDokumen dokumen = new BPDokumen();
                    list.add(dokumen);
                    outboundDataManager.saveDokumen(list);
                    try {
                        setJsonParam(outboundDataManager);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled authorization sends nothing and only shows a toast.
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the built JSON to url_post_data behind a progress dialog the user cannot cancel; both
     * response handlers close it.
     */
    private void insertOutbound(final JSONObject jsonObject) {
        ProgressDialog dialog;
        dialog = Utils.showDialog(getContext(), "Please wait ..");
        dialog.setCancelable(false);
        dialog.show();
        JsonObjectRequest postRequest = new JsonObjectRequest(
                Request.Method.POST, url_post_data, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        // Only the string "true" counts as success. Any other status closes the
                        // dialog with a failure toast.
                        if(response.optString("status").equals("true")){
                            Toast.makeText(getContext(), statusRekam, Toast.LENGTH_SHORT).show();
                            // On success, closes the host activity and opens CDFinishActivity with
                            // the raw response, the header, the language flag, and the session
                            // token and clock, so the finish screen can keep the session going.
                            getActivity().finish();
                            Intent finish_bc22 = new Intent(getContext(), CDFinishActivity.class);
                            finish_bc22.putExtra("flagBc22", true);
                            finish_bc22.putExtra("respon", response.toString());
                            finish_bc22.putExtra("data", outboundDataManager.getTdBpHeader());
                            finish_bc22.putExtra("flagBahasa", flagBahasa);
                            finish_bc22.putExtra("authToken", outboundDataManager.getAuthToken());
                            finish_bc22.putExtra("sessionClock", outboundDataManager.getSessionClock().getTime());
                            getActivity().startActivity(finish_bc22);
                        } else {
                            Toast.makeText(getContext(), "Failed when sending data", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        Utils.showError(getContext(),error," when sending data");
                    }
                }) {

            @Override
            public byte[] getBody() {
                // The body is the JSON object's text itself.
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put(keyHeader, valueHeaderCd);
                // Uses the token the host holds, either from an earlier session or the one saved
                // in onActivityResult.
                params.put(getString(R.string.cd_header_authorization), "Bearer " + outboundDataManager.getAuthToken());
                return params;
            }
        };
        // A 50-second timeout with zero retries, so Volley never sends a slow POST a second time.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        postRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(postRequest, "tag_json_obj");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back clears the counter so the next complete press counts from zero.
        TASK = 0;
        callback.goToPrevStep();
    }

    private boolean checkBc32(){
        boolean checkBc32 = true;
        if (outboundDataManager.getFlagBC32().equals("Y")){
            if (outboundDataManager.getListBc32() != null)
                flagBc32 = true;
            else {
                checkBc32 = false;
            }
        }
        return checkBc32;
    }
    private boolean checkBc34(){
        boolean checkBc34 = true;
        if (outboundDataManager.getFlagBC34().equals("Y")){
            if (outboundDataManager.getListBc34() != null)
                flagBc34 = true;
            else {
                checkBc34 = false;
            }
        }
        return checkBc34;
    }

    private void setJsonParam(BPOutboundDataManager outboundDataManager) throws JSONException {
        JSONArray listBarangs, listKeluargas, listDokumen;
        JSONObject json_tdBpHeader;
        // The email row appears when an email is needed and the header has none. On that first
        // pass the input is still empty, so checkEmail fails with a toast and the user must type
        // an email and press complete again.
        if(flagRequiredEmail && (outboundDataManager.getTdBpHeader().getEmail() == null
                || outboundDataManager.getTdBpHeader().getEmail().equals(""))) {
            ll_email.setVisibility(View.VISIBLE);
        }
        // The request is built only when checkEmail passes, from Gson copies of the header and of
        // the goods, family and document lists, under "tdHeader", "barang", "keluarga" and
        // "dokumen".
        if(checkEmail(flagRequiredEmail, outboundDataManager)){
            json_tdBpHeader = new JSONObject(new Gson().toJson(outboundDataManager.getTdBpHeader()));
            listBarangs = new JSONArray(new Gson().toJson(outboundDataManager.getListBarangs()));
            listKeluargas = new JSONArray(new Gson().toJson(outboundDataManager.getListKeluargas()));
            listDokumen = new JSONArray(new Gson().toJson(outboundDataManager.getListDokumen()));

            JSONObject JSparam = new JSONObject();
            JSparam.put("tdHeader", json_tdBpHeader);
            JSparam.put("keluarga", listKeluargas);
            JSparam.put("barang", listBarangs);
            JSparam.put("dokumen", listDokumen);
            insertOutbound(JSparam);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity owns all shared declaration data, so any other host fails at once
        // here.
        if (context instanceof BPOutboundDataManager) {
            outboundDataManager = (BPOutboundDataManager) context;
        } else {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }
    }

    public boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (!matcher.matches()){
            Toast.makeText(getContext(), "Email "+getContext().getString(R.string.alert_invalid), Toast.LENGTH_SHORT).show();
        }
        return matcher.matches();
    }

    /**
     * Returns true when no email is needed or the header already has one. Otherwise the input must
     * be filled and valid; the email is then stored in the header and written to the local
     * database, so later sends find it present.
     */
    boolean checkEmail(boolean flagRequiredEmail, BPOutboundDataManager tdBpHeader){
        boolean check = false;
        if((flagRequiredEmail) && (tdBpHeader.getTdBpHeader().getEmail() == null
                || tdBpHeader.getTdBpHeader().getEmail().equals(""))) {
            if(!Utils.checkEdittextFilled(et_email, getContext())){
                Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
            }else {
                if (isEmailValid(et_email.getText().toString())) {
                    tdBpHeader.getTdBpHeader().setEmail(et_email.getText().toString());
                    db.cdDAO().updateTdHeader(tdBpHeader.getTdBpHeader());
                    check = true;
                }
            }
        }else check = true;
        return check;
    }

    /**
     * Sends the host's quarantine-letter bytes as a multipart "file" part named ecdMobile.jpg,
     * with a "path" field, and on success carries on to setJsonParam.
     */
    private void uploadFotoSuratKarantina(final BPOutboundDataManager outboundDataManager){
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, urlHdfsUpload, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                String resultResponse = null;
                try {
                    resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject json = new JSONObject(resultResponse);
                    // A "success" status returns the stored file's URL in "item", which is saved
                    // as the only document before the declaration is built. Any other status shows
                    // the server's "message".
                    if (json.getString("status").equals("success")){
                        List<BPDokumen> list = new ArrayList<>();
                        BPDokumen dokumen = new BPDokumen();
                        String urlFoto = json.optString("item");
                        dokumen.setUrlFoto(urlFoto);
                        list.add(dokumen);
                        outboundDataManager.saveDokumen(list);
                        setJsonParam(outboundDataManager);
                    }
                    else {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showError(getContext(),error," when uploading image");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("path", "lhp_barang_penumpang");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return super.getBodyContentType();
            }

            @Override
            public String getUrl(){
                return urlHdfsUpload;
            }

            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                params.put("file", new VolleyMultipartRequest.DataPart("ecdMobile.jpg", outboundDataManager.getByteSuratKarantina(), "image/jpeg"));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put(keyHeader, valueHeaderHdfs);
                // Content-Type is taken from VolleyMultipartRequest's body content type, so the
                // header matches the multipart body it builds.
                params.put("Content-Type", super.getBodyContentType());
                return params;
            }
        };
        // The same 50-second timeout as the send, but with Volley's default retry count.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        multipartRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(multipartRequest, "tag_json_obj");
    }
}
