/*
 * Adds an AdMob banner to a container and starts loading it, passing load, failure and close
 * events on to a BannerListener. The view is added before the request so it can appear as soon as
 * it loads. On failure it is removed again, which leaves the container as it was.
 */
package com.bp.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class BannerAds {
    public interface BannerListener {
        void onBannerLoaded();

        void onBannerFailed();

        void onBannerClosed();
    }

    private BannerAds() {
    }

    /**
     * Each call creates a new AdView, so calling this twice with one container adds two banners.
     */
    public static void load(Activity activity, String adUnitId, final ViewGroup container, final BannerListener listener) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onBannerLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.removeView(adView);
                listener.onBannerFailed();
            }

            @Override
            public void onAdClosed() {
                listener.onBannerClosed();
            }
        });
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
