/*
 * Gives every item the same horizontal gap on its left and right. The gap is given in dp and
 * converted to pixels once, in the constructor, so neighbouring items sit two gaps apart.
 */
package com.bp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.util.DimenUtils;

public class BannerDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public BannerDecoration(int dp) {
        gap = DimenUtils.dp(dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, 0, gap, 0);
    }
}
