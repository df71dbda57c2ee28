/*
 * Snapshots every default shared preference, plus the non-empty config url of each of the three
 * config types, and toString writes the pair as JSON {"config": [...], "setting": {...}}. restore
 * reverses this: it writes each setting back through Prefs, stores each listed config as the one
 * in use for its type, then hands the wallpaper config to ExecutorHolder. The constructor is
 * private, so create is the only way to build a Backup.
 */
package com.fongmi.android.tv.bean;

import android.preference.PreferenceManager;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.executor.ExecutorHolder;

public class Backup {

    private final List<Object> config = new ArrayList<>();
    private final Map<String, Object> setting;

    private Backup(Map<String, Object> setting) {
        this.setting = setting;
    }

    public static Backup create() {
        // The preferences map is copied into a new HashMap, so later preference writes do not
        // change this snapshot.
        Backup backup = new Backup(new HashMap<>(PreferenceManager.getDefaultSharedPreferences(App.instance).getAll()));
        // The saved configs: the vod, live and wallpaper urls in use.
        for (int type = 0; type < 3; type++) {
            String url = Config.current(type).getUrl();
            // Empty urls are skipped, so a type with no config gets no entry, and restore leaves
            // that type as it is.
            if (!url.isEmpty()) backup.config.add(new JSONObject(Map.of("url", url, "type", type)));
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
            // JSON numbers with a fraction come back as Double, so they are narrowed to float
            // before storing; for example 1.5 goes back as 1.5f.
            Prefs.put(value instanceof Double ? (Object) ((Double) value).floatValue() : value, key);
        }
        JSONArray config = backup.getJSONArray("config");
        // A missing url or type key throws JSONException to the caller, and by then the settings
        // have already been written.
        for (int i = 0; i < config.length(); i++) Config.find(config.getJSONObject(i).getString("url"), config.getJSONObject(i).getInt("type")).update();
        // The wallpaper config in use is held in memory too.
        ExecutorHolder.instance.setConfig(Config.current(2));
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
