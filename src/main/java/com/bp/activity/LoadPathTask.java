/*
 * Runnable that defers the activity's loadWallpaperByPath for path, so a scene load can be posted
 * to run later.
 */
package com.bp.activity;

class LoadPathTask implements Runnable {
    final ActMainActivity activity;
    final String path;

    LoadPathTask(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.loadWallpaperByPath(path);
    }
}
