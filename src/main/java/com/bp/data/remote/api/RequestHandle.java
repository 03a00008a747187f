package com.bp.data.remote.api;

import java.util.concurrent.Future;

/**
 * Handle of an issued request.
 */
public class RequestHandle {
    /**
     * Package-visible, so only this package can reach the future.
     */
    final Future<?> future;

    public RequestHandle(Future<?> future) {
        this.future = future;
    }
}
