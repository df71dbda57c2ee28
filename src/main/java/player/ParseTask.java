/*
 * Runs several parse sources at once on a cached thread pool, each as an UpdateTask that counts
 * down a shared latch, and waits up to a timeout for them. parse fetches one source's JSON reply,
 * extracts url and header, and posts the result back through another UpdateTask. stop clears the
 * callback and shuts the pool down.
 */
package player;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.update.ui.TimeoutConfig;
import app.update.ui.UpdateTask;
import parse.ParseCallback;
import storage.FileStore;

public class ParseTask {

    public ParseCallback callback;
    /**
     * Creates threads as needed, so every source can run at the same time.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ParseTask(ParseCallback callback) {
        this.callback = callback;
    }

    // On a worker thread: every parser tries input at once; the first result stops the others.
    public void start(List<Parse> parses, String input) throws InterruptedException {
        // One count per source; with an empty list the latch is already at zero and start returns
        // at once.
        CountDownLatch latch = new CountDownLatch(parses.size());
        for (Parse parse : parses) executor.execute(new UpdateTask(this, latch, parse, input));
        // Returns once all tasks have counted down or the timeout passes, whichever comes first;
        // the caller is not told which.
        latch.await(TimeoutConfig.FIFTEEN_SECOND_TIMEOUT, TimeUnit.MILLISECONDS);
    }

    // A parser answers JSON with the playable "url" and the "header" to play it with.
    public void parse(Parse parse, String input, boolean flag) throws Exception {
        // The request target is the source's url with input appended directly, with no separator
        // or encoding added.
        JSONObject json = new JSONObject(FileStore.read(parse.url + input));
        String url = json.optString("url");
        // optString gives "" for a missing url, so such replies post nothing.
        if (url.isEmpty()) return;
        Map<String, String> headers = new HashMap<>();
        JSONObject header = json.optJSONObject("header");
        // A missing or non-object header gives an empty header map.
        for (Iterator<String> keys = header == null ? null : header.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            headers.put(key, header.getString(key));
        }
        // The result is handed to App.post rather than passed to callback here.
        App.post(new UpdateTask(this, headers, url, parse.name, 2));
    }

    public void stop() {
        callback = null;
        // shutdownNow interrupts running tasks and discards any that have not started.
        executor.shutdownNow();
    }
}
