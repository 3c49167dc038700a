/*
 * Holds typed references to the activity_home layout: fifteen child views of several types under a
 * ConstraintLayout root, among them a TemplateView from the native templates library, a
 * RecyclerView, a LottieAnimationView and a ProgressBar. inflate builds the layout, attaching to a
 * parent only when asked, then bind resolves the children by ID in declaration order. The first
 * absent ID stops the lookup and is reported in a NullPointerException, so a binding is only ever
 * built with every view present.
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

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the cast view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final LottieAnimationView animMain;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnpremium;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout clFullAd;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final ImageView imgKeyboardChange;

  @NonNull
  public final RelativeLayout lt2;

  /**
   * TemplateView comes from the native templates library; bind requires it to exist like any other
   * child.
   */
  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ConstraintLayout toolbar2;

  @NonNull
  public final TextView tvActivities;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull LottieAnimationView animMain, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView btnpremium, @NonNull ConstraintLayout clAdProgress,
      @NonNull ConstraintLayout clFullAd, @NonNull RecyclerView homeRecycler,
      @NonNull ImageView imgKeyboardChange, @NonNull RelativeLayout lt2,
      @NonNull TemplateView templateView, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull ConstraintLayout toolbar2, @NonNull TextView tvActivities) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.animMain = animMain;
    this.bannerContainer = bannerContainer;
    this.btnpremium = btnpremium;
    this.clAdProgress = clAdProgress;
    this.clFullAd = clFullAd;
    this.homeRecycler = homeRecycler;
    this.imgKeyboardChange = imgKeyboardChange;
    this.lt2 = lt2;
    this.templateView = templateView;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar2 = toolbar2;
    this.tvActivities = tvActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent, when given, only shapes layout params; addView below
    // does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it identifies which of the fifteen IDs
    // failed.
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error line, and only a
    // full set of fifteen views reaches the constructor.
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

      id = R.id.anim_main;
      LottieAnimationView animMain = ViewBindings.findChildViewById(rootView, id);
      if (animMain == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnpremium;
      ImageView btnpremium = ViewBindings.findChildViewById(rootView, id);
      if (btnpremium == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.cl_full_ad;
      ConstraintLayout clFullAd = ViewBindings.findChildViewById(rootView, id);
      if (clFullAd == null) {
        break missingId;
      }

      id = R.id.home_recycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.imgKeyboardChange;
      ImageView imgKeyboardChange = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyboardChange == null) {
        break missingId;
      }

      id = R.id.lt2;
      RelativeLayout lt2 = ViewBindings.findChildViewById(rootView, id);
      if (lt2 == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // The lookup searches only beneath this root, so views with the same ID elsewhere in the app
      // do not interfere.
      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      ConstraintLayout toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      TextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root is cast, so a non-ConstraintLayout root
      // throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, adAdvertiserText, adProgress,
          animMain, bannerContainer, btnpremium, clAdProgress, clFullAd, homeRecycler,
          imgKeyboardChange, lt2, templateView, text2, text3, toolbar2, tvActivities);
    }
    // Only reached via break; the numeric ID is turned into its resource name, such as one ending
    // in id/tv_activities, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
