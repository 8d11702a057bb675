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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.room.companion_offer.CompanionOffer;
import com.gg.uma.room.companion_offer.Continuity;
import com.gg.uma.room.companion_offer.ContinuityTypeConverter;
import com.gg.uma.room.companion_offer.Hierarchies;
import com.gg.uma.room.companion_offer.HierarchiesTypeConverter;
import com.gg.uma.room.companion_offer.RoomStringListConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanionOfferDao_Impl implements CompanionOfferDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanionOffer> __insertionAdapterOfCompanionOffer;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOfferDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOfferDetailsFromCart;

  private final RoomStringListConverter __roomStringListConverter = new RoomStringListConverter();

  private final HierarchiesTypeConverter __hierarchiesTypeConverter = new HierarchiesTypeConverter();

  private final ContinuityTypeConverter __continuityTypeConverter = new ContinuityTypeConverter();

  public CompanionOfferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanionOffer = new EntityInsertionAdapter<CompanionOffer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `companion_offer_entity` (`offer_price`,`offer_id`,`end_date`,`description`,`offer_ts`,`brand`,`events`,`limits`,`purchase_rank`,`disclaimer`,`usage_type`,`companion_offer_ids`,`purchase_ind`,`image`,`image_id`,`expiry_rank`,`offer_pgm`,`arrival_rank`,`category_type`,`deleted`,`name`,`category`,`offer_sub_pgm`,`extl_offer_id`,`start_date`,`status`,`coupon_type`,`categories`,`offer_type`,`price`,`offer_provider`,`vendor_banner_code`,`offer_bogo_min`,`offer_bogo_max`,`offer_extl_offer_id`,`isClippable`,`clip_ts`,`clip_id`,`ecomDescription`,`forUDescription`,`offerProgramType`,`target_value`,`progress_value`,`units`,`challenge_achieved`,`progress_percentage`,`program_subtype`,`offerProtoType`,`bonusPathStatus`,`qualificationBehavior`,`regularPrice`,`source`,`programType`,`hierarchies`,`continuity`,`isDisplayable`,`upcs`,`hasUpcs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CompanionOffer entity) {
        if (entity.getOfferPrice() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOfferPrice());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOfferId());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEndDate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getOfferTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOfferTs());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBrand());
        }
        final String _tmp = __roomStringListConverter.convertStringListToJson(entity.getEvents());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getLimits() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLimits());
        }
        if (entity.getPurchaseRank() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPurchaseRank());
        }
        if (entity.getDisclaimer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDisclaimer());
        }
        if (entity.getUsageType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUsageType());
        }
        final String _tmp_1 = __roomStringListConverter.convertStringListToJson(entity.getCompanionOfferIds());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
        if (entity.getPurchaseInd() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPurchaseInd());
        }
        if (entity.getImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getImage());
        }
        if (entity.getImageId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImageId());
        }
        if (entity.getExpiryRank() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getExpiryRank());
        }
        if (entity.getOfferPgm() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOfferPgm());
        }
        if (entity.getArrivalRank() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getArrivalRank());
        }
        if (entity.getCategoryType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCategoryType());
        }
        final Integer _tmp_2 = entity.getDeleted() == null ? null : (entity.getDeleted() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        if (entity.getName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getName());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCategory());
        }
        if (entity.getOfferSubPgm() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getOfferSubPgm());
        }
        if (entity.getExtlOfferId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getExtlOfferId());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStartDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getStatus());
        }
        if (entity.getCouponType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getCouponType());
        }
        final String _tmp_3 = __roomStringListConverter.convertStringListToJson(entity.getCategories());
        if (_tmp_3 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_3);
        }
        if (entity.getOfferType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOfferType());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getPrice());
        }
        if (entity.getOfferProvider() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOfferProvider());
        }
        if (entity.getVendorBannerCode() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getVendorBannerCode());
        }
        statement.bindLong(33, entity.getOfferBogoMin());
        statement.bindLong(34, entity.getOfferBogoMax());
        if (entity.getOfferExtlOfferId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOfferExtlOfferId());
        }
        final Integer _tmp_4 = entity.isClippable() == null ? null : (entity.isClippable() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_4);
        }
        if (entity.getClipTs() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getClipTs());
        }
        if (entity.getClipId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getClipId());
        }
        if (entity.getEcomDescription() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getEcomDescription());
        }
        if (entity.getForUDescription() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getForUDescription());
        }
        if (entity.getOfferProgramType() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getOfferProgramType());
        }
        if (entity.getTargetValue() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, entity.getTargetValue());
        }
        if (entity.getProgressValue() == null) {
          statement.bindNull(43);
        } else {
          statement.bindDouble(43, entity.getProgressValue());
        }
        if (entity.getUnits() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getUnits());
        }
        final Integer _tmp_5 = entity.getChallengeAchieved() == null ? null : (entity.getChallengeAchieved() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, _tmp_5);
        }
        if (entity.getProgressPercentage() == null) {
          statement.bindNull(46);
        } else {
          statement.bindDouble(46, entity.getProgressPercentage());
        }
        if (entity.getProgramSubtype() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getProgramSubtype());
        }
        if (entity.getOfferProtoType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getOfferProtoType());
        }
        if (entity.getBonusPathStatus() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getBonusPathStatus());
        }
        if (entity.getQualificationBehavior() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getQualificationBehavior());
        }
        if (entity.getRegularPrice() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRegularPrice());
        }
        if (entity.getSource() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getSource());
        }
        if (entity.getProgramType() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getProgramType());
        }
        final String _tmp_6 = __hierarchiesTypeConverter.fromHierarchies(entity.getHierarchies());
        if (_tmp_6 == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmp_6);
        }
        final String _tmp_7 = __continuityTypeConverter.fromContinuity(entity.getContinuity());
        if (_tmp_7 == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmp_7);
        }
        final Integer _tmp_8 = entity.isDisplayable() == null ? null : (entity.isDisplayable() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(56);
        } else {
          statement.bindLong(56, _tmp_8);
        }
        final String _tmp_9 = __roomStringListConverter.convertStringListToJson(entity.getUpcs());
        if (_tmp_9 == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmp_9);
        }
        final int _tmp_10 = entity.getHasUpcs() ? 1 : 0;
        statement.bindLong(58, _tmp_10);
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM companion_offer_entity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE companion_offer_entity SET status = ? WHERE offer_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfferDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE companion_offer_entity SET disclaimer = ?, image = ?, status = ?, offer_provider = ?, extl_offer_id = ?, offerProgramType = ?, offerProtoType = ?, progress_value = ?, target_value = ?, units = ?, progress_percentage = ?, challenge_achieved = ?, qualificationBehavior = ?, bonusPathStatus = ?, deleted = ?, end_date = ? WHERE offer_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfferDetailsFromCart = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE companion_offer_entity SET offer_price = ?, ecomDescription = ?, description = ?, status = ?, start_date = ?, price = ? WHERE offer_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<CompanionOffer> offers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompanionOffer.insert(offers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertOrUpdateAll(final List<CompanionOffer> offers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanionOffer.insert(offers);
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
  public Object removeOffersNotIn(final List<String> offerIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM companion_offer_entity WHERE offer_id NOT IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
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

  @Override
  public Object removeOffersNotInWithType(final List<String> offerIds, final String type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM companion_offer_entity WHERE offer_id NOT IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(") AND coupon_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append("");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : offerIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex++;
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

  @Override
  public Flow<List<CompanionOffer>> getCompanionOffer() {
    final String _sql = "SELECT * FROM companion_offer_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"companion_offer_entity"}, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<CompanionOffer> getCompanionOffer(final String offerId) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"companion_offer_entity"}, new Callable<CompanionOffer>() {
      @Override
      @Nullable
      public CompanionOffer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final CompanionOffer _result;
          if (_cursor.moveToFirst()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCompanionOfferV2(final Continuation<? super List<CompanionOffer>> $completion) {
    final String _sql = "SELECT * FROM companion_offer_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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
  public Object getCompanionOfferDetails(final List<String> offerIds, final Continuation<? super List<CompanionOffer>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM companion_offer_entity WHERE offer_id IN (");
    final int _inputSizeOfferIds = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeOfferIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : offerIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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
  public Object getLocalDealsSearchResults(final String searchQuery, final Continuation<? super List<CompanionOffer>> $completion) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE name LIKE ? OR description LIKE ? OR brand LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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
  public Object getWelcomeOffer(final String programId, final String subProgramId, final Continuation<? super List<CompanionOffer>> $completion) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offerProgramType = ? AND program_subtype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    _argIndex = 2;
    if (subProgramId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subProgramId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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
  public Object getOfferDetailsWithUpcIdSuspend(final String upc, final Continuation<? super List<CompanionOffer>> $completion) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offer_id IN (SELECT offer_id FROM offer_upc WHERE offer_upc = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanionOffer>>() {
      @Override
      @NonNull
      public List<CompanionOffer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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
  public List<CompanionOffer> getOfferDetailsWithUpcId(final String upc) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offer_id IN (SELECT offer_id FROM offer_upc WHERE offer_upc = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
      final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
      final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
      final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
      final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
      final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
      final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
      final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
      final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
      final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
      final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
      final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
      final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
      final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
      final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
      final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
      final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
      final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
      final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
      final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
      final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
      final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
      final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
      final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanionOffer _item;
        final String _tmpOfferPrice;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOfferPrice = null;
        } else {
          _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final List<String> _tmpEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEvents);
        }
        _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
        final String _tmpLimits;
        if (_cursor.isNull(_cursorIndexOfLimits)) {
          _tmpLimits = null;
        } else {
          _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
        }
        final String _tmpPurchaseRank;
        if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
          _tmpPurchaseRank = null;
        } else {
          _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpUsageType;
        if (_cursor.isNull(_cursorIndexOfUsageType)) {
          _tmpUsageType = null;
        } else {
          _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        }
        final List<String> _tmpCompanionOfferIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
        }
        _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpExpiryRank;
        if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
          _tmpExpiryRank = null;
        } else {
          _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
        }
        final String _tmpOfferPgm;
        if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
          _tmpOfferPgm = null;
        } else {
          _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
        }
        final String _tmpArrivalRank;
        if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
          _tmpArrivalRank = null;
        } else {
          _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
        }
        final String _tmpCategoryType;
        if (_cursor.isNull(_cursorIndexOfCategoryType)) {
          _tmpCategoryType = null;
        } else {
          _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpOfferSubPgm;
        if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
          _tmpOfferSubPgm = null;
        } else {
          _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
        }
        final String _tmpExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
          _tmpExtlOfferId = null;
        } else {
          _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpCouponType;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmpCouponType = null;
        } else {
          _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
        }
        final List<String> _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
        final String _tmpOfferType;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmpOfferType = null;
        } else {
          _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
        }
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final String _tmpOfferProvider;
        if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
          _tmpOfferProvider = null;
        } else {
          _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
        }
        final String _tmpVendorBannerCode;
        if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
          _tmpVendorBannerCode = null;
        } else {
          _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
        }
        final int _tmpOfferBogoMin;
        _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
        final int _tmpOfferBogoMax;
        _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
        final String _tmpOfferExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
          _tmpOfferExtlOfferId = null;
        } else {
          _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
        }
        final Boolean _tmpClippable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClippable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
        }
        _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpClipTs;
        if (_cursor.isNull(_cursorIndexOfClipTs)) {
          _tmpClipTs = null;
        } else {
          _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
        }
        final String _tmpClipId;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClipId = null;
        } else {
          _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        }
        final String _tmpEcomDescription;
        if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
          _tmpEcomDescription = null;
        } else {
          _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
        }
        final String _tmpForUDescription;
        if (_cursor.isNull(_cursorIndexOfForUDescription)) {
          _tmpForUDescription = null;
        } else {
          _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
        }
        final String _tmpOfferProgramType;
        if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
          _tmpOfferProgramType = null;
        } else {
          _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
        }
        final Double _tmpTargetValue;
        if (_cursor.isNull(_cursorIndexOfTargetValue)) {
          _tmpTargetValue = null;
        } else {
          _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
        }
        final Double _tmpProgressValue;
        if (_cursor.isNull(_cursorIndexOfProgressValue)) {
          _tmpProgressValue = null;
        } else {
          _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
        }
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        final Boolean _tmpChallengeAchieved;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
        }
        _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
        final Double _tmpProgressPercentage;
        if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
          _tmpProgressPercentage = null;
        } else {
          _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
        }
        final String _tmpProgramSubtype;
        if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
          _tmpProgramSubtype = null;
        } else {
          _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
        }
        final String _tmpOfferProtoType;
        if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
          _tmpOfferProtoType = null;
        } else {
          _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
        }
        final String _tmpBonusPathStatus;
        if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
          _tmpBonusPathStatus = null;
        } else {
          _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
        }
        final String _tmpQualificationBehavior;
        if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
          _tmpQualificationBehavior = null;
        } else {
          _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
        }
        final String _tmpRegularPrice;
        if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
          _tmpRegularPrice = null;
        } else {
          _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpProgramType;
        if (_cursor.isNull(_cursorIndexOfProgramType)) {
          _tmpProgramType = null;
        } else {
          _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
        }
        final Hierarchies _tmpHierarchies;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHierarchies)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
        }
        _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
        final Continuity _tmpContinuity;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfContinuity)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
        }
        _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
        final Boolean _tmpDisplayable;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDisplayable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
        }
        _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
        final List<String> _tmpUpcs;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
        final boolean _tmpHasUpcs;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
        _tmpHasUpcs = _tmp_10 != 0;
        _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CompanionOffer getCompleteOfferDetails(final String offerId) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offer_id = ?";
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
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
      final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
      final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
      final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
      final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
      final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
      final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
      final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
      final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
      final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
      final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
      final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
      final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
      final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
      final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
      final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
      final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
      final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
      final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
      final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
      final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
      final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
      final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
      final CompanionOffer _result;
      if (_cursor.moveToFirst()) {
        final CompanionOffer _item;
        final String _tmpOfferPrice;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOfferPrice = null;
        } else {
          _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final List<String> _tmpEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEvents);
        }
        _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
        final String _tmpLimits;
        if (_cursor.isNull(_cursorIndexOfLimits)) {
          _tmpLimits = null;
        } else {
          _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
        }
        final String _tmpPurchaseRank;
        if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
          _tmpPurchaseRank = null;
        } else {
          _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpUsageType;
        if (_cursor.isNull(_cursorIndexOfUsageType)) {
          _tmpUsageType = null;
        } else {
          _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        }
        final List<String> _tmpCompanionOfferIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
        }
        _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpExpiryRank;
        if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
          _tmpExpiryRank = null;
        } else {
          _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
        }
        final String _tmpOfferPgm;
        if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
          _tmpOfferPgm = null;
        } else {
          _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
        }
        final String _tmpArrivalRank;
        if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
          _tmpArrivalRank = null;
        } else {
          _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
        }
        final String _tmpCategoryType;
        if (_cursor.isNull(_cursorIndexOfCategoryType)) {
          _tmpCategoryType = null;
        } else {
          _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpOfferSubPgm;
        if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
          _tmpOfferSubPgm = null;
        } else {
          _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
        }
        final String _tmpExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
          _tmpExtlOfferId = null;
        } else {
          _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpCouponType;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmpCouponType = null;
        } else {
          _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
        }
        final List<String> _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
        final String _tmpOfferType;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmpOfferType = null;
        } else {
          _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
        }
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final String _tmpOfferProvider;
        if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
          _tmpOfferProvider = null;
        } else {
          _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
        }
        final String _tmpVendorBannerCode;
        if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
          _tmpVendorBannerCode = null;
        } else {
          _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
        }
        final int _tmpOfferBogoMin;
        _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
        final int _tmpOfferBogoMax;
        _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
        final String _tmpOfferExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
          _tmpOfferExtlOfferId = null;
        } else {
          _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
        }
        final Boolean _tmpClippable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClippable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
        }
        _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpClipTs;
        if (_cursor.isNull(_cursorIndexOfClipTs)) {
          _tmpClipTs = null;
        } else {
          _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
        }
        final String _tmpClipId;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClipId = null;
        } else {
          _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        }
        final String _tmpEcomDescription;
        if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
          _tmpEcomDescription = null;
        } else {
          _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
        }
        final String _tmpForUDescription;
        if (_cursor.isNull(_cursorIndexOfForUDescription)) {
          _tmpForUDescription = null;
        } else {
          _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
        }
        final String _tmpOfferProgramType;
        if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
          _tmpOfferProgramType = null;
        } else {
          _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
        }
        final Double _tmpTargetValue;
        if (_cursor.isNull(_cursorIndexOfTargetValue)) {
          _tmpTargetValue = null;
        } else {
          _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
        }
        final Double _tmpProgressValue;
        if (_cursor.isNull(_cursorIndexOfProgressValue)) {
          _tmpProgressValue = null;
        } else {
          _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
        }
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        final Boolean _tmpChallengeAchieved;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
        }
        _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
        final Double _tmpProgressPercentage;
        if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
          _tmpProgressPercentage = null;
        } else {
          _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
        }
        final String _tmpProgramSubtype;
        if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
          _tmpProgramSubtype = null;
        } else {
          _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
        }
        final String _tmpOfferProtoType;
        if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
          _tmpOfferProtoType = null;
        } else {
          _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
        }
        final String _tmpBonusPathStatus;
        if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
          _tmpBonusPathStatus = null;
        } else {
          _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
        }
        final String _tmpQualificationBehavior;
        if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
          _tmpQualificationBehavior = null;
        } else {
          _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
        }
        final String _tmpRegularPrice;
        if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
          _tmpRegularPrice = null;
        } else {
          _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpProgramType;
        if (_cursor.isNull(_cursorIndexOfProgramType)) {
          _tmpProgramType = null;
        } else {
          _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
        }
        final Hierarchies _tmpHierarchies;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHierarchies)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
        }
        _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
        final Continuity _tmpContinuity;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfContinuity)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
        }
        _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
        final Boolean _tmpDisplayable;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDisplayable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
        }
        _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
        final List<String> _tmpUpcs;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
        final boolean _tmpHasUpcs;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
        _tmpHasUpcs = _tmp_10 != 0;
        _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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

  @Override
  public Object getOffer(final String offerId, final Continuation<? super CompanionOffer> $completion) {
    final String _sql = "SELECT * FROM companion_offer_entity WHERE offer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompanionOffer>() {
      @Override
      @Nullable
      public CompanionOffer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
          final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
          final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
          final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
          final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
          final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
          final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
          final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
          final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
          final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
          final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
          final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
          final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
          final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
          final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
          final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
          final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
          final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
          final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
          final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
          final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
          final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
          final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
          final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
          final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
          final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
          final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
          final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
          final CompanionOffer _result;
          if (_cursor.moveToFirst()) {
            final CompanionOffer _item;
            final String _tmpOfferPrice;
            if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
              _tmpOfferPrice = null;
            } else {
              _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final List<String> _tmpEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEvents);
            }
            _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
            final String _tmpLimits;
            if (_cursor.isNull(_cursorIndexOfLimits)) {
              _tmpLimits = null;
            } else {
              _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
            }
            final String _tmpPurchaseRank;
            if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
              _tmpPurchaseRank = null;
            } else {
              _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
            }
            final String _tmpDisclaimer;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            }
            final String _tmpUsageType;
            if (_cursor.isNull(_cursorIndexOfUsageType)) {
              _tmpUsageType = null;
            } else {
              _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
            }
            final List<String> _tmpCompanionOfferIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
            }
            _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpExpiryRank;
            if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
              _tmpExpiryRank = null;
            } else {
              _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
            }
            final String _tmpOfferPgm;
            if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
              _tmpOfferPgm = null;
            } else {
              _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
            }
            final String _tmpArrivalRank;
            if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
              _tmpArrivalRank = null;
            } else {
              _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final Boolean _tmpDeleted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpOfferSubPgm;
            if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
              _tmpOfferSubPgm = null;
            } else {
              _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
            }
            final String _tmpExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
              _tmpExtlOfferId = null;
            } else {
              _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCouponType;
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null;
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
            }
            final List<String> _tmpCategories;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpOfferProvider;
            if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
              _tmpOfferProvider = null;
            } else {
              _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
            }
            final String _tmpVendorBannerCode;
            if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
              _tmpVendorBannerCode = null;
            } else {
              _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
            }
            final int _tmpOfferBogoMin;
            _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
            final int _tmpOfferBogoMax;
            _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
            final String _tmpOfferExtlOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
              _tmpOfferExtlOfferId = null;
            } else {
              _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
            }
            final Boolean _tmpClippable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClippable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
            }
            _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpClipTs;
            if (_cursor.isNull(_cursorIndexOfClipTs)) {
              _tmpClipTs = null;
            } else {
              _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
            }
            final String _tmpClipId;
            if (_cursor.isNull(_cursorIndexOfClipId)) {
              _tmpClipId = null;
            } else {
              _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
            }
            final String _tmpEcomDescription;
            if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
              _tmpEcomDescription = null;
            } else {
              _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
            }
            final String _tmpForUDescription;
            if (_cursor.isNull(_cursorIndexOfForUDescription)) {
              _tmpForUDescription = null;
            } else {
              _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
            }
            final String _tmpOfferProgramType;
            if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
              _tmpOfferProgramType = null;
            } else {
              _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
            }
            final Double _tmpTargetValue;
            if (_cursor.isNull(_cursorIndexOfTargetValue)) {
              _tmpTargetValue = null;
            } else {
              _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            }
            final Double _tmpProgressValue;
            if (_cursor.isNull(_cursorIndexOfProgressValue)) {
              _tmpProgressValue = null;
            } else {
              _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final String _tmpProgramSubtype;
            if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
              _tmpProgramSubtype = null;
            } else {
              _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
            }
            final String _tmpOfferProtoType;
            if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
              _tmpOfferProtoType = null;
            } else {
              _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
            }
            final String _tmpBonusPathStatus;
            if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
              _tmpBonusPathStatus = null;
            } else {
              _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
            }
            final String _tmpQualificationBehavior;
            if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
              _tmpQualificationBehavior = null;
            } else {
              _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
            }
            final String _tmpRegularPrice;
            if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpRegularPrice = null;
            } else {
              _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final Hierarchies _tmpHierarchies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHierarchies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
            }
            _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
            final Continuity _tmpContinuity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfContinuity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
            }
            _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
            final Boolean _tmpDisplayable;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayable)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
            }
            _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpUpcs;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUpcs)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
            }
            _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
            final boolean _tmpHasUpcs;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
            _tmpHasUpcs = _tmp_10 != 0;
            _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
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

  @Override
  public List<CompanionOffer> getOfferList(final List<String> offerIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM companion_offer_entity WHERE offer_id IN (");
    final int _inputSizeOfferIds = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeOfferIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : offerIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_ts");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limits");
      final int _cursorIndexOfPurchaseRank = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_rank");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
      final int _cursorIndexOfCompanionOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "companion_offer_ids");
      final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_ind");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfExpiryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_rank");
      final int _cursorIndexOfOfferPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_pgm");
      final int _cursorIndexOfArrivalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_rank");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOfferSubPgm = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sub_pgm");
      final int _cursorIndexOfExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "extl_offer_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOfferProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_provider");
      final int _cursorIndexOfVendorBannerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_banner_code");
      final int _cursorIndexOfOfferBogoMin = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_min");
      final int _cursorIndexOfOfferBogoMax = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_bogo_max");
      final int _cursorIndexOfOfferExtlOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_extl_offer_id");
      final int _cursorIndexOfClippable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClippable");
      final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_ts");
      final int _cursorIndexOfClipId = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_id");
      final int _cursorIndexOfEcomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ecomDescription");
      final int _cursorIndexOfForUDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "forUDescription");
      final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_value");
      final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_value");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_achieved");
      final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percentage");
      final int _cursorIndexOfProgramSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "program_subtype");
      final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
      final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
      final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
      final int _cursorIndexOfHierarchies = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchies");
      final int _cursorIndexOfContinuity = CursorUtil.getColumnIndexOrThrow(_cursor, "continuity");
      final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayable");
      final int _cursorIndexOfUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "upcs");
      final int _cursorIndexOfHasUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpcs");
      final List<CompanionOffer> _result = new ArrayList<CompanionOffer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanionOffer _item;
        final String _tmpOfferPrice;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOfferPrice = null;
        } else {
          _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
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
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final List<String> _tmpEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEvents);
        }
        _tmpEvents = __roomStringListConverter.convertJsonToListOfString(_tmp);
        final String _tmpLimits;
        if (_cursor.isNull(_cursorIndexOfLimits)) {
          _tmpLimits = null;
        } else {
          _tmpLimits = _cursor.getString(_cursorIndexOfLimits);
        }
        final String _tmpPurchaseRank;
        if (_cursor.isNull(_cursorIndexOfPurchaseRank)) {
          _tmpPurchaseRank = null;
        } else {
          _tmpPurchaseRank = _cursor.getString(_cursorIndexOfPurchaseRank);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpUsageType;
        if (_cursor.isNull(_cursorIndexOfUsageType)) {
          _tmpUsageType = null;
        } else {
          _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        }
        final List<String> _tmpCompanionOfferIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCompanionOfferIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCompanionOfferIds);
        }
        _tmpCompanionOfferIds = __roomStringListConverter.convertJsonToListOfString(_tmp_1);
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
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpExpiryRank;
        if (_cursor.isNull(_cursorIndexOfExpiryRank)) {
          _tmpExpiryRank = null;
        } else {
          _tmpExpiryRank = _cursor.getString(_cursorIndexOfExpiryRank);
        }
        final String _tmpOfferPgm;
        if (_cursor.isNull(_cursorIndexOfOfferPgm)) {
          _tmpOfferPgm = null;
        } else {
          _tmpOfferPgm = _cursor.getString(_cursorIndexOfOfferPgm);
        }
        final String _tmpArrivalRank;
        if (_cursor.isNull(_cursorIndexOfArrivalRank)) {
          _tmpArrivalRank = null;
        } else {
          _tmpArrivalRank = _cursor.getString(_cursorIndexOfArrivalRank);
        }
        final String _tmpCategoryType;
        if (_cursor.isNull(_cursorIndexOfCategoryType)) {
          _tmpCategoryType = null;
        } else {
          _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpOfferSubPgm;
        if (_cursor.isNull(_cursorIndexOfOfferSubPgm)) {
          _tmpOfferSubPgm = null;
        } else {
          _tmpOfferSubPgm = _cursor.getString(_cursorIndexOfOfferSubPgm);
        }
        final String _tmpExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfExtlOfferId)) {
          _tmpExtlOfferId = null;
        } else {
          _tmpExtlOfferId = _cursor.getString(_cursorIndexOfExtlOfferId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpCouponType;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmpCouponType = null;
        } else {
          _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
        }
        final List<String> _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomStringListConverter.convertJsonToListOfString(_tmp_3);
        final String _tmpOfferType;
        if (_cursor.isNull(_cursorIndexOfOfferType)) {
          _tmpOfferType = null;
        } else {
          _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
        }
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final String _tmpOfferProvider;
        if (_cursor.isNull(_cursorIndexOfOfferProvider)) {
          _tmpOfferProvider = null;
        } else {
          _tmpOfferProvider = _cursor.getString(_cursorIndexOfOfferProvider);
        }
        final String _tmpVendorBannerCode;
        if (_cursor.isNull(_cursorIndexOfVendorBannerCode)) {
          _tmpVendorBannerCode = null;
        } else {
          _tmpVendorBannerCode = _cursor.getString(_cursorIndexOfVendorBannerCode);
        }
        final int _tmpOfferBogoMin;
        _tmpOfferBogoMin = _cursor.getInt(_cursorIndexOfOfferBogoMin);
        final int _tmpOfferBogoMax;
        _tmpOfferBogoMax = _cursor.getInt(_cursorIndexOfOfferBogoMax);
        final String _tmpOfferExtlOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferExtlOfferId)) {
          _tmpOfferExtlOfferId = null;
        } else {
          _tmpOfferExtlOfferId = _cursor.getString(_cursorIndexOfOfferExtlOfferId);
        }
        final Boolean _tmpClippable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClippable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfClippable);
        }
        _tmpClippable = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpClipTs;
        if (_cursor.isNull(_cursorIndexOfClipTs)) {
          _tmpClipTs = null;
        } else {
          _tmpClipTs = _cursor.getString(_cursorIndexOfClipTs);
        }
        final String _tmpClipId;
        if (_cursor.isNull(_cursorIndexOfClipId)) {
          _tmpClipId = null;
        } else {
          _tmpClipId = _cursor.getString(_cursorIndexOfClipId);
        }
        final String _tmpEcomDescription;
        if (_cursor.isNull(_cursorIndexOfEcomDescription)) {
          _tmpEcomDescription = null;
        } else {
          _tmpEcomDescription = _cursor.getString(_cursorIndexOfEcomDescription);
        }
        final String _tmpForUDescription;
        if (_cursor.isNull(_cursorIndexOfForUDescription)) {
          _tmpForUDescription = null;
        } else {
          _tmpForUDescription = _cursor.getString(_cursorIndexOfForUDescription);
        }
        final String _tmpOfferProgramType;
        if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
          _tmpOfferProgramType = null;
        } else {
          _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
        }
        final Double _tmpTargetValue;
        if (_cursor.isNull(_cursorIndexOfTargetValue)) {
          _tmpTargetValue = null;
        } else {
          _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
        }
        final Double _tmpProgressValue;
        if (_cursor.isNull(_cursorIndexOfProgressValue)) {
          _tmpProgressValue = null;
        } else {
          _tmpProgressValue = _cursor.getDouble(_cursorIndexOfProgressValue);
        }
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        final Boolean _tmpChallengeAchieved;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
        }
        _tmpChallengeAchieved = _tmp_5 == null ? null : _tmp_5 != 0;
        final Double _tmpProgressPercentage;
        if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
          _tmpProgressPercentage = null;
        } else {
          _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
        }
        final String _tmpProgramSubtype;
        if (_cursor.isNull(_cursorIndexOfProgramSubtype)) {
          _tmpProgramSubtype = null;
        } else {
          _tmpProgramSubtype = _cursor.getString(_cursorIndexOfProgramSubtype);
        }
        final String _tmpOfferProtoType;
        if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
          _tmpOfferProtoType = null;
        } else {
          _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
        }
        final String _tmpBonusPathStatus;
        if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
          _tmpBonusPathStatus = null;
        } else {
          _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
        }
        final String _tmpQualificationBehavior;
        if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
          _tmpQualificationBehavior = null;
        } else {
          _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
        }
        final String _tmpRegularPrice;
        if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
          _tmpRegularPrice = null;
        } else {
          _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpProgramType;
        if (_cursor.isNull(_cursorIndexOfProgramType)) {
          _tmpProgramType = null;
        } else {
          _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
        }
        final Hierarchies _tmpHierarchies;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfHierarchies)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfHierarchies);
        }
        _tmpHierarchies = __hierarchiesTypeConverter.toHierarchies(_tmp_6);
        final Continuity _tmpContinuity;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfContinuity)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfContinuity);
        }
        _tmpContinuity = __continuityTypeConverter.toContinuity(_tmp_7);
        final Boolean _tmpDisplayable;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDisplayable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayable);
        }
        _tmpDisplayable = _tmp_8 == null ? null : _tmp_8 != 0;
        final List<String> _tmpUpcs;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUpcs)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUpcs);
        }
        _tmpUpcs = __roomStringListConverter.convertJsonToListOfString(_tmp_9);
        final boolean _tmpHasUpcs;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasUpcs);
        _tmpHasUpcs = _tmp_10 != 0;
        _item = new CompanionOffer(_tmpOfferPrice,_tmpOfferId,_tmpEndDate,_tmpDescription,_tmpOfferTs,_tmpBrand,_tmpEvents,_tmpLimits,_tmpPurchaseRank,_tmpDisclaimer,_tmpUsageType,_tmpCompanionOfferIds,_tmpPurchaseInd,_tmpImage,_tmpImageId,_tmpExpiryRank,_tmpOfferPgm,_tmpArrivalRank,_tmpCategoryType,_tmpDeleted,_tmpName,_tmpCategory,_tmpOfferSubPgm,_tmpExtlOfferId,_tmpStartDate,_tmpStatus,_tmpCouponType,_tmpCategories,_tmpOfferType,_tmpPrice,_tmpOfferProvider,_tmpVendorBannerCode,_tmpOfferBogoMin,_tmpOfferBogoMax,_tmpOfferExtlOfferId,_tmpClippable,_tmpClipTs,_tmpClipId,_tmpEcomDescription,_tmpForUDescription,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpProgramSubtype,_tmpOfferProtoType,_tmpBonusPathStatus,_tmpQualificationBehavior,_tmpRegularPrice,_tmpSource,_tmpProgramType,_tmpHierarchies,_tmpContinuity,_tmpDisplayable,_tmpUpcs,_tmpHasUpcs,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object updateStatus(final String offerId, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (offerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, offerId);
        }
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
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusWithClipTs(final String clipTs, final String status, final List<String> offerIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE companion_offer_entity SET status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", clip_ts = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE offer_id IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex++;
        if (clipTs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, clipTs);
        }
        _argIndex++;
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

  @Override
  public Object updateOfferStatus(final List<String> offerIds, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE companion_offer_entity SET status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE offer_id IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex++;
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

  @Override
  public void updateOffersStatus(final List<String> offerIds, final String status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE companion_offer_entity SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE offer_id IN (");
    final int _inputSizeOfferIds = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex++;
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
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateStatusIn(final List<String> offerIds, final String status, final String couponType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE companion_offer_entity SET status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE offer_id IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(") AND coupon_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append("");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex++;
        for (String _item : offerIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        if (couponType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, couponType);
        }
        _argIndex++;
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

  @Override
  public Object updateStatusNotIn(final List<String> offerIds, final String status, final String couponType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE companion_offer_entity SET status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE offer_id NOT IN (");
        final int _inputSizeOfferIds = offerIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOfferIds);
        _stringBuilder.append(") AND coupon_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append("");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex++;
        for (String _item : offerIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        if (couponType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, couponType);
        }
        _argIndex++;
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

  @Override
  public void updateOfferDetails(final String disclaimer, final String image, final String status, final String offerProvider, final String extlOfferId, final String offerId, final String offerProgramType, final String offerProtoType, final Double progressValue, final Double targetValue, final String units, final Double progressPercentage, final Boolean challengeAchieved, final String qualificationBehavior, final String bonusPathStatus, final Boolean deleted, final String endDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfferDetails.acquire();
    int _argIndex = 1;
    if (disclaimer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, disclaimer);
    }
    _argIndex = 2;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 4;
    if (offerProvider == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerProvider);
    }
    _argIndex = 5;
    if (extlOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extlOfferId);
    }
    _argIndex = 6;
    if (offerProgramType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerProgramType);
    }
    _argIndex = 7;
    if (offerProtoType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerProtoType);
    }
    _argIndex = 8;
    if (progressValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, progressValue);
    }
    _argIndex = 9;
    if (targetValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, targetValue);
    }
    _argIndex = 10;
    if (units == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, units);
    }
    _argIndex = 11;
    if (progressPercentage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, progressPercentage);
    }
    _argIndex = 12;
    final Integer _tmpChallengeAchieved = challengeAchieved == null ? null : (challengeAchieved ? 1 : 0);
    if (_tmpChallengeAchieved == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpChallengeAchieved);
    }
    _argIndex = 13;
    if (qualificationBehavior == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, qualificationBehavior);
    }
    _argIndex = 14;
    if (bonusPathStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bonusPathStatus);
    }
    _argIndex = 15;
    final Integer _tmpDeleted = deleted == null ? null : (deleted ? 1 : 0);
    if (_tmpDeleted == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpDeleted);
    }
    _argIndex = 16;
    if (endDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endDate);
    }
    _argIndex = 17;
    if (offerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOfferDetails.release(_stmt);
    }
  }

  @Override
  public void updateOfferDetailsFromCart(final String offerId, final String offerPrice, final String ecomDescription, final String description, final String status, final String startDate, final Double price) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfferDetailsFromCart.acquire();
    int _argIndex = 1;
    if (offerPrice == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerPrice);
    }
    _argIndex = 2;
    if (ecomDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ecomDescription);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 4;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 5;
    if (startDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, price);
    }
    _argIndex = 7;
    if (offerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOfferDetailsFromCart.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
