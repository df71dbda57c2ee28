/*
 * init fetches url with a shared OkHttpClient, stores the body as content, calls loaded, and posts
 * a CallbackTask of kind 2 through App.post. Any Exception posts an ErrorReport instead.
 * Subclasses hook loaded, as ConfigHandler does.
 */
package setting;

import com.fongmi.android.tv.App;

import callback.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import store.CallbackTask;

// A configured source: init fetches its url and reports through the callback on the main thread.
public class Source {

    public final String url;
    public String content;

    private static final OkHttpClient client = new OkHttpClient();

    public Source(String url) {
        this.url = url;
    }

    public void init(Callback callback) {
        // execute blocks the calling thread; the response is closed on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status becomes an exception, so it is reported like a network failure.
            if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
            content = response.body().string();
            // An exception from loaded is caught too, so a failing hook reports an error instead
            // of success, with content already set.
            loaded();
            App.post(new CallbackTask(2, callback));
        } catch (Exception e) {
            App.post(new ErrorReport(callback, e, 3));
        }
    }

    // Runs on the worker once the content is fetched, before the success is reported.
    protected void loaded() {
    }
}
