package app.dialog;

import app.list.ListHolder;

public class ScrollHolder {

    public final ListHolder items;

    public ScrollHolder(ListHolder items) {
        this.items = items;
    }
}
