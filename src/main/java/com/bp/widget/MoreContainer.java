/*
 * A sliding panel layout: open() starts the right-in animation, makes the panel visible and then
 * notifies the listener.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class MoreContainer extends LinearLayout {
    public interface Listener {
        void onOpened();
    }

    private Listener listener;

    public MoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Needs setListener to have been called first, because the listener is called without a null
     * check.
     */
    public void open() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), live.wallpaper.cool.dragon.phoenix.R.anim.activity_right_in));
        setVisibility(VISIBLE);
        listener.onOpened();
    }
}
