package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

// Smallest form until the owner's Device lands: found devices are kept in memory.
public class Device {

    public static final List<Device> saved = new ArrayList<>();
    public String name;
    public String url;

    public Device save() {
        saved.add(this);
        return this;
    }

    public static void delete() {
        saved.clear();
    }
}
