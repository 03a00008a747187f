/*
 * Builds each wallpaper page in code. onCreateViewHolder makes a FrameLayout with a full-size,
 * center-cropped ImageView and a bottom-centered TextView. onBindViewHolder finds those two views
 * again by child index, image at 0 and title at 1. It sets the title and has Glide load the
 * wallpaper's guidePath image. The list is read on every bind and count, so changes to it must be
 * reported to the adapter.
 */
package com.bp.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.WallpaperModel;
import com.bp.util.DimenUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/** The wallpaper strip: one page per wallpaper with its preview image and title. */
public class ResPreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference as passed in; getItemCount and each bind read it directly.
     */
    private final List<WallpaperModel> wallpapers;

    public ResPreAdapter(Context context, List<WallpaperModel> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // one item fills the strip between its paddings, less the 9dp gaps of BannerDecoration
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - 2 * DimenUtils.dp(9);
        FrameLayout item = new FrameLayout(context);
        item.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added before the title, and onBindViewHolder depends on that child order.
        item.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        item.addView(new TextView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup item = (ViewGroup) holder.itemView;
        ((TextView) item.getChildAt(1)).setText(wallpapers.get(position).title);
        // Glide ties the load to the context and replaces any earlier request aimed at this
        // recycled ImageView.
        Glide.with(context).load(wallpapers.get(position).guidePath).into((ImageView) item.getChildAt(0));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
