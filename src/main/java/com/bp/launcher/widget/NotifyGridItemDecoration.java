/*
 * Item decoration that puts the same half-gap on all four sides of every grid item, converting dp
 * to pixels once in the constructor.
 */
package com.bp.launcher.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NotifyGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public NotifyGridItemDecoration(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each side gets half the gap because neighbouring halves add up. For example, 8 dp at
        // density 2 gives 8*2/2 = 8 px per side and 16 px between items. The cast truncates, so 3
        // dp at density 1.5 gives 2 px.
        horizontal = (int) (horizontalDp * density / 2);
        vertical = (int) (verticalDp * density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
