package compat;

import android.app.Activity;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class CompatActivity extends Activity {

    private final Runnable menuInvalidator = new RunnableTask(this, 21);

    // Menu changes asked for in one pass rebuild the menu once.
    public void invalidateMenu() {
        App.removeCallbacks(menuInvalidator);
        App.post(menuInvalidator);
    }
}
