/*
 * Listens for default-network changes on behalf of one DownloadRange. It posts an ActionRunnable
 * with code 27 to the main thread at creation and again on every change.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;

import com.fongmi.android.tv.App;

import java.lang.ref.WeakReference;

import app.dispatch.ActionRunnable;
import app.range.DownloadRange;

// Tells the range's meter the network type it starts on and each change of the default network.
public class DownloadTask extends ConnectivityManager.NetworkCallback {

    /**
     * Held weakly so this listener never keeps the range alive; once the range is collected, the
     * next change unregisters the callback.
     */
    public final WeakReference<DownloadRange> range;
    public final NetworkObserver downloader;

    public DownloadTask(DownloadRange range, NetworkObserver downloader) {
        this.range = new WeakReference<>(range);
        this.downloader = downloader;
        App.post(new ActionRunnable(this, 27));
        // Below API 24 no callback is registered, so only the first report is ever sent.
        if (Compat.SDK_INT >= 24) downloader.manager.registerDefaultNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        changed();
    }

    @Override
    public void onLost(Network network) {
        changed();
    }

    private void changed() {
        if (range.get() == null) downloader.manager.unregisterNetworkCallback(this);
        else App.post(new ActionRunnable(this, 27));
    }
}
