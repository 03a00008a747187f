package com.bp.util.pro;

import com.bp.BpApplication;
import com.bp.util.PrefUtils;

/** Whether the pro upgrade was bought (recorded by BillingManager after a purchase). */
public final class ProStatus {
    public static final String KEY = "pro_purchased";

    private ProStatus() {
    }

    public static boolean isPro() {
        return PrefUtils.getBoolean(BpApplication.getContext(), KEY, false);
    }
}
