/*
 * Reads the title of each entry in the reply's data array. Any parse failure, such as a missing
 * field or a body that is not JSON, clears the list, so callers get every word or none.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Hot words reply: {"data":[{"title":"..."}, ...]}.
public class Hot {

    public static List<String> get(String body) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) words.add(data.getJSONObject(i).getString("title"));
        } catch (Exception e) {
            words.clear();
        }
        return words;
    }
}
