/*
 * An Event subclass that only passes its int type to the Event constructor.
 */
package refresh;

import app.event.Event;

public class UpdateEvent extends Event {

    public UpdateEvent(int type) {
        super(type);
    }
}
