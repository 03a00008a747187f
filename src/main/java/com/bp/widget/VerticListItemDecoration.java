package com.bp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticListItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public VerticListItemDecoration(Context context, int dp) {
        gap = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
