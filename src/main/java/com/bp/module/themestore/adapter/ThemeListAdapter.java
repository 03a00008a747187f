package com.bp.module.themestore.adapter;

import android.widget.ImageView;

import com.bp.model.ThemeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * Grid of themes: the first preview image and the title of each; ad entries have view type 0 (a whole grid row).
 */
public class ThemeListAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {
    public ThemeListAdapter() {
        super(R.layout.item_theme_list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // 0 for an ad entry, 1 for a theme; convert binds both the same way.
        return getData().get(position).isGoogleAd ? 0 : 1;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeBean item) {
        holder.setText(R.id.tv_theme_title, item.title);
        // Without preview images no load starts, and the image view keeps whatever it already
        // showed.
        if (item.previewList != null && !item.previewList.isEmpty()) {
            Glide.with(getContext()).load(item.previewList.get(0)).into((ImageView) holder.getView(R.id.iv_theme_preview));
        }
    }
}
