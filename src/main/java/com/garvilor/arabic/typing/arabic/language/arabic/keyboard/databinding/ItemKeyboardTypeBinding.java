/*
 * Binds the item_keyboard_type layout: the ConstraintLayout root, which is also exposed as
 * KeyboardTypeCardView, plus an image button, an image view and a text view found by id. inflate
 * creates the tree and bind fills the fields. bind throws a NullPointerException for the first
 * child id it cannot find.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ItemKeyboardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout KeyboardTypeCardView;

  @NonNull
  public final ImageButton imgBtnKeyboardType;

  @NonNull
  public final ImageView keyboardTypeImage;

  @NonNull
  public final TextView keyboardTypeText;

  private ItemKeyboardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout KeyboardTypeCardView,
      @NonNull ImageButton imgBtnKeyboardType, @NonNull ImageView keyboardTypeImage,
      @NonNull TextView keyboardTypeText) {
    this.rootView = rootView;
    this.KeyboardTypeCardView = KeyboardTypeCardView;
    this.imgBtnKeyboardType = imgBtnKeyboardType;
    this.keyboardTypeImage = keyboardTypeImage;
    this.keyboardTypeText = keyboardTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_keyboard_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardTypeBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root of the wrong type fails with
    // ClassCastException even when every child exists. The card view itself is never searched for
    // by id.
    ConstraintLayout KeyboardTypeCardView = (ConstraintLayout) rootView;

    int id;
    // Children are checked as imgBtnKeyboardType, keyboard_type_image, keyboard_type_text. With
    // the first two present and the text view absent, id ends as R.id.keyboard_type_text and the
    // message names it.
    missingId: {
      id = R.id.imgBtnKeyboardType;
      ImageButton imgBtnKeyboardType = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnKeyboardType == null) {
        break missingId;
      }

      id = R.id.keyboard_type_image;
      ImageView keyboardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTypeImage == null) {
        break missingId;
      }

      id = R.id.keyboard_type_text;
      TextView keyboardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTypeText == null) {
        break missingId;
      }

      return new ItemKeyboardTypeBinding((ConstraintLayout) rootView, KeyboardTypeCardView,
          imgBtnKeyboardType, keyboardTypeImage, keyboardTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
