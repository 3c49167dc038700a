package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, shared by the screens and the keyboard service.
 */
public class PreferenceUtils {
    private static PreferenceUtils instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context.
     */
    public static synchronized PreferenceUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PreferenceUtils(app);
        }
        return instance;
    }

    /**
     * A null value removes the key (as putString does), so its readers get their defaults again.
     */
    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public boolean getBoolanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloatValue(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * The stored theme name, or the first bundled theme (Constants.THEME_BG.THEME_1) when none is
     * stored.
     */
    public String getCurrentTheme(String key) {
        return preferences.getString(key, "bg_theme_1");
    }
}
