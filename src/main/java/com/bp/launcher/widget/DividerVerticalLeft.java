/*
 * Item decoration that puts space pixels left of each item whose adapter position is above 0, so
 * gaps fall only between items; position 0 and items with no position (-1) get none.
 */
package com.bp.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerVerticalLeft extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerVerticalLeft(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
