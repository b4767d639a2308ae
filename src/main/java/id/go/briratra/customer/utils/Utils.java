/*
 * Static helpers for the customer app, grouped around a few shared flows. Request results are
 * cached as text files whose names come from a caller label plus the MD5 of the request string, so
 * saveCacheToSDCard and getCacheFromSDCard must receive the same pair to meet. Three methods hold
 * parallel rule tables for gate work, keyed by document code and gate name: getGateProsesType
 * (step position), checkingInputFieldByKodeDokumenGate (which inputs to show) and
 * checkingFieldFilled (which inputs must be filled). Keep those three tables in step when a code
 * changes. Other helpers cover date patterns, form checks that mark empty fields in red, a Volley
 * fetch whose result list fills later, list pickers, image bytes and a keluarga upsert.
 */
package id.go.briratra.customer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.GateKodeDokumenAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.DokumenArusBarangModel;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every helper except checkPermissionsFoto is static and needs no instance; an instance only
 * carries the context and PrefManager built in the constructor.
 */
public class Utils {
    private Context _context;
    private PrefManager pref;


    /**
     * Builds the PrefManager from the same context it stores, so both fields share one context for
     * the life of this object.
     */
    public Utils(Context _context) {
        this._context = _context;
        this.pref = new PrefManager(_context);

    }

