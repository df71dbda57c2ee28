// Stand-in for androidx.activity's report-fully-drawn executor: only the members this app calls.
package androidx.activity;

import com.fongmi.android.tv.App;

import java.util.concurrent.Executor;

import runtime.RunnableTask;

public class ReportFullyDrawnExecutor implements Executor {

    public Runnable runnable;

    @Override
    public void execute(Runnable runnable) {
        this.runnable = runnable;
        App.post(new RunnableTask(this, 22));
    }
}
