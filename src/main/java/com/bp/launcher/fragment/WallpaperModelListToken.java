package com.bp.launcher.fragment;

import com.bp.model.ResMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<ResMode> used by WallpaperCategoryCallback.
 */
class WallpaperModelListToken extends TypeToken<List<ResMode>> {
    /**
     * Subclass so Gson keeps the List<ResMode> element type.
     */
    final WallpaperCategoryCallback callback;

    WallpaperModelListToken(WallpaperCategoryCallback callback) {
        this.callback = callback;
    }
}
