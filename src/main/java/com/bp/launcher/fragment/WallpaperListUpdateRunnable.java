package com.bp.launcher.fragment;

import java.util.List;

/**
 * Runnable that hands the loaded icons to IconFragment on the main thread.
 */
class WallpaperListUpdateRunnable implements Runnable {
    final IconDataCallback callback;
    final List list;

    WallpaperListUpdateRunnable(IconDataCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    /**
     * Posted by IconDataCallback.onSuccess so the list reaches the fragment on the main thread.
     */
    @Override
    public void run() {
        this.callback.fragment.showIcons(this.list);
    }
}
