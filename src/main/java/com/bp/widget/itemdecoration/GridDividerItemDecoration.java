package com.bp.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of dividerWidth around and between the columns of a grid (columns + 1 gaps a row) and below each row;
 * items that fill a whole row get none.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final int columns;

    public GridDividerItemDecoration(int dividerWidth, int columns) {
        this.dividerWidth = dividerWidth;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This works only under a GridLayoutManager, because the casts fail with any other layout
        // manager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (params.getSpanSize() < spanCount) {
            // For example, with spanCount 6 and columns 3, span index 4 gives column 2.
            int column = params.getSpanIndex() * columns / spanCount;
            // Between neighbours, the right and left insets add up to dividerWidth. With width 30
            // and 3 columns the left/right pairs are 30/10, 20/20 and 10/30.
            outRect.set(dividerWidth - column * dividerWidth / columns, 0, (column + 1) * dividerWidth / columns,
                    dividerWidth);
        }
    }
}
