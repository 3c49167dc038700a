/*
 * Binds the emoji_view layout into an existing parent, which then serves as the binding's root.
 * inflate requires a non-null parent, inflates the layout straight into it, and calls bind on the
 * parent, so the children btn_abc, emoji_divider, emojis_pager and emojis_tab are searched under
 * that parent. Unlike the other bindings here, the root is a plain View with no cast, and there is
 * no inflate overload without a parent.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class EmojiViewBinding implements ViewBinding {
    public final ImageView btnAbc;
    public final View emojiDivider;
    public final ViewPager emojisPager;
    public final LinearLayout emojisTab;
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind, not a separate view
     * created from the layout.
     */
    private final View rootView;

    private EmojiViewBinding(View rootView, ImageView btnAbc, View emojiDivider, ViewPager emojisPager, LinearLayout emojisTab) {
        this.rootView = rootView;
        this.btnAbc = btnAbc;
        this.emojiDivider = emojiDivider;
        this.emojisPager = emojisPager;
        this.emojisTab = emojisTab;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static EmojiViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate adds the layout's content to parent; bind then searches
            // parent for the four children.
            inflater.inflate(R.layout.emoji_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static EmojiViewBinding bind(View rootView) {
        // Search order is btn_abc, emoji_divider, emojis_pager, emojis_tab; if only emojis_tab is
        // missing, id is R.id.emojis_tab when the exception is built.
        int id = R.id.btn_abc;
        ImageView btnAbc = ViewBindings.findChildViewById(rootView, R.id.btn_abc);
        if (btnAbc != null) {
            id = R.id.emoji_divider;
            View emojiDivider = ViewBindings.findChildViewById(rootView, R.id.emoji_divider);
            if (emojiDivider != null) {
                id = R.id.emojis_pager;
                ViewPager emojisPager = ViewBindings.findChildViewById(rootView, R.id.emojis_pager);
                if (emojisPager != null) {
                    id = R.id.emojis_tab;
                    LinearLayout emojisTab = ViewBindings.findChildViewById(rootView, R.id.emojis_tab);
                    if (emojisTab != null) {
                        // No cast here, so any View that contains the four children is accepted as
                        // root.
                        return new EmojiViewBinding(rootView, btnAbc, emojiDivider, emojisPager, emojisTab);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
