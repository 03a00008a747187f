package com.bp.model;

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
}
