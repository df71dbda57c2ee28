/*
 * Wraps a worker. cancel posts action id -1 for the wrapper instead of acting directly, and
 * release drops the worker reference.
 */
package app.job;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.worker.Worker;

public class TaskWrapper {

    public Worker worker;

    public TaskWrapper(Worker worker) {
        this.worker = worker;
    }

    // Any id outside 0 to 28 cancels the worker and releases the wrapper.
    public void cancel() {
        App.post(new ActionRunnable(this, -1));
    }

    public void release() {
        worker = null;
    }
}
