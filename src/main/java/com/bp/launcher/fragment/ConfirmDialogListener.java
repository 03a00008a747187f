/*
 * Connects the mobile-data confirm dialog back to the icon data source. Confirming starts the icon
 * request, and declining does nothing.
 */
package com.bp.launcher.fragment;

import com.bp.widget.DialogHelper;

/**
 * Confirm dialog listener that starts the icon request.
 */
class ConfirmDialogListener implements DialogHelper.OnAlertDialogClickListener {
    final NetworkCheckRunnable runnable;

    ConfirmDialogListener(NetworkCheckRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirmClick() {
        // Reaches the fragment through the runnable and its callback.
        this.runnable.callback.fragment.dataSource.requestIcons();
    }

    @Override
    public void onForbidClick() {
    }
}
