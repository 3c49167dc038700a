/*
 * Holds typed references to the views of the activity_main layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated tree to bind. Both inflate paths end in bind, which looks up eleven
 * child views by id and builds the holder only when every one of them is found. The root must be a
 * ConstraintLayout because bind casts it, and no field is reassigned after construction.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final LinearLayout idlinearyLayout;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull FrameLayout bannerContainer, @NonNull TextView btnEnable,
      @NonNull TextView btnSelect, @NonNull ConstraintLayout clAdProgress,
      @NonNull LinearLayout idlinearyLayout, @NonNull TemplateView myTemplate,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.bannerContainer = bannerContainer;
    this.btnEnable = btnEnable;
    this.btnSelect = btnSelect;
    this.clAdProgress = clAdProgress;
    this.idlinearyLayout = idlinearyLayout;
    this.myTemplate = myTemplate;
    this.text2 = text2;
    this.text3 = text3;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
    // any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent still
    // supplies layout params but the returned view is the layout root rather than the parent. The
    // explicit addView below does the attaching. parent must be non-null when attachToParent is
    // true, otherwise the call below throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_advertiser_text;
      // findChildViewById searches inside rootView for the id; null means the tree has no such
      // view, and any later lookups are skipped.
      TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.idlinearyLayout;
      LinearLayout idlinearyLayout = ViewBindings.findChildViewById(rootView, id);
      if (idlinearyLayout == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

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

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all eleven lookups have already succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, adAdvertiserText, adProgress,
          bannerContainer, btnEnable, btnSelect, clAdProgress, idlinearyLayout, myTemplate, text2,
          text3, tvSkip);
    }
    // Reached only through a break, so id holds the first id not found. For example, if btn_enable
    // is missing, the three lookups before it succeed and getResourceName turns R.id.btn_enable
    // into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name rather than returning a holder with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
