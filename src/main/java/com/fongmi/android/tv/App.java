/*
 * Publishes itself as instance and offers two ways to run work: the post variants queue onto the
 * main thread's Handler, while postAsync and execute, which behave the same, use a shared cached
 * pool. It also remembers the most recently created or resumed activity.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runtime.RunnableTask;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;
    /**
     * Bound to the main looper when the class loads, so work posted from any thread runs on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each pool thread runs its work wrapped in RunnableTask with code 1; idle threads are reused
     * and new ones are added as needed.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> new Thread(new RunnableTask(runnable, 1)));
    public Activity activity;
    public final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        holder.ContextHolder.instance.value = new java.lang.ref.WeakReference<>(this);
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void postAsync(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so destroying an older
        // activity keeps the newer reference.
        if (this.activity == activity) this.activity = null;
    }
}
