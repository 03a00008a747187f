/* Stand-in for Google Play Billing's client (1.x API): the store owns nothing for the user unless a test calls setPurchased(true). */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static boolean purchased;

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** Test hook of the stand-in: whether the user has bought the app's in-app product. */
    public static void setPurchased(boolean bought) {
        purchased = bought;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(0));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        if (purchased && SkuType.INAPP.equals(skuType)) {
            owned.add(new Purchase());
        }
        return new Purchase.PurchasesResult(owned);
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
