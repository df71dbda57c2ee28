/*
 * Receives the outcome of a permission request; only a grant starts BackupTask on App's pool, and
 * a denial does nothing.
 */
package app.ui.handler;

import com.fongmi.android.tv.App;

import app.runner.BackupTask;

// With the storage permission, backs up the configs and settings (tv-*.bk.gz).
public class PermissionCallback implements permission.PermissionCallback {

    public PermissionCallback(SettingFragment fragment) {
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) App.execute(new BackupTask(5, new TaskCallback(0)));
    }
}
