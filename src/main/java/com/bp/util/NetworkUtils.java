package com.bp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the active network connection.
 */
public final class NetworkUtils {
    public static boolean isWifi(Context context) {
        // Other types, such as ethernet, count as neither wifi nor mobile.
        return type(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        return type(context) == ConnectivityManager.TYPE_MOBILE;
    }

    /** No context (a fragment that has been detached since the check was posted) counts as no network. */
    private static int type(Context context) {
        NetworkInfo info = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // -1 matches no ConnectivityManager type, so isWifi and isMobile are both false when
        // offline or without a context.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
