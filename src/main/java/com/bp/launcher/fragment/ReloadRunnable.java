package com.bp.launcher.fragment;

/**
 * Runnable that finishes icon loading on the main thread.
 */
class ReloadRunnable implements Runnable {
    final IconDataCallback callback;

    ReloadRunnable(IconDataCallback callback) {
        this.callback = callback;
    }

    /**
     * Posted by onComplete so the loading state ends on the main thread.
     */
    @Override
    public void run() {
        this.callback.fragment.finishLoading();
    }
}
