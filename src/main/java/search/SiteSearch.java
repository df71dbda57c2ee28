/*
 * Stores the keyword in a Bundle and hands one EventDispatchTask of kind 16 per site to
 * App.execute.
 */
package search;

import android.os.Bundle;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;

import java.util.List;

import app.task.EventDispatchTask;

// Searches the keyword on each site on a worker thread.
public class SiteSearch {

    public final Bundle arguments = new Bundle();
    public final Searcher searcher = new Searcher();

    public SiteSearch(String keyword) {
        arguments.putString("keyword", keyword);
    }

    public void start(List<Site> sites) {
        // Each task gets this SiteSearch and its site; an empty list starts nothing.
        for (Site site : sites) App.execute(new EventDispatchTask(this, site, 16));
    }
}
