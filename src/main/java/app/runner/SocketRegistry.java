/*
 * Creates one Notifier when the class loads, with argument 3 and a concurrent entries map, and
 * publishes it through a volatile field.
 */
package app.runner;

import app.notice.Notifier;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SocketRegistry {

    public static volatile Notifier instance;

    static {
        Notifier notifier = new Notifier(3);
        notifier.entries = new ConcurrentHashMap<>();
        instance = notifier;
    }
}
