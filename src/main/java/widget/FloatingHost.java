/*
 * Holds a floating view; show posts a RunnableTask for this host with kind 8 to App.
 */
package widget;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class FloatingHost {

    public final FloatingView view;

    public FloatingHost(FloatingView view) {
        this.view = view;
    }

    public void show() {
        App.post(new RunnableTask(this, 8));
    }
}
