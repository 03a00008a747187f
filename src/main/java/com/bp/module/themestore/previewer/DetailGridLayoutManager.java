package com.bp.module.themestore.previewer;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of the recommended themes; it does not scroll itself, the page's scroll view does.
 */
class DetailGridLayoutManager extends GridLayoutManager {
    final ThemeDetailFragment fragment;

    DetailGridLayoutManager(ThemeDetailFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is off, so swipes on the grid move the enclosing page instead.
        return false;
    }
}
