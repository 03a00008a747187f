/*
 * Makes the error view a tap-to-retry control for the wallpaper category screen. A tap while the
 * error is showing hides it, clears the flag and starts a reload.
 */
package com.bp.launcher.fragment;

import android.view.View;

/**
 * Click listener that hides the error view and reloads WallpaperCategoryFragment.
 */
class CategoryToggleClickListener implements View.OnClickListener {
    final WallpaperCategoryFragment fragment;

    CategoryToggleClickListener(WallpaperCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.errorShown) {
            this.fragment.errorView.setVisibility(View.GONE);
            this.fragment.errorShown = false;
            this.fragment.reload();
        }
    }
}
