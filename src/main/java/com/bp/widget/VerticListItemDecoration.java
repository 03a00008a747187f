/*
 * Spaces list items vertically by adding a gap below every item. The gap is converted once from dp
 * to pixels at construction, and the other sides get no offset.
 */
package com.bp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.util.DimenUtils;

public class VerticListItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public VerticListItemDecoration(Context context, int dp) {
        gap = DimenUtils.dp2px(context, dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
