/*
 * Wraps one private SharedPreferences file named "tiny_db" with typed getters and putters.
 * getInstance caches a single instance and replaces it whenever it is called with a context whose
 * application context differs. Every write uses apply, so a read right after it already sees the
 * new value, while the disk write happens later.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store for ad state, premium and unlock flags. Absent keys read as false, 0 or "".
 */
public class TinyDB {
    private static TinyDB instance;
    private final Context context;
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // Only the application context is kept, so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("tiny_db", Context.MODE_PRIVATE);
    }

    public static synchronized TinyDB getInstance(Context context) {
        // The contexts are compared by identity, not by equals.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TinyDB(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply reports no failure; the value is in memory at once and reaches the file
        // asynchronously.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
