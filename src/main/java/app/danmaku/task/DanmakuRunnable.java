/*
 * Runs one of several view or player actions on a DanmakuController, picked by kind when the
 * runnable is built. Kinds 0 and 3 stop the view. Kind 1 clears pending resume work on the view's
 * handler and sends it message 7. Kind 2 reads the player's state and hands it to a
 * DanmakuSyncTask on the controller's executor. Any other kind prepares a view that has no
 * handler, or reposts the resume callback on a prepared one. Every branch except kind 2 first
 * checks isViewReady and does nothing if it returns false.
 */
package app.danmaku.task;

import android.os.Handler;
import android.os.SystemClock;

import danmaku.DanmakuController;
import master.flame.danmaku.ui.widget.DanmakuView;
import render.DanmakuHandler;

public final class DanmakuRunnable implements Runnable {

    /**
     * Fixed at construction, so each instance always takes the same branch of run.
     */
    public final int kind;
    public final DanmakuController target;

    public DanmakuRunnable(DanmakuController controller, int kind){
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{
                DanmakuController target = this.target;
                // The view is touched only when the controller reports it ready; otherwise the
                // runnable returns without effect.
                if (target.isViewReady()) {
                    target.view.stop();
                }
                return;
            }
            case 1:{
                DanmakuController target = this.target;
                if (target.isViewReady()) {
                    DanmakuView danmakuView = target.view;
                    if (danmakuView.handler != null) {
                        // The pending resumeRunnable callback and queued message 3 are dropped
                        // before message 7 is sent, so neither runs after it.
                        danmakuView.handler.removeCallbacks(danmakuView.resumeRunnable);
                        DanmakuHandler handler = danmakuView.handler;
                        handler.removeMessages(3);
                        // The timer is synced to the current SystemClock.elapsedRealtime() only
                        // when timerSyncNeeded is set, and always before message 7 is queued.
                        if (handler.timerSyncNeeded) {
                            handler.syncTimer(SystemClock.elapsedRealtime());
                        }
                        handler.sendEmptyMessage(7);
                    }
                }
                return;
            }
            case 2:{
                DanmakuController target = this.target;
                // Playing state and position are read here, on the thread that runs this runnable.
                // The sync task therefore gets a snapshot from that moment, not from when the
                // executor later runs it.
                boolean playing = target.player.isPlaying();
                long position = target.player.getPosition();
                DanmakuSyncTask task = new DanmakuSyncTask(target, playing, position);
                target.executor.execute(task);
                return;
            }
            case 3:{
                DanmakuController target = this.target;
                if (target.isViewReady()) {
                    target.view.stop();
                }
                return;
            }
            default:{
                DanmakuController target = this.target;
                if (target.isViewReady()) {
                    DanmakuView danmakuView = target.view;
                    // No handler: one is obtained and message 1 is sent with 0L. Prepared handler:
                    // resumeTryCount is reset to 0 and the callback posted. A handler that
                    // exists but is not prepared gets nothing.
                    if (danmakuView.handler == null || !danmakuView.handler.prepared){
                        if (danmakuView.handler == null) {
                            // stop() runs before the handler is re-read. If a handler still exists
                            // after stop, its callbacks and messages are cleared instead of
                            // calling prepare again.
                            danmakuView.stop();
                            Handler handler = danmakuView.handler;
                            if (handler == null) {
                                danmakuView.prepare();
                                handler = danmakuView.handler;
                            }else{
                                handler.removeCallbacksAndMessages(null);
                            }
                            // If the handler is still null after prepare, no message is
                            // sent.
                            if (handler != null){
                                handler.obtainMessage(1, 0L).sendToTarget();
                            }
                        }
                    }else{
                        // Resetting resumeTryCount before posting makes the posted resumeRunnable
                        // start its count from 0.
                        danmakuView.resumeTryCount = 0;
                        danmakuView.handler.post(danmakuView.resumeRunnable);
                    }
                }
                return;
            }
        }
    }
}
