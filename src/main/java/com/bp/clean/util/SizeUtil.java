package com.bp.clean.util;

import java.text.DecimalFormat;

public class SizeUtil {
    /** The size as a value and its unit, e.g. 1536 -> {"1.5", "KB"}. */
    public static String[] formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // The unit stops at GB, so 2 TB comes out as 2048 GB. The format keeps at most one
        // decimal.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{new DecimalFormat("0.#").format(value), units[unit]};
    }
}
