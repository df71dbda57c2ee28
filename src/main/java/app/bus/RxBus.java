/*
 * Delivers each posted event to every current subscriber through App.post. The single instance is
 * a Bus.
 */
package app.bus;

import com.fongmi.android.tv.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import bus.Bus;

// The app's event bus: post delivers to every subscriber on the main thread.
public class RxBus {

    private static final RxBus bus = new Bus();
    /**
     * A copy-on-write list, so subscribing or unsubscribing during delivery does not disturb the
     * loop that is running.
     */
    public final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus get() {
        return bus;
    }

    public void post(Object event) {
        // The loop runs inside the posted task, so a subscriber added before that task runs still
        // receives the event.
        App.post(() -> subscribers.forEach(subscriber -> subscriber.accept(event)));
    }
}
