package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;

/**
 * Long press on an emoji that has variants: the panel shows them in the variant popup.
 */
public interface OnEmojiLongClickListener {
    void onEmojiLongClick(EmojiImageView imageView, Emoji emoji);
}
