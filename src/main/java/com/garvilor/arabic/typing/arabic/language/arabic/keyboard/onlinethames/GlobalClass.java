package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames;

import android.content.Context;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

/**
 * Reads online and photo theme values kept with the app's settings (PreferenceUtils).
 */
public class GlobalClass {

    public GlobalClass(Context context) {
    }

    public int getPreferencesInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getInstance(context).getIntValue(key, defaultValue);
    }
}
