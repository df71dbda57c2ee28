/*
 * Keeps the task to run and posts an ActionRunnable for this screen to App. The TaskListener
 * callbacks record the outcome in the static STATE, which every instance shares.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import com.fongmi.android.tv.App;

import app.action.TaskListener;
import app.dispatch.ActionRunnable;

public class DownloadActivity extends Activity implements TaskListener {

    // The last outcome heard: 1 finished, 2 cancelled.
    public static int STATE;
    public Runnable task;

    public void download(Runnable task) {
        this.task = task;
        App.post(new ActionRunnable(this, 16));
    }

    @Override
    public void onCancel(int index) {
        STATE = 2;
    }

    @Override
    public void onFinish() {
        STATE = 1;
    }
}
