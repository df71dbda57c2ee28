/*
 * Copies a media player's duration and position into a seek bar and keeps a controls view
 * alongside them.
 */
package app.dispatch;

import android.widget.MediaController;
import android.widget.SeekBar;

import com.fongmi.android.tv.App;

import app.player.ControlsView;

public class PlayerWrapper {

    public final MediaController.MediaPlayerControl player;
    public final SeekBar bar;
    public final ControlsView view;

    public PlayerWrapper(MediaController.MediaPlayerControl player, SeekBar bar, ControlsView view) {
        this.player = player;
        this.bar = bar;
        this.view = view;
    }

    // Shows the position, again each second while playing.
    public void update() {
        // Max is set before progress, so the position is measured against the current duration;
        // for example, 30000 of 120000 ms fills a quarter.
        bar.setMax(player.getDuration());
        bar.setProgress(player.getCurrentPosition());
        // Only while playing does this post action id 25 for the wrapper after 1000 ms; once
        // playback stops, nothing further is posted from here.
        if (player.isPlaying()) App.postDelayed(new ActionRunnable(this, 25), 1000);
    }
}
