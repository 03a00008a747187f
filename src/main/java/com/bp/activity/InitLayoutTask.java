package com.bp.activity;

/** Once contentLayout is measured: its size, the banner strip, the preview layout. */
class InitLayoutTask implements Runnable {
    final ActMainActivity activity;

    InitLayoutTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run after layout, since getWidth and getHeight are 0 before it. initBanner has to
        // precede the adjust calls.
        activity.contentWidth = activity.contentLayout.getWidth();
        activity.contentHeight = activity.contentLayout.getHeight();
        activity.initBanner();
        activity.adjustLayout();
        activity.adjustBanner();
    }
}
