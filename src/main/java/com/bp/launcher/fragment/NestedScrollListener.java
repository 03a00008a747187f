/*
 * Sets the weather layout's alpha from the scroll offset measured against that layout's own
 * height.
 */
package com.bp.launcher.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** The weather block fades as the page scrolls it away. */
class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    final NotifyFragmentNew fragment;

    NestedScrollListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = this.fragment.weatherLayout;
        // A height of 400 with scrollY 100 gives alpha 0.75, and from scrollY 400 on the alpha
        // stays 0. The max guards a height of 0 before layout, where 0/0 would give NaN.
        content.setAlpha(1f - Math.min(1f, scrollY / (float) Math.max(1, content.getHeight())));
    }
}
