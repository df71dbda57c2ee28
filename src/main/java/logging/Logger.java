/*
 * Writes tagged messages to the Android log, formatting them with arguments and appending the
 * throwable's stack trace when one is given.
 */
package logging;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(int priority, Throwable t, String message, Object... args) {
        // Formats only when arguments are given, so a message with a literal percent sign and no
        // arguments is logged exactly as written.
        String text = args.length > 0 ? String.format(message, args) : message;
        if (t != null) {
            text += "\n" + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
    }
}
