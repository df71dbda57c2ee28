/*
 * Lists the url of each device item, in item order. Every item must be a Device, or the cast
 * throws.
 */
package com.fongmi.android.tv.ui.adapter;

import com.fongmi.android.tv.bean.Device;

import java.util.ArrayList;

import app.list.ItemAdapter;

public class DeviceAdapter extends ItemAdapter {

    // The devices' addresses, as a copy: the scan reads them after the list is cleared.
    public ArrayList<String> getItems() {
        ArrayList<String> urls = new ArrayList<>();
        for (Object device : items) urls.add(((Device) device).url);
        return urls;
    }
}
