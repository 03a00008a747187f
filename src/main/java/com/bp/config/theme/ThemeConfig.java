/*
 * A singleton whose purchase check defers entirely to ProStatus.isPro.
 */
package com.bp.config.theme;

import com.bp.util.pro.ProStatus;

public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public boolean hasPurchased() {
        return ProStatus.isPro();
    }
}
