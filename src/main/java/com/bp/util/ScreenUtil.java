/*
 * Returns the display width in pixels from the system resources, without a Context.
 */
package com.bp.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
