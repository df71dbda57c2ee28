package ui;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public interface SettingsPage {

    void setCacheSize(String size);

    // On open and after the cache is cleared: measured off the main thread, shown on it.
    default void updateCacheSize() {
        App.execute(new RunnableTask(this, 5));
    }
}
