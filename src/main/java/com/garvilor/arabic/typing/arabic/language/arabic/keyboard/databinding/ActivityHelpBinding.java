/*
 * Holds typed references to the activity_help layout's root, ImageView, ScrollView and
 * RelativeLayout. inflate builds the layout, and bind resolves the three children by ID, failing
 * on the first one absent.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Taken by casting the view passed to bind, not by ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ScrollView layoutDataContainer;

  @NonNull
  public final RelativeLayout text2;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ScrollView layoutDataContainer, @NonNull RelativeLayout text2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutDataContainer = layoutDataContainer;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the explicit addView below is the only attachment; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and lands on the error; id still holds the failed lookup.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_data_container;
      ScrollView layoutDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataContainer == null) {
        break missingId;
      }

      id = R.id.text2;
      RelativeLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityHelpBinding((ConstraintLayout) rootView, backBtn, layoutDataContainer,
          text2);
    }
    // The resource name makes the message readable, for example ending in id/text2 when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
