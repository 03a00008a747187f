/*
 * Screen height comes from the display's real metrics, which include the system bars. Window sizes
 * come from a context's resource metrics, which can leave the bars out. So getScreenHeight can
 * exceed getWindowHeight on the same device.
 */
package com.bp.core.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bp.common.base.app.AppContext;

/**
 * Sizes of the screen (whole display) and of the app's window.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
