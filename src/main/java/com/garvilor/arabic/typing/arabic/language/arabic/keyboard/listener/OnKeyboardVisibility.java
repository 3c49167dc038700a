/*
 * One-method callback that is handed a single int visibility value.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface OnKeyboardVisibility {
    void onKeyboardVisibility(int visibility);
}
