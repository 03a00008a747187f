/*
 * Starts one native ad load. A single listener object receives the unified native ad and also, as
 * an AdListener, the failure and other ad events.
 */
package com.bp.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoader {
    /**
     * The intersection bound makes the compiler require one object that is both kinds of listener.
     */
    public static <L extends AdListener & UnifiedNativeAd.OnUnifiedNativeAdLoadedListener> void loadNativeAd(
            Activity activity, String adUnitId, L listener) {
        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(listener).withAdListener(listener).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
