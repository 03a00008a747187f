package com.bp.activity;

import android.graphics.BitmapFactory;

import com.bp.listener.ShareListener;
import com.bp.net.ImageSaver;
import com.bp.util.WallpaperFileUtils;

/** The image is saved to dst: it is set as wallpaper, or shared as a bitmap when that fails. */
class SaveCallback implements ImageSaver.Callback {
    final ActMainActivity activity;
    final String dst;
    final ShareListener listener;

    SaveCallback(ActMainActivity activity, String dst, ShareListener listener) {
        this.activity = activity;
        this.dst = dst;
        this.listener = listener;
    }

    @Override
    public void onSaved(boolean success) {
        // On a failed save, the listener hears false and nothing else runs.
        if (!success) {
            listener.onShareResult(false);
            return;
        }
        try {
            // The authority must match the app's FileProvider. Any exception falls back to sharing
            // the saved file as a bitmap.
            WallpaperFileUtils.setWallpaperFile(activity, dst, "live.wallpaper.cool.dragon.phoenix.fileprovider");
        } catch (Exception e) {
            WallpaperFileUtils.shareBitmap(activity, BitmapFactory.decodeFile(dst), listener);
        }
    }
}
