/*
 * Holds a url and a display name. from takes a file path, so "/sdcard/a/b.srt" gives the name
 * "b.srt".
 */
package com.fongmi.android.tv.bean;

import java.io.File;

public class Sub {

    public final String url;
    public final String name;

    public Sub(String url, String name) {
        this.url = url;
        this.name = name;
    }

    // The name is the file name.
    public static Sub from(String path) {
        return new Sub(path, new File(path).getName());
    }
}
