package com.bp.activity;

import com.bp.wallpaper.WallpaperController;

/** Unlocks changed: they are applied to the list (expired ones lock again) and the screen is updated. */
class WallpaperChangeListener implements WallpaperController.Listener {
    final ActMainActivity activity;

    WallpaperChangeListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperChanged() {
        // Applied in place with the current expiry, before postUiUpdate reads the list.
        activity.wallpaperManager.apply(activity.wallpapers, activity.getExpireMillis());
        activity.postUiUpdate();
    }
}
