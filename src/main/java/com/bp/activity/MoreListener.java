package com.bp.activity;

import android.view.View;

import com.bp.widget.MoreContainer;

import live.wallpaper.cool.dragon.phoenix.R;

/** The "more" panel opened: back now closes it, and the background is dimmed. */
class MoreListener implements MoreContainer.Listener {
    final ActMainActivity activity;

    MoreListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened() {
        // Opening only sets these two; this listener has no close callback to undo them.
        activity.morePanelShowing = true;
        activity.findViewById(R.id.bg_black_view).setVisibility(View.VISIBLE);
    }
}
