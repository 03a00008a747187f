package com.bp.common.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bp.BpApplication;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * The user's settings, kept in the default shared preferences.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** The quick entry card's text: the one set under "entry_text", else the default. */
    public String getEntryText() {
        Context context = BpApplication.getContext();
        return PreferenceManager.getDefaultSharedPreferences(context).getString("entry_text", context.getString(R.string.quick_entry_text));
    }
}
