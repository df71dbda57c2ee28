package stream;

import session.SessionListener;

/**
 * Holds a closed flag, false at first, and a fixed SessionListener set at construction.
 */
public class StreamSession {

    public boolean closed;
    public final SessionListener kind;

    public StreamSession(SessionListener kind) {
        this.kind = kind;
    }
}
