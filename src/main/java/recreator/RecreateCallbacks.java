/*
 * Lifecycle callbacks that watch one activity instance. onActivityStopped records that it stopped.
 * If it was never stopped and a token has been set, onActivityDestroyed calls ActivityThread's
 * performStopActivity through Recreator's reflection handles. The token field is filled in from
 * outside, as recreation.CallbackTask kind 1 does.
 */
package recreator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {

    public Object token;
    private final Activity activity;
    private boolean stopped;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Activities are compared by identity, so events of other activities are ignored,
        // including a new instance of the same class.
        if (activity == this.activity) stopped = true;
    }

    // The old instance is destroyed without having been stopped: stop it, as the relaunch skips that.
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without a token there is nothing to pass to performStopActivity, so the stop is skipped.
        if (activity != this.activity || stopped || token == null) return;
        try {
            Object thread = Recreator.mainThreadField.get(activity);
            // Prefers the overload that takes a reason string and falls back to the two-argument
            // one; any failure, including a null handle, is swallowed.
            if (Recreator.performStopMethod != null) Recreator.performStopMethod.invoke(thread, token, false, "recreate");
            else Recreator.performStopLegacyMethod.invoke(thread, token, false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
