package com.bp.module.themestore.previewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A snap ends the gesture that started it: its velocity tracker is released.
 */
class ScrollAnimatorListener extends AnimatorListenerAdapter {
    final ThemeDetailFragment fragment;

    ScrollAnimatorListener(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.velocityTracker != null) {
            fragment.velocityTracker.recycle();
            // Nulled after recycle so the tracker is never recycled twice.
            fragment.velocityTracker = null;
        }
    }
}
