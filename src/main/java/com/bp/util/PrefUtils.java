/*
 * Reads and writes single typed values in one private preferences file, bp_prefs. The file is
 * looked up from the given context on every call.
 */
package com.bp.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefUtils {
    private PrefUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bp_prefs", Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        // apply saves to disk in the background. The in-memory copy changes at once, so a get
        // right after sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        // Returns def when the key is absent. A key stored as another type throws
        // ClassCastException instead.
        return prefs(context).getLong(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }
}
