// Stand-in for androidx.activity's fully-drawn reporter: only the members this app calls.
package androidx.activity;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class oOoO0OoO0oOo0oOo_2 {

    private final Object lock = new Object();
    private final Runnable onReport;
    private final Runnable report = new RunnableTask(this, 23);
    private int reporters;
    private boolean posted;
    private boolean reported;

    public oOoO0OoO0oOo0oOo_2(Runnable onReport) {
        this.onReport = onReport;
    }

    public void addReporter() {
        synchronized (lock) {
            if (!reported) reporters++;
        }
    }

    public void removeReporter() {
        synchronized (lock) {
            if (reported || reporters == 0) return;
            if (--reporters == 0 && !posted) {
                posted = true;
                App.post(report);
            }
        }
    }

    public static void oOoOoOoOoOoOoO0o(oOoO0OoO0oOo0oOo_2 self) {
        synchronized (self.lock) {
            self.posted = false;
            if (self.reporters > 0 || self.reported) return;
            self.reported = true;
            self.onReport.run();
        }
    }
}
