/*
 * Holds a view, a task and a map of per-range completion flags; construction posts action id 10
 * for the holder only when a view is given.
 */
package app.holder;

import com.fongmi.android.tv.App;

import java.util.HashMap;

import app.dispatch.ActionRunnable;

public class ObjectHolder {

    public final Object view;
    // Range index to whether that range is complete.
    public final HashMap<Integer, Boolean> completeMap = new HashMap<>();
    public final Object task;

    public ObjectHolder(Object view, Object task) {
        this.view = view;
        this.task = task;
        // With a list view it scrolls to the selection.
        if (view != null) App.post(new ActionRunnable(this, 10));
    }
}
