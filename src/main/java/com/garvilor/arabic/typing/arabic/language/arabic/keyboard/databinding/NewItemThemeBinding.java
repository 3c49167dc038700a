/*
 * Binds the views of the new_item_theme layout into one object with typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or hand an already inflated root to bind directly. bind looks up the four child views by
 * id in a fixed order and fails on the first one that is absent, so a constructed instance always
 * holds every view.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class NewItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageBtn;

  @NonNull
  public final MaterialCardView themeCardView;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final ImageView thumbnailImageView;

  private NewItemThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageBtn,
      @NonNull MaterialCardView themeCardView, @NonNull TextView themeName,
      @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.ImageBtn = ImageBtn;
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
  public static NewItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; the parent still supplies layout params, and attaching is done by hand below.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.new_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemThemeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ImageBtn;
      ImageView ImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (ImageBtn == null) {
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

      return new NewItemThemeBinding((LinearLayout) rootView, ImageBtn, themeCardView, themeName,
          thumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
