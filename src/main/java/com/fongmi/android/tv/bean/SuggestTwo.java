/*
 * Takes the second element of the top-level array as the word list. A body that is not an array,
 * has fewer than two elements, or whose second element is not an array gives an empty list.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

// Suggestion reply in the OpenSearch form: ["query", ["word", ...]].
public class SuggestTwo {

    public static List<String> get(String body) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(body).getJSONArray(1);
            for (int i = 0; i < data.length(); i++) words.add(data.getString(i));
        } catch (Exception e) {
            words.clear();
        }
        return words;
    }
}
