/*
 * Runnable that smoothly scrolls the banner strip back to its first item, position 0.
 */
package com.bp.activity;

class SlideHintTask implements Runnable {
    final ActMainActivity activity;

    SlideHintTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bannerRecycler.smoothScrollToPosition(0);
    }
}
