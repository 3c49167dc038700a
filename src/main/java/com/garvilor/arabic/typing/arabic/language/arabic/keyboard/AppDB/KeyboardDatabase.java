/*
 * Provides one shared Room database holding the Arabic and English word tables, built on first
 * request and reused afterwards.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ResultArabic.class, ResultEnglish.class}, version = 3, exportSchema = false)
public abstract class KeyboardDatabase extends RoomDatabase {

    public abstract KeyboardDao dao();

    public static KeyboardDatabase instance;

    public static synchronized KeyboardDatabase getDatabaseInstance(Context context) {
        if (instance == null) {
            // Destructive fallback means a schema version change without a migration drops and
            // recreates the tables, losing stored words.
            instance = Room.databaseBuilder(context.getApplicationContext(), KeyboardDatabase.class , "FastArabickeyboardDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
