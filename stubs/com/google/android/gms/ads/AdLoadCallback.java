/* Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads, not served): a full-screen ad's load outcome. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
