/*
 * Shared callback slots through which screens react to app-open and native ad events; each slot is
 * null until a screen assigns it.
 */
@file:JvmName("AppOpenManagerNewKt")

package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads

var appopen_invoke: (() -> Unit)? = null
var appopen_fail: (() -> Unit)? = null
var appopen_close: (() -> Unit)? = null
var native_boarding_load: (() -> Unit)? = null
var native_enable_keyboard_load: (() -> Unit)? = null
private const val TAG = "AppOpenManagerNew"
