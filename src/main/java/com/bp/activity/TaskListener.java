/*
 * Both callbacks arrive from DownloadTask on the main thread and first check that this wallpaper
 * is still selected, so a download that ends after the user has moved on changes nothing on
 * screen.
 */
package com.bp.activity;

import android.view.View;

import com.bp.model.WallpaperModel;
import com.bp.util.ToastUtil;

import java.io.File;

import live.wallpaper.cool.dragon.phoenix.R;

/** Shows a live wallpaper's download progress while it is selected, then loads its scene. */
class TaskListener implements DownloadTask.Listener {
    final ActMainActivity activity;
    final WallpaperModel wallpaper;

    TaskListener(ActMainActivity activity, WallpaperModel wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onProgress(int percent) {
        // A reference comparison: only the same model object that was selected counts.
        if (activity.getCurrentWallpaper() == wallpaper) {
            activity.progressDisplay.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(percent);
            activity.progressText.setText(percent + "%");
        }
    }

    @Override
    public void onFinished(boolean success) {
        if (activity.getCurrentWallpaper() != wallpaper) {
            return;
        }
        activity.progressDisplay.setVisibility(View.GONE);
        if (success) {
            // The path ends with a separator, like the one SceneReceiver builds.
            activity.loadWallpaperByPath(wallpaper.task.path + File.separator + "lwp" + File.separator);
        } else {
            // The loading view also goes on failure, since no scene will come to replace it.
            activity.loadingContainer.setVisibility(View.GONE);
            ToastUtil.show(R.string.download_failed);
        }
    }
}
