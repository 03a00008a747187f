package com.bp.module.themestore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail page's scroll view: reports scrolls to its listener, can stop flinging, and scrolls to a default
 * position at its next layout (a position set before layout would be cut to the content not yet laid out).
 */
public class ScrollViewForStoreDetail extends ScrollView {
    public interface ScrollListener {
        boolean onScrollChanged(ScrollViewForStoreDetail scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollListener scrollListener;
    private boolean enableFling = true;
    /**
     * -1 means no pending position. Any value of 0 or more is applied once, at the next layout.
     */
    private int defaultScrollY = -1;

    public ScrollViewForStoreDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    public void setDefaultScrollY(int scrollY) {
        defaultScrollY = scrollY;
        // Forces a layout pass, so onLayout applies the position after the content has been
        // measured.
        requestLayout();
    }

    @Override
    public void fling(int velocityY) {
        // With fling off, scrolling stops where the finger lifts; dragging still scrolls.
        if (enableFling) {
            super.fling(velocityY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (defaultScrollY >= 0) {
            scrollTo(getScrollX(), defaultScrollY);
            // Cleared so that later layouts, such as from content changes, don't jump back to this
            // position.
            defaultScrollY = -1;
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
