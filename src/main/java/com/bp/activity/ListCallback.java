package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.bp.network.client.callback.RequestCallback;
import com.bp.util.LogUtils;
import com.bp.wallpaper.WallpaperController;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/** A wallpaper list: paths relative to the API base; saved unlocks apply; then the screen shows it. */
class ListCallback extends RequestCallback {
    final ActMainActivity activity;
    /**
     * False for category lists (ClassifyClickListener); the flag is handed on to
     * dispatchLoadWallpapers.
     */
    boolean isNetworkCahce = true;

    ListCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The response must hold a "list" array.
        List<WallpaperModel> list = new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("list"),
                new WallpaperListToken(activity).getType());
        String base = activity.getString(R.string.api_base_url);
        for (WallpaperModel wallpaper : list) {
            // guidePath is always relative: base "B/" and "a.jpg" give "B/a.jpg". resPath is
            // prefixed only when present.
            wallpaper.guidePath = base + wallpaper.guidePath;
            if (wallpaper.resPath != null) {
                wallpaper.resPath = base + wallpaper.resPath;
            }
        }
        // Saved unlocks are applied before the list is shown, so it appears with the right lock
        // states.
        WallpaperController.getInstance().apply(list, activity.getExpireMillis());
        // posted on contentLayout, so the list is shown only after InitLayoutTask has built the banner strip
        activity.contentLayout.post(() -> ActMainActivity.dispatchLoadWallpapers(activity, list, isNetworkCahce));
    }

    @Override
    public void onFailure() {
        LogUtils.log("wallpaper list request failed");
    }
}
