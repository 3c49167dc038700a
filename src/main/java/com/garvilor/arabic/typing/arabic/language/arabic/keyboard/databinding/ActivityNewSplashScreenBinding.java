/*
 * Holds typed references to the four views of the activity_new_splash_screen layout. The inflate
 * methods create the tree and hand it to bind, and callers may instead pass an existing tree to
 * bind directly. bind looks each id up in order and constructs the holder only when all four are
 * present, otherwise it throws naming the first missing id.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivityNewSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tv;

  /**
   * Private, so a holder exists only after bind has found all four views.
   */
  private ActivityNewSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progress,
      @NonNull TextView textView7, @NonNull TextView tv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progress = progress;
    this.textView7 = textView7;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView then attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityNewSplashScreenBinding((ConstraintLayout) rootView, animationView, progress,
          textView7, tv);
    }
    // id still holds the id that triggered the break. If tv alone is missing, the message names
    // R.id.tv, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
