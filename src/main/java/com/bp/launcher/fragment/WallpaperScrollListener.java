/*
 * Relays the scroll state of the category wallpaper list to the ad manager. When the list comes to
 * rest at the bottom, it also ends the load-more spinner.
 */
package com.bp.launcher.fragment;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.network.client.ads.BpAdNativeJsManager;

/**
 * Wallpaper scroll listener for WallpaperCategoryFragment.
 */
class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    final WallpaperCategoryFragment fragment;

    WallpaperScrollListener(WallpaperCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // ViewCompat.canScrollVertically(view, 1) is false once no content lies below, so this
            // branch runs only when the list is scrolled to its end.
            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                this.fragment.swipeToLoadLayout.setLoadingMore(false);
            }
            BpAdNativeJsManager.getInstance().onScrollIdle();
            return;
        }
        BpAdNativeJsManager.getInstance().onScrolling();
    }
}
