/*
 * Builds a GET url from a site's api with the keyword URL-encoded, runs it synchronously on a
 * shared OkHttpClient, and stores the body text under the site key. The results map is a
 * ConcurrentHashMap, so searches may run on several threads at once.
 */
package search;

import com.fongmi.android.tv.bean.Site;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Asks each site's search api for a keyword and keeps the replies by site key.
public class Searcher {

    public final Map<String, String> results = new ConcurrentHashMap<>();
    private static final OkHttpClient client = new OkHttpClient();

    public void search(Site site, String keyword, boolean quick) throws IOException {
        // Keyword "a b" with quick true yields api?wd=a+b&quick=true.
        String url = site.api + "?wd=" + URLEncoder.encode(keyword, "UTF-8") + "&quick=" + quick;
        // execute blocks the calling thread; try-with-resources closes the response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply throws and leaves results unchanged; a later success for the same
            // key replaces the earlier body.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            results.put(site.key, response.body().string());
        }
    }
}
