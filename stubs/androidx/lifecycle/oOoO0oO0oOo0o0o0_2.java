// Stand-in for androidx.lifecycle's process lifecycle owner: only the members this app calls.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class oOoO0oO0oOo0o0o0_2 implements Application.ActivityLifecycleCallbacks {

    public int OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O;
    public boolean oOo0oO0o0O0O0Oo0 = true;
    public boolean oOoO0OoO0oOo0oOo = true;
    public final OoOoOo0o0OoO0oOo_2 oOoOoOo0oO0oO0o0 = new OoOoOo0o0OoO0oOo_2();
    // A pause is reported late, so a quick switch between activities reports none.
    private final Runnable delayedPause = new RunnableTask(this, 26);

    public oOoO0oO0oOo0o0o0_2(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++OoOoO0O0o0oOoO0O == 1 && oOoO0OoO0oOo0oOo) {
            oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_START);
            oOoO0OoO0oOo0oOo = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++OoOo0oO0o0o0oOo0 != 1) return;
        if (!oOo0oO0o0O0O0Oo0) {
            App.removeCallbacks(delayedPause);
            return;
        }
        oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_RESUME);
        oOo0oO0o0O0O0Oo0 = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--OoOo0oO0o0o0oOo0 == 0) App.postDelayed(delayedPause, 700);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--OoOoO0O0o0oOoO0O != 0 || !oOo0oO0o0O0O0Oo0) return;
        oOoOoOo0oO0oO0o0.oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2.ON_STOP);
        oOoO0OoO0oOo0oOo = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
