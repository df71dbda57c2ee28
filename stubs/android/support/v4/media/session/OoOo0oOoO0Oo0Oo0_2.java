// Stand-in for the app's shrunk download and device-scan job: only the members this app calls.
package android.support.v4.media.session;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Device;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.task.EventDispatchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OoOo0oOoO0Oo0Oo0_2 {

    public Object oOoO0OoO0oOo0oOo;
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS).build();

    // Asks every address for /device on a worker pool; a reply that is a device is saved (task kind 8).
    public void oOoO0oOoOoOoO0oO(List list) {
        ExecutorService pool = Executors.newFixedThreadPool(16);
        for (Object item : list) pool.execute(() -> probe(item instanceof Device ? ((Device) item).url : item.toString()));
        pool.shutdown();
    }

    private void probe(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url + "/device").build()).execute()) {
            if (!response.isSuccessful()) return;
            Device device = new Device();
            device.name = new JSONObject(response.body().string()).getString("name");
            device.url = url;
            App.post(new EventDispatchTask(this, device, 8));
        } catch (IOException e) {
            // Nothing answers there.
        } catch (Exception e) {
            App.post(new EventDispatchTask(this, e, 5));
        }
    }
}
