/*
 * Turns a theme/detail answer into one of three view calls: onThemeLoaded with the parsed theme,
 * onDataEmpty when "data" is absent or JSON null, or onLoadError when the request fails.
 */
package com.bp.module.themestore.mvp;

import com.bp.model.ThemeBean;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lwp.mvp.exception.ApiException;

/**
 * Answer of theme/detail: {"data": theme}, or {"data": null} when the server has no such theme.
 */
class ThemeDetailCallback extends RequestCallback {
    final ThemeDetailPresenter presenter;

    ThemeDetailCallback(ThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        JsonElement data = JsonParser.parseString(response).getAsJsonObject().get("data");
        if (presenter.view.getActivity() == null) {
            return; // the page was closed meanwhile
        }
        // get returns Java null for a missing key but JsonNull for "data": null, so both cases are
        // checked.
        if (data == null || data.isJsonNull()) {
            presenter.view.onDataEmpty();
        } else {
            presenter.view.onThemeLoaded(ThemeDetailPresenter.GSON.fromJson(data, ThemeBean.class));
        }
    }

    @Override
    public void onFailure() {
        presenter.view.onLoadError(new ApiException("theme detail not loaded"));
    }
}
