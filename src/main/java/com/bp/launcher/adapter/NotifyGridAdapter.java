/*
 * Binds NotifyResModel items to cells inflated from notify_item, each with an image loaded from
 * the model's icon and an optional title. QuickAppAdapter and WeatherAdapter reuse the Holder and
 * its inflate helper. The image keeps the size from the layout until a subclass fills itemWidth
 * and itemHeight.
 */
package com.bp.launcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.NotifyResModel;
import com.bp.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

public class NotifyGridAdapter extends RecyclerView.Adapter<NotifyGridAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(NotifyResModel model);
    }

    /**
     * setData copies the given items in, so later edits to the caller's list don't show here.
     */
    private final List<NotifyResModel> data = new ArrayList<>();
    private final boolean showTitle;
    private OnItemClickListener listener;
    /**
     * Zero means no override; any positive width replaces the image's layout params with itemWidth
     * by itemHeight.
     */
    int itemWidth;
    int itemHeight;

    public NotifyGridAdapter(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getDataSize() {
        return data.size();
    }

    public void setData(List<NotifyResModel> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grid cells span the parent's full width.
        return Holder.inflate(parent, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NotifyResModel model = data.get(position);
        if (itemWidth > 0) {
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        }
        holder.title.setText(model.getTitle());
        holder.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ImageUtil.loadImage(holder.image, model.icon);
        // A new listener is made at each bind and captures this model, so a recycled cell reports
        // the item it now shows, not its position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(model);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_item);
            title = view.findViewById(R.id.tv_item);
        }

        /**
         * Inflates with the parent given but not attached, so the view gets layout params whose
         * width can then be overwritten.
         */
        public static Holder inflate(ViewGroup parent, int width) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_item, parent, false);
            view.getLayoutParams().width = width;
            return new Holder(view);
        }
    }
}
