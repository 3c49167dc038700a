/*
 * Binds the preview_applied_layout screen rooted in a ConstraintLayout: a Lottie animation view,
 * an ImageView under R.id.bn_cancel and two TextViews. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, then run bind, which resolves the four
 * children in order and throws on the first missing one, so no field of an instance is ever null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class PreviewAppliedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView bnCancel;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private PreviewAppliedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView bnCancel,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bnCancel = bnCancel;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAppliedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAppliedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is this layout's outer view; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.preview_applied_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAppliedLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bn_cancel;
      ImageView bnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bnCancel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new PreviewAppliedLayoutBinding((ConstraintLayout) rootView, animationView, bnCancel,
          textView3, textView4);
    }
    // If textView3 is absent, for example, id still holds R.id.textView3 and the message carries
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
