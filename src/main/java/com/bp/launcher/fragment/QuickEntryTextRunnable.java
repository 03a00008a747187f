package com.bp.launcher.fragment;

import com.bp.common.util.SettingsManager;

/**
 * Runnable that sets the info text on the UI thread.
 */
class QuickEntryTextRunnable implements Runnable {
    final QuickEntryFragment fragment;

    QuickEntryTextRunnable(QuickEntryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the entry text from SettingsManager at run time, so the latest value is shown.
     */
    @Override
    public void run() {
        this.fragment.infoView.setText(SettingsManager.getInstance().getEntryText());
    }
}
