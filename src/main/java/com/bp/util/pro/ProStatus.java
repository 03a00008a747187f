package com.bp.util.pro;

import com.bp.BpApplication;
import com.bp.util.PrefUtils;

public final class ProStatus {
    public static final String KEY = "pro_purchased";

    private ProStatus() {
    }

    public static boolean isPro() {
        // Not pro until the flag under KEY is stored as true.
        return PrefUtils.getBoolean(BpApplication.getContext(), KEY, false);
    }
}
