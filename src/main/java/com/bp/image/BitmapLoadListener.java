package com.bp.image;

import android.graphics.Bitmap;

/**
 * Result of an asynchronous bitmap load.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap);

    /**
     * Called instead of onBitmapLoaded when the load yields no bitmap.
     */
    void onBitmapFailed();
}
