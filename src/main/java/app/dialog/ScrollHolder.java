/*
 * Keeps a list holder and, once built, posts an ActionRunnable with id 8 for itself.
 */
package app.dialog;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.list.ListHolder;

public class ScrollHolder {

    public final ListHolder items;

    public ScrollHolder(ListHolder items) {
        this.items = items;
        App.post(new ActionRunnable(this, 8));
    }
}
