package com.bp.core.config;

/**
 * The launcher's setup: while this app is not the default home app, the loading page comes first.
 */
public class LauncherConfig {
    private static final LauncherConfig INSTANCE = new LauncherConfig();

    public static LauncherConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Checked afresh on each call: true while this app is not the default home app.
     */
    public boolean needShowLoading() {
        return !com.bp.config.launcher.LauncherConfig.getInstance().isEnabled();
    }
}
