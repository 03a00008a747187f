package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/** The slide-in "more" panel with the wallpaper categories. */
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

    public void open() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), live.wallpaper.cool.dragon.phoenix.R.anim.slide_in_right));
        setVisibility(VISIBLE);
        listener.onOpened();
    }
}
