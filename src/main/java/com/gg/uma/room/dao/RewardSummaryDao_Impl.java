/*
 * Implements RewardSummaryDao on a RoomDatabase. The constructor builds one insertion adapter that
 * turns a Rewards object into an eight-column INSERT OR REPLACE, and the two read methods run the
 * same LIMIT 1 query and rebuild a Rewards from the cursor. All three DAO methods are suspend
 * functions: each wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs
 * it off the caller's thread. The points list goes through PointsObjectTypeConverter in both
 * directions and is stored as text. getRewardSummary and getRewardSummaryV2 repeat the same SQL
 * and mapping, so a change to the table's columns has to be made in both.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.api.model.reward.Reward;
import com.gg.uma.room.reward.PointsObjectTypeConverter;
import com.gg.uma.room.reward.Rewards;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardSummaryDao_Impl implements RewardSummaryDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement; insert(entity) fills it through bind() below and
  // executes it.
  private final EntityInsertionAdapter<Rewards> __insertionAdapterOfRewards;

  // Shared by the writer and both readers: fromObjectList turns the points list into the
  // pointsList text, and toObjectList turns that text back into a list.
  private final PointsObjectTypeConverter __pointsObjectTypeConverter = new PointsObjectTypeConverter();

  public RewardSummaryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewards = new EntityInsertionAdapter<Rewards>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 8 follow this column order, and bind() below must use the same
        // positions or values land in the wrong columns; a row that clashes with a stored row on a
        // key replaces it.
        return "INSERT OR REPLACE INTO `rewards_summary` (`id`,`lastUpdated`,`reward_points`,`rewards_available`,`rewards_expire`,`pointsList`,`dollar_discount`,`auto_rewards_points`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Rewards entity) {
        // These five fields are bound without a null check, matching the reader, which takes them
        // back from the cursor as plain long and int values.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLastUpdated());
        statement.bindLong(3, entity.getRewardPoints());
        statement.bindLong(4, entity.getRewardsAvailable());
        statement.bindLong(5, entity.getRewardsExpire());
        // A null converter result is stored as SQL NULL, and the reader then hands toObjectList a
        // null string for that row.
        final String _tmp = __pointsObjectTypeConverter.fromObjectList(entity.getPointsList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // dollar_discount and auto_rewards_points are nullable Integers, so null is written as SQL
        // NULL rather than 0, and the reader can tell a missing value from zero.
        if (entity.getDollarDiscount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDollarDiscount());
        }
        if (entity.getAutoRewardsPoints() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAutoRewardsPoints());
        }
      }
    };
  }

  @Override
  public Object insertReward(final Rewards rewards, final Continuation<? super Unit> $completion) {
    // Passing true sends the Callable to Room's transaction executor, so the write does not run on
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRewards.insert(rewards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRewardSummary(final Continuation<? super Rewards> $completion) {
    // There is no ORDER BY, so if the table ever holds several rows, SQLite decides which one
    // LIMIT 1 returns.
    final String _sql = "SELECT * FROM rewards_summary LIMIT 1";
    // Takes a pooled query with zero arguments; release() in the finally block gives it back after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read on Room's query executor, with no transaction opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Rewards>() {
      @Override
      @Nullable
      public Rewards call() throws Exception {
        // Runs the statement and returns the cursor without copying it into memory; the finally
        // block closes it whatever happens.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name once before reading, and a missing column throws
          // IllegalArgumentException instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfRewardPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_points");
          final int _cursorIndexOfRewardsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_available");
          final int _cursorIndexOfRewardsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_expire");
          final int _cursorIndexOfPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsList");
          final int _cursorIndexOfDollarDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "dollar_discount");
          final int _cursorIndexOfAutoRewardsPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_rewards_points");
          final Rewards _result;
          // On an empty table moveToFirst is false and the method returns null; otherwise only the
          // first row is read.
          if (_cursor.moveToFirst()) {
            final Rewards _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpRewardPoints;
            _tmpRewardPoints = _cursor.getInt(_cursorIndexOfRewardPoints);
            final int _tmpRewardsAvailable;
            _tmpRewardsAvailable = _cursor.getInt(_cursorIndexOfRewardsAvailable);
            final int _tmpRewardsExpire;
            _tmpRewardsExpire = _cursor.getInt(_cursorIndexOfRewardsExpire);
            final List<Reward> _tmpPointsList;
            final String _tmp;
            // A stored NULL becomes a null string without calling getString, and toObjectList
            // receives either that null or the stored text.
            if (_cursor.isNull(_cursorIndexOfPointsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPointsList);
            }
            _tmpPointsList = __pointsObjectTypeConverter.toObjectList(_tmp);
            final Integer _tmpDollarDiscount;
            // isNull chooses between null and a value for the two optional columns, so a stored
            // NULL comes back as null, not 0.
            if (_cursor.isNull(_cursorIndexOfDollarDiscount)) {
              _tmpDollarDiscount = null;
            } else {
              _tmpDollarDiscount = _cursor.getInt(_cursorIndexOfDollarDiscount);
            }
            final Integer _tmpAutoRewardsPoints;
            if (_cursor.isNull(_cursorIndexOfAutoRewardsPoints)) {
              _tmpAutoRewardsPoints = null;
            } else {
              _tmpAutoRewardsPoints = _cursor.getInt(_cursorIndexOfAutoRewardsPoints);
            }
            _item = new Rewards(_tmpId,_tmpLastUpdated,_tmpRewardPoints,_tmpRewardsAvailable,_tmpRewardsExpire,_tmpPointsList,_tmpDollarDiscount,_tmpAutoRewardsPoints);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, so the query goes back to
          // the pool only when nothing still reads through it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same query, mapping and null-on-empty result as getRewardSummary; each call acquires and
  // releases its own pooled query.
  @Override
  public Object getRewardSummaryV2(final Continuation<? super Rewards> $completion) {
    final String _sql = "SELECT * FROM rewards_summary LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Rewards>() {
      @Override
      @Nullable
      public Rewards call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfRewardPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_points");
          final int _cursorIndexOfRewardsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_available");
          final int _cursorIndexOfRewardsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_expire");
          final int _cursorIndexOfPointsList = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsList");
          final int _cursorIndexOfDollarDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "dollar_discount");
          final int _cursorIndexOfAutoRewardsPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_rewards_points");
          final Rewards _result;
          if (_cursor.moveToFirst()) {
            final Rewards _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpRewardPoints;
            _tmpRewardPoints = _cursor.getInt(_cursorIndexOfRewardPoints);
            final int _tmpRewardsAvailable;
            _tmpRewardsAvailable = _cursor.getInt(_cursorIndexOfRewardsAvailable);
            final int _tmpRewardsExpire;
            _tmpRewardsExpire = _cursor.getInt(_cursorIndexOfRewardsExpire);
            final List<Reward> _tmpPointsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPointsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPointsList);
            }
            _tmpPointsList = __pointsObjectTypeConverter.toObjectList(_tmp);
            final Integer _tmpDollarDiscount;
            if (_cursor.isNull(_cursorIndexOfDollarDiscount)) {
              _tmpDollarDiscount = null;
            } else {
              _tmpDollarDiscount = _cursor.getInt(_cursorIndexOfDollarDiscount);
            }
            final Integer _tmpAutoRewardsPoints;
            if (_cursor.isNull(_cursorIndexOfAutoRewardsPoints)) {
              _tmpAutoRewardsPoints = null;
            } else {
              _tmpAutoRewardsPoints = _cursor.getInt(_cursorIndexOfAutoRewardsPoints);
            }
            _item = new Rewards(_tmpId,_tmpLastUpdated,_tmpRewardPoints,_tmpRewardsAvailable,_tmpRewardsExpire,_tmpPointsList,_tmpDollarDiscount,_tmpAutoRewardsPoints);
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

  // Empty, because the only converter used here is created by this class itself and none has to be
  // supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
