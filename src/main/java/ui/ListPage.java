/*
 * Holds a page binding; relayout posts a RunnableTask for this page with kind 12 to App.
 */
package ui;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class ListPage {

    public final PageBinding binding;

    public ListPage(PageBinding binding) {
        this.binding = binding;
    }

    public void relayout() {
        App.post(new RunnableTask(this, 12));
    }
}
