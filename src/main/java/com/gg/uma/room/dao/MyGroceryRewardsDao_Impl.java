/*
 * Keeps MyGroceryRewardItem records in the my_grocery_reward_item SQLite table through Room and
 * reads them back. Writes go through insertAll, which binds all 37 columns of each item into one
 * insert-or-replace statement inside a single transaction, and through truncate, which empties the
 * table; both run as suspending calls on a transaction. Reads come in three forms: getAll gives a
 * Flow that runs the query again when the table changes, getAllGroceryRewardsItems gives one
 * snapshot list, and getItemWithId gives the first matching row or null. All three read paths
 * decode rows the same way: list columns are turned back from text by one shared
 * RoomStringListConverter, booleans are stored as 1 or 0, and six trailing columns are folded back
 * into a nullable ClipDetails.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gg.uma.feature.wallet.model.MyGroceryRewardItem;
import com.gg.uma.room.companion_offer.RoomStringListConverter;
import com.gg.uma.room.reward.ClipDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MyGroceryRewardsDao against one RoomDatabase given at construction. The insert
 * adapter and the delete statement are built once in the constructor and reused on every call, so
 * one instance is tied to that one database for its whole life. The suppressed warnings cover the
 * unchecked generic and deprecated library calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyGroceryRewardsDao_Impl implements MyGroceryRewardsDao {
  // Every query, transaction and observed Flow in this class runs through this database, and the
  // insert adapter and shared delete statement draw their connections from it.
  private final RoomDatabase __db;

  // Holds the compiled insert statement and reuses it for each row passed to insertAll, calling
  // bind below once per entity.
  private final EntityInsertionAdapter<MyGroceryRewardItem> __insertionAdapterOfMyGroceryRewardItem;

  // One converter instance owned by this DAO and used in both directions: list to text when
  // binding columns 26, 27, 32 and 33, and text to list when reading the events, redemptions,
  // redeemed and clipped columns. It is created here rather than supplied by the database, which
  // is why getRequiredConverters returns an empty list.
  private final RoomStringListConverter __stringListConverter = new RoomStringListConverter();

  // Holds the table-wide DELETE so truncate can acquire a ready statement instead of building a
  // new one on each call; it must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Sets up the database reference and the two statement holders. No SQL runs during construction;
  // statements run only when insertAll or truncate is called.
  public MyGroceryRewardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyGroceryRewardItem = new EntityInsertionAdapter<MyGroceryRewardItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder numbering used by bind: index 1 is
        // grocery_reward_id and index 37 is multiClipLimit, so adding, removing or reordering a
        // column means renumbering every bind call after it. OR REPLACE makes SQLite delete any
        // existing row that conflicts on a unique or primary key constraint and insert the new
        // one, so inserting an item that is already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `my_grocery_reward_item` (`grocery_reward_id`,`rewards_required`,`points_required`,`brand`,`general_disclaimer`,`category`,`vndr_banner_cd`,`is_added_to_my_list`,`title`,`price_type`,`price_sub_type`,`image`,`offer_price`,`description`,`status`,`start_date`,`end_date`,`offer_ts`,`usage_type`,`offer_pgm`,`offer_sub_pgm`,`purchase_ind`,`common_promo_codes`,`category_rank`,`clip_ts`,`events`,`redemptions`,`clipId`,`rewardsRefundable`,`displayStartDate`,`displayEndDate`,`redeemed`,`clipped`,`redeemedCount`,`clippedCount`,`totalClippedCount`,`multiClipLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 37 placeholders for one entity. Every index is bound on every path, either with
      // a value or with NULL, so nothing left over from the previous entity on the reused
      // statement can leak into this row. A null getter result always becomes SQL NULL rather than
      // a default such as 0 or an empty string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyGroceryRewardItem entity) {
        // Integer getters are unboxed and widened to long for bindLong; the read paths turn these
        // columns back into Integer with getInt.
        if (entity.getGroceryRewardId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGroceryRewardId());
        }
        if (entity.getRewardsRequired() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRewardsRequired());
        }
        if (entity.getPointsRequired() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPointsRequired());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBrand());
        }
        if (entity.getGeneralDisclaimer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGeneralDisclaimer());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getVndrBannerCd() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVndrBannerCd());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and a null Boolean
        // stays null so that column 8 is written as NULL instead of being forced to false.
        final Integer _tmp;
        final Boolean _tmp_1 = entity.isAddedToMyList();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getPriceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPriceType());
        }
        if (entity.getPriceSubType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPriceSubType());
        }
        if (entity.getImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImage());
        }
        if (entity.getOfferPrice() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOfferPrice());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescription());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStatus());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEndDate());
        }
        if (entity.getOfferTs() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOfferTs());
        }
        if (entity.getUsageType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUsageType());
        }
        if (entity.getOfferPgm() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOfferPgm());
        }
        if (entity.getOfferSubPgm() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getOfferSubPgm());
        }
        if (entity.getPurchaseInd() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPurchaseInd());
        }
        if (entity.getCommonPromoCodes() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCommonPromoCodes());
        }
        if (entity.getCategoryRank() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCategoryRank());
        }
        if (entity.getClipTs() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getClipTs());
        }
        // The events list is converted to text by the shared converter. If the converter returns
        // null, the column is stored as NULL rather than as an empty string.
        final String _tmp_2 = __stringListConverter.convertStringListToJson(entity.getEvents());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_2);
        }
        // Redemptions are stored the same way as events, in column 27.
        final String _tmp_3 = __stringListConverter.convertStringListToJson(entity.getRedemptions());
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_3);
        }
        if (entity.getClipId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getClipId());
        }
        // rewardsRefundable uses the same 1, 0 or NULL encoding as is_added_to_my_list, here for
        // column 29.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getRewardsRefundable();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
        // The two display dates are stored as plain text in columns 30 and 31, exactly as the
        // getters return them, with no parsing or formatting.
        if (entity.getDisplayStartDate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDisplayStartDate());
        }
        if (entity.getDisplayEndDate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDisplayEndDate());
        }
        // ClipDetails has no table of its own; its six fields are flattened into columns 32 to 37
        // of the same row. The getter is read once into a local so the null check and the field
        // reads see the same object.
        final ClipDetails clipDetails = entity.getClipDetails();
        if (clipDetails != null) {
          // redeemed and clipped are lists and go through the same list-to-text conversion as
          // events, landing in columns 32 and 33.
          final String _tmp_6 = __stringListConverter.convertStringListToJson(clipDetails.getRedeemed());
          if (_tmp_6 == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmp_6);
          }
          final String _tmp_7 = __stringListConverter.convertStringListToJson(clipDetails.getClipped());
          if (_tmp_7 == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmp_7);
          }
          // The four counts and the limit are Integers widened to long, each becoming NULL when
          // absent, in columns 34 to 37.
          if (clipDetails.getRedeemedCount() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, clipDetails.getRedeemedCount());
          }
          if (clipDetails.getClippedCount() == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, clipDetails.getClippedCount());
          }
          if (clipDetails.getTotalClippedCount() == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, clipDetails.getTotalClippedCount());
          }
          if (clipDetails.getMultiClipLimit() == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, clipDetails.getMultiClipLimit());
          }
        } else {
          // With no ClipDetails, all six of its columns are written as NULL. On read, six NULL
          // columns turn back into a null ClipDetails, so a ClipDetails whose six fields are all
          // null is stored as six NULLs and comes back as null, not as an empty object.
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
      }
    };
    // The shared statement holder for truncate; its SQL is fixed and takes no arguments, so the
    // same statement can be reused on every call.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM my_grocery_reward_item";
        return _query;
      }
    };
  }

  // Suspends until all items are written and returns the new row ids in the same order as the
  // input list. An empty list writes nothing and returns an empty list.
  @Override
  public Object insertAll(final List<MyGroceryRewardItem> list,
      final Continuation<? super List<Long>> $completion) {
    // The true flag runs the callable on the database's transaction executor. When it commits,
    // Room marks the table as changed, which makes the Flow from getAll emit a fresh list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole list, so the rows are written together and the others
        // see either all of them or none.
        __db.beginTransaction();
        try {
          // Runs the insert-or-replace statement once per item, calling bind for each one and
          // collecting the row id of each insert.
          final List<Long> _result = __insertionAdapterOfMyGroceryRewardItem.insertAndReturnIdsList(list);
          // The transaction is marked successful only after every insert returns. If any bind or
          // insert throws, this line is skipped and endTransaction rolls back the rows already
          // written by this call.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ends the transaction in every case. It commits only when setTransactionSuccessful was
          // reached, and otherwise rolls back before the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until every row is deleted and returns Unit. Calling it on an empty table is allowed
  // and simply deletes nothing.
  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared delete statement. The outer finally must hand it back, or later calls
        // cannot reuse this statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        try {
          // The delete runs inside its own transaction so that the commit notifies observers, such
          // as the getAll Flow, that the table changed.
          __db.beginTransaction();
          try {
            // The number of deleted rows that executeUpdateDelete returns is discarded; callers
            // only learn that the delete finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // The inner finally ends the transaction before the outer finally releases the
            // statement, so the statement is never handed back while its transaction is still
            // open.
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared holder even when the delete throws.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow that runs SELECT * when collected and runs it again each time the table is
  // written through Room, for example by insertAll or truncate, emitting a new full list each
  // time. Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
  @Override
  public Flow<List<MyGroceryRewardItem>> getAll() {
    final String _sql = "SELECT * FROM my_grocery_reward_item";
    // The query is acquired with zero bound arguments because its SQL has no placeholders. It is
    // reused by every run of the Flow, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each run is not wrapped in a transaction. The table name array tells
    // Room which table's changes should trigger another run of the callable below.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_grocery_reward_item"}, new Callable<List<MyGroceryRewardItem>>() {
      @Override
      @NonNull
      public List<MyGroceryRewardItem> call() throws Exception {
        // Runs the query directly on the database with no cursor copy and no cancellation signal.
        // The same statement object is reused on every run of the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from SELECT *, so the
          // column order in the table does not matter. getColumnIndexOrThrow throws if any of the
          // 37 names is missing, which surfaces a table that does not match this schema as an
          // error instead of reading the wrong columns.
          final int _cursorIndexOfGroceryRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_reward_id");
          final int _cursorIndexOfRewardsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_required");
          final int _cursorIndexOfPointsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "points_required");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfGeneralDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "general_disclaimer");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfVndrBannerCd = CursorUtil.getColumnIndexOrThrow(_cursor, "vndr_banner_cd");
          final int _cursorIndexOfIsAddedToMyList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_added_to_my_list");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfPriceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sub_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfCommonPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "common_promo_codes");
          final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "category_rank");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptions");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clipId");
          final int _cursorIndexOfRewardsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsRefundable");
          final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate");
          final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfClipped = CursorUtil.getColumnIndexOrThrow(_cursor, "clipped");
          final int _cursorIndexOfRedeemedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedCount");
          final int _cursorIndexOfClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clippedCount");
          final int _cursorIndexOfTotalClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClippedCount");
          final int _cursorIndexOfMultiClipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "multiClipLimit");
          // The list is sized to the cursor's row count so it does not grow while rows are added;
          // an empty table yields an empty list, never null.
          final List<MyGroceryRewardItem> _result = new ArrayList<MyGroceryRewardItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and tells the loop
          // when the rows are used up.
          while (_cursor.moveToNext()) {
            final MyGroceryRewardItem _item;
            final Integer _tmpGroceryRewardId;
            // Every nullable column is checked with isNull before it is read, because getInt on a
            // NULL column would give 0 and getString would give null. This keeps a stored NULL
            // distinct from a stored 0.
            if (_cursor.isNull(_cursorIndexOfGroceryRewardId)) {
              _tmpGroceryRewardId = null;
            } else {
              _tmpGroceryRewardId = _cursor.getInt(_cursorIndexOfGroceryRewardId);
            }
            final Integer _tmpRewardsRequired;
            if (_cursor.isNull(_cursorIndexOfRewardsRequired)) {
              _tmpRewardsRequired = null;
            } else {
              _tmpRewardsRequired = _cursor.getInt(_cursorIndexOfRewardsRequired);
            }
            final Integer _tmpPointsRequired;
            if (_cursor.isNull(_cursorIndexOfPointsRequired)) {
              _tmpPointsRequired = null;
            } else {
              _tmpPointsRequired = _cursor.getInt(_cursorIndexOfPointsRequired);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpGeneralDisclaimer;
            if (_cursor.isNull(_cursorIndexOfGeneralDisclaimer)) {
              _tmpGeneralDisclaimer = null;
            } else {
              _tmpGeneralDisclaimer = _cursor.getString(_cursorIndexOfGeneralDisclaimer);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpVndrBannerCd;
            if (_cursor.isNull(_cursorIndexOfVndrBannerCd)) {
              _tmpVndrBannerCd = null;
            } else {
              _tmpVndrBannerCd = _cursor.getString(_cursorIndexOfVndrBannerCd);
            }
            // Decodes the 1, 0 or NULL written by bind: any nonzero integer reads as true, so a
            // stored 2 also becomes true, 0 becomes false, and NULL stays null.
            final Boolean _tmpIsAddedToMyList;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAddedToMyList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAddedToMyList);
            }
            if (_tmp == null) {
              _tmpIsAddedToMyList = null;
            } else {
              _tmpIsAddedToMyList = _tmp != 0;
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPriceType;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPriceType = null;
            } else {
              _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
            }
            final String _tmpPriceSubType;
            if (_cursor.isNull(_cursorIndexOfPriceSubType)) {
              _tmpPriceSubType = null;
            } else {
              _tmpPriceSubType = _cursor.getString(_cursorIndexOfPriceSubType);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            final String _tmpOfferTs;
            if (_cursor.isNull(_cursorIndexOfOfferTs)) {
              _tmpOfferTs = null;
            } else {
              _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpPurchaseInd;
            if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
              _tmpPurchaseInd = null;
            } else {
              _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
            }
            final String _tmpCommonPromoCodes;
            if (_cursor.isNull(_cursorIndexOfCommonPromoCodes)) {
              _tmpCommonPromoCodes = null;
            } else {
              _tmpCommonPromoCodes = _cursor.getString(_cursorIndexOfCommonPromoCodes);
            }
            final String _tmpCategoryRank;
            if (_cursor.isNull(_cursorIndexOfCategoryRank)) {
              _tmpCategoryRank = null;
            } else {
              _tmpCategoryRank = _cursor.getString(_cursorIndexOfCategoryRank);
            }
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            // The events column is read as text, or null when NULL, and that value is passed to
            // the converter either way. Whatever list the converter gives back for a null input
            // goes into the item unchanged.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
            }
            final List<String> _tmpEvents = __stringListConverter.convertJsonToListOfString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRedemptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRedemptions);
            }
            final List<String> _tmpRedemptions = __stringListConverter.convertJsonToListOfString(_tmp_2);
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            // rewardsRefundable is decoded with the same nonzero-is-true rule as
            // is_added_to_my_list.
            final Boolean _tmpRewardsRefundable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRewardsRefundable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRewardsRefundable);
            }
            if (_tmp_3 == null) {
              _tmpRewardsRefundable = null;
            } else {
              _tmpRewardsRefundable = _tmp_3 != 0;
            }
            final String _tmpDisplayStartDate;
            if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
              _tmpDisplayStartDate = null;
            } else {
              _tmpDisplayStartDate = _cursor.getString(_cursorIndexOfDisplayStartDate);
            }
            final String _tmpDisplayEndDate;
            if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
              _tmpDisplayEndDate = null;
            } else {
              _tmpDisplayEndDate = _cursor.getString(_cursorIndexOfDisplayEndDate);
            }
            final ClipDetails _tmpClipDetails;
            // ClipDetails is built only when at least one of its six columns holds a value. If all
            // six are NULL the item gets a null ClipDetails, which matches the else branch of
            // bind. If, say, only multiClipLimit is 3, a ClipDetails is built with 3 there and
            // nulls, or whatever the converter returns for null, in its other fields.
            if (_cursor.isNull(_cursorIndexOfRedeemed) && _cursor.isNull(_cursorIndexOfClipped) && _cursor.isNull(_cursorIndexOfRedeemedCount) && _cursor.isNull(_cursorIndexOfClippedCount) && _cursor.isNull(_cursorIndexOfTotalClippedCount) && _cursor.isNull(_cursorIndexOfMultiClipLimit)) {
              _tmpClipDetails = null;
            } else {
              final List<String> _tmpRedeemed;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRedeemed)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRedeemed);
              }
              // The redeemed and clipped lists are decoded through the same converter as events,
              // so their text format must match what bind wrote.
              _tmpRedeemed = __stringListConverter.convertJsonToListOfString(_tmp_4);
              final List<String> _tmpClipped;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfClipped)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfClipped);
              }
              _tmpClipped = __stringListConverter.convertJsonToListOfString(_tmp_5);
              final Integer _tmpRedeemedCount;
              if (_cursor.isNull(_cursorIndexOfRedeemedCount)) {
                _tmpRedeemedCount = null;
              } else {
                _tmpRedeemedCount = _cursor.getInt(_cursorIndexOfRedeemedCount);
              }
              final Integer _tmpClippedCount;
              if (_cursor.isNull(_cursorIndexOfClippedCount)) {
                _tmpClippedCount = null;
              } else {
                _tmpClippedCount = _cursor.getInt(_cursorIndexOfClippedCount);
              }
              final Integer _tmpTotalClippedCount;
              if (_cursor.isNull(_cursorIndexOfTotalClippedCount)) {
                _tmpTotalClippedCount = null;
              } else {
                _tmpTotalClippedCount = _cursor.getInt(_cursorIndexOfTotalClippedCount);
              }
              final Integer _tmpMultiClipLimit;
              if (_cursor.isNull(_cursorIndexOfMultiClipLimit)) {
                _tmpMultiClipLimit = null;
              } else {
                _tmpMultiClipLimit = _cursor.getInt(_cursorIndexOfMultiClipLimit);
              }
              // The argument order follows ClipDetails' constructor: the two lists first, then the
              // redeemed, clipped and total clipped counts, then the limit.
              _tmpClipDetails = new ClipDetails(_tmpRedeemed,_tmpClipped,_tmpRedeemedCount,_tmpClippedCount,_tmpTotalClippedCount,_tmpMultiClipLimit);
            }
            // The constructor's argument order is not the column order: ClipDetails comes before
            // the two display dates here, while its columns come after them in the table. Any new
            // field must be placed by the constructor's order, not by the column order.
            _item = new MyGroceryRewardItem(_tmpGroceryRewardId,_tmpRewardsRequired,_tmpPointsRequired,_tmpBrand,_tmpGeneralDisclaimer,_tmpCategory,_tmpVndrBannerCd,_tmpIsAddedToMyList,_tmpTitle,_tmpPriceType,_tmpPriceSubType,_tmpImage,_tmpOfferPrice,_tmpDescription,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpOfferTs,_tmpUsageType,_tmpOfferPgm,_tmpOfferSubPgm,_tmpPurchaseInd,_tmpCommonPromoCodes,_tmpCategoryRank,_tmpClipTs,_tmpEvents,_tmpRedemptions,_tmpClipId,_tmpRewardsRefundable,_tmpClipDetails,_tmpDisplayStartDate,_tmpDisplayEndDate);
            // Rows are appended in cursor order, so the list keeps the order SQLite returned.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query statement stays live because the
          // Flow reuses it.
          _cursor.close();
        }
      }

      // The query statement is released only when this callable is garbage collected, because
      // every run of the Flow needs it until the Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the item whose grocery_reward_id equals the given text, or null when
  // nothing matches. If several rows matched, only the first one returned by SQLite would be used.
  @Override
  public Object getItemWithId(final String groceryRewardId,
      final Continuation<? super MyGroceryRewardItem> $completion) {
    // The id is compared using SQL equality, so the result depends on how SQLite compares the
    // bound text with the stored column value.
    final String _sql = "SELECT * FROM my_grocery_reward_item WHERE grocery_reward_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since NULL = NULL is never true in SQL, a null id matches no
    // row and the method returns null.
    if (groceryRewardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groceryRewardId);
    }
    // The signal is handed to CoroutinesRoom.execute, which uses it to cancel the query when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read rather than a transaction. The callable may return
    // null, which is why it is marked Nullable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyGroceryRewardItem>() {
      @Override
      @Nullable
      public MyGroceryRewardItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Decoding from here down matches getAll row for row, so a change to a column's type or
          // encoding must be made in all three read methods and in bind.
          final int _cursorIndexOfGroceryRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_reward_id");
          final int _cursorIndexOfRewardsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_required");
          final int _cursorIndexOfPointsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "points_required");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfGeneralDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "general_disclaimer");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfVndrBannerCd = CursorUtil.getColumnIndexOrThrow(_cursor, "vndr_banner_cd");
          final int _cursorIndexOfIsAddedToMyList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_added_to_my_list");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfPriceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sub_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfCommonPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "common_promo_codes");
          final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "category_rank");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptions");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clipId");
          final int _cursorIndexOfRewardsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsRefundable");
          final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate");
          final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfClipped = CursorUtil.getColumnIndexOrThrow(_cursor, "clipped");
          final int _cursorIndexOfRedeemedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedCount");
          final int _cursorIndexOfClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clippedCount");
          final int _cursorIndexOfTotalClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClippedCount");
          final int _cursorIndexOfMultiClipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "multiClipLimit");
          final MyGroceryRewardItem _result;
          // moveToFirst is false on an empty result, which leads to the null return below. Only
          // the first row is decoded, so any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final Integer _tmpGroceryRewardId;
            if (_cursor.isNull(_cursorIndexOfGroceryRewardId)) {
              _tmpGroceryRewardId = null;
            } else {
              _tmpGroceryRewardId = _cursor.getInt(_cursorIndexOfGroceryRewardId);
            }
            final Integer _tmpRewardsRequired;
            if (_cursor.isNull(_cursorIndexOfRewardsRequired)) {
              _tmpRewardsRequired = null;
            } else {
              _tmpRewardsRequired = _cursor.getInt(_cursorIndexOfRewardsRequired);
            }
            final Integer _tmpPointsRequired;
            if (_cursor.isNull(_cursorIndexOfPointsRequired)) {
              _tmpPointsRequired = null;
            } else {
              _tmpPointsRequired = _cursor.getInt(_cursorIndexOfPointsRequired);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpGeneralDisclaimer;
            if (_cursor.isNull(_cursorIndexOfGeneralDisclaimer)) {
              _tmpGeneralDisclaimer = null;
            } else {
              _tmpGeneralDisclaimer = _cursor.getString(_cursorIndexOfGeneralDisclaimer);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpVndrBannerCd;
            if (_cursor.isNull(_cursorIndexOfVndrBannerCd)) {
              _tmpVndrBannerCd = null;
            } else {
              _tmpVndrBannerCd = _cursor.getString(_cursorIndexOfVndrBannerCd);
            }
            final Boolean _tmpIsAddedToMyList;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAddedToMyList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAddedToMyList);
            }
            if (_tmp == null) {
              _tmpIsAddedToMyList = null;
            } else {
              _tmpIsAddedToMyList = _tmp != 0;
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPriceType;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPriceType = null;
            } else {
              _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
            }
            final String _tmpPriceSubType;
            if (_cursor.isNull(_cursorIndexOfPriceSubType)) {
              _tmpPriceSubType = null;
            } else {
              _tmpPriceSubType = _cursor.getString(_cursorIndexOfPriceSubType);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            final String _tmpOfferTs;
            if (_cursor.isNull(_cursorIndexOfOfferTs)) {
              _tmpOfferTs = null;
            } else {
              _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpPurchaseInd;
            if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
              _tmpPurchaseInd = null;
            } else {
              _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
            }
            final String _tmpCommonPromoCodes;
            if (_cursor.isNull(_cursorIndexOfCommonPromoCodes)) {
              _tmpCommonPromoCodes = null;
            } else {
              _tmpCommonPromoCodes = _cursor.getString(_cursorIndexOfCommonPromoCodes);
            }
            final String _tmpCategoryRank;
            if (_cursor.isNull(_cursorIndexOfCategoryRank)) {
              _tmpCategoryRank = null;
            } else {
              _tmpCategoryRank = _cursor.getString(_cursorIndexOfCategoryRank);
            }
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
            }
            final List<String> _tmpEvents = __stringListConverter.convertJsonToListOfString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRedemptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRedemptions);
            }
            final List<String> _tmpRedemptions = __stringListConverter.convertJsonToListOfString(_tmp_2);
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final Boolean _tmpRewardsRefundable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRewardsRefundable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRewardsRefundable);
            }
            if (_tmp_3 == null) {
              _tmpRewardsRefundable = null;
            } else {
              _tmpRewardsRefundable = _tmp_3 != 0;
            }
            final String _tmpDisplayStartDate;
            if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
              _tmpDisplayStartDate = null;
            } else {
              _tmpDisplayStartDate = _cursor.getString(_cursorIndexOfDisplayStartDate);
            }
            final String _tmpDisplayEndDate;
            if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
              _tmpDisplayEndDate = null;
            } else {
              _tmpDisplayEndDate = _cursor.getString(_cursorIndexOfDisplayEndDate);
            }
            final ClipDetails _tmpClipDetails;
            // Same all-six-NULL rule as in getAll: a row with no ClipDetails data gives an item
            // whose ClipDetails is null.
            if (_cursor.isNull(_cursorIndexOfRedeemed) && _cursor.isNull(_cursorIndexOfClipped) && _cursor.isNull(_cursorIndexOfRedeemedCount) && _cursor.isNull(_cursorIndexOfClippedCount) && _cursor.isNull(_cursorIndexOfTotalClippedCount) && _cursor.isNull(_cursorIndexOfMultiClipLimit)) {
              _tmpClipDetails = null;
            } else {
              final List<String> _tmpRedeemed;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRedeemed)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRedeemed);
              }
              _tmpRedeemed = __stringListConverter.convertJsonToListOfString(_tmp_4);
              final List<String> _tmpClipped;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfClipped)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfClipped);
              }
              _tmpClipped = __stringListConverter.convertJsonToListOfString(_tmp_5);
              final Integer _tmpRedeemedCount;
              if (_cursor.isNull(_cursorIndexOfRedeemedCount)) {
                _tmpRedeemedCount = null;
              } else {
                _tmpRedeemedCount = _cursor.getInt(_cursorIndexOfRedeemedCount);
              }
              final Integer _tmpClippedCount;
              if (_cursor.isNull(_cursorIndexOfClippedCount)) {
                _tmpClippedCount = null;
              } else {
                _tmpClippedCount = _cursor.getInt(_cursorIndexOfClippedCount);
              }
              final Integer _tmpTotalClippedCount;
              if (_cursor.isNull(_cursorIndexOfTotalClippedCount)) {
                _tmpTotalClippedCount = null;
              } else {
                _tmpTotalClippedCount = _cursor.getInt(_cursorIndexOfTotalClippedCount);
              }
              final Integer _tmpMultiClipLimit;
              if (_cursor.isNull(_cursorIndexOfMultiClipLimit)) {
                _tmpMultiClipLimit = null;
              } else {
                _tmpMultiClipLimit = _cursor.getInt(_cursorIndexOfMultiClipLimit);
              }
              _tmpClipDetails = new ClipDetails(_tmpRedeemed,_tmpClipped,_tmpRedeemedCount,_tmpClippedCount,_tmpTotalClippedCount,_tmpMultiClipLimit);
            }
            _result = new MyGroceryRewardItem(_tmpGroceryRewardId,_tmpRewardsRequired,_tmpPointsRequired,_tmpBrand,_tmpGeneralDisclaimer,_tmpCategory,_tmpVndrBannerCd,_tmpIsAddedToMyList,_tmpTitle,_tmpPriceType,_tmpPriceSubType,_tmpImage,_tmpOfferPrice,_tmpDescription,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpOfferTs,_tmpUsageType,_tmpOfferPgm,_tmpOfferSubPgm,_tmpPurchaseInd,_tmpCommonPromoCodes,_tmpCategoryRank,_tmpClipTs,_tmpEvents,_tmpRedemptions,_tmpClipId,_tmpRewardsRefundable,_tmpClipDetails,_tmpDisplayStartDate,_tmpDisplayEndDate);
          } else {
            // No matching row gives null rather than an exception, so callers must handle a
            // missing item.
            _result = null;
          }
          return _result;
        } finally {
          // This query is used once, so both the cursor and the statement are released here, even
          // when decoding throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and returns one snapshot of every row. Unlike getAll, it does not watch for later
  // changes; a write made after it returns is seen only by the next call.
  @Override
  public Object getAllGroceryRewardsItems(
      final Continuation<? super List<MyGroceryRewardItem>> $completion) {
    final String _sql = "SELECT * FROM my_grocery_reward_item";
    // A fresh zero-argument statement is acquired on every call and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // As in getItemWithId, the read runs outside a transaction, and the signal lets coroutine
    // cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyGroceryRewardItem>>() {
      @Override
      @NonNull
      public List<MyGroceryRewardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroceryRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_reward_id");
          final int _cursorIndexOfRewardsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_required");
          final int _cursorIndexOfPointsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "points_required");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfGeneralDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "general_disclaimer");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfVndrBannerCd = CursorUtil.getColumnIndexOrThrow(_cursor, "vndr_banner_cd");
          final int _cursorIndexOfIsAddedToMyList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_added_to_my_list");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type");
          final int _cursorIndexOfPriceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sub_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfCommonPromoCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "common_promo_codes");
          final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "category_rank");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptions");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clipId");
          final int _cursorIndexOfRewardsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsRefundable");
          final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate");
          final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfClipped = CursorUtil.getColumnIndexOrThrow(_cursor, "clipped");
          final int _cursorIndexOfRedeemedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedCount");
          final int _cursorIndexOfClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clippedCount");
          final int _cursorIndexOfTotalClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClippedCount");
          final int _cursorIndexOfMultiClipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "multiClipLimit");
          // Sized to the row count, so an empty table gives an empty list rather than null.
          final List<MyGroceryRewardItem> _result = new ArrayList<MyGroceryRewardItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyGroceryRewardItem _item;
            final Integer _tmpGroceryRewardId;
            if (_cursor.isNull(_cursorIndexOfGroceryRewardId)) {
              _tmpGroceryRewardId = null;
            } else {
              _tmpGroceryRewardId = _cursor.getInt(_cursorIndexOfGroceryRewardId);
            }
            final Integer _tmpRewardsRequired;
            if (_cursor.isNull(_cursorIndexOfRewardsRequired)) {
              _tmpRewardsRequired = null;
            } else {
              _tmpRewardsRequired = _cursor.getInt(_cursorIndexOfRewardsRequired);
            }
            final Integer _tmpPointsRequired;
            if (_cursor.isNull(_cursorIndexOfPointsRequired)) {
              _tmpPointsRequired = null;
            } else {
              _tmpPointsRequired = _cursor.getInt(_cursorIndexOfPointsRequired);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpGeneralDisclaimer;
            if (_cursor.isNull(_cursorIndexOfGeneralDisclaimer)) {
              _tmpGeneralDisclaimer = null;
            } else {
              _tmpGeneralDisclaimer = _cursor.getString(_cursorIndexOfGeneralDisclaimer);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpVndrBannerCd;
            if (_cursor.isNull(_cursorIndexOfVndrBannerCd)) {
              _tmpVndrBannerCd = null;
            } else {
              _tmpVndrBannerCd = _cursor.getString(_cursorIndexOfVndrBannerCd);
            }
            final Boolean _tmpIsAddedToMyList;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAddedToMyList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAddedToMyList);
            }
            if (_tmp == null) {
              _tmpIsAddedToMyList = null;
            } else {
              _tmpIsAddedToMyList = _tmp != 0;
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPriceType;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPriceType = null;
            } else {
              _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
            }
            final String _tmpPriceSubType;
            if (_cursor.isNull(_cursorIndexOfPriceSubType)) {
              _tmpPriceSubType = null;
            } else {
              _tmpPriceSubType = _cursor.getString(_cursorIndexOfPriceSubType);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            final String _tmpOfferTs;
            if (_cursor.isNull(_cursorIndexOfOfferTs)) {
              _tmpOfferTs = null;
            } else {
              _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpPurchaseInd;
            if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
              _tmpPurchaseInd = null;
            } else {
              _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
            }
            final String _tmpCommonPromoCodes;
            if (_cursor.isNull(_cursorIndexOfCommonPromoCodes)) {
              _tmpCommonPromoCodes = null;
            } else {
              _tmpCommonPromoCodes = _cursor.getString(_cursorIndexOfCommonPromoCodes);
            }
            final String _tmpCategoryRank;
            if (_cursor.isNull(_cursorIndexOfCategoryRank)) {
              _tmpCategoryRank = null;
            } else {
              _tmpCategoryRank = _cursor.getString(_cursorIndexOfCategoryRank);
            }
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
            }
            final List<String> _tmpEvents = __stringListConverter.convertJsonToListOfString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRedemptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRedemptions);
            }
            final List<String> _tmpRedemptions = __stringListConverter.convertJsonToListOfString(_tmp_2);
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final Boolean _tmpRewardsRefundable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRewardsRefundable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRewardsRefundable);
            }
            if (_tmp_3 == null) {
              _tmpRewardsRefundable = null;
            } else {
              _tmpRewardsRefundable = _tmp_3 != 0;
            }
            final String _tmpDisplayStartDate;
            if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
              _tmpDisplayStartDate = null;
            } else {
              _tmpDisplayStartDate = _cursor.getString(_cursorIndexOfDisplayStartDate);
            }
            final String _tmpDisplayEndDate;
            if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
              _tmpDisplayEndDate = null;
            } else {
              _tmpDisplayEndDate = _cursor.getString(_cursorIndexOfDisplayEndDate);
            }
            final ClipDetails _tmpClipDetails;
            // ClipDetails follows the same all-six-NULL rule as in the other two read methods.
            if (_cursor.isNull(_cursorIndexOfRedeemed) && _cursor.isNull(_cursorIndexOfClipped) && _cursor.isNull(_cursorIndexOfRedeemedCount) && _cursor.isNull(_cursorIndexOfClippedCount) && _cursor.isNull(_cursorIndexOfTotalClippedCount) && _cursor.isNull(_cursorIndexOfMultiClipLimit)) {
              _tmpClipDetails = null;
            } else {
              final List<String> _tmpRedeemed;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfRedeemed)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRedeemed);
              }
              _tmpRedeemed = __stringListConverter.convertJsonToListOfString(_tmp_4);
              final List<String> _tmpClipped;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfClipped)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfClipped);
              }
              _tmpClipped = __stringListConverter.convertJsonToListOfString(_tmp_5);
              final Integer _tmpRedeemedCount;
              if (_cursor.isNull(_cursorIndexOfRedeemedCount)) {
                _tmpRedeemedCount = null;
              } else {
                _tmpRedeemedCount = _cursor.getInt(_cursorIndexOfRedeemedCount);
              }
              final Integer _tmpClippedCount;
              if (_cursor.isNull(_cursorIndexOfClippedCount)) {
                _tmpClippedCount = null;
              } else {
                _tmpClippedCount = _cursor.getInt(_cursorIndexOfClippedCount);
              }
              final Integer _tmpTotalClippedCount;
              if (_cursor.isNull(_cursorIndexOfTotalClippedCount)) {
                _tmpTotalClippedCount = null;
              } else {
                _tmpTotalClippedCount = _cursor.getInt(_cursorIndexOfTotalClippedCount);
              }
              final Integer _tmpMultiClipLimit;
              if (_cursor.isNull(_cursorIndexOfMultiClipLimit)) {
                _tmpMultiClipLimit = null;
              } else {
                _tmpMultiClipLimit = _cursor.getInt(_cursorIndexOfMultiClipLimit);
              }
              _tmpClipDetails = new ClipDetails(_tmpRedeemed,_tmpClipped,_tmpRedeemedCount,_tmpClippedCount,_tmpTotalClippedCount,_tmpMultiClipLimit);
            }
            // Arguments follow the constructor's order, with ClipDetails ahead of the display
            // dates, the same as in getAll.
            _item = new MyGroceryRewardItem(_tmpGroceryRewardId,_tmpRewardsRequired,_tmpPointsRequired,_tmpBrand,_tmpGeneralDisclaimer,_tmpCategory,_tmpVndrBannerCd,_tmpIsAddedToMyList,_tmpTitle,_tmpPriceType,_tmpPriceSubType,_tmpImage,_tmpOfferPrice,_tmpDescription,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpOfferTs,_tmpUsageType,_tmpOfferPgm,_tmpOfferSubPgm,_tmpPurchaseInd,_tmpCommonPromoCodes,_tmpCategoryRank,_tmpClipTs,_tmpEvents,_tmpRedemptions,_tmpClipId,_tmpRewardsRefundable,_tmpClipDetails,_tmpDisplayStartDate,_tmpDisplayEndDate);
            _result.add(_item);
          }
          // The list is built in full before it is returned. The cursor and statement are closed
          // in the finally right after, so nothing in the list depends on them.
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the one-shot statement after every call, whether decoding
          // succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns no converter classes, because the only converter this DAO uses is created in its own
  // field rather than supplied by the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
