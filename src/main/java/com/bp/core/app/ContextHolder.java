/*
 * Static access to the application context held by BpApplication.
 */
package com.bp.core.app;

import android.content.Context;

import com.bp.BpApplication;

public class ContextHolder {
    public static Context getContext() {
        return BpApplication.getContext();
    }
}
