/*
 * Backs the popular item id table with three calls over one RoomDatabase: a batch
 * insert-or-replace, a delete of every row, and a suspending read of the product_ids column. The
 * two writes block the calling thread, and each wraps its statement in its own transaction, so a
 * delete followed by an insert commits twice. The read hands a pooled query to CoroutinesRoom,
 * which runs it away from the caller and returns the ids as a list.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.popularitems.PopularItemsIdsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopularItemsIdsDao_Impl implements PopularItemsIdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopularItemsIdsEntity> __insertionAdapterOfPopularItemsIdsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPopularItems;

  public PopularItemsIdsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularItemsIdsEntity = new EntityInsertionAdapter<PopularItemsIdsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds NULL in place of an id of 0. Any other id, such as 5, is written as given,
        // and OR REPLACE then overwrites a row it collides with instead of failing.
        return "INSERT OR REPLACE INTO `popular_items_ids_entity` (`product_ids`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PopularItemsIdsEntity entity) {
        if (entity.getProductIds() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductIds());
        }
        statement.bindLong(2, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPopularItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM popular_items_ids_entity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PopularItemsIdsEntity> items) {
    // Throws if called inside a suspending Room transaction, where this blocking call could
    // deadlock the transaction thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction. If any row throws, endTransaction runs without
      // setTransactionSuccessful and rolls back every earlier row. An empty list commits nothing.
      __insertionAdapterOfPopularItemsIdsEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPopularItems() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally releases it even if the
    // delete throws, so later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPopularItems.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPopularItems.release(_stmt);
    }
  }

  @Override
  public Object getAllProductItemIds(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT product_ids FROM popular_items_ids_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read out of a transaction. The cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A NULL product_ids cell becomes a null entry rather than being skipped, so the list
          // size equals the row count.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run whether mapping succeeds or throws, so the cursor is closed and the
          // pooled query returns for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
