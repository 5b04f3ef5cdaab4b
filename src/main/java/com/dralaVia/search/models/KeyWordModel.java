/*
 * Room entity for one row of key_word_info, in which keyWord is stored in the key_word column.
 */
package com.dralaVia.search.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One searched keyword in the history table key_word_info.
 */
@Entity(tableName = "key_word_info")
public class KeyWordModel {

    /**
     * Left 0 on insert so that SQLite assigns the id through the AUTOINCREMENT column created in
     * AppDataBase_Impl.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "key_word")
    private String keyWord;

    /**
     * Stored in the time column, which the schema declares NOT NULL.
     */
    private long time;//搜索时间戳

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
