/*
 * A Runnable whose action is picked by kind. Kind 1 stores second as the token of the
 * RecreateCallbacks in first. Kind 2 unregisters the RecreateCallbacks in second from the
 * Application in first. Other kinds do nothing.
 */
package recreation;

import android.app.Application;

import recreator.RecreateCallbacks;

public class CallbackTask implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // first and second are cast according to kind, so a mismatched pair throws
        // ClassCastException when run.
        switch (kind) {
            case 1:
                ((RecreateCallbacks) first).token = second;
                break;
            case 2:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
                break;
        }
    }
}
