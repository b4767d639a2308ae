/*
 * Collects a traveller's personal details as one blocking step of a stepper wizard: arrival date
 * and time, flight number, identity type and number, full name, nationality, NPWP and email. On
 * view creation it builds two endpoint URLs and an API key, wires listeners and pickers, and sends
 * two Volley GET requests that fill the identity spinner and the nationality autocomplete. When
 * the host activity, which must implement DataManager, already holds a reporter model, onResume
 * and onSelected copy it back into the fields. Pressing next runs checkField, resolves a country
 * code and hands a model built by parsingData to DataManager.saveDataPelapor before advancing.
 */
package id.go.briratra.customer.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.IMEIKewarganegaraanAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.IMEIIdentitasModel;
import id.go.briratra.customer.model.IMEIKewarganegaraanModel;
import id.go.briratra.customer.model.IMEIPelaporModel;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.DataManager;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold view references plus state shared by the network callbacks, the pickers and
 * parsingData, so every method here reads and writes the same instance values.
 */
public class IMEIDataDiriFragment extends Fragment implements BlockingStep {

    TextView tvTglKedatangan;
    TextView tvWktKedatangan;
    EditText etPaspor;
    Spinner spnIdentitas;
    EditText etNik;
    EditText etNamaLengkap;
    AutoCompleteTextView actvKewarganegaraan;
    EditText etNpwp;
    Button btnNext;
    TextView title_email;

    /**
     * parsingData passes this value to set_id, and nothing in this class changes it from 0.
     */
    int ID = 0;
    EditText etNoPenerbangan;
    EditText etEmail;

    DatePickerDialog.OnDateSetListener date;

    TimePickerDialog.OnTimeSetListener time;

    /**
     * Both tglPicker and timePicker assign a new Calendar here, and both listeners read the field
     * when they fire, so after onCreateView the date and the time picks land in the one instance
     * timePicker created.
     */
    Calendar myCalendar;

    /**
     * longDate holds yyyy-MM-dd, longTime holds HH:mm:ss, and datetime joins them with a space;
     * getDataPelapor splits a saved value back apart at character offsets 10 and 11.
     */
    String datetime;
    String longDate;
    String longTime;
    String imeiKey;

    DataManager dataManager;
    IMEIPelaporModel pelapor;
    String spnJenis;
    /**
     * Set from the kdIdentitasImei of the selected spinner entry; a saved code of 1 is shown in
     * the passport field and 2 in the NIK field.
     */
    int spnIdJenis;

    List<IMEIKewarganegaraanModel> listKewarganegaraan;
    /**
     * Starts empty because onNextClicked treats an empty code as no nationality chosen.
     */
    String kodeNegara = "";
    String namaNegara;
    IMEIKewarganegaraanAdapter adapter;

    List<IMEIIdentitasModel> listIdentitas;
    /**
     * Filled in the same loop and order as listIdentitas, so a spinner position is also a valid
     * index into listIdentitas.
     */
    List<String> jenisIdentitas;
    ArrayAdapter dataAdapter;

