/*
 * Fetches the wallpaper/list route with no query parameters.
 */
package com.bp.net;

public class TypeRequest extends ApiRequest {
    @Override
    protected String getPath() {
        return "wallpaper/list";
    }
}
