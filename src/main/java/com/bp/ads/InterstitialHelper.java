/*
 * Creates an interstitial ad and starts loading it, wrapping the caller's listener. While the ad
 * is open, the app-wide ad session in BpApplication points at it, and the session is cleared on
 * close. Load and failure events pass straight through. Nothing here shows the ad; the caller
 * keeps the returned object and shows it after onAdLoaded.
 */
package com.bp.ads;

import android.content.Context;

import com.bp.BpApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    public static InterstitialAd load(Context context, String adUnitId, final AdListener listener) {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // Set before the caller's callback runs, so that listener already sees this ad as
                // the open session.
                BpApplication.setAdSession(ad);
                listener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                // Cleared on close, so the session points at an ad only while one is on screen.
                BpApplication.setAdSession(null);
                listener.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
