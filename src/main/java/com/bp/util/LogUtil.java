/*
 * Writes debug and info messages to the Android log under the fixed tag Launcher.
 */
package com.bp.util;

import android.util.Log;

/**
 * The launcher's log.
 */
public final class LogUtil {
    private static final String TAG = "Launcher";

    private LogUtil() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
