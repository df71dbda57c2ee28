package com.fongmi.android.tv.bean;

// Minimal form; developer B owns this bean.
public class Danmaku {

    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
