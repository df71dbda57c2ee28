/*
 * Keeps listeners in a copy-on-write list and hands each one an event; schedule defers the
 * dispatch through App.post with a fresh Session.
 */
package app.task;

import com.fongmi.android.tv.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.ListenerEvent;

// Delivers events to its listeners: dispatch at once, schedule on the main thread.
public class Channel {

    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public Session current() {
        return new Session();
    }

    public void dispatch(Session at, int flag, ListenerEvent event) {
        // Iterates a snapshot, so a listener that adds or removes listeners mid-pass changes only
        // later passes.
        for (Object listener : listeners) event.invoke(listener);
    }

    public void schedule(int flag, ListenerEvent event) {
        // current() is called when the post runs, not when schedule is called.
        App.post(() -> dispatch(current(), flag, event));
    }
}
