/*
 * Holds typed references to the ConstraintLayout root of the bottom_sheet_premium layout and to
 * five views inside it: two ConstraintLayouts, two ImageViews and a TextView. Either inflate
 * overload inflates the layout, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up each child by ID in a fixed nested order and builds the binding only when all five
 * are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class BottomSheetPremiumBinding implements ViewBinding {
    public final ConstraintLayout btnPremiumUser;
    public final ConstraintLayout btnWatchAd;
    public final ImageView imgIconPremiumUser;
    public final ImageView imgIconWatchAd;
    private final ConstraintLayout rootView;
    public final TextView txtWatchAd;

    private BottomSheetPremiumBinding(ConstraintLayout rootView, ConstraintLayout btnPremiumUser, ConstraintLayout btnWatchAd, ImageView imgIconPremiumUser, ImageView imgIconWatchAd, TextView txtWatchAd) {
        this.rootView = rootView;
        this.btnPremiumUser = btnPremiumUser;
        this.btnWatchAd = btnWatchAd;
        this.imgIconPremiumUser = imgIconPremiumUser;
        this.imgIconWatchAd = imgIconWatchAd;
        this.txtWatchAd = txtWatchAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot into a view
     * tree itself.
     */
    public static BottomSheetPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves the adding to the check below; attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPremiumBinding bind(View rootView) {
        // id moves ahead of each lookup; for example, if btn_premium_user is found but btnWatchAd
        // is not, the message names btnWatchAd.
        int id = R.id.btn_premium_user;
        ConstraintLayout btnPremiumUser = ViewBindings.findChildViewById(rootView, R.id.btn_premium_user);
        if (btnPremiumUser != null) {
            id = R.id.btnWatchAd;
            ConstraintLayout btnWatchAd = ViewBindings.findChildViewById(rootView, R.id.btnWatchAd);
            if (btnWatchAd != null) {
                id = R.id.img_icon_premium_user;
                ImageView imgIconPremiumUser = ViewBindings.findChildViewById(rootView, R.id.img_icon_premium_user);
                if (imgIconPremiumUser != null) {
                    id = R.id.img_icon_watch_ad;
                    ImageView imgIconWatchAd = ViewBindings.findChildViewById(rootView, R.id.img_icon_watch_ad);
                    if (imgIconWatchAd != null) {
                        id = R.id.txt_watch_ad;
                        TextView txtWatchAd = ViewBindings.findChildViewById(rootView, R.id.txt_watch_ad);
                        if (txtWatchAd != null) {
                            // The cast to ConstraintLayout runs only after all five children are
                            // found, so a root of another type fails here with ClassCastException.
                            return new BottomSheetPremiumBinding((ConstraintLayout) rootView, btnPremiumUser, btnWatchAd, imgIconPremiumUser, imgIconWatchAd, txtWatchAd);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
