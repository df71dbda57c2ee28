/*
 * Checks a remote JSON descriptor for a newer build and drives the download dialog. check runs on
 * a worker thread: it compares the remote code with the installed versionCode, prepares the
 * download and posts an UpdateTask to show the dialog. The download then reports through
 * onProgress, onDone and onError, and each of these posts to App before touching views. dialog
 * must hold a ChoiceDialog before the first report arrives.
 */
package update;

import android.content.DialogInterface;
import android.widget.Button;

import android.support.v4.media.session.NetworkTask;

import com.fongmi.android.tv.App;

import org.json.JSONObject;

import java.io.File;

import app.notice.Notifier;
import app.update.ui.UpdateTask;
import storage.FileStore;
import ui.BaseActivity;
import ui.ChoiceDialog;

public class Updater {

    public final String url;
    public NetworkTask download;
    public Object dialog;
    public Object binding;

    public Updater(String url) {
        this.url = url;
    }

    // On a worker thread. url answers {"name", "code", "desc", "apk"}; a code above this build's offers the update.
    public void check(BaseActivity activity) throws Exception {
        // FileStore.read fetches the body; a malformed body, or a missing code, name or apk, makes
        // check throw.
        JSONObject info = new JSONObject(FileStore.read(url));
        // Equal codes mean no update: a remote code of 12 against an installed 12 returns here.
        if (info.getInt("code") <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) return;
        // The target file name is fixed, so every check aims at the same update.apk in the
        // download directory.
        download = new NetworkTask(info.getString("apk"), new File(FileStore.downloadDir(), "update.apk"), this);
        // desc is read with optString, so a missing description does not stop the offer.
        App.post(new UpdateTask(this, activity, info.getString("name"), info.optString("desc"), 0));
    }

    /**
     * Requires dialog to be a ChoiceDialog; its positive button doubles as the progress display.
     */
    private Button confirm() {
        return ((ChoiceDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    // The download reports from its worker thread.
    public void onProgress(int percent) {
        // A percent of 42 shows as 42% on the positive button.
        App.post(() -> confirm().setText(percent + "%"));
    }

    public void onDone() {
        App.post(() -> ((ChoiceDialog) dialog).dismiss());
    }

    public void onError(Exception error) {
        App.post(() -> {
            // Re-enables the positive button, then shows the error's message.
            confirm().setEnabled(true);
            Notifier.show(error.getMessage());
        });
    }
}
