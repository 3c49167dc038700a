/*
 * Gives typed access to the views of the intro screen layout. The layout has a ConstraintLayout
 * root holding a ViewPager with a page indicator, title and detail texts, a next button, and a
 * native ad template with its advertiser text and progress views. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which looks up all eleven child views by id and builds the binding only when every
 * one is found.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.rd.PageIndicatorView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityIntroScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot. It is
   * typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline h45;

  @NonNull
  public final PageIndicatorView layoutIndicator;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvIntroDetails;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull AppCompatButton btNext, @NonNull ConstraintLayout clAdProgress,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline h45,
      @NonNull PageIndicatorView layoutIndicator, @NonNull TemplateView templateView,
      @NonNull TextView tvIntroDetails, @NonNull TextView tvIntroTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.btNext = btNext;
    this.clAdProgress = clAdProgress;
    this.constraintLayout2 = constraintLayout2;
    this.h45 = h45;
    this.layoutIndicator = layoutIndicator;
    this.templateView = templateView;
    this.tvIntroDetails = tvIntroDetails;
    this.tvIntroTitle = tvIntroTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind would search the wrong view. The parent is still
    // passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_intro_screen, parent, false);
    // Attaching happens only after inflation, and with attachToParent true the parent must be
    // non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both bt_next and viewPager
      // were absent, the error would name only bt_next.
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

      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.h45;
      Guideline h45 = ViewBindings.findChildViewById(rootView, id);
      if (h45 == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      PageIndicatorView layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even when all children were found.
      return new ActivityIntroScreenBinding((ConstraintLayout) rootView, adAdvertiserText,
          adProgress, btNext, clAdProgress, constraintLayout2, h45, layoutIndicator, templateView,
          tvIntroDetails, tvIntroTitle, viewPager);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that id into a full name of the form package:id/entry, such as package:id/tv_intro_title,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
