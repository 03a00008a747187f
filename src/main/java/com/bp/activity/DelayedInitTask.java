/*
 * Runnable whose only job is to make the activity create its version request when it is run.
 */
package com.bp.activity;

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
