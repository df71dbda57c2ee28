/*
 * Holds a url and its type, and reads or writes the url in use for a type under the Prefs key
 * "config_" + type, for example "config_1" for live. current gives an empty url when nothing is
 * stored.
 */
package com.fongmi.android.tv.bean;

import com.bumptech.glide.Prefs;

// A config url of one type (0 vod, 1 live, 2 wallpaper); update() stores it as the one in use.
public class Config {

    public final String url;
    public final int type;

    private Config(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public static Config find(String url, int type) {
        return new Config(url, type);
    }

    public static Config current(int type) {
        return find(Prefs.getString("config_" + type, ""), type);
    }

    public void update() {
        Prefs.put(url, "config_" + type);
    }

    public String getUrl() {
        return url;
    }
}
