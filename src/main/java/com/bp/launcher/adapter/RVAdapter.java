package com.bp.launcher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.ResMode;

import java.util.List;

/**
 * Grid cells of the wallpaper store's lists (wallpapers and ad slots).
 */
public class RVAdapter extends ItemAdapter<ResMode> {
    public interface OnItemClickListener extends ItemListener<ResMode> {
    }

    public RVAdapter(List<ResMode> list) {
        super(list);
    }

    public ResMode getItem(int position) {
        // Gives null for a position past the end rather than throwing.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    String title(ResMode item) {
        return item.title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ((TextView) holder.itemView).setMinHeight(parent.getResources().getDisplayMetrics().widthPixels / 2);
        return holder;
    }

    /** An ad cell is not a wallpaper: its click goes to no listener. */
    @Override
    public void onClick(View view) {
        if (!((ResMode) view.getTag()).isad) {
            super.onClick(view);
        }
    }
}
