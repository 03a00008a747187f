/*
 * When run, hands the fragment's wallpapers list to its wallpaper adapter, reading the list at run
 * time rather than at construction.
 */
package com.bp.launcher.fragment;

class WallpaperGridPostRunnable implements Runnable {
    final NotifyFragmentNew fragment;

    WallpaperGridPostRunnable(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.wallpaperAdapter.setData(this.fragment.wallpapers);
    }
}
