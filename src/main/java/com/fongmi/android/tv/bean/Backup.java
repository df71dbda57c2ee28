package com.fongmi.android.tv.bean;

import android.preference.PreferenceManager;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Backup {

    private final List<Object> config = new ArrayList<>();
    private final Map<String, Object> setting;

    private Backup(Map<String, Object> setting) {
        this.setting = setting;
    }

    public static Backup create() {
        Backup backup = new Backup(new HashMap<>(PreferenceManager.getDefaultSharedPreferences(App.instance).getAll()));
        // The saved configs are kept as a JSON array in the preference "config".
        Object saved = backup.setting.remove("config");
        try {
            JSONArray array = new JSONArray(saved == null ? "[]" : saved.toString());
            for (int i = 0; i < array.length(); i++) backup.config.add(array.get(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backup;
    }

    // Puts the settings and configs of a backup (toString's JSON) back into the preferences.
    public static void restore(String json) throws JSONException {
        JSONObject backup = new JSONObject(json);
        JSONObject setting = backup.getJSONObject("setting");
        for (Iterator<String> keys = setting.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = setting.get(key);
            OoOoOo0O0o0oO0o0_2.oOoO0oO0oO0OoO0O(value instanceof Double ? (Object) ((Double) value).floatValue() : value, key);
        }
        OoOoOo0O0o0oO0o0_2.oOoO0oO0oO0OoO0O(backup.getJSONArray("config").toString(), "config");
    }

    public List<Object> getConfig() {
        return config;
    }

    @Override
    public String toString() {
        Map<String, Object> map = new HashMap<>();
        map.put("config", new JSONArray(config));
        map.put("setting", new JSONObject(setting));
        return new JSONObject(map).toString();
    }
}
