/* Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served): a request carries nothing here. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
