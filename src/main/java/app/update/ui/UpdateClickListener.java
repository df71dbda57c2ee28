/*
 * Handles clicks on the update dialog's buttons for an Updater. Kind 0 disables the clicked view
 * and starts the download. Any other kind stores false under the update preference, deletes the
 * downloaded file, detaches the download's listener and dismisses the dialog.
 */
package app.update.ui;

import android.support.v4.media.session.NetworkTask;
import android.view.View;

import com.bumptech.glide.Prefs;

import storage.FileStore;
import ui.ChoiceDialog;
import update.Updater;

public final class UpdateClickListener implements View.OnClickListener {

    public final int kind;
    public final Updater host;

    public UpdateClickListener(Updater host, int kind){
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                Updater updater = this.host;
                // A disabled view takes no more clicks, so repeated taps cannot call start again.
                view.setEnabled(false);
                updater.download.start();
                return;
            }
            default:{
                Updater updater = this.host;
                Prefs.put(Boolean.FALSE, "update");
                NetworkTask download = updater.download;
                String name = download.name;
                // The entry named after the download is removed from the download directory, and
                // download.file is deleted separately, both before the dialog closes.
                FileStore.remove(FileStore.downloadDir(), name);
                com.bumptech.glide.FileHelper.delete(download.file);
                download.listener = null;
                ((ChoiceDialog) updater.dialog).dismiss();
                return;
            }
        }
    }
}
