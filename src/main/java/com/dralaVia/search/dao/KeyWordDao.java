/*
 * Declares the search-keyword queries: insert or replace one row, empty the whole table, and read
 * one page of rows, newest first.
 */
package com.dralaVia.search.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dralaVia.search.models.KeyWordModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface KeyWordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertKeyWordInfo(KeyWordModel keyWordModel);

    @Query("Delete From key_word_info")
    Completable deleteKeyWordTable();

    /**
     * start is the row offset and count the page size, as in SQLite's LIMIT offset, count;
     * getKeyWordList(0, 20) returns the 20 rows with the largest time.
     */
    @Query("SELECT * FROM key_word_info ORDER BY time desc limit :start, :count ")
    Single<List<KeyWordModel>> getKeyWordList(int start, int count);
}
