/*
 * Turns a task's lifecycle into user feedback chosen by type. Type 0 reports backup success or
 * failure. Types 1 and 3 reset progress on start and on error. Type 2 posts RefreshTask 9, then 10
 * a second later. Type 3 also refreshes events on start and shows messages as errors. Types
 * outside 0 to 3 do nothing.
 */
package app.ui.handler;

import com.fongmi.android.tv.App;
import com.qianxsj.android.tw.R;

import app.event.Event;
import app.net.BaseCallback;
import app.notify.Notifier;
import app.refresh.RefreshTask;

// 通用回调Callback
public final  class TaskCallback extends BaseCallback {
    public final  int type;

    public TaskCallback(int type) {
        super(10);
        this.type = type;
    }

    @Override
    public void onStart() {
        switch (this.type) {
            case 1:
                Notifier.resetProgress();
                return;
            case 2:
                App.post(new RefreshTask(9));
                // The 1000 ms delay means task 10 runs after task 9 has been queued.
                App.postDelayed(new RefreshTask(10), 1000L);
                return;
            case 3:
                Notifier.resetProgress();
                // Refreshes run in the order all, site, config.
                Event.refreshAll();
                Event.refreshSite();
                Event.refreshConfig();
                return;
            default:
                return;
        }
    }

    @Override
    public void onMessage(final String text) {
        switch (this.type) {
            case 0:
                Notifier.showToast(R.string.backup_success);
                return;
            case 3:
                Notifier.showError(text);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFail() {
        // Failure is reported only for backups (type 0).
        if (this.type != 0) return;
        Notifier.showToast(R.string.backup_fail);
    }

    @Override
    public void onError(final String text) {
        switch (this.type) {
            case 1:
                Notifier.resetProgress();
                Notifier.showError(text);
                return;
            case 3:
                Notifier.resetProgress();
                Notifier.showError(text);
                return;
            default: 
                return;
        }
    }
}
