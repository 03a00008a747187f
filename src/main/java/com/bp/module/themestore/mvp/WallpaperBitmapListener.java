package com.bp.module.themestore.mvp;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.bp.common.base.app.AppContext;
import com.bp.image.BitmapLoadListener;

import java.io.IOException;

/**
 * Sets a theme's loaded background as the wallpaper and reports the outcome to the page.
 */
class WallpaperBitmapListener implements BitmapLoadListener {
    final ThemeDetailPresenter presenter;

    WallpaperBitmapListener(ThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(AppContext.getContext()).setBitmap(bitmap);
        } catch (IOException e) {
            presenter.view.onSetWallpaperFailed();
            return;
        }
        presenter.view.onSetWallpaperSuccess();
    }

    @Override
    public void onBitmapFailed() {
        presenter.view.onSetWallpaperFailed();
    }
}
