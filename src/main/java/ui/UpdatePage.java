/*
 * Shows an update status in the page's content view, then schedules a follow-up task.
 */
package ui;

import android.widget.TextView;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class UpdatePage {

    public final PageBinding binding;

    public UpdatePage(PageBinding binding) {
        this.binding = binding;
    }

    public void showStatus(CharSequence status) {
        ((TextView) binding.content).setText(status);
        // The delay is 3000 ms, and each status call posts another task.
        App.postDelayed(new RunnableTask(this, 13), 3000);
    }
}
