/*
 * Runs the emoji panel's life cycle on a root view supplied through the Builder. Construction adds
 * one EmojiView that fills that root. show and dismiss toggle the root's visibility and fire the
 * optional shown and dismiss listeners only on a real change, and destroy detaches the view for
 * good. EmojiView calls back into the package-private methods for emoji taps, backspace, btn_abc
 * and window visibility, and the popup passes each one to the listener the Builder set; a listener
 * left null is skipped.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiBackspaceClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiPopupDismissListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiPopupShownListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnSoftKeyboardCloseListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnSoftKeyboardOpenListener;

/**
 * The emoji panel in the keyboard's own window: it fills the root view it is built into (the
 * keyboard's layout_emojies) and shows by showing that view, over the keys the service hides
 * meanwhile. btn_abc closes it and brings the letters back through
 * MyApplication.setKeyboardVisibility.
 */
public final class EmojiPopup {
    private final ViewGroup rootView;
    private final EmojiView emojiView;
    private final OnEmojiBackspaceClickListener onEmojiBackspaceClickListener;
    private final OnEmojiClickListener onEmojiClickListener;
    private final OnEmojiPopupShownListener onEmojiPopupShownListener;
    private final OnSoftKeyboardOpenListener onSoftKeyboardOpenListener;
    private final OnEmojiPopupDismissListener onEmojiPopupDismissListener;
    private final OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;
    private boolean destroyed;

    private EmojiPopup(Builder builder) {
        // The root must be a ViewGroup, or this cast throws when build() is called.
        rootView = (ViewGroup) builder.rootView;
        onEmojiBackspaceClickListener = builder.onEmojiBackspaceClickListener;
        onEmojiClickListener = builder.onEmojiClickListener;
        onEmojiPopupShownListener = builder.onEmojiPopupShownListener;
        onSoftKeyboardOpenListener = builder.onSoftKeyboardOpenListener;
        onEmojiPopupDismissListener = builder.onEmojiPopupDismissListener;
        onSoftKeyboardCloseListener = builder.onSoftKeyboardCloseListener;
        // EmojiView reads EmojiManager.getInstance() in its constructor, so EmojiManager.install
        // must run before build(), or this throws IllegalStateException.
        emojiView = new EmojiView(rootView.getContext(), this);
        rootView.addView(emojiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // The root's visibility is the only showing state; once the popup is destroyed this
        // reports false whatever that visibility is.
        return !destroyed && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns whether the panel is now showing: false once destroyed.
     */
    public boolean show() {
        // Only a hidden panel is shown, so onShow and the shown listener fire once per opening,
        // and a repeat call does nothing.
        if (!destroyed && !isShowing()) {
            rootView.setVisibility(View.VISIBLE);
            emojiView.onShow();
            if (onEmojiPopupShownListener != null) {
                onEmojiPopupShownListener.onEmojiPopupShown();
            }
        }
        return isShowing();
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        // Read before hiding, so the dismiss listener fires only when the panel was actually
        // visible; the variant row is closed and GONE is applied either way.
        boolean wasShowing = isShowing();
        emojiView.dismissVariants();
        rootView.setVisibility(View.GONE);
        if (wasShowing && onEmojiPopupDismissListener != null) {
            onEmojiPopupDismissListener.onEmojiPopupDismiss();
        }
    }

    /**
     * Takes the panel out of the root view; a new popup is built to show it again.
     */
    public void destroy() {
        // dismiss runs before destroyed is set, because isShowing returns false after that and the
        // dismiss listener would be skipped.
        dismiss();
        destroyed = true;
        rootView.removeView(emojiView);
    }

    void onEmojiClick(EmojiImageView imageView, Emoji emoji) {
        if (onEmojiClickListener != null) {
            onEmojiClickListener.onEmojiClick(imageView, emoji);
        }
    }

    void onBackspaceClick(View view) {
        if (onEmojiBackspaceClickListener != null) {
            onEmojiBackspaceClickListener.onEmojiBackspaceClick(view);
        }
    }

    void onAbcClick() {
        dismiss();
        Context application = rootView.getContext().getApplicationContext();
        // If the application context is not MyApplication, the panel just closes and the letter
        // keys are not shown again.
        if (application instanceof MyApplication) {
            ((MyApplication) application).setKeyboardVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyboard's window opening gives its emoji area's height; closing it closes the panel.
     */
    void onWindowVisibilityChanged(int visibility) {
        // After destroy, window visibility changes are ignored.
        if (destroyed) {
            return;
        }
        if (visibility == View.VISIBLE) {
            if (onSoftKeyboardOpenListener != null) {
                // This is the root's current height in pixels, which is 0 if the root has not been
                // laid out yet.
                onSoftKeyboardOpenListener.onKeyboardOpen(rootView.getHeight());
            }
        } else {
            // Any state other than VISIBLE, INVISIBLE as well as GONE, closes the panel and counts
            // as the keyboard closing.
            dismiss();
            if (onSoftKeyboardCloseListener != null) {
                onSoftKeyboardCloseListener.onKeyboardClose();
            }
        }
    }

    /**
     * Every listener is optional; build() takes whichever were set, and each setter returns the
     * builder so calls can be chained.
     */
    public static final class Builder {
        private final View rootView;
        private OnEmojiBackspaceClickListener onEmojiBackspaceClickListener;
        private OnEmojiClickListener onEmojiClickListener;
        private OnEmojiPopupShownListener onEmojiPopupShownListener;
        private OnSoftKeyboardOpenListener onSoftKeyboardOpenListener;
        private OnEmojiPopupDismissListener onEmojiPopupDismissListener;
        private OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        /**
         * rootView is the ViewGroup the panel fills.
         */
        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnEmojiBackspaceClickListener(OnEmojiBackspaceClickListener listener) {
            onEmojiBackspaceClickListener = listener;
            return this;
        }

        public Builder setOnEmojiClickListener(OnEmojiClickListener listener) {
            onEmojiClickListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupShownListener(OnEmojiPopupShownListener listener) {
            onEmojiPopupShownListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardOpenListener(OnSoftKeyboardOpenListener listener) {
            onSoftKeyboardOpenListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
            onEmojiPopupDismissListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            onSoftKeyboardCloseListener = listener;
            return this;
        }

        /**
         * Each call constructs a new popup, which adds another EmojiView to the same root view.
         */
        public EmojiPopup build() {
            return new EmojiPopup(this);
        }
    }
}
