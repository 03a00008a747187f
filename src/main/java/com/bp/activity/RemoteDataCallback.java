/*
 * Parses one reply that holds "classify" and "recommend" arrays. Categories replace the activity's
 * list and go to the panel adapter at once, on the calling thread. Only the first recommendation's
 * icon and banner are fetched, on TaskExecutor, and then stored on the UI thread. The other
 * recommendations stay in recommendList without images.
 */
package com.bp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bp.model.ClassifyModel;
import com.bp.model.RecommdModel;
import com.bp.net.ApiRequest;
import com.bp.network.client.callback.RequestCallback;
import com.bp.util.LogUtils;
import com.bp.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;

import live.wallpaper.cool.dragon.phoenix.R;

/** Categories to the "more" panel; the first exit recommendation and its two images for the exit dialog. */
class RemoteDataCallback extends RequestCallback {
    final ActMainActivity activity;

    RemoteDataCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject();
        Gson gson = new Gson();
        // Clear then addAll keeps the same list object the activity holds; setData then copies it
        // into the adapter.
        activity.classifies.clear();
        activity.classifies.addAll(Arrays.asList(gson.fromJson(data.get("classify"), ClassifyModel[].class)));
        activity.classifyAdapter.setData(activity.classifies);
        activity.recommendList = Arrays.asList(gson.fromJson(data.get("recommend"), RecommdModel[].class));
        // An empty recommend array leaves recommendIcon and recommendBanner as they were.
        if (activity.recommendList.isEmpty()) {
            return;
        }
        final RecommdModel model = activity.recommendList.get(0);
        final String base = activity.getString(R.string.api_base_url);
        TaskExecutor.getExecutor().execute(() -> {
            try {
                final Bitmap icon = decode(base + model.icon);
                final Bitmap banner = decode(base + model.banner);
                // Both bitmaps are set together on the UI thread; if either download throws,
                // neither one changes.
                activity.runOnUiThread(() -> {
                    activity.recommendIcon = icon;
                    activity.recommendBanner = banner;
                });
            } catch (IOException e) {
                LogUtils.error(e);
            }
        });
    }

    /**
     * The URL is the API base plus the model's relative path; decodeByteArray returns null for
     * bytes that are not an image.
     */
    private static Bitmap decode(String url) throws IOException {
        byte[] data = ApiRequest.download(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Override
    public void onFailure() {
        LogUtils.log("remote data request failed");
    }
}
