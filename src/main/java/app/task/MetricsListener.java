/*
 * Turns codec errors and decoder releases into platform metrics events, timed from this listener's
 * creation. report hands each event to a single worker thread as an EventDispatchTask.
 */
package app.task;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Reports playback events to the platform's media metrics session (API 31+), off the caller's thread.
public class MetricsListener implements ChannelListener {

    public final PlaybackSession playbackSession;
    /**
     * A single thread, so events are dispatched in the order report was called.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Base for setTimeSinceCreatedMillis, so at.time must come from the same elapsedRealtime
     * clock; for example, created at 10,000 ms with an error at 12,500 ms gives 2,500.
     */
    private final long created = SystemClock.elapsedRealtime();

    public MetricsListener(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }

    public void report(Object event) {
        // Network and error events use typed constructors; any other event goes with a number: 0
        // for a track change, 4 for a state event, 3 otherwise.
        if (event instanceof NetworkEvent) executor.execute(new EventDispatchTask(this, (NetworkEvent) event));
        else if (event instanceof PlaybackErrorEvent) executor.execute(new EventDispatchTask(this, (PlaybackErrorEvent) event));
        else executor.execute(new EventDispatchTask(this, event, event instanceof TrackChangeEvent ? 0 : event instanceof PlaybackStateEvent ? 4 : 3));
    }

    @Override
    public void onCodecError(Session at, Exception error) {
        // Every codec error is reported as ERROR_DECODING_FAILED, whatever the exception.
        report(new PlaybackErrorEvent.Builder().setException(error).setErrorCode(PlaybackErrorEvent.ERROR_DECODING_FAILED).setTimeSinceCreatedMillis(at.time - created).build());
    }

    @Override
    public void onDecoderReleased(Session at, String name) {
        // A released decoder is reported as the video track switching off, together with the codec
        // name.
        report(new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO).setTrackState(TrackChangeEvent.TRACK_STATE_OFF).setCodecName(name).setTimeSinceCreatedMillis(at.time - created).build());
    }
}
