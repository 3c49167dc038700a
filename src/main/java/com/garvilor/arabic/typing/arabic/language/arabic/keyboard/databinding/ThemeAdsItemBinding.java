/*
 * Binds the theme_ads_item layout, whose root is itself a FrameLayout with no looked-up children.
 * inflate creates it detached and optionally adds it to a parent before bind wraps it.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ThemeAdsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutAds;

  private ThemeAdsItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutAds) {
    this.rootView = rootView;
    this.framelayoutAds = framelayoutAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params without adding the view; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.theme_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeAdsItemBinding bind(@NonNull View rootView) {
    // Only null is rejected here; the root is then cast to FrameLayout and stored as both rootView
    // and framelayoutAds, so the two refer to one view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout framelayoutAds = (FrameLayout) rootView;

    return new ThemeAdsItemBinding((FrameLayout) rootView, framelayoutAds);
  }
}
