/*
 * Handles taps on the quick app slots of the notification screen. A filled slot launches its app
 * on tap and opens the editor on long press. An empty slot opens the editor on tap and ignores
 * long press.
 */
package com.bp.launcher.fragment;

import com.bp.common.util.ScreenUtils;
import com.bp.launcher.adapter.QuickAppAdapter;
import com.bp.model.QuicAppModle;

/**
 * Quick app item click listener for NotifyFragmentNew.
 */
class QuickAppClickListener implements QuickAppAdapter.OnItemClickListener {
    final NotifyFragmentNew fragment;

    QuickAppClickListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into quickApps, and a null entry there is ignored.
        QuicAppModle quicAppModle = this.fragment.quickApps.get(position);
        if (quicAppModle != null) {
            if (quicAppModle.app == null) {
                this.fragment.editQuickApp(position);
                return;
            }
            ScreenUtils.launchApp(this.fragment.activity, quicAppModle.app, null);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        QuicAppModle quicAppModle = this.fragment.quickApps.get(position);
        if (quicAppModle != null) {
            if (quicAppModle.app == null) {
                return;
            }
            this.fragment.editQuickApp(position);
        }
    }
}
