/*
 * Shows quick-app slots as square icons with no titles, reusing NotifyGridAdapter's cell layout at
 * wrap-content width. A slot with no app shows the add icon; otherwise the PackageManager supplies
 * the activity's icon. Clicks and long clicks report the slot's position, not its model.
 */
package com.bp.launcher.adapter;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.QuicAppModle;

import java.util.ArrayList;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

public class QuickAppAdapter extends RecyclerView.Adapter<NotifyGridAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * setData keeps the caller's list itself rather than a copy.
     */
    private List<QuicAppModle> data = new ArrayList<>();
    private int itemSize;
    private OnItemClickListener listener;

    /**
     * Does not rebind, so it affects only cells bound afterwards. Left at 0, images are laid out
     * with no area.
     */
    public void setItemSize(int size) {
        itemSize = size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<QuicAppModle> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public NotifyGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NotifyGridAdapter.Holder.inflate(parent, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(NotifyGridAdapter.Holder holder, final int position) {
        QuicAppModle model = data.get(position);
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        holder.title.setVisibility(View.GONE);
        PackageManager pm = holder.itemView.getContext().getPackageManager();
        // A null app marks an empty slot.
        if (model.app == null) {
            holder.image.setImageResource(R.drawable.quick_app_add);
        } else {
            try {
                holder.image.setImageDrawable(pm.getActivityIcon(model.app));
            } catch (PackageManager.NameNotFoundException e) {
                holder.image.setImageDrawable(pm.getDefaultActivityIcon());
            }
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(position);
            // Returning true consumes the long press, so it does not also fire the click.
            return true;
        });
    }
}
