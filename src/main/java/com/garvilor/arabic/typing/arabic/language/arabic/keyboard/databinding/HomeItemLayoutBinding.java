/*
 * Gives typed access to the two image views and the text view of the home_item_layout layout,
 * rooted in a ConstraintLayout. inflate builds the view tree and delegates to bind. bind checks
 * each required id in turn and either returns a complete binding or throws, naming the first id
 * not found.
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

public final class HomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView itemHome;

  @NonNull
  public final TextView itemText;

  private HomeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView itemHome, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemHome = itemHome;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets matching layout params. Because false is passed,
    // the root is attached only by the addView call when attachToParent is set.
    View root = inflater.inflate(R.layout.home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, item_home, item_text, and the first null breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_home;
      ImageView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all child
      // ids have been found.
      return new HomeItemLayoutBinding((ConstraintLayout) rootView, imageView, itemHome, itemText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "...:id/item_text" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
