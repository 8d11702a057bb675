/*
 * Stores popular search terms in the popular_searches table and reads them back through a Room
 * database. The constructor builds an insert adapter and a shared delete statement once, and
 * insertAll and truncate reuse them inside their own transactions. getAllPopularSearch builds a
 * fresh pooled query on each call and maps the rows to entities. All three methods run
 * synchronously on the calling thread.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.search.PopularSearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopularSearchDao_Impl implements PopularSearchDao {
  private final RoomDatabase __db;

  // Binds one entity per row and reports each row id; only insertAll uses it.
  private final EntityInsertionAdapter<PopularSearchEntity> __insertionAdapterOfPopularSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public PopularSearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularSearchEntity = new EntityInsertionAdapter<PopularSearchEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final PopularSearchEntity value) {
        // The id fills the placeholder that the SQL wraps in nullif(?, 0), so an id of 0 reaches
        // SQLite as NULL, not as 0.
        statement.bindLong(1, value.getId());
        // A null search text is stored as SQL NULL, because bindString cannot take null.
        if (value.getSearchText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSearchText());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that collides on a key or unique column replace the old row
        // instead of aborting the whole batch.
        return "INSERT OR REPLACE INTO `popular_searches` (`id`,`search_text`) VALUES (nullif(?, 0),?)";
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM popular_searches";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<PopularSearchEntity> PopularSearchList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row throws, endTransaction runs without
    // setTransactionSuccessful and rolls back every row already written.
    __db.beginTransaction();
    try {
      // The ids follow the order of PopularSearchList, and an empty list yields an empty result.
      final List<Long> _result = __insertionAdapterOfPopularSearchEntity.insertAndReturnIdsList(PopularSearchList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is compiled once and shared. The outer finally releases it for reuse even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public List<PopularSearchEntity> getAllPopularSearch(final int SearchLimit) {
    // There is no ORDER BY, so row order is not defined. Under SQLite rules a negative SearchLimit
    // lifts the limit, and 0 returns no rows.
    final String _sql = "SELECT * FROM popular_searches  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, SearchLimit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
      // getCount only presizes the list. The loop still reads every row from the start.
      final List<PopularSearchEntity> _result = new ArrayList<PopularSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopularSearchEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSearchText;
        if (_cursor.isNull(_cursorIndexOfSearchText)) {
          _tmpSearchText = null;
        } else {
          _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
        }
        _item = new PopularSearchEntity(_tmpId,_tmpSearchText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converter instances have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
