/*
 * Estimates playback position from the last reported state, using the monotonic elapsed-time clock
 * so wall-clock changes do not shift it.
 */
package player;

import android.os.SystemClock;

public class PlayerControl {

    public long duration;
    private boolean playing;
    private long position;
    private long since;

    public void setState(boolean playing, long position) {
        this.playing = playing;
        this.position = position;
        this.since = SystemClock.elapsedRealtime();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPosition() {
        // While playing, adds the time since setState: position 5000 set 2000 ms ago gives 7000.
        // When paused it returns 5000 as stored, and the value is not clamped to duration.
        return playing ? position + SystemClock.elapsedRealtime() - since : position;
    }
}
