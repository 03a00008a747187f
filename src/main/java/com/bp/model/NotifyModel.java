/*
 * Lists of the four resource kinds; each is null when the answer lacks it.
 */
package com.bp.model;

import java.util.List;

public class NotifyModel {
    public List<WallpaperModel> wallpaper;
    public List<IconModel> icon;
    public List<EmojiType> emoji;
    public List<APPCommModel> app;
}
