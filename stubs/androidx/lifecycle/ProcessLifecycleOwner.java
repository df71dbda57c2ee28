// Stand-in for androidx.lifecycle's process lifecycle owner: only the members this app calls.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {

    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
    // A pause is reported late, so a quick switch between activities reports none.
    private final Runnable delayedPause = new RunnableTask(this, 26);

    /**
     * Public here and built from an Application; the library's constructor is private, and its
     * single instance is attached when the process starts.
     */
    public ProcessLifecycleOwner(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumedCounter != 1) return;
        if (!pauseSent) {
            App.removeCallbacks(delayedPause);
            return;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        pauseSent = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumedCounter == 0) App.postDelayed(delayedPause, 700);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCounter != 0 || !pauseSent) return;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        stopSent = true;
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
