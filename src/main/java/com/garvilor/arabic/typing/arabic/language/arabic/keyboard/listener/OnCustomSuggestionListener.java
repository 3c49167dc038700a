/*
 * One-method callback that is handed a single String and returns nothing.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface OnCustomSuggestionListener {
    void onSelectSuggestion(String data);
}
