/*
 * Holds one shared cached thread pool for background work such as ImageSaver's downloads and
 * WallpaperFileUtils' static wallpaper setting.
 */
package com.bp.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
