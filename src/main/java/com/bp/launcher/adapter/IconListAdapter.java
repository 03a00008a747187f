package com.bp.launcher.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.IconModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Square cells of the icon packs, three to a row of the container's width.
 */
public class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public interface OnItemClickListener {
        void onItemClick(View view, IconModel iconModel);

        void onItemLongClick(View view, IconModel iconModel);
    }

    private final List<IconModel> list = new ArrayList<>();
    private OnItemClickListener listener;
    private int itemSize = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<IconModel> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setContainerWidth(int width) {
        itemSize = width / 3;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        holder.itemView.setTag(list.get(position));
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (IconModel) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(view, (IconModel) view.getTag());
        }
        return listener != null;
    }
}
