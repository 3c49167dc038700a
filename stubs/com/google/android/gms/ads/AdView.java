/* Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served): a banner that shows a placeholder. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Later on the main thread: a placeholder of the ad size and onAdLoaded, or onAdFailedToLoad for an empty unit id. */
    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            if (!StandInAds.loads(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(StandInAds.emptyUnitIdError());
                return;
            }
            removeAllViews();
            int height = adSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : Math.round(adSize.height * getResources().getDisplayMetrics().density);
            addView(StandInAds.placeholder(getContext(), "Ad"),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Nothing refreshes here, so there is nothing to resume or pause. */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
