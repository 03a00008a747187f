/*
 * Opens the wallpaper screen for a tapped item in the notification grid. It logs the package name
 * and starts ActMainActivity from the top activity, passing that name and a fromLauncher flag.
 */
package com.bp.launcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.bp.BpApplication;
import com.bp.activity.ActMainActivity;
import com.bp.launcher.adapter.NotifyGridAdapter;
import com.bp.model.NotifyResModel;
import com.bp.util.StatUtils;
import com.bp.util.ThemeUtils;

/**
 * Wallpaper item click listener for NotifyFragmentNew.
 */
class WallpaperClickListener implements NotifyGridAdapter.OnItemClickListener {
    final NotifyFragmentNew fragment;

    WallpaperClickListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NotifyResModel notifyResModel) {
        // Items with no package name are ignored, since the name is the only parameter passed to
        // the target screen.
        if (notifyResModel != null && !TextUtils.isEmpty(notifyResModel.getPkgName())) {
            StatUtils.logEvent("L_Notification", "Wallpaper_Click", notifyResModel.getPkgName(), 0L);
            Bundle bundle = new Bundle();
            bundle.putString("param_name", notifyResModel.getPkgName());
            bundle.putBoolean("fromLauncher", true);
            // The bundle is built before this check, so it is discarded when the top activity
            // fails the check.
            if (ThemeUtils.isValid(BpApplication.getTopActivity())) {
                BpApplication.getTopActivity().openActivity(ActMainActivity.class, bundle);
            }
        }
    }
}
