/*
 * Holds a recycled list row that hosts a banner: the constructor looks up the framelayoutAdsban
 * container once and starts loaded as false.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BannerAdHolder extends RecyclerView.ViewHolder {

    FrameLayout  adLayout;
    boolean loaded;

    public FrameLayout getAdView() {
        return adLayout;
    }

    public BannerAdHolder(View itemView) {
        super(itemView);
        adLayout = itemView.findViewById(R.id.framelayoutAdsban);
        loaded = false;
    }
}
