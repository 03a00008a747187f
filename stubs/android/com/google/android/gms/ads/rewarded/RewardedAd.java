/* Stand-in for Google Mobile Ads' rewarded ad (pre-v20 API): loads fail (no fill) unless a test calls setRewarding(true). */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static boolean rewarding;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    /** Test hook of the stand-in: whether the next loads fill and the shown ads reward. */
    public static void setRewarding(boolean reward) {
        rewarding = reward;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = rewarding;
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
