/*
 * Exposes a second shared cached thread pool, typed as an ExecutorService so tasks can be
 * submitted for a Future.
 */
package com.bp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
