/*
 * Remembers the latest target state and posts a RunnableTask of kind 19 on the drag helper's view.
 * posted stays true after posting, and only code that clears it allows another post.
 */
package sheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

import runtime.RunnableTask;

public class SettleTracker {

    public final SideSheetBehavior behavior;
    public boolean posted;
    public int targetState;

    public SettleTracker(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        // Set before the check, so repeat calls while a task is posted only update the target that
        // the queued task will see.
        targetState = state;
        if (posted) return;
        behavior.viewDragHelper.view.postOnAnimation(new RunnableTask(this, 19));
        posted = true;
    }
}
