/*
 * A Runnable that passes an error's text to callback.onError; kind is stored as a field.
 */
package setting;

import callback.Callback;

public class ErrorReport implements Runnable {

    public final Callback callback;
    public final Throwable error;
    public final int kind;

    public ErrorReport(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Falls back to toString when the message is null: a bare NullPointerException gives
        // "java.lang.NullPointerException".
        callback.onError(error.getMessage() != null ? error.getMessage() : error.toString());
    }
}
