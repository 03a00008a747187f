package com.bp.util;

import com.bp.BpApplication;

/** Holds actions back while an ad is on screen. */
public final class AdGate {
    private AdGate() {
    }

    public static boolean canShow() {
        return BpApplication.getAdSession() != null;
    }
}
