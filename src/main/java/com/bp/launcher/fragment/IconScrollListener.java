/*
 * Tracks scrolling of the icon list. While scrolling it reports to the ad manager. On idle it
 * reports idle and, if the list is at its bottom, stops the load-more spinner.
 */
package com.bp.launcher.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.network.client.ads.BpAdNativeJsManager;

/**
 * Icon scroll listener for IconFragment.
 */
class IconScrollListener extends RecyclerView.OnScrollListener {
    final IconFragment fragment;

    IconScrollListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(1) is false when the list cannot move further down, that is,
            // when the end of the content is shown.
            if (!recyclerView.canScrollVertically(1)) {
                this.fragment.swipeToLoadLayout.setLoadingMore(false);
            }
            BpAdNativeJsManager.getInstance().onScrollIdle();
            return;
        }
        BpAdNativeJsManager.getInstance().onScrolling();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
