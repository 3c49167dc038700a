/*
 * Binds the activity_test_image layout: a ConstraintLayout root with an ImageView, a TabLayout, a
 * RelativeLayout and a ViewPager, each kept in a final field. Either inflate overload builds the
 * layout and passes its root to bind; bind looks the four ids up in order and constructs the
 * binding only when all are present, otherwise it throws with the resource name of the first one
 * missing.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTestImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImgv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind after all four views were found non-null.
   */
  private ActivityTestImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImgv, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbar3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImgv = backImgv;
    this.tabLayout = tabLayout;
    this.toolbar3 = toolbar3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; attachment, when asked,
    // happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and falls through to the error below.
    int id;
    missingId: {
      // Order matters for the error: if both back_imgv and view_pager are absent, only back_imgv
      // is reported because the first break ends the block.
      id = R.id.back_imgv;
      ImageView backImgv = ViewBindings.findChildViewById(rootView, id);
      if (backImgv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      RelativeLayout toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root fails with ClassCastException
      // rather than the missing-view message.
      return new ActivityTestImageBinding((ConstraintLayout) rootView, backImgv, tabLayout,
          toolbar3, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
