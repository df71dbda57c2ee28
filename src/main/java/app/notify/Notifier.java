/*
 * Static helpers: toasts go through Notice.show, and attach keeps a single WaitDialog, dismissing
 * the previous one first.
 */
package app.notify;

import android.app.Activity;

import com.fongmi.android.tv.App;

import common.WaitDialog;
import notice.Notice;

// Toasts, and one progress dialog at a time.
public class Notifier {

    private static WaitDialog progress;

    public static void attach(Activity activity) {
        // The old dialog is dismissed before the new one is made, so no earlier dialog is left
        // showing after its reference is lost.
        resetProgress();
        progress = new WaitDialog(activity);
        progress.show();
    }

    public static void resetProgress() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    public static void showToast(int resId) {
        Notice.show(App.instance.getString(resId));
    }

    public static void showError(String msg) {
        Notice.show(msg);
    }
}
