/*
 * Binds the popup_keyboard layout: a root ConstraintLayout and a MyKeyboardView child found under
 * R.id.popup_keyboard. bind casts the root to ConstraintLayout and stores that same object in both
 * rootView and layoutPopupKeyboard, so getRoot() and layoutPopupKeyboard are one view.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;

public final class PopupKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPopupKeyboard;

  @NonNull
  public final MyKeyboardView popupKeyboard;

  private PopupKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPopupKeyboard, @NonNull MyKeyboardView popupKeyboard) {
    this.rootView = rootView;
    this.layoutPopupKeyboard = layoutPopupKeyboard;
    this.popupKeyboard = popupKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyboardBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
    // ClassCastException here, before the child lookup runs.
    ConstraintLayout layoutPopupKeyboard = (ConstraintLayout) rootView;

    // With a single required child, the check is inline rather than in a labelled block; an absent
    // view ends in a NullPointerException whose message names R.id.popup_keyboard.
    MyKeyboardView popupKeyboard = ViewBindings.findChildViewById(rootView, R.id.popup_keyboard);
    if (popupKeyboard == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.popup_keyboard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupKeyboardBinding((ConstraintLayout) rootView, layoutPopupKeyboard,
        popupKeyboard);
  }
}
