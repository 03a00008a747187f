/* Stand-in for Google Mobile Ads' ad request; ERROR_CODE_NO_FILL is what every load answers here. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
