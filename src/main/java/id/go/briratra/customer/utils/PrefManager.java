package id.go.briratra.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the app's preferences file (the one SessionManager uses) for Utils. */
public class PrefManager {
    SharedPreferences pref;
    int PRIVATE_MODE = 0;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(SessionManager.PREF_NAME, PRIVATE_MODE);
    }
}
