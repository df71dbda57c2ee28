/*
 * The proxy dialog's button handler. The kind chosen at construction decides whether the click
 * saves the input first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import com.bumptech.glide.Prefs;

import app.binding.ProxyBinding;
import app.job.DialogTask;

// The proxy dialog's buttons: kind 0 stores the proxy, kind 1 cancels.
public class DialogButtonListener implements DialogInterface.OnClickListener {

    public final DialogTask task;
    public final int kind;

    public DialogButtonListener(DialogTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 needs task.target to be a ProxyBinding; for any kind, the dialog is dismissed
        // afterwards.
        if (kind == 0) {
            // The trimmed input is passed to Prefs.put along with "proxy", and the fragment
            // refreshes to show it.
            Prefs.put(((ProxyBinding) task.target).proxyInput.getText().toString().trim(), "proxy");
            task.fragment.refresh();
        }
        ((Dialog) task.dialog).dismiss();
    }
}
