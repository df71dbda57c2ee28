package com.fongmi.android.tv.bean;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Device {

    private static final String KEY = "device";
    public final String url;

    public Device(String url) {
        this.url = url;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    private static Set<String> urls() {
        return new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
    }

    public static List<Device> getAll() {
        List<Device> devices = new ArrayList<>();
        for (String url : urls()) devices.add(new Device(url));
        return devices;
    }

    public Device save() {
        Set<String> urls = urls();
        urls.add(url);
        prefs().edit().putStringSet(KEY, urls).apply();
        return this;
    }

    public static void delete() {
        prefs().edit().remove(KEY).apply();
    }

    @Override
    public String toString() {
        return url;
    }
}
