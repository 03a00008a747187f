package com.bp.launcher.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ad listener for a NotifyFragmentNew's top native ad. When an ad loads, it stores the ad, wraps
 * it in a new UnifiedNativeAdView built on the fragment's activity, adds that view to the top
 * container, and makes the container visible.
 */
class TopNativeAdListener extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final NotifyFragmentNew fragment;

    TopNativeAdListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.fragment.topNativeAd = ad;
        this.fragment.topNativeAdView = new UnifiedNativeAdView(this.fragment.activity);
        this.fragment.topNativeAdView.setNativeAd(ad);
        this.fragment.topAdContainer.addView(this.fragment.topNativeAdView);
        this.fragment.topAdContainer.setVisibility(View.VISIBLE);
    }
}
