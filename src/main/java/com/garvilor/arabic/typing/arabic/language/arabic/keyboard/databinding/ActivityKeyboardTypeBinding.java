/*
 * Binds the keyboard type screen layout. The layout has a ConstraintLayout root with a toolbar, a
 * back button, a RecyclerView, a go text and a Lottie animation. It also holds a banner container
 * and a native ad template with its advertiser text and progress views. Either inflate overload
 * ends in bind, which finds twelve child views by id in a fixed order and throws, naming the first
 * one missing. The binding holds only these final references; nothing here sets an adapter or
 * loads ads.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityKeyboardTypeBinding implements ViewBinding {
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
  public final ImageView backBtnKeyboardType;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout lottieAdview;

  @NonNull
  public final LottieAnimationView lottieLayouts;

  @NonNull
  public final TemplateView myTemplate;

  /**
   * Only the view is bound; no adapter is set here, so the list shows no items until the holder of
   * this binding supplies one.
   */
  @NonNull
  public final RecyclerView rvKeyboardType;

  /**
   * A TextView here, while the keyboard size screen uses the same text2 id for a RelativeLayout.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout toolbar1;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so instances come only from bind, once all twelve views are found.
   */
  private ActivityKeyboardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ImageView backBtnKeyboardType, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout lottieAdview,
      @NonNull LottieAnimationView lottieLayouts, @NonNull TemplateView myTemplate,
      @NonNull RecyclerView rvKeyboardType, @NonNull TextView text2,
      @NonNull RelativeLayout toolbar1, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.backBtnKeyboardType = backBtnKeyboardType;
    this.bannerContainer = bannerContainer;
    this.clAdProgress = clAdProgress;
    this.lottieAdview = lottieAdview;
    this.lottieLayouts = lottieLayouts;
    this.myTemplate = myTemplate;
    this.rvKeyboardType = rvKeyboardType;
    this.text2 = text2;
    this.toolbar1 = toolbar1;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_keyboard_type, parent, false);
    // With attachToParent true, the parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both my_template and tv_go were absent, only
      // my_template would be named in the error.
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

      id = R.id.back_btn_keyboard_type;
      ImageView backBtnKeyboardType = ViewBindings.findChildViewById(rootView, id);
      if (backBtnKeyboardType == null) {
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

      id = R.id.lottie_adview;
      ConstraintLayout lottieAdview = ViewBindings.findChildViewById(rootView, id);
      if (lottieAdview == null) {
        break missingId;
      }

      id = R.id.lottie_layouts;
      LottieAnimationView lottieLayouts = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayouts == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.rvKeyboardType;
      RecyclerView rvKeyboardType = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboardType == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      RelativeLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException even
      // though every child was found.
      return new ActivityKeyboardTypeBinding((ConstraintLayout) rootView, adAdvertiserText,
          adProgress, backBtnKeyboardType, bannerContainer, clAdProgress, lottieAdview,
          lottieLayouts, myTemplate, rvKeyboardType, text2, toolbar1, tvGo);
    }
    // Reached only by a break, with id still holding the failed lookup. getResourceName renders it
    // as package:id/entry, for example package:id/rvKeyboardType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
