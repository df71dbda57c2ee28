package app.util;

import java.lang.ref.WeakReference;

import app.range.DownloadRange;

public class DownloadTask {

    public final WeakReference<DownloadRange> range;
    public final NetworkObserver downloader;

    public DownloadTask(DownloadRange range, NetworkObserver downloader) {
        this.range = new WeakReference<>(range);
        this.downloader = downloader;
    }
}
