/*
 * start opens this screen from any Context. Outside an activity there is no task to join, so
 * FLAG_ACTIVITY_NEW_TASK is added, which startActivity requires in that case.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LiveActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
