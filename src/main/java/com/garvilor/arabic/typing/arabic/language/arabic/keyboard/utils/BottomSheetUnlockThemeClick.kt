/*
 * Outcomes for the unlock-theme sheet, which itself sends only Watch or PREMIUM.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils

enum class BottomSheetUnlockThemeClick {
    Watch,
    PREMIUM,
    ERROR
}
