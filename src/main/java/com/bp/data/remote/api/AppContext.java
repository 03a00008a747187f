/*
 * Static access to the application context held by BpApplication.
 */
package com.bp.data.remote.api;

import android.content.Context;

import com.bp.BpApplication;

public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return BpApplication.getContext();
    }
}
