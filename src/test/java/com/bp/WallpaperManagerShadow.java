package com.bp;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow cannot load on SDK 35 (it holds an SDK 36 type); this one, named
 * in robolectric.properties, keeps the set image and reports no live wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    /**
     * The field is static and never reset here, so tests set it to null before each run.
     */
    public static Bitmap bitmap;

    @Implementation
    protected void setBitmap(Bitmap image) {
        bitmap = image;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        // Returning null reports that no live wallpaper is active.
        return null;
    }
}
