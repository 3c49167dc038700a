/*
 * Writes a message to the debug log under the given tag.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.util.Log;

public class LOG {
    public static void CustomLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
