package com.bp.launcher.fragment;

/**
 * Delayed layout runnable that passes the list width on in IconFragment.
 */
class IconLayoutRunnable implements Runnable {
    final IconFragment fragment;

    IconLayoutRunnable(IconFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run after layout so listView reports its real width instead of 0.
     */
    @Override
    public void run() {
        this.fragment.iconAdapter.setContainerWidth(this.fragment.listView.getWidth());
    }
}
