package com.fongmi.android.tv.bean;

import java.io.File;

public class Sub {

    public final String url;
    public final String name;
    public final String format;

    public Sub(String url, String name, String format) {
        this.url = url;
        this.name = name;
        this.format = format;
    }

    // The name is the file name; the format is its extension, lower case, or "" when it has none.
    public static Sub from(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return new Sub(path, name, dot < 0 ? "" : name.substring(dot + 1).toLowerCase());
    }
}
