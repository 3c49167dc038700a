/*
 * Wraps the keyboard_view_default layout and keeps typed references to its named child views and
 * its root ConstraintLayout, so keyboard code can reach them without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also wrap a tree that
 * was inflated elsewhere from the same layout. bind looks up each required id in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that id. If every lookup
 * succeeds, it passes the views to the private constructor, which stores them in final fields, so
 * a binding reflects the views present when bind ran.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;

public final class KeyboardViewDefaultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in
   * wordsLinearLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adSmallBorderView;

  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout bannerFrame;

  @NonNull
  public final ImageView changeKeyboard;

  @NonNull
  public final ImageView gifAttribution;

  @NonNull
  public final LinearLayout gifStickerBg;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ImageView imgv;

  /**
   * Declared with this app's own keyboard view class; bind assigns the lookup result straight to
   * this type, so the view with this id must be a MyKeyboardView.
   */
  @NonNull
  public final MyKeyboardView keyboard;

  @NonNull
  public final ImageView keyboardBg;

  @NonNull
  public final RelativeLayout layoutEmojies;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final RecyclerView listSuggestions;

  @NonNull
  public final LinearLayout lnClipboard;

  @NonNull
  public final LinearLayout lnVoiceView;

  @NonNull
  public final ImageView settingsKeyboardBtn;

  @NonNull
  public final TextView tvClipData;

  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtGifs;

  @NonNull
  public final TextView txtSickers;

  @NonNull
  public final TextView txtVoice;

  @NonNull
  public final ImageView voiceRippleView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() refer to
   * one ConstraintLayout whatever the name suggests.
   */
  @NonNull
  public final ConstraintLayout wordsLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no lookups.
   */
  private KeyboardViewDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adSmallBorderView, @NonNull FrameLayout adviewContainer,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout bannerFrame,
      @NonNull ImageView changeKeyboard, @NonNull ImageView gifAttribution,
      @NonNull LinearLayout gifStickerBg, @NonNull ImageView imgVoice, @NonNull ImageView imgv,
      @NonNull MyKeyboardView keyboard, @NonNull ImageView keyboardBg,
      @NonNull RelativeLayout layoutEmojies, @NonNull LinearLayout layoutSuggestion,
      @NonNull RecyclerView listSuggestions, @NonNull LinearLayout lnClipboard,
      @NonNull LinearLayout lnVoiceView, @NonNull ImageView settingsKeyboardBtn,
      @NonNull TextView tvClipData, @NonNull TextView txtCustom, @NonNull TextView txtGifs,
      @NonNull TextView txtSickers, @NonNull TextView txtVoice, @NonNull ImageView voiceRippleView,
      @NonNull ConstraintLayout wordsLinearLayout) {
    this.rootView = rootView;
    this.adSmallBorderView = adSmallBorderView;
    this.adviewContainer = adviewContainer;
    this.bannerContainer = bannerContainer;
    this.bannerFrame = bannerFrame;
    this.changeKeyboard = changeKeyboard;
    this.gifAttribution = gifAttribution;
    this.gifStickerBg = gifStickerBg;
    this.imgVoice = imgVoice;
    this.imgv = imgv;
    this.keyboard = keyboard;
    this.keyboardBg = keyboardBg;
    this.layoutEmojies = layoutEmojies;
    this.layoutSuggestion = layoutSuggestion;
    this.listSuggestions = listSuggestions;
    this.lnClipboard = lnClipboard;
    this.lnVoiceView = lnVoiceView;
    this.settingsKeyboardBtn = settingsKeyboardBtn;
    this.tvClipData = tvClipData;
    this.txtCustom = txtCustom;
    this.txtGifs = txtGifs;
    this.txtSickers = txtSickers;
    this.txtVoice = txtVoice;
    this.voiceRippleView = voiceRippleView;
    this.wordsLinearLayout = wordsLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root, and attachToRoot
    // is always false; attaching is done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.keyboard_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: whatever inflate produces is validated by bind exactly
    // as a caller-supplied view would be.
    return bind(root);
  }

  /**
   * Accepts any view inflated from keyboard_view_default; the root must be a ConstraintLayout, or
   * the casts before the return throw ClassCastException after all lookups have passed.
   */
  @NonNull
  public static KeyboardViewDefaultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when the labeled block is left early it still
    // names exactly the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path after it; a full success
    // reaches the return inside and never runs the throw.
    missingId: {
      id = R.id.ad_small_border_view;
      // findChildViewById searches the views under rootView; null means no descendant carries this
      // id, and the remaining lookups are skipped.
      View adSmallBorderView = ViewBindings.findChildViewById(rootView, id);
      if (adSmallBorderView == null) {
        break missingId;
      }

      id = R.id.adview_container;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_frame;
      LinearLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.changeKeyboard;
      ImageView changeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (changeKeyboard == null) {
        break missingId;
      }

      id = R.id.gif_attribution;
      ImageView gifAttribution = ViewBindings.findChildViewById(rootView, id);
      if (gifAttribution == null) {
        break missingId;
      }

      id = R.id.gif_sticker_bg;
      LinearLayout gifStickerBg = ViewBindings.findChildViewById(rootView, id);
      if (gifStickerBg == null) {
        break missingId;
      }

      id = R.id.imgVoice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.imgv;
      ImageView imgv = ViewBindings.findChildViewById(rootView, id);
      if (imgv == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The generic result is assigned to MyKeyboardView, so a view with this id but a different
      // class fails with ClassCastException rather than the missing-view message.
      MyKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_bg;
      ImageView keyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBg == null) {
        break missingId;
      }

      id = R.id.layout_emojies;
      RelativeLayout layoutEmojies = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojies == null) {
        break missingId;
      }

      id = R.id.layout_suggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.list_suggestions;
      // Assigned as a RecyclerView; the layout must use that class, or a subclass of it, for this
      // id.
      RecyclerView listSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (listSuggestions == null) {
        break missingId;
      }

      id = R.id.ln_clipboard;
      LinearLayout lnClipboard = ViewBindings.findChildViewById(rootView, id);
      if (lnClipboard == null) {
        break missingId;
      }

      id = R.id.lnVoiceView;
      LinearLayout lnVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (lnVoiceView == null) {
        break missingId;
      }

      id = R.id.settingsKeyboardBtn;
      ImageView settingsKeyboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.tvClipData;
      TextView tvClipData = ViewBindings.findChildViewById(rootView, id);
      if (tvClipData == null) {
        break missingId;
      }

      id = R.id.txtCustom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      id = R.id.txtGifs;
      TextView txtGifs = ViewBindings.findChildViewById(rootView, id);
      if (txtGifs == null) {
        break missingId;
      }

      id = R.id.txtSickers;
      TextView txtSickers = ViewBindings.findChildViewById(rootView, id);
      if (txtSickers == null) {
        break missingId;
      }

      id = R.id.txtVoice;
      TextView txtVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoice == null) {
        break missingId;
      }

      id = R.id.voice_ripple_view;
      ImageView voiceRippleView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRippleView == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this field can never send bind
      // to the missing-id path.
      ConstraintLayout wordsLinearLayout = (ConstraintLayout) rootView;

      // Both ConstraintLayout arguments come from the same cast of rootView, so the rootView field
      // and wordsLinearLayout are one object.
      return new KeyboardViewDefaultBinding((ConstraintLayout) rootView, adSmallBorderView,
          adviewContainer, bannerContainer, bannerFrame, changeKeyboard, gifAttribution,
          gifStickerBg, imgVoice, imgv, keyboard, keyboardBg, layoutEmojies, layoutSuggestion,
          listSuggestions, lnClipboard, lnVoiceView, settingsKeyboardBtn, tvClipData, txtCustom,
          txtGifs, txtSickers, txtVoice, voiceRippleView, wordsLinearLayout);
    }
    // Converts the int id into its full resource name: if banner_container were absent, id would
    // still hold R.id.banner_container and the message would end with id/banner_container instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
