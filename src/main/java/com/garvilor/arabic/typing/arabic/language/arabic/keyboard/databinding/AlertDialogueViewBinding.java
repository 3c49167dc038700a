/*
 * Binds the alert_dialogue_view layout: a ConstraintLayout root holding three TextViews in final
 * fields. The inflate overloads build the layout and hand its root to bind, which checks the three
 * ids in order and either builds the binding or throws with the first missing id's resource name.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class AlertDialogueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a TextView, the type bind requests for R.id.imageView_next.
   */
  @NonNull
  public final TextView imageViewNext;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private AlertDialogueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageViewNext, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.alert_dialogue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogueViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and falls through to the error below.
    int id;
    missingId: {
      // A view with this id that is not a TextView would fail with ClassCastException at this
      // assignment, not break to the missing-view error.
      id = R.id.imageView_next;
      TextView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new AlertDialogueViewBinding((ConstraintLayout) rootView, imageViewNext, textView,
          textView2);
    }
    // Reached only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
