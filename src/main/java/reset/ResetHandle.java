/*
 * Queues work on a ResetTask and posts one RunnableTask of kind 2 through App.post only if none is
 * pending, so many requests share one post.
 */
package reset;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class ResetHandle {

    public final ResetTask task = new ResetTask();

    public void request(Runnable work) {
        task.work.add(work);
        // Work added while a post is pending just joins the queue.
        if (task.pending) return;
        task.pending = true;
        App.post(new RunnableTask(this, 2));
    }
}
