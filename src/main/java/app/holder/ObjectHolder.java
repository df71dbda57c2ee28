package app.holder;

import java.util.HashMap;

public class ObjectHolder {

    public final Object view;
    // Range index to whether that range is complete.
    public final HashMap<Integer, Boolean> completeMap = new HashMap<>();
    public final Object task;

    public ObjectHolder(Object view, Object task) {
        this.view = view;
        this.task = task;
    }
}
