/*
 * Lets the keyboard's Done key press the proxy dialog's positive button, which ProxyWatcher
 * enables or disables.
 */
package app.ui.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import app.job.DialogTask;

// The input method's Done acts as the proxy dialog's OK.
public class ProxyEditorListener implements TextView.OnEditorActionListener {

    public final DialogTask task;
    public final int kind;

    public ProxyEditorListener(DialogTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so their default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        // task.dialog must be an AlertDialog that has been shown, because getButton returns null
        // before that.
        Button ok = ((AlertDialog) task.dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        // A disabled OK ignores Done, but the action is still consumed, so the default Done
        // handling is skipped.
        if (ok.isEnabled()) ok.performClick();
        return true;
    }
}
