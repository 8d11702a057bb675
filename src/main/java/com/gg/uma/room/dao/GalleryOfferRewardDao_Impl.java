/*
 * Stores GalleryOfferReward objects as rows of the gallery_offer_reward SQLite table through Room
 * and rebuilds them from those rows. On the write path, an INSERT OR REPLACE adapter binds 32
 * columns. It flattens each string list with one shared converter, turns the Boolean refund flag
 * into 1, 0 or NULL, and spreads a nested ClipDetails over six columns. Two reusable statements
 * handle the other writes: one deletes every row and one sets a single offer's status. The
 * suspending methods hand their work to CoroutinesRoom, and each write runs in its own
 * transaction. The two readers rebuild objects with the same column-by-column null checks, so any
 * schema change must be mirrored in bind and in both read loops.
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

import com.gg.uma.room.companion_offer.RoomStringListConverter;
import com.gg.uma.room.reward.ClipDetails;
import com.gg.uma.room.reward.GalleryOfferReward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements GalleryOfferRewardDao against one RoomDatabase. Every statement and helper is created
 * once in the constructor and reused by each call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryOfferRewardDao_Impl implements GalleryOfferRewardDao {
  // The database behind every statement, query and transaction here. Each method begins and ends
  // its own transaction on it, or reads from it directly.
  private final RoomDatabase __db;

  // Compiles and reuses the INSERT OR REPLACE statement for each entity passed to insertAll. Its
  // bind method fixes which getter feeds which placeholder.
  private final EntityInsertionAdapter<GalleryOfferReward> __insertionAdapterOfGalleryOfferReward;

  // Shared by bind and by both read loops. Lists survive a round trip only if
  // convertJsonToListOfString accepts what convertStringListToJson produced for the same list.
  private final RoomStringListConverter __roomStringListConverter = new RoomStringListConverter();

  // Reusable DELETE statement used only by truncate. It is acquired and released around each call
  // so one compiled statement serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Reusable UPDATE statement used only by updateStatus. It has two placeholders, status first and
  // grocery_reward_id second, which fixes the bind indexes in that method.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Only builds statement holders and keeps the database reference; no SQL is run here. Because of
  // that, constructing the DAO has no effect on the table.
  public GalleryOfferRewardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalleryOfferReward = new EntityInsertionAdapter<GalleryOfferReward>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order in this list fixes the bind index of every field below; for example,
        // offer_price is 1 and multiClipLimit is 32. The backticks let order, an SQL keyword, be
        // used as a column name. OR REPLACE means an incoming row that clashes with an existing
        // row on a unique or primary key deletes that row and takes its place, so it never fails
        // on such a clash.
        return "INSERT OR REPLACE INTO `gallery_offer_reward` (`offer_price`,`grocery_reward_id`,`order`,`end_date`,`start_date`,`description`,`offer_ts`,`events`,`category_rank`,`general_disclaimer`,`redemptions`,`purchase_ind`,`image`,`title`,`special_rank`,`rewards_required`,`points_required`,`offer_pgm`,`category`,`display_start_date`,`display_end_date`,`usage_type`,`status`,`rewardsRefundable`,`programType`,`clipId`,`redeemed`,`clipped`,`redeemedCount`,`clippedCount`,`totalClippedCount`,`multiClipLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 32 placeholders. Every nullable value is checked first because
      // the platform's bindString and bindLong take no null. A null must go through bindNull,
      // which stores SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final GalleryOfferReward entity) {
        // Pattern used for every nullable String: null becomes SQL NULL, and anything else,
        // including an empty string, is stored as text.
        if (entity.getOfferPrice() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getOfferPrice());
        }
        if (entity.getGroceryRewardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getGroceryRewardId());
        }
        // order is a primitive int, so it is bound straight away and this column never receives
        // NULL from this adapter.
        stmt.bindLong(3, entity.getOrder());
        if (entity.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEndDate());
        }
        if (entity.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getStartDate());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDescription());
        }
        if (entity.getOfferTs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOfferTs());
        }
        // events is first turned into one string by the converter. Whatever string comes back is
        // stored, and a null result is stored as NULL, so the column holds the converter's form
        // rather than the list itself.
        final String _tmp = __roomStringListConverter.convertStringListToJson(entity.getEvents());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (entity.getCategoryRank() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCategoryRank());
        }
        if (entity.getGeneralDisclaimer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getGeneralDisclaimer());
        }
        // redemptions goes through the same converter as events, into column 11. It must be read
        // back with the matching convertJsonToListOfString call.
        final String _tmp_1 = __roomStringListConverter.convertStringListToJson(entity.getRedemptions());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (entity.getPurchaseInd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPurchaseInd());
        }
        if (entity.getImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getImage());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getTitle());
        }
        // special_rank and rewards_required come from primitive ints. Like order, they are always
        // bound as numbers and cannot be NULL on insert.
        stmt.bindLong(15, entity.getSpecialRank());
        stmt.bindLong(16, entity.getRewardsRequired());
        // pointsRequired is an Integer. It is unboxed to a long only after the null check; for
        // example, 150 is stored as the integer 150 and a missing value is stored as NULL.
        if (entity.getPointsRequired() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getPointsRequired());
        }
        if (entity.getOfferPgm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getOfferPgm());
        }
        if (entity.getCategory() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getCategory());
        }
        if (entity.getDisplayStartDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getDisplayStartDate());
        }
        if (entity.getDisplayEndDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getDisplayEndDate());
        }
        if (entity.getUsageType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getUsageType());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getStatus());
        }
        // SQLite has no Boolean type, so the three states are kept apart as integers: true becomes
        // 1, false becomes 0, and null stays NULL rather than collapsing into false.
        final Integer _tmp_2;
        if (entity.getRewardsRefundable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getRewardsRefundable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_2);
        }
        if (entity.getProgramType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getProgramType());
        }
        if (entity.getClipId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getClipId());
        }
        // The nested ClipDetails has no table of its own; its six values occupy columns 27 to 32
        // of the same row. Its two lists use the same converter as events, and its four Integer
        // counts are bound as numbers or NULL.
        final ClipDetails _tmpClipDetails = entity.getClipDetails();
        if (_tmpClipDetails != null) {
          final String _tmp_3 = __roomStringListConverter.convertStringListToJson(_tmpClipDetails.getRedeemed());
          if (_tmp_3 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_3);
          }
          final String _tmp_4 = __roomStringListConverter.convertStringListToJson(_tmpClipDetails.getClipped());
          if (_tmp_4 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_4);
          }
          if (_tmpClipDetails.getRedeemedCount() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpClipDetails.getRedeemedCount());
          }
          if (_tmpClipDetails.getClippedCount() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpClipDetails.getClippedCount());
          }
          if (_tmpClipDetails.getTotalClippedCount() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpClipDetails.getTotalClippedCount());
          }
          if (_tmpClipDetails.getMultiClipLimit() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpClipDetails.getMultiClipLimit());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // DELETE with no WHERE clause removes every row in the table; an empty table is left
    // unchanged.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gallery_offer_reward";
        return _query;
      }
    };
    // Matches rows by grocery_reward_id and changes only status, leaving every other column of the
    // matched rows as it was.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE gallery_offer_reward SET status = ? WHERE grocery_reward_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction and resumes the caller with one row id per offer, in
  // the order given. An empty list commits nothing and yields an empty list.
  @Override
  public Object insertAll(final List<GalleryOfferReward> offers,
      final Continuation<? super List<Long>> $completion) {
    // The true flag tells CoroutinesRoom this work writes. Room runs it in its transaction context
    // rather than on the caller's thread, and the call only suspends the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Without this explicit transaction each row would commit separately. With it, a failure
        // partway through leaves none of the list's rows written.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGalleryOfferReward.insertAndReturnIdsList(offers);
          // Reached only after every insert returned. If any bind or insert throws, this is
          // skipped and endTransaction rolls the whole batch back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table inside a transaction and resumes with Unit. It reports nothing about how
  // many rows were removed.
  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled DELETE, or a fresh one if it is already in use.
        // release in the outer finally returns it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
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

  // Sets the status of rows whose grocery_reward_id equals offerId. Note that the parameters
  // arrive as offerId then status, but they are bound in the reverse order.
  @Override
  public Object updateStatus(final String offerId, final String status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        // Index 1 is the SET placeholder and index 2 the WHERE placeholder, following the SQL
        // text. Swapping them would write the id into status and look up rows by the status value.
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // A null offerId is bound as NULL. Since grocery_reward_id = NULL is never true in SQL,
        // that call changes no row. A null status, by contrast, clears the status of the matched
        // rows.
        if (offerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, offerId);
        }
        try {
          __db.beginTransaction();
          try {
            // The returned count of changed rows is discarded. A call whose offerId matches
            // nothing still commits and resumes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending read of every row, rebuilt into GalleryOfferReward objects. An empty table yields
  // an empty list.
  @Override
  public Object getAll(final Continuation<? super List<GalleryOfferReward>> $completion) {
    final String _sql = "SELECT * FROM gallery_offer_reward";
    // Takes a pooled query object with zero bind arguments. It is released in the finally below so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is handed to CoroutinesRoom, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GalleryOfferReward>>() {
      @Override
      @NonNull
      public List<GalleryOfferReward> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name before the loop, not once per row. A
          // column missing from the result makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfGroceryRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_reward_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "category_rank");
          final int _cursorIndexOfGeneralDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "general_disclaimer");
          final int _cursorIndexOfRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptions");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSpecialRank = CursorUtil.getColumnIndexOrThrow(_cursor, "special_rank");
          final int _cursorIndexOfRewardsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_required");
          final int _cursorIndexOfPointsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "points_required");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_date");
          final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_date");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRewardsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsRefundable");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clipId");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfClipped = CursorUtil.getColumnIndexOrThrow(_cursor, "clipped");
          final int _cursorIndexOfRedeemedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedCount");
          final int _cursorIndexOfClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clippedCount");
          final int _cursorIndexOfTotalClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClippedCount");
          final int _cursorIndexOfMultiClipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "multiClipLimit");
          // The list is sized to the row count up front. Rows are added in the order the cursor
          // returns them, and since the query has no ORDER BY, that order is whatever SQLite
          // yields.
          final List<GalleryOfferReward> _result = new ArrayList<GalleryOfferReward>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GalleryOfferReward _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpGroceryRewardId;
            if (_cursor.isNull(_cursorIndexOfGroceryRewardId)) {
              _tmpGroceryRewardId = null;
            } else {
              _tmpGroceryRewardId = _cursor.getString(_cursorIndexOfGroceryRewardId);
            }
            final int _tmpOrder;
            // order, special_rank and rewards_required go into primitive ints, so unlike the other
            // numeric columns they are read without a null check.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpOfferTs;
            if (_cursor.isNull(_cursorIndexOfOfferTs)) {
              _tmpOfferTs = null;
            } else {
              _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            // The converter receives null when the column is NULL, so whether events ends up null
            // or empty depends on the converter, not on this method.
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpCategoryRank;
            if (_cursor.isNull(_cursorIndexOfCategoryRank)) {
              _tmpCategoryRank = null;
            } else {
              _tmpCategoryRank = _cursor.getString(_cursorIndexOfCategoryRank);
            }
            final String _tmpGeneralDisclaimer;
            if (_cursor.isNull(_cursorIndexOfGeneralDisclaimer)) {
              _tmpGeneralDisclaimer = null;
            } else {
              _tmpGeneralDisclaimer = _cursor.getString(_cursorIndexOfGeneralDisclaimer);
            }
            final List<String> _tmpRedemptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRedemptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRedemptions);
            }
            _tmpRedemptions = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
            final String _tmpPurchaseInd;
            if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
              _tmpPurchaseInd = null;
            } else {
              _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpSpecialRank;
            _tmpSpecialRank = _cursor.getInt(_cursorIndexOfSpecialRank);
            final int _tmpRewardsRequired;
            _tmpRewardsRequired = _cursor.getInt(_cursorIndexOfRewardsRequired);
            final Integer _tmpPointsRequired;
            if (_cursor.isNull(_cursorIndexOfPointsRequired)) {
              _tmpPointsRequired = null;
            } else {
              _tmpPointsRequired = _cursor.getInt(_cursorIndexOfPointsRequired);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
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
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Reverses the 1, 0, NULL encoding of the refund flag. Any nonzero value, for example
            // 2, reads as true; 0 reads as false; NULL stays null.
            final Boolean _tmpRewardsRefundable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRewardsRefundable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRewardsRefundable);
            }
            if (_tmp_2 == null) {
              _tmpRewardsRefundable = null;
            } else {
              _tmpRewardsRefundable = _tmp_2 != 0;
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final ClipDetails _tmpClipDetails;
            // A ClipDetails is built only if at least one of its six columns is non-NULL. For
            // example, a row with only clippedCount set to 3 yields a ClipDetails with that count
            // and the converter's result for null in both lists.
            if (_cursor.isNull(_cursorIndexOfRedeemed) && _cursor.isNull(_cursorIndexOfClipped) && _cursor.isNull(_cursorIndexOfRedeemedCount) && _cursor.isNull(_cursorIndexOfClippedCount) && _cursor.isNull(_cursorIndexOfTotalClippedCount) && _cursor.isNull(_cursorIndexOfMultiClipLimit)) {
              _tmpClipDetails = null;
            } else {
              final List<String> _tmpRedeemed;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRedeemed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRedeemed);
              }
              _tmpRedeemed = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
              final List<String> _tmpClipped;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfClipped)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfClipped);
              }
              _tmpClipped = __roomStringListConverter.convertJsonToListOfString(_tmp_4);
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
              // Arguments follow ClipDetails' constructor order: redeemed, clipped, then the four
              // counts, matching the column order 27 to 32.
              _tmpClipDetails = new ClipDetails(_tmpRedeemed,_tmpClipped,_tmpRedeemedCount,_tmpClippedCount,_tmpTotalClippedCount,_tmpMultiClipLimit);
            }
            // Positional arguments must match GalleryOfferReward's constructor, which takes
            // clipDetails before programType and clipId. This differs from the column order, so
            // adding a field means checking both lists.
            _item = new GalleryOfferReward(_tmpOfferPrice,_tmpGroceryRewardId,_tmpOrder,_tmpEndDate,_tmpStartDate,_tmpDescription,_tmpOfferTs,_tmpEvents,_tmpCategoryRank,_tmpGeneralDisclaimer,_tmpRedemptions,_tmpPurchaseInd,_tmpImage,_tmpTitle,_tmpSpecialRank,_tmpRewardsRequired,_tmpPointsRequired,_tmpOfferPgm,_tmpCategory,_tmpDisplayStartDate,_tmpDisplayEndDate,_tmpUsageType,_tmpStatus,_tmpRewardsRefundable,_tmpClipDetails,_tmpProgramType,_tmpClipId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if a conversion throws
          // midway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same read as getAll, but blocking: it runs on the caller's thread and returns the list
  // directly instead of suspending.
  @Override
  public List<GalleryOfferReward> getAllGalleryOffers() {
    final String _sql = "SELECT * FROM gallery_offer_reward";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking query
    // on this thread could not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Queries directly on the calling thread with no cancellation signal. The cursor is closed and
    // the statement released in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfGroceryRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "grocery_reward_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "category_rank");
      final int _cursorIndexOfGeneralDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "general_disclaimer");
      final int _cursorIndexOfRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptions");
      final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSpecialRank = CursorUtil.getColumnIndexOrThrow(_cursor, "special_rank");
      final int _cursorIndexOfRewardsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_required");
      final int _cursorIndexOfPointsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "points_required");
      final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDisplayStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_date");
      final int _cursorIndexOfDisplayEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_date");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRewardsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsRefundable");
      final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clipId");
      final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
      final int _cursorIndexOfClipped = CursorUtil.getColumnIndexOrThrow(_cursor, "clipped");
      final int _cursorIndexOfRedeemedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedCount");
      final int _cursorIndexOfClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clippedCount");
      final int _cursorIndexOfTotalClippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClippedCount");
      final int _cursorIndexOfMultiClipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "multiClipLimit");
      // From here the row-to-object mapping repeats getAll's loop step for step, so a fix to one
      // loop must be copied to the other.
      final List<GalleryOfferReward> _result = new ArrayList<GalleryOfferReward>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GalleryOfferReward _item;
        final String _tmpOfferPrice;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOfferPrice = null;
        } else {
          _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpGroceryRewardId;
        if (_cursor.isNull(_cursorIndexOfGroceryRewardId)) {
          _tmpGroceryRewardId = null;
        } else {
          _tmpGroceryRewardId = _cursor.getString(_cursorIndexOfGroceryRewardId);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpOfferTs;
        if (_cursor.isNull(_cursorIndexOfOfferTs)) {
          _tmpOfferTs = null;
        } else {
          _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
        }
        final List<String> _tmpEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEvents);
        }
        _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
        final String _tmpCategoryRank;
        if (_cursor.isNull(_cursorIndexOfCategoryRank)) {
          _tmpCategoryRank = null;
        } else {
          _tmpCategoryRank = _cursor.getString(_cursorIndexOfCategoryRank);
        }
        final String _tmpGeneralDisclaimer;
        if (_cursor.isNull(_cursorIndexOfGeneralDisclaimer)) {
          _tmpGeneralDisclaimer = null;
        } else {
          _tmpGeneralDisclaimer = _cursor.getString(_cursorIndexOfGeneralDisclaimer);
        }
        final List<String> _tmpRedemptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRedemptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRedemptions);
        }
        _tmpRedemptions = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
        final String _tmpPurchaseInd;
        if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
          _tmpPurchaseInd = null;
        } else {
          _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpSpecialRank;
        _tmpSpecialRank = _cursor.getInt(_cursorIndexOfSpecialRank);
        final int _tmpRewardsRequired;
        _tmpRewardsRequired = _cursor.getInt(_cursorIndexOfRewardsRequired);
        final Integer _tmpPointsRequired;
        if (_cursor.isNull(_cursorIndexOfPointsRequired)) {
          _tmpPointsRequired = null;
        } else {
          _tmpPointsRequired = _cursor.getInt(_cursorIndexOfPointsRequired);
        }
        final String _tmpOfferPgm;
        if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
          _tmpOfferPgm = null;
        } else {
          _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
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
        final String _tmpUsageType;
        if (_cursor.isNull(_cursorIndexOfUsageType)) {
          _tmpUsageType = null;
        } else {
          _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // Same decoding of the refund flag as in getAll: nonzero is true, 0 is false, and NULL is
        // null.
        final Boolean _tmpRewardsRefundable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRewardsRefundable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRewardsRefundable);
        }
        if (_tmp_2 == null) {
          _tmpRewardsRefundable = null;
        } else {
          _tmpRewardsRefundable = _tmp_2 != 0;
        }
        final String _tmpProgramType;
        if (_cursor.isNull(_cursorIndexOfProgramType)) {
          _tmpProgramType = null;
        } else {
          _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
        }
        final String _tmpClipId;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClipId = null;
        } else {
          _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        }
        final ClipDetails _tmpClipDetails;
        // Same rule as in getAll: all six clip columns NULL gives a null ClipDetails; any one set
        // gives an instance.
        if (_cursor.isNull(_cursorIndexOfRedeemed) && _cursor.isNull(_cursorIndexOfClipped) && _cursor.isNull(_cursorIndexOfRedeemedCount) && _cursor.isNull(_cursorIndexOfClippedCount) && _cursor.isNull(_cursorIndexOfTotalClippedCount) && _cursor.isNull(_cursorIndexOfMultiClipLimit)) {
          _tmpClipDetails = null;
        } else {
          final List<String> _tmpRedeemed;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRedeemed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfRedeemed);
          }
          _tmpRedeemed = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
          final List<String> _tmpClipped;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfClipped)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfClipped);
          }
          _tmpClipped = __roomStringListConverter.convertJsonToListOfString(_tmp_4);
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
        // Uses the same positional order as in getAll, with clipDetails placed ahead of
        // programType and clipId.
        _item = new GalleryOfferReward(_tmpOfferPrice,_tmpGroceryRewardId,_tmpOrder,_tmpEndDate,_tmpStartDate,_tmpDescription,_tmpOfferTs,_tmpEvents,_tmpCategoryRank,_tmpGeneralDisclaimer,_tmpRedemptions,_tmpPurchaseInd,_tmpImage,_tmpTitle,_tmpSpecialRank,_tmpRewardsRequired,_tmpPointsRequired,_tmpOfferPgm,_tmpCategory,_tmpDisplayStartDate,_tmpDisplayEndDate,_tmpUsageType,_tmpStatus,_tmpRewardsRefundable,_tmpClipDetails,_tmpProgramType,_tmpClipId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run whether or not
      // reading succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters to be supplied from outside. The one converter this DAO uses is
  // created in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
