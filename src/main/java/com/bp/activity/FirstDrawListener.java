package com.bp.activity;

import android.view.ViewTreeObserver;

/** First run: once the strip is drawn, shows the pop mark and slides to the next wallpaper as a hint. */
class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    final ActMainActivity activity;
    private boolean done;

    FirstDrawListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        // onDraw fires on every frame and the listener stays attached, so this flag keeps the hint
        // to a single run.
        if (done) {
            return;
        }
        done = true;
        // Posted so the mark and the scroll happen after the draw pass, not inside it.
        activity.bannerRecycler.post(() -> {
            activity.showPopMark();
            activity.pendingSlideHint = true;
            activity.bannerRecycler.smoothScrollToPosition(1);
        });
    }
}
