/*
 * Converts dp to whole pixels by the display density, rounding half up.
 */
package com.bp.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversions.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        // Reads the system resources, so no Context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
