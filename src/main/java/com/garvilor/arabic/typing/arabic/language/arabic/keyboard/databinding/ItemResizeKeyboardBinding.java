/*
 * Binds the item_resize_keyboard layout: a ConstraintLayout root, exposed again as mainFontsItem,
 * that holds a LinearLayout and an image view, both found by id in bind. inflate creates the tree
 * and defers to bind. bind throws a NullPointerException naming the first of the two ids it cannot
 * find.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ItemResizeKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView itemHome;

  /**
   * Holds the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout mainFontsItem;

  private ItemResizeKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardView, @NonNull ImageView itemHome,
      @NonNull ConstraintLayout mainFontsItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemHome = itemHome;
    this.mainFontsItem = mainFontsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResizeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResizeKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached; it joins parent only through the addView branch.
    View root = inflater.inflate(R.layout.item_resize_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResizeKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is searched first, so if both children are absent the error names cardView.
      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_home;
      ImageView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail the id check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainFontsItem = (ConstraintLayout) rootView;

      return new ItemResizeKeyboardBinding((ConstraintLayout) rootView, cardView, itemHome,
          mainFontsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
