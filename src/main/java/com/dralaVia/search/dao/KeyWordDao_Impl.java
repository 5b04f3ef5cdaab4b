/*
 * Implements KeyWordDao on top of a RoomDatabase. The insert and delete methods return
 * Completables that do no work until subscribed. Each runs its statement inside a transaction on
 * whatever thread the subscriber chooses. The list query binds its offset and count when the
 * method is called, but reads the cursor only when the Single is subscribed. The read turns each
 * row into a KeyWordModel.
 */
package com.dralaVia.search.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralaVia.search.models.KeyWordModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyWordDao_Impl implements KeyWordDao {
  // Database shared by every statement below; each write begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for one KeyWordModel.
  private final EntityInsertionAdapter<KeyWordModel> __insertionAdapterOfKeyWordModel;

  // Compiled DELETE statement, reused through acquire and release instead of being compiled on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyWordTable;

  public KeyWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyWordModel = new EntityInsertionAdapter<KeyWordModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; a nonzero id
        // such as 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `key_word_info` (`id`,`key_word`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyWordModel value) {
        stmt.bindLong(1, value.getId());
        // A null keyword is bound as SQL NULL, because bindString would not accept null.
        if (value.getKeyWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyWord());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteKeyWordTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From key_word_info";
        return _query;
      }
    };
  }

  @Override
  public Completable insertKeyWordInfo(final KeyWordModel keyWordModel) {
    // fromCallable defers the insert until subscription; a thrown exception reaches the subscriber
    // as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfKeyWordModel.insert(keyWordModel);
          // Marks success only after the insert returns; if insert throws, endTransaction rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteKeyWordTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyWordTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteKeyWordTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<KeyWordModel>> getKeyWordList(final int start, final int count) {
    final String _sql = "SELECT * FROM key_word_info ORDER BY time desc limit ?, ? ";
    // The query object is taken from Room's pool with two argument slots. It is returned to the
    // pool in finalize below, not after the read, so the Single can run again on resubscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    // RxRoom.createSingle runs the callable on subscription and emits its list; an empty table
    // gives an empty list.
    return RxRoom.createSingle(new Callable<List<KeyWordModel>>() {
      @Override
      public List<KeyWordModel> call() throws Exception {
        // false asks for no copy of the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sizes the list to the row count so adding items does not grow it.
          final List<KeyWordModel> _result = new ArrayList<KeyWordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyWordModel _item;
            _item = new KeyWordModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKeyWord;
            // Keeps a NULL key_word as null in the model rather than reading it with getString.
            if (_cursor.isNull(_cursorIndexOfKeyWord)) {
              _tmpKeyWord = null;
            } else {
              _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
            }
            _item.setKeyWord(_tmpKeyWord);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to an int, a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
