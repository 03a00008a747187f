/*
 * Debounces taps with one shared timestamp. A call less than 500 ms after the previous call, fast
 * or not, returns true.
 */
package com.bp.util;

import android.os.SystemClock;

public class ClickUtil {
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
