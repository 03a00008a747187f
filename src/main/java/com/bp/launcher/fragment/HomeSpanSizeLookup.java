/*
 * Sets the column spans for the home grid. Ad items span two columns, and every other item,
 * including a null one, takes one.
 */
package com.bp.launcher.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bp.model.ResMode;

/**
 * Home span size lookup for HomeFragment; ad items take two spans.
 */
class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment fragment;

    HomeSpanSizeLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Called for each position during layout, so the fragment's adapter must already be
        // non-null.
        ResMode resMode = this.fragment.adapter.getItem(position);
        if (resMode == null || !resMode.isad) {
            return 1;
        }
        return 2;
    }
}
