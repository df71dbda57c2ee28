/*
 * Carries a session, a text and a kind for a listener; invoke casts the listener to
 * ChannelListener and passes the session and text, never the kind.
 */
package app.task;

import common.ListenerEvent;

public class TextTask implements ListenerEvent {

    public final Session at;
    public final String text;
    public final int kind;

    public TextTask(Session at, String text, int kind) {
        this.at = at;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((ChannelListener) listener).onDecoderReleased(at, text);
    }
}
