/*
 * Implements AisleObjectDao on the given RoomDatabase, storing each AisleObject as one row of
 * fourteen columns. The constructor builds one insert adapter and one shared DELETE statement, and
 * each write runs inside its own transaction through CoroutinesRoom.execute. Booleans are stored
 * as 1 or 0, and the two nullable Integer flags as NULL or their value. The nested children list
 * is stored as text, produced and parsed by a single AisleObjectTypeConverter instance. getAll
 * reverses each of these mappings column by column.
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
import com.dornerel.mcommerce.android.model.AisleObject;
import com.gg.uma.room.bogo.AisleObjectTypeConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AisleObjectDao_Impl implements AisleObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AisleObject> __insertionAdapterOfAisleObject;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // One converter instance serves both directions: fromObjectList when binding and toObjectList
  // when reading.
  private final AisleObjectTypeConverter __aisleObjectTypeConverter = new AisleObjectTypeConverter();

  public AisleObjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAisleObject = new EntityInsertionAdapter<AisleObject>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique key replaces the stored one.
        // Placeholders 1 to 14 follow this column order, and bind must match it.
        return "INSERT OR REPLACE INTO `aisle_object` (`id`,`name`,`image`,`parent_aisle_id`,`has_products`,`sort_order`,`show_hide`,`is_a_bogo_dept`,`catalog_url_name`,`category_expanded`,`id_for_image`,`item_type`,`is_club_specials`,`children`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AisleObject entity) {
        // Nullable strings bind as SQL NULL when absent.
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
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
        if (entity.getParentAisleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentAisleId());
        }
        // hasProducts is a non-null Boolean stored as 1 or 0, and getAll reads any non-zero value
        // back as true.
        final int _tmp = entity.getHasProducts() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // sortOrder, categoryExpanded and itemType are primitive ints and are never bound as NULL.
        statement.bindLong(6, entity.getSortOrder());
        final int _tmp_1 = entity.getShowHide() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // isABogoDept is a nullable Integer, not a Boolean. NULL stays distinct from 0, and any
        // int value is stored as it is.
        if (entity.isABogoDept() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isABogoDept());
        }
        if (entity.getCatalogUrlName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCatalogUrlName());
        }
        statement.bindLong(10, entity.getCategoryExpanded());
        if (entity.getIdForImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIdForImage());
        }
        statement.bindLong(12, entity.getItemType());
        // isClubSpecials follows the same nullable-Integer rule as isABogoDept.
        if (entity.isClubSpecials() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.isClubSpecials());
        }
        // The converter turns the children list into one text value; if it returns null, the
        // column is NULL.
        final String _tmp_2 = __aisleObjectTypeConverter.fromObjectList(entity.getChildren());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM aisle_object";
        return _query;
      }
    };
  }

  // Returns once the batch commits and reports nothing about how many rows were replaced.
  @Override
  public Object insertAll(final List<AisleObject> aisles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any row throws, none of the batch is kept.
        __db.beginTransaction();
        try {
          // insert discards the row ids, matching the interface's Unit result.
          __insertionAdapterOfAisleObject.insert(aisles);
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
        // The shared DELETE is acquired here and released in the outer finally, even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Reached only when executeUpdateDelete returns; otherwise endTransaction rolls back.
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
  public Object getAll(final Continuation<? super List<AisleObject>> $completion) {
    // There is no ORDER BY, so the stored sort_order column does not order the result.
    final String _sql = "SELECT * FROM aisle_object";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AisleObject>>() {
      @Override
      @NonNull
      public List<AisleObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once, and getColumnIndexOrThrow throws if the table
          // lacks one of the fourteen columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfParentAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_aisle_id");
          final int _cursorIndexOfHasProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "has_products");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfShowHide = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hide");
          final int _cursorIndexOfABogoDept = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_bogo_dept");
          final int _cursorIndexOfCatalogUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_url_name");
          final int _cursorIndexOfCategoryExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expanded");
          final int _cursorIndexOfIdForImage = CursorUtil.getColumnIndexOrThrow(_cursor, "id_for_image");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfClubSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_club_specials");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          // The list is presized from the row count, and an empty table yields an empty list.
          final List<AisleObject> _result = new ArrayList<AisleObject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AisleObject _item;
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
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpParentAisleId;
            if (_cursor.isNull(_cursorIndexOfParentAisleId)) {
              _tmpParentAisleId = null;
            } else {
              _tmpParentAisleId = _cursor.getString(_cursorIndexOfParentAisleId);
            }
            final boolean _tmpHasProducts;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasProducts);
            // Any non-zero stored int reads as true, and 0 reads as false.
            _tmpHasProducts = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpShowHide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHide);
            _tmpShowHide = _tmp_1 != 0;
            final Integer _tmpABogoDept;
            if (_cursor.isNull(_cursorIndexOfABogoDept)) {
              _tmpABogoDept = null;
            } else {
              // Nullable Integer columns read back as null for NULL, so a missing flag is not
              // turned into 0.
              _tmpABogoDept = _cursor.getInt(_cursorIndexOfABogoDept);
            }
            final String _tmpCatalogUrlName;
            if (_cursor.isNull(_cursorIndexOfCatalogUrlName)) {
              _tmpCatalogUrlName = null;
            } else {
              _tmpCatalogUrlName = _cursor.getString(_cursorIndexOfCatalogUrlName);
            }
            final int _tmpCategoryExpanded;
            _tmpCategoryExpanded = _cursor.getInt(_cursorIndexOfCategoryExpanded);
            final String _tmpIdForImage;
            if (_cursor.isNull(_cursorIndexOfIdForImage)) {
              _tmpIdForImage = null;
            } else {
              _tmpIdForImage = _cursor.getString(_cursorIndexOfIdForImage);
            }
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            final Integer _tmpClubSpecials;
            if (_cursor.isNull(_cursorIndexOfClubSpecials)) {
              _tmpClubSpecials = null;
            } else {
              _tmpClubSpecials = _cursor.getInt(_cursorIndexOfClubSpecials);
            }
            final ArrayList<AisleObject> _tmpChildren;
            final String _tmp_2;
            // A NULL children column gives a null list, not an empty one; only non-null text goes
            // through toObjectList.
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChildren);
            }
            if (_tmp_2 == null) {
              _tmpChildren = null;
            } else {
              _tmpChildren = __aisleObjectTypeConverter.toObjectList(_tmp_2);
            }
            // Arguments are positional and must follow AisleObject's constructor order. Swapping
            // two arguments of the same type, such as the int columns, would still compile and
            // would mix up the fields.
            _item = new AisleObject(_tmpId,_tmpName,_tmpImage,_tmpParentAisleId,_tmpHasProducts,_tmpSortOrder,_tmpShowHide,_tmpABogoDept,_tmpCatalogUrlName,_tmpCategoryExpanded,_tmpIdForImage,_tmpItemType,_tmpClubSpecials,_tmpChildren);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query sit in finally, so both run even when a row
          // fails to convert.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are listed here; AisleObjectTypeConverter is created directly as a field
    // instead.
    return Collections.emptyList();
  }
}
