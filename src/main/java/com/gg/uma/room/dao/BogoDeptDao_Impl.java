/*
 * Caches BOGO department rows in SQLite through Room's runtime. One insertion adapter writes
 * BogoDept rows, one shared DELETE statement empties the table, and a cursor walk turns the sorted
 * table back into BogoDept objects. Each method is a suspend call that hands a Callable to
 * CoroutinesRoom.execute, so the work runs off the caller's thread and the coroutine resumes with
 * the result. If a caller empties and refills the table with truncate then insertAll, the two run
 * in separate transactions, so a query between them can see no rows.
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
import com.dornerel.mcommerce.android.model.BogoDept;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BogoDeptDao_Impl implements BogoDeptDao {
  private final RoomDatabase __db;

  // Maps BogoDept fields to the eleven placeholders of the INSERT below; insertAll hands it the
  // whole list.
  private final EntityInsertionAdapter<BogoDept> __insertionAdapterOfBogoDept;

  // Holds one compiled DELETE that repeated truncate calls reuse between acquire and release,
  // instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public BogoDeptDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBogoDept = new EntityInsertionAdapter<BogoDept>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a key or unique constraint and inserts the
        // new one, so a repeated department overwrites the old row instead of failing the batch.
        // The column order fixes bind indexes 1 to 11.
        return "INSERT OR REPLACE INTO `bogo_dept` (`id`,`aisle_id`,`catalog_url_name`,`name`,`parent_aisle_id`,`link`,`has_products`,`show_hide`,`sort_order`,`is_a_bogo_dept`,`is_club_specials`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BogoDept entity) {
        // Nullable text goes through bindNull, because bindString does not accept a null string.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getAisleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAisleId());
        }
        if (entity.getCatalogUrlName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatalogUrlName());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getParentAisleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParentAisleId());
        }
        if (entity.getImageLink() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageLink());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.getHasProducts() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getShowHide() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, entity.getSortOrder());
        // These two flags are nullable Integers, so they keep three states: NULL, 0 or another
        // number, stored as given.
        if (entity.isABogoDept() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.isABogoDept());
        }
        if (entity.isClubSpecials() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.isClubSpecials());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bogo_dept";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<BogoDept> departments, final Continuation<? super Unit> $completion) {
    // Passing true marks this as a write, so it runs on the database's transaction dispatcher; the
    // caller suspends until the Callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call. An empty list commits
        // nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBogoDept.insert(departments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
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
        // Borrows the shared compiled DELETE; the outer finally hands it back, even when the
        // delete throws, so the next truncate can reuse it.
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
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCatalogDepartments(final Continuation<? super List<BogoDept>> $completion) {
    final String _sql = "SELECT * FROM bogo_dept ORDER BY sort_order";
    // Takes a pooled query with zero bind arguments; it is released in the finally below, after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BogoDept>>() {
      @Override
      @NonNull
      public List<BogoDept> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the loop. A column missing from the result
          // throws here instead of mapping the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_id");
          final int _cursorIndexOfCatalogUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_url_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_aisle_id");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfHasProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "has_products");
          final int _cursorIndexOfShowHide = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hide");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfABogoDept = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_bogo_dept");
          final int _cursorIndexOfClubSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_club_specials");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<BogoDept> _result = new ArrayList<BogoDept>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BogoDept _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAisleId;
            if (_cursor.isNull(_cursorIndexOfAisleId)) {
              _tmpAisleId = null;
            } else {
              _tmpAisleId = _cursor.getString(_cursorIndexOfAisleId);
            }
            final String _tmpCatalogUrlName;
            if (_cursor.isNull(_cursorIndexOfCatalogUrlName)) {
              _tmpCatalogUrlName = null;
            } else {
              _tmpCatalogUrlName = _cursor.getString(_cursorIndexOfCatalogUrlName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpParentAisleId;
            if (_cursor.isNull(_cursorIndexOfParentAisleId)) {
              _tmpParentAisleId = null;
            } else {
              _tmpParentAisleId = _cursor.getString(_cursorIndexOfParentAisleId);
            }
            final String _tmpImageLink;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImageLink = null;
            } else {
              _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            }
            // A stored 0 reads as false and any other number as true, so 1 becomes true.
            final boolean _tmpHasProducts;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasProducts);
            _tmpHasProducts = _tmp != 0;
            final boolean _tmpShowHide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHide);
            _tmpShowHide = _tmp_1 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // isNull is checked first so that a NULL flag stays null rather than turning into 0
            // through getInt.
            final Integer _tmpABogoDept;
            if (_cursor.isNull(_cursorIndexOfABogoDept)) {
              _tmpABogoDept = null;
            } else {
              _tmpABogoDept = _cursor.getInt(_cursorIndexOfABogoDept);
            }
            final Integer _tmpClubSpecials;
            if (_cursor.isNull(_cursorIndexOfClubSpecials)) {
              _tmpClubSpecials = null;
            } else {
              _tmpClubSpecials = _cursor.getInt(_cursorIndexOfClubSpecials);
            }
            _item = new BogoDept(_tmpId,_tmpAisleId,_tmpCatalogUrlName,_tmpName,_tmpParentAisleId,_tmpImageLink,_tmpHasProducts,_tmpShowHide,_tmpSortOrder,_tmpABogoDept,_tmpClubSpecials);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to its pool whether the mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty: every BogoDept field maps directly to a text or integer column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
