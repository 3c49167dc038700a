/*
 * Two callbacks with no arguments, keyboardOpen and keyboardClose; every implementer must define
 * both.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface OnKeyboardStateListener {
    void keyboardOpen();

    void keyboardClose();
}
