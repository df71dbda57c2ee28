package app.ui.handler;

import com.bumptech.glide.oOoO0o0oOo0oO0Oo;
import com.fongmi.android.tv.bean.Backup;
import com.qianxsj.android.tw.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import app.notify.Notifier;

// With the storage permission, restores the newest local backup (tv-*.bk.gz).
public class PermissionCallback implements permission.PermissionCallback {

    public final SettingFragment fragment;

    public PermissionCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (!granted) return;
        File newest = null;
        for (File file : oOoO0o0oOo0oO0Oo.OoOoOoO0O0o0O0Oo(oOoO0o0oOo0oO0Oo.oOoO0oO0o0O0o0Oo())) {
            String name = file.getName();
            if (name.startsWith("tv-") && name.endsWith(".bk.gz") && (newest == null || name.compareTo(newest.getName()) > 0)) newest = file;
        }
        try (InputStream in = new GZIPInputStream(new FileInputStream(newest))) {
            Backup.restore(new String(in.readAllBytes()));
            fragment.refresh();
            Notifier.showToast(R.string.restore_done);
        } catch (Exception e) {
            Notifier.showToast(R.string.restore_fail);
        }
    }
}
