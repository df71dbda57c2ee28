/*
 * Runs the search screen. Suggestion requests go out on OkHttp's async queue and come back through
 * SuggestCallback into wordAdapter. search posts a dispatch task to the main thread and starts a
 * new SiteSearch over sites.
 */
package app.ui.handler;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.adapter.WordAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.SearchBinding;
import app.task.EventDispatchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import search.HistoryPanel;
import search.SiteSearch;

// The search screen: suggestions under the search box, the history, and a search over the sites.
public class SuggestOwner extends HistoryPanel {

    public final SearchBinding binding;
    public final WordAdapter wordAdapter;
    public final List<Site> sites = new ArrayList<>();
    public SiteSearch siteSearch;
    /**
     * One client per owner, reused by every request.
     */
    private final OkHttpClient client = new OkHttpClient();

    public SuggestOwner(SearchBinding binding) {
        super(binding.history);
        this.binding = binding;
        this.wordAdapter = new WordAdapter(binding.words, this);
    }

    // Kind 0 asks for hot words; typed suggestions (other kinds) replace the shown ones.
    public void request(String url, int kind) {
        if (kind != 0) {
            // The list is cleared before the call, so it stays empty until the answer arrives.
            wordAdapter.items.clear();
            wordAdapter.refresh();
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new SuggestCallback(this, kind));
    }

    @Override
    public void search(String keyword) {
        App.post(new EventDispatchTask(this, keyword, 17));
        // Each search replaces siteSearch with a new one over the current contents of sites.
        siteSearch = new SiteSearch(keyword);
        siteSearch.start(sites);
    }
}
