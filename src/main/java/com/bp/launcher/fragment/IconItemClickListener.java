/*
 * Turns a tap in the icon list into a logged event and a call to the host ThemeListActivity's
 * onIconSelected. Long presses do nothing.
 */
package com.bp.launcher.fragment;

import android.view.View;

import com.bp.launcher.activity.ThemeListActivity;
import com.bp.launcher.adapter.IconListAdapter;
import com.bp.model.IconModel;
import com.bp.util.StatUtils;

/**
 * Icon item click listener for IconFragment.
 */
class IconItemClickListener implements IconListAdapter.OnItemClickListener {
    final IconFragment fragment;

    IconItemClickListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, IconModel iconModel) {
        // The host activity must be a ThemeListActivity, or the cast below throws
        // ClassCastException.
        StatUtils.logEvent("L_Theme_Center", "Icon_Click", iconModel.getSeriesName(), 0L);
        ((ThemeListActivity) this.fragment.getActivity()).onIconSelected(iconModel);
    }

    @Override
    public void onItemLongClick(View view, IconModel iconModel) {
    }
}
