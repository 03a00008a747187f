/*
 * Sets the column span for each cell of the category wallpaper grid. Ad items take two spans and
 * all others take one.
 */
package com.bp.launcher.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bp.model.ResMode;

/**
 * Wallpaper span size lookup for WallpaperCategoryFragment; ad items take two spans.
 */
class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final WallpaperCategoryFragment fragment;

    WallpaperSpanSizeLookup(WallpaperCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        ResMode resMode = this.fragment.adapter.getItem(position);
        // A null item at the position falls back to one span. Because an ad takes two spans, the
        // grid needs at least two columns.
        if (resMode == null || !resMode.isad) {
            return 1;
        }
        return 2;
    }
}
