/*
 * Passes each tap that gets through the debounce to the fragment's onViewClicked, along with the
 * tapped view.
 */
package com.bp.module.themestore.previewer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced so rapid repeat taps on the apply button are dropped.
 */
class ApplyClickListener extends DebouncingOnClickListener {
    final ThemeDetailFragment_ViewBinding binding;
    final ThemeDetailFragment fragment;

    ApplyClickListener(ThemeDetailFragment_ViewBinding binding, ThemeDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick from its own onClick, and only for the taps it lets
     * through.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
