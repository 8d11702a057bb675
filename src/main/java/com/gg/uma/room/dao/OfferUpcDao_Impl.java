/*
 * Persists offer-to-UPC rows for OfferUpcDao through a RoomDatabase. Both insert methods share one
 * insertion adapter using INSERT OR REPLACE, the delete-all uses a shared prepared statement
 * reused across calls, and the read and the applied-flag update build their queries on each call.
 * Suspend methods pass a Callable to CoroutinesRoom.execute, while the blocking methods run on the
 * calling thread. Each write runs inside a begin/setSuccessful/end transaction, so an exception
 * leaves the table unchanged.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.companion_offer.OfferUpcEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferUpcDao_Impl implements OfferUpcDao {
  private final RoomDatabase __db;

  // Built once in the constructor; insert(list) binds and executes the same statement for each
  // entity.
  private final EntityInsertionAdapter<OfferUpcEntity> __insertionAdapterOfOfferUpcEntity;

  // Every acquire must be paired with a release so the cached statement can be reused by later
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public OfferUpcDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferUpcEntity = new EntityInsertionAdapter<OfferUpcEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts with an existing one on a unique key is replaced, so inserting the
        // same offer and UPC pair again rewrites its offer_applied value instead of failing.
        return "INSERT OR REPLACE INTO `offer_upc` (`offer_id`,`offer_upc`,`offer_applied`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OfferUpcEntity entity) {
        // A null id is bound as SQL NULL, because bindString does not accept null.
        if (entity.getOfferId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOfferId());
        }
        if (entity.getOfferUpc() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOfferUpc());
        }
        // SQLite has no boolean type, so applied is stored as 1 and not applied as 0.
        final int _tmp = entity.isApplied() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offer_upc";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<OfferUpcEntity> offerUpcs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfferUpcEntity.insert(offerUpcs);
          // If the insert throws, this line is skipped and endTransaction rolls back every row of
          // the list, so the batch is all-or-nothing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertOrUpdateAll(final List<OfferUpcEntity> offerUpcs) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferUpcEntity.insert(offerUpcs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared statement, or a fresh one if another call is still holding it.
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
  public List<String> getOfferUpcs(final String offerId) {
    final String _sql = "SELECT offer_upc FROM offer_upc WHERE offer_id = ?";
    // The query object comes from a pool and goes back to it in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list has one element per matching row, and it is empty when no row has this offer id.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, offer_upc, and a NULL value stays null in the
        // list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object removeAppliedStatusNotIn(final boolean applied, final List<String> offerIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The number of ids varies, so the SQL is built and compiled on each call instead of being
        // shared. For example, ids ["a","b"] give "UPDATE offer_upc SET offer_applied = ? WHERE
        // offer_id NOT IN (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE offer_upc SET offer_applied = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE offer_id NOT IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmpApplied = applied ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpApplied);
        _argIndex++;
        // Id placeholders start at index 2 because index 1 holds the applied flag; in the example
        // "a" binds to 2 and "b" binds to 3.
        for (String _item : offerIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity's columns are bound only as strings and a 0/1 long, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
