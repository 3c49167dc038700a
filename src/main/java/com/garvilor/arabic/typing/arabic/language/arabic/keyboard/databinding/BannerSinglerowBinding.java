/*
 * Binds the banner_singlerow layout, whose root CardView is also its only bound view, so no child
 * lookups take place.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class BannerSinglerowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  private BannerSinglerowBinding(@NonNull CardView rootView, @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSinglerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSinglerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_singlerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSinglerowBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored, since casting null
    // never fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adCardView is the root itself, so this field and getRoot return the same object; a root that
    // is not a CardView fails here with ClassCastException.
    CardView adCardView = (CardView) rootView;

    return new BannerSinglerowBinding((CardView) rootView, adCardView);
  }
}
