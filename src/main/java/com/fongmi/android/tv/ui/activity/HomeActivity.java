/*
 * Shows the home screen at page 0, adds the settings fragment on first creation only, and starts
 * the local server on Proxy's port. Back needs a second press to exit. If the server fails to
 * start, the IOException is only logged, so the screen still opens.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.github.catvod.Proxy;

import com.qianxsj.android.tw.R;

import java.io.IOException;

import app.dispatch.ActionRunnable;
import app.notify.Notifier;
import app.server.ServerManager;
import app.ui.handler.SettingFragment;
import ui.BaseActivity;

public class HomeActivity extends BaseActivity {

    public boolean ready;
    public int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setPage(0);
        // After a recreate the fragment manager brings the page back itself.
        if (savedInstanceState == null) getFragmentManager().beginTransaction().add(R.id.settings, new SettingFragment()).commitNow();
        // The port other devices' scans probe.
        try {
            ServerManager.instance.start(null, Proxy.getPort());
        } catch (IOException e) {
            Log.e("HomeActivity", "server", e);
        }
    }

    // Back leaves only when pressed again while ready, within 2 s.
    @Override
    public void onBackPressed() {
        if (ready) {
            super.onBackPressed();
            return;
        }
        ready = true;
        Notifier.showToast(R.string.exit_again);
        App.postDelayed(new ActionRunnable(this, 18), 2000);
    }

    public void setPage(int page) {
        this.page = page;
        ((TextView) findViewById(R.id.page)).setText(getString(R.string.home_page, page));
    }
}
