/*
 * Holds the audio thread and two nullable session ids, which stay unset until assigned.
 */
package app.session;

import app.util.AudioThread;

public class AudioRecord {

    public final AudioThread thread;
    public Integer sessionId;
    // The session the audio output plays under, set on the audio thread.
    public Integer outputSession;

    public AudioRecord(AudioThread thread) {
        this.thread = thread;
    }
}
