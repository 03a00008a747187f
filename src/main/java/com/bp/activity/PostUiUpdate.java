package com.bp.activity;

import android.view.View;

import com.bp.model.WallpaperModel;

/** The selected scene is playing: the loading goes, the surface shows with the wallpaper's lock state. */
class PostUiUpdate implements Runnable {
    final ActMainActivity activity;

    PostUiUpdate(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WallpaperModel wallpaper = activity.getCurrentWallpaper();
        // With no current wallpaper, the loading view and dynamicReady stay as they were.
        if (wallpaper == null) {
            return;
        }
        // Set before the lock state is shown, so UiUpdateTask handles a live wallpaper from now
        // on.
        activity.dynamicReady = true;
        activity.loadingContainer.setVisibility(View.GONE);
        ActMainActivity.dispatchSurfaceVisible(activity, true);
        ActMainActivity.dispatchUpdateLockState(activity, wallpaper);
    }
}
