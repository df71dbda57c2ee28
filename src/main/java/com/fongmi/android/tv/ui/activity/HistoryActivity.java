/*
 * Builds a ProgressLayout holding a list and an empty-state text. It loads the saved watch history
 * into the adapter unless this screen is a KeepActivity, then posts an ActionRunnable whose number
 * differs between the two screens. adapterHolder wraps the layout so the list and empty state can
 * be switched later.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.qianxsj.android.tw.R;

import app.dispatch.ActionRunnable;
import app.list.AdapterHolder;
import app.list.ItemAdapter;

public class HistoryActivity extends Activity {

    public ItemAdapter history;
    public AdapterHolder adapterHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressLayout layout = new ProgressLayout(this);
        CustomRecyclerView list = new CustomRecyclerView(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.list_empty);
        // The order of addView matters: ProgressLayout treats child 0 as the content and child 1
        // as the empty state.
        layout.addView(list);
        layout.addView(empty);
        history = new ItemAdapter();
        // Nothing keeps favourites yet; the history screen lists the saved watch history.
        if (!(this instanceof KeepActivity)) history.items.addAll(History.getAll());
        list.setAdapter(history);
        adapterHolder = new AdapterHolder(layout);
        setContentView(layout);
        App.post(new ActionRunnable(this, this instanceof KeepActivity ? 19 : 17));
    }
}
