/*
 * Turns a theme/recommend answer into a list of ThemeBeans for the presenter's view. It clears the
 * presenter's loadingRecommend flag on both outcomes, so the next page can be requested.
 */
package com.bp.module.themestore.mvp;

import com.bp.model.ThemeBean;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.JsonParser;
import com.lwp.mvp.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Answer of theme/recommend: {"data": [themes of the page]}.
 */
class RecommendThemeCallback extends RequestCallback {
    final ThemeDetailPresenter presenter;

    RecommendThemeCallback(ThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is cleared before the activity check, so a page closed meanwhile does not leave
        // later loads blocked.
        presenter.loadingRecommend = false;
        if (presenter.view.getActivity() == null) {
            return; // the page was closed meanwhile
        }
        ThemeBean[] themes = ThemeDetailPresenter.GSON.fromJson(
                JsonParser.parseString(response).getAsJsonObject().get("data"), ThemeBean[].class);
        // The array is copied into an ArrayList, which, unlike the list from Arrays.asList, can
        // grow.
        presenter.view.onListLoaded(new ArrayList<>(Arrays.asList(themes)));
    }

    @Override
    public void onFailure() {
        presenter.loadingRecommend = false;
        presenter.view.onLoadError(new ApiException("recommended themes not loaded"));
    }
}
