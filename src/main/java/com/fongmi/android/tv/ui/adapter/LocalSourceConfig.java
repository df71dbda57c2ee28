/*
 * Two mutable flags, enabled and reload, both false until set.
 */
package com.fongmi.android.tv.ui.adapter;

public class LocalSourceConfig {

    public boolean enabled;
    public boolean reload;
}
