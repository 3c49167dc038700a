/* Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads, not served): shown, reward earned, then dismissed. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new RewardedAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The reward is always granted here, just before dismissal, while the real ad grants it only
     * once the user earns it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAds.showFullScreen(fullScreenContentCallback, () -> listener.onUserEarnedReward(new RewardItem() { }));
    }
}
