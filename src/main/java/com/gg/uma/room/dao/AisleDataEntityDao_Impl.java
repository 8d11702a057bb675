/*
 * Implements AisleDataEntityDao on the given RoomDatabase. The constructor builds the insert
 * adapter and a shared DELETE statement once. Each suspend method wraps its work in a Callable and
 * hands it to CoroutinesRoom.execute, which suspends the caller until the Callable completes. Both
 * writes open a transaction inside the Callable, so a failure part-way leaves the table as it was.
 * The read maps each cursor row to an AisleDataEntity from the four columns id, name, image_url
 * and order.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.aisle.AisleDataEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AisleDataEntityDao_Impl implements AisleDataEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AisleDataEntity> __insertionAdapterOfAisleDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AisleDataEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAisleDataEntity = new EntityInsertionAdapter<AisleDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces
        // it instead of failing the batch.
        return "INSERT OR REPLACE INTO `aisle_data_entity` (`id`,`name`,`image_url`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AisleDataEntity entity) {
        // Placeholders are 1-based and follow the column list; null strings bind as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // order is a primitive int, so it is bound as a long and never as NULL.
        statement.bindLong(4, entity.getOrder());
      }
    };
    // The DELETE is compiled once and lent out, and each acquire must be matched by a release.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM aisle_data_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AisleDataEntity> aisles, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole list: either every row is written, or none is if any
        // insert throws.
        __db.beginTransaction();
        try {
          // Returns the new row ids, one per entity, in the list's order.
          final List<Long> _result = __insertionAdapterOfAisleDataEntity.insertAndReturnIdsList(aisles);
          // Marking success before endTransaction is what commits; an exception skips this step,
          // and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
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
          // Released in the outer finally, so the shared statement goes back even when the delete
          // throws.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllUserAisles(final Continuation<? super List<AisleDataEntity>> $completion) {
    final String _sql = "SELECT * FROM aisle_data_entity ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AisleDataEntity>>() {
      @Override
      @NonNull
      public List<AisleDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop; a missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<AisleDataEntity> _result = new ArrayList<AisleDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AisleDataEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new AisleDataEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpOrder);
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally means both happen even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a plain string or integer.
    return Collections.emptyList();
  }
}
