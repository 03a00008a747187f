/*
 * Stand-in for SwipeToLoadLayout (com.aspsine, not on Maven Central): a layout around a scrolling target (its first
 * child) that keeps the refreshing and loading-more states. A pull down at the top starts refreshing, a pull up at
 * the bottom starts loading more; setting either state to true tells its listener. No header or footer is drawn.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0 && !refreshing && !loadingMore) {
            float dy = event.getY() - downY;
            int slop = 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && !getChildAt(0).canScrollVertically(-1)) {
                setRefreshing(true);
            } else if (dy < -slop && !getChildAt(0).canScrollVertically(1)) {
                setLoadingMore(true);
            }
        }
        return false;
    }
}
