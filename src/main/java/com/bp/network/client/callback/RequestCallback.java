package com.bp.network.client.callback;

/**
 * Answer of a request, delivered on the main thread: the response body, or a failure.
 */
public abstract class RequestCallback {
    public abstract void onSuccess(String response);

    /**
     * Carries no reason. Connection errors, timeouts and non-200 statuses all arrive here alike.
     */
    public abstract void onFailure();
}
