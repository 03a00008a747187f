/*
 * Reports page snaps by wrapping a PagerSnapHelper. Attaching registers both the base scroll
 * listener and the pager's own snapping on the same RecyclerView, and snap lookups are handed to
 * the pager.
 */
package com.bp.widget;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper extends SnapHelper {
    private final PagerSnapHelper pager = new PagerSnapHelper();

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        pager.attachToRecyclerView(recyclerView);
    }

    @Override
    protected View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return pager.findSnapView(layoutManager);
    }
}
