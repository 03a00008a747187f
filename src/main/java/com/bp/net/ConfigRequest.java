package com.bp.net;

/** The app's config for its package and version (params pkgName, versionCode, versionName). */
public class ConfigRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/config";
    }
}
