package com.bp.activity;

import android.view.View;

import com.bp.model.WallpaperModel;
import com.bp.util.ToastUtil;
import com.bp.util.WallpaperFileUtils;

import live.wallpaper.cool.dragon.phoenix.R;

/** Sets a static wallpaper without ads: the image is set on a worker thread, then the loading layout goes. */
class ApplyTask implements Runnable {
    final ActMainActivity activity;
    final WallpaperModel model;

    ApplyTask(ActMainActivity activity, WallpaperModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        // The callback runs on success and on failure alike, so the loading layout is hidden
        // either way. Only a success counts as applied.
        WallpaperFileUtils.setStaticWallpaper(activity, model.guidePath, applied -> {
            activity.loadingLayout.setVisibility(View.GONE);
            if (applied) {
                activity.onWallpaperApplied();
            } else {
                ToastUtil.show(R.string.apply_failed);
            }
        });
    }
}
