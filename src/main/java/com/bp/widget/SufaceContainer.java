/*
 * A plain FrameLayout that can be inflated from XML and adds no behaviour of its own.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SufaceContainer extends FrameLayout {
    public SufaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
