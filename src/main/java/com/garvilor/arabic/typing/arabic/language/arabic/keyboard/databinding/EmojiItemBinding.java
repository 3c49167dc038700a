/*
 * Binds the emoji_item layout, whose root is itself an EmojiImageView. bind casts the given view
 * once and stores that object in both the private root and the public emojiImage field, so getRoot
 * and emojiImage always return the same view.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;

public final class EmojiItemBinding implements ViewBinding {
    /**
     * Same instance as the root; changing it through either reference changes the one view.
     */
    public final EmojiImageView emojiImage;
    private final EmojiImageView rootView;

    private EmojiItemBinding(EmojiImageView rootView, EmojiImageView emojiImage) {
        this.rootView = rootView;
        this.emojiImage = emojiImage;
    }

    @Override
    public EmojiImageView getRoot() {
        return this.rootView;
    }

    public static EmojiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmojiItemBinding bind(View rootView) {
        if (rootView != null) {
            // No child lookup is done, so bind fails only on a null view, with
            // NullPointerException, or on a view of another type, at this cast.
            EmojiImageView emojiImageView = (EmojiImageView) rootView;
            return new EmojiItemBinding(emojiImageView, emojiImageView);
        }
        throw new NullPointerException("rootView");
    }
}
