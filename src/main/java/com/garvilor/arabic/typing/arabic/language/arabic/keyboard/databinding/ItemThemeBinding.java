/*
 * Binds the item_theme layout, a LinearLayout root holding an image button, a MaterialCardView, a
 * text view and an image view. Callers reach it through inflate, which inflates and calls bind, or
 * call bind directly on an existing root. bind resolves the four ids in a fixed order and builds
 * the binding only when every one is found.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnFont;

  @NonNull
  public final MaterialCardView themeCardView;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final ImageView thumbnailImageView;

  private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgBtnFont,
      @NonNull MaterialCardView themeCardView, @NonNull TextView themeName,
      @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.imgBtnFont = imgBtnFont;
    this.themeCardView = themeCardView;
    this.themeName = themeName;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with no parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // Order is imgBtnFont, themeCardView, themeName, thumbnailImageView. If only themeName is
    // missing, id ends as R.id.themeName, thumbnailImageView is not searched, and the message
    // names themeName.
    missingId: {
      id = R.id.imgBtnFont;
      ImageButton imgBtnFont = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFont == null) {
        break missingId;
      }

      id = R.id.themeCardView;
      MaterialCardView themeCardView = ViewBindings.findChildViewById(rootView, id);
      if (themeCardView == null) {
        break missingId;
      }

      id = R.id.themeName;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ItemThemeBinding((LinearLayout) rootView, imgBtnFont, themeCardView, themeName,
          thumbnailImageView);
    }
    // getResourceName maps the id to its package-qualified name for the message. The exception is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
