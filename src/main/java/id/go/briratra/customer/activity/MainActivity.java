/*
 * Starts by checking for a stored access token. Without one, it posts a token request and
 * continues in onTokenReady from either Volley callback; with one, it continues at once.
 * onTokenReady either leaves for the welcome flow or shows the page currently selected in the
 * bottom navigation. Each later tab selection puts a new fragment into the main container.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.fragment.DownloadFragment;
import id.go.briratra.customer.fragment.InboxFragment;
import id.go.briratra.customer.fragment.NavHomeFragment;
import id.go.briratra.customer.fragment.NavProfilFragment;
import id.go.briratra.customer.fragment.PengumumanFragment;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: fetches the access token when none is stored, opens the welcome page on a first
 * launch, checks a logged-in user's device, and hosts the main pages behind a bottom navigation.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Replaced after a token is saved, so the field is read again with the new token.
     */
    private SessionManager session;
    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.bottom_navigation);
        // The listener is set before any page is shown, because onTokenReady shows the first page
        // through it.
        navigation.setOnNavigationItemSelectedListener(this);

        session = new SessionManager(getApplicationContext());
        if (session.src == null) {
            requestToken();
        } else {
            onTokenReady();
        }
    }

    /**
     * The pages read the access token when they are made, so the first one is shown only once the
     * token is stored. A first launch with nobody logged in goes to the welcome page instead. An
     * instance destroyed while its token was fetched goes no further; a recreated one fetches its own.
     */
    private void onTokenReady() {
        if (isDestroyed()) {
            return;
        }
        if (session.isFirstTimeLaunch() && !session.isLoggedIn()) {
            // finish follows so this screen is closed while the welcome page is shown.
            session.checkLogin();
            finish();
            return;
        }
        if (session.isLoggedIn()) {
            // The registered-user check is started for every launch by a logged-in user, before
            // the first page is shown.
            new SessionManager(getApplicationContext()).cekRegisteredUser();
        }
        // On a fresh bottom navigation the selected id is its first menu item, so that page
        // normally comes first.
        onNavigationItemSelected(navigation.getMenu().findItem(navigation.getSelectedItemId()));
    }

    private void requestToken() {
        String url;
        try {
            // An exception here ends the method before any request is made, so onTokenReady is not
            // reached on this path.
            url = MbcModelImage.getImageUrl("url_public") + getString(R.string.context_register_pj);
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            return;
        }
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("result").equals("true")) {
                        // Only a "true" result stores a token; anything else leaves src as it was.
                        session.saveToken(jObj.getString("token"));
                        session = new SessionManager(getApplicationContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after any answer, even a refused or unreadable one, so the pages still
                // appear, only without a token.
                onTokenReady();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
                // A network failure shows the toast and then also continues, so the user is not
                // left on an empty screen.
                onTokenReady();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", "token");
                params.put("version_code", getString(R.string.version_code));
                return params;
            }
        };
        // No custom retry policy is set here, so Volley's default timeout and retries apply.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        // Any id not listed here, including the profile item, falls through to NavProfilFragment.
        if (id == R.id.nav_home) {
            fragment = NavHomeFragment.newInstance();
        } else if (id == R.id.nav_inbox) {
            fragment = InboxFragment.newInstance();
        } else if (id == R.id.nav_pengumuman) {
            fragment = PengumumanFragment.newInstance();
        } else if (id == R.id.nav_download) {
            fragment = DownloadFragment.newInstance();
        } else {
            fragment = NavProfilFragment.newInstance();
        }
        // This can run from a network callback after the state was saved; a plain commit would
        // throw IllegalStateException then, while this commit accepts that the change may not be
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
        // Returning true lets the bottom navigation mark the item as selected.
        return true;
    }
}
