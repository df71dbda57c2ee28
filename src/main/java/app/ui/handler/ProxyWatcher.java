/*
 * Rechecks the proxy text after every edit and enables the dialog's positive button to match; the
 * two earlier text hooks stay empty.
 */
package app.ui.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import app.job.DialogTask;

// OK stays enabled only for an empty proxy (none) or one with a host.
public class ProxyWatcher implements TextWatcher {

    public final DialogTask task;
    public final int kind;

    public ProxyWatcher(DialogTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        ((AlertDialog) task.dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(text.isEmpty() || Uri.parse(text).getHost() != null);
    }
}
