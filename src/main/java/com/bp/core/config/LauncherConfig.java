package com.bp.core.config;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bp.common.base.app.AppContext;

/**
 * The launcher's setup: while this app is not the default home app, the loading page comes first.
 */
public class LauncherConfig {
    private static final LauncherConfig INSTANCE = new LauncherConfig();

    public static LauncherConfig getInstance() {
        return INSTANCE;
    }

    public boolean needShowLoading() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = AppContext.getContext().getPackageManager().resolveActivity(home, 0);
        return info == null || info.activityInfo == null
                || !AppContext.getContext().getPackageName().equals(info.activityInfo.packageName);
    }
}
