package com.bp.data.local.prefs;

import android.content.Context;

import com.bp.util.PrefUtils;

/** Remembers the scene path of the live wallpaper last applied (per screen: lock screen or home). */
public final class SettingsStore {
    private final Context context;

    private SettingsStore(Context context) {
        // Only the application context is kept, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public void setValue(boolean lockScreen, String path) {
        // The keys are "live_path_true" for the lock screen and "live_path_false" for home.
        PrefUtils.putString(context, "live_path_" + lockScreen, path);
    }

    public String getValue(boolean lockScreen) {
        return PrefUtils.getString(context, "live_path_" + lockScreen, "");
    }
}
