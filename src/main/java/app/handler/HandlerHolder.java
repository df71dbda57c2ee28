package app.handler;

public class HandlerHolder {

    // The dialog that owns the device list.
    public final Object activity;

    public HandlerHolder(Object activity) {
        this.activity = activity;
    }
}
