/*
 * Builds the pending intents that aim the buttons at this receiver. On each broadcast it maps the
 * action to a media key code and sends a full key press to App.instance.activity. Unknown actions,
 * or a moment with no activity, are dropped.
 */
package com.fongmi.android.tv.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fongmi.android.tv.App;

import playback.PlayerActions;

// Takes the picture-in-picture buttons' broadcasts and hands each on to the screen in front as its media key.
public class ActionReceiver extends BroadcastReceiver {

    public static PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(action).setClass(context, ActionReceiver.class);
        // From API 31 targets, a PendingIntent must state IMMUTABLE or MUTABLE. UPDATE_CURRENT
        // refreshes an existing one that has the same request code.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = App.instance.activity;
        int keyCode = keyCode(intent.getAction());
        if (activity == null || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return;
        }
        // Both a down and an up event are sent, so the activity sees a complete key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static int keyCode(String action) {
        // String.valueOf turns a null action into "null", which matches no case, so a null action
        // gives KEYCODE_UNKNOWN instead of throwing.
        switch (String.valueOf(action)) {
            case PlayerActions.PREV:
                return KeyEvent.KEYCODE_MEDIA_PREVIOUS;
            case PlayerActions.PLAY:
                return KeyEvent.KEYCODE_MEDIA_PLAY;
            case PlayerActions.PAUSE:
                return KeyEvent.KEYCODE_MEDIA_PAUSE;
            case PlayerActions.NEXT:
                return KeyEvent.KEYCODE_MEDIA_NEXT;
            default:
                return KeyEvent.KEYCODE_UNKNOWN;
        }
    }
}
