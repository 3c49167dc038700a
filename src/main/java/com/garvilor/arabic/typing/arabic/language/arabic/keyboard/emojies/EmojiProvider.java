package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.EmojiCategory;

/**
 * Gives the emoji panel its categories, in tab order.
 */
public interface EmojiProvider {
    EmojiCategory[] getCategories();
}
