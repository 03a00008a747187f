/*
 * Static access to the application context held by BpApplication, and to its Resources, for code
 * with no Context of its own.
 */
package com.bp.common.base.app;

import android.content.Context;
import android.content.res.Resources;

import com.bp.BpApplication;

/**
 * The application context and its resources.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return BpApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }
}
