package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.EmojiCategory;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the installed provider's categories for every emoji panel. MyApplication installs it at
 * start, before any panel is built.
 */
public final class EmojiManager {
    private static EmojiManager instance;

    private final EmojiCategory[] categories;
    /** Every emoji and variant by its text, so stored recent emoji can be found again. */
    private final Map<String, Emoji> emojiByUnicode = new HashMap<>();

    private EmojiManager(EmojiProvider provider) {
        categories = provider.getCategories();
        for (EmojiCategory category : categories) {
            for (Emoji emoji : category.getEmojis()) {
                emojiByUnicode.put(emoji.getUnicode(), emoji);
                for (Emoji variant : emoji.getVariants()) {
                    emojiByUnicode.put(variant.getUnicode(), variant);
                }
            }
        }
    }

    /**
     * Replaces any provider installed before.
     */
    public static void install(EmojiProvider provider) {
        instance = new EmojiManager(provider);
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("No EmojiProvider: call EmojiManager.install first");
        }
        return instance;
    }

    public EmojiCategory[] getCategories() {
        return categories;
    }

    /**
     * The emoji or variant with this text, or null if the provider has none.
     */
    public Emoji findEmoji(String unicode) {
        return emojiByUnicode.get(unicode);
    }
}
