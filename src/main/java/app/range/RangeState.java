/*
 * Mutable counters for a speed estimate plus a tracker of samples; calcSpeed gives a starting
 * speed per type number, and report skips a repeated empty interval.
 */
package app.range;

import android.content.Context;

// The download speed meter's state; speeds in bits per second.
public class RangeState {

    public final Context context;
    // Starts the estimate again when the network type changes.
    public final boolean paused;
    public final RangeTracker tracker = new RangeTracker();
    public int status;
    public int bytes;
    public String country;
    public long speed;
    public long lastTime;
    public long total;
    public long delta;
    public long cost;
    /**
     * Starts at -1, so the first report is not skipped as already reported unless its speed is -1.
     */
    public long reported = -1;

    public RangeState(Context context, boolean paused) {
        this.context = context;
        this.paused = paused;
    }

    // The first estimate for a network type, before any sample.
    public long calcSpeed(int state) {
        // Types 2 and 7 start at 6,000,000 and type 6 at 1,500,000; any other number falls back to
        // 1,000,000.
        switch (state) {
            case 2:
            case 7:
                return 6_000_000;
            case 6:
                return 1_500_000;
            default:
                return 1_000_000;
        }
    }

    // Skips an empty interval whose speed was already reported.
    public void report(long total, int elapsedMs, long speed) {
        // All three conditions must hold: (0, 0, 500000) right after 500000 was reported returns,
        // but a nonzero elapsed time or total records the speed again.
        if (elapsedMs == 0 && total == 0 && speed == reported) return;
        reported = speed;
    }
}
