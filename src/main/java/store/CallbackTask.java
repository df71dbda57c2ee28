/*
 * A Runnable that calls onStart or onFail on its callback; Source posts kind 2 after a successful
 * fetch.
 */
package store;

import callback.Callback;

// Kind 2 reports success, any other kind a failure with no text.
public class CallbackTask implements Runnable {

    public final int kind;
    public final Callback callback;

    public CallbackTask(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 2) callback.onStart();
        else callback.onFail();
    }
}
