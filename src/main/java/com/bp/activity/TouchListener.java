package com.bp.activity;

import android.view.MotionEvent;
import android.view.View;

import com.bp.util.DimenUtils;
import com.bp.widget.MoreContainer;

import live.wallpaper.cool.dragon.phoenix.R;

/** A swipe to the left on the last wallpaper (nothing more to page to) opens the "more" panel from the right. */
class TouchListener implements View.OnTouchListener {
    final ActMainActivity activity;
    private float downX;

    TouchListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // For example, down at 300px and up at 100px is 200px travelled; the panel opens if that
        // is more than 60dp.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && activity.currentIndex == activity.wallpapers.size() - 1
                && downX - event.getX() > DimenUtils.dp(60)) {
            ((MoreContainer) activity.findViewById(R.id.rl_more)).open();
        }
        // Always false, so the strip still receives every event and scrolls as usual.
        return false;
    }
}
