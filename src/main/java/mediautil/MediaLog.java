/*
 * Logs an info-level message under a tag through the Android log.
 */
package mediautil;

import android.util.Log;

public final class MediaLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
