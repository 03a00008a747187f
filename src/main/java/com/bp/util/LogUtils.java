/*
 * Writes to the Android log under the tag BpLog. log and i both write at info level; debug and d
 * both write at debug level.
 */
package com.bp.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class LogUtils {
    private static final String TAG = "BpLog";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable e) {
        // Logs the throwable's message and stack trace at error level.
        Log.e(TAG, e.getMessage(), e);
    }
}
