/* Stand-in for Google Mobile Ads' ad sizes. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
