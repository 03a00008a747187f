/*
 * The presenter's calls into the detail page: theme, empty, list and error results, wallpaper-set
 * outcomes, and the host activity, which the answer callbacks check for null.
 */
package com.bp.module.themestore.mvp;

import androidx.fragment.app.FragmentActivity;

import com.bp.model.ThemeBean;
import com.lwp.mvp.exception.ApiException;

import java.util.List;

/**
 * The theme detail page as its presenter sees it.
 */
public interface ThemeDetailView {
    void onThemeLoaded(ThemeBean theme);

    void onDataEmpty();

    void onListLoaded(List<ThemeBean> themelist);

    void onLoadError(ApiException e);

    void onSetWallpaperSuccess();

    void onSetWallpaperFailed();

    FragmentActivity getActivity();
}
