/*
 * One-method callback that receives each Event passed to handle.
 */
package handler;

import event.Event;

public interface EventHandler {

    void handle(Event event);
}
