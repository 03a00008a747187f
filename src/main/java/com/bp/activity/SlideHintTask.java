package com.bp.activity;

/** The end of the slide hint: back to the first wallpaper. */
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
