package com.bp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bp.BpApplication;
import com.bp.activity.ActMainActivity;
import com.bp.image.BitmapLoadListener;
import com.bp.model.WallpaperModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Helpers of the wallpaper and theme screens and their images.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** An activity that is neither finishing nor destroyed. */
    public static boolean isValid(Object object) {
        // False for null and for any non-activity, such as the application context.
        return object instanceof Activity && !((Activity) object).isFinishing() && !((Activity) object).isDestroyed();
    }

    /** Opens the wallpaper screen on the wallpaper of that package. */
    public static void openWallpaper(Context context, String pkgName) {
        context.startActivity(new Intent(context, ActMainActivity.class).putExtra("param_name", pkgName));
    }

    /** How long an answer to the mobile-data question holds: a day. */
    public static long getNetCheckInterval() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms.
        return 24 * 60 * 60 * 1000L;
    }

    /** A theme is an app package; it is installed when the package manager knows it. */
    public static boolean isThemeInstalled(String pkgName) {
        try {
            // Flags 0: only whether the package exists is checked.
            BpApplication.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Loads the image at url (at most width x height; 0 = not known, full size) and reports on the main thread. */
    public static void loadBitmap(Context context, String url, final BitmapLoadListener listener, int width, int height) {
        // SIZE_ORIGINAL loads full size. A positive dimension lets Glide downsample to it.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL,
                height > 0 ? height : Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                listener.onBitmapFailed();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static boolean isIndexInRange(int index, List<?> list) {
        // False for a null list. With three items, index 3 is out of range.
        return list != null && index >= 0 && index < list.size();
    }

    /** A value of the server config (saved by ConfigCallback). */
    public static String getConfig(Context context, String key) {
        // A missing key gives "", never null.
        return PrefUtils.getString(context, "config_" + key, "");
    }

    public static boolean isIntervalPassed(long last, long interval) {
        // True when the gap equals the interval exactly. A clock set back below last gives a
        // negative gap, which is false.
        return System.currentTimeMillis() - last >= interval;
    }

    public static int getLevel(WallpaperModel wallpaper) {
        // An unlocked wallpaper counts as level 0, whatever its stored level.
        return wallpaper.unLock == 1 ? 0 : wallpaper.level;
    }

    public static void writeFile(String content, String path) {
        File file = new File(path);
        // The path needs a directory part; that directory is created if missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged, and the caller is not told.
            LogUtils.error(e);
        }
    }

    public static void showHint(Context context, int resId) {
        // A long toast, shown with the caller's context.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
