package com.bp.launcher.fragment;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.network.client.ads.BpAdNativeJsManager;

/**
 * Home scroll listener for HomeFragment.
 */
class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // At idle: stop the load-more spinner at the bottom, then tell the ad manager
        // scrolling stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                this.fragment.swipeToLoadLayout.setLoadingMore(false);
            }
            BpAdNativeJsManager.getInstance().onScrollIdle();
            return;
        }
        // Any non-idle state, dragging or settling, reports scrolling to the ad manager.
        BpAdNativeJsManager.getInstance().onScrolling();
    }
}
