/*
 * Binds the item_online_theme_category layout, whose root is itself a TextView and so is the only
 * view exposed, as both the root and tvCat. bind does no id lookup; it only checks for null and
 * casts.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class ItemOnlineThemeCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCat;

  private ItemOnlineThemeCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvCat) {
    this.rootView = rootView;
    this.tvCat = tvCat;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineThemeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineThemeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_theme_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineThemeCategoryBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup-based failure used elsewhere, giving a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCat and rootView are the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView tvCat = (TextView) rootView;

    return new ItemOnlineThemeCategoryBinding((TextView) rootView, tvCat);
  }
}
