/*
 * Room data access for two word tables, ResultArabic and ResultEnglish, queried on their data
 * column: it inserts words singly or in batches, counts rows overall or for one exact word, and
 * returns up to four prefix matches as a ListenableFuture.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface KeyboardDao {

    /**
     * IGNORE keeps the existing row on a conflict, so inserting a stored word changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertArabic(ResultArabic resultArabic);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertEnglish(ResultEnglish resultEnglish);

    @Query("SELECT * FROM ResultEnglish where data like :typedwords || '%' LIMIT 4")
    ListenableFuture<List<String>> getSearchResultEnglish(String typedwords);

    /**
     * Batch inserts use REPLACE, so a conflicting row is overwritten instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLangArabic(Iterable<ResultArabic> listResultArabic);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLangEnglish(Iterable<ResultEnglish> listResultEnglish);

    /**
     * Exact-match count; 0 means the word is not stored.
     */
    @Query("select count(*) as counting from ResultArabic where data = :arabiclang")
    int readLangArabic(String arabiclang);

    @Query("select count(*) as counting from ResultEnglish where data = :englishlang")
    int readLangEnglish(String englishlang);

    @Query("select count(*) as counting from ResultArabic")
    int getDataCountArabic();

    @Query("select count(*) as counting from ResultEnglish")
    int getDataCountEnglish();

    /**
     * Prefix match: "ca" finds rows whose data starts with "ca".
     */
    @Query("SELECT * FROM ResultArabic where data LIKE :typedwords || '%' LIMIT 4")
    ListenableFuture<List<String>> getSearchResultArabic(String typedwords);
}
