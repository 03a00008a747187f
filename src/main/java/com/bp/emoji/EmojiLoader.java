package com.bp.emoji;

import android.content.Context;
import android.net.Uri;

import com.bp.model.StickerPack;
import com.bp.net.ApiRequest;
import com.bp.util.ThreadUtil;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import live.wallpaper.cool.dragon.phoenix.R;

/** Loads a sticker pack from the API; the caller waits for it (10 s at most). */
public class EmojiLoader {
    public static StickerPack load(Context context, String resId) throws Exception {
        // The id is URI-encoded so that it travels as a single query value.
        final String url = context.getString(R.string.api_base_url) + "emoji/pack?id=" + Uri.encode(resId);
        // Blocks the caller for up to 10 seconds. On timeout, get throws TimeoutException, but the
        // download itself keeps running.
        byte[] body = ThreadUtil.getExecutor().submit(() -> ApiRequest.download(url)).get(10, TimeUnit.SECONDS);
        return new Gson().fromJson(new String(body, "UTF-8"), StickerPack.class);
    }
}
