/*
 * A titled NotifyGridAdapter whose image size comes from setItemSize, which rebinds every cell.
 */
package com.bp.launcher.adapter;

public class NotifyListAdapter extends NotifyGridAdapter {
    public NotifyListAdapter() {
        super(true);
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        notifyDataSetChanged();
    }
}
