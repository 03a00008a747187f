package com.bp.net;

import org.json.JSONObject;

import java.io.IOException;

/**
 * A request to one of the theme centre's routes (wallpaper types and lists, icon packs, themes).
 */
public class StoreRequest extends ApiRequest {
    private final String path;

    public StoreRequest(String path) {
        this.path = path;
    }

    @Override
    protected String getPath() {
        return path;
    }

    /** Fetches the route on the calling thread and returns the result of its {code, message, result} answer. */
    public String fetchResult() throws Exception {
        // Blocks on the network, so it must not run on the main thread.
        JSONObject json = new JSONObject(new String(download(getUrl()), "UTF-8"));
        // An HTTP 200 can still carry a failing code; that code throws with the server's message.
        if (json.getInt("code") != 200) {
            throw new IOException(json.getString("message"));
        }
        return json.getString("result");
    }
}
