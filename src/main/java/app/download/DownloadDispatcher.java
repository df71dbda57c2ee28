/*
 * A single shared dispatcher. Its main-looper handler runs the current task through App.execute on
 * message 100, and once the job returns, it tells every listener onFinish.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.action.CancelAction;
import app.action.TaskListener;

public class DownloadDispatcher {

    private static final DownloadDispatcher instance = new DownloadDispatcher();
    public final List<CancelAction> tasks = new ArrayList<>();
    // Each listener once, however many downloads it starts.
    public final Set<TaskListener> listeners = new LinkedHashSet<>();
    /**
     * Built on the main looper, so handle and finish run on the main thread, including for the 101
     * sent from the background job.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handle);
    public Runnable task;

    public static DownloadDispatcher getInstance() {
        return instance;
    }

    // 100 runs the task in the background; 101 tells the listeners it finished.
    private boolean handle(Message msg) {
        if (msg.what == 100) {
            // Task is read when 100 is handled, so a later change to task does not affect this
            // run.
            Runnable job = task;
            App.execute(() -> {
                job.run();
                // Sent only after run returns normally; if the job throws, no 101 follows.
                handler.sendEmptyMessage(101);
            });
        } else {
            // Any message other than 100 ends up here, not only 101.
            finish();
        }
        return true;
    }

    public void finish() {
        for (TaskListener listener : listeners) listener.onFinish();
    }
}
