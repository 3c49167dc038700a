/*
 * Opens the app-private shared preferences file named FlashLightPrefs and keeps it in a field.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefUtil (context: Context) {
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences("FlashLightPrefs", Context.MODE_PRIVATE)
}
