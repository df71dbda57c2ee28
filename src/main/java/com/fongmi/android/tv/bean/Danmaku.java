/*
 * Holds a danmaku url and whether it is the selected one; from uses the given path as the url
 * unchanged.
 */
package com.fongmi.android.tv.bean;

public class Danmaku {

    public final String url;
    public boolean selected;

    public Danmaku(String url) {
        this.url = url;
    }

    public static Danmaku from(String path) {
        return new Danmaku(path);
    }

    public boolean isSelected() {
        return selected;
    }
}
