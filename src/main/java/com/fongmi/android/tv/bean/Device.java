/*
 * Keeps the device list in memory in saved, loaded once when the class is first used. Every change
 * is mirrored into a single Prefs string, so the list survives restarts.
 */
package com.fongmi.android.tv.bean;

import com.bumptech.glide.Prefs;

import java.util.ArrayList;
import java.util.List;

public class Device {

    private static final String KEY = "device";
    // The stored devices, oldest first, kept one "name<TAB>url" a line.
    public static final List<Device> saved = load();
    public String name;
    public String url;

    private static List<Device> load() {
        List<Device> devices = new ArrayList<>();
        for (String line : Prefs.getString(KEY, "").split("\n")) {
            // The limit of 2 keeps any further tabs inside the url. Lines without a tab are
            // skipped, including the one empty line that an empty pref splits into.
            String[] parts = line.split("\t", 2);
            if (parts.length < 2) continue;
            Device device = new Device();
            device.name = parts[0];
            device.url = parts[1];
            devices.add(device);
        }
        return devices;
    }

    private static void store() {
        StringBuilder lines = new StringBuilder();
        for (Device device : saved) lines.append(device.name).append('\t').append(device.url).append('\n');
        // The whole list is rewritten on each change, so the stored string always matches saved.
        Prefs.put(lines.toString(), KEY);
    }

    // A device found again replaces its older entry.
    public Device save() {
        // Devices are matched by url only, so one with the same url but a new name drops the old
        // entry and moves to the end.
        saved.removeIf(device -> device.url.equals(url));
        saved.add(this);
        store();
        return this;
    }

    public static void delete() {
        saved.clear();
        store();
    }

    @Override
    public String toString() {
        return name;
    }
}
