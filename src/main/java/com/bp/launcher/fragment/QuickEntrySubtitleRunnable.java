/*
 * Sets the given text on the quick entry subtitle view when run. Any exception, such as one from a
 * null view, is logged and swallowed.
 */
package com.bp.launcher.fragment;

/**
 * Runnable that updates subtitle text on UI thread.
 */
class QuickEntrySubtitleRunnable implements Runnable {
    final QuickEntryFragment fragment;
    final String text;

    QuickEntrySubtitleRunnable(QuickEntryFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            this.fragment.subtitleView.setText(this.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
