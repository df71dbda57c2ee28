/*
 * Turns the saved search words into display rows, prefixing each with a cross in edit mode. In
 * edit mode a tap removes that word and writes the remaining list back as JSON under "keyword".
 */
package com.fongmi.android.tv.ui.adapter;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.App;

import java.util.List;

import search.HistoryPanel;

// The saved search words; in edit mode a tap deletes one.
public class SettingAdapter {

    public final List<String> items = HistoryPanel.saved();
    public boolean editMode;

    public String[] rows() {
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) rows[i] = (editMode ? "✕ " : "") + items.get(i);
        return rows;
    }

    public void pick(int position) {
        if (!editMode) return;
        // position indexes items directly, so it must match the row order that rows() produced.
        items.remove(position);
        Prefs.put(App.instance.gson.toJson(items), "keyword");
    }
}
