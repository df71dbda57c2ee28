/*
 * Tracks a job split into parts through a lock, a done flag and a remaining count. partDone posts
 * a RunnableTask of kind 9 through App.post. complete and fail mark done and notify the listener.
 */
package tasks;

import com.fongmi.android.tv.App;

import java.util.function.Consumer;

import runtime.RunnableTask;

public class CountDownTask {

    public final Object lock = new Object();
    public boolean done;
    public long remaining;
    // Gets null once every part is in, or the failure.
    private final Consumer<Exception> listener;

    public CountDownTask(long parts, Consumer<Exception> listener) {
        this.remaining = parts;
        this.listener = listener;
    }

    /**
     * partDone itself changes no field and leaves the count to the posted task.
     */
    public void partDone() {
        App.post(new RunnableTask(this, 9));
    }

    public void complete() {
        done = true;
        listener.accept(null);
    }

    public void fail(Exception e) {
        done = true;
        listener.accept(e);
    }
}
