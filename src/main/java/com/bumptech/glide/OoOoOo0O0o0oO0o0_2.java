package com.bumptech.glide;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public final class OoOoOo0O0o0oO0o0_2 {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int OoOoOo0O0Oo0o0oO(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static boolean OoOoO0O0o0oOoO0O(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static float oOoOoO0oOoO0OoOo(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public static String oOoOo0o0OoO0Oo0o(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void oOoO0oO0oO0OoO0O(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
