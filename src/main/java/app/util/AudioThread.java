/*
 * Starts its own "audio" HandlerThread at construction; post queues tasks, which then run one at a
 * time, in order, on that thread.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

public class AudioThread {

    public final Handler looper;

    public AudioThread() {
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        looper = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        looper.post(task);
    }
}
