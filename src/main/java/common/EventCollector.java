/*
 * Ties a player to a set of listeners. currentEventTime stamps the time since boot together with
 * the player's position, and sendEvent runs the given event once for each listener. Listeners is
 * copy-on-write, so adding or removing a listener during a send does not change that pass.
 */
package common;

import android.os.SystemClock;

import com.fongmi.android.tv.App;

import java.util.concurrent.CopyOnWriteArraySet;

import player.PlayerControl;
import runtime.RunnableTask;

public class EventCollector {

    public final Listeners listeners = new Listeners();
    public final PlayerControl player;

    public EventCollector(PlayerControl player) {
        this.player = player;
    }

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime(), player.getPosition());
    }

    public void sendEvent(EventTime eventTime, int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) event.invoke(listener);
    }

    public void release() {
        App.post(new RunnableTask(this, 3));
    }

    public static class Listeners extends CopyOnWriteArraySet<Object> {

        public void release() {
            clear();
        }
    }
}
