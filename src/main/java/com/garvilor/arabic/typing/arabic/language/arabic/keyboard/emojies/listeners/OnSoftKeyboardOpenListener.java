package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

/**
 * The keyboard's window came on screen; keyBoardHeight is the height of the emoji area in pixels.
 */
public interface OnSoftKeyboardOpenListener {
    void onKeyboardOpen(int keyBoardHeight);
}
