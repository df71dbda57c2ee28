/*
 * Sends animation debug traces and warnings to the platform log under a single tag.
 */
package animlog;

import android.util.Log;

public final class AnimationLogger {

    private static final String TAG = "AnimationLogger";

    // Traces the line that called it.
    public static void debug() {
        // Frame 0 is debug itself and frame 1 is its caller; the Throwable is only built when
        // DEBUG logging is enabled for the tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
