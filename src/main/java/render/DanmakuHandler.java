/*
 * A Handler that runs a pausable timer. While running, time is the position in ms, derived as now
 * minus base. A running timer reposts message 2 every 16 ms, and each of those frames resyncs time
 * and invalidates the view. Pause removes pending frames. prepared and timerSyncNeeded are flags
 * set here; this class never reads them.
 */
package render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

// Keeps the danmaku timer on the draw thread: 1 start at obj ms, 2 frame, 3 resume, 7 pause.
public class DanmakuHandler extends Handler {

    public final View view;
    public boolean prepared;
    public boolean timerSyncNeeded;
    public boolean paused = true;
    public long base;
    public long time;

    public DanmakuHandler(Looper looper, View view) {
        super(looper);
        this.view = view;
    }

    public void syncTimer(long nowMs) {
        // With base 1000 and now 4500, time becomes 3500.
        time = nowMs - base;
    }

    @Override
    public void handleMessage(Message msg) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the timer.
        long now = SystemClock.elapsedRealtime();
        switch (msg.what) {
            case 1:
                // obj must be a Long; anything else throws ClassCastException, and null throws on
                // unboxing.
                time = (Long) msg.obj;
                prepared = true;
                // Forcing paused lets the resume branch below run even when the timer was already
                // running.
                paused = true;
                // falls through: a start resumes from the new time
            case 3:
                // A resume on a running timer does nothing, so base keeps its value.
                if (!paused) break;
                // Chooses base so that now - base equals the saved time: time 3500 at now 10000
                // gives base 6500.
                base = now - time;
                paused = false;
                timerSyncNeeded = true;
                // falls through: the first frame is drawn at once
            case 2:
                // A frame message that reaches a paused timer is dropped and not rescheduled.
                if (paused) break;
                // Between frames the timer lags behind the clock.
                syncTimer(now);
                view.postInvalidate();
                // Removing pending frames first keeps at most one frame queued, even when a resume
                // and a frame arrive together.
                removeMessages(2);
                sendEmptyMessageDelayed(2, 16);
                break;
            case 7:
                // time keeps its last synced value, so a later resume continues from it.
                paused = true;
                timerSyncNeeded = false;
                removeMessages(2);
                break;
        }
    }
}
