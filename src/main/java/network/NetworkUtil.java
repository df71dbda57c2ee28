/*
 * Looks up the app's connectivity service and scans the active network's link addresses, falling
 * back to a fixed loopback string.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import com.fongmi.android.tv.App;

import java.net.Inet4Address;

public class NetworkUtil {

    // The IPv4 address of the active network, or loopback when there is none.
    public static String getIp() {
        ConnectivityManager manager = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = manager.getLinkProperties(manager.getActiveNetwork());
        // IPv6 addresses are skipped and the first IPv4 address in link order wins; null link
        // properties fall through to the loopback return.
        if (link != null) for (LinkAddress address : link.getLinkAddresses()) if (address.getAddress() instanceof Inet4Address) return address.getAddress().getHostAddress();
        return "127.0.0.1";
    }
}
