/*
 * Turns a tap on a category wallpaper into a logged event and a call to ThemeUtils.openWallpaper
 * with the item's package name. Long presses are ignored.
 */
package com.bp.launcher.fragment;

import android.view.View;

import com.bp.launcher.adapter.RVAdapter;
import com.bp.model.ResMode;
import com.bp.util.StatUtils;
import com.bp.util.ThemeUtils;

/**
 * Wallpaper item click listener for WallpaperCategoryFragment.
 */
class WallpaperItemClickListener implements RVAdapter.OnItemClickListener {
    final WallpaperCategoryFragment fragment;

    WallpaperItemClickListener(WallpaperCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, ResMode resMode) {
        StatUtils.logEvent("L_Wallpaper_Store", "Single_Click", resMode.pkgName, 0L);
        // Uses the fragment's current context, which getContext returns as null once the fragment
        // is detached.
        ThemeUtils.openWallpaper(this.fragment.getContext(), resMode.pkgName);
    }

    @Override
    public void onItemLongClick(View view, ResMode resMode) {
    }
}
