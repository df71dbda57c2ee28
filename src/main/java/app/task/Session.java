/*
 * Captures the milliseconds since boot, deep sleep included, at construction.
 */
package app.task;

import android.os.SystemClock;

// The time of one analytics event.
public class Session {

    public final long time = SystemClock.elapsedRealtime();
}
