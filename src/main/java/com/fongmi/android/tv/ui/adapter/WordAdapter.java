/*
 * refresh rebuilds the view from scratch: it drops every child and adds one TextView per word.
 * Each row's click posts an EventDispatchTask carrying the listener and that word. Items must be
 * Strings, and refresh must be called after items changes, since nothing else redraws the view.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.task.EventDispatchTask;
import search.SearchScreen;

// Shows words in a view; tapping one searches it.
public class WordAdapter {

    public final List items = new ArrayList();
    public final ViewGroup view;
    public final SearchScreen listener;

    public WordAdapter(ViewGroup view, SearchScreen listener) {
        this.view = view;
        this.listener = listener;
    }

    public void refresh() {
        view.removeAllViews();
        for (Object word : items) {
            TextView row = new TextView(view.getContext());
            row.setText((String) word);
            row.setOnClickListener(v -> App.post(new EventDispatchTask(listener, word, 6)));
            view.addView(row);
        }
    }
}
