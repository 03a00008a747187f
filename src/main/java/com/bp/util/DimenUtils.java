package com.bp.util;

import android.content.res.Resources;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
