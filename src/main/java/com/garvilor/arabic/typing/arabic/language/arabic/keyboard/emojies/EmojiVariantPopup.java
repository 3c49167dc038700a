/*
 * Shows an emoji's variant row as a layer added to the host view. show inflates emoji_skin_popup,
 * fills its container with square cells and places the card just above the pressed cell, using
 * margins worked out in host coordinates. binding is non-null only while the layer is attached,
 * and dismiss removes it.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.EmojiItemBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.EmojiSkinPopupBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;

/**
 * emoji_skin_popup laid over the panel: an emoji and its variants in a row above the pressed one.
 * Picking one closes it and hands the pick on; a tap beside the row only closes it.
 */
final class EmojiVariantPopup {
    private final ViewGroup host;
    private final OnEmojiClickListener listener;
    private EmojiSkinPopupBinding binding;

    EmojiVariantPopup(ViewGroup host, OnEmojiClickListener listener) {
        this.host = host;
        this.listener = listener;
    }

    void show(EmojiImageView anchor, Emoji emoji, int backgroundColor) {
        // Any row still open is removed first, so at most one layer is attached at a time.
        dismiss();
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        binding = EmojiSkinPopupBinding.inflate(inflater, host, false);
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.layoutVariant.setCardBackgroundColor(backgroundColor);
        Emoji base = emoji.getBase();
        // The row is emoji.getBase() first, followed by that base's variants.
        addItem(inflater, anchor, base);
        for (Emoji variant : base.getVariants()) {
            addItem(inflater, anchor, variant);
        }

        Rect anchorRect = new Rect();
        anchor.getDrawingRect(anchorRect);
        // The anchor's rectangle is converted into host coordinates, because the card's margins
        // are measured from the host.
        host.offsetDescendantRectToMyCoords(anchor, anchorRect);
        binding.layoutVariant.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = binding.layoutVariant.getMeasuredWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutVariant.getLayoutParams();
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Centred on the anchor and clamped into the host: an anchor centre of 100 and a card
        // width of 240 give 100-120 = -20, so the card starts at 0; on the right it is capped at
        // host width minus card width.
        params.leftMargin = Math.max(0, Math.min(anchorRect.centerX() - width / 2, host.getWidth() - width));
        // Placed above the anchor; when there is too little room, e.g. anchor top 50 and card
        // height 120, it is pinned to 0 and covers the anchor.
        params.topMargin = Math.max(0, anchorRect.top - binding.layoutVariant.getMeasuredHeight());
        host.addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addItem(LayoutInflater inflater, EmojiImageView anchor, Emoji emoji) {
        EmojiImageView item = EmojiItemBinding.inflate(inflater, binding.container, false).emojiImage;
        // Each cell is a square as wide as the pressed cell.
        item.setLayoutParams(new LinearLayout.LayoutParams(anchor.getWidth(), anchor.getWidth()));
        item.setEmoji(emoji);
        item.setOnEmojiClickListener((view, picked) -> {
            dismiss();
            listener.onEmojiClick(view, picked);
        });
        binding.container.addView(item);
    }

    void dismiss() {
        if (binding != null) {
            host.removeView(binding.getRoot());
            binding = null;
        }
    }
}
