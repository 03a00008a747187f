/*
 * Decides on the UI thread whether to request icons after a failed load. On Wi-Fi it requests at
 * once. On mobile data it either asks for confirmation or relies on the stored permission. With
 * neither connection it does nothing.
 */
package com.bp.launcher.fragment;

import com.bp.util.NetworkUtils;
import com.bp.util.PrefUtils;
import com.bp.util.ThemeUtils;

/**
 * Network check runnable for IconDataCallback.
 */
class NetworkCheckRunnable implements Runnable {
    final IconDataCallback callback;

    NetworkCheckRunnable(IconDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (NetworkUtils.isWifi(this.callback.fragment.context)) {
            this.callback.fragment.dataSource.requestIcons();
        } else if (NetworkUtils.isMobile(this.callback.fragment.context)) {
            // With no stored time the default is 0. The elapsed time then equals the current
            // clock, which exceeds any shorter interval, so a prompt is due.
            long lastCheckTime = PrefUtils.getLong(this.callback.fragment.getContext(), "net_last_check_time", 0L);
            // Ask again once the last check is older than the interval
            boolean needPrompt = System.currentTimeMillis() - lastCheckTime > ThemeUtils.getNetCheckInterval();
            boolean canLoadMobile = PrefUtils.getBoolean(this.callback.fragment.getContext(), "can_load_mobie", false);
            if (needPrompt) {
                this.callback.fragment.showConfirmDialog(new ConfirmDialogListener(this));
            } else if (canLoadMobile) {
                this.callback.fragment.dataSource.requestIcons();
            }
        }
    }
}
