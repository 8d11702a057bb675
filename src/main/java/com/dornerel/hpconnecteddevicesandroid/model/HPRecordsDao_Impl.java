/*
 * Room data access for the hp_Records table: it inserts a batch of rows, updates one row matched
 * by its record column, deletes every row, and reads rows either for one user or for a set of
 * activity IDs. Each write goes through CoroutinesRoom.execute with the in-transaction flag set
 * and runs between beginTransaction and endTransaction, so a write that throws is rolled back.
 * Each read binds its arguments before dispatch, queries with a cancellation signal, and maps rows
 * to HPRecordData through the shared __readHPRecordData. The constructor builds the insert
 * adapter, the update adapter and the shared delete statement once, and every later call reuses
 * them.
 */
package com.dornerel.hpconnecteddevicesandroid.model;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HPRecordsDao_Impl implements HPRecordsDao {
  // The database that every statement runs against; its transactions guard all three writes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HPRecordData> __insertionAdapterOfHPRecordData;

  private final EntityDeletionOrUpdateAdapter<HPRecordData> __updateAdapterOfHPRecordData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecord;

  public HPRecordsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHPRecordData = new EntityInsertionAdapter<HPRecordData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a uniqueness constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `hp_Records` (`activityID`,`userID`,`isUpdated`,`deviceReading`,`recordTimeStamp`,`record`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HPRecordData entity) {
        statement.bindString(1, entity.getActivityID());
        statement.bindString(2, entity.getUserID());
        // The boolean is stored as 1 or 0, and __readHPRecordData reads any nonzero value back as
        // true.
        final int _tmp = entity.isUpdated() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getDeviceReading());
        statement.bindString(5, entity.getRecordTimeStamp());
        statement.bindString(6, entity.getRecord());
      }
    };
    this.__updateAdapterOfHPRecordData = new EntityDeletionOrUpdateAdapter<HPRecordData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The target row is found by the entity's own record value, so this update never moves a
        // row to a new record key. OR REPLACE removes any other row that the new values would
        // clash with.
        return "UPDATE OR REPLACE `hp_Records` SET `activityID` = ?,`userID` = ?,`isUpdated` = ?,`deviceReading` = ?,`recordTimeStamp` = ?,`record` = ? WHERE `record` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HPRecordData entity) {
        statement.bindString(1, entity.getActivityID());
        statement.bindString(2, entity.getUserID());
        final int _tmp = entity.isUpdated() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getDeviceReading());
        statement.bindString(5, entity.getRecordTimeStamp());
        statement.bindString(6, entity.getRecord());
        // Positions 1 to 6 follow the SET order, and position 7 binds record again for the WHERE
        // clause.
        statement.bindString(7, entity.getRecord());
      }
    };
    this.__preparedStmtOfDeleteAllRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM hp_Records";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<HPRecordData> data, final Continuation<? super List<Long>> $completion) {
    // Passing true marks the work as a transaction, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row ID per entity, in input order; for example, three entities give three
          // IDs. An empty list inserts nothing and returns an empty list.
          final List<Long> _result = __insertionAdapterOfHPRecordData.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Without a prior setTransactionSuccessful, endTransaction rolls back, so if binding or
          // the statement throws, the batch leaves no partial rows.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HPRecordData note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update and drops the affected-row count, so an entity whose record matches no
          // row changes nothing and raises no error.
          __updateAdapterOfHPRecordData.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllRecord(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the one compiled delete statement when it is free. The outer finally
        // must return it even if the delete throws, or later calls compile a new statement each
        // time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecord.acquire();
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
          __preparedStmtOfDeleteAllRecord.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHPRecords(final String userID, final Continuation<? super List<HPRecordData>> $completion) {
    // Newest first. The sort compares the stored text, so it follows time order only if timestamps
    // are written in a fixed-width, most-significant-first form.
    final String _sql = "SELECT * FROM hp_Records WHERE userID = ? ORDER BY recordTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userID);
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HPRecordData>>() {
      @Override
      @NonNull
      public List<HPRecordData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readHPRecordData(_cursor);
        } finally {
          _cursor.close();
          // Returns the query object to Room's pool, so it must not be touched after this line.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedRecords(final List<String> activityIdList, final Continuation<? super List<HPRecordData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM hp_Records where activityID in (");
    final int _inputSize = activityIdList.size();
    // Writes one placeholder per ID; for example, three IDs give "in (?,?,?)". SQLite treats an
    // empty list as "in ()", which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because acquire sizes the binding
    // slots to it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds from index 1 in list order. A duplicate ID takes its own slot, but each matching row
    // is still returned once.
    for (String _item : activityIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HPRecordData>>() {
      @Override
      @NonNull
      public List<HPRecordData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readHPRecordData(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Shared by both reads. It looks up each column index by name once, throwing if a column is
  // missing, then builds one HPRecordData per row in cursor order. An empty cursor gives an empty
  // list.
  private List<HPRecordData> __readHPRecordData(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
    final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
    final int _cursorIndexOfDeviceReading = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceReading");
    final int _cursorIndexOfRecordTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeStamp");
    final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "record");
    // The list is presized to the row count, so adding rows never grows it.
    final List<HPRecordData> _result = new ArrayList<HPRecordData>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final HPRecordData _item;
      final String _tmpActivityID;
      _tmpActivityID = _cursor.getString(_cursorIndexOfActivityID);
      final String _tmpUserID;
      _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
      final boolean _tmpIsUpdated;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsUpdated);
      _tmpIsUpdated = _tmp != 0;
      final String _tmpDeviceReading;
      _tmpDeviceReading = _cursor.getString(_cursorIndexOfDeviceReading);
      final String _tmpRecordTimeStamp;
      _tmpRecordTimeStamp = _cursor.getString(_cursorIndexOfRecordTimeStamp);
      final String _tmpRecord;
      _tmpRecord = _cursor.getString(_cursorIndexOfRecord);
      _item = new HPRecordData(_tmpActivityID,_tmpUserID,_tmpIsUpdated,_tmpDeviceReading,_tmpRecordTimeStamp,_tmpRecord);
      _result.add(_item);
    }
    return _result;
  }

  // Every column is text or a boolean stored as an integer, so the table needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
