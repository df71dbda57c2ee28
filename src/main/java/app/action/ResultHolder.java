package app.action;

import android.widget.TextView;

import java.util.Objects;

public class ResultHolder {

    public final TextView view;

    public ResultHolder(TextView view) {
        this.view = view;
    }

    public void bindResult(Object result) {
        view.setText(Objects.toString(result, ""));
    }
}
