package com.bp.module.themestore.previewer;

import mvp.core.view.MvpView;

import com.bp.base.BaseObserver;
import com.bp.model.ThemeBean;

import java.util.List;

/*加载主题列表的订阅者*/
class ThemeListSubscriber extends BaseObserver<List<ThemeBean>> {

    final ThemeListLoader view;

    ThemeListSubscriber(ThemeListLoader view, MvpView mvpView) {
        super(mvpView);
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Resetting loading on both error and success lets a later load start.
        view.loading = false;
    }

    @Override
    protected void onSuccess(List<ThemeBean> themeBeans) {
        super.onSuccess(themeBeans);
        view.loading = false;
        ((ThemeListView) view.view).showThemes(themeBeans);
    }
}
