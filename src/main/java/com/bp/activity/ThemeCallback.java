/*
 * Opens ThemeDetailActivity with the found theme under "theme_info" and a theme type of 0; errors
 * go unchanged to the MVP view passed in.
 */
package com.bp.activity;

import android.content.Intent;

import com.bp.model.ThemeBean;
import com.bp.module.themestore.ThemeDetailActivity;
import com.bp.module.themestore.manager.ThemeStoreManager;
import com.lwp.mvp.exception.ApiException;

import mvp.base.view.MvpView;

/** The theme store knows this package: its detail page opens; an error goes to the view. */
class ThemeCallback implements ThemeStoreManager.Callback {
    final ActMainActivity activity;
    final MvpView view;

    ThemeCallback(ActMainActivity activity, MvpView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onThemeFound(ThemeBean theme) {
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        // putExtra accepts the ThemeBean only because it is Serializable or Parcelable.
        intent.putExtra("theme_info", theme);
        intent.putExtra("theme_type", 0);
        activity.startActivity(intent);
    }

    @Override
    public void onError(ApiException e) {
        view.onError(e);
    }
}
