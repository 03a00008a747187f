/*
 * A TextView button whose show and hide switch between visible and gone, so hiding also gives up
 * its layout space.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YFloatingButton extends TextView {
    public YFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
