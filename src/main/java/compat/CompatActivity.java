/*
 * invalidateMenu drops any queued menuInvalidator task and posts it again, so several calls in a
 * row lead to a single run.
 */
package compat;

import android.app.Activity;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class CompatActivity extends Activity {

    private final Runnable menuInvalidator = new RunnableTask(this, 21);

    public void invalidateMenu() {
        App.removeCallbacks(menuInvalidator);
        App.post(menuInvalidator);
    }
}
