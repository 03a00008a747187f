package com.bp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bp.BpApplication;
import com.bp.activity.ActMainActivity;
import com.bp.image.BitmapLoadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * Helpers of the wallpaper and theme screens and their images.
 */
public final class ThemeUtils {
    /** An activity that is neither finishing nor destroyed. */
    public static boolean isValid(Object object) {
        return object instanceof Activity && !((Activity) object).isFinishing() && !((Activity) object).isDestroyed();
    }

    /** Opens the wallpaper screen on the wallpaper of that package. */
    public static void openWallpaper(Context context, String pkgName) {
        context.startActivity(new Intent(context, ActMainActivity.class).putExtra("param_name", pkgName));
    }

    /** How long an answer to the mobile-data question holds: a day. */
    public static long getNetCheckInterval() {
        return 24 * 60 * 60 * 1000L;
    }

    /** A theme is an app package; it is installed when the package manager knows it. */
    public static boolean isThemeInstalled(String pkgName) {
        try {
            BpApplication.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Loads the image at url (at most width x height; 0 = not known, full size) and reports on the main thread. */
    public static void loadBitmap(Context context, String url, final BitmapLoadListener listener, int width, int height) {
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
        return list != null && index >= 0 && index < list.size();
    }
}
