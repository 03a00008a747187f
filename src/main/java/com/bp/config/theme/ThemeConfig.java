package com.bp.config.theme;

import com.bp.util.pro.ProStatus;

/** The theme's purchase state: bought with the pro upgrade. */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public boolean hasPurchased() {
        return ProStatus.isPro();
    }
}
