/*
 * Keeps its owner and posts an ActionRunnable for itself: id 15 when the owner is a LiveHolder,
 * otherwise 12.
 */
package app.handler;

import com.fongmi.android.tv.App;

import app.dialog.LiveHolder;
import app.dispatch.ActionRunnable;

public class HandlerHolder {

    // The dialog that owns the device list.
    public final Object activity;

    public HandlerHolder(Object activity) {
        this.activity = activity;
        App.post(new ActionRunnable(this, activity instanceof LiveHolder ? 15 : 12));
    }
}
