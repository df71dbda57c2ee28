package app.update.ui;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.View;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;

import java.io.File;

import storage.FileStore;
import ui.ChoiceDialog;
import update.Updater;

/**
 * kind 0 is the confirm button and any other kind the cancel button, matching how UpdateTask
 * attaches them.
 */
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
                // The button is disabled first so a second click cannot start the call again.
                view.setEnabled(false);
                ((OoOo0oOoO0Oo0Oo0_2) updater.download).oOoOoO0oO0oOoOoO();
                return;
            }
            default:{
                Updater updater = this.host;
                OoOoOo0O0o0oO0o0_2.oOoO0oO0oO0OoO0O(Boolean.FALSE, "update");
                OoOo0oOoO0Oo0Oo0_2 download = ((OoOo0oOoO0Oo0Oo0_2) updater.download);
                String name = (String) download.oOo0oO0o0O0O0Oo0;
                // Cancel removes the named file from the download directory, clears the download
                // reference and then closes the dialog.
                FileStore.remove(FileStore.downloadDir(), name);
                com.bumptech.glide.oOoO0o0oOo0oO0Oo.oOoOoO0oOo0oO0O0((File) download.OoOo0oO0o0o0oOo0);
                download.oOoO0OoO0oOo0oOo = null;
                ((ChoiceDialog) updater.dialog).dismiss();
                return;
            }
        }
    }
}
