/*
 * Item decoration that leaves space pixels below every item of a RecyclerView, the last one
 * included, and adds no offset on the other sides.
 */
package com.bp.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerHorizentol extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerHorizentol(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
