package id.go.briratra.customer.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateMandiriActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** What the gate tests share: choosing a document type and range on a list screen, finding rows. */
abstract class GateTestBase extends AppTestBase {

    /** Waits until the progress dialog the screen showed last has gone. */
    static void waitForAnswer() {
        Dialog shown = ShadowDialog.getLatestDialog();
        waitFor(() -> !shown.isShowing());
    }

    /** Measures and lays out a whole window, so that RecyclerViews bind their rows. */
    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return root;
    }

    static View window(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (the ancestor with the given id) holding the given text. */
    static View row(View root, String text, int rowId) {
        View view = find(root, text);
        assertNotNull("no row with " + text, view);
        while (view.getId() != rowId) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks a date through the screen's date field: the tap opens the picker, the pick answers it. */
    static void pickDate(View field, Object listener, int year, int month, int day) {
        click(field);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) listener)
                .onDateSet(null, year, month, day);
    }

    /** Picks a time through the screen's time field; the screen itself is the picker's listener. */
    static void pickTime(Activity screen, View field, int hour, int minute) {
        click(field);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener) screen).onTimeSet(null, hour, minute, 0);
    }

    /** On a list screen, once its document types have loaded, picks one in the type popup. */
    static void pickType(Activity list, String jenis) {
        waitForAnswer();
        click(list.findViewById(R.id.ll_kodeDokumen));
        Dialog popup = ShadowDialog.getLatestDialog();
        click(row(layout(popup.getWindow().getDecorView()), jenis, R.id.ll_item));
        assertEquals(jenis, ((TextView) list.findViewById(R.id.et_kodeDokumen)).getText().toString().split(" - ")[1]);
    }

    /**
     * On a list screen that has loaded its document types: picks the type, the range of March 2024
     * (or January 2023 when {@code march} is false) and searches.
     */
    static void search(Activity list, Object dateListener, String jenis, boolean march) {
        pickType(list, jenis);
        int year = march ? 2024 : 2023;
        int month = march ? 2 : 0;
        pickDate(list.findViewById(R.id.tv_tglAwal), dateListener, year, month, 1);
        pickDate(list.findViewById(R.id.tv_tglAkhir), dateListener, year, month, 31);
        click(list.findViewById(R.id.btn_filter));
        waitForAnswer();
    }

    /** Taps the row of the document with this registration number and returns what it started. */
    static Intent open(Activity list, String nomorDaftar) {
        click(row(window(list), nomorDaftar, R.id.rl_dokumen));
        return nextStarted(list);
    }

    /** Taps the scan tile; the camera's answer is handed back as the scanner would. */
    static void scan(GateMandiriActivity home, String contents) {
        click(home.findViewById(R.id.ll_scanqr));
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        nextStarted(home);
        Intent answer = contents == null ? null : new Intent().putExtra("SCAN_RESULT", contents);
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    /** Reads a gate path of the replacement server the way the app does, with the gate key. */
    static JSONObject serverGet(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8099" + path).openConnection();
        connection.setRequestProperty("briratra-lhp-key", "gate-key-local");
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
