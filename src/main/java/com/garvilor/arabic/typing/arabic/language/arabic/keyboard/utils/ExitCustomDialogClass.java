package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

/**
 * The exit dialog type add_photo_Fragment keeps a field of; it never builds or shows one.
 */
public class ExitCustomDialogClass {
}
