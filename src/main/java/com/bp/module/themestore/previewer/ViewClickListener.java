/*
 * A click listener for the download view that forwards clicks to the fragment's onViewClicked. Its
 * debouncing base class drops rapid repeat clicks.
 */
package com.bp.module.themestore.previewer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final ThemeDetailFragment_ViewBinding binding;
    final ThemeDetailFragment fragment;

    ViewClickListener(ThemeDetailFragment_ViewBinding binding, ThemeDetailFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
