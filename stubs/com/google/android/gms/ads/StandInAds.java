/* Part of the Google Mobile Ads stand-in (play-services-ads is not served): what its ads share. No network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Loads answer by unit id alone: an empty id fails, any other loads. Every callback comes later, on the main thread. */
public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean loads(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    public static LoadAdError emptyUnitIdError() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty");
    }

    /** Hands ad to callback if adUnitId loads, else reports the failure. */
    public static <T> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        post(() -> {
            if (loads(adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(emptyUnitIdError());
            }
        });
    }

    /** A full-screen ad's show: reported shown, then (after onBeforeDismiss, may be null) dismissed. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable onBeforeDismiss) {
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        post(() -> {
            if (onBeforeDismiss != null) onBeforeDismiss.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** The plain placeholder a banner or native ad shows, labelled as an ad. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
