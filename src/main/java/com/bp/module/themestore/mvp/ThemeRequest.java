package com.bp.module.themestore.mvp;

import com.bp.net.ApiRequest;

/**
 * A request to one route of the theme API.
 */
class ThemeRequest extends ApiRequest {
    final String path;

    ThemeRequest(String path) {
        this.path = path;
    }

    @Override
    protected String getPath() {
        // The route is fixed per request, e.g. "theme/detail" or "theme/recommend".
        return path;
    }
}
