/*
 * Implements WineCartCountEntityDao with suspend functions. Each builds a Callable and hands it to
 * CoroutinesRoom.execute, passing true for the three writes and false for the two reads. The
 * constructor prepares the insertion adapter and two SharedSQLiteStatements that the writes reuse,
 * while each read takes its own pooled RoomSQLiteQuery. Both wine_id and cart_count are written
 * and read as text, and getWineCartCount leaves the adding up to SQLite.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.wineshop.WineCartCountEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WineCartCountEntityDao_Impl implements WineCartCountEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WineCartCountEntity> __insertionAdapterOfWineCartCountEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountByWineId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWineProduct;

  public WineCartCountEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWineCartCountEntity = new EntityInsertionAdapter<WineCartCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two placeholders in column order; a row that clashes with a stored row on a key replaces
        // it.
        return "INSERT OR REPLACE INTO `wine_cart_count_entity` (`wine_id`,`cart_count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WineCartCountEntity entity) {
        // Both values are strings: null stays SQL NULL, and a count such as "3" is bound as text.
        if (entity.getWineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWineId());
        }
        if (entity.getCart_count() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCart_count());
        }
      }
    };
    this.__preparedStmtOfDeleteCountByWineId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM wine_cart_count_entity WHERE wine_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWineProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM wine_cart_count_entity";
        return _query;
      }
    };
  }

  @Override
  public Object getCountByWineId(final String wineId, final Continuation<? super WineCartCountEntity> $completion) {
    final String _sql = "SELECT * FROM wine_cart_count_entity WHERE wine_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null wineId is bound as NULL, and wine_id = NULL matches nothing, so the method then
    // returns null.
    if (wineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wineId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WineCartCountEntity>() {
      @Override
      @Nullable
      public WineCartCountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWineId = CursorUtil.getColumnIndexOrThrow(_cursor, "wine_id");
          final int _cursorIndexOfCart_count = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_count");
          final WineCartCountEntity _result;
          // Only the first matching row is read; no match gives null.
          if (_cursor.moveToFirst()) {
            final WineCartCountEntity _item;
            final String _tmpWineId;
            if (_cursor.isNull(_cursorIndexOfWineId)) {
              _tmpWineId = null;
            } else {
              _tmpWineId = _cursor.getString(_cursorIndexOfWineId);
            }
            final String _tmpCart_count;
            if (_cursor.isNull(_cursorIndexOfCart_count)) {
              _tmpCart_count = null;
            } else {
              _tmpCart_count = _cursor.getString(_cursorIndexOfCart_count);
            }
            _item = new WineCartCountEntity(_tmpWineId,_tmpCart_count);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWineCartCount(final Continuation<? super Integer> $completion) {
    // SUM reads each stored count as a number and skips NULLs, so counts "2" and "3" give 5.
    final String _sql = "SELECT SUM(cart_count) FROM wine_cart_count_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // SUM always returns one row, so null comes from isNull here: the table is empty or
            // holds only NULL counts.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final WineCartCountEntity wineCartCountEntity, final Continuation<? super Unit> $completion) {
    // true runs the write on Room's transaction executor, and the transaction inside keeps it
    // all-or-nothing because a throw skips setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWineCartCountEntity.insert(wineCartCountEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCountByWineId(final String wineId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired inside the Callable, on the executor's thread, and the
        // outer finally releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountByWineId.acquire();
        int _argIndex = 1;
        if (wineId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, wineId);
        }
        try {
          __db.beginTransaction();
          try {
            // Deletes every row with that wine_id; an id that is not stored leaves the table as it
            // was.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCountByWineId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllWineProduct(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing to bind. The statement removes every row, after which getWineCartCount returns
        // null and getCountByWineId returns null for any wine.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWineProduct.acquire();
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
          __preparedStmtOfDeleteAllWineProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty: this DAO uses no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
