package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

/**
 * The keyboard's window left the screen.
 */
public interface OnSoftKeyboardCloseListener {
    void onKeyboardClose();
}
