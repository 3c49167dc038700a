/*
 * Holds typed references to the views of the activity_enable_transparent layout. inflate builds
 * the layout, attaches it only on request, and hands the root to bind. bind finds each child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. The root
 * itself doubles as trnsparentHome, so it must be a ConstraintLayout.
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

public final class ActivityEnableTransparentBinding implements ViewBinding {
  /**
   * Same object as trnsparentHome, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout trnsparentHome;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvAppnameArabic;

  @NonNull
  public final TextView tvIntroDetails;

  @NonNull
  public final TextView tvIntroTitle;

  private ActivityEnableTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout trnsparentHome, @NonNull TextView tvAppname,
      @NonNull TextView tvAppnameArabic, @NonNull TextView tvIntroDetails,
      @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.lottieAnimationView = lottieAnimationView;
    this.trnsparentHome = trnsparentHome;
    this.tvAppname = tvAppname;
    this.tvAppnameArabic = tvAppnameArabic;
    this.tvIntroDetails = tvIntroDetails;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes are not turned into
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so a true attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.activity_enable_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableTransparentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; falling through to
    // the return needs every view found.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout trnsparentHome = (ConstraintLayout) rootView;

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_appname_arabic;
      TextView tvAppnameArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameArabic == null) {
        break missingId;
      }

      id = R.id.tv_intro_details;
      TextView tvIntroDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDetails == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      return new ActivityEnableTransparentBinding((ConstraintLayout) rootView, imageView2,
          lottieAnimationView, trnsparentHome, tvAppname, tvAppnameArabic, tvIntroDetails,
          tvIntroTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
