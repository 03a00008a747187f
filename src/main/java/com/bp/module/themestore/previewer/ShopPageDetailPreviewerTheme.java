package com.bp.module.themestore.previewer;

import android.app.Activity;
import android.widget.ImageView;

import com.bp.model.ThemeBean;
import com.bp.util.LogUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import live.wallpaper.cool.dragon.phoenix.R;

/**
 * Previewer of one theme: its first preview image (Glide, faded in) over its background image.
 */
class ShopPageDetailPreviewerTheme extends ShopPageDetailPreviewer {
    final ImageView previewImage;
    final ImageView bgImage;
    private Disposable bgLoad;

    ShopPageDetailPreviewerTheme(Activity activity, Config config) {
        super(activity, config);
        previewImage = view.findViewById(R.id.iv_preview);
        bgImage = view.findViewById(R.id.iv_preview_bg);
    }

    void bindPreview(ThemeBean theme) {
        // Without preview images nothing is loaded here, but the background is still bound.
        if (theme.previewList != null && !theme.previewList.isEmpty()) {
            Glide.with(getContext()).load(theme.previewList.get(0)).listener(new ShopPreviewerFadeListener(this))
                    .into(previewImage);
        }
        // Load errors are only logged; dispose cancels the load kept in bgLoad.
        bgLoad = Observable.create(new BgBitmapSource(this, theme.getBgPath(), bgImage))
                .subscribe(bgImage::setImageBitmap, e -> LogUtils.d(e.getMessage()));
    }

    /** The preview fills the preview slot (the bottom previewHeight of the screen) at 0 and the screen at 1. */
    @Override
    void setFullscreenRatio(float ratio) {
        // Float division: previewHeight 800 and screenHeight 2000 give min 0.4, and ratio 0.5 then
        // scales by 0.7.
        float min = (float) ThemeDetailFragment.previewHeight / ThemeDetailFragment.screenHeight;
        previewImage.setPivotX(previewImage.getWidth() / 2f);
        // Pivot at the bottom centre, so scaling keeps the bottom edge in place.
        previewImage.setPivotY(previewImage.getHeight());
        previewImage.setScaleX(min + (1 - min) * ratio);
        previewImage.setScaleY(min + (1 - min) * ratio);
    }

    /** Past the preview position the details scroll over the preview, which follows at half speed. */
    @Override
    void setChangeHeightByRatio(int deltaPx) {
        // Negative deltas give 0; 300 px past the preview position moves it down 150 px.
        previewImage.setTranslationY(Math.max(0, deltaPx) / 2f);
    }

    @Override
    void dispose() {
        if (bgLoad != null) {
            bgLoad.dispose();
        }
    }
}
