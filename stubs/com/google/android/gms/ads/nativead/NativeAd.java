/* Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served): an ad's text. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String body;

    public NativeAd(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
