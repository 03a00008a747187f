package com.bp.util;

import android.app.Activity;

public class ThemeUtils {
    /** An activity that is neither finishing nor destroyed. */
    public static boolean isValid(Object object) {
        return object instanceof Activity && !((Activity) object).isFinishing() && !((Activity) object).isDestroyed();
    }
}
