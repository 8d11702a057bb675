/*
 * Writes and reads gas stations in the gas_station_entity table for the GasStationDao interface.
 * The constructor builds two reusable statements on the one RoomDatabase. The first is an
 * insertion adapter that flattens a GasStation, with its Address and Brand, into 25 columns. The
 * second deletes every row. insertAll and truncate suspend, and each runs its work inside a
 * database transaction through CoroutinesRoom, while getAllGasStation reads on the calling thread
 * and rebuilds GasStation objects column by column. Nullable Booleans are stored as NULL, 0 or 1,
 * and Address and Brand come back only when at least one of their columns holds a value.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.api.model.rewards.gasstation.Address;
import com.gg.uma.api.model.rewards.gasstation.Brand;
import com.gg.uma.room.gasstation.GasStation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GasStationDao_Impl implements GasStationDao {
  // The database that every query, transaction and prepared statement in this class goes through.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of one GasStation onto its 25
  // placeholders; insertAll feeds the whole list through it.
  private final EntityInsertionAdapter<GasStation> __insertionAdapterOfGasStation;

  // Shared DELETE statement that is compiled once; truncate acquires it and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Only wires up the two statements; no SQL runs until insertAll, getAllGasStation or truncate is
  // called.
  public GasStationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGasStation = new EntityInsertionAdapter<GasStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a clash on an existing key into delete-then-insert instead of an error.
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key lets SQLite
        // pick a fresh row id. A station carrying id 0 therefore gets a new id, while one carrying
        // id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `gas_station_entity` (`id`,`distance`,`timezone`,`timenow`,`latitude`,`is_twenty_four_hr_pay_at_pump`,`type`,`is_closed`,`phone`,`location_id`,`domain_name`,`is_standalone_fuel_station`,`is_partner_station`,`store_name`,`longitude`,`timestamp`,`grocery_rewards`,`zipcode`,`country`,`city`,`state`,`line2`,`line1`,`brandId`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery one to one, so a new column
      // means shifting every later index here.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GasStation entity) {
        // The id gets no null check because the reader treats it as a primitive int; the value 0
        // is what nullif in the SQL reacts to.
        statement.bindLong(1, entity.getId());
        if (entity.getDistance() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getDistance());
        }
        if (entity.getTimezone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTimezone());
        }
        if (entity.getTimenow() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTimenow());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLatitude());
        }
        // A nullable Boolean becomes a nullable Integer: null binds NULL, true binds 1 and false
        // binds 0. Columns 8, 12, 13 and 17 repeat the same three-way mapping.
        final Integer _tmp = entity.isTwentyFourHrPayAtPump() == null ? null : (entity.isTwentyFourHrPayAtPump() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        final Integer _tmp_1 = entity.isClosed() == null ? null : (entity.isClosed() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        if (entity.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhone());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocationId());
        }
        if (entity.getDomainName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDomainName());
        }
        final Integer _tmp_2 = entity.isStandaloneFuelStation() == null ? null : (entity.isStandaloneFuelStation() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3 = entity.isPartnerStation() == null ? null : (entity.isPartnerStation() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStoreName());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLongitude());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(16);
        } else {
          // timestamp is bound as a double, unlike timenow, which binds as a long; the reader
          // reads them back the same two ways.
          statement.bindDouble(16, entity.getTimestamp());
        }
        final Integer _tmp_4 = entity.getGroceryRewards() == null ? null : (entity.getGroceryRewards() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        // The Address spreads over columns 18 to 23. A null Address binds all six as NULL, which
        // the table cannot tell apart from an Address whose six fields are all null.
        final Address _tmpAddress = entity.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getZipcode() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAddress.getZipcode());
          }
          if (_tmpAddress.getCountry() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpAddress.getCity());
          }
          if (_tmpAddress.getState() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAddress.getState());
          }
          if (_tmpAddress.getLine2() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAddress.getLine2());
          }
          if (_tmpAddress.getLine1() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpAddress.getLine1());
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // Brand follows the same pattern over columns 24 and 25.
        final Brand _tmpBrand = entity.getBrand();
        if (_tmpBrand != null) {
          if (_tmpBrand.getBrandId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpBrand.getBrandId());
          }
          if (_tmpBrand.getName() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpBrand.getName());
          }
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // DELETE with no WHERE clause removes every row in the table.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gas_station_entity";
        return _query;
      }
    };
  }

  // Runs through CoroutinesRoom with inTransaction true and then opens an explicit transaction, so
  // either the whole list lands or none of it does. If one row throws, endTransaction runs without
  // setTransactionSuccessful and the earlier rows are rolled back.
  @Override
  public Object insertAll(final List<GasStation> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input element, in list order; an empty list commits with an
          // empty result.
          final List<Long> _result = __insertionAdapterOfGasStation.insertAndReturnIdsList(list);
          // Marks the transaction for commit, which only takes effect when endTransaction runs in
          // the finally block.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking read of the whole table on the caller's thread; it returns a new list, which is empty
  // when the table has no rows.
  @Override
  public List<GasStation> getAllGasStation() {
    final String _sql = "SELECT * FROM gas_station_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Rejects the call when it comes from a context that a suspending Room transaction is using,
    // since this blocking read does not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query runs to
    // completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name once, before the loop, so the column order of SELECT *
      // does not matter; a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfTimenow = CursorUtil.getColumnIndexOrThrow(_cursor, "timenow");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfTwentyFourHrPayAtPump = CursorUtil.getColumnIndexOrThrow(_cursor, "is_twenty_four_hr_pay_at_pump");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final int _cursorIndexOfStandaloneFuelStation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_standalone_fuel_station");
      final int _cursorIndexOfPartnerStation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_partner_station");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfGroceryRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_rewards");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count up front, so adding items never grows the list.
      final List<GasStation> _result = new ArrayList<GasStation>(_cursor.getCount());
      // Builds one GasStation per row. Each nullable column is tested with isNull first, because
      // getDouble, getLong and getInt would otherwise read NULL as 0.
      while (_cursor.moveToNext()) {
        final GasStation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        final Long _tmpTimenow;
        if (_cursor.isNull(_cursorIndexOfTimenow)) {
          _tmpTimenow = null;
        } else {
          _tmpTimenow = _cursor.getLong(_cursorIndexOfTimenow);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Boolean _tmpTwentyFourHrPayAtPump;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTwentyFourHrPayAtPump)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTwentyFourHrPayAtPump);
        }
        // Any non-zero integer reads as true, so a stored 2 also gives true, while NULL gives
        // null.
        _tmpTwentyFourHrPayAtPump = _tmp == null ? null : _tmp != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Boolean _tmpClosed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClosed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClosed);
        }
        _tmpClosed = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final String _tmpDomainName;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomainName = null;
        } else {
          _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        final Boolean _tmpStandaloneFuelStation;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStandaloneFuelStation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStandaloneFuelStation);
        }
        _tmpStandaloneFuelStation = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpPartnerStation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPartnerStation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPartnerStation);
        }
        _tmpPartnerStation = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        }
        final Boolean _tmpGroceryRewards;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGroceryRewards)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfGroceryRewards);
        }
        _tmpGroceryRewards = _tmp_4 == null ? null : _tmp_4 != 0;
        final Address _tmpAddress;
        // An Address is built only when at least one of its six columns is non-null. A row with
        // only city set yields an Address with five null fields, while six NULLs yield a null
        // Address.
        if (!(_cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLine2) && _cursor.isNull(_cursorIndexOfLine1))) {
          final String _tmpZipcode;
          if (_cursor.isNull(_cursorIndexOfZipcode)) {
            _tmpZipcode = null;
          } else {
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpLine2;
          if (_cursor.isNull(_cursorIndexOfLine2)) {
            _tmpLine2 = null;
          } else {
            _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
          }
          final String _tmpLine1;
          if (_cursor.isNull(_cursorIndexOfLine1)) {
            _tmpLine1 = null;
          } else {
            _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
          }
          _tmpAddress = new Address(_tmpZipcode,_tmpCountry,_tmpCity,_tmpState,_tmpLine2,_tmpLine1);
        } else {
          _tmpAddress = null;
        }
        final Brand _tmpBrand;
        // Brand follows the same rule: brandId and name both NULL give a null Brand.
        if (!(_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName))) {
          final String _tmpBrandId;
          if (_cursor.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null;
          } else {
            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpBrand = new Brand(_tmpBrandId,_tmpName);
        } else {
          _tmpBrand = null;
        }
        // Arguments must follow GasStation's parameter order exactly, since neighbours share
        // types, such as the Doubles distance and latitude and the run of Strings, and a swap
        // would still compile.
        _item = new GasStation(_tmpId,_tmpDistance,_tmpTimezone,_tmpTimenow,_tmpLatitude,_tmpTwentyFourHrPayAtPump,_tmpType,_tmpClosed,_tmpPhone,_tmpLocationId,_tmpDomainName,_tmpStandaloneFuelStation,_tmpPartnerStation,_tmpStoreName,_tmpLongitude,_tmpTimestamp,_tmpGroceryRewards,_tmpAddress,_tmpBrand);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object goes back to its pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the table inside a transaction; the caller gets only completion back.
  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally hands the statement back even if the transaction fails, so a later
        // truncate can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; deleting from an empty table is not an
            // error.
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

  // Returns an empty list because each column here is bound and read as a built-in type or
  // converted inline, so the database has no type converter to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
