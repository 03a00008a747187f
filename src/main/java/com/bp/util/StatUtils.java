package com.bp.util;

import android.util.Log;

/**
 * Usage statistics: each event (category, action, label, value) is written to the log under the tag "Stat".
 */
public final class StatUtils {
    private StatUtils() {
    }

    /**
     * The int widens to long and gives the same log line as logEvent.
     */
    public static void track(String category, String action, String label, int value) {
        logEvent(category, action, label, value);
    }

    public static void logEvent(String category, String action, String label, long value) {
        // For example, "home/click/theme/1".
        Log.i("Stat", category + "/" + action + "/" + label + "/" + value);
    }
}
