/*
 * Stand-in for Google Mobile Ads' UnifiedNativeAd (pre-v20 API): a native ad, and the listener of a loaded one.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
