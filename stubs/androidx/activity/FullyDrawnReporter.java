// Stand-in for androidx.activity's fully-drawn reporter: only the members this app calls.
package androidx.activity;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class FullyDrawnReporter {

    private final Runnable onReport;
    private final Runnable report = new RunnableTask(this, 23);
    private int reporters;
    private boolean posted;
    private boolean reported;

    /**
     * The library constructor also takes an executor; this stub takes only the callback and posts
     * the report through App.
     */
    public FullyDrawnReporter(Runnable onReport) {
        this.onReport = onReport;
    }

    public synchronized void addReporter() {
        if (!reported) reporters++;
    }

    public synchronized void removeReporter() {
        if (reported || reporters == 0 || --reporters > 0 || posted) return;
        posted = true;
        App.post(report);
    }

    public static void reportIfDone(FullyDrawnReporter self) {
        synchronized (self) {
            self.posted = false;
            if (self.reporters > 0 || self.reported) return;
            self.reported = true;
            self.onReport.run();
        }
    }
}
