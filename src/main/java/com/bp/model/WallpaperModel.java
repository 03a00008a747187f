package com.bp.model;

import com.bp.activity.DownloadTask;

/**
 * One wallpaper of the server's lists. wallpaperType: 0 static, 1 and 2 live; unLock 1 = unlocked.
 */
public class WallpaperModel extends NotifyResModel {
    public int id;
    public byte wallpaperType;
    public int type;
    public int level;
    public byte unLock;
    public boolean isFirstUnLock;
    public String guidePath;
    public String resPath;
    /** The download of a live wallpaper's scene package; not part of the saved list. */
    public transient DownloadTask task;

    /** Whether the live wallpaper's scene is unpacked and ready to play. */
    public boolean hasReady() {
        // A null task counts as not ready, and so does any download state other than STATE_READY.
        return task != null && task.state == DownloadTask.STATE_READY;
    }
}
