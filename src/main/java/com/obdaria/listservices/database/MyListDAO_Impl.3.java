package com.obdaria.listservices.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation over __db. Each query acquires a pooled RoomSQLiteQuery and hands it
 * back through release once it is no longer needed.
 */
public final class MyListDAO_Impl implements MyListDAO {
  private final RoomDatabase __db;

  @Override
  public List<ShoppingListEntity> getShoppingListWithoutItemType(final int pageSize, final int pageIndex,
      final int deletedState) {
    try {
      // The offset is computed in SQL as pageIndex times pageSize, so pageIndex is zero-based. For
      // example, pageSize 20 and pageIndex 2 skip 40 rows and return rows 41 to 60. A pageIndex of
      // 0 starts at the first row. There is no ORDER BY, so which rows land on which page follows
      // SQLite's scan order.
      final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ? LIMIT ? OFFSET ? * ?";
      // Four arguments are declared because pageSize appears twice in the SQL, once for LIMIT and
      // once inside the OFFSET product.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      // Binding is positional and must follow the order of the placeholders: deleted, LIMIT, the
      // pageIndex factor, then the pageSize factor. Swapping the middle two changes the page size
      // instead of the page.
      int _argIndex = 1;
      _statement.bindLong(_argIndex, deletedState);
      _argIndex = 2;
      _statement.bindLong(_argIndex, pageSize);
      _argIndex = 3;
      _statement.bindLong(_argIndex, pageIndex);
      _argIndex = 4;
      _statement.bindLong(_argIndex, pageSize);
      // Room's check that this blocking read is not issued from inside a suspending transaction.
      // It runs before any transaction is opened here.
      __db.assertNotSuspendingTransaction();
      // The read runs inside a transaction so that all rows of the page come from one consistent
      // state, even if the cursor fills its window in several passes.
      __db.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indexes are resolved once before the loop. A column missing from the table
          // makes getColumnIndexOrThrow throw before any row is read.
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
          // Presized to the row count, so an empty page yields an empty list, never null.
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final long _tmpShoppingListPrimaryId;
            // The primary id is read without a null check. A NULL here would come back as 0.
            _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
            final String _tmpShoppingListItemId;
            // Nullable columns are tested with isNull first, because getInt and getString cannot
            // tell a stored NULL apart from a real value such as 0.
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            // The flag is stored as an integer. Any non-zero value maps to true, so 1 and 2 both
            // give true, 0 gives false, and NULL stays null.
            _tmpIsSynced = _tmp == null ? null : _tmp != 0;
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
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            // Same integer-to-Boolean rule as isSynced: non-zero is true and NULL is kept as null.
            _tmpChallengeAchieved = _tmp_1 == null ? null : _tmp_1 != 0;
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
            // The arguments are positional and must match the parameter order of the
            // ShoppingListEntity constructor exactly. Adding or reordering a column means updating
            // both this call and the index lookups above.
            _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
            _result.add(_item);
          }
          // Marked successful only after every row has been converted. An exception while mapping
          // skips this line, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      } finally {
        __db.endTransaction();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public int getAisleListCount() {
    // COUNT(*) always yields exactly one row, even on an empty table, where the value is 0.
    final String _sql = "SELECT COUNT(*) FROM TB_AISLE_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query is not wrapped in a transaction, since a single aggregate row is read in one
    // step.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // This is a fallback to 0 in case the cursor has no row. With COUNT(*), the table being
      // empty is not such a case.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to the pool only after the cursor is closed, including when
      // reading throws.
      _statement.release();
    }
  }

