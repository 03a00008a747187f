/*
 * Turns a bitmap-load callback into an RxJava stream. A loaded bitmap is emitted once and the
 * stream then completes, while a failure ends the stream with an error.
 */
package com.bp.module.themestore.previewer;

import android.graphics.Bitmap;

import com.bp.image.BitmapLoadListener;
import com.bp.util.LogUtils;

import io.reactivex.ObservableEmitter;

class BgBitmapCallback implements BitmapLoadListener {
    final BgBitmapSource source;
    final ObservableEmitter<Bitmap> emitter;

    BgBitmapCallback(BgBitmapSource source, ObservableEmitter<Bitmap> emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        LogUtils.d("load bg img bitmap success");
        // The bitmap goes out before onComplete, because the emitter drops anything sent after
        // completion.
        emitter.onNext(bitmap);
        emitter.onComplete();
    }

    @Override
    public void onBitmapFailed() {
        emitter.onError(new Exception("load bg img bitmap fail"));
    }
}
