/*
 * Implements the recently viewed product store over popular_picks using suspending calls only. It
 * covers an insert-or-replace of one product, a row count, a lookup by bpn id, a read of the
 * oldest row, a delete by bpn id, and a read of all rows newest first. Writes go through
 * CoroutinesRoom in transaction mode, while reads go through it with a cancellation signal and no
 * transaction. Dates cross the database boundary through one RecentlyViewProductDateConvertor,
 * which turns the entity's Date into a Long for the timestamp column and back. The three row reads
 * share the same cursor-to-entity mapping.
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
import com.gg.uma.room.recently_view.RecentlyViewProductDateConvertor;
import com.gg.uma.room.recently_view.RecentlyViewProductEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyViewProductDao_Impl implements RecentlyViewProductDao {
  private final RoomDatabase __db;

  // Compiled once and reused by insertRecentlyViewProduct. bind fills bpn_id, timestamp, title and
  // listcount in that order.
  private final EntityInsertionAdapter<RecentlyViewProductEntity> __insertionAdapterOfRecentlyViewProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecord;

  // Held per DAO and used in both directions, so bind and the three reads share one Date-to-Long
  // mapping. Changing it changes how stored timestamps are read back and how rows sort.
  private final RecentlyViewProductDateConvertor __recentlyViewProductDateConvertor = new RecentlyViewProductDateConvertor();

  public RecentlyViewProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyViewProductEntity = new EntityInsertionAdapter<RecentlyViewProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here, so bpn_id is bound exactly as given. When bpn_id collides with
        // an existing row, OR REPLACE overwrites it, so inserting a bpn id again replaces its row,
        // timestamp included.
        return "INSERT OR REPLACE INTO `popular_picks` (`bpn_id`,`timestamp`,`title`,`listcount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecentlyViewProductEntity entity) {
        if (entity.getBpn_Id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBpn_Id());
        }
        // The converter decides the stored value. A null Long from it leaves timestamp NULL, and
        // in SQLite such rows sort before all others in ascending order.
        final Long _tmp = __recentlyViewProductDateConvertor.dateToTimestamp(entity.getTimeStamp());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getProduct_Title() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProduct_Title());
        }
        // getQuantity goes into the listcount column as a long and is read back with getInt.
        statement.bindLong(4, entity.getQuantity());
      }
    };
    this.__preparedStmtOfDeleteOldRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM popular_picks WHERE bpn_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRecentlyViewProduct(final RecentlyViewProductEntity product, final Continuation<? super Unit> $completion) {
    // true runs the insert on Room's transaction dispatcher. The explicit transaction then commits
    // the single row, or rolls it back if bind or insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentlyViewProductEntity.insert(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object recentlyViewProductCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM popular_picks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read out of a transaction, and cancelling the calling coroutine trips the
    // signal and aborts the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          // COUNT(*) always yields one row, 0 on an empty table, so the else branch only guards
          // against a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both steps run in finally, so the pooled query is returned even if reading the count
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object checkProductAlreadyExist(final String bpnId, final Continuation<? super List<RecentlyViewProductEntity>> $completion) {
    final String _sql = "SELECT * FROM popular_picks WHERE bpn_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bpnId binds NULL. Since = NULL is never true in SQL, the result is then an empty
    // list.
    if (bpnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bpnId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentlyViewProductEntity>>() {
      @Override
      @NonNull
      public List<RecentlyViewProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per call, so the mapping does not depend on
          // the table's column order. A missing column throws.
          final int _cursorIndexOfBpn_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "bpn_id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProduct_Title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "listcount");
          final List<RecentlyViewProductEntity> _result = new ArrayList<RecentlyViewProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewProductEntity _item;
            final String _tmpBpn_Id;
            if (_cursor.isNull(_cursorIndexOfBpn_Id)) {
              _tmpBpn_Id = null;
            } else {
              _tmpBpn_Id = _cursor.getString(_cursorIndexOfBpn_Id);
            }
            final Date _tmpTimeStamp;
            final Long _tmp;
            // A NULL timestamp is passed on as a null Long instead of being read with getLong.
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            // The converter receives the stored Long, or null, and returns the Date handed to the
            // entity.
            _tmpTimeStamp = __recentlyViewProductDateConvertor.fromTimestamp(_tmp);
            final String _tmpProduct_Title;
            if (_cursor.isNull(_cursorIndexOfProduct_Title)) {
              _tmpProduct_Title = null;
            } else {
              _tmpProduct_Title = _cursor.getString(_cursorIndexOfProduct_Title);
            }
            final int _tmpQuantity;
            // listcount has no null check and is read straight with getInt.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            // Entities are added in cursor order, so the list follows the order of the SQL result.
            _item = new RecentlyViewProductEntity(_tmpBpn_Id,_tmpTimeStamp,_tmpProduct_Title,_tmpQuantity);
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
  public Object getOldRecordId(final Continuation<? super List<RecentlyViewProductEntity>> $completion) {
    // ORDER BY timestamp ASC LIMIT 1 picks the smallest stored timestamp. With timestamps 300, 100
    // and 200, the row at 100 comes back, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM popular_picks ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Follows the same read path as the bpn id lookup, with no arguments bound.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentlyViewProductEntity>>() {
      @Override
      @NonNull
      public List<RecentlyViewProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBpn_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "bpn_id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProduct_Title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "listcount");
          final List<RecentlyViewProductEntity> _result = new ArrayList<RecentlyViewProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewProductEntity _item;
            final String _tmpBpn_Id;
            if (_cursor.isNull(_cursorIndexOfBpn_Id)) {
              _tmpBpn_Id = null;
            } else {
              _tmpBpn_Id = _cursor.getString(_cursorIndexOfBpn_Id);
            }
            final Date _tmpTimeStamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            _tmpTimeStamp = __recentlyViewProductDateConvertor.fromTimestamp(_tmp);
            final String _tmpProduct_Title;
            if (_cursor.isNull(_cursorIndexOfProduct_Title)) {
              _tmpProduct_Title = null;
            } else {
              _tmpProduct_Title = _cursor.getString(_cursorIndexOfProduct_Title);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item = new RecentlyViewProductEntity(_tmpBpn_Id,_tmpTimeStamp,_tmpProduct_Title,_tmpQuantity);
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
  public Object deleteOldRecord(final String bpnId, final Continuation<? super Unit> $completion) {
    // true puts the delete on Room's transaction dispatcher. bpnId is bound after acquire inside
    // the callable, so the shared statement is held only while this delete runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRecord.acquire();
        int _argIndex = 1;
        if (bpnId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bpnId);
        }
        try {
          __db.beginTransaction();
          try {
            // Removes every row with that bpn id, or none if it is absent.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is returned from inside the try, so endTransaction still runs and commits after
            // setTransactionSuccessful.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the shared statement even when the delete
          // throws, so the next call can acquire it.
          __preparedStmtOfDeleteOldRecord.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllProductsByDes(final Continuation<? super List<RecentlyViewProductEntity>> $completion) {
    // DESC puts the largest timestamp first, so 300, 200 and 100 come back in that order. In
    // SQLite, rows with a NULL timestamp come last.
    final String _sql = "SELECT * FROM popular_picks ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Like the other reads, this runs without a transaction and can be cancelled along with the
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentlyViewProductEntity>>() {
      @Override
      @NonNull
      public List<RecentlyViewProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBpn_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "bpn_id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProduct_Title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "listcount");
          // Sized to the row count up front. Every row becomes one entity, including rows whose
          // title or bpn_id is NULL.
          final List<RecentlyViewProductEntity> _result = new ArrayList<RecentlyViewProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewProductEntity _item;
            final String _tmpBpn_Id;
            if (_cursor.isNull(_cursorIndexOfBpn_Id)) {
              _tmpBpn_Id = null;
            } else {
              _tmpBpn_Id = _cursor.getString(_cursorIndexOfBpn_Id);
            }
            final Date _tmpTimeStamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            _tmpTimeStamp = __recentlyViewProductDateConvertor.fromTimestamp(_tmp);
            final String _tmpProduct_Title;
            if (_cursor.isNull(_cursorIndexOfProduct_Title)) {
              _tmpProduct_Title = null;
            } else {
              _tmpProduct_Title = _cursor.getString(_cursorIndexOfProduct_Title);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item = new RecentlyViewProductEntity(_tmpBpn_Id,_tmpTimeStamp,_tmpProduct_Title,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so a failing conversion
          // still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty even though a date converter is used, because that converter is created directly in
    // this class rather than supplied through the database.
    return Collections.emptyList();
  }
}
