/*
 * Callback with no arguments and no result, so the implementer keeps any state itself.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

public interface OnEmojiPopupShownListener {
    void onEmojiPopupShown();
}
