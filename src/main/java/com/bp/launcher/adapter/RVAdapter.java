package com.bp.launcher.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.ResMode;

import java.util.List;

/**
 * Grid cells of the wallpaper store's lists (wallpapers and ad slots).
 */
public class RVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public interface OnItemClickListener {
        void onItemClick(View view, ResMode resMode);

        void onItemLongClick(View view, ResMode resMode);
    }

    private final List<ResMode> list;
    private OnItemClickListener listener;

    public RVAdapter(List<ResMode> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ResMode getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setMinHeight(parent.getResources().getDisplayMetrics().widthPixels / 2);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(list.get(position));
        ((TextView) holder.itemView).setText(list.get(position).title);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (ResMode) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(view, (ResMode) view.getTag());
        }
        return listener != null;
    }
}
