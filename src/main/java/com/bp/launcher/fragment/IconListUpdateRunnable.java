/*
 * Carries an icon list from IconLoadRunnable to IconFragment.showIcons. It is posted with
 * runOnUiThread so that the view update runs on the UI thread.
 */
package com.bp.launcher.fragment;

import java.util.List;

/**
 * Runnable that updates icon list on main thread.
 */
class IconListUpdateRunnable implements Runnable {
    final IconLoadRunnable runnable;
    final List list;

    IconListUpdateRunnable(IconLoadRunnable runnable, List list) {
        this.runnable = runnable;
        this.list = list;
    }

    @Override
    public void run() {
        this.runnable.fragment.showIcons(this.list);
    }
}
