/* Stand-in for Google Play Billing's purchase and purchase query result (1.x API). */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    Purchase() {
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
