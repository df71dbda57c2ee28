/*
 * A cancel request that enrolls itself with its DownloadDispatcher and posts an ActionRunnable of
 * kind 3 as soon as it is built.
 */
package app.action;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.download.DownloadDispatcher;

public class CancelAction {

    public final DownloadDispatcher owner;
    public final int index;
    public final TaskListener listener;
    public boolean done;

    // Queued with its owner until it runs.
    public CancelAction(DownloadDispatcher owner, int index, TaskListener listener) {
        this.owner = owner;
        this.index = index;
        this.listener = listener;
        owner.tasks.add(this);
        // This is posted only after the action has been added to owner.tasks, so the posted work
        // can already find it there.
        App.post(new ActionRunnable(this, 3));
    }
}
