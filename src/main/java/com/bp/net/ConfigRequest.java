/*
 * Requests the server configuration from the wallpaper/config route, with no query parameters.
 */
package com.bp.net;

public class ConfigRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/config";
    }
}
