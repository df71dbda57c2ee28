/*
 * Reacts to a settings job's outcome for SettingFragment. Every outcome first resets the progress
 * indicator. Success, which also arrives through onSuccess, updates the cache size for kind 3 and
 * refreshes all rows for any other kind.
 */
package app.ui.handler;

import app.notify.Notifier;
import callback.Callback;

// Answers for the settings page: kind 2 the wallpaper refresh, kind 3 the cleared cache.
public class FragmentCallback implements Callback {

    public final SettingFragment fragment;
    public final int kind;

    public FragmentCallback(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        Notifier.resetProgress();
        if (kind == 3) fragment.updateCacheSize();
        else fragment.refresh();
    }

    @Override
    public void onFail() {
        Notifier.resetProgress();
    }

    @Override
    public void onError(String text) {
        Notifier.resetProgress();
        Notifier.showError(text);
    }
}
