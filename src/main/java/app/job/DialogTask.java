/*
 * An Updater built from the stored update url, tagged with a kind and a target derived from the
 * argument; flag starts true.
 */
package app.job;

import com.bumptech.glide.Prefs;

import app.binding.ProxyBinding;
import app.ui.handler.SettingFragment;
import update.Updater;

// Dialog state: kind 4 the proxy dialog of a settings page, kind 6 the updater of a check (source: preference "update_url").
public class DialogTask extends Updater {

    public final int kind;
    public final Object target;
    public final SettingFragment fragment;
    public boolean flag = true;

    public DialogTask(int kind, Object arg) {
        super(Prefs.getString("update_url", ""));
        this.kind = kind;
        this.fragment = arg instanceof SettingFragment ? (SettingFragment) arg : null;
        // fragment is set first because kind 4 builds the ProxyBinding from its activity, so kind
        // 4 needs a SettingFragment argument.
        this.target = kind == 4 ? new ProxyBinding(fragment.requireActivity()) : arg;
    }
}
