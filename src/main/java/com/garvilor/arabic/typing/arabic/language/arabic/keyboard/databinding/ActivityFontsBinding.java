/*
 * Holds typed references to the eight child views of the activity_fonts layout plus its
 * ConstraintLayout root. bind looks up an ImageView, LinearLayout, ProgressBar, ConstraintLayout,
 * LottieAnimationView, RecyclerView, a second ImageView and a RelativeLayout in that order,
 * stopping at the first one missing. inflate builds the layout and delegates to bind. Every field
 * is final and set once in the private constructor, so instances come only from bind.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivityFontsBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not searched for; bind casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnSettings;

  @NonNull
  public final LinearLayout bannerAdd;

  @NonNull
  public final ProgressBar loadingFonts;

  @NonNull
  public final ConstraintLayout lottieAdview;

  @NonNull
  public final LottieAnimationView lottieFont;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final ImageView showHideKeyboard;

  @NonNull
  public final RelativeLayout text3;

  private ActivityFontsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnSettings, @NonNull LinearLayout bannerAdd,
      @NonNull ProgressBar loadingFonts, @NonNull ConstraintLayout lottieAdview,
      @NonNull LottieAnimationView lottieFont, @NonNull RecyclerView rvFonts,
      @NonNull ImageView showHideKeyboard, @NonNull RelativeLayout text3) {
    this.rootView = rootView;
    this.backBtnSettings = backBtnSettings;
    this.bannerAdd = bannerAdd;
    this.loadingFonts = loadingFonts;
    this.lottieAdview = lottieAdview;
    this.lottieFont = lottieFont;
    this.rvFonts = rvFonts;
    this.showHideKeyboard = showHideKeyboard;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params; the
    // view is added explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the block can report it.
    int id;
    missingId: {
      // Order matters only for the error: if several views are missing, the first in this sequence
      // is the one reported.
      id = R.id.back_btn_settings;
      ImageView backBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSettings == null) {
        break missingId;
      }

      id = R.id.banner_add;
      LinearLayout bannerAdd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdd == null) {
        break missingId;
      }

      id = R.id.loadingFonts;
      ProgressBar loadingFonts = ViewBindings.findChildViewById(rootView, id);
      if (loadingFonts == null) {
        break missingId;
      }

      id = R.id.lottie_adview;
      ConstraintLayout lottieAdview = ViewBindings.findChildViewById(rootView, id);
      if (lottieAdview == null) {
        break missingId;
      }

      id = R.id.lottie_font;
      LottieAnimationView lottieFont = ViewBindings.findChildViewById(rootView, id);
      if (lottieFont == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.showHideKeyboard;
      ImageView showHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (showHideKeyboard == null) {
        break missingId;
      }

      id = R.id.text3;
      RelativeLayout text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityFontsBinding((ConstraintLayout) rootView, backBtnSettings, bannerAdd,
          loadingFonts, lottieAdview, lottieFont, rvFonts, showHideKeyboard, text3);
    }
    // Reached only through a break; for example, a layout lacking rvFonts reports a resource name
    // ending in id/rvFonts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
