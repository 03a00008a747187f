package com.bp.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The worker threads for background work. */
public final class TaskExecutor {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
