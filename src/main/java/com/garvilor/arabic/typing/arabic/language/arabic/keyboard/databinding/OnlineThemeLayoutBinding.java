/*
 * Binds the online_theme_layout screen, whose root is a ConstraintLayout, into eight typed child
 * fields: a RecyclerView, a ConstraintLayout, a Lottie animation view, a ProgressBar, a
 * FrameLayout, a NestedScrollView, a TemplateView from the ads native-templates library and a
 * TextView. Views come either from inflate, which inflates detached and optionally adds the root
 * to a parent, or from bind on an existing root. bind resolves the eight ids one after another and
 * stops at the first absent view, so every public field of a constructed instance is non-null.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class OnlineThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ThemesRecyclerView;

  @NonNull
  public final ConstraintLayout abcd;

  @NonNull
  public final LottieAnimationView animLatest;

  @NonNull
  public final ProgressBar loadAnimatedTheme;

  @NonNull
  public final FrameLayout nativeadcontainerOnline;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TemplateView templateLatest;

  @NonNull
  public final TextView tvEmpty;

  private OnlineThemeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ThemesRecyclerView, @NonNull ConstraintLayout abcd,
      @NonNull LottieAnimationView animLatest, @NonNull ProgressBar loadAnimatedTheme,
      @NonNull FrameLayout nativeadcontainerOnline, @NonNull NestedScrollView nested,
      @NonNull TemplateView templateLatest, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ThemesRecyclerView = ThemesRecyclerView;
    this.abcd = abcd;
    this.animLatest = animLatest;
    this.loadAnimatedTheme = loadAnimatedTheme;
    this.nativeadcontainerOnline = nativeadcontainerOnline;
    this.nested = nested;
    this.templateLatest = templateLatest;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent, when given,
    // only supplies layout params until the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.online_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineThemeLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if, say, anim_latest is absent, id is left as R.id.anim_latest
      // and the two views already found are discarded.
      id = R.id._themes_recyclerView;
      RecyclerView ThemesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ThemesRecyclerView == null) {
        break missingId;
      }

      id = R.id.abcd;
      ConstraintLayout abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.anim_latest;
      LottieAnimationView animLatest = ViewBindings.findChildViewById(rootView, id);
      if (animLatest == null) {
        break missingId;
      }

      id = R.id.loadAnimatedTheme;
      ProgressBar loadAnimatedTheme = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimatedTheme == null) {
        break missingId;
      }

      id = R.id.nativeadcontainer_online;
      FrameLayout nativeadcontainerOnline = ViewBindings.findChildViewById(rootView, id);
      if (nativeadcontainerOnline == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.template_latest;
      TemplateView templateLatest = ViewBindings.findChildViewById(rootView, id);
      if (templateLatest == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new OnlineThemeLayoutBinding((ConstraintLayout) rootView, ThemesRecyclerView, abcd,
          animLatest, loadAnimatedTheme, nativeadcontainerOnline, nested, templateLatest, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
