/*
 * canShow is true only while BpApplication reports a non-null ad session.
 */
package com.bp.util;

import com.bp.BpApplication;

public final class AdGate {
    private AdGate() {
    }

    public static boolean canShow() {
        return BpApplication.getAdSession() != null;
    }
}
