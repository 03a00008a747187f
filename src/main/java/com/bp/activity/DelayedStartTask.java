package com.bp.activity;

/** On later starts: refreshes the unlock states (unlocks expire). */
class DelayedStartTask implements Runnable {
    final ActMainActivity activity;

    DelayedStartTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshWallpaperManager();
    }
}
