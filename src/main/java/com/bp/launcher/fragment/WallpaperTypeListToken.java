package com.bp.launcher.fragment;

import com.bp.model.WallpaperType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<WallpaperType> used by HomeTypeCallback.
 */
class WallpaperTypeListToken extends TypeToken<List<WallpaperType>> {
    /**
     * Subclass so Gson can resolve the generic List<WallpaperType> type at runtime.
     */
    final HomeTypeCallback callback;

    WallpaperTypeListToken(HomeTypeCallback callback) {
        this.callback = callback;
    }
}
