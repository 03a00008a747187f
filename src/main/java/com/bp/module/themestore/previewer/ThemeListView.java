/*
 * A view contract that receives a loaded list of themes to display.
 */
package com.bp.module.themestore.previewer;

import mvp.core.view.MvpView;

import com.bp.model.ThemeBean;

import java.util.List;

public interface ThemeListView extends MvpView {
    void showThemes(List<ThemeBean> themeBeans);
}
