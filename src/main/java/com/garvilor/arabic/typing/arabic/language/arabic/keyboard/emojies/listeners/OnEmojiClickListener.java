/*
 * One-method callback that receives an EmojiImageView together with the Emoji, so the handler gets
 * the emoji's text and variants directly.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;

public interface OnEmojiClickListener {
    void onEmojiClick(EmojiImageView imageView, Emoji emoji);
}
