/*
 * Binds the emoji_skin_popup layout, a FrameLayout root containing a LinearLayout with ID
 * container and a CardView with ID layout_variant. inflate creates the view detached and adds it
 * to the parent only when attachToParent is true. It then calls bind, which finds the two children
 * and returns the binding, or throws a NullPointerException naming the first ID not found.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class EmojiSkinPopupBinding implements ViewBinding {
    public final LinearLayout container;
    public final CardView layoutVariant;
    private final FrameLayout rootView;

    private EmojiSkinPopupBinding(FrameLayout rootView, LinearLayout container, CardView layoutVariant) {
        this.rootView = rootView;
        this.container = container;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static EmojiSkinPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiSkinPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.emoji_skin_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmojiSkinPopupBinding bind(View rootView) {
        // Lookups run container first, then layout_variant; id always holds the one being
        // searched, so a missing layout_variant with a present container gives a message naming
        // layout_variant.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = R.id.layout_variant;
            CardView layoutVariant = ViewBindings.findChildViewById(rootView, R.id.layout_variant);
            if (layoutVariant != null) {
                // The root cast to FrameLayout happens last, so a wrong root type surfaces only
                // after both children are found.
                return new EmojiSkinPopupBinding((FrameLayout) rootView, container, layoutVariant);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
