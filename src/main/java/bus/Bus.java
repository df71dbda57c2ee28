/*
 * get works only if the RxBus singleton is a Bus; otherwise the cast throws.
 */
package bus;

import app.bus.RxBus;

// The same bus as RxBus.
public class Bus extends RxBus {

    public static Bus get() {
        return (Bus) RxBus.get();
    }
}
