/*
 * A singleton that reports whether this app is the default home app. It resolves the HOME intent
 * and compares the resolved package with its own, so a missing result also gives false.
 */
package com.bp.config.launcher;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bp.BpApplication;

public final class LauncherConfig {
    private static final LauncherConfig INSTANCE = new LauncherConfig();

    public static LauncherConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = BpApplication.getContext().getPackageManager().resolveActivity(home, 0);
        return info != null && BpApplication.getContext().getPackageName().equals(info.activityInfo.packageName);
    }
}
