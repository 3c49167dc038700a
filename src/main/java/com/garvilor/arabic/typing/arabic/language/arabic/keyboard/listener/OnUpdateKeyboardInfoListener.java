/*
 * Four callbacks; only onChangeSize takes arguments: a size level and whether the keyboard should
 * change.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface OnUpdateKeyboardInfoListener {
    void onChangeSize(int sizeLevel, boolean shouldChangeKeyboard);

    void onUpdateCandidateBackground();

    void onUpdateFonts();

    void onUpdateSoundVibrationDictionarySettings();
}
