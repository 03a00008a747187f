/*
 * Eight callbacks for ad, unlock and loading events; onUnlockClick receives an index.
 */
package com.bp.listener;

public interface UnlockListener {
    void onAdLoaded();

    void onUnlockClick(int index);

    void onShowAd();

    void onUnlockSuccess();

    void onUnlockShown();

    void onUnlockCancel();

    void onLoadingChanged(boolean show);

    void onLoadingDone();
}
