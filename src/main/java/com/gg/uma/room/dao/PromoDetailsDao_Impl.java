/*
 * Caches promotion records as PromoCode objects in the promo_code_entity table. insertAll writes a
 * batch and returns the row ids, truncate empties the table, and getAll reads every row back into
 * PromoCode objects. Each method is a suspending call that hands its work to
 * CoroutinesRoom.execute and resumes the caller through the Continuation. Writes are wrapped in an
 * explicit transaction so a batch lands whole or not at all. One PromoTypeConverter instance
 * translates the offer type to an integer on write and back on read, so the two directions must
 * stay inverse. The insert adapter and delete statement are created once and shared by all calls.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.room.promo.PromoTypeConverter;
import com.dornerel.mcommerce.android.model.PromoCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoDetailsDao_Impl implements PromoDetailsDao {
  private final RoomDatabase __db;

  // Turns each PromoCode into one row of the twenty-column insert; only insertAll uses it.
  private final EntityInsertionAdapter<PromoCode> __insertionAdapterOfPromoCode;

  // This single instance serves both bind and getAll. A row written with fromOfferType is later
  // decoded with toOfferType.
  private final PromoTypeConverter __promoTypeConverter = new PromoTypeConverter();

  // Compiled once and lent out to each truncate call.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public PromoDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoCode = new EntityInsertionAdapter<PromoCode>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromoCode value) {
        // Every text field follows the same rule: null is bound with bindNull and any other value
        // with bindString, so absent strings are stored as SQL NULL.
        if (value.getImageLink() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getImageLink());
        }
        if (value.getButtonTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getButtonTitle());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubTitle());
        }
        final int _tmp;
        // The offer type column holds an integer, not the enum itself. Whatever fromOfferType
        // returns is bound directly, with no null branch.
        _tmp = __promoTypeConverter.fromOfferType(value.getOfferType());
        statement.bindLong(5, _tmp);
        if (value.getDealID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDealID());
        }
        if (value.getPromoCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPromoCode());
        }
        if (value.getOfferDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOfferDescription());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEndDate());
        }
        if (value.getBgColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getBgColor());
        }
        if (value.getRomanceCopy() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRomanceCopy());
        }
        // Display order and mobile order are always bound as numbers, with no null branch.
        statement.bindLong(13, value.getDisplayOrder());
        statement.bindLong(14, value.getMobileOrder());
        if (value.getMobileTargets() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMobileTargets());
        }
        if (value.getSecondaryImage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSecondaryImage());
        }
        if (value.getSecondaryTextColor() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getSecondaryTextColor());
        }
        if (value.getCtaText() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCtaText());
        }
        // Item type is bound as a number; getAll reads it back with getInt.
        statement.bindLong(19, value.getItemType());
        // promoId fills the last placeholder, which the SQL wraps in nullif(?, 0). A promo with id
        // 0 is therefore stored as NULL, while id 7 is stored as 7.
        statement.bindLong(20, value.getPromoId());
      }

      @Override
      protected String createQuery() {
        // The column list and the bind indexes 1 to 20 must stay in step. Reordering only one of
        // them would write values into the wrong columns. OR REPLACE lets a new row replace any
        // row it collides with on a key or unique column.
        return "INSERT OR REPLACE INTO `promo_code_entity` (`imageLink`,`buttonTitle`,`title`,`subTitle`,`offerType`,`dealID`,`promoCode`,`offerDescription`,`startDate`,`endDate`,`bgColor`,`romanceCopy`,`displayOrder`,`mobileOrder`,`mobileTargets`,`secondaryImage`,`secondaryTextColor`,`ctaText`,`itemType`,`promoId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE without WHERE removes every row in the table.
        final String _query = "DELETE FROM promo_code_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PromoCode> promoList,
      final Continuation<? super List<Long>> $completion) {
    // The true flag runs the block in Room's transaction context and suspends until it commits.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If any PromoCode fails to bind or insert, the transaction rolls back every row of this
        // batch.
        __db.beginTransaction();
        try {
          // The ids come back in the order of promoList, and an empty list gives an empty list.
          final List<Long> _result = __insertionAdapterOfPromoCode.insertAndReturnIdsList(promoList);
          __db.setTransactionSuccessful();
          return _result;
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
      public Unit call() throws Exception {
        // The shared statement is acquired for this call. The outer finally gives it back even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is ignored, so truncating an empty table simply succeeds.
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
  public Object getAll(final Continuation<? super List<PromoCode>> $completion) {
    // The table is read whole, with no filter or ORDER BY, so row order is not defined.
    final String _sql = "SELECT * FROM promo_code_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine signals this object, which can stop the query while it
    // runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag reads outside a transaction. The pooled query is released inside the block
    // once reading ends.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PromoCode>>() {
      @Override
      public List<PromoCode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookups by name happen once, before the loop, so the column order of SELECT *
          // does not matter. A missing column throws rather than shifting fields.
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
          final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
          final int _cursorIndexOfDealID = CursorUtil.getColumnIndexOrThrow(_cursor, "dealID");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
          final int _cursorIndexOfOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDescription");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
          final int _cursorIndexOfRomanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "romanceCopy");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfMobileOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOrder");
          final int _cursorIndexOfMobileTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTargets");
          final int _cursorIndexOfSecondaryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryImage");
          final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTextColor");
          final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
          // getCount only presizes the list.
          final List<PromoCode> _result = new ArrayList<PromoCode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromoCode _item;
            final String _tmpImageLink;
            // Each text column checks isNull first, so SQL NULL becomes a Java null and not a
            // converted string.
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImageLink = null;
            } else {
              _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            }
            final String _tmpButtonTitle;
            if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
              _tmpButtonTitle = null;
            } else {
              _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final PromoCode.OFFER_TYPES _tmpOfferType;
            final int _tmp;
            // The stored integer is read as it is and turned back into an enum by the same
            // converter that encoded it on insert.
            _tmp = _cursor.getInt(_cursorIndexOfOfferType);
            _tmpOfferType = __promoTypeConverter.toOfferType(_tmp);
            final String _tmpDealID;
            if (_cursor.isNull(_cursorIndexOfDealID)) {
              _tmpDealID = null;
            } else {
              _tmpDealID = _cursor.getString(_cursorIndexOfDealID);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmpOfferDescription;
            if (_cursor.isNull(_cursorIndexOfOfferDescription)) {
              _tmpOfferDescription = null;
            } else {
              _tmpOfferDescription = _cursor.getString(_cursorIndexOfOfferDescription);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final String _tmpRomanceCopy;
            if (_cursor.isNull(_cursorIndexOfRomanceCopy)) {
              _tmpRomanceCopy = null;
            } else {
              _tmpRomanceCopy = _cursor.getString(_cursorIndexOfRomanceCopy);
            }
            // Numeric columns are read with getInt and have no null branch, unlike the text
            // columns.
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final int _tmpMobileOrder;
            _tmpMobileOrder = _cursor.getInt(_cursorIndexOfMobileOrder);
            final String _tmpMobileTargets;
            if (_cursor.isNull(_cursorIndexOfMobileTargets)) {
              _tmpMobileTargets = null;
            } else {
              _tmpMobileTargets = _cursor.getString(_cursorIndexOfMobileTargets);
            }
            final String _tmpSecondaryImage;
            if (_cursor.isNull(_cursorIndexOfSecondaryImage)) {
              _tmpSecondaryImage = null;
            } else {
              _tmpSecondaryImage = _cursor.getString(_cursorIndexOfSecondaryImage);
            }
            final String _tmpSecondaryTextColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryTextColor)) {
              _tmpSecondaryTextColor = null;
            } else {
              _tmpSecondaryTextColor = _cursor.getString(_cursorIndexOfSecondaryTextColor);
            }
            final String _tmpCtaText;
            if (_cursor.isNull(_cursorIndexOfCtaText)) {
              _tmpCtaText = null;
            } else {
              _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
            }
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            final int _tmpPromoId;
            // promoId is read as an int, matching the value the insert bound last.
            _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
            // The argument order must match both the PromoCode constructor and the column order of
            // the insert. A swap between two text fields would compile and silently mix them up.
            _item = new PromoCode(_tmpImageLink,_tmpButtonTitle,_tmpTitle,_tmpSubTitle,_tmpOfferType,_tmpDealID,_tmpPromoCode,_tmpOfferDescription,_tmpStartDate,_tmpEndDate,_tmpBgColor,_tmpRomanceCopy,_tmpDisplayOrder,_tmpMobileOrder,_tmpMobileTargets,_tmpSecondaryImage,_tmpSecondaryTextColor,_tmpCtaText,_tmpItemType,_tmpPromoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The DAO creates its PromoTypeConverter itself, so no converter instances have to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
