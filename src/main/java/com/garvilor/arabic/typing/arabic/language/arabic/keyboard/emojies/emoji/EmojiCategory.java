package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji;

/**
 * One tab of the emoji panel: its icon (an emoji drawn as text) and its emoji in order.
 */
public final class EmojiCategory {
    private final String icon;
    private final Emoji[] emojis;

    public EmojiCategory(String icon, Emoji[] emojis) {
        this.icon = icon;
        this.emojis = emojis;
    }

    public String getIcon() {
        return icon;
    }

    public Emoji[] getEmojis() {
        return emojis;
    }
}
