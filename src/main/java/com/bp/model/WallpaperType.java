package com.bp.model;

/**
 * A wallpaper type of the store's type bar; code names it to the server.
 */
public class WallpaperType {
    public String code;
    public String name;

    @Override
    public String toString() {
        // toString gives the name, so anything that prints this shows the name, not code.
        return name;
    }
}
