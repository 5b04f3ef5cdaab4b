/*
 * Defines the Room database for the torrent and keyword tables and exposes one DAO for each.
 * createdDataBase opens it under a single fixed file name.
 */
package com.dralaVia.search.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dralaVia.search.TorrentModel;
import com.dralaVia.search.models.KeyWordModel;

@Database(entities = {TorrentModel.class, KeyWordModel.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private final static String dataBaseName = "torrentSearch.db";

    public abstract TorrentDao torrentDao();

    public abstract KeyWordDao keyWordDao();

    // Each call builds a new database object at schema version 1. No migrations are added to the
    // builder.
    public static AppDataBase createdDataBase(Context context) {
        return Room.databaseBuilder(context, AppDataBase.class, dataBaseName).build();
    }
}
