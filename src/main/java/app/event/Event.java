/*
 * Carries an event type on the RxBus; the refresh helpers post types 1, 2 and 3, creating a new
 * Event on each call.
 */
package app.event;

import app.bus.RxBus;

// A bus event; type 6 means the wallpaper changed.
public class Event {

    public final int type;

    public Event(int type) {
        this.type = type;
    }

    public static void refreshAll() {
        RxBus.get().post(new Event(1));
    }

    public static void refreshSite() {
        RxBus.get().post(new Event(2));
    }

    public static void refreshConfig() {
        RxBus.get().post(new Event(3));
    }
}
