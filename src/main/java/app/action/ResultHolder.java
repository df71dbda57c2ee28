/*
 * Shows a result as text in a TextView; building it also posts an ActionRunnable of kind 4.
 */
package app.action;

import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.util.Objects;

import app.dispatch.ActionRunnable;

public class ResultHolder {

    public final TextView view;

    public ResultHolder(TextView view) {
        this.view = view;
        // The holder posts itself from the constructor, so view is already set when the runnable
        // sees it.
        App.post(new ActionRunnable(this, 4));
    }

    public void bindResult(Object result) {
        // A null result shows as an empty string rather than "null".
        view.setText(Objects.toString(result, ""));
    }
}
