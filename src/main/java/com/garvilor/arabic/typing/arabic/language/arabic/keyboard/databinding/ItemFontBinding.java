/*
 * Binds the views of the item_font layout, a ConstraintLayout root holding a text view and two
 * image views. bind looks up the three child ids in order and, if all exist, builds the binding
 * with the root also stored as mainFontsItem. The first missing id ends the lookups and is named
 * in a NullPointerException.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fontImage;

  @NonNull
  public final ImageView imgBtnFont;

  @NonNull
  public final ImageView imgPre;

  /**
   * Refers to the same object as rootView, since bind fills both from the root; it is public,
   * while rootView is private.
   */
  @NonNull
  public final ConstraintLayout mainFontsItem;

  private ItemFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fontImage,
      @NonNull ImageView imgBtnFont, @NonNull ImageView imgPre,
      @NonNull ConstraintLayout mainFontsItem) {
    this.rootView = rootView;
    this.fontImage = fontImage;
    this.imgBtnFont = imgBtnFont;
    this.imgPre = imgPre;
    this.mainFontsItem = mainFontsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.font_image;
      TextView fontImage = ViewBindings.findChildViewById(rootView, id);
      if (fontImage == null) {
        break missingId;
      }

      id = R.id.imgBtnFont;
      ImageView imgBtnFont = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFont == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it can never trigger the
      // missing-id path. A root of another type throws ClassCastException here.
      ConstraintLayout mainFontsItem = (ConstraintLayout) rootView;

      return new ItemFontBinding((ConstraintLayout) rootView, fontImage, imgBtnFont, imgPre,
          mainFontsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
