/*
 * Shows icon packs by title in square cells. setContainerWidth splits a width into three equal
 * cells, and each bind applies that size before the base class sets the text; until then cells
 * wrap their content.
 */
package com.bp.launcher.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.IconModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Square cells of the icon packs, three to a row of the container's width.
 */
public class IconListAdapter extends ItemAdapter<IconModel> {
    public interface OnItemClickListener extends ItemListener<IconModel> {
    }

    private int itemSize = ViewGroup.LayoutParams.WRAP_CONTENT;

    public IconListAdapter() {
        super(new ArrayList<IconModel>());
    }

    /**
     * Clears and refills the base class's final list instead of swapping in the caller's.
     */
    public void setData(List<IconModel> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setContainerWidth(int width) {
        // Integer division drops the remainder: a width of 1000 gives 333-pixel cells.
        itemSize = width / 3;
        notifyDataSetChanged();
    }

    @Override
    String title(IconModel item) {
        return item.getTitle();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        super.onBindViewHolder(holder, position);
    }
}
