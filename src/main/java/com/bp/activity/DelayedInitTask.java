package com.bp.activity;

/** Deferred start work: the version request, whose answer brings the server config. */
class DelayedInitTask implements Runnable {
    final ActMainActivity activity;

    DelayedInitTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createVersionRequest();
    }
}
