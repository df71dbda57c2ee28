// Stand-in for okhttp3.internal (absent from okhttp 4.12): only the members this app calls.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class _UtilJvmKt {

    // Every call gets the same listener.
    public static EventListener oOo0oOo0Oo0oO0Oo(EventListener listener, Call call) {
        return listener;
    }
}
