/*
 * Holds a Context and answers one yes-or-no question by asking the platform's connectivity service
 * about the active network.
 */
package id.go.briratra.customer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

    private final Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is reported as no connection.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Having no active network also counts as offline. Being connected means a link is up, not
        // that any server can be reached.
        return info != null && info.isConnected();
    }
}
