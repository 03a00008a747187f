package com.bp.activity;

import com.bp.model.WallpaperModel;

/** Shows the selected wallpaper's lock state again (a live one only once its scene plays). */
class UiUpdateTask implements Runnable {
    final ActMainActivity activity;

    UiUpdateTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WallpaperModel wallpaper = activity.getCurrentWallpaper();
        // Type 1 (live) waits for PostUiUpdate to set dynamicReady; other types update at once.
        if (wallpaper != null && (wallpaper.wallpaperType != 1 || activity.dynamicReady)) {
            ActMainActivity.dispatchUpdateLockState(activity, wallpaper);
        }
    }
}
