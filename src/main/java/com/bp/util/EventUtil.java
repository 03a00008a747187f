/*
 * Forwards an analytics event unchanged to StatUtils.logEvent.
 */
package com.bp.util;

public class EventUtil {
    public static void sendEvent(String category, String action, String label, long value) {
        StatUtils.logEvent(category, action, label, value);
    }
}
