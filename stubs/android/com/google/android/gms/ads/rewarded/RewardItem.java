/* Stand-in for Google Mobile Ads' reward item. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
