/*
 * One shared instance holds the bound activity, the unlock listeners by key and the current
 * rewarded ad. bind must come before connect or requestUnlock, because the ad and the billing
 * client are both built from that activity. requestUnlock shows the ad that connect or the last
 * close preloaded, or else loads one and shows it once it arrives. Every close of a shown ad
 * starts loading the next one.
 */
package com.bp.activity;

import android.app.Activity;
import android.util.SparseArray;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.bp.listener.UnlockListener;
import com.bp.util.PrefUtils;
import com.bp.util.pro.ProStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * Unlocks wallpapers with a rewarded ad: only an ad that grants its reward unlocks. connect() preloads an ad and asks
 * the store what the user bought: the app's one in-app product is Pro (ProStatus).
 */
public final class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();
    /**
     * Keyed by the caller's int; addCallback with a key already present replaces that key's
     * listener.
     */
    private final SparseArray<UnlockListener> callbacks = new SparseArray<>();
    private Activity activity;
    private RewardedAd rewardedAd;

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    public void addCallback(int key, UnlockListener listener) {
        callbacks.put(key, listener);
    }

    public void connect() {
        load(null);
        final BillingClient client = BillingClient.newBuilder(activity).setListener((code, purchases) -> {
            // no purchase flow is started here; what was bought is read once connected
        }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any in-app purchase at all marks Pro; this code only sets the flag to true and
                // does not clear it when the list is empty.
                if (!client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty()) {
                    PrefUtils.putBoolean(activity, ProStatus.KEY, true);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The listener first hears onUnlockClick. With an ad ready it goes straight to show; otherwise
     * it hears onShowAd, and the load's callback later either shows the ad or ends with
     * onLoadingDone then onUnlockCancel.
     */
    public void requestUnlock(int key) {
        UnlockListener listener = callbacks.get(key);
        listener.onUnlockClick(key);
        if (rewardedAd.isLoaded()) {
            show(listener);
        } else {
            listener.onShowAd();
            load(listener);
        }
    }

    /**
     * Each call replaces rewardedAd with a fresh ad; a null showTo means preload only, so neither
     * outcome reaches a listener.
     */
    private void load(final UnlockListener showTo) {
        rewardedAd = new RewardedAd(activity, activity.getString(R.string.reward_ad_id));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                if (showTo != null) {
                    show(showTo);
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                if (showTo != null) {
                    showTo.onLoadingDone();
                    showTo.onUnlockCancel();
                }
            }
        });
    }

    /**
     * Listener order: onLoadingDone, onUnlockShown, then on close either onUnlockSuccess or
     * onUnlockCancel.
     */
    private void show(final UnlockListener listener) {
        listener.onLoadingDone();
        listener.onUnlockShown();
        rewardedAd.show(activity, new RewardedAdCallback() {
            // Kept per show, so closing the ad before onUserEarnedReward fires counts as a cancel.
            private boolean rewarded;

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                rewarded = true;
            }

            @Override
            public void onRewardedAdClosed() {
                if (rewarded) {
                    listener.onUnlockSuccess();
                } else {
                    listener.onUnlockCancel();
                }
                // Preloads the replacement so that the next requestUnlock can show an ad at once.
                load(null);
            }
        });
    }
}
