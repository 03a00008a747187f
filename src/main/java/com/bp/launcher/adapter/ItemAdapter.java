/*
 * Base adapter that shows each item as a centred TextView holding the subclass's title, and routes
 * clicks to one listener. The item travels in the view's tag. onBindViewHolder stores it, and
 * onClick and onLongClick read it back, so the adapter itself listens on every cell.
 */
package com.bp.launcher.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Text cells of a list, each telling its listener of a click or long click on its item.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public interface ItemListener<T> {
        void onItemClick(View view, T item);

        void onItemLongClick(View view, T item);
    }

    /**
     * The list is shared with subclasses and not copied, so the list passed to the constructor is
     * the adapter's data.
     */
    final List<T> list;
    private ItemListener<T> listener;

    ItemAdapter(List<T> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemListener<T> listener) {
        this.listener = listener;
    }

    abstract String title(T item);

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
        // RecyclerView.ViewHolder is abstract, which is why an empty anonymous subclass is created
        // here.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(list.get(position));
        ((TextView) holder.itemView).setText(title(list.get(position)));
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (T) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(view, (T) view.getTag());
        }
        // A long click counts as handled only when a listener is set; otherwise the event is left
        // unconsumed.
        return listener != null;
    }
}
