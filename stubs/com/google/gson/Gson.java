// Stand-in for com.google.gson: only the members this app calls.
package com.google.gson;

import org.json.JSONArray;

import java.util.Collection;

public class Gson {

    // The app writes lists of strings only.
    public String toJson(Object src) {
        // Handles only Collections, whereas Gson serializes any object.
        return new JSONArray((Collection<?>) src).toString();
    }
}
