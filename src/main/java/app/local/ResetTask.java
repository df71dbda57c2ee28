/*
 * A Runnable that calls refresh on the settings fragment it was built with, and keeps a kind
 * number alongside.
 */
package app.local;

import app.ui.handler.SettingFragment;

// Puts the settings page's texts, the footer's among them, back.
public class ResetTask implements Runnable {

    public final SettingFragment fragment;
    public final int kind;

    public ResetTask(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
