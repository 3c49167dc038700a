/*
 * Single callback with no arguments and no result; the implementer supplies any state.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface ListnerForLottie {
    void setCurrentPostionFragment();
}
