/*
 * A Runnable that posts a new Event of its kind every time it runs.
 */
package app.refresh;

import app.bus.RxBus;
import app.event.Event;

// Sends refresh number kind on the bus.
public class RefreshTask implements Runnable {

    public final int kind;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        RxBus.get().post(new Event(kind));
    }
}
