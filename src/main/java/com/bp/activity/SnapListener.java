/*
 * Scroll start hides the preview; a snap records the previous and new indexes and then shows the
 * wallpaper there.
 */
package com.bp.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.widget.SnapHelper;

/** A drag hides the preview; the wallpaper the strip settles on is selected. */
class SnapListener implements SnapHelper.Listener {
    final ActMainActivity activity;

    SnapListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.hidePreview();
    }

    @Override
    public void onSnap(int position) {
        // NO_POSITION (-1) means nothing was snapped to, so both indexes keep their values.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        activity.lastIndex = activity.currentIndex;
        activity.currentIndex = position;
        activity.showSelectedWallpaper();
    }
}
