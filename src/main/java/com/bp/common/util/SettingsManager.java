/*
 * A singleton whose entry text comes straight from a string resource, so it follows the device
 * language and is never stored.
 */
package com.bp.common.util;

import com.bp.BpApplication;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The user's settings.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** The quick entry card's text. */
    public String getEntryText() {
        return BpApplication.getContext().getString(R.string.quick_entry_text);
    }
}
