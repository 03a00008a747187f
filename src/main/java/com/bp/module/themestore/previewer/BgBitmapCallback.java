package com.bp.module.themestore.previewer;

import android.graphics.Bitmap;

import com.bp.image.BitmapLoadListener;
import com.bp.util.LogUtils;

/**
 * Bridges the bitmap loader callback to the emitter: one bitmap then completion, or an error.
 */
class BgBitmapCallback implements BitmapLoadListener {
    final BgBitmapSource source;
    final f.b.p emitter;

    BgBitmapCallback(BgBitmapSource source, f.b.p emitterParam) {
        this.source = source;
        emitter = emitterParam;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        LogUtils.d("load bg img bitmap success");
        emitter.onNext(bitmap);
        emitter.onComplete();
    }

    @Override
    public void onBitmapFailed() {
        emitter.onError(new Exception("load bg img bitmap fail"));
    }
}
