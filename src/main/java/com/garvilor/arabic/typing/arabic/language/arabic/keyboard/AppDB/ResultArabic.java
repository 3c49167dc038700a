package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One word of the Arabic suggestion table. data is the table's only column, so the DAO's
 * SELECT * maps to a String; frequency comes with the server's rows and is not stored.
 */
@Entity
public class ResultArabic {

    @PrimaryKey
    @NonNull
    public String data;

    @Ignore
    public String frequency;

    public ResultArabic(@NonNull String data) {
        this.data = data;
    }

    @Ignore
    public ResultArabic(@NonNull String data, String frequency) {
        this.data = data;
        this.frequency = frequency;
    }
}
