/*
 * Builds the SQLite layer behind the app's Room database at schema version 1. createOpenHelper
 * plugs a RoomOpenHelper delegate into the configured open-helper factory; the delegate creates or
 * drops both tables and, on open, keeps the database and starts the invalidation tracker. That
 * tracker lets queries that watch either table be notified of changes. Each DAO is built lazily,
 * once, and shares this database object.
 */
package com.dralaVia.search.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The Room database behind AppDataBase: the tables torrent_info and key_word_info, with the
 * columns that TorrentDao_Impl and KeyWordDao_Impl read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Passed as both the identity hash and the legacy hash, so RoomOpenHelper compares an opened
  // file against this one value.
  private static final String IDENTITY_HASH = "torrent_search_v1";

  private volatile TorrentDao _torrentDao;

  private volatile KeyWordDao _keyWordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version that RoomOpenHelper stores in and checks against the database
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // magnet is the primary key, so each magnet link has at most one row; the INTEGER NOT NULL
        // columns hold the model's int, long and boolean fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `torrent_info` (`title` TEXT, `magnet` TEXT NOT NULL, `data` TEXT, `activedegree` INTEGER NOT NULL, `lastactive` TEXT, `size` TEXT, `collect` INTEGER NOT NULL, `is_del` INTEGER NOT NULL, `view_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `group_name` TEXT, PRIMARY KEY(`magnet`))");
        // AUTOINCREMENT gives each new keyword row an id that is never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_word_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_word` TEXT, `time` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `torrent_info`");
        db.execSQL("DROP TABLE IF EXISTS `key_word_info`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Room needs the opened database kept before the tracker is initialised on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports the schema as valid without comparing the file's columns to the CREATE
        // statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Lists both tables, so writes to either one reach observers through this tracker.
    return new InvalidationTracker(this, "torrent_info", "key_word_info");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `torrent_info`");
      _db.execSQL("DELETE FROM `key_word_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public TorrentDao torrentDao() {
    // Double-checked locking on a volatile field: the unlocked read skips the lock once the DAO
    // exists, and the locked re-check keeps two threads from each building one.
    if (_torrentDao == null) {
      synchronized (this) {
        if (_torrentDao == null) {
          _torrentDao = new TorrentDao_Impl(this);
        }
      }
    }
    return _torrentDao;
  }

  @Override
  public KeyWordDao keyWordDao() {
    if (_keyWordDao == null) {
      synchronized (this) {
        if (_keyWordDao == null) {
          _keyWordDao = new KeyWordDao_Impl(this);
        }
      }
    }
    return _keyWordDao;
  }
}
