package com.obdaria.listservices.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads shopping-list rows from TB_SHOPPING_LIST through the Room database. Each query acquires a
 * pooled statement, binds its arguments, maps every row to a ShoppingListEntity, and frees both
 * cursor and statement before returning.
 */
public final class MyListDAO_Impl implements MyListDAO {
  /**
   * Handle to the Room database that every query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Blocking query that returns every column of each row whose deleted value equals deletedState
   * and whose itemType is neither 0 nor NULL. The result is a fully read list rather than a live
   * cursor, and it holds a new entity for each row in the order SQLite returns them. The query has
   * no ORDER BY, so that order is not fixed.
   */
  @Override
  public List<ShoppingListEntity> getAllShoppingListFlowV2(final int deletedState) {
    // Rows match only when deleted equals the bound value and itemType is not 0. A NULL itemType
    // also drops out, because NULL != 0 is not true in SQL, and a NULL deleted never equals the
    // argument.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?  and itemType != 0";
    // The argument count of 1 must match the number of ? placeholders in _sql. The statement comes
    // from a shared pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedState);
    // A blocking read like this one must not run while a suspending transaction is open on this
    // database, and Room throws here if it is.
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as the query returns it instead of copying it into memory.
    // The null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException here, so a renamed or dropped column fails loudly instead of
      // reading the wrong field.
      final int _cursorIndexOfShoppingListPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListPrimaryId");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListItemId");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "expanded");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCategoryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRank");
      final int _cursorIndexOfClipTs = CursorUtil.getColumnIndexOrThrow(_cursor, "clipTs");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
      final int _cursorIndexOfFreeFormText = CursorUtil.getColumnIndexOrThrow(_cursor, "freeFormText");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSlTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "slTitle");
      final int _cursorIndexOfSlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "slDescription");
      final int _cursorIndexOfSlPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "slPriceValue");
      final int _cursorIndexOfSlQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "slQuantity");
      final int _cursorIndexOfSubstitute = CursorUtil.getColumnIndexOrThrow(_cursor, "substitute");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularPrice");
      final int _cursorIndexOfCompetitorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorPrice");
      final int _cursorIndexOfPriceTitle1 = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTitle1");
      final int _cursorIndexOfSlLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "slLimits");
      final int _cursorIndexOfCompetitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorName");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offerPrice");
      final int _cursorIndexOfPurchaseInd = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInd");
      final int _cursorIndexOfOfferTs = CursorUtil.getColumnIndexOrThrow(_cursor, "offerTs");
      final int _cursorIndexOfSlTags = CursorUtil.getColumnIndexOrThrow(_cursor, "slTags");
      final int _cursorIndexOfAisleDataFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleDataFlag");
      final int _cursorIndexOfUpcId = CursorUtil.getColumnIndexOrThrow(_cursor, "upcId");
      final int _cursorIndexOfSlSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "slSortOrder");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfOfferProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "targetValue");
      final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressValue");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeAchieved");
      final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
      final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
      final int _cursorIndexOfProgramSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "programSubType");
      final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
      final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
      final int _cursorIndexOfDealsRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dealsRegularPrice");
      // The list is sized to the row count up front. With no matching rows the method returns an
      // empty list, never null.
      final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends once it returns false.
      while(_cursor.moveToNext()) {
        final long _tmpShoppingListPrimaryId;
        // The primary id is read into a primitive long without a NULL check. A NULL here would
        // come back as 0 rather than null.
        _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
        final String _tmpShoppingListItemId;
        // Each nullable column is checked with isNull before reading. The typed getters do not
        // return null for numbers, so without the check a NULL would arrive as 0 and be
        // indistinguishable from a stored 0.
        if (_cursor.isNull(_cursorIndexOfShoppingListItemId)) {
          _tmpShoppingListItemId = null;
        } else {
          _tmpShoppingListItemId = _cursor.getString(_cursorIndexOfShoppingListItemId);
        }
        final Integer _tmpChecked;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        }
        final Integer _tmpExpanded;
        if (_cursor.isNull(_cursorIndexOfExpanded)) {
          _tmpExpanded = null;
        } else {
          _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final Integer _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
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
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpAddedDate;
        if (_cursor.isNull(_cursorIndexOfAddedDate)) {
          _tmpAddedDate = null;
        } else {
          _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
        }
        // updateDate is read as a 32-bit Integer, while startDate below is read as a 64-bit Long.
        // Each read type has to match the matching constructor parameter.
        final Integer _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getInt(_cursorIndexOfUpdateDate);
        }
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        final Integer _tmpItemStatus;
        if (_cursor.isNull(_cursorIndexOfItemStatus)) {
          _tmpItemStatus = null;
        } else {
          _tmpItemStatus = _cursor.getInt(_cursorIndexOfItemStatus);
        }
        final String _tmpFreeFormText;
        if (_cursor.isNull(_cursorIndexOfFreeFormText)) {
          _tmpFreeFormText = null;
        } else {
          _tmpFreeFormText = _cursor.getString(_cursorIndexOfFreeFormText);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpSlTitle;
        if (_cursor.isNull(_cursorIndexOfSlTitle)) {
          _tmpSlTitle = null;
        } else {
          _tmpSlTitle = _cursor.getString(_cursorIndexOfSlTitle);
        }
        final String _tmpSlDescription;
        if (_cursor.isNull(_cursorIndexOfSlDescription)) {
          _tmpSlDescription = null;
        } else {
          _tmpSlDescription = _cursor.getString(_cursorIndexOfSlDescription);
        }
        final String _tmpSlPriceValue;
        if (_cursor.isNull(_cursorIndexOfSlPriceValue)) {
          _tmpSlPriceValue = null;
        } else {
          _tmpSlPriceValue = _cursor.getString(_cursorIndexOfSlPriceValue);
        }
        final String _tmpSlQuantity;
        if (_cursor.isNull(_cursorIndexOfSlQuantity)) {
          _tmpSlQuantity = null;
        } else {
          _tmpSlQuantity = _cursor.getString(_cursorIndexOfSlQuantity);
        }
        final String _tmpSubstitute;
        if (_cursor.isNull(_cursorIndexOfSubstitute)) {
          _tmpSubstitute = null;
        } else {
          _tmpSubstitute = _cursor.getString(_cursorIndexOfSubstitute);
        }
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final String _tmpDisclaimer;
        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
          _tmpDisclaimer = null;
        } else {
          _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
        }
        final String _tmpRegularPrice;
        if (_cursor.isNull(_cursorIndexOfRegularPrice)) {
          _tmpRegularPrice = null;
        } else {
          _tmpRegularPrice = _cursor.getString(_cursorIndexOfRegularPrice);
        }
        final String _tmpCompetitorPrice;
        if (_cursor.isNull(_cursorIndexOfCompetitorPrice)) {
          _tmpCompetitorPrice = null;
        } else {
          _tmpCompetitorPrice = _cursor.getString(_cursorIndexOfCompetitorPrice);
        }
        final String _tmpPriceTitle1;
        if (_cursor.isNull(_cursorIndexOfPriceTitle1)) {
          _tmpPriceTitle1 = null;
        } else {
          _tmpPriceTitle1 = _cursor.getString(_cursorIndexOfPriceTitle1);
        }
        final String _tmpSlLimits;
        if (_cursor.isNull(_cursorIndexOfSlLimits)) {
          _tmpSlLimits = null;
        } else {
          _tmpSlLimits = _cursor.getString(_cursorIndexOfSlLimits);
        }
        final String _tmpCompetitorName;
        if (_cursor.isNull(_cursorIndexOfCompetitorName)) {
          _tmpCompetitorName = null;
        } else {
          _tmpCompetitorName = _cursor.getString(_cursorIndexOfCompetitorName);
        }
        final String _tmpOfferPrice;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOfferPrice = null;
        } else {
          _tmpOfferPrice = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpPurchaseInd;
        if (_cursor.isNull(_cursorIndexOfPurchaseInd)) {
          _tmpPurchaseInd = null;
        } else {
          _tmpPurchaseInd = _cursor.getString(_cursorIndexOfPurchaseInd);
        }
        final String _tmpOfferTs;
        if (_cursor.isNull(_cursorIndexOfOfferTs)) {
          _tmpOfferTs = null;
        } else {
          _tmpOfferTs = _cursor.getString(_cursorIndexOfOfferTs);
        }
        final String _tmpSlTags;
        if (_cursor.isNull(_cursorIndexOfSlTags)) {
          _tmpSlTags = null;
        } else {
          _tmpSlTags = _cursor.getString(_cursorIndexOfSlTags);
        }
        final Integer _tmpAisleDataFlag;
        if (_cursor.isNull(_cursorIndexOfAisleDataFlag)) {
          _tmpAisleDataFlag = null;
        } else {
          _tmpAisleDataFlag = _cursor.getInt(_cursorIndexOfAisleDataFlag);
        }
        final String _tmpUpcId;
        if (_cursor.isNull(_cursorIndexOfUpcId)) {
          _tmpUpcId = null;
        } else {
          _tmpUpcId = _cursor.getString(_cursorIndexOfUpcId);
        }
        final Integer _tmpSlSortOrder;
        if (_cursor.isNull(_cursorIndexOfSlSortOrder)) {
          _tmpSlSortOrder = null;
        } else {
          _tmpSlSortOrder = _cursor.getInt(_cursorIndexOfSlSortOrder);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmpIsSyncedInt;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmpIsSyncedInt = null;
        } else {
          _tmpIsSyncedInt = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        // The flag is stored as an integer. NULL stays null, 0 becomes false and any other value
        // becomes true, so a stored 2 or -1 reads as true.
        if (_tmpIsSyncedInt == null) {
          _tmpIsSynced = null;
        } else {
          _tmpIsSynced = _tmpIsSyncedInt != 0;
        }
        final String _tmpOfferProgramType;
        if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
          _tmpOfferProgramType = null;
        } else {
          _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
        }
        // Numeric progress fields are read as Double and stay null when the column is NULL, so a
        // missing value is never confused with 0.0.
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
        final Integer _tmpChallengeAchievedInt;
        if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
          _tmpChallengeAchievedInt = null;
        } else {
          _tmpChallengeAchievedInt = _cursor.getInt(_cursorIndexOfChallengeAchieved);
        }
        // Same conversion as isSynced: NULL gives null, 0 gives false, and any other integer gives
        // true.
        if (_tmpChallengeAchievedInt == null) {
          _tmpChallengeAchieved = null;
        } else {
          _tmpChallengeAchieved = _tmpChallengeAchievedInt != 0;
        }
        final Double _tmpProgressPercentage;
        if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
          _tmpProgressPercentage = null;
        } else {
          _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
        }
        final String _tmpOfferProtoType;
        if (_cursor.isNull(_cursorIndexOfOfferProtoType)) {
          _tmpOfferProtoType = null;
        } else {
          _tmpOfferProtoType = _cursor.getString(_cursorIndexOfOfferProtoType);
        }
        final String _tmpProgramSubType;
        if (_cursor.isNull(_cursorIndexOfProgramSubType)) {
          _tmpProgramSubType = null;
        } else {
          _tmpProgramSubType = _cursor.getString(_cursorIndexOfProgramSubType);
        }
        final String _tmpQualificationBehavior;
        if (_cursor.isNull(_cursorIndexOfQualificationBehavior)) {
          _tmpQualificationBehavior = null;
        } else {
          _tmpQualificationBehavior = _cursor.getString(_cursorIndexOfQualificationBehavior);
        }
        final String _tmpBonusPathStatus;
        if (_cursor.isNull(_cursorIndexOfBonusPathStatus)) {
          _tmpBonusPathStatus = null;
        } else {
          _tmpBonusPathStatus = _cursor.getString(_cursorIndexOfBonusPathStatus);
        }
        final String _tmpDealsRegularPrice;
        if (_cursor.isNull(_cursorIndexOfDealsRegularPrice)) {
          _tmpDealsRegularPrice = null;
        } else {
          _tmpDealsRegularPrice = _cursor.getString(_cursorIndexOfDealsRegularPrice);
        }
        // The entity is built by position, so the order of these fifty arguments must match the
        // ShoppingListEntity constructor exactly. Adding a column means adding its index lookup,
        // its read and its argument in the same place.
        _result.add(new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice));
      }
      return _result;
    } finally {
      _cursor.close();
      // After release the statement belongs to the pool again and must not be touched.
      _statement.release();
    }
  }

}
