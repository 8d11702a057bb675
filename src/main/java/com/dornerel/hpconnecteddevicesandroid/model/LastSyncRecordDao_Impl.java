/*
 * Room data access for lastSyncRecords, which pairs an id with a last-sync timestamp string.
 * insertSyncTime writes the row inside a transaction on Room's transaction executor.
 * getLastSyncTime binds the id, queries with a cancellation signal and maps only the first row,
 * returning null when there is none.
 */
package com.dornerel.hpconnecteddevicesandroid.model;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastSyncRecordDao_Impl implements LastSyncRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastSyncRecord> __insertionAdapterOfLastSyncRecord;

  public LastSyncRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSyncRecord = new EntityInsertionAdapter<LastSyncRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a uniqueness constraint is replaced rather than
        // failing, so storing a sync time again overwrites the earlier one.
        return "INSERT OR REPLACE INTO `lastSyncRecords` (`id`,`lastSyncTimestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LastSyncRecord entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLastSyncTimestamp());
      }
    };
  }

  @Override
  public Object insertSyncTime(final LastSyncRecord note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The new row ID is discarded, and the suspend call completes with Unit.
          __insertionAdapterOfLastSyncRecord.insert(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastSyncTime(final String id, final Continuation<? super LastSyncRecord> $completion) {
    final String _sql = "SELECT * FROM lastSyncRecords WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastSyncRecord>() {
      @Override
      @NonNull
      public LastSyncRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Both lookups throw if the query result lacks the column, so renaming a column in the
          // entity must keep these names in step.
          final int _cursorIndexOfLastSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTimestamp");
          final LastSyncRecord _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastSyncTimestamp;
            _tmpLastSyncTimestamp = _cursor.getString(_cursorIndexOfLastSyncTimestamp);
            _result = new LastSyncRecord(_tmpId,_tmpLastSyncTimestamp);
          } else {
            // No row for this id gives null, so callers must handle a sync time that has never
            // been stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query object to Room's pool after the cursor closes, on success and on
          // failure alike.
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
