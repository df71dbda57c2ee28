/*
 * Lets a page show a cache size; updateCacheSize hands its task to App.execute instead of posting
 * it.
 */
package ui;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public interface SettingsPage {

    void setCacheSize(String size);

    default void updateCacheSize() {
        App.execute(new RunnableTask(this, 5));
    }
}
