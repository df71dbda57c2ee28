/*
 * Holds a log holder, a range index and its range, and posts action id 28 for itself as soon as it
 * is built.
 */
package app.segment;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.holder.ObjectHolder;

public class CompleteHolder {

    public final ObjectHolder log;
    public final int index;
    public final Object range;

    public CompleteHolder(ObjectHolder log, int index, Object range) {
        this.log = log;
        this.index = index;
        this.range = range;
        App.post(new ActionRunnable(this, 28));
    }
}
