/*
 * Exposes the one image view of the item_intro_slider layout alongside its ConstraintLayout root.
 * Both inflate overloads end in bind, which searches for idIVImage. bind either wraps the view in
 * a new binding or throws a NullPointerException carrying that id's resource name.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ItemIntroSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and checked non-null in bind, so callers can use it without a null test.
   */
  @NonNull
  public final ImageView idIVImage;

  private ItemIntroSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idIVImage) {
    this.rootView = rootView;
    this.idIVImage = idIVImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root unattached; only the attachToParent branch adds it to parent.
    View root = inflater.inflate(R.layout.item_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idIVImage;
      ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVImage == null) {
        break missingId;
      }

      return new ItemIntroSliderBinding((ConstraintLayout) rootView, idIVImage);
    }
    // Reached only when idIVImage was not found, since the block's only other exit is the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
