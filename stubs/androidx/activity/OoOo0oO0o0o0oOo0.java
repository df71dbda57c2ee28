// Stand-in for androidx.activity's report-fully-drawn executor: only the members this app calls.
package androidx.activity;

import com.fongmi.android.tv.App;

import java.util.concurrent.Executor;

import runtime.RunnableTask;

public class OoOo0oO0o0o0oOo0 implements Executor {

    public Runnable OoOo0oO0o0o0oOo0;

    @Override
    public void execute(Runnable runnable) {
        OoOo0oO0o0o0oOo0 = runnable;
        App.post(new RunnableTask(this, 22));
    }
}
