/*
 * Counts users: acquire increments count, and release posts two delayed tasks through
 * App.postDelayed. onIdle runs the stop action only when count is zero.
 */
package service;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class RefCounter {

    public int count;
    // What the owner does once nobody uses it, for example stop its service.
    private final Runnable stop;

    public RefCounter(Runnable stop) {
        this.stop = stop;
    }

    public void acquire() {
        count++;
    }

    public void release(long delayMs) {
        // Nothing changes at once; two tasks of kinds 16 and 15 are posted with the same delay, in
        // that order.
        App.postDelayed(new RunnableTask(this, 16), delayMs);
        App.postDelayed(new RunnableTask(new ServiceTask(this), 15), delayMs);
    }

    public void onIdle() {
        if (count == 0) stop.run();
    }
}
