/*
 * Releases AudioTracks away from the caller's thread through one shared single-thread executor,
 * created on first use. releaseLock guards that executor and pendingReleaseCount.
 */
package audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.update.ui.UpdateTask;

public final class AudioOutput {

    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    // Releasing a track can block, so one shared thread does it; the listener hears back on this thread's looper.
    public static void release(AudioTrack track, AudioSinkListener listener, TrackConfig config) {
        // A thread without a looper gets the main looper, so the reply always has a thread to land
        // on.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        synchronized (releaseLock) {
            if (releaseExecutor == null) releaseExecutor = Executors.newSingleThreadExecutor();
            // Counts each queued release; it is raised under the lock before the task is handed
            // over.
            pendingReleaseCount++;
            releaseExecutor.execute(new UpdateTask(track, listener, handler, config, 3));
        }
    }
}
