/*
 * Implements TorrentDao over a Room database that holds the torrent_info table. Writes are wrapped
 * as RxJava Completables: insert-or-replace, delete by entity list or by magnet, and setting the
 * collect flag or view time. Reads are wrapped as Singles that map each cursor row into a
 * TorrentModel. Calling a method only builds the Completable or Single; the database work runs on
 * subscription, and each write runs in its own transaction. Single-row lookups, updates and
 * deletes key on the magnet column, and list queries page with SQLite's LIMIT offset,count, newest
 * first by view_time or collect_time.
 */
package com.dralaVia.search.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralaVia.search.TorrentModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorrentDao_Impl implements TorrentDao {
  // Database that every statement and query runs against; it also provides the transactions the
  // write methods open and commit.
  private final RoomDatabase __db;

  // Writes all eleven columns of a TorrentModel with INSERT OR REPLACE, so a row that clashes with
  // an existing row on a table constraint replaces that row instead of failing the insert.
  private final EntityInsertionAdapter<TorrentModel> __insertionAdapterOfTorrentModel;

  // Deletes by the entity's magnet value alone; every other field of the TorrentModel passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<TorrentModel> __deletionAdapterOfTorrentModel;

  // Reused DELETE-by-magnet statement for deleteTorrentAt; acquire hands out the compiled
  // statement and release returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTorrentAt;

  // Reused statement for updateTorrentCollect; it changes only the collect column and leaves
  // collect_time untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTorrentCollect;

  // Reused statement for updateTorrentViewTime; the value it writes is the sort key of both
  // getTorrentInfoListAt overloads.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTorrentViewTime;

  public TorrentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTorrentModel = new EntityInsertionAdapter<TorrentModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 11 follow this column list, so bind must use the same order;
        // the entity's date value goes into the column named data.
        return "INSERT OR REPLACE INTO `torrent_info` (`title`,`magnet`,`data`,`activedegree`,`lastactive`,`size`,`collect`,`is_del`,`view_time`,`collect_time`,`group_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TorrentModel value) {
        // Each nullable string field is checked first and bound as SQL NULL, because bindString is
        // not given a null value.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getMagnet() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMagnet());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // activedegree is read from the model as a primitive, so it is always bound as a number
        // and never as NULL.
        stmt.bindLong(4, value.getActivedegree());
        if (value.getLastactive() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastactive());
        }
        if (value.getSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSize());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn them
        // back with a != 0 test, so any nonzero stored value reads as true.
        final int _tmp;
        _tmp = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDel() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // View time and collect time are bound as longs; these are the ORDER BY keys of the plain
        // and the collected list queries.
        stmt.bindLong(9, value.getViewTime());
        stmt.bindLong(10, value.getCollectTime());
        if (value.getGroupName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupName());
        }
      }
    };
    this.__deletionAdapterOfTorrentModel = new EntityDeletionOrUpdateAdapter<TorrentModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `torrent_info` WHERE `magnet` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TorrentModel value) {
        // A null magnet binds NULL, and magnet = NULL is never true in SQL, so an entity without a
        // magnet deletes nothing.
        if (value.getMagnet() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMagnet());
        }
      }
    };
    this.__preparedStmtOfDeleteTorrentAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From torrent_info where magnet=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTorrentCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update torrent_info set collect=? where magnet=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTorrentViewTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update torrent_info set view_time=? where magnet=?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertTorrentInfo(final TorrentModel torrentModel) {
    // fromCallable defers the insert until subscription; the callable returns null only to signal
    // completion, so the Completable emits no value.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
          // transaction back, and the exception reaches the subscriber as an error.
          __insertionAdapterOfTorrentModel.insert(torrentModel);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteTorrent(final List<TorrentModel> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element of list inside this single
          // transaction, so either every deletion commits or, on an exception, none does. An empty
          // list deletes nothing and still completes.
          __deletionAdapterOfTorrentModel.handleMultiple(list);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteTorrentAt(final String magnet) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction opens, and the finally block
        // releases it even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTorrentAt.acquire();
        int _argIndex = 1;
        // A null magnet compares as NULL and matches no row, so the delete succeeds without
        // removing anything.
        if (magnet == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, magnet);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so a magnet with no stored row still completes
          // normally and does not fail.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTorrentAt.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Completable updateTorrentCollect(final boolean collect, final String magnet) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This statement is shared with later calls and is returned in the finally block below;
        // binding happens only after acquire hands it out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTorrentCollect.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true is stored as 1, which is the value the collect=1 filter in
        // getCollectTorrentInfoListAt selects; false stores 0 and removes the row from those
        // lists.
        _tmp = collect ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (magnet == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, magnet);
        }
        __db.beginTransaction();
        try {
          // An update that matches no magnet changes zero rows and does not insert one, so the row
          // must already exist for the flag to take effect.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTorrentCollect.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Completable updateTorrentViewTime(final long viewTime, final String magnet) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTorrentViewTime.acquire();
        int _argIndex = 1;
        // viewTime is stored unchanged; getTorrentInfoListAt sorts by it in descending order, so a
        // larger value moves the row toward the first page.
        _stmt.bindLong(_argIndex, viewTime);
        _argIndex = 2;
        if (magnet == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, magnet);
        }
        __db.beginTransaction();
        try {
          // As with the other updates, the transaction commits only if executeUpdateDelete returns
          // without throwing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTorrentViewTime.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<TorrentModel> getTorrentModelAt(final String magnet) {
    // Unlike the write methods, the query is acquired and bound when the method is called, before
    // anything subscribes, and the callable only runs it.
    final String _sql = "SELECT * FROM torrent_info where magnet=?";
    // The second argument reserves one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (magnet == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, magnet);
    }
    return RxRoom.createSingle(new Callable<TorrentModel>() {
      @Override
      public TorrentModel call() throws Exception {
        // The cursor is opened anew on every subscription, so each subscriber reads the row as it
        // stands at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a column missing from the result throws here rather
          // than yielding a wrong index.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfActivedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "activedegree");
          final int _cursorIndexOfLastactive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastactive");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_del");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "view_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final TorrentModel _result;
          // Only the first row is used; if several rows share the same magnet, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new TorrentModel();
            _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _result.setMagnet(_cursor.isNull(_cursorIndexOfMagnet) ? null : _cursor.getString(_cursorIndexOfMagnet));
            _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _result.setActivedegree(_cursor.getInt(_cursorIndexOfActivedegree));
            _result.setLastactive(_cursor.isNull(_cursorIndexOfLastactive) ? null : _cursor.getString(_cursorIndexOfLastactive));
            _result.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollect);
            // Reverses the insert's boolean encoding: 0 is false and any other integer is true.
            _result.setCollect(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDel);
            _result.setDel(_tmp_1 != 0);
            _result.setViewTime(_cursor.getLong(_cursorIndexOfViewTime));
            _result.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
            _result.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
          } else {
            _result = null;
          }
          // With no matching row the Single fails with EmptyResultSetException instead of emitting
          // null, because a Single cannot carry null; callers must handle that error for an
          // unknown magnet.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released on both the success path and the
          // empty-result exception path.
          _cursor.close();
        }
      }

      // The bound statement is released only when this callable is garbage-collected, not after
      // call, so resubscribing to the same Single reruns the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TorrentModel>> getTorrentInfoListAt(final int page, final int size) {
    // SQLite reads LIMIT a,b as offset a and count b, so page is the number of rows to skip, not a
    // page index. For example page=20, size=10 returns rows 21 to 30 by descending view_time, and
    // page=0 starts at the newest; a negative size means no upper limit in SQLite.
    final String _sql = "SELECT * FROM torrent_info order by view_time desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // page and size are bound as longs, so int values widen without loss.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    return RxRoom.createSingle(new Callable<List<TorrentModel>>() {
      @Override
      public List<TorrentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfActivedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "activedegree");
          final int _cursorIndexOfLastactive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastactive");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_del");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "view_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          // The list is presized from the row count; when no row matches, the result is an empty
          // list, not an error as in getTorrentModelAt.
          final List<TorrentModel> _result = new ArrayList<TorrentModel>(_cursor.getCount());
          // A fresh cursor is positioned before the first row, so moveToNext visits each row once,
          // in the ORDER BY order.
          while(_cursor.moveToNext()) {
            final TorrentModel _item;
            _item = new TorrentModel();
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setMagnet(_cursor.isNull(_cursorIndexOfMagnet) ? null : _cursor.getString(_cursorIndexOfMagnet));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setActivedegree(_cursor.getInt(_cursorIndexOfActivedegree));
            _item.setLastactive(_cursor.isNull(_cursorIndexOfLastactive) ? null : _cursor.getString(_cursorIndexOfLastactive));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollect);
            _item.setCollect(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDel);
            _item.setDel(_tmp_1 != 0);
            _item.setViewTime(_cursor.getLong(_cursorIndexOfViewTime));
            _item.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
            // Each row gets its own new TorrentModel, so items in the list share no state.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TorrentModel>> getTorrentInfoListAt(final String title, final int page,
      final int size) {
    // LIKE adds no wildcards of its own, so the caller must put % in title for a substring search.
    // A null title makes LIKE yield NULL, which matches no rows.
    final String _sql = "SELECT * FROM torrent_info where title like ? order by view_time desc limit ?,?";
    // Three argument slots: the title pattern, then the offset and count of the LIMIT clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // As in the unfiltered overload, page is the number of matching rows to skip; size is the
    // maximum number returned.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    return RxRoom.createSingle(new Callable<List<TorrentModel>>() {
      @Override
      public List<TorrentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfActivedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "activedegree");
          final int _cursorIndexOfLastactive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastactive");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_del");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "view_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          // Rows that fail the LIKE test are never returned, so the list can be shorter than size
          // even when more rows exist in the table.
          final List<TorrentModel> _result = new ArrayList<TorrentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TorrentModel _item;
            _item = new TorrentModel();
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setMagnet(_cursor.isNull(_cursorIndexOfMagnet) ? null : _cursor.getString(_cursorIndexOfMagnet));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setActivedegree(_cursor.getInt(_cursorIndexOfActivedegree));
            _item.setLastactive(_cursor.isNull(_cursorIndexOfLastactive) ? null : _cursor.getString(_cursorIndexOfLastactive));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollect);
            _item.setCollect(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDel);
            _item.setDel(_tmp_1 != 0);
            _item.setViewTime(_cursor.getLong(_cursorIndexOfViewTime));
            _item.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TorrentModel>> getCollectTorrentInfoListAt(final int page, final int size) {
    // Only rows whose collect column is exactly 1 are listed. Ordering uses collect_time, which
    // only insertTorrentInfo writes, so marking a row through updateTorrentCollect keeps whatever
    // collect_time that row last had.
    final String _sql = "SELECT * FROM torrent_info where collect=1 order by collect_time desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // page is again a row offset: page=0, size=15 returns the 15 collected rows with the largest
    // collect_time.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    return RxRoom.createSingle(new Callable<List<TorrentModel>>() {
      @Override
      public List<TorrentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfActivedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "activedegree");
          final int _cursorIndexOfLastactive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastactive");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_del");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "view_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          // An empty result gives an empty list, so a subscriber sees success with no items rather
          // than an error.
          final List<TorrentModel> _result = new ArrayList<TorrentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TorrentModel _item;
            _item = new TorrentModel();
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setMagnet(_cursor.isNull(_cursorIndexOfMagnet) ? null : _cursor.getString(_cursorIndexOfMagnet));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setActivedegree(_cursor.getInt(_cursorIndexOfActivedegree));
            _item.setLastactive(_cursor.isNull(_cursorIndexOfLastactive) ? null : _cursor.getString(_cursorIndexOfLastactive));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollect);
            _item.setCollect(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDel);
            _item.setDel(_tmp_1 != 0);
            _item.setViewTime(_cursor.getLong(_cursorIndexOfViewTime));
            _item.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TorrentModel>> getCollectTorrentInfoListAt(final String title, final int page,
      final int size) {
    // Combines the collect=1 filter with the title LIKE test; as in the other title overload, the
    // caller supplies any % wildcards, and a null title matches no row.
    final String _sql = "SELECT * FROM torrent_info where collect=1 and title like ? order by collect_time desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // The LIMIT offset counts only rows that pass both conditions, so page=10 skips the first ten
    // collected rows with matching titles.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    return RxRoom.createSingle(new Callable<List<TorrentModel>>() {
      @Override
      public List<TorrentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfActivedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "activedegree");
          final int _cursorIndexOfLastactive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastactive");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_del");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "view_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final List<TorrentModel> _result = new ArrayList<TorrentModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TorrentModel _item;
            _item = new TorrentModel();
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setMagnet(_cursor.isNull(_cursorIndexOfMagnet) ? null : _cursor.getString(_cursorIndexOfMagnet));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setActivedegree(_cursor.getInt(_cursorIndexOfActivedegree));
            _item.setLastactive(_cursor.isNull(_cursorIndexOfLastactive) ? null : _cursor.getString(_cursorIndexOfLastactive));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollect);
            _item.setCollect(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDel);
            _item.setDel(_tmp_1 != 0);
            _item.setViewTime(_cursor.getLong(_cursorIndexOfViewTime));
            _item.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
            // Rows are added in collect_time order, newest first, the order the query returns
            // them.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are listed, because every column maps straight to a string, an integer, or
  // a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
