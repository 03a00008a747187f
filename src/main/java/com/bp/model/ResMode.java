package com.bp.model;

/**
 * An item of the wallpaper store's lists: a wallpaper, or an ad slot (isad).
 */
public class ResMode {
    public String pkgName;
    public String title;
    /**
     * Ad slots and wallpapers share one list and are told apart only by this flag.
     */
    public boolean isad;
}
