package app.util;

import com.fongmi.android.tv.App;

import java.lang.ref.WeakReference;

import app.dispatch.ActionRunnable;
import app.range.DownloadRange;

public class DownloadTask {

    public final WeakReference<DownloadRange> range;
    public final NetworkObserver downloader;

    public DownloadTask(DownloadRange range, NetworkObserver downloader) {
        this.range = new WeakReference<>(range);
        this.downloader = downloader;
        // The meter hears the network type it starts on.
        App.post(new ActionRunnable(this, 27));
    }
}
