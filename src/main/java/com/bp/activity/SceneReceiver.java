/*
 * On the broadcast it reloads the selected wallpaper's scene from its download task's lwp folder,
 * the same path TaskListener loads after a download. A wallpaper with no task is ignored.
 */
package com.bp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bp.model.WallpaperModel;

import java.io.File;

/** "load_sence": loads the selected live wallpaper's scene again. */
class SceneReceiver extends BroadcastReceiver {
    final ActMainActivity activity;

    SceneReceiver(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WallpaperModel wallpaper = activity.getCurrentWallpaper();
        if (wallpaper != null && wallpaper.task != null) {
            activity.loadWallpaperByPath(wallpaper.task.path + File.separator + "lwp" + File.separator);
        }
    }
}
