package com.bp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bp.activity.ActMainActivity;

/**
 * Helpers of the wallpaper and theme screens.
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
}
