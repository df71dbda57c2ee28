package com.fongmi.android.tv.bean;

import java.io.File;

public class Danmaku {

    public final String url;
    public final String name;
    public boolean selected;

    public Danmaku(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public static Danmaku from(String path) {
        return new Danmaku(path, new File(path).getName());
    }

    public boolean isSelected() {
        return selected;
    }
}
