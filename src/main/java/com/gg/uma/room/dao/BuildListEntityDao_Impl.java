/*
 * Runs the build list queries on SQLite through Room's runtime, mapping BuildListEntity to sixteen
 * build_list columns and back. Whole-entity writes go through one insertion adapter. The fixed
 * deletes and updates keyed by bpn_id each keep one reusable compiled statement. The
 * checked-status update builds its SQL per call, because its placeholder count follows the id
 * list. Reads take a pooled query and walk a cursor, and every method wraps its work in a Callable
 * run by CoroutinesRoom.execute against the single RoomDatabase in __db.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.buildList.BuildListEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildListEntityDao_Impl implements BuildListEntityDao {
  // Every statement compiles against this database, and every write opens its transaction on it.
  private final RoomDatabase __db;

  // Maps BuildListEntity fields to the sixteen placeholders of the INSERT below; insertOrUpdate
  // and insertOrUpdateAll both use it.
  private final EntityInsertionAdapter<BuildListEntity> __insertionAdapterOfBuildListEntity;

  // Each SharedSQLiteStatement holds one compiled statement that is reused between acquire and
  // release, so repeated calls with new arguments skip recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountByBpnId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuantityForProduct;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedWeight;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuantityWithCheckedStatus;

  public BuildListEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuildListEntity = new EntityInsertionAdapter<BuildListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a key or unique constraint and inserts this
        // one, so saving an existing entity overwrites all sixteen columns with this entity's
        // values, not just the changed ones. The column list fixes bind indexes 1 to 16.
        return "INSERT OR REPLACE INTO `build_list` (`bpn_id`,`quantity`,`weight`,`maxWeight`,`weightIncrement`,`is_product_checked`,`product_title`,`aisle_info`,`upc_id`,`category`,`image_url`,`display_type`,`sell_by_weight`,`added_date`,`isItemOutOfStock`,`is_checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BuildListEntity entity) {
        if (entity.getBpnId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBpnId());
        }
        // Non-null primitives such as quantity, maxWeight and displayType are bound without a null
        // check.
        statement.bindLong(2, entity.getQuantity());
        if (entity.getWeight() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeight());
        }
        // maxWeight is a float widened to double for binding; fetchBuildList reads it back with
        // getFloat.
        statement.bindDouble(4, entity.getMaxWeight());
        // weightIncrement is a nullable Double, so unlike maxWeight it can be stored as NULL.
        if (entity.getWeightIncrement() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWeightIncrement());
        }
        // Booleans are stored as 1 or 0; fetchBuildList turns any nonzero value back into true.
        final int _tmp = entity.isProductChecked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getProductTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProductTitle());
        }
        if (entity.getAisleInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAisleInfo());
        }
        if (entity.getUpcId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUpcId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageUrl());
        }
        statement.bindLong(12, entity.getDisplayType());
        if (entity.getSellByWeight() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSellByWeight());
        }
        if (entity.getAddedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAddedDate());
        }
        final int _tmp_1 = entity.isItemOutOfStock() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        // is_checked is a nullable Integer, written as NULL or as its number. updateCheckedStatus
        // and updateQuantityWithCheckedStatus change this column in place.
        if (entity.isChecked() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.isChecked());
        }
      }
    };
    // Deletes every row with that bpn_id. A null bpnId binds NULL, and because bpn_id = NULL is
    // never true in SQL, no row is deleted.
    this.__preparedStmtOfDeleteCountByBpnId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM build_list WHERE bpn_id = ?";
        return _query;
      }
    };
    // Sets only quantity; the other columns of the matched rows stay as they were.
    this.__preparedStmtOfUpdateQuantityForProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE build_list SET quantity = ? WHERE bpn_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedWeight = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE build_list SET weight = ? WHERE bpn_id = ?";
        return _query;
      }
    };
    // Sets quantity and is_checked in one statement, so both change together or neither does.
    this.__preparedStmtOfUpdateQuantityWithCheckedStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE build_list SET quantity = ?, is_checked = ? WHERE bpn_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final BuildListEntity item, final Continuation<? super Unit> $completion) {
    // Passing true routes the write to the transaction dispatcher; the caller suspends until the
    // Callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBuildListEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateAll(final List<BuildListEntity> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so a failure on any item rolls back
          // every item of this call. An empty list commits nothing.
          __insertionAdapterOfBuildListEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCountByBpnId(final String bpnId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the compiled DELETE; the outer finally hands it back even when the delete
        // throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountByBpnId.acquire();
        int _argIndex = 1;
        if (bpnId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bpnId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so the caller cannot tell whether any row
            // matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCountByBpnId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object isAddedToProductList(final String bpnId, final Continuation<? super Boolean> $completion) {
    // EXISTS yields exactly one row holding 0 or 1, so only column 0 is read.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM build_list WHERE bpn_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at call time, outside the Callable. A null bpnId makes bpn_id = NULL, which matches
    // nothing, so the answer is false.
    if (bpnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bpnId);
    }
    // Lets a cancelled coroutine cancel the running query; passing false marks this as a read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The else branch covers an empty cursor and also yields false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor closes, on both success and
          // exception.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchBuildList(final Continuation<? super List<BuildListEntity>> $completion) {
    // No ORDER BY, so the row order is whatever SQLite returns, and callers cannot rely on it.
    final String _sql = "SELECT * FROM build_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BuildListEntity>>() {
      @Override
      @NonNull
      public List<BuildListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once, before the loop. A missing column throws at once instead of
          // misreading fields.
          final int _cursorIndexOfBpnId = CursorUtil.getColumnIndexOrThrow(_cursor, "bpn_id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfWeightIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "weightIncrement");
          final int _cursorIndexOfProductChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_product_checked");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
          final int _cursorIndexOfAisleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_info");
          final int _cursorIndexOfUpcId = CursorUtil.getColumnIndexOrThrow(_cursor, "upc_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
          final int _cursorIndexOfSellByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_by_weight");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfItemOutOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemOutOfStock");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          // Presized to the row count; an empty table gives an empty list.
          final List<BuildListEntity> _result = new ArrayList<BuildListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BuildListEntity _item;
            final String _tmpBpnId;
            if (_cursor.isNull(_cursorIndexOfBpnId)) {
              _tmpBpnId = null;
            } else {
              _tmpBpnId = _cursor.getString(_cursorIndexOfBpnId);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final float _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getFloat(_cursorIndexOfMaxWeight);
            final Double _tmpWeightIncrement;
            // NULL is checked first so that a missing increment stays null instead of becoming
            // 0.0.
            if (_cursor.isNull(_cursorIndexOfWeightIncrement)) {
              _tmpWeightIncrement = null;
            } else {
              _tmpWeightIncrement = _cursor.getDouble(_cursorIndexOfWeightIncrement);
            }
            final boolean _tmpProductChecked;
            final int _tmp;
            // A stored 0 reads as false and any other number as true, so 1 becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfProductChecked);
            _tmpProductChecked = _tmp != 0;
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpAisleInfo;
            if (_cursor.isNull(_cursorIndexOfAisleInfo)) {
              _tmpAisleInfo = null;
            } else {
              _tmpAisleInfo = _cursor.getString(_cursorIndexOfAisleInfo);
            }
            final String _tmpUpcId;
            if (_cursor.isNull(_cursorIndexOfUpcId)) {
              _tmpUpcId = null;
            } else {
              _tmpUpcId = _cursor.getString(_cursorIndexOfUpcId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpDisplayType;
            _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
            final String _tmpSellByWeight;
            if (_cursor.isNull(_cursorIndexOfSellByWeight)) {
              _tmpSellByWeight = null;
            } else {
              _tmpSellByWeight = _cursor.getString(_cursorIndexOfSellByWeight);
            }
            final String _tmpAddedDate;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAddedDate = null;
            } else {
              _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
            }
            final boolean _tmpItemOutOfStock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfItemOutOfStock);
            _tmpItemOutOfStock = _tmp_1 != 0;
            final Integer _tmpChecked;
            // A nullable Integer keeps NULL distinct from 0, so an unset checked state survives
            // the round trip.
            if (_cursor.isNull(_cursorIndexOfChecked)) {
              _tmpChecked = null;
            } else {
              _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
            }
            // Constructor arguments follow the same field order the insertion adapter binds.
            _item = new BuildListEntity(_tmpBpnId,_tmpQuantity,_tmpWeight,_tmpMaxWeight,_tmpWeightIncrement,_tmpProductChecked,_tmpProductTitle,_tmpAisleInfo,_tmpUpcId,_tmpCategory,_tmpImageUrl,_tmpDisplayType,_tmpSellByWeight,_tmpAddedDate,_tmpItemOutOfStock,_tmpChecked);
            _result.add(_item);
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
  public Object updateQuantityForProduct(final String bpnId, final String quantity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // quantity is bound at 1 and bpnId at 2, matching the SET-then-WHERE order of the SQL. A
        // null bpnId matches no row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantityForProduct.acquire();
        int _argIndex = 1;
        if (quantity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, quantity);
        }
        _argIndex = 2;
        if (bpnId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bpnId);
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
          __preparedStmtOfUpdateQuantityForProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedWeight(final String selectedWeight, final String bpnId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The parameter order here is selectedWeight first, then bpnId, but binding follows the
        // SQL: the weight goes to 1 and the id to 2.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedWeight.acquire();
        int _argIndex = 1;
        if (selectedWeight == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, selectedWeight);
        }
        _argIndex = 2;
        if (bpnId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bpnId);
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
          __preparedStmtOfUpdateSelectedWeight.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCheckedStatus(final List<Long> ids, final Integer status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the IN list needs one placeholder per id. For example,
        // ids [4, 9, 12] give IN (?,?,?), with status at index 1 and the ids at 2, 3 and 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE build_list SET is_checked = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE rowid IN (");
        // A null list still gets one placeholder, bound to NULL below, so IN (NULL) matches no row
        // and nothing changes.
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each call rather than taken from a shared statement, since the SQL text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, status);
        }
        // Moves past status so that the ids start at index 2.
        _argIndex++;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
          _argIndex++;
        } else {
          for (Long _item : ids) {
            // A null element binds NULL and matches no rowid; the other ids still apply.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // The transaction opens only after all binding, so a bind failure never starts one.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateQuantityWithCheckedStatus(final String bpnId, final String quantity, final int isChecked, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantityWithCheckedStatus.acquire();
        int _argIndex = 1;
        if (quantity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, quantity);
        }
        _argIndex = 2;
        // isChecked is a non-null int, so it is always bound, unlike the nullable status of
        // updateCheckedStatus.
        _stmt.bindLong(_argIndex, isChecked);
        _argIndex = 3;
        if (bpnId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bpnId);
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
          // Returned in finally so the shared statement can be reused even after a failed update.
          __preparedStmtOfUpdateQuantityWithCheckedStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty: every BuildListEntity field maps directly to a text, integer or real column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
