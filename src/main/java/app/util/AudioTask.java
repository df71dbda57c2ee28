/*
 * Carries a session id to an AudioRecord so it can be applied on another thread; only kind 0
 * stores it, and other kinds do nothing.
 */
package app.util;

import app.session.AudioRecord;

public class AudioTask implements Runnable {

    public final AudioRecord record;
    public final Integer sessionId;
    public final int kind;

    public AudioTask(AudioRecord record, Integer sessionId, int kind) {
        this.record = record;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0: the session id changed.
        if (kind == 0) record.outputSession = sessionId;
    }
}
