/*
 * On construction, loads saved keywords from preferences into a WordAdapter, refreshes it, and
 * then shows or hides the adapter's view by whether it has any items. Subclasses supply search
 * from SearchScreen, and the adapter is given this panel.
 */
package search;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.ui.adapter.WordAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// The search history, kept as JSON under preference "keyword".
public abstract class HistoryPanel implements SearchScreen {

    public final WordAdapter historyAdapter;

    public HistoryPanel(ViewGroup view) {
        historyAdapter = new WordAdapter(view, this);
        historyAdapter.items.addAll(saved());
        historyAdapter.refresh();
        // Calls an overridable method from the constructor, so a subclass override runs before the
        // subclass's own fields are set.
        onHistoryChanged(historyAdapter.items.size());
    }

    public static List<String> saved() {
        List<String> words = new ArrayList<>();
        // Malformed JSON stops parsing; words read before the failure are kept and returned.
        try {
            // A missing preference defaults to an empty JSON array, giving an empty list.
            JSONArray saved = new JSONArray(Prefs.getString("keyword", "[]"));
            for (int i = 0; i < saved.length(); i++) words.add(saved.getString(i));
        } catch (JSONException ignored) {
        }
        return words;
    }

    public void onHistoryChanged(int count) {
        // A count of 0 hides the view with GONE so it takes no space; any positive count shows it.
        historyAdapter.view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
