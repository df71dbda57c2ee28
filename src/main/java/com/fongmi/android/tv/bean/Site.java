/*
 * Immutable pair of a site's key and api, both set once in the constructor.
 */
package com.fongmi.android.tv.bean;

// A search source: key names it, api is its search url.
public class Site {

    public final String key;
    public final String api;

    public Site(String key, String api) {
        this.key = key;
        this.api = api;
    }
}
