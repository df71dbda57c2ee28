package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import app.action.TaskListener;

public class DownloadActivity extends Activity implements TaskListener {

    // The last outcome heard: 1 finished, 2 cancelled.
    public static int STATE;
    public Runnable task;

    @Override
    public void onCancel(int index) {
        STATE = 2;
    }

    @Override
    public void onFinish() {
        STATE = 1;
    }
}
