/*
 * These are the two outcomes a password dialog can report: dismissed or confirmed.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils

enum class FilePasswordDialogOption {
    DISMISS,
    OK
}
