/*
 * Binds the keyboard preview screen layout: a ConstraintLayout root with a top heading bar, a back
 * button, an EditText, attachment, camera and emoji icons, and an included ad layout. Both inflate
 * overloads end in bind, which resolves the seven child views by id in a fixed order and throws on
 * the first one absent. Unlike the plain view fields, adIncluder is itself a nested binding built
 * from the included layout's root.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ActivityKeyboardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included ad layout; its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final NativeIncluderBinding adIncluder;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText edtPreviewText;

  @NonNull
  public final ImageView ivPreviewAttch;

  @NonNull
  public final ImageView ivPreviewCamera;

  @NonNull
  public final ImageView ivPreviewEmoji;

  @NonNull
  public final RelativeLayout rlTopHeading;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityKeyboardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeIncluderBinding adIncluder, @NonNull ImageView backBtn,
      @NonNull EditText edtPreviewText, @NonNull ImageView ivPreviewAttch,
      @NonNull ImageView ivPreviewCamera, @NonNull ImageView ivPreviewEmoji,
      @NonNull RelativeLayout rlTopHeading) {
    this.rootView = rootView;
    this.adIncluder = adIncluder;
    this.backBtn = backBtn;
    this.edtPreviewText = edtPreviewText;
    this.ivPreviewAttch = ivPreviewAttch;
    this.ivPreviewCamera = ivPreviewCamera;
    this.ivPreviewEmoji = ivPreviewEmoji;
    this.rlTopHeading = rlTopHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; the parent only
    // supplies layout params, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_keyboard_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_includer;
      // Looked up as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View adIncluder = ViewBindings.findChildViewById(rootView, id);
      if (adIncluder == null) {
        break missingId;
      }
      // Any exception thrown from NativeIncluderBinding.bind propagates out of this method here,
      // before back_btn and the remaining ids are checked.
      NativeIncluderBinding binding_adIncluder = NativeIncluderBinding.bind(adIncluder);

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edt_preview_text;
      EditText edtPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (edtPreviewText == null) {
        break missingId;
      }

      id = R.id.iv_preview_attch;
      ImageView ivPreviewAttch = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewAttch == null) {
        break missingId;
      }

      id = R.id.iv_preview_camera;
      ImageView ivPreviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCamera == null) {
        break missingId;
      }

      id = R.id.iv_preview_emoji;
      ImageView ivPreviewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewEmoji == null) {
        break missingId;
      }

      id = R.id.rl_top_heading;
      RelativeLayout rlTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeading == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityKeyboardPreviewBinding((ConstraintLayout) rootView, binding_adIncluder,
          backBtn, edtPreviewText, ivPreviewAttch, ivPreviewCamera, ivPreviewEmoji, rlTopHeading);
    }
    // Only reached by a break, and id still names the first missing view. A missing
    // iv_preview_camera, for example, appears as package:id/iv_preview_camera in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