    /**
     * Hashes the string's bytes in the platform default charset and returns lowercase hex;
     * getCacheFile uses it to turn a request string into a short, file-safe name.
     */
    public static String md5String(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] bytes = s.getBytes();
            digest.update(bytes, 0, bytes.length);
            // Sign 1 makes the digest a positive number, and toString(16) prints no leading zeros,
            // so a digest whose first byte is 0x0a yields 31 hex characters instead of 32.
            String hash = new BigInteger(1, digest.digest()).toString(16);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable; the empty hash then makes every
        // request with the same label share one file name.
        return "";
    }

    /**
     * Resolves the cache file in the app-private directory that getDir creates for "cache"; the
     * file itself is not created here.
     */
    private static File getCacheFile(Context context, final String cmd, String cNama) {
        File cache;

        try {
            cache = context.getDir("cache", Context.MODE_PRIVATE);
            cache.mkdirs();
            // For label "kurs" and any request string the name is "kurs_" + 32-or-fewer hex digits
            // + ".txt", so one request cached under two labels lands in two files.
            String filename = cNama + "_" + Utils.md5String(cmd) + ".txt";
            cache = new File(cache.getAbsolutePath(), filename);
        } catch (Exception ex) {
            // Any failure while resolving the directory yields null, which saveCacheToSDCard
            // checks before writing.
            cache = null;
        }

        return cache;
    }


    /**
     * Overwrites the cached text for this request string and label; failures are silent, so
     * callers cannot tell whether the cache was written.
     */
    public static void saveCacheToSDCard(Context ctx, String urlJSON, String result, String cNama) {
        File cache;
        cache = getCacheFile(ctx, urlJSON, cNama);
        if (cache != null) {
            // The old file is removed first, so a write that then fails leaves no stale copy from
            // the previous save.
            if (cache.exists())
                cache.delete();
            try {
                // An IOException from opening, writing or closing is swallowed by the empty catch
                // below.
                FileWriter out = new FileWriter(cache);
                out.write(result);
                out.flush();
                out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns the cached text for this request string and label, or "" when no file exists yet.
     */
    public static String getCacheFromSDCard(Context ctx, String urlJSON, String cNama) {
        String result = "";


        StringBuilder sb = new StringBuilder();

        File cacheFile = getCacheFile(ctx, urlJSON, cNama);


        // With no file the builder stays empty and the method returns "".
        if (cacheFile.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(cacheFile));


                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    // A newline follows every line read, so the result ends in '\n' even if the
                    // saved text did not; "a\nb" saved comes back as "a\nb\n".
                    sb.append('\n');
                }

                // On an IOException the lines read so far are still returned, because the builder
                // is converted after the catch.
                br.close();
            } catch (IOException e) {
            }

        }

        result = sb.toString();

        return result;
    }


    /**
     * Returns whole minutes between two millisecond timestamps, truncated toward zero: 150000 ms
     * gives 2, and a stop 90000 ms before start gives -1.
     */
    public static long getMinutesDifference(long timeStart, long timeStop) {

        long diff = timeStop - timeStart;

        long diffMinutes = diff / (60 * 1000);

        return diffMinutes;

    }


    /**
     * The pattern follows DecimalFormat syntax and separators come from the default locale, so
     * ".", "," and grouping can differ per device.
     */
    public static String formatDecimal(double input, String pattern) {
        return new DecimalFormat(pattern).format(input);
    }


    /**
     * NumberFormat.getInstance is the general number format, so the IDR currency setting adds no
     * symbol; output uses default-locale grouping and at most three fraction digits.
     */
    public static String formatRupiah(double number) {

        NumberFormat numberFormat = NumberFormat.getInstance();

        numberFormat.setCurrency(Currency.getInstance("IDR"));

        return numberFormat.format(number);
    }

    /**
     * Formats only Number values; any other object, including null, returns null instead of a
     * string.
     */
    public static String formatRupiah(Object rp) {
        String jmlrp = null;
        if (rp instanceof Number) {

            Currency curRp = Currency.getInstance("IDR");
            NumberFormat nf = NumberFormat.getInstance();
            nf.setCurrency(curRp);
            jmlrp = nf.format(rp);
        }
        return jmlrp;
    }


    /**
     * A null amount returns "0"; other values go through doubleValue and keep at most four
     * fraction digits, and the formatted text is also printed to standard output.
     */
    public static String formatRupiah(BigDecimal rp) {
        String jmlrp = "0";
        if (rp != null) {

            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(4);
            System.out.println("--" + nf.format(rp.doubleValue()));
            jmlrp = nf.format(rp.doubleValue());
        }
        return jmlrp;
    }

    /**
     * Returns the dialog without showing it; the caller must call show() and later dismiss().
     */
    public static ProgressDialog showDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(null);
        dialog.setMessage(msg);
        return dialog;
    }


    /**
     * Uses the default locale and time zone, giving the current day as day-month-year with dashes.
     */
    public static String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getTime() {
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return hourFormat.format(date);
    }


    /**
     * Z appends the numeric zone offset such as +0700, which parseDateTimeToString's output lacks,
     * so the two strings differ in shape.
     */
    public static String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Parses a year-first date and returns null on failure. SimpleDateFormat is lenient by default
     * and parses from the start only, so trailing text is ignored and an out-of-range month rolls
     * into the next year.
     */
    public static java.util.Date parseStringToDate(String sDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return simpleDateFormat.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }


    }


    /**
     * Expects day-first text with a 'T' and milliseconds, which is not the year-first shape
     * parseDateTimeToString writes; unparseable input returns null.
     */
    public static java.util.Date parseStringToDateTime(String sDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss.SSS", Locale.US);
        try {
            return simpleDateFormat.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }


    }


    /**
     * Same day-first shape as getDate, but with a fixed US locale so digits do not vary by device.
     */
    public static String parseDateToString(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Writes the year-first 'T' form with milliseconds and no zone; parseStringToDateTimeSlashed
     * uses the identical pattern and reads it back.
     */
    public static String parseDateTimeToString(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Output is day-first with " / " between date and time and no milliseconds;
     * parseStringToDateTimeSlashed reads the year-first 'T' form instead of this one.
     */
    public static String parseDateTimeToStringSlashed(java.util.Date date) {
        // HH is the 24-hour clock. The pattern keeps its trailing space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy' / 'HH:mm:ss ", Locale.US);
        return simpleDateFormat.format(date);
    }

    public static java.util.Date parseStringToDateTimeSlashed(String sDate) {
        // HH parses a 24-hour hour field.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        try {
            return simpleDateFormat.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Arms llPopUp so each tap opens a full-screen picker; choosing an entry writes "kode - nama"
     * into etPopUp. Only by = "gate" does anything, and a null by throws when the switch reads it.
     */
    public static void popDialog(Context mContext, LinearLayout llPopUp, List<?> passedData, String title, String by, List<?> initialList, EditText etPopUp) {
        final List<?> command;

        switch (by) {
            case "gate":
                // When the caller's list differs in size from the full list, it is cleared and the
                // full list is shown instead. Passing the same list object for both keeps the
                // sizes equal, so nothing is cleared.
                if (passedData.size() != initialList.size()) {
                    passedData.clear();
                    command = initialList;
                } else {
                    command = passedData;
                }
                // setOnClickListener replaces any earlier listener, so each call re-arms the view
                // rather than stacking handlers; a new dialog is built on every tap.
                llPopUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.newlhp_popup);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        TextView txtJudul = dialog.findViewById(R.id.txt_judul);
                        txtJudul.setText(title);
                        Button btnPilih = dialog.findViewById(R.id.btn_pilih);
                        RecyclerView recyclerView = dialog.findViewById(R.id.rv_data);
                        LinearLayout cvSearch = dialog.findViewById(R.id.cv_search);
                        SearchView svSearch = dialog.findViewById(R.id.sv_search);
                        // The search card is hidden, so the query listener below only acts if the
                        // search view is reachable outside that card.
                        cvSearch.setVisibility(View.GONE);
                        btnPilih.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Re-arms with the full list as both arguments, so the next tap
                                // starts from every entry rather than the list shown now.
                                Utils.popDialog(mContext, llPopUp, initialList, title, by, initialList, etPopUp);
                            }
                        });

                        // The unchecked cast needs every element to be a DokumenArusBarangModel;
                        // other types fail only when the adapter reads them.
                        GateKodeDokumenAdapter gateKodeDokumenAdapter = new GateKodeDokumenAdapter(dialog.getContext(), (List<DokumenArusBarangModel>) command);

                        gateKodeDokumenAdapter.setOnItemClickListener(new GateKodeDokumenAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(View v, DokumenArusBarangModel obj, int pos) {
                                // The field shows code and name joined by " - ", for example "23 -
                                // " followed by that document's name.
                                etPopUp.setText(obj.getKodeDokumen() + " - " + obj.getNamaDokumen());
                                Utils.popDialog(mContext, llPopUp, initialList, title, by, initialList, etPopUp);
                                dialog.dismiss();
                            }
                        });

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(gateKodeDokumenAdapter);

                        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {

                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {

                                // The adapter filters on every keystroke; returning false leaves
                                // the SearchView's default handling in place.
                                gateKodeDokumenAdapter.filter(newText);
                                return false;
                            }
                        });

                        dialog.show();
                    }
                });

                break;
        }

    }

    /**
     * The red hint shows only while the field is empty, and its red colour stays after the user
     * types.
     */
    public static void editTextNeedToFilled(EditText editText, Context context) {
        editText.setHint("Perlu diisi");
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.red));
    }

    /**
     * Trims before testing, so a field holding only spaces counts as empty and gets the red "Field
     * required" hint.
     */
    public static boolean checkEdittextFilled(EditText editText, Context context) {
        boolean result = true;
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setHint("Field required");
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.red));
            result = false;
        }
        // Logs the view's resource name with the result to standard output for each check.
        System.out.println(editText.getResources().getResourceName(editText.getId()) + " " + result);
        return result;
    }

    /**
     * A number field passes when its value parses as a double; otherwise the field shows an error.
     */
    public static boolean isAngka(EditText editText, Context context, String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            editText.setError(context.getString(R.string.toast_lengkapi_data));
            return false;
        }
    }

    /**
     * Closes a look-up's reader and disconnects its connection, each only when it was opened.
     */
    public static void closeLookup(BufferedReader reader, HttpURLConnection connection) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // A failed close is only printed, so the disconnect below still runs.
                e.printStackTrace();
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Same rule as checkEdittextFilled for a TextView: whitespace-only text fails, gets a red
     * "Field required" hint and is logged.
     */
    public static boolean checkTextviewFilled(TextView textView, Context context) {
        boolean result = true;
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            textView.setHint("Field required");
            textView.setHintTextColor(ContextCompat.getColor(context, R.color.red));
            result = false;
        }
        System.out.println(textView.getResources().getResourceName(textView.getId()) + " " + result);
        return result;
    }


    /**
     * Returns the whole asset decoded as UTF-8, or null on any IOException, so callers must test
     * for null before parsing.
     */
    public static String loadJSONFromAsset(String jsonName, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonName);

            // The buffer is sized from available() and filled by a single read call, so the method
            // relies on the asset stream reporting and delivering its full length at once.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Same empty test and red hint as the other fill checks, but without the standard-output log.
     */
    public static boolean checkAutocompleteFilled(AutoCompleteTextView autoCompleteTextView, Context context) {
        boolean result = true;
        if (TextUtils.isEmpty(autoCompleteTextView.getText().toString().trim())) {
            autoCompleteTextView.setHint("Field required");
            autoCompleteTextView.setHintTextColor(ContextCompat.getColor(context, R.color.red));
            result = false;
        }
        return result;
    }

    /**
     * True only when the given "dd-MM-yyyy HH:mm:ss" time is strictly before the current second.
     */
    public static boolean checkTimeNotGreaterThanNow(String timeInput) {
        Log.e("timeInput", timeInput);
        boolean response;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        try {
            Date eventDate = formatter.parse(timeInput);
            // Now is formatted and parsed through the same pattern so its milliseconds are dropped
            // and both dates compare at one-second precision.
            Date nowDate = formatter.parse(formatter.format(new Date()));
            Log.e("timeInput", eventDate.toString());
            Log.e("nowTime", nowDate.toString());
            // after is strict: input equal to the current second gives false, one second earlier
            // gives true.
            response = nowDate.after(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern gives false, the same answer as a future time.
            response = false;
        }
        return response;
    }

    /**
     * Maps a process code to a label string: 500 and 510 share the gate-in label, 501 and 514
     * share gate-out; any other code returns "" and a null code throws at the switch.
     */
    public static String cekNamaProses(String kdp, Context context) {
        switch (kdp) {
            case "500":
                return context.getString(R.string.gatein);

            case "501":
                return context.getString(R.string.gateout);

            case "510":
                return context.getString(R.string.gatein);

            case "511":
                return context.getString(R.string.pros_bongkar);

            case "512":
                return context.getString(R.string.pros_stuff);

            case "513":
                return context.getString(R.string.transit);

            case "514":
                return context.getString(R.string.gateout);

        }
        return "";
    }


    /**
     * Returns the position of a step within a document code's step sequence, in steps of two, or
     * -1 when the code has no such step. Example: code 27 with "gate-in" skips "stuffing" and
     * "gate-out" and returns 4.
     */
    public static int getGateProsesType(int kodeDokumen, String inoutGate) {
        Log.e("prosesType", kodeDokumen + " " + inoutGate);
        // Codes 16 and 23 share one rule, and so do 33, 40 and 262; only code 27 reaches 6. Step
        // names must match exactly, including case and hyphens.
        switch (kodeDokumen) {
            case 16:
                if (inoutGate.equals("gate-out"))
                    return 0;
                else if (inoutGate.equals("gate-in"))
                    return 2;
                else if (inoutGate.equals("pembongkaran"))
                    return 4;
                break;
            case 20:
            case 511:
            case 521:
            case 531:
                if (inoutGate.equals("gate-out"))
                    return 0;
                break;
            case 23:
                if (inoutGate.equals("gate-out"))
                    return 0;
                else if (inoutGate.equals("gate-in"))
                    return 2;
                else if (inoutGate.equals("pembongkaran"))
                    return 4;
                break;
            case 30:
            case 512:
            case 513:
            case 522:
                if (inoutGate.equals("gate-in"))
                    return 0;
                break;
            case 33:
                if (inoutGate.equals("gate-in"))
                    return 0;
                else if (inoutGate.equals("pembongkaran"))
                    return 2;
                break;
            case 40:
            case 262:
                if (inoutGate.equals("gate-in"))
                    return 0;
                else if (inoutGate.equals("pembongkaran"))
                    return 2;
                break;
            case 41:
            case 25:
            case 261:
                if (inoutGate.equals("stuffing"))
                    return 0;
                if (inoutGate.equals("gate-out"))
                    return 2;
                break;
            case 27:
                if (inoutGate.equals("stuffing"))
                    return 0;
                if (inoutGate.equals("gate-out"))
                    return 2;
                if (inoutGate.equals("gate-in"))
                    return 4;
                if (inoutGate.equals("pembongkaran"))
                    return 6;
                break;
            case 28:
                if (inoutGate.equals("area-transit"))
                    return 0;
                if (inoutGate.equals("gate-out"))
                    return 2;
                break;
            case 331:
                if (inoutGate.equals("stuffing"))
                    return 0;
                if (inoutGate.equals("gate-out"))
                    return 2;
                if (inoutGate.equals("gate-in"))
                    return 4;
                break;

        }


        // Reached for unknown codes and for step names a code does not list, for example code 30
        // with "gate-out".
        return -1;
    }


    /**
     * Shows the inputs a document code needs at a gate; it only ever sets VISIBLE, so the caller
     * must hide all four layouts before calling again.
     */
    public static void checkingInputFieldByKodeDokumenGate(String gateName, String kodeDokumen, LinearLayout llNoPol, LinearLayout llNoSegel, LinearLayout llBilPengaman, LinearLayout llKondisiSegel) {
        // A null or empty code changes nothing, and gateName must not be null once the code is
        // present.
        if (kodeDokumen != null && !kodeDokumen.equals("")) {
            switch (gateName) {
                case "gate-in":
                    switch (kodeDokumen) {
                        case "27":
                        case "16":
                        case "23":
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            break;

                        case "331":
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            break;

                        case "33":
                        case "40":
                        case "262":
                            llNoPol.setVisibility(View.VISIBLE);
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            break;

                        case "30":
                            llNoPol.setVisibility(View.VISIBLE);
                            break;


                        case "522":
                            llNoSegel.setVisibility(View.VISIBLE);
                            llNoPol.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;

                case "gate-out":
                    switch (kodeDokumen) {
                        case "16":
                        case "23":
                            llNoPol.setVisibility(View.VISIBLE);
                            llNoSegel.setVisibility(View.VISIBLE);
                            break;

                        case "20":
                            llNoPol.setVisibility(View.VISIBLE);
                            break;

                        case "521":
                            llNoSegel.setVisibility(View.VISIBLE);
                            llNoPol.setVisibility(View.VISIBLE);
                            break;

                        case "331":
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            llNoSegel.setVisibility(View.VISIBLE);
                            break;

                        case "28":
                        case "27":
                            llNoPol.setVisibility(View.VISIBLE);
                            llNoSegel.setVisibility(View.VISIBLE);
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            break;

                        case "25":
                        case "41":
                        case "261":
                            llNoPol.setVisibility(View.VISIBLE);
                            llKondisiSegel.setVisibility(View.VISIBLE);
                            break;

                        case "531":
                            llBilPengaman.setVisibility(View.VISIBLE);
                            llNoPol.setVisibility(View.VISIBLE);
                            break;

                        default:
                            break;


                    }
                    break;
                default:
                    // Any gate name other than gate-in or gate-out shows only the seal-condition
                    // layout, whatever the code.
                    llKondisiSegel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * Returns true when the inputs this gate and code require are filled; on failure it marks the
     * first missing input in red. Unlisted codes, and null or empty codes, return false.
     */
    public static boolean checkingFieldFilled(String gateName, String kodeDokumen, EditText etNoPol, EditText etNoSegel, EditText etBilPengaman, RadioGroup rgKondisiSegel, Context context) {
        if (kodeDokumen != null && !kodeDokumen.equals("")) {
            switch (gateName) {
                case "stuffing":
                case "area-transit":
                case "pembongkaran":
                    // These three gates need only a checked radio button; getCheckedRadioButtonId
                    // returns -1 when none is checked.
                    if (rgKondisiSegel.getCheckedRadioButtonId() != -1) {
                        return true;
                    } else {
                        rgKondisiSegel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_radius_red_color));
                        return false;
                    }

                case "gate-in":
                    switch (kodeDokumen) {
                        case "512":
                        case "513":
                        // These codes pass without reading any input, even though gate-in code 30
                        // shows the vehicle-number layout.
                        case "30":
                            return true;

                        case "27":
                        case "16":
                        case "23":
                        case "33":
                        case "40":
                        case "262":
                        case "331":

                            if (rgKondisiSegel.getCheckedRadioButtonId() != -1) {
                                return true;
                            } else {
                                rgKondisiSegel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_radius_red_color));
                                return false;
                            }


                        case "522":

                            // Emptiness is tested with equals(""), untrimmed, so spaces count as
                            // filled; when both are empty only etNoPol gets the red hint.
                            if (!etNoPol.getText().toString().equals("") && !etNoSegel.getText().toString().equals("")) {
                                return true;

                            } else {
                                if (etNoPol.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoPol, context);

                                    return false;
                                } else if (etNoSegel.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoSegel, context);
                                    return false;
                                }
                                return false;
                            }

                    }
                    break;

                case "gate-out":
                    switch (kodeDokumen) {
                        case "511":
                            return true;

                        case "16":
                        case "23":
                        case "521":
                            if (!etNoPol.getText().toString().equals("") && !etNoSegel.getText().toString().equals("")) {
                                return true;

                            } else {
                                if (etNoPol.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoPol, context);

                                    return false;
                                } else if (etNoSegel.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoSegel, context);
                                    return false;
                                }
                                return false;
                            }

                        case "41":
                        case "25":
                        case "261":

                            if (rgKondisiSegel.getCheckedRadioButtonId() != -1) {
                                return true;
                            } else {
                                rgKondisiSegel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_radius_red_color));
                                return false;
                            }


                        // The empty 331 case falls through, so 331 follows the same
                        // radio-plus-seal-number rule as 28 and 27.
                        case "331":

                        case "28":
                        case "27":
                            if (rgKondisiSegel.getCheckedRadioButtonId() != -1 && !etNoSegel.getText().toString().equals("")) {
                                //kondisi segel ok & nosegel ok
                                return true;
                            } else {
                                if (rgKondisiSegel.getCheckedRadioButtonId() == -1) {
                                    rgKondisiSegel.setBackground(ContextCompat.getDrawable(context, R.drawable.border_radius_red_color));
                                    return false;

                                } else if (etNoSegel.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoSegel, context);
                                    return false;
                                }
                            }


                            return false;

                //"nopol","bilPengaman"
                        case "531":
                            if (!etNoPol.getText().toString().equals("") && !etBilPengaman.getText().toString().equals("")) {
                                return true;
                            } else {
                                if (etNoPol.getText().toString().equals("")) {
                                    editTextNeedToFilled(etNoPol, context);
                                    return false;
                                } else if (etBilPengaman.getText().toString().equals("")) {
                                    editTextNeedToFilled(etBilPengaman, context);
                                    return false;
                                }
                            }
                            // When etNoPol or etBilPengaman is empty, the branch above marks it
                            // and returns false; otherwise this break also leads to false.
                            break;

                        case "20":
                            if (!etNoPol.getText().toString().equals("")) {
                                return true;
                            } else {
                                //No POL belum terisi
                                editTextNeedToFilled(etNoPol, context);
                                return false;
                            }

                    }
                    break;
            }
        }

        // Unlisted codes and gates, and any null or empty code, end here with false.
        return false;
    }


    /**
     * Starts a GET for document types and returns the list at once, still empty; entries are
     * appended later when the response arrives. Callers must refresh their views after that, not
     * rely on the return value.
     */
    public static List<DokumenArusBarangModel> getListDokArusBarang(Context mContext, String url) {

        List<DokumenArusBarangModel> dokumenArusBarangModelList = new ArrayList<>();
        ProgressDialog pDialog = showDialog(mContext, "Memuat Jenis Dokumen");
        pDialog.show();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        pDialog.dismiss();
                        Log.e("respon getKodeDokumen", response.toString());
                        String message = response.optString("message");

                        // Items are read only when "message" equals the literal "sucess"; any
                        // other value, or a missing key, leaves the list empty.
                        if (message.equals("sucess")) {

                            try {
                                JSONArray data = response.getJSONArray("data");

                                // Each entry keeps only kodeDokumen and namaDokumen; optString
                                // gives "" for a missing key, so entries without a code still get
                                // added.
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject dokArusBarang = data.getJSONObject(i);
                                        DokumenArusBarangModel dokumenArusBarangModel = new DokumenArusBarangModel();
                                        dokumenArusBarangModel.setKodeDokumen(dokArusBarang.optString("kodeDokumen"));
                                        dokumenArusBarangModel.setNamaDokumen(dokArusBarang.optString("namaDokumen"));
                                        dokumenArusBarangModelList.add(dokumenArusBarangModel);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the progress dialog closes; the list stays empty and no message
                // is shown.
                pDialog.dismiss();

            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // Each request sends a JSON accept header plus an app-specific header whose key
                // and value come from string resources.
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put(mContext.getString(R.string.key_header_lhp), mContext.getString(R.string.value_header_kode_dokumen));
                return headers;
            }

        };


        // 5000 ms first timeout with one retry; Volley grows the timeout by timeout × multiplier,
        // so the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f)); //time out
        // Caching is off, so every call goes to the network instead of Volley's cache.
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq, "tag_json_obj");
        return dokumenArusBarangModelList;
    }

    /**
     * Gathers denied permissions but issues a request only when the last entry in the list is
     * itself denied. Every return path gives false.
     */
    private boolean checkPermissionsFoto(Context mContext, List<String> permissions) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (ContextCompat.checkSelfPermission(mContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
                if (i + 1 == permissions.size()) {
                    String[] stockArr = (String[]) listPermissionsNeeded.toArray();


                    ActivityCompat.requestPermissions((Activity) mContext,
                            stockArr,
                            1);
                    checkPermissionsFoto(mContext, permissions);

                }
            }


        }

        return false;
    }


    /**
     * Lets an edit through only when every inserted character is a letter or space character.
     */
    public static InputFilter inputFilterLetterOnly() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i)) && !Character.isSpaceChar(source.charAt(i))) {
                        // Returning "" drops the whole inserted chunk, so pasting "ab1" inserts
                        // nothing, not "ab".
                        return "";
                    }
                }
                // null tells the framework to keep the source text unchanged.
                return null;
            }
        };
    }

    /**
     * Builds a new list of the entries whose code belongs to the chosen direction; the input list
     * is left unchanged.
     */
    public static List<DokumenArusBarangModel> getListParsial(List<DokumenArusBarangModel> listDokArusBarang, String parsial) {
        List<DokumenArusBarangModel> list = new ArrayList<>();
        switch (parsial) {

            case "pemasukan":
                for (DokumenArusBarangModel dokumenArusBarangModel : listDokArusBarang) {
                    switch (dokumenArusBarangModel.getKodeDokumen()) {
                        case "262":
                        case "23":
                        case "16":
                        case "40":
                        case "30":
                        case "522":
                        case "512":
                        case "513":
                        case "331":
                        case "27":
                        case "33":
                            list.add(dokumenArusBarangModel);
                            break;

                    }
                }

                break;

            // Codes 262, 23, 16, 331 and 27 appear in both directions, so such an entry shows up
            // in either list.
            case "pengeluaran":
                for (DokumenArusBarangModel dokumenArusBarangModel : listDokArusBarang) {
                    switch (dokumenArusBarangModel.getKodeDokumen()) {

                        case "262":
                        case "25":
                        case "41":
                        case "331":
                        case "27":
                        case "28":
                        case "20":
                        case "521":
                        case "511":
                        case "531":
                        case "23":
                        case "16":
                            list.add(dokumenArusBarangModel);
                            break;
                    }
                }
                break;
        }

        // An unknown direction name returns an empty list; a null name throws at the switch.
        return list;
    }


    /**
     * Shows a long toast naming the Volley error class with postfix appended directly, no space
     * added. Error types not listed show nothing.
     */
    public static void showError(Context mContext, VolleyError error, String postfix) {
        // NoConnectionError extends NetworkError in Volley, so testing it here first gives it the
        // timeout message rather than the network one.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(mContext,
                    mContext.getString(R.string.timeout) + postfix, Toast.LENGTH_LONG).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(mContext, mContext.getString(R.string.auth_failure_error) + postfix, Toast.LENGTH_LONG).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(mContext, mContext.getString(R.string.server_error) + postfix, Toast.LENGTH_LONG).show();
        } else if (error instanceof NetworkError) {
            Toast.makeText(mContext, mContext.getString(R.string.network_error) + postfix, Toast.LENGTH_LONG).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(mContext, mContext.getString(R.string.parse_error) + postfix, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Formats numeric text with grouping and exactly two decimals; "" or null give "", and
     * non-numeric text throws NumberFormatException.
     */
    public static String putCommaAsThousand(String rp) {

        if (!TextUtils.isEmpty(rp)) {
            // "1234567.5" gives "1,234,567.50" with default-locale symbols; because the pattern
            // needs no integer digit, "0.5" gives ".50".
            BigDecimal bd = new BigDecimal(Double.parseDouble(rp));
            DecimalFormat formatter = new DecimalFormat(",###,###.00");
            return formatter.format(bd);
        }
        return "";
    }

    /**
     * Returns false and toasts when the reference code is empty or null. bahasa true picks the
     * alert_pick_from_suggestion strings with pAEn; false picks the alert_pilih_dari_referensi
     * strings with pABi.
     */
    public static boolean checkKodeReferensi(String kodeReferensi, String pABi, Context context, boolean bahasa, String pAEn) {
        String message;

        if (bahasa) {
            message = context.getString(R.string.alert_pick_from_suggestion) + " " + pAEn + " " + context.getString(R.string.alert_pick_from_suggestion2);
        } else {
            message = context.getString(R.string.alert_pilih_dari_referensi) + " " + pABi + " " + context.getString(R.string.alert_pilih_dari_referensi2);
        }
        if (TextUtils.isEmpty(kodeReferensi)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Counts whole elapsed minutes, truncated, and expires only when they exceed the limit: with a
     * 30-minute limit, 30 min 59 s gives false and 31 min gives true.
     */
    public static boolean isTokenExpired(Date lastHit, Date now, int TOKEN_EXPIRED_TIME_IN_MINUTE) {
        long diff = now.getTime() - lastHit.getTime();
        long min = (diff / 1000 / 60);
        return min > TOKEN_EXPIRED_TIME_IN_MINUTE;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte read; the stream
     * stays open and remains the caller's to close.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Decodes the bytes, scales to exactly width × height without keeping the aspect ratio, and
     * re-encodes as JPEG.
     */
    public static byte[] resizeImageByteArray(byte[] input, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The stream is still empty here, so the first printed size is 0.
        long bitmapSize = byteArrayOutputStream.toByteArray().length;
        System.out.println(" = = = = BITMAP SIZE : " + bitmapSize);
        if (bitmap != null) {
            // Quality 20 trades detail for a small output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
        }
        bitmapSize = byteArrayOutputStream.toByteArray().length;
        System.out.println(" = = = = BITMAP SIZE AFTER COMPRESS : " + bitmapSize);
        // When decoding fails, nothing was written and the method returns an empty array.
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Derives an int from a random UUID's string hash, so two calls can still collide.
     */
    public static int generateUniqueId(){
        String uuid = UUID.randomUUID()+"";
        int uid = uuid.hashCode();
        String filterStr = "" + uid;
        // A negative hash loses its minus sign before parsing, so -123456 becomes 123456.
        String uuidStr = filterStr.replaceAll("-", "");
        uid = Integer.parseInt(uuidStr);
        return uid;
    }

    /**
     * Inserts the family record when it has no id yet, otherwise updates it; the same object is
     * returned.
     */
    public static BPKeluargas upsertKeluarga(BPKeluargas keluarga, Integer id_bpindividu, String namaKeluarga, CDDatabase db){
        if(keluarga.getId() == null ){
            db.cdDAO().insertTdKeluarga(keluarga);
            // After insert the id is read back by querying with id_bpindividu and namaKeluarga, so
            // that pair must pick out the new row.
            keluarga.setId(db.cdDAO().getIdKeluargaById2AndPaspor(id_bpindividu, namaKeluarga));
        }else{
            db.cdDAO().updateTdKeluarga(keluarga);
        }
        return keluarga;
    }
}
