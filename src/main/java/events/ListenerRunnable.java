/*
 * Holds an audio sink listener, the track config and a kind, so the listener call can be posted
 * and made later on whatever thread runs it.
 */
package events;

import audio.AudioSinkListener;
import audio.TrackConfig;

public final class ListenerRunnable implements Runnable {

    public final AudioSinkListener listener;
    public final TrackConfig config;
    public final int kind;

    public ListenerRunnable(AudioSinkListener listener, TrackConfig config, int kind) {
        this.listener = listener;
        this.config = config;
        this.kind = kind;
    }

    // kind 28: the track was released.
    @Override
    public void run() {
        listener.onAudioTrackReleased(config);
    }
}
