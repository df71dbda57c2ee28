/*
 * Looks up the system ConnectivityManager once and turns the active network into a state code.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkObserver {

    public final ConnectivityManager manager;

    public NetworkObserver(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Network type: 1 offline, 2 Wi-Fi, 6 mobile, 7 ethernet, 8 other.
    public int getState() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as offline.
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            // Types not listed, such as VPN or Bluetooth, fall into 8.
            default:
                return 8;
        }
    }
}
