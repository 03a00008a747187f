package com.bp.net;

/** The wallpaper list of one type code (params type, pkgName). */
public class TypeRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/list";
    }
}
