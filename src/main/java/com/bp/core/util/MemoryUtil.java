/*
 * Reads system memory figures, in bytes, through ActivityManager. Each call takes a fresh
 * MemoryInfo snapshot, so two calls can disagree.
 */
package com.bp.core.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {
    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
