/*
 * A null check and a string-resource lookup through the application context, needing no local
 * Context.
 */
package com.bp.util;

import com.bp.BpApplication;

public class CommonUtil {
    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static String getString(int resId) {
        return BpApplication.getContext().getString(resId);
    }
}
