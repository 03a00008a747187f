/*
 * Sets the given text on the quick entry title view when run. Any exception from the view,
 * including a null one, is logged and ignored.
 */
package com.bp.launcher.fragment;

/**
 * Runnable that updates title text on UI thread.
 */
class QuickEntryTitleRunnable implements Runnable {
    final QuickEntryFragment fragment;
    final String text;

    QuickEntryTitleRunnable(QuickEntryFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            this.fragment.titleView.setText(this.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
