/* Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served): loads native ads. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Later on the main thread, hands a native ad to the listener; an empty unit id loads nothing. */
    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            if (StandInAds.loads(adUnitId) && listener != null) {
                listener.onNativeAdLoaded(new NativeAd("Placeholder ad for " + adUnitId));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
