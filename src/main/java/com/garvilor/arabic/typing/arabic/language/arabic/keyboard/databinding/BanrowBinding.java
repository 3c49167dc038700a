/*
 * Binds the banrow layout, whose root FrameLayout is also its only bound view, so bind needs no
 * child lookups.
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

public final class BanrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutAdsban;

  private BanrowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelayoutAdsban) {
    this.rootView = rootView;
    this.framelayoutAdsban = framelayoutAdsban;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself, which bind then casts; attaching is done
    // by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.banrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanrowBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null never fails,
    // and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of any other type fails here with ClassCastException.
    FrameLayout framelayoutAdsban = (FrameLayout) rootView;

    return new BanrowBinding((FrameLayout) rootView, framelayoutAdsban);
  }
}
