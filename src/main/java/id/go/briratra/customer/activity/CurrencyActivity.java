/*
 * Fetches the exchange rates in force on a chosen day from a web service and shows the decree
 * details above a list of rates. The chosen day exists only as "dd-MM-yyyy" text in
 * tvInputCurrencyDate, which is shared state. loadDatePicker writes it, and requestData gets it
 * through setRequestDate, while the date button reads it back. Each fetch goes through
 * checkConnection and then requestData. The response handler then switches four boxes: loader,
 * content, failed and success. Picking a new date shows the loader again and repeats the same
 * path.
 */
package id.go.briratra.customer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.CurrencyAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.Currency;
import id.go.briratra.customer.model.KmkCurrency;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyActivity extends AppCompatActivity {

    private  ImageButton buttonDate;
    private DatePickerDialog dpd;
    /**
     * Filled by parsing the displayed date text each time the date button is tapped, not kept in
     * step with the picker.
     */
    private int yearFromEt;
    private int monthFromEt;
    private int dayFromEt;

    private RecyclerView recyclerView;

    /**
     * A new instance is built on every successful response.
     */
    private KmkCurrency kmkCurrency;
    private TextView tvInputCurrencyDate,tverrorMessage,currencyInfo;
    private LinearLayout content, loaderBox, failedBox, successBox;
    /**
     * url is the service base joined with the rate path, and src is the stored access token sent
     * as the "src" form field; src is null when no token is stored.
     */
    private String url,src;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kurs_activity);
        initToolbar(getResources().getString(R.string.currency_title));
        try {
            url = MbcModelImage.getImageUrl("url_service")+getString(R.string.url_kurs);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences session = getApplicationContext().getSharedPreferences("CeisaPegawaiPref",Context.MODE_PRIVATE);
        src = session.getString("accToken",null);

        buttonDate = (ImageButton) findViewById(R.id.buttonDate);
        failedBox = (LinearLayout) findViewById(R.id.failed_box);
        successBox = (LinearLayout) findViewById(R.id.success_box);
        tvInputCurrencyDate = (TextView) findViewById(R.id.tv_input_currency_date);
        tverrorMessage = (TextView) findViewById(R.id.error_message);
        currencyInfo = (TextView) findViewById(R.id.currency_info);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        content = (LinearLayout) findViewById(R.id.content);
        loaderBox = (LinearLayout) findViewById(R.id.loader_box);
        // The loader covers the screen until the first response or failure handler changes
        // visibility.
        content.setVisibility(View.GONE);
        loaderBox.setVisibility(View.VISIBLE);
        // Volley's invalidate with fullExpire true marks any cached entry for this URL as fully
        // expired, so it cannot be served instead of a fresh response.
        AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
        // Order matters: loadDatePicker writes today's date into the text view, and
        // checkConnection reads it back through setRequestDate.
        loadDatePicker();
        checkConnection();
    }

    /**
     * Runs requestData when online. When offline, it shows an indefinite snackbar whose action
     * calls this method again, and the loader stays visible meanwhile.
     */
    private void checkConnection() {
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            requestData(setRequestDate());
        } else {
            Snackbar.make(content, R.string.no_internet, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkConnection();
                }
            }).show();
        }
    }

    /**
     * Dates is sent unchanged as the "tglKurs" form field in "dd-MM-yyyy" form; the cache entry is
     * expired again so repeated date changes always reach the server.
     */
    private void requestData(final String Dates) {
        AppController.getInstance().getRequestQueue().getCache().invalidate(url, true);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jo = new JSONObject(response);
                    // Android's JSONObject.getString turns a non-string value into text, so either
                    // a JSON boolean true or the string "true" takes the success branch.
                    if(jo.getString("success").equals("true")){
                        kmkCurrency =  new KmkCurrency();
                        kmkCurrency.setKmkNo(jo.getString("noSkep"));
                        kmkCurrency.setKmkDate(jo.getString("tglSkep"));
                        kmkCurrency.setStartDate(jo.getString("tglAwal"));
                        kmkCurrency.setEndDate(jo.getString("tglAkhir"));

                        String info1 = getResources().getString(R.string.currency_info1);
                        String info2 = getResources().getString(R.string.currency_info2);
                        String info3 = getResources().getString(R.string.currency_info3);
                        String info4 = getResources().getString(R.string.currency_info4);
                        String info5 = getResources().getString(R.string.currency_info5);

                        List<Currency> currencyList = new ArrayList<Currency>();
                        // Reading "detail" as a string and parsing it again works whether the
                        // server sends a JSON array or a string that contains array JSON.
                        JSONArray details = new JSONArray(jo.getString("detail"));
                        Log.d("Detail",details.toString());
                        // Every element needs "flag", "valuta" and "value"; a missing key throws
                        // and drops the whole response into the catch below.
                        for (int i=0; i<details.length(); i++)
                        {
                            JSONObject jo2 = details.getJSONObject(i);
                            Currency currency = new Currency();
                            currency.flag = jo2.getString("flag");
                            currency.valas = jo2.getString("valuta");
                            currency.value = jo2.getString("value");
                            currencyList.add(currency);
                        }

                        kmkCurrency.setCurrencyList(currencyList);

                        // Joins the five resource strings with the decree number, decree date,
                        // start date and end date. Spaces separate the pieces except between the
                        // decree date and info3.
                        currencyInfo.setText(info1+" "+kmkCurrency.getKmkNo()+" "+info2+" "+kmkCurrency.getKmkDate()+info3+" "+kmkCurrency.getStartDate()+" "+info4+" "+kmkCurrency.getEndDate()+" "+info5);
                        displayListCurrency(kmkCurrency.getCurrencyList());
                        // Success hides the loader and shows the content with the success box
                        // instead of the failed box.
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.GONE);
                        successBox.setVisibility(View.VISIBLE);
                    }else{
                        // A server-reported failure shows the failed box with the server's
                        // "message" text in place of the rate list.
                        loaderBox.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        failedBox.setVisibility(View.VISIBLE);
                        successBox.setVisibility(View.GONE);
                        tverrorMessage.setText(jo.getString("message"));
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing key lands here. If that happens before the
                    // visibility changes, the loader stays up, and the retry action fetches again
                    // for the date currently shown.
                    e.printStackTrace();
                    Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkConnection();
                        }
                    }).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures, including timeouts after all retries, leave the loader
                // visible and offer the same retry as the offline case.
                Snackbar.make(content, R.string.transfer_data_failed, Snackbar.LENGTH_INDEFINITE).setAction(R.string.recheck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkConnection();
                    }
                }).show();
            }
        })
        {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tglKurs", Dates);
                params.put("src", src);
                return params;
            }

        };

        // Volley grows the timeout by timeout × multiplier on each retry: 5000 ms, then 5000 +
        // 10000 = 15000 ms, then 15000 + 30000 = 45000 ms, for up to three attempts.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                2,
                2.0f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    /**
     * A new adapter replaces the previous one on every successful load.
     */
    private void displayListCurrency(List<Currency> items){
        // The first entry is handed to the adapter separately from the full list; an empty list
        // (a decree without rates) has none.
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(this, items.isEmpty() ? null : items.get(0), items);
        recyclerView.setAdapter(currencyAdapter);

        // on item list clicked
        currencyAdapter.setOnItemClickListener(new CurrencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Currency obj, int position) {

            }
        });
    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(title);
        }
    }

    /**
     * Seeds the text view with today's date and wires the button to open a picker positioned on
     * the date currently shown.
     */
    private void loadDatePicker(){
        final Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, and setCurrencyDate adds one before formatting.
        setCurrencyDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));

        buttonDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tvInputCurrencyDate.getText().toString();
                // The text splits as day, month and year at indices 0, 1 and 2, and the month is
                // 1-based. For "07-03-Y", the picker opens at year Y, month index 2 and day 7.
                String[] array = s.split("-");
                yearFromEt = Integer.parseInt(array[2]);
                monthFromEt = Integer.parseInt(array[1]);
                dayFromEt = Integer.parseInt(array[0]);
                dpd = DatePickerDialog.newInstance(
                        datePickerListener,
                        yearFromEt,
                        monthFromEt - 1,
                        dayFromEt
                );

                dpd.setThemeDark(false);
                dpd.showYearPickerFirst(false);
                dpd.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                dpd.setTitle(getResources().getString(R.string.input_currency_date));
                dpd.show(getSupportFragmentManager(), "DatePickerDialog");

            }
        });
    }

    /**
     * Takes a 0-based month and zero-pads day and month to two digits. For example, month 2 and
     * day 7 become "07-03-Y" for year Y, which is the form the button handler and setRequestDate
     * split on "-".
     */
    private void setCurrencyDate(int year,int month,int day){
        String c_year = String.valueOf(year);

        String c_month = String.valueOf((month+1));
        if((month+1)<10){
            c_month = String.valueOf("0"+(month+1));
        }
        String c_day = String.valueOf(day);
        if(day<10){
            c_day = String.valueOf("0"+day);
        }
        String currentDate = c_day+"-"+c_month+"-"+c_year;
        tvInputCurrencyDate.setText(currentDate);
    }

    /**
     * Splits and rejoins the parts in the same day-month-year order, so the result equals the
     * displayed text; it needs at least three dash-separated parts.
     */
    private String setRequestDate(){
        String s = tvInputCurrencyDate.getText().toString();
        String[] array = s.split("-");
        String c_year = array[2];
        String c_month = array[1];
        String c_day = array[0];
        String requestDate = c_day+"-"+c_month+"-"+c_year;
        return requestDate;
    }

    /**
     * Runs when the user confirms a date. It shows the loader, stores the new date as text, and
     * only then calls checkConnection, which reads that text back for the request.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            content.setVisibility(View.GONE);
            loaderBox.setVisibility(View.VISIBLE);
            setCurrencyDate(year,monthOfYear,dayOfMonth);
            checkConnection();
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same custom transition to the finish that super.onBackPressed starts.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it uses the same transition as the back
        // action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
