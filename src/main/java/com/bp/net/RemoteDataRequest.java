/*
 * Fetches the wallpaper/remote route with no query parameters.
 */
package com.bp.net;

public class RemoteDataRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/remote";
    }
}
