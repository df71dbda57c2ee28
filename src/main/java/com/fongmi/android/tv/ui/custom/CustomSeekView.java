/*
 * Shows a seek bar and an elapsed / total time text for a player. updateProgress refreshes both
 * and posts its progress task again one second later, but only while the player is playing.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fongmi.android.tv.App;

import player.PlayerControl;
import runtime.RunnableTask;

public class CustomSeekView extends LinearLayout {

    public final SeekBar bar;
    public final TextView time;
    public final PlayerControl player;
    private final Runnable progress = new RunnableTask(this, 7);

    public CustomSeekView(Context context, PlayerControl player) {
        super(context);
        this.player = player;
        addView(bar = new SeekBar(context));
        addView(time = new TextView(context));
    }

    public void updateProgress() {
        // Removing the pending task first keeps at most one in the queue, however often this is
        // called.
        App.removeCallbacks(progress);
        // Times are shown in whole seconds. For example, a position of 65400 ms and a duration of
        // 600000 ms give bar values 65 of 600 and the text "01:05 / 10:00".
        long position = player.getPosition() / 1000;
        bar.setMax((int) (player.duration / 1000));
        bar.setProgress((int) position);
        time.setText(DateUtils.formatElapsedTime(position) + " / " + DateUtils.formatElapsedTime(player.duration / 1000));
        if (player.isPlaying()) App.postDelayed(progress, 1000);
    }
}
