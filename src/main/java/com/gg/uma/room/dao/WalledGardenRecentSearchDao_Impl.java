/*
 * Implements WalledGardenRecentSearchDao with blocking calls that run on the calling thread, where
 * Room's usual main-thread check applies. The writes use one insertion adapter and two
 * SharedSQLiteStatements, all built in the constructor and reused on every call, and each write
 * runs inside its own transaction. The reads take a pooled RoomSQLiteQuery per call and map each
 * cursor row to a WalledGardenRecentSearchEntity or to a single count. Every search-term match is
 * exact equality on search_string.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.search.WalledGardenRecentSearchEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalledGardenRecentSearchDao_Impl implements WalledGardenRecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WalledGardenRecentSearchEntity> __insertionAdapterOfWalledGardenRecentSearchEntity;

  // Compiled once and reused: acquire() hands the statement out, and the release() that follows
  // gives it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchTerm;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchItem;

  public WalledGardenRecentSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalledGardenRecentSearchEntity = new EntityInsertionAdapter<WalledGardenRecentSearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted with a NULL id
        // instead of 0 and cannot replace a stored row with id 0 through the key.
        return "INSERT OR REPLACE INTO `walled_recent_search_entity` (`id`,`timestamp`,`search_string`,`feature_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WalledGardenRecentSearchEntity entity) {
        // Positions 1 to 4 follow the column list above, and null strings are bound as SQL NULL
        // rather than as empty text.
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
        if (entity.getFeatureName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFeatureName());
        }
      }
    };
    this.__preparedStmtOfUpdateSearchTerm = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE walled_recent_search_entity SET timestamp = ? WHERE search_string = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM walled_recent_search_entity WHERE search_string = ?";
        return _query;
      }
    };
  }

  @Override
  public void addSearchTerm(final WalledGardenRecentSearchEntity search) {
    // Throws if called from a coroutine context inherited from a Room suspending transaction,
    // where this blocking call would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // One insert inside a transaction stays all-or-nothing: a throw skips
    // setTransactionSuccessful, and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalledGardenRecentSearchEntity.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSearchTerm(final String timestamp, final String searchQuery) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchTerm.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens; a null searchQuery gives search_string =
    // NULL, which matches no row, so nothing is updated.
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchQuery);
    }
    // The outer finally returns the shared statement even when the update throws, so the next call
    // can reuse it.
    try {
      __db.beginTransaction();
      try {
        // Updates every row with exactly that search_string; with no match it changes nothing and
        // adds no row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSearchTerm.release(_stmt);
    }
  }

  @Override
  public void deleteSearchItem(final String searchQuery) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchItem.acquire();
    int _argIndex = 1;
    if (searchQuery == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchQuery);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every row whose search_string equals the term; a term that is not stored leaves
        // the table unchanged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSearchItem.release(_stmt);
    }
  }

  @Override
  public int isRecentSearchDataExist(final String searchQuery) {
    final String _sql = "SELECT COUNT(*) FROM walled_recent_search_entity WHERE search_string = ?";
    // One-argument pooled query; a null term compares as NULL and counts 0 rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch is only a fallback: two stored rows for
      // "milk" return 2, and none return 0.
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
  public List<WalledGardenRecentSearchEntity> getAllRecentSearch(final int limit) {
    // CAST sorts the text timestamps as numbers: as text "900" sorts above "1000", but as integers
    // 1000 comes first. Text that does not start with digits casts to 0, and NULL timestamps come
    // after everything.
    final String _sql = "SELECT * FROM walled_recent_search_entity ORDER BY CAST(timestamp AS INTEGER) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a number; 0 gives an empty list, and SQLite treats a negative LIMIT as no
    // limit.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSearchString = CursorUtil.getColumnIndexOrThrow(_cursor, "search_string");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      // Sized to the cursor's row count, which is at most limit, and filled in the ORDER BY order,
      // newest first.
      final List<WalledGardenRecentSearchEntity> _result = new ArrayList<WalledGardenRecentSearchEntity>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and returns an
      // empty list, not null.
      while (_cursor.moveToNext()) {
        final WalledGardenRecentSearchEntity _item;
        final int _tmpId;
        // id is read as an int without a null check, while the three text columns keep a stored
        // NULL as null.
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
        final String _tmpFeatureName;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeatureName = null;
        } else {
          _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
        }
        _item = new WalledGardenRecentSearchEntity(_tmpId,_tmpTimestamp,_tmpSearchString,_tmpFeatureName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: this DAO uses no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
