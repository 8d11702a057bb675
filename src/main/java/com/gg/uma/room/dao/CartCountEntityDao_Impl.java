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
import com.gg.uma.room.marketplace.CartCountEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartCountEntityDao_Impl implements CartCountEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CartCountEntity> __insertionAdapterOfCartCountEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountBySellerId;

  public CartCountEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartCountEntity = new EntityInsertionAdapter<CartCountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cart_count_entity` (`seller_id`,`cart_count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CartCountEntity entity) {
        if (entity.getSellerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSellerId());
        }
        if (entity.getCart_count() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCart_count());
        }
      }
    };
    this.__preparedStmtOfDeleteCountBySellerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cart_count_entity WHERE seller_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getCountBySellerId(final String sellerId, final Continuation<? super CartCountEntity> $completion) {
    final String _sql = "SELECT * FROM cart_count_entity WHERE seller_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sellerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sellerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CartCountEntity>() {
      @Override
      @Nullable
      public CartCountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_id");
          final int _cursorIndexOfCart_count = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_count");
          final CartCountEntity _result;
          if (_cursor.moveToFirst()) {
            final CartCountEntity _item;
            final String _tmpSellerId;
            if (_cursor.isNull(_cursorIndexOfSellerId)) {
              _tmpSellerId = null;
            } else {
              _tmpSellerId = _cursor.getString(_cursorIndexOfSellerId);
            }
            final String _tmpCart_count;
            if (_cursor.isNull(_cursorIndexOfCart_count)) {
              _tmpCart_count = null;
            } else {
              _tmpCart_count = _cursor.getString(_cursorIndexOfCart_count);
            }
            _item = new CartCountEntity(_tmpSellerId,_tmpCart_count);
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
  public Object insertOrUpdate(final CartCountEntity cartCountEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCartCountEntity.insert(cartCountEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCountBySellerId(final String sellerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountBySellerId.acquire();
        int _argIndex = 1;
        if (sellerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sellerId);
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
          __preparedStmtOfDeleteCountBySellerId.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
