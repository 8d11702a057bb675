/*
 * Room data access for the `dept` table, mapping each row to a DeptEntity with eleven columns.
 * Writes go through two prebuilt statement adapters, one replacing on insert and one updating by
 * `_id`, each run inside a transaction on the shared RoomDatabase. Lookups bind their arguments
 * into a pooled RoomSQLiteQuery, read the cursor into strings or entities, then close the cursor
 * and release the query. Most methods are suspending calls run through CoroutinesRoom with a
 * CancellationSignal, while getAllDepartmentsForChildAisles runs on the caller's thread.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.dept.DeptEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeptEntityDao_Impl implements DeptEntityDao {
  // Shared database that every query, adapter and transaction in this class runs against.
  private final RoomDatabase db;

  // Reused for every insert; because the SQL is INSERT OR REPLACE, a row that clashes on a unique
  // key such as `_id` is deleted and replaced rather than raising an error.
  private final EntityInsertionAdapter<DeptEntity> __insertionAdapterOfDeptEntity;

  // Reused for every update; it matches rows by `_id` and rewrites all eleven columns.
  private final EntityDeletionOrUpdateAdapter<DeptEntity> __updateAdapterOfDeptEntity;

  public DeptEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeptEntity = new EntityInsertionAdapter<DeptEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `dept` (`_id`,`aisleid`,`catalogUrlName`,`name`,`parentaisleid`,`link`,`hasproducts`,`showhidecategory`,`sortorder`,`is_a_bogo_dept`,`is_a_club_specials`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions must follow the column list in createQuery exactly: `_id` is 1 and
      // `is_a_club_specials` is 11. Reordering either side silently writes values into the wrong
      // columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DeptEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL when the getter returns null, because
        // bindString would reject a null value.
        if (value.getAisleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleId());
        }
        if (value.getCatalogUrlName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatalogUrlName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getParentAisleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentAisleId());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageLink());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn it back with `!= 0`.
        _tmp = value.getHasProducts() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // These int getters are widened to long for bindLong, so no value can overflow.
        stmt.bindLong(8, value.getShowHideCategory());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.isBogoDept());
        stmt.bindLong(11, value.isClubSpecials());
      }
    };
    // UPDATE OR ABORT makes a constraint violation fail the statement and undo its changes; the
    // exception then reaches the caller through the surrounding transaction.
    this.__updateAdapterOfDeptEntity = new EntityDeletionOrUpdateAdapter<DeptEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `dept` SET `_id` = ?,`aisleid` = ?,`catalogUrlName` = ?,`name` = ?,`parentaisleid` = ?,`link` = ?,`hasproducts` = ?,`showhidecategory` = ?,`sortorder` = ?,`is_a_bogo_dept` = ?,`is_a_club_specials` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeptEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAisleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleId());
        }
        if (value.getCatalogUrlName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatalogUrlName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getParentAisleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentAisleId());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageLink());
        }
        final int _tmp;
        _tmp = value.getHasProducts() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getShowHideCategory());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.isBogoDept());
        stmt.bindLong(11, value.isClubSpecials());
        // Parameter 12 feeds the WHERE clause. It is the same id as parameter 1, so `_id` is
        // rewritten with its own value; an entity with id 7 updates only the row whose `_id` is 7.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // Runs as a suspending call; the `true` argument tells Room this work runs in a transaction. The
  // whole list is written in one transaction, so a failure on any entity rolls back every row from
  // this call, and an empty list commits nothing.
  @Override
  public Object insertAll(final List<DeptEntity> deptList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDeptEntity.insert(deptList);
          // Must run before endTransaction in the finally block; if insert throws, this is skipped
          // and endTransaction rolls the transaction back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the number of rows changed, so 0 means no row had the entity's `_id` and nothing
  // was written.
  @Override
  public Object update(final DeptEntity dept, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the count of affected rows for this single entity, which is at most 1
          // because the WHERE clause matches on `_id`.
          _total +=__updateAdapterOfDeptEntity.handle(dept);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAisleIdFromName(final String name, Continuation<? super String> continuation) {
    // Reads only the `aisleid` column of rows whose name equals the argument.
    final String _sql = "SELECT aisleid FROM dept WHERE  name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` is never true in SQL, so a null argument always
    // resolves to null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Cancelling the calling coroutine triggers this signal, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is used. If several rows share the name, which one comes first is
          // not fixed because the query has no ORDER BY. Both "no row" and "column is NULL" give
          // null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released in finally, so they are freed even when
          // reading throws. The query must not be reused after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNameFromAisleID(final String aisleId,
      Continuation<? super String> continuation) {
    // Reverse of getAisleIdFromName: the first matching row's `name`, or null when nothing
    // matches, the stored name is NULL, or aisleId is null.
    final String _sql = "SELECT name FROM dept WHERE aisleid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (aisleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aisleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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
    }, continuation);
  }

  // Blocking variant, run directly on the calling thread rather than through CoroutinesRoom.
  @Override
  public List<DeptEntity> getAllDepartmentsForChildAisles(final String parentAisleId) {
    // Sorted by name from Z to A, so for "Produce" and "Bakery", "Produce" comes first.
    final String _sql = "SELECT * FROM dept WHERE parentaisleid = ? ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentAisleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentAisleId);
    }
    // Room throws here if a suspending transaction is active, because that transaction is bound to
    // another thread and this blocking read could not join it.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleid");
      final int _cursorIndexOfCatalogUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUrlName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentaisleid");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfHasProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasproducts");
      final int _cursorIndexOfShowHideCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "showhidecategory");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
      final int _cursorIndexOfIsBogoDept = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_bogo_dept");
      final int _cursorIndexOfIsClubSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_club_specials");
      // The row count is used only as the list's starting capacity; with no matching rows the
      // method returns an empty list, never null.
      final List<DeptEntity> _result = new ArrayList<DeptEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeptEntity _item;
        final int _tmpId;
        // `_id` is read as an int, so only values that fit in an int come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final boolean _tmpHasProducts;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasProducts);
        // Any nonzero stored value becomes true, not only 1.
        _tmpHasProducts = _tmp != 0;
        final int _tmpShowHideCategory;
        _tmpShowHideCategory = _cursor.getInt(_cursorIndexOfShowHideCategory);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsBogoDept;
        _tmpIsBogoDept = _cursor.getInt(_cursorIndexOfIsBogoDept);
        final int _tmpIsClubSpecials;
        _tmpIsClubSpecials = _cursor.getInt(_cursorIndexOfIsClubSpecials);
        // Constructor arguments follow the same column order as the insert statement; adding a
        // column means updating the SQL, both bind methods and both readers together.
        _item = new DeptEntity(_tmpId,_tmpAisleId,_tmpCatalogUrlName,_tmpName,_tmpParentAisleId,_tmpImageLink,_tmpHasProducts,_tmpShowHideCategory,_tmpSortOrder,_tmpIsBogoDept,_tmpIsClubSpecials);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllDepartmentsForChildAislesFromRoom(final String parentAisleId,
      final String orderBy, Continuation<? super List<DeptEntity>> continuation) {
    final String _sql = "SELECT * FROM dept WHERE parentaisleid = ? ORDER BY ? DESC";
    // Two parameters: parentAisleId is bound at position 1 and orderBy at position 2, each as a
    // string or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the other lookups, a null parentAisleId binds NULL, and `parentaisleid = NULL` matches
    // no row.
    if (parentAisleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentAisleId);
    }
    _argIndex = 2;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Suspending and cancellable, run outside a transaction; unlike
    // getAllDepartmentsForChildAisles it makes no thread assertion because Room picks the thread.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeptEntity>>() {
      @Override
      public List<DeptEntity> call() throws Exception {
        // From here on, rows are turned into DeptEntity objects the same way as in
        // getAllDepartmentsForChildAisles.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleid");
          final int _cursorIndexOfCatalogUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUrlName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentaisleid");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfHasProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasproducts");
          final int _cursorIndexOfShowHideCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "showhidecategory");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfIsBogoDept = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_bogo_dept");
          final int _cursorIndexOfIsClubSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_club_specials");
          final List<DeptEntity> _result = new ArrayList<DeptEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeptEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final boolean _tmpHasProducts;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasProducts);
            _tmpHasProducts = _tmp != 0;
            final int _tmpShowHideCategory;
            _tmpShowHideCategory = _cursor.getInt(_cursorIndexOfShowHideCategory);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsBogoDept;
            _tmpIsBogoDept = _cursor.getInt(_cursorIndexOfIsBogoDept);
            final int _tmpIsClubSpecials;
            _tmpIsClubSpecials = _cursor.getInt(_cursorIndexOfIsClubSpecials);
            _item = new DeptEntity(_tmpId,_tmpAisleId,_tmpCatalogUrlName,_tmpName,_tmpParentAisleId,_tmpImageLink,_tmpHasProducts,_tmpShowHideCategory,_tmpSortOrder,_tmpIsBogoDept,_tmpIsClubSpecials);
            _result.add(_item);
          }
          // Resolves to an empty list when no row matches.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity needs no type converters, because every column maps directly to an int, boolean or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
