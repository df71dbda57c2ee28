/*
 * Does two kinds of network work: downloading one url into a file, and probing a list of addresses
 * for a device that answers on /device. A download is handed to App.execute. It reads in 8 KB
 * chunks and checks the volatile listener, which must be an Updater, before each write. It reports
 * progress only when the whole percentage changes, then calls onDone, or onError on an I/O
 * failure. A scan spreads probes over a fixed pool of threads, and each outcome is posted as an
 * EventDispatchTask instead of being given to the listener.
 */
package android.support.v4.media.session;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Device;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.task.EventDispatchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import update.Updater;

public class NetworkTask {

    public String name;
    public File file;
    // The listener; cleared on cancel, so a running download stops and reports to nobody.
    public volatile Object listener;
    public String url;
    /**
     * This client is shared by every probe; its one-second connect and two-second read timeouts
     * make an address with nothing behind it fail quickly.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS).build();

    // A device scan.
    public NetworkTask() {
    }

    /**
     * The file name is taken from the target file, so file must not be null.
     */
    public NetworkTask(String url, File file, Object listener) {
        this.url = url;
        this.name = file.getName();
        this.file = file;
        this.listener = listener;
    }

    /**
     * Returns at once; the transfer itself runs wherever App.execute runs it.
     */
    public void start() {
        App.execute(this::download);
    }

    private void download() {
        try {
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read, percent = -1;
                while ((read = in.read(buffer)) != -1) {
                    // The volatile field is read once into a local variable, so the null check and
                    // the calls below all use the same listener even if cancel clears the field in
                    // the meantime.
                    Updater listener = (Updater) this.listener;
                    if (listener == null) return;
                    out.write(buffer, 0, read);
                    done += read;
                    // percent starts at -1, so the first chunk always reports. Example: for a
                    // total of 20000 bytes, chunks of 8192 report 40, then 81, then 100. An
                    // unknown length (zero or less) reports no progress.
                    if (total > 0 && done * 100 / total != percent) listener.onProgress(percent = (int) (done * 100 / total));
                }
            }
            // Reached only after the whole stream has been copied and both streams are closed; a
            // listener cleared earlier returned before this point.
            Updater listener = (Updater) this.listener;
            if (listener != null) listener.onDone();
        } catch (IOException e) {
            // Covers a failure to connect, read or write. The file may already hold part of the
            // data.
            Updater listener = (Updater) this.listener;
            if (listener != null) listener.onError(e);
        }
    }

    // Asks every address for /device on a worker pool; a reply that is a device is saved (task kind 8).
    public void scan(List list) {
        // Sixteen threads probe at once; a longer list waits in the pool's queue.
        ExecutorService pool = Executors.newFixedThreadPool(16);
        for (Object item : list) pool.execute(() -> probe(item.toString()));
        // shutdown lets queued probes finish but takes no new ones, and scan returns without
        // waiting for them.
        pool.shutdown();
    }

    private void probe(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url + "/device").build()).execute()) {
            if (!response.isSuccessful()) return;
            Device device = new Device();
            // The body must be a JSON object with a string "name"; otherwise a JSONException is
            // thrown, which the general catch below handles.
            device.name = new JSONObject(response.body().string()).getString("name");
            device.url = url;
            App.post(new EventDispatchTask(this, device, 8));
        } catch (IOException e) {
            // Nothing answers there.
        } catch (Exception e) {
            // Anything other than an I/O failure, such as a body that is not valid JSON, is posted
            // as kind 5 together with the exception.
            App.post(new EventDispatchTask(this, e, 5));
        }
    }
}
