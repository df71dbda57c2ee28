/*
 * A ListenerEvent that calls onCodecError with its session and error on each listener; every
 * listener must implement ChannelListener, or the cast throws.
 */
package app.task;

import common.ListenerEvent;

public class FailureTask implements ListenerEvent {

    public final Session at;
    public final Exception error;
    public final int kind;

    public FailureTask(Session at, Exception error, int kind) {
        this.at = at;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((ChannelListener) listener).onCodecError(at, error);
    }
}
