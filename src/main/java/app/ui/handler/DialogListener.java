/*
 * Handles the positive click of two settings dialogs, chosen by kind. Kind 1 saves the typed DoH
 * url and its host at once, and any other kind restores a backup off the main thread.
 */
package app.ui.handler;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Backup;
import com.fongmi.android.tv.bean.Device;
import com.qianxsj.android.tw.R;

import java.util.List;

import app.notify.Notifier;
import storage.FileStore;

// Kind 0 pulls the backup of the last found device and restores it; kind 1 stores the entered DoH url.
public class DialogListener implements DialogInterface.OnClickListener {

    public final SettingFragment fragment;
    public final int kind;

    public DialogListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            // The dialog must hold an EditText with id android.R.id.edit; surrounding spaces are
            // trimmed before anything is saved.
            String url = ((EditText) ((Dialog) dialog).findViewById(android.R.id.edit)).getText().toString().trim();
            String host = Uri.parse(url).getHost();
            Prefs.put(url, "doh_url");
            // A url whose host cannot be parsed, such as a bare word with no scheme, stores an
            // empty host rather than null.
            Prefs.put(host == null ? "" : host, "doh_host");
            fragment.refresh();
            return;
        }
        List<Device> devices = Device.saved;
        // Uses the last entry of Device.saved; with no saved device the url is empty.
        String url = devices.isEmpty() ? "" : devices.get(devices.size() - 1).url + "/backup";
        // Reading and restoring run on App's pool, the page refresh is posted back to the main
        // thread, and any exception becomes the failure toast.
        App.postAsync(() -> {
            try {
                Backup.restore(FileStore.read(url));
                App.post(fragment::refresh);
                Notifier.showToast(R.string.restore_done);
            } catch (Exception e) {
                Notifier.showToast(R.string.restore_fail);
            }
        });
    }
}
