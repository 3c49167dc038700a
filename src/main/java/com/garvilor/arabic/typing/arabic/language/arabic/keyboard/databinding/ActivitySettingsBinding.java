/*
 * Holds typed references to the 33 named views of the settings layout plus its ConstraintLayout
 * root, so callers reach them through final fields instead of repeated id lookups. Control enters
 * through an inflate overload, which builds activity_settings and hands its root to bind, or
 * directly through bind for a tree that already exists. bind resolves every id in a fixed order,
 * stops at the first one absent and throws with that id's resource name. Only when all 33 are
 * found does it call the private constructor, so an instance never holds a null view and each
 * field stays tied to the tree it came from.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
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
  public final FrameLayout framelayoutAds;

  @NonNull
  public final LinearLayout idLayoutsoundvibration;

  @NonNull
  public final ImageView idsoundText;

  @NonNull
  public final ImageView imgPrivicy;

  @NonNull
  public final ImageView imgrateus;

  @NonNull
  public final LinearLayout layoutDictionary;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final LinearLayout layoutSoundContainer;

  @NonNull
  public final LinearLayout layoutSoundSeekbar;

  @NonNull
  public final LinearLayout layoutSoundVibration;

  @NonNull
  public final LinearLayout layoutVibrationSeekbar;

  @NonNull
  public final LinearLayout layoutVibrations;

  @NonNull
  public final LinearLayout privacyPolicy;

  /**
   * A TextView found by R.id.rate_us; the LinearLayout field below is a separate view found by
   * R.id.rateus, and the two names differ only in letter case.
   */
  @NonNull
  public final TextView rateUs;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SeekBar soundSeekbar;

  @NonNull
  public final SwitchCompat switchKeypreview;

  @NonNull
  public final SwitchCompat switchShowSuggestions;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchVibration;

  /**
   * Holds a RelativeLayout, matching the type requested for R.id.text2 in bind.
   */
  @NonNull
  public final RelativeLayout text2;

  @NonNull
  public final TextView tvSoundVal;

  @NonNull
  public final TextView tvVibrationVal;

  @NonNull
  public final SeekBar vibrationSeekbar;

  /**
   * Private, so instances come only from bind, directly or through inflate; it checks nothing
   * itself and relies on bind having found every argument non-null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ImageView backBtn, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout clAdProgress, @NonNull FrameLayout framelayoutAds,
      @NonNull LinearLayout idLayoutsoundvibration, @NonNull ImageView idsoundText,
      @NonNull ImageView imgPrivicy, @NonNull ImageView imgrateus,
      @NonNull LinearLayout layoutDictionary, @NonNull LinearLayout layoutHelp,
      @NonNull LinearLayout layoutPreview, @NonNull LinearLayout layoutSound,
      @NonNull LinearLayout layoutSoundContainer, @NonNull LinearLayout layoutSoundSeekbar,
      @NonNull LinearLayout layoutSoundVibration, @NonNull LinearLayout layoutVibrationSeekbar,
      @NonNull LinearLayout layoutVibrations, @NonNull LinearLayout privacyPolicy,
      @NonNull TextView rateUs, @NonNull LinearLayout rateus, @NonNull ScrollView scrollView,
      @NonNull LinearLayout share, @NonNull SeekBar soundSeekbar,
      @NonNull SwitchCompat switchKeypreview, @NonNull SwitchCompat switchShowSuggestions,
      @NonNull SwitchCompat switchSound, @NonNull SwitchCompat switchVibration,
      @NonNull RelativeLayout text2, @NonNull TextView tvSoundVal, @NonNull TextView tvVibrationVal,
      @NonNull SeekBar vibrationSeekbar) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.clAdProgress = clAdProgress;
    this.framelayoutAds = framelayoutAds;
    this.idLayoutsoundvibration = idLayoutsoundvibration;
    this.idsoundText = idsoundText;
    this.imgPrivicy = imgPrivicy;
    this.imgrateus = imgrateus;
    this.layoutDictionary = layoutDictionary;
    this.layoutHelp = layoutHelp;
    this.layoutPreview = layoutPreview;
    this.layoutSound = layoutSound;
    this.layoutSoundContainer = layoutSoundContainer;
    this.layoutSoundSeekbar = layoutSoundSeekbar;
    this.layoutSoundVibration = layoutSoundVibration;
    this.layoutVibrationSeekbar = layoutVibrationSeekbar;
    this.layoutVibrations = layoutVibrations;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.rateus = rateus;
    this.scrollView = scrollView;
    this.share = share;
    this.soundSeekbar = soundSeekbar;
    this.switchKeypreview = switchKeypreview;
    this.switchShowSuggestions = switchShowSuggestions;
    this.switchSound = switchSound;
    this.switchVibration = switchVibration;
    this.text2 = text2;
    this.tvSoundVal = tvSoundVal;
    this.tvVibrationVal = tvVibrationVal;
    this.vibrationSeekbar = vibrationSeekbar;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the
   * root's ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root has no container to build layout
   * params from; the caller attaches it afterwards.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params from the root's layout attributes,
    // while attachToRoot false makes inflate return the layout root itself rather than the parent,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws for a missing view the root
    // stays attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all 33 ids, whether inflated
   * here or elsewhere; otherwise it throws instead of returning.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and falls through to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found; for example, if R.id.back_btn is absent, the first two lookups succeed, the third
    // breaks, and id equals R.id.back_btn.
    missingId: {
      // Lookups follow the constructor's parameter order; the first absent view ends the search,
      // so any later missing views go unreported in the same call.
      id = R.id.ad_advertiser_text;
      // The result's type comes from the assignment target, so a view with a matching id but a
      // different class fails with ClassCastException here rather than producing null.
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

      id = R.id.framelayoutAds;
      FrameLayout framelayoutAds = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutAds == null) {
        break missingId;
      }

      id = R.id.idLayoutsoundvibration;
      LinearLayout idLayoutsoundvibration = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutsoundvibration == null) {
        break missingId;
      }

      id = R.id.idsoundText;
      ImageView idsoundText = ViewBindings.findChildViewById(rootView, id);
      if (idsoundText == null) {
        break missingId;
      }

      id = R.id.imgPrivicy;
      ImageView imgPrivicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivicy == null) {
        break missingId;
      }

      id = R.id.imgrateus;
      ImageView imgrateus = ViewBindings.findChildViewById(rootView, id);
      if (imgrateus == null) {
        break missingId;
      }

      id = R.id.layout_dictionary;
      LinearLayout layoutDictionary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDictionary == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_sound;
      LinearLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layout_sound_container;
      LinearLayout layoutSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundContainer == null) {
        break missingId;
      }

      id = R.id.layout_sound_seekbar;
      LinearLayout layoutSoundSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_sound_vibration;
      LinearLayout layoutSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundVibration == null) {
        break missingId;
      }

      id = R.id.layout_vibration_seekbar;
      LinearLayout layoutVibrationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrationSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_vibrations;
      LinearLayout layoutVibrations = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrations == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      // Both rate_us and rateus must be present; finding one does not satisfy the other.
      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      // This lookup, like every other, searches the descendants of rootView, so views nested
      // inside this ScrollView are found as well as direct children.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The sound and vibration seek bars and their value TextViews are separate required views;
      // bind only finds them and does not connect them to each other.
      id = R.id.sound_seekbar;
      SeekBar soundSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (soundSeekbar == null) {
        break missingId;
      }

      id = R.id.switch_keypreview;
      SwitchCompat switchKeypreview = ViewBindings.findChildViewById(rootView, id);
      if (switchKeypreview == null) {
        break missingId;
      }

      id = R.id.switch_show_suggestions;
      SwitchCompat switchShowSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSuggestions == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_vibration;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.text2;
      RelativeLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_sound_val;
      TextView tvSoundVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundVal == null) {
        break missingId;
      }

      id = R.id.tv_vibration_val;
      TextView tvVibrationVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationVal == null) {
        break missingId;
      }

      // Last of the 33 checks; passing it means every required view exists and the block can
      // return.
      id = R.id.vibration_seekbar;
      SeekBar vibrationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSeekbar == null) {
        break missingId;
      }

      // rootView itself is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child is found, not with the missing-view message.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adAdvertiserText, adProgress,
          backBtn, bannerContainer, clAdProgress, framelayoutAds, idLayoutsoundvibration,
          idsoundText, imgPrivicy, imgrateus, layoutDictionary, layoutHelp, layoutPreview,
          layoutSound, layoutSoundContainer, layoutSoundSeekbar, layoutSoundVibration,
          layoutVibrationSeekbar, layoutVibrations, privacyPolicy, rateUs, rateus, scrollView,
          share, soundSeekbar, switchKeypreview, switchShowSuggestions, switchSound,
          switchVibration, text2, tvSoundVal, tvVibrationVal, vibrationSeekbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:type/entry so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps the NonNull promise of bind, so
    // callers never need to check the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
