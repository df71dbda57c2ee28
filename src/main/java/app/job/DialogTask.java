package app.job;

import android.app.Dialog;

import app.binding.ProxyBinding;
import app.ui.handler.SettingFragment;

// Dialog state: kind 4 the proxy dialog of a settings page, kind 6 an update check.
public class DialogTask {

    public final int kind;
    public final Object target;
    public final SettingFragment fragment;
    public Dialog dialog;
    public boolean flag = true;

    public DialogTask(int kind, Object arg) {
        this.kind = kind;
        this.fragment = arg instanceof SettingFragment ? (SettingFragment) arg : null;
        this.target = kind == 4 ? new ProxyBinding(fragment.OoOoOo0oO0oOoO0O()) : arg;
    }
}