  @Override
  public List<AisleListEntity> getAisleList() {
    // Reads every aisle row with no filter and no ORDER BY, so callers must not rely on the order
    // of the list.
    final String _sql = "SELECT * FROM TB_AISLE_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAisleName = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleName");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final int _cursorIndexOfCouponTpe = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTpe");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      // Presized to the row count. An empty table gives an empty list.
      final List<AisleListEntity> _result = new ArrayList<AisleListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AisleListEntity _item;
        final int _tmpId;
        // id and aisleSortKey are read as primitive ints without a null check, so a NULL in either
        // would become 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAisleName;
        if (_cursor.isNull(_cursorIndexOfAisleName)) {
          _tmpAisleName = null;
        } else {
          _tmpAisleName = _cursor.getString(_cursorIndexOfAisleName);
        }
        final int _tmpAisleSortKey;
        _tmpAisleSortKey = _cursor.getInt(_cursorIndexOfAisleSortKey);
        final Integer _tmpCouponTpe;
        if (_cursor.isNull(_cursorIndexOfCouponTpe)) {
          _tmpCouponTpe = null;
        } else {
          _tmpCouponTpe = _cursor.getInt(_cursorIndexOfCouponTpe);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        // The arguments are positional and must follow the AisleListEntity constructor order: id,
        // name, sort key, couponTpe, storeId, offerId.
        _item = new AisleListEntity(_tmpId,_tmpAisleName,_tmpAisleSortKey,_tmpCouponTpe,_tmpStoreId,_tmpOfferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally block so the pooled statement is returned even when a column
      // lookup throws.
      _statement.release();
    }
  }

  @Override
  public Flow<List<AisleListEntity>> getAisleListFlow() {
    final String _sql = "SELECT * FROM TB_AISLE_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the false flag runs the query without a transaction. The table list makes the flow
    // run call() again whenever TB_AISLE_LIST changes, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_AISLE_LIST"}, new Callable<List<AisleListEntity>>() {
      @Override
      public List<AisleListEntity> call() throws Exception {
        // This runs on the flow's own execution context for each emission, so the blocking-call
        // assertion used in the other methods is left out here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAisleName = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleName");
          final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
          final int _cursorIndexOfCouponTpe = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTpe");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          // The result is rebuilt from scratch on each emission, so each list reflects the table
          // at the time of that run.
          final List<AisleListEntity> _result = new ArrayList<AisleListEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AisleListEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAisleName;
            if (_cursor.isNull(_cursorIndexOfAisleName)) {
              _tmpAisleName = null;
            } else {
              _tmpAisleName = _cursor.getString(_cursorIndexOfAisleName);
            }
            final int _tmpAisleSortKey;
            _tmpAisleSortKey = _cursor.getInt(_cursorIndexOfAisleSortKey);
            final Integer _tmpCouponTpe;
            if (_cursor.isNull(_cursorIndexOfCouponTpe)) {
              _tmpCouponTpe = null;
            } else {
              _tmpCouponTpe = _cursor.getInt(_cursorIndexOfCouponTpe);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            // The same positional constructor order applies here as in getAisleList.
            _item = new AisleListEntity(_tmpId,_tmpAisleName,_tmpAisleSortKey,_tmpCouponTpe,_tmpStoreId,_tmpOfferId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. Releasing the statement here would break the next
          // re-query.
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
  public List<AisleListEntity> getAisleListFlowV2() {
    final String _sql = "SELECT * FROM TB_AISLE_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking-read assertion applies here as in getAisleList, because this call runs on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAisleName = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleName");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final int _cursorIndexOfCouponTpe = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTpe");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      // Presized to the row count. An empty table gives an empty list.
      final List<AisleListEntity> _result = new ArrayList<AisleListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AisleListEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAisleName;
        if (_cursor.isNull(_cursorIndexOfAisleName)) {
          _tmpAisleName = null;
        } else {
          _tmpAisleName = _cursor.getString(_cursorIndexOfAisleName);
        }
        final int _tmpAisleSortKey;
        // A NULL sort key would be read as 0 here, as in getAisleList.
        _tmpAisleSortKey = _cursor.getInt(_cursorIndexOfAisleSortKey);
        final Integer _tmpCouponTpe;
        if (_cursor.isNull(_cursorIndexOfCouponTpe)) {
          _tmpCouponTpe = null;
        } else {
          _tmpCouponTpe = _cursor.getInt(_cursorIndexOfCouponTpe);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpOfferId;
        if (_cursor.isNull(_cursorIndexOfOfferId)) {
          _tmpOfferId = null;
        } else {
          _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        }
        // The constructor order must stay in step with getAisleList and getAisleListFlow, which
        // map the same columns.
        _item = new AisleListEntity(_tmpId,_tmpAisleName,_tmpAisleSortKey,_tmpCouponTpe,_tmpStoreId,_tmpOfferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, whether or not mapping succeeded.
      _statement.release();
    }
  }
}
