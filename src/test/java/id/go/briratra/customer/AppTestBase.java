package id.go.briratra.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;



import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.VerifikasiAkunPJ;
import id.go.briratra.customer.activity.WelcomeActivity;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.server.ReplacementServer;
import id.go.briratra.customer.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the replacement server and gives the tests the waits and look-ups they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void startServer() throws Exception {
        ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    @After
    public void stopQueue() {
        AppController.getInstance().getRequestQueue().stop();
    }

    /**
     * Starts the app on a first launch: MainActivity fetches and stores the access token, then
     * leaves for the welcome page.
     */
    protected WelcomeActivity openWelcome() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> prefs().getString("accToken", null) != null && main.isFinishing());
        return startNext(WelcomeActivity.class);
    }

    /** Starts the app as a user does: on past the welcome page through its button. */
    protected MainActivity openApp() {
        click(openWelcome().findViewById(R.id.btn_lanjut));
        return startNext(MainActivity.class);
    }

    /** Starts the app and logs in from the welcome page (budi.pj / 123456 is in data/shell.json). */
    protected MainActivity openAppLoggedIn(String userPortal, String pin) {
        click(openWelcome().findViewById(R.id.btn_login));
        return logIn(userPortal, pin);
    }

    /** Logs in on the login screen that the app has just opened; starts the main screen that follows. */
    protected MainActivity logIn(String userPortal, String pin) {
        VerifikasiAkunPJ login = startNext(VerifikasiAkunPJ.class);
        ((EditText) login.findViewById(R.id.et_user_portal)).setText(userPortal);
        ((EditText) login.findViewById(R.id.et_pin)).setText(pin);
        click(login.findViewById(R.id.btn_verifikasi));
        waitFor(() -> new SessionManager(app).isLoggedIn());
        return startNext(MainActivity.class);
    }

    /** Starts the activity of the given type that the app asked to start; fails if it asked none. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return start(type, next);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Counts the answers to requests sent to this path that the app has been handed. */
    protected static AtomicInteger answers(String path) {
        AtomicInteger answers = new AtomicInteger();
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().endsWith(path)) {
                answers.incrementAndGet();
            }
        });
        return answers;
    }

    /** Taps the page's label in the bottom bar. */
    protected static MainActivity page(MainActivity main, int item) {
        click(main.findViewById(R.id.bottom_navigation).findViewById(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a control as a user does, so only one that is shown on the screen. */
    protected static void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(SessionManager.PREF_NAME, 0);
    }

    /** Runs the main looper until the condition holds, while Volley's threads talk to the server. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
