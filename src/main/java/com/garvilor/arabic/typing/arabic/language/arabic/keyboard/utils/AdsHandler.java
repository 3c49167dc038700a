package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AdsHandler {

    private static final String TAG = "AdsHandler";

    /**
     * The one preloaded interstitial, kept until showPreLoadInter shows it. A new load replaces
     * it.
     */
    private static InterstitialAd preLoadInter = null;

    public interface OnReward {
        void onSuccess();

        void onAdDismiss();
    }

    /**
     * Loads an interstitial and keeps it; onLoaded runs once it has loaded. An empty id, or "stop"
     * (the Remote Config default for "interstitial"), loads nothing and onLoaded never runs.
     */
    public static void loadInterstialPreLoad(Activity activity, String adUnitId, Function0<Unit> onLoaded) {
        if (adUnitId.isEmpty() || adUnitId.equals(Constants.STOP_AD)) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                preLoadInter = interstitialAd;
                onLoaded.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "loadInterstialPreLoad: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Shows the kept interstitial once and runs onDone when it is dismissed or fails to show. With
     * none kept, onDone runs at once: the splash and the preview only move on in onDone.
     */
    public static void showPreLoadInter(Activity activity, Function0<Unit> onDone) {
        InterstitialAd ad = preLoadInter;
        if (ad == null) {
            onDone.invoke();
            return;
        }
        preLoadInter = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onDone.invoke();
            }
        });
        ad.show(activity);
    }

    /**
     * Loads a rewarded ad and shows it over activity at once: onSuccess when the reward is earned,
     * onAdDismiss when the ad closes. If it does not load, neither runs.
     */
    public static void loadRewardAdShow(Context context, Activity activity, String adUnitId, OnReward onReward) {
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        onReward.onAdDismiss();
                    }
                });
                rewardedAd.show(activity, rewardItem -> onReward.onSuccess());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "loadRewardAdShow: " + loadAdError.getMessage());
            }
        });
    }
}
