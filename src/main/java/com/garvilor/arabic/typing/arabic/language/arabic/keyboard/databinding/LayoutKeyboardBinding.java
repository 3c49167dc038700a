/*
 * Gives typed access to the views of the layout_keyboard_ layout, whose root is a RelativeLayout
 * holding ImageView icons, several LinearLayout containers and TextViews such as txtQ and txtW.
 * inflate builds the tree and passes it to bind, and bind can also wrap a tree inflated elsewhere
 * from the same layout. bind resolves each id in declaration order and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it gives every found view to the
 * private constructor, and the resulting object keeps them in final fields and does no further
 * lookups.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the layout and the value of getRoot; bind uses it as the
   * search root and casts it rather than finding it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArt;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivKeyboardBg;

  @NonNull
  public final ImageView ivShift;

  /**
   * Despite its prefix this is a TextView, and bind looks it up as one; if the layout used an
   * ImageView for this id, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final TextView ivSpace;

  @NonNull
  public final ImageView ivchngkeyboard;

  @NonNull
  public final ImageView ivgooglesearch;

  @NonNull
  public final ImageView ivsetting;

  @NonNull
  public final LinearLayout linFirstRowKeyboard;

  @NonNull
  public final LinearLayout linFourRowKeyboard;

  @NonNull
  public final LinearLayout linThreeRowKeyboard;

  @NonNull
  public final LinearLayout linTwoRowKeyboard;

  /**
   * Typed as LinearLayout, not RelativeLayout; bind assigns the lookup result to that type, so the
   * layout element must match.
   */
  @NonNull
  public final LinearLayout rlEmoji;

  @NonNull
  public final TextView txtE;

  @NonNull
  public final TextView txtI;

  @NonNull
  public final TextView txtO;

  @NonNull
  public final TextView txtP;

  @NonNull
  public final TextView txtQ;

  @NonNull
  public final TextView txtR;

  @NonNull
  public final TextView txtT;

  @NonNull
  public final TextView txtU;

  @NonNull
  public final TextView txtW;

  @NonNull
  public final TextView txtY;

  /**
   * Private so every instance passes through bind's null checks first; it only copies the
   * references into final fields.
   */
  private LayoutKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArt,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDone, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivGif, @NonNull ImageView ivKeyboardBg, @NonNull ImageView ivShift,
      @NonNull TextView ivSpace, @NonNull ImageView ivchngkeyboard,
      @NonNull ImageView ivgooglesearch, @NonNull ImageView ivsetting,
      @NonNull LinearLayout linFirstRowKeyboard, @NonNull LinearLayout linFourRowKeyboard,
      @NonNull LinearLayout linThreeRowKeyboard, @NonNull LinearLayout linTwoRowKeyboard,
      @NonNull LinearLayout rlEmoji, @NonNull TextView txtE, @NonNull TextView txtI,
      @NonNull TextView txtO, @NonNull TextView txtP, @NonNull TextView txtQ,
      @NonNull TextView txtR, @NonNull TextView txtT, @NonNull TextView txtU,
      @NonNull TextView txtW, @NonNull TextView txtY) {
    this.rootView = rootView;
    this.ivArt = ivArt;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
    this.ivEmoji = ivEmoji;
    this.ivGif = ivGif;
    this.ivKeyboardBg = ivKeyboardBg;
    this.ivShift = ivShift;
    this.ivSpace = ivSpace;
    this.ivchngkeyboard = ivchngkeyboard;
    this.ivgooglesearch = ivgooglesearch;
    this.ivsetting = ivsetting;
    this.linFirstRowKeyboard = linFirstRowKeyboard;
    this.linFourRowKeyboard = linFourRowKeyboard;
    this.linThreeRowKeyboard = linThreeRowKeyboard;
    this.linTwoRowKeyboard = linTwoRowKeyboard;
    this.rlEmoji = rlEmoji;
    this.txtE = txtE;
    this.txtI = txtI;
    this.txtO = txtO;
    this.txtP = txtP;
    this.txtQ = txtQ;
    this.txtR = txtR;
    this.txtT = txtT;
    this.txtU = txtU;
    this.txtW = txtW;
    this.txtY = txtY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here because attachToRoot is fixed at false; attaching
    // happens through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyboard_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early break it still holds the id that failed.
    int id;
    // Labeled block: a null from any lookup breaks out of it to the throw below; only a complete
    // success reaches the return.
    missingId: {
      id = R.id.ivArt;
      // findChildViewById looks among the views under rootView; a null here ends the checks and no
      // later id is tried.
      ImageView ivArt = ViewBindings.findChildViewById(rootView, id);
      if (ivArt == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivKeyboardBg;
      ImageView ivKeyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardBg == null) {
        break missingId;
      }

      id = R.id.ivShift;
      ImageView ivShift = ViewBindings.findChildViewById(rootView, id);
      if (ivShift == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      // Looked up as a TextView, which must match the class used for this id in the layout.
      TextView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ivchngkeyboard;
      ImageView ivchngkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivchngkeyboard == null) {
        break missingId;
      }

      id = R.id.ivgooglesearch;
      ImageView ivgooglesearch = ViewBindings.findChildViewById(rootView, id);
      if (ivgooglesearch == null) {
        break missingId;
      }

      id = R.id.ivsetting;
      ImageView ivsetting = ViewBindings.findChildViewById(rootView, id);
      if (ivsetting == null) {
        break missingId;
      }

      id = R.id.linFirstRowKeyboard;
      LinearLayout linFirstRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (linFirstRowKeyboard == null) {
        break missingId;
      }

      id = R.id.linFourRowKeyboard;
      LinearLayout linFourRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (linFourRowKeyboard == null) {
        break missingId;
      }

      id = R.id.linThreeRowKeyboard;
      LinearLayout linThreeRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (linThreeRowKeyboard == null) {
        break missingId;
      }

      id = R.id.linTwoRowKeyboard;
      LinearLayout linTwoRowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (linTwoRowKeyboard == null) {
        break missingId;
      }

      id = R.id.rlEmoji;
      LinearLayout rlEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.txtE;
      TextView txtE = ViewBindings.findChildViewById(rootView, id);
      if (txtE == null) {
        break missingId;
      }

      id = R.id.txtI;
      TextView txtI = ViewBindings.findChildViewById(rootView, id);
      if (txtI == null) {
        break missingId;
      }

      id = R.id.txtO;
      TextView txtO = ViewBindings.findChildViewById(rootView, id);
      if (txtO == null) {
        break missingId;
      }

      id = R.id.txtP;
      TextView txtP = ViewBindings.findChildViewById(rootView, id);
      if (txtP == null) {
        break missingId;
      }

      id = R.id.txtQ;
      TextView txtQ = ViewBindings.findChildViewById(rootView, id);
      if (txtQ == null) {
        break missingId;
      }

      id = R.id.txtR;
      TextView txtR = ViewBindings.findChildViewById(rootView, id);
      if (txtR == null) {
        break missingId;
      }

      id = R.id.txtT;
      TextView txtT = ViewBindings.findChildViewById(rootView, id);
      if (txtT == null) {
        break missingId;
      }

      id = R.id.txtU;
      TextView txtU = ViewBindings.findChildViewById(rootView, id);
      if (txtU == null) {
        break missingId;
      }

      id = R.id.txtW;
      TextView txtW = ViewBindings.findChildViewById(rootView, id);
      if (txtW == null) {
        break missingId;
      }

      id = R.id.txtY;
      // Last lookup in the chain; getting past it means every required view was found.
      TextView txtY = ViewBindings.findChildViewById(rootView, id);
      if (txtY == null) {
        break missingId;
      }

      // Each argument was checked for null above, so the constructor receives only found views, in
      // the same order as its parameters.
      return new LayoutKeyboardBinding((RelativeLayout) rootView, ivArt, ivCancel, ivDone, ivEmoji,
          ivGif, ivKeyboardBg, ivShift, ivSpace, ivchngkeyboard, ivgooglesearch, ivsetting,
          linFirstRowKeyboard, linFourRowKeyboard, linThreeRowKeyboard, linTwoRowKeyboard, rlEmoji,
          txtE, txtI, txtO, txtP, txtQ, txtR, txtT, txtU, txtW, txtY);
    }
    // Turns the failing int id into its resource name: if ivShift were missing, id would hold
    // R.id.ivShift and the message would end with id/ivShift.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly prevents a binding with any null field from ever being built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
