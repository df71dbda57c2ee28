// Stand-in for androidx.profileinstaller: only the members this app calls.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.download.DownloadCallbacks;
import profileinstall.DiagnosticsCallback;

// Installs the app's baseline profile, or writes or deletes the skip file, and answers with the result code.
public class ProfileInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DiagnosticsCallback callback = new DownloadCallbacks(this);
        File skipFile = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        if ("androidx.profileinstaller.action.SKIP_FILE".equals(intent.getAction())) {
            if ("WRITE_SKIP_FILE".equals(intent.getStringExtra("EXTRA_SKIP_FILE_OPERATION"))) {
                try {
                    skipFile.createNewFile();
                    callback.onInstallResult(10, null);
                } catch (IOException e) {
                    callback.onInstallResult(7, e);
                }
            } else {
                skipFile.delete();
                callback.onInstallResult(11, null);
            }
        } else if ("androidx.profileinstaller.action.INSTALL_PROFILE".equals(intent.getAction())) {
            File profile = new File("/data/misc/profiles/cur/0/" + context.getPackageName(), "primary.prof");
            try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
                try {
                    // The asset is copied byte for byte, while the library first transcodes the
                    // profile for the device's runtime.
                    Files.copy(in, profile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    callback.onInstallResult(4, e);
                    return;
                }
                callback.onInstallResult(1, null);
            } catch (IOException e) {
                callback.onInstallResult(6, e);
            }
        }
    }
}
