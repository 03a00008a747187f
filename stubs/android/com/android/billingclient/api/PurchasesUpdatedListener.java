/* Stand-in for Google Play Billing's purchase-update listener (1.x API); no purchase flow runs here. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
