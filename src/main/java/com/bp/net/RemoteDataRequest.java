package com.bp.net;

/** The remote data of the wallpaper screen: exit recommendations and the category list (params type, pkgName). */
public class RemoteDataRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/remote";
    }
}
