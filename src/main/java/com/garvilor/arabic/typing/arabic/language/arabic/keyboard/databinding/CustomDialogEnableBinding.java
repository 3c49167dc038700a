/*
 * Binds the custom_dialog_enable layout, a MaterialCardView root holding two AppCompatButtons
 * found by the IDs btn_NO and btn_YES. inflate builds the view, adds it to the given parent only
 * when asked, and passes it to bind. bind succeeds only when both buttons are found and otherwise
 * throws a NullPointerException naming the missing ID.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomDialogEnableBinding implements ViewBinding {
    public final AppCompatButton btnNO;
    public final AppCompatButton btnYES;
    private final MaterialCardView rootView;

    private CustomDialogEnableBinding(MaterialCardView rootView, AppCompatButton btnNO, AppCompatButton btnYES) {
        this.rootView = rootView;
        this.btnNO = btnNO;
        this.btnYES = btnYES;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static CustomDialogEnableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomDialogEnableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog_enable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogEnableBinding bind(View rootView) {
        // btn_NO is searched first, so when both buttons are absent the message names btn_NO; id
        // switches to btn_YES only after btn_NO is found.
        int id = R.id.btn_NO;
        AppCompatButton btnNO = ViewBindings.findChildViewById(rootView, R.id.btn_NO);
        if (btnNO != null) {
            id = R.id.btn_YES;
            AppCompatButton btnYES = ViewBindings.findChildViewById(rootView, R.id.btn_YES);
            if (btnYES != null) {
                // The root is cast to MaterialCardView here, after both lookups, so a root of
                // another type fails only once both buttons exist.
                return new CustomDialogEnableBinding((MaterialCardView) rootView, btnNO, btnYES);
            }
        }
        // getResourceName turns the id last set into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
