/*
 * Implements the recent search store over a RoomDatabase. It can insert a term, re-stamp a term's
 * timestamp, check whether a term is stored, list terms by id, and delete one term or all of them.
 * Lookups, updates and single deletes match on search_string, while the listing orders by id.
 * Blocking methods run on the caller's thread, each in its own transaction. The two suspending
 * deletes go through CoroutinesRoom in transaction mode, and each shared statement's acquire is
 * paired with a release in a finally block.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.search.RecentSearchEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  // One adapter serves every addSearchTerm call. It compiles the insert once and binds the columns
  // in the order id, timestamp, search_string.
  private final EntityInsertionAdapter<RecentSearchEntity> __insertionAdapterOfRecentSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchTeam;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchItem;

  public RecentSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchEntity = new EntityInsertionAdapter<RecentSearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binding an id of 0 yields NULL, so an entity created with id 0 is not stored under a
        // literal key of 0. A nonzero id is written as given, and OR REPLACE overwrites any row it
        // collides with.
        return "INSERT OR REPLACE INTO `recent_search_entity` (`id`,`timestamp`,`search_string`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecentSearchEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimestamp());
        }
        if (entity.getSearchString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSearchString());
        }
      }
    };
    this.__preparedStmtOfUpdateSearchTeam = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on search_string, so every row holding the term gets the new timestamp. If the
        // term is absent, no row changes and nothing is inserted.
        final String _query = "UPDATE recent_search_entity SET timestamp = ? WHERE search_string = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_entity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_entity WHERE search_string =?";
        return _query;
      }
    };
  }

  @Override
  public void addSearchTerm(final RecentSearchEntity recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchEntity.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSearchTeam(final String mtimeStamp, final String searchTerm) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchTeam.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL. Since = NULL is never true in SQL, a null search term
    // updates no row.
    if (mtimeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mtimeStamp);
    }
    _argIndex = 2;
    if (searchTerm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchTerm);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSearchTeam.release(_stmt);
    }
  }

  @Override
  public int isRecentSearchDataExist(final String searchString) {
    final String _sql = "SELECT * FROM recent_search_entity WHERE search_string = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Returns the first column of the first matching row, read as an int, or 0 when no row
      // matches. When several rows match, only the first is read.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentSearchEntity> getAllRecentSearch(final int recentSearchLimit) {
    // Returns at most recentSearchLimit rows in ascending id order. In SQLite a negative LIMIT
    // means no limit, so passing -1 returns every row.
    final String _sql = "SELECT * FROM recent_search_entity ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recentSearchLimit);
    __db.assertNotSuspendingTransaction();
    // The read and the mapping sit inside a transaction that is marked successful only after every
    // row is built. A throw while mapping ends the transaction without that mark.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfSearchString = CursorUtil.getColumnIndexOrThrow(_cursor, "search_string");
        final List<RecentSearchEntity> _result = new ArrayList<RecentSearchEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RecentSearchEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          final String _tmpSearchString;
          if (_cursor.isNull(_cursorIndexOfSearchString)) {
            _tmpSearchString = null;
          } else {
            _tmpSearchString = _cursor.getString(_cursorIndexOfSearchString);
          }
          // NULL timestamp or search_string cells reach the constructor as null rather than
          // causing the row to be skipped.
          _item = new RecentSearchEntity(_tmpId,_tmpTimestamp,_tmpSearchString);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    // true makes Room run the callable on its transaction dispatcher rather than on the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the shared statement returns to Room whether the
          // delete commits or throws.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSearchItem(final String searchString, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchItem.acquire();
        int _argIndex = 1;
        // The argument is bound inside the callable, after acquire, because the shared statement
        // is held only while this callable runs. A null term deletes nothing.
        if (searchString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, searchString);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSearchItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column here is a string or an integer that binds directly.
    return Collections.emptyList();
  }
}
