/*
 * Holds typed references to the sixteen views of the activity_premium_screen layout, including two
 * radio buttons, two ConstraintLayout rows and several labels. Either inflate method builds the
 * tree and passes it to bind, and a tree inflated elsewhere can be passed to bind directly. bind
 * looks the ids up one by one in a fixed order and builds the holder only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id in that order that is
 * absent. The root is cast to ConstraintLayout, and no field is reassigned after construction.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivityPremiumScreenBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out only through getRoot so callers can attach or display it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animMain;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ConstraintLayout lnMonthly;

  @NonNull
  public final ConstraintLayout lnYearly;

  @NonNull
  public final LinearLayout lnyear;

  @NonNull
  public final RadioButton radiomonthly;

  @NonNull
  public final RadioButton radioyear;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAmountmonthly;

  @NonNull
  public final TextView tvAmountyear;

  @NonNull
  public final TextView tvDescpt;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvchooseplan;

  @NonNull
  public final TextView tvselectoffer;

  /**
   * Private, so every holder comes from bind, where each of the sixteen views was verified present
   * before this runs.
   */
  private ActivityPremiumScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animMain, @NonNull ImageView btnCancel,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout linearLayout6,
      @NonNull ConstraintLayout lnMonthly, @NonNull ConstraintLayout lnYearly,
      @NonNull LinearLayout lnyear, @NonNull RadioButton radiomonthly,
      @NonNull RadioButton radioyear, @NonNull TextView textView6,
      @NonNull TextView tvAmountmonthly, @NonNull TextView tvAmountyear,
      @NonNull TextView tvDescpt, @NonNull TextView tvPremium, @NonNull TextView tvchooseplan,
      @NonNull TextView tvselectoffer) {
    this.rootView = rootView;
    this.animMain = animMain;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.linearLayout6 = linearLayout6;
    this.lnMonthly = lnMonthly;
    this.lnYearly = lnYearly;
    this.lnyear = lnyear;
    this.radiomonthly = radiomonthly;
    this.radioyear = radioyear;
    this.textView6 = textView6;
    this.tvAmountmonthly = tvAmountmonthly;
    this.tvAmountyear = tvAmountyear;
    this.tvDescpt = tvDescpt;
    this.tvPremium = tvPremium;
    this.tvchooseplan = tvchooseplan;
    this.tvselectoffer = tvselectoffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root view's layout_ attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the result is the layout root; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing: with both
    // btn_proceed and tvselectoffer absent, only btn_proceed is named.
    missingId: {
      id = R.id.anim_main;
      LottieAnimationView animMain = ViewBindings.findChildViewById(rootView, id);
      if (animMain == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ln_monthly;
      ConstraintLayout lnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (lnMonthly == null) {
        break missingId;
      }

      // The resource name uses a capital Y, so an id renamed in the layout must keep matching
      // R.id.ln_Yearly exactly or this lookup fails.
      id = R.id.ln_Yearly;
      ConstraintLayout lnYearly = ViewBindings.findChildViewById(rootView, id);
      if (lnYearly == null) {
        break missingId;
      }

      // lnyear is a separate id from ln_Yearly, and both must exist in the layout for bind to
      // succeed.
      id = R.id.lnyear;
      LinearLayout lnyear = ViewBindings.findChildViewById(rootView, id);
      if (lnyear == null) {
        break missingId;
      }

      id = R.id.radiomonthly;
      // Binding only looks these up; it sets no checked state and does not tie radiomonthly and
      // radioyear together.
      RadioButton radiomonthly = ViewBindings.findChildViewById(rootView, id);
      if (radiomonthly == null) {
        break missingId;
      }

      id = R.id.radioyear;
      RadioButton radioyear = ViewBindings.findChildViewById(rootView, id);
      if (radioyear == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_amountmonthly;
      TextView tvAmountmonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountmonthly == null) {
        break missingId;
      }

      id = R.id.tv_amountyear;
      TextView tvAmountyear = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountyear == null) {
        break missingId;
      }

      id = R.id.tv_descpt;
      TextView tvDescpt = ViewBindings.findChildViewById(rootView, id);
      if (tvDescpt == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvchooseplan;
      TextView tvchooseplan = ViewBindings.findChildViewById(rootView, id);
      if (tvchooseplan == null) {
        break missingId;
      }

      id = R.id.tvselectoffer;
      TextView tvselectoffer = ViewBindings.findChildViewById(rootView, id);
      if (tvselectoffer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast needs the layout's
      // root to be a ConstraintLayout.
      return new ActivityPremiumScreenBinding((ConstraintLayout) rootView, animMain, btnCancel,
          btnProceed, linearLayout6, lnMonthly, lnYearly, lnyear, radiomonthly, radioyear,
          textView6, tvAmountmonthly, tvAmountyear, tvDescpt, tvPremium, tvchooseplan,
          tvselectoffer);
    }
    // id is the value set just before the failing lookup, so getResourceName resolves it to the
    // full package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time with that name instead of building a holder that contains a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
