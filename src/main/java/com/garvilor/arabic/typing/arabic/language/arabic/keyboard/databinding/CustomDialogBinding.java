/*
 * Wraps the custom_dialog layout, whose root is a MaterialCardView, with no child views bound;
 * inflate creates the view and bind only checks for null and casts.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomDialogBinding implements ViewBinding {
    private final MaterialCardView rootView;

    private CustomDialogBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static CustomDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogBinding bind(View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException when the view is not a MaterialCardView, so bind
            // must be given a view of that type, such as this layout's root.
            return new CustomDialogBinding((MaterialCardView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
