/* Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native-templates sample module, not a package): shows a native ad's text. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ad as a placeholder labelled as an ad; null shows nothing. */
    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        if (nativeAd != null) {
            addView(StandInAds.placeholder(getContext(), "Ad: " + nativeAd.getBody()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
