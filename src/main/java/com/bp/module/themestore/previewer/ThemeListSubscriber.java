/*
 * Handles the result of a theme list request. On success or error it clears the loader's loading
 * flag, and on success it also hands the list to the loader's view.
 */
package com.bp.module.themestore.previewer;

import mvp.core.view.MvpView;

import com.bp.base.BaseObserver;
import com.bp.model.ThemeBean;

import java.util.List;

/*加载主题列表的订阅者*/
class ThemeListSubscriber extends BaseObserver<List<ThemeBean>> {

    final ThemeListLoader loader;

    ThemeListSubscriber(ThemeListLoader loader, MvpView mvpView) {
        super(mvpView);
        this.loader = loader;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Cleared after the base handling on both paths, so the loader is no longer marked busy
        // once a result arrives.
        loader.loading = false;
    }

    @Override
    protected void onSuccess(List<ThemeBean> themeBeans) {
        super.onSuccess(themeBeans);
        // The loader's view must implement ThemeListView, or this cast throws.
        loader.loading = false;
        ((ThemeListView) loader.view).showThemes(themeBeans);
    }
}
