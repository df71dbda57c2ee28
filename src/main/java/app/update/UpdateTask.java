/*
 * Runs updater.check and reports the outcome only when updater.flag is false.
 */
package app.update;

import android.app.Activity;

import com.qianxsj.android.tw.R;

import app.job.DialogTask;
import app.notify.Notifier;
import ui.BaseActivity;

// Checks for a newer version on a worker thread; the updater shows its dialog when there is one.
public class UpdateTask implements Runnable {

    public final DialogTask updater;
    public final Activity activity;
    public final int kind;

    public UpdateTask(DialogTask updater, Activity activity, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // A non-BaseActivity makes the cast throw inside the try, so it is reported like any
            // failed check.
            updater.check((BaseActivity) activity);
        } catch (Exception e) {
            // A check the user asked for (flag false) tells why it failed, or that nothing is newer.
            if (!updater.flag) Notifier.showError(e.getMessage());
            return;
        }
        // Reached only when the check threw nothing; a set download leaves the message to the
        // updater's dialog.
        if (!updater.flag && updater.download == null) Notifier.showToast(R.string.update_latest);
    }
}
