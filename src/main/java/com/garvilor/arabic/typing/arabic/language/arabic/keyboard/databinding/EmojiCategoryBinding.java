/*
 * Wraps the emoji_category layout, whose whole content is one ImageView root; there are no child
 * fields, so callers reach the image through getRoot.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class EmojiCategoryBinding implements ViewBinding {
    private final ImageView rootView;

    private EmojiCategoryBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    public static EmojiCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflated view is returned detached; with true the parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.emoji_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmojiCategoryBinding bind(View rootView) {
        if (rootView != null) {
            // A view of any other type makes this cast throw ClassCastException.
            return new EmojiCategoryBinding((ImageView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
