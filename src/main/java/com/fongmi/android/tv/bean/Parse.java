/*
 * Pairs a display name with a url; both are fixed at construction.
 */
package com.fongmi.android.tv.bean;

public class Parse {

    public final String name;
    public final String url;

    public Parse(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
