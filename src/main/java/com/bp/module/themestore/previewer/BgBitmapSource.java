/*
 * Wraps one background-image load as an RxJava Observable source. Each subscription starts its own
 * load of the URL, sized to the target view, and BgBitmapCallback sends the result to that
 * subscription's emitter.
 */
package com.bp.module.themestore.previewer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bp.common.base.app.AppContext;
import com.bp.util.ThemeUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class BgBitmapSource implements ObservableOnSubscribe<Bitmap> {
    final ShopPageDetailPreviewerTheme previewer;
    final String url;
    final ImageView imageView;

    BgBitmapSource(ShopPageDetailPreviewerTheme previewer, String url, ImageView imageView) {
        this.previewer = previewer;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        // The view's width and height are read when subscribe runs, so before the view has been
        // laid out both are 0.
        ThemeUtils.loadBitmap(AppContext.getContext(), url, new BgBitmapCallback(this, emitter), imageView.getWidth(),
                imageView.getHeight());
    }
}
