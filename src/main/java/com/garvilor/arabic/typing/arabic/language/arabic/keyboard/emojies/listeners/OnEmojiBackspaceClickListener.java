/*
 * One-method callback that is handed a View and returns nothing.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners;

import android.view.View;

public interface OnEmojiBackspaceClickListener {
    void onEmojiBackspaceClick(View v);
}
