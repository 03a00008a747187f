package com.bp.activity;

/** Once contentLayout is measured: takes its size, builds the banner strip and lays out the preview containers. */
class InitLayoutTask implements Runnable {
    final ActMainActivity activity;

    InitLayoutTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentWidth = activity.contentLayout.getWidth();
        activity.contentHeight = activity.contentLayout.getHeight();
        activity.initBanner();
        activity.adjustLayout();
        activity.adjustBanner();
    }
}
