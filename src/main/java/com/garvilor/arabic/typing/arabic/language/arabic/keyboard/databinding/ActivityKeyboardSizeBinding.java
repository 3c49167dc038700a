/*
 * Binds the keyboard size screen layout. The layout has a ConstraintLayout root with a heading
 * area, a back button, a scroll view, and default, small, medium, large and extra-large image
 * views. It also holds a Lottie animation, a banner container, and a native ad template with its
 * advertiser text and progress views. Both inflate overloads end in bind, which resolves fifteen
 * child views by id in a fixed order and throws at the first one missing, so a binding exists only
 * when the whole layout matched.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityKeyboardSizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot and typed ConstraintLayout because
   * bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ImageView imgvDefault;

  @NonNull
  public final ImageView imgvExLarge;

  @NonNull
  public final ImageView imgvLarge;

  @NonNull
  public final ImageView imgvMedium;

  @NonNull
  public final ImageView imgvSmall;

  /**
   * Typed as a ConstraintLayout container, not an animation view; lottieResize is the
   * LottieAnimationView.
   */
  @NonNull
  public final ConstraintLayout lottieAdview;

  @NonNull
  public final LottieAnimationView lottieResize;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TemplateView templateResize;

  /**
   * Here text2 is a RelativeLayout, while in the keyboard type screen the same id is a TextView,
   * so code handling both screens cannot treat the two fields alike.
   */
  @NonNull
  public final RelativeLayout text2;

  /**
   * Private, so instances come only from bind, once all fifteen views are found.
   */
  private ActivityKeyboardSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ImageView backBtn, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout clAdProgress, @NonNull ImageView imgvDefault,
      @NonNull ImageView imgvExLarge, @NonNull ImageView imgvLarge, @NonNull ImageView imgvMedium,
      @NonNull ImageView imgvSmall, @NonNull ConstraintLayout lottieAdview,
      @NonNull LottieAnimationView lottieResize, @NonNull ScrollView scrollView,
      @NonNull TemplateView templateResize, @NonNull RelativeLayout text2) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.clAdProgress = clAdProgress;
    this.imgvDefault = imgvDefault;
    this.imgvExLarge = imgvExLarge;
    this.imgvLarge = imgvLarge;
    this.imgvMedium = imgvMedium;
    this.imgvSmall = imgvSmall;
    this.lottieAdview = lottieAdview;
    this.lottieResize = lottieResize;
    this.scrollView = scrollView;
    this.templateResize = templateResize;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_keyboard_size, parent, false);
    // With attachToParent true, the parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardSizeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for error reporting, because the first id missing in this sequence is
      // the one named. A layout lacking both imgv_medium and scroll_view reports imgv_medium.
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

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      // Each size image is looked up on its own and each is required, so removing any one option
      // from the layout makes bind throw.
      id = R.id.imgv_default;
      ImageView imgvDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgvDefault == null) {
        break missingId;
      }

      id = R.id.imgv_ex_large;
      ImageView imgvExLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgvExLarge == null) {
        break missingId;
      }

      id = R.id.imgv_large;
      ImageView imgvLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgvLarge == null) {
        break missingId;
      }

      id = R.id.imgv_medium;
      ImageView imgvMedium = ViewBindings.findChildViewById(rootView, id);
      if (imgvMedium == null) {
        break missingId;
      }

      id = R.id.imgv_small;
      ImageView imgvSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgvSmall == null) {
        break missingId;
      }

      id = R.id.lottie_adview;
      ConstraintLayout lottieAdview = ViewBindings.findChildViewById(rootView, id);
      if (lottieAdview == null) {
        break missingId;
      }

      id = R.id.lottie_resize;
      LottieAnimationView lottieResize = ViewBindings.findChildViewById(rootView, id);
      if (lottieResize == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.template_resize;
      TemplateView templateResize = ViewBindings.findChildViewById(rootView, id);
      if (templateResize == null) {
        break missingId;
      }

      id = R.id.text2;
      RelativeLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even after every child lookup succeeded.
      return new ActivityKeyboardSizeBinding((ConstraintLayout) rootView, adAdvertiserText,
          adProgress, backBtn, bannerContainer, clAdProgress, imgvDefault, imgvExLarge, imgvLarge,
          imgvMedium, imgvSmall, lottieAdview, lottieResize, scrollView, templateResize, text2);
    }
    // Reached only by a break, with id left at the first failed lookup; getResourceName renders it
    // as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
