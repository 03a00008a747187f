/*
 * Turns RecyclerView scroll-state changes into two listener callbacks: the start of a user drag,
 * and the adapter position of the snapped child once scrolling stops. Subclasses decide which
 * child counts as snapped. The listener must be set before any scroll, because it is called
 * without a check.
 */
package com.bp.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapHelper extends RecyclerView.OnScrollListener {
    public interface Listener {
        void onScrollStart();

        void onSnap(int position);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    protected abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            listener.onScrollStart();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View view = findSnapView(recyclerView.getLayoutManager());
            // When there is no snapped child, for example in an empty list, onSnap is not called.
            if (view != null) {
                listener.onSnap(recyclerView.getChildAdapterPosition(view));
            }
        }
    }
}
