/*
 * Immutable name and selected flag. toString returns the name, so list widgets that show an
 * object's string display it.
 */
package com.fongmi.android.tv.bean;

public class Track {

    public final String name;
    public final boolean selected;

    public Track(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
