package ui;

import android.widget.TextView;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class UpdatePage {

    public final PageBinding binding;

    public UpdatePage(PageBinding binding) {
        this.binding = binding;
    }

    // A status shows for 3 s, then the label reads "check for updates" again.
    public void showStatus(CharSequence status) {
        ((TextView) binding.content).setText(status);
        App.postDelayed(new RunnableTask(this, 13), 3000);
    }
}
