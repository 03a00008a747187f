/*
 * When run, copies the fragment's icons list, as it is at that moment, into its icon adapter.
 */
package com.bp.launcher.fragment;

class IconListPostRunnable implements Runnable {
    final NotifyFragmentNew fragment;

    IconListPostRunnable(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.iconAdapter.setData(this.fragment.icons);
    }
}
