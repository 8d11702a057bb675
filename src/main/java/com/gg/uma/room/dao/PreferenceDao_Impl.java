/*
 * Keeps category preference rows in preference_table, where each row pairs a category and category
 * id with an integer mask. insertDefaultValues writes the rows, updatePreferences changes masks by
 * category id pattern, and getPreferences reads every row back. Each method is a suspending call
 * that hands its work to CoroutinesRoom.execute and delivers the result through the Continuation.
 * The two writers run with the transaction flag set and also open an explicit transaction, so a
 * failed write leaves the table unchanged. The insert adapter and the update statement are built
 * once in the constructor and shared by all calls.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.preference.PreferenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDao_Impl implements PreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreferenceEntity> __insertionAdapterOfPreferenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePreferences;

  public PreferenceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceEntity = new EntityInsertionAdapter<PreferenceEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final PreferenceEntity value) {
        // Through nullif(?, 0) in the SQL, an id of 0 is written as NULL.
        statement.bindLong(1, value.getId());
        // Both text columns turn a null value into SQL NULL before bindString would see it.
        if (value.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategory());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCategoryId());
        }
        // The mask has no null branch and is always bound as a number.
        statement.bindLong(4, value.getCategoryMask());
      }

      @Override
      protected String createQuery() {
        // If a default row collides on a key, OR REPLACE drops the stored row and its mask.
        // Running insertDefaultValues again can therefore overwrite masks set by
        // updatePreferences.
        return "INSERT OR REPLACE INTO `preference_table` (`id`,`category`,`category_id`,`category_mask`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfUpdatePreferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, LIKE ignores ASCII case and treats % and _ in the bound value as wildcards,
        // so one call can change several rows. For example, type "dairy" also matches "Dairy". A
        // null type matches nothing, because LIKE NULL is never true.
        final String _query = "UPDATE preference_table SET category_mask = ? WHERE category_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertDefaultValues(final List<PreferenceEntity> preferences,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block in Room's transaction context and suspends the caller until the
    // commit finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so either every preference is stored or
          // none is.
          __insertionAdapterOfPreferenceEntity.insert(preferences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePreferences(final int optIn, final String type,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreferences.acquire();
        int _argIndex = 1;
        // optIn becomes the new category_mask of every matching row.
        _stmt.bindLong(_argIndex, optIn);
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so matching zero rows is not reported as an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is returned for reuse whether the update commits or throws.
          __preparedStmtOfUpdatePreferences.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPreferences(final Continuation<? super List<PreferenceEntity>> $completion) {
    final String _sql = "SELECT * FROM preference_table";
    // The query takes no arguments, so the pooled statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which can abort the query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag reads without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop. A missing column throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryMask = CursorUtil.getColumnIndexOrThrow(_cursor, "category_mask");
          final List<PreferenceEntity> _result = new ArrayList<PreferenceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PreferenceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final int _tmpCategory_mask;
            _tmpCategory_mask = _cursor.getInt(_cursorIndexOfCategoryMask);
            // The constructor arguments follow the same order as the insert columns: id, category,
            // category id, mask.
            _item = new PreferenceEntity(_tmpId,_tmpCategory,_tmpCategoryId,_tmpCategory_mask);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and pooled query are freed inside the block, after the rows are mapped.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The DAO needs no externally supplied converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
