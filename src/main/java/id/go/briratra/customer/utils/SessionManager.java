/*
 * Wraps the private SharedPreferences file CeisaPegawaiPref, which holds the login flag, user
 * identity fields, tokens and onboarding flags. The constructor also reads the device ANDROID_ID,
 * builds a server URL and caches the access token. checkLogin sends the user to the welcome screen
 * or the main screen depending on the stored login flag. cekRegisteredUser posts the user portal
 * name and part of the device id to the server, and clears every stored value if the server
 * answers "false". Because src is read only in the constructor, a token saved later reaches
 * cekRegisteredUser only through a new instance.
 */
package id.go.briratra.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.WelcomeActivity;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {


    /**
     * When this key is absent, isFirstTimeLaunch returns true, so a new install or a cleared file
     * counts as a first launch.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String PREF_NAME = "CeisaPegawaiPref";
    public static final String KEY_NPWP = "npwp";
    public static final String KEY_USERPORTAL = "userPortal";
    public static final String KEY_HP = "hp";
    public static final String KEY_TLP = "tlp";
    public static final String KEY_KODE = "kode";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_NIP = "nip";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_REG_ID = "regId";
    public static final String KEY_ACC_TOKEN = "accToken";

    // Shared preferences mode
    int PRIVATE_MODE = 0;

    // nilai untuk status isLogin
    public static final String IS_LOGIN = "IsLoggedIn";

    /**
     * createLoginSession sets this to true, and when the key is absent isShowcase also returns
     * true.
     */
    public static final String SHOWCASE = "show";

    public static final String SHOWCASE_TRACKING = "show_tracking";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "global";

    // deklarasi ID untuk notifikasi
    public static final int NOTIFICATION_ID = 181;

    public static final int NOTIFICATION_ID_BIG_IMAGE = 182;

    /**
     * All methods read through this same preferences object and write through the one editor
     * created from it.
     */
    SharedPreferences pref;

    Context _context;

    // Editor untuk shared preferences
    SharedPreferences.Editor editor;
    /**
     * All three are filled in the constructor. url stays null if building it throws, and src is
     * the token as it was stored at construction time.
     */
    public String deviceId, url, src;



    // Constructor , dapat editor untuk shared pref dengan mode PRIVATE
    public SessionManager(Context _context) {
        this._context = _context;
        // Mode 0 has the same value as Context.MODE_PRIVATE, which limits the file to this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is shared by every method, so any changes staged but not committed are
        // written out by the next commit() from any method.
        editor = pref.edit();
        // cekRegisteredUser sends only the first five characters of this id.
        deviceId = Settings.Secure.getString(_context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            // Joins a base address from MbcModelImage with a path from string resources; if that
            // lookup throws, the exception is printed and url stays null.
            url = MbcModelImage.getImageUrl("url_public")+_context.getString(R.string.context_register_pj);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access token is read once here, and later saveToken calls do not change src on this
        // instance.
        src = pref.getString(KEY_ACC_TOKEN, null);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit() writes to disk synchronously before returning; its boolean result is ignored.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    // simpan data pengguna ke shared preferences
    public void saveData(String npwp, String userPortal, String hp, String kode, String firebaseId) {

        editor.putString(KEY_NPWP, npwp);
        editor.putString(KEY_USERPORTAL, userPortal);
        // The phone number is stored under KEY_TLP rather than KEY_HP, and getUserDetails reads it
        // back from the same key.
        editor.putString(KEY_TLP, hp);
        editor.putString(KEY_KODE, kode);
        editor.putString(KEY_REG_ID, firebaseId);
        editor.commit();
    }

    public void saveToken(String token) {
        System.out.println("yang disimpnan di session manager");
        // Stored under KEY_ACC_TOKEN, which the constructor reads into src.
        editor.putString(KEY_ACC_TOKEN, token);
        editor.commit();
    }
    public void createLoginSession(String token, String nama) {
        // Marks the user as logged in and sets both showcase flags back to true, so those screens
        // show again after every login.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_NAMA, nama);
        editor.putBoolean(SHOWCASE, true);
        editor.putBoolean(SHOWCASE_TRACKING, true);
        editor.commit();
    }

    // Get stored session data
    public HashMap<String, String> getUserDetails() {
        // Any key that was never saved maps to null; the name and the access token are not part of
        // the returned map.
        HashMap<String, String> user = new HashMap<>();

        user.put(KEY_NPWP, pref.getString(KEY_NPWP, null));
        user.put(KEY_USERPORTAL, pref.getString(KEY_USERPORTAL, null));
        user.put(KEY_TLP, pref.getString(KEY_TLP, null));
        user.put(KEY_KODE, pref.getString(KEY_KODE, null));
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        user.put(KEY_REG_ID, pref.getString(KEY_REG_ID, null));
        // return user
        return user;
    }

    /**
     * Check login method will check user login status
     * If false it will redirect user to welcome activity
     * Else it launches the main screen
     * */
    public void checkLogin() {
        // cek status login
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Welcome Activity
            Intent i = new Intent(_context, WelcomeActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Start in a new, cleared task
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Starting Welcome Activity
            _context.startActivity(i);
        } else {
            // Only reached when the stored login flag is true.
            launchMainScreen();
        }

    }

    private void launchMainScreen() {
        // Unlike the welcome path, no task-clearing flags are set here, so the current activity
        // stays on the back stack.
        Intent intent = new Intent(_context, MainActivity.class);
        _context.startActivity(intent);
        // This value is only staged in the shared editor; it is written to disk when a later
        // commit() runs.
        editor.putBoolean(SHOWCASE, true);
    }

    /**
     * Clear session details
     * */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() plus commit() removes every key, the first-launch flag included, so
        // isFirstTimeLaunch returns true afterwards.
        editor.commit();


    }

    // Check for login
    public boolean isLoggedIn() {
        // Defaults to false, so a missing key means the user is treated as logged out.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public boolean isShowcase() {
        // Defaults to true when the key has not been written.
        return pref.getBoolean(SHOWCASE, true);
    }

    public boolean isShowcaseTracking() {
        return pref.getBoolean(SHOWCASE_TRACKING, true);
    }

    public void cekRegisteredUser() {
        // This line runs outside the try, so an ANDROID_ID shorter than five characters throws
        // StringIndexOutOfBoundsException to the caller.
        Log.d("HEUH", "cekRegisteredUser: MASUK 1 " + pref.getString(KEY_USERPORTAL, null) + deviceId.substring(0,5));
        try {
            RequestQueue queue = AppController.getInstance().getRequestQueue();

            // Sends a POST to url with the form fields built in getParams, using the app-wide
            // request queue.
            StringRequest request = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("HEUH", "cekRegisteredUser: MASUK 2");
                            try {
                                JSONObject jo = new JSONObject(response);
                                // getString throws if the response has no "result" field, and the
                                // catch below prints that exception.
                                String sts = jo.getString("result");

                                // Only the exact string "false" logs the user out; any other
                                // value, or a response that fails to parse, leaves the session as
                                // it is.
                                if (sts.equals("false")) {
                                    // hapus semua data sesi pada aplikasi
                                    logoutUser();
                                    Toast.makeText(_context, "Perangkat anda tidak terdaftar.", Toast.LENGTH_LONG).show();
                                }
                                Log.d("HEUH", "cekRegisteredUser: MASUK PAK ANDI");
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // A network or HTTP error is only logged, and the session is left
                        // unchanged.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //This code is executed if there is an error.
                            Log.e("VOLLEY", error.toString());
                        }
                    }
            ) {

                //Pass the parameters using the Map object.
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls this while building the request body, so the portal name is
                    // read from preferences at send time, while src is the value cached in the
                    // constructor.
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("content", "cekSCode");
                    MyData.put("src", src);
                    MyData.put("txtUserPortal", pref.getString(KEY_USERPORTAL, null));
                    // Matches the five-character prefix logged at the start of the method.
                    MyData.put("txtDeviceId", deviceId.substring(0, 5));
                    return MyData;
                }
            };
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
