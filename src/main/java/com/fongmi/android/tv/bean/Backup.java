package com.fongmi.android.tv.bean;

import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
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
