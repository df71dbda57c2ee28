// Stand-in for com.google.gson: only the members this app calls.
package com.google.gson.internal;

public interface ObjectConstructor {

    /**
     * Gson's version is generic.
     */
    Object construct();
}
