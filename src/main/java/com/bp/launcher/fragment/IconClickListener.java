/*
 * Handles taps on icon items in the notification screen. It stores the tapped item in the fragment
 * as the selected icon, logs its series name, and forwards it to onIconClick when the top activity
 * passes the theme check.
 */
package com.bp.launcher.fragment;

import android.text.TextUtils;

import com.bp.BpApplication;
import com.bp.common.util.IconSeriesManager;
import com.bp.launcher.adapter.NotifyListAdapter;
import com.bp.model.IconModel;
import com.bp.model.NotifyResModel;
import com.bp.util.StatUtils;
import com.bp.util.ThemeUtils;

/**
 * Icon item click listener for NotifyFragmentNew.
 */
class IconClickListener implements NotifyListAdapter.OnItemClickListener {
    final NotifyFragmentNew fragment;

    IconClickListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NotifyResModel notifyResModel) {
        // Items without a title are ignored. The cast below requires every titled item that
        // reaches this point to be an IconModel, and otherwise throws ClassCastException.
        if (notifyResModel != null && !TextUtils.isEmpty(notifyResModel.getTitle())) {
            // Stored before the theme check, so selectedIcon changes even when the click is not
            // forwarded.
            this.fragment.selectedIcon = (IconModel) notifyResModel;
            StatUtils.logEvent("L_Notification", "Icon_Click", this.fragment.selectedIcon.getSeriesName(), 0L);
            // Both branches call onIconClick, so the download state has no effect on what
            // happens.
            boolean downloaded = IconSeriesManager.getInstance().isDownloaded(this.fragment.selectedIcon.getSeriesName());
            if (ThemeUtils.isValid(BpApplication.getTopActivity())) {
                if (downloaded) {
                    this.fragment.onIconClick(this.fragment.selectedIcon);
                } else {
                    this.fragment.onIconClick(this.fragment.selectedIcon);
                }
            }
        }
    }
}
