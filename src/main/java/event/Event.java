/*
 * An empty event type, the argument of EventHandler.handle.
 */
package event;

public class Event {
}
