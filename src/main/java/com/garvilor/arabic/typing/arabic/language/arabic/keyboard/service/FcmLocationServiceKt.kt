/*
 * Holds an optional string callback, which is null until code assigns one.
 */
@file:JvmName("FcmLocationServiceKt")

package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.service

var fcmCallbackListener : ((String)->Unit)? = null
