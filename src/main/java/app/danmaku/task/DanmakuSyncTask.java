/*
 * Brings the danmaku layer into step with the player: it moves the renderer's timer to the
 * player's position, then posts a follow-up DanmakuRunnable whose kind depends on whether playback
 * is running.
 */
package app.danmaku.task;

import com.fongmi.android.tv.App;

import danmaku.DanmakuController;
import render.DanmakuHandler;

public class DanmakuSyncTask implements Runnable {

    public final DanmakuController controller;
    public final boolean playing;
    public final long position;

    public DanmakuSyncTask(DanmakuController controller, boolean playing, long position) {
        this.controller = controller;
        this.playing = playing;
        this.position = position;
    }

    @Override
    public void run() {
        // The view may not have a handler yet; in that case the timer is not moved, but the
        // follow-up is still posted.
        DanmakuHandler handler = controller.view.handler;
        // Message 1 restarts the danmaku timer at the player's position.
        if (handler != null) handler.obtainMessage(1, position).sendToTarget();
        // Kind 4 is used while playing and kind 1 otherwise.
        App.post(new DanmakuRunnable(controller, playing ? 4 : 1));
    }
}
