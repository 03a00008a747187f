/*
 * Subclassing TypeToken keeps List<WallpaperModel> at runtime, so getType gives Gson the full
 * generic list type.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WallpaperListToken extends TypeToken<List<WallpaperModel>> {
    final ActMainActivity activity;

    WallpaperListToken(ActMainActivity activity) {
        this.activity = activity;
    }
}
