/*
 * Wraps the native_includer layout: a ConstraintLayout root holding an advertiser TextView, a
 * ProgressBar, an inner ConstraintLayout and a TemplateView from the ads native templates library.
 * Either inflate overload creates the tree and delegates to bind, which looks up the ids in a
 * fixed order. bind throws an exception naming the first missing id, or else returns a holder
 * whose final fields keep the views it found.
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

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeIncluderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final ConstraintLayout clAdProgress;

  /**
   * Typed as the library's TemplateView; a view with this id of another class fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final TemplateView templateView;

  private NativeIncluderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ConstraintLayout clAdProgress, @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.clAdProgress = clAdProgress;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeIncluderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeIncluderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.native_includer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeIncluderBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error message names the failing view, for example
    // cl_ad_progress when only that container is absent.
    int id;
    missingId: {
      id = R.id.ad_advertiser_text;
      TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after all four lookups
      // have passed.
      return new NativeIncluderBinding((ConstraintLayout) rootView, adAdvertiserText, adProgress,
          clAdProgress, templateView);
    }
    // Converts the int id into its full resource name, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
