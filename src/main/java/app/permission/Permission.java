/*
 * A builder that collects permission names. Its callback answers true at once when every
 * permission is held; otherwise it hands the callback to the fragment and requests the whole set.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.ui.handler.SettingFragment;
import permission.PermissionCallback;

// Asks for runtime permissions through the fragment; the answer goes to the callback.
public class Permission {

    private final SettingFragment fragment;
    private final List<String> names = new ArrayList<>();

    private Permission(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static Permission with(SettingFragment fragment) {
        return new Permission(fragment);
    }

    public Permission permission(String name) {
        names.add(name);
        return this;
    }

    public void callback(PermissionCallback callback) {
        // Starts true, so an empty name list counts as granted and answers true without any
        // request.
        boolean granted = true;
        // Below API 23 there is no runtime check (nor checkSelfPermission): granted at install.
        for (String name : names) granted &= Build.VERSION.SDK_INT < 23 || fragment.requireActivity().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onPermissionResult(true);
            return;
        }
        // Kept on the fragment for the result; a second request made before the answer replaces
        // it.
        fragment.pending = callback;
        // Every collected name is requested, including those already granted; the request code is
        // 1.
        fragment.requestPermissions(names.toArray(new String[0]), 1);
    }
}
