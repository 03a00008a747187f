/*
 * Reads the data source's cached icon list and posts it to the fragment for display on the UI
 * thread. A null list, a null data source or a non-Activity context posts nothing.
 */
package com.bp.launcher.fragment;

import android.app.Activity;

import com.bp.model.IconModel;

import java.util.List;

/**
 * Runnable for loading icon list in background.
 */
class IconLoadRunnable implements Runnable {
    final IconFragment fragment;

    IconLoadRunnable(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (this.fragment.dataSource != null) {
                List<IconModel> list = this.fragment.dataSource.getCachedList();
                if (list != null && this.fragment.context instanceof Activity) {
                    ((Activity) this.fragment.context).runOnUiThread(new IconListUpdateRunnable(this, list));
                }
            }
        } catch (Exception e) {
            // Any exception from the cache read is logged and swallowed, so the runnable ends
            // without updating the list.
            e.printStackTrace();
        }
    }
}
