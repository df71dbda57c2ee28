/*
 * Holds tip texts and a page binding, and starts a rotation by posting its task to App.
 */
package ui;

import com.fongmi.android.tv.App;

import java.util.List;

import runtime.RunnableTask;

public class TipHolder {

    public final PageBinding binding;
    public final List<String> tips;
    /**
     * Built once per holder, so every start posts this same Runnable object.
     */
    public final Runnable rotateTask = new RunnableTask(this, 14);

    public TipHolder(PageBinding binding, List<String> tips) {
        this.binding = binding;
        this.tips = tips;
    }

    public void start() {
        App.post(rotateTask);
    }
}
