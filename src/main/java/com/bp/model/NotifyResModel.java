package com.bp.model;

/**
 * A resource of the launcher's notify page (wallpaper, icon pack, emoji pack or app), as the server sends it.
 */
public class NotifyResModel {
    /**
     * Fields are public and filled by Gson by name; the getters only return them.
     */
    public String pkgName;
    public String title;
    public String resId;
    /** Address of its picture, relative to the API's base URL. */
    public String icon;

    public String getPkgName() {
        return pkgName;
    }

    public String getTitle() {
        return title;
    }

    public String getResId() {
        return resId;
    }
}