    String url;
    String urlIdentitas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.imei_fragment_datadiri, container, false);
        try {
            // Both endpoints share the base value looked up under url_imei, with the path taken
            // from string resources; the key read below is sent by both getHeaders overrides.
            url = MbcModelImage.getImageUrl("url_imei") +
                    getResources().getString(R.string.get_kewarganegaraan);
            urlIdentitas = MbcModelImage.getImageUrl("url_imei") +
                    getResources().getString(R.string.get_identitas);
            imeiKey = MbcModelImage.getImageUrl("imei_api_key");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        etNoPenerbangan = (EditText) v.findViewById(R.id.etNoPenerbangan);
        tvTglKedatangan = (TextView) v.findViewById(R.id.tv_tgl_kedatangan);
        tvWktKedatangan = (TextView) v.findViewById(R.id.tv_wkt_kedatangan);
        spnIdentitas = (Spinner) v.findViewById(R.id.spn_identitas);
        etNik = (EditText) v.findViewById(R.id.et_nik);
        etPaspor = (EditText) v.findViewById(R.id.et_paspor);
        etNamaLengkap = (EditText) v.findViewById(R.id.etNamaLengkap);
        actvKewarganegaraan = (AutoCompleteTextView) v.findViewById(R.id.actv_kewarganegaraan);
        etNpwp = (EditText) v.findViewById(R.id.et_npwp);
        etEmail = (EditText) v.findViewById(R.id.et_email);
        btnNext = (Button) v.findViewById(R.id.btn_next);
        title_email = (TextView) v.findViewById(R.id.title_email);

        // The asterisk marks email as required, matching checkField, which rejects an empty email.
        title_email.setText(getContext().getResources().getString(R.string.email) + "*");

        etPaspor.addTextChangedListener(new NumberTextWacherForThousand(etPaspor, ""));
        etNik.addTextChangedListener(new NumberTextWacherForThousand(etNik, ""));
        etNamaLengkap.addTextChangedListener(new NumberTextWacherForThousand(etNamaLengkap, ""));
        actvKewarganegaraan.addTextChangedListener(new NumberTextWacherForThousand(actvKewarganegaraan, ""));
        etNoPenerbangan.addTextChangedListener(new NumberTextWacherForThousand(etNoPenerbangan, ""));
        etEmail.addTextChangedListener(new NumberTextWacherForThousand(etEmail,""));

        // The two network loads are asynchronous, so the spinner listener registered next is
        // already in place when the identity adapter arrives and triggers the first selection.
        getJenisIdentitas();
        spnIdentitasListener();
        tglPicker();
        timePicker();
        getKewarganegaraan();
        return v;
    }

    /**
     * onItemSelected runs on user picks, when the adapter is first set and after each setSelection
     * call, so every run clears both identity fields before refilling them.
     */
    private void spnIdentitasListener() {
        spnIdentitas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spnJenis = spnIdentitas.getSelectedItem().toString();
                // The label from the server is compared literally; only this exact text shows the
                // numeric NIK field, and any other label shows the passport field.
                if (spnJenis.equals("Nomor Induk Kependudukan (NIK)")){
                    etPaspor.setText("");
                    etNik.setText("");
                    etPaspor.setVisibility(View.GONE);
                    etNik.setVisibility(View.VISIBLE);
                    etNik.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else {
                    etPaspor.setText("");
                    etNik.setText("");
                    etNik.setVisibility(View.GONE);
                    etPaspor.setVisibility(View.VISIBLE);
                }

                // Refills from the saved reporter after the clear above: code 1 goes to the
                // passport field, code 2 to the NIK field, and any other code leaves both empty.
                if (dataManager.getPelapor() == null) {
                    etPaspor.setText("");
                    etNik.setText("");
                }else if (pelapor.getKdIdentitasImei() == 1) {
                    etPaspor.setText(pelapor.getNoIdentitas());
                } else if (pelapor.getKdIdentitasImei() == 2) {
                    etNik.setText(pelapor.getNoIdentitas());
                }

                //mengkonversi kd_identitas ke int
                spnIdJenis = Integer.parseInt(listIdentitas.get(position).getKdIdentitasImei());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getJenisIdentitas(){
        // The progress dialog cannot be cancelled by the user; the success, parse-failure and
        // network-error paths each dismiss it.
        final ProgressDialog dialog = Utils.showDialog(getContext(), "Loading...");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET,
                urlIdentitas, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The dialog is checked before dismissing, so a dialog already closed is not
                // dismissed again.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                try {
                    // Both lists are rebuilt on each response, so a repeated load replaces the
                    // entries instead of appending duplicates.
                    listIdentitas = new ArrayList<>();
                    jenisIdentitas = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        IMEIIdentitasModel identitasModel = new IMEIIdentitasModel();
                        // getString throws JSONException on a missing key, which skips the adapter
                        // setup below and shows the error toast; entries parsed before the bad one
                        // remain in the lists.
                        identitasModel.setKdIdentitasImei(jsonObject.getString("kdIdentitasImei"));
                        identitasModel.setJenisIdentitas(jsonObject.getString("jenisIdentitas"));
                        listIdentitas.add(identitasModel);
                        jenisIdentitas.add(jsonObject.getString("jenisIdentitas"));
                    }
                    dataAdapter = new ArrayAdapter(getContext(),R.layout.spinner_item, jenisIdentitas);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnIdentitas.setAdapter(dataAdapter);
                    // If getDataPelapor ran before this response arrived, the saved identity label
                    // is selected now that the adapter exists.
                    if (pelapor != null) {
                        spnIdentitas.setSelection(dataAdapter.getPosition(pelapor.getJenisIdentitas()));
                    }
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            getString(R.string.error_response) + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, whatever its cause, is logged under the tag TAG and reported
                // with the no_internet message.
                Log.d("TAG", "Error: " + error.getMessage());
                dialog.dismiss();
                Toast.makeText(getContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Every request sends the API key in the briratra-api-key header.
                params.put("briratra-api-key", imeiKey);
                return params;
            }
        };
        // The timeout is 10000 ms, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared AppController request queue under the tag tag_json_obj.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    void tglPicker() {
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day are changed, so a time already picked in the same
                // Calendar is kept.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the digits ASCII whatever the device locale, so longDate keeps
                // the fixed yyyy-MM-dd layout used by parsingData and getDataPelapor.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                longDate = sdf.format(myCalendar.getTime());
                tvTglKedatangan.setText(longDate);
            }

        };
        tvTglKedatangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the Calendar's current values, so it shows the last pick or,
                // before any pick, the creation date.
                new DatePickerDialog(view.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    void timePicker() {
        myCalendar = Calendar.getInstance();
        time = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                // The label uses the pattern from the format_time resource, while longTime below
                // always uses HH:mm:ss for the stored value.
                String myFormat = getString(R.string.format_time);
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                tvWktKedatangan.setText(sdf.format(myCalendar.getTime()));

                // Only hour and minute are set, so the seconds in longTime come from the Calendar
                // as it was created.
                String longTimeFormat = "HH:mm:ss";
                SimpleDateFormat timeFormat = new SimpleDateFormat(longTimeFormat, Locale.US);
                longTime = timeFormat.format(myCalendar.getTime());
            }
        };
        tvWktKedatangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The final true opens the picker in 24-hour mode.
                new TimePickerDialog(view.getContext(), time, myCalendar
                        .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    private void getKewarganegaraan() {
        final ProgressDialog dialog = Utils.showDialog(getContext(), "Loading...");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the parse-failure path below dismisses an already
                // closed dialog.
                dialog.dismiss();
                try {
                    listKewarganegaraan = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        IMEIKewarganegaraanModel kewarganegaraanModel = new IMEIKewarganegaraanModel();
                        // Each country object must have kdCountry, countryName and countryUnCode;
                        // a missing key aborts the parse and leaves the autocomplete without an
                        // adapter.
                        kewarganegaraanModel.setKdCountry(jsonObject.getString("kdCountry"));
                        kewarganegaraanModel.setCountryName(jsonObject.getString("countryName"));
                        kewarganegaraanModel.setCountryUnCode(jsonObject.getString("countryUnCode"));
                        listKewarganegaraan.add(kewarganegaraanModel);
                    }
                    // onNextClicked later asks this adapter for the chosen country code, so a
                    // failed load leaves adapter null and forces the fallback to the saved code.
                    adapter = new IMEIKewarganegaraanAdapter(getContext(), listKewarganegaraan);
                    actvKewarganegaraan.setAdapter(adapter);
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            getString(R.string.error_response) + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error: " + error.getMessage());
                dialog.dismiss();
                Toast.makeText(getContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("briratra-api-key", imeiKey);
                return params;
            }

        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DataManager; the stored reference is used by
        // onSelected, onResume, the spinner listener and onNextClicked.
        if (!(context instanceof DataManager)) {
            throw new IllegalStateException("Activity must implement DataManager interface");
        }
        this.dataManager = (DataManager) context;
    }

    @Override
    public void onSelected() {
        // Called by the stepper when this step becomes current, so saved data is copied back into
        // the fields on every return to the step, replacing unsaved edits.
        if (dataManager.getPelapor() != null) {
            getDataPelapor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the refill on resume, so the fields also come back after the fragment returns
        // from the background.
        if (dataManager.getPelapor() != null) {
            getDataPelapor();
        }

    }


    /**
     * Copies the host's saved reporter into the fields and keeps it in pelapor for the spinner
     * listener and onNextClicked.
     */
    private void getDataPelapor() {
        pelapor = dataManager.getPelapor();
        datetime = pelapor.getWkDatang();
        // Assumes wkDatang has the yyyy-MM-dd HH:mm:ss layout written by parsingData: the first 10
        // characters are the date and everything from offset 11 is the time; a value shorter than
        // 16 characters throws StringIndexOutOfBoundsException at the substring calls here or
        // below.
        longDate = datetime.substring(0, 10);
        longTime = datetime.substring(11);

        etNamaLengkap.setText(pelapor.getNamaLengkap());
        etNoPenerbangan.setText(pelapor.getFlightVoyageNum());
        etNpwp.setText(pelapor.getNpwp());
        etEmail.setText(pelapor.getEmail());
        spnIdJenis = pelapor.getKdIdentitasImei();
        spnJenis = pelapor.getJenisIdentitas();
        // dataAdapter is only set when the getJenisIdentitas response arrives, so the selection is
        // restored here only once that request has finished. setSelection also fires
        // onItemSelected, which clears and refills the identity fields.
        if (dataAdapter != null) {
            spnIdentitas.setSelection(dataAdapter.getPosition(spnJenis));
        }

        // This saved code is what onNextClicked falls back to when the nationality adapter gives
        // no code.
        kodeNegara = pelapor.getKdNegara();
        actvKewarganegaraan.setText(pelapor.getNmNegara());
        tvTglKedatangan.setText(longDate);
        // Offsets 11 to 16 show only HH:mm, while longTime keeps the seconds.
        tvWktKedatangan.setText(datetime.substring(11, 16));

        if (pelapor.getKdIdentitasImei() == 1) {
            etPaspor.setText(pelapor.getNoIdentitas());
        } else if (pelapor.getKdIdentitasImei() == 2) {
            etNik.setText(pelapor.getNoIdentitas());
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (checkField()) {
            // The adapter's code wins; an empty result, or no adapter at all, falls back to the
            // code from the saved reporter.
            kodeNegara = adapter != null ? adapter.getKdNegara() : "";
            if (kodeNegara.equals("")) {
                if (pelapor != null && pelapor.getKdNegara() != null) {
                    kodeNegara = pelapor.getKdNegara();
                }
            }
            // Without a country code the step shows a toast and stays put; otherwise the model is
            // saved through the host before advancing.
            if (!kodeNegara.equals("")) {
                dataManager.saveDataPelapor(parsingData());
                callback.goToNextStep();
            } else {
                Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: required texts,
     * spinner selection, identity field for the chosen label, NIK length, email format, then NPWP
     * length when NPWP is filled.
     */
    private boolean checkField() {
        if (TextUtils.isEmpty(etNoPenerbangan.getText().toString())
                || TextUtils.isEmpty(tvTglKedatangan.getText().toString())
                || TextUtils.isEmpty(tvWktKedatangan.getText().toString())
                || TextUtils.isEmpty(etNamaLengkap.getText().toString())
                || TextUtils.isEmpty(etEmail.getText().toString())
                || TextUtils.isEmpty(actvKewarganegaraan.getText().toString())) {

            Toast.makeText(getContext(),
                    getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();

            return false;
        }
        else {
            // The selection is null while the identity list has not loaded or came back empty,
            // which blocks the step.
            if (spnIdentitas.getSelectedItem() == null) {
                Toast.makeText(getContext(),
                        getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only the PASSPORT and NIK labels have their identity field checked for emptiness;
            // any other label skips this check.
            if (spnIdentitas.getSelectedItem().toString().equals("PASSPORT")) {
                if (TextUtils.isEmpty(etPaspor.getText().toString())) {
                    Toast.makeText(getContext(),
                            getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (spnIdentitas.getSelectedItem().toString().equals("Nomor Induk Kependudukan (NIK)")) {
                if (TextUtils.isEmpty(etNik.getText().toString())) {
                    Toast.makeText(getContext(),
                            getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            // The equals call compares directly with a String, which works because the spinner
            // adapter holds the labels as Strings.
            if (spnIdentitas.getSelectedItem().equals("Nomor Induk Kependudukan (NIK)"))
            {
                // Spaces are removed before counting, so 3201 2345 6789 0001 has 19 characters but
                // passes as 16.
                String nikTrim = etNik.getText().toString();
                if (nikTrim.contains(" "))
                {
                    nikTrim = nikTrim.replace(" ","");
                }

                // The NIK must be exactly 16 characters after space removal; its digits are not
                // checked here.
                if (nikTrim.length() == 16)
                {
                    if (isEmailValid(etEmail.getText().toString()) == true)
                    {
                        if (!TextUtils.isEmpty(etNpwp.getText().toString()))
                        {
                            // The two bounds together require exactly 15 characters, counted on
                            // the raw text with any spaces included; an empty NPWP skips this
                            // check and passes.
                            if(etNpwp.getText().toString().length() >=15 && etNpwp.getText().toString().length() <=15) {
                                return true;
                            }else {
                                Toast.makeText(getContext(),"Inputkan 15 digit nomor NPWP\n(Input 15 digits of NPWP)",Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        Toast.makeText(getContext(), "Format email salah\n(Email address is invalid)", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }else{
                    Toast.makeText(getContext(),"Periksa Kembali NIK anda\n(Please check your identity number)", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            else
            {
                // Non-NIK labels skip the length rule and only get the email and NPWP checks.
                if (isEmailValid(etEmail.getText().toString()) == true)
                {
                    if (!TextUtils.isEmpty(etNpwp.getText().toString()))
                    {
                        if(etNpwp.getText().toString().length() >=15 && etNpwp.getText().toString().length() <=15) {
                            return true;
                        }else {
                            Toast.makeText(getContext(),"Inputkan 15 digit nomor NPWP\n(Input 15 digits of NPWP)",Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    Toast.makeText(getContext(), "Format email salah\n(Email address is invalid)", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // Completion is passed straight to the stepper with no check in this step.
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null tells the stepper the step is valid; the real check runs in
        // onNextClicked, which decides whether to call goToNextStep.
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    public IMEIPelaporModel parsingData() {
        IMEIPelaporModel imeiPelaporModel = new IMEIPelaporModel();
        // Also overwrites the datetime field; for example, a longDate of yyyy-MM-dd and a longTime
        // of HH:mm:ss give yyyy-MM-dd HH:mm:ss, the layout getDataPelapor splits.
        datetime = longDate + " " + longTime;
        String noPenerbangan;
        String noIdentitas;
        spnJenis = spnIdentitas.getSelectedItem().toString();
        // Spaces are stripped from the flight and identity numbers, but NPWP and email are stored
        // as typed, and the name is only trimmed.
        noPenerbangan = etNoPenerbangan.getText().toString().replace(" ", "");

        // Only the exact PASSPORT label reads the passport field; every other label reads the NIK
        // field.
        if (spnIdentitas.getSelectedItem().toString().equals("PASSPORT")) {
            noIdentitas = etPaspor.getText().toString().replace(" ", "");
        } else {
            noIdentitas = etNik.getText().toString().replace(" ", "");
        }

        imeiPelaporModel.set_id(ID);
        imeiPelaporModel.setWkDatang(datetime);
        imeiPelaporModel.setQrCode("");
        imeiPelaporModel.setNpwp(etNpwp.getText().toString());
        imeiPelaporModel.setKdIdentitasImei(spnIdJenis);
        imeiPelaporModel.setJenisIdentitas(spnJenis);
        imeiPelaporModel.setNoIdentitas(noIdentitas);
        imeiPelaporModel.setNamaLengkap(etNamaLengkap.getText().toString().trim());
        imeiPelaporModel.setKdNegara(kodeNegara);
        imeiPelaporModel.setNmNegara(actvKewarganegaraan.getText().toString());
        imeiPelaporModel.setFlightVoyageNum(noPenerbangan);
        // The QR code and reporter id are always sent empty, and the source is fixed to ANDROID.
        imeiPelaporModel.setIdPelaporImei("");
        imeiPelaporModel.setEmail(etEmail.getText().toString());
        imeiPelaporModel.setSumber("ANDROID");
        return imeiPelaporModel;
    }

}
