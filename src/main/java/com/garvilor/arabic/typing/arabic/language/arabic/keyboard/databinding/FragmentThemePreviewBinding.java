/*
 * Holds typed references to the views of the fragment_theme_preview layout so callers can skip id
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * each required child by id and builds the binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first missing id. Every field is final and set once, so
 * a binding stays tied to one view tree.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class FragmentThemePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final AppCompatSeekBar seekbarOpacity;

  @NonNull
  public final TextView textView5;

  private FragmentThemePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageView btnBack, @NonNull ColorSeekBar colorSeekBar,
      @NonNull AppCompatSeekBar seekbarOpacity, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.colorSeekBar = colorSeekBar;
    this.seekbarOpacity = seekbarOpacity;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so inflate returns the layout root itself rather than the
    // parent, and attaching is done by hand below. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the view that
    // was missing. For example, if btn_back is absent, the message ends with id/btn_back and the
    // later ids are never checked.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbarOpacity;
      AppCompatSeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacity == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentThemePreviewBinding((LinearLayout) rootView, btnApply, btnBack,
          colorSeekBar, seekbarOpacity, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
