package com.obdaria.listservices.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * MyList and related offer details data access implementation class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {
  // Each SharedSQLiteStatement hands out its cached compiled statement when that statement is
  // free, and a new one otherwise. Every acquire must be matched by a release so the cached
  // instance becomes available again.
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAisleMaualItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMyListItemDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedOffersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAisleListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Update the aisle data flag of an item.
   * @param offerId offer id
   * @param aisleDataFlag aisle data flag
   */
  @Override
  public void updateAisleItem(final String offerId, final Integer aisleDataFlag) {
    // This fails fast when called from within a suspending Room transaction, where a blocking call
    // like this one could deadlock.
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction begins. The release in the outer finally returns
    // the statement even when the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAisleMaualItem.acquire();
    int _argIndex = 1;
    // A null flag binds SQL NULL rather than 0. A non-null value is widened to long for binding.
    if (aisleDataFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, aisleDataFlag.intValue());
    }
    _argIndex = 2;
    if (offerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerId);
    }
    try {
      // The single update commits atomically. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs after endTransaction, so the statement is never handed back while its
      // transaction is still open.
      __preparedStmtOfUpdateAisleMaualItem.release(_stmt);
    }
  }

  /**
   * Update my list item details.
   * @param isSynced is item synced
   * @param itemTitle item title
   * @param itemQuantity item quantity
   * @param itemCategory item category
   * @param shoppingListItemId shopping list id
   */
  @Override
  public void updateMyListItemDetails(final String shoppingListItemId, final String itemTitle,
      final String itemQuantity, final String itemCategory, final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyListItemDetails.acquire();
    int _argIndex = 1;
    // Bind positions follow the placeholders of the prepared statement, not this method's
    // parameter order. Category goes to position 3 before quantity at 4, and the id comes last at
    // 5. isSynced is stored as 1 for true and 0 for false.
    _stmt.bindLong(_argIndex, isSynced ? 1L : 0L);
    _argIndex = 2;
    if (itemTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemTitle);
    }
    _argIndex = 3;
    if (itemCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemCategory);
    }
    _argIndex = 4;
    if (itemQuantity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemQuantity);
    }
    _argIndex = 5;
    // A null id binds SQL NULL in the last position, just as the other nullable arguments do.
    if (shoppingListItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shoppingListItemId);
    }
    try {
      // The update commits only when executeUpdateDelete returns normally. On an exception the
      // transaction is ended without success and the change is discarded.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMyListItemDetails.release(_stmt);
    }
  }

  /**
   * Delete all items from the shopping list table.
   */
  @Override
  public void deleteShoppingListTable() {
    __db.assertNotSuspendingTransaction();
    // The table contents are removed in one transaction, so either every row goes or none does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingListTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is returned even if the delete fails, so later calls can reuse it.
      __preparedStmtOfDeleteShoppingListTable.release(_stmt);
    }
  }

  /**
   * Delete all items from the related offers table.
   */
  @Override
  public void deleteRelatedOffersTable() {
    __db.assertNotSuspendingTransaction();
    // This deletion runs on its own and is committed separately from the other table deletions.
    // Clearing several tables this way is not atomic across tables.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedOffersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelatedOffersTable.release(_stmt);
    }
  }

  /**
   * Delete all items from the aisle list table.
   */
  @Override
  public void deleteAisleListTable() {
    __db.assertNotSuspendingTransaction();
    // This uses the same acquire, transaction and release sequence as the other table deletions.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAisleListTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAisleListTable.release(_stmt);
    }
  }

  /**
   * Delete item from the shopping list table with shopping list id.
   * @param shoppingListItemId shopping list id
   */
  @Override
  public void deleteById(final String shoppingListItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL rather than an empty string.
    if (shoppingListItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shoppingListItemId);
    }
    try {
      __db.beginTransaction();
      try {
        // The statement runs as an update or delete, so no cursor is opened and nothing needs
        // closing apart from the statement release below.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Fetch shopping list count.
   * @param deletedState deleted param for count
   * @return shopping list count
   */
  @Override
  public int getShoppingListCount(final int deletedState) {
    // Rows with itemType 0 are not counted. Rows whose itemType is NULL are not counted either,
    // because a comparison with NULL is never true in SQL. getShoppingList uses the same filter,
    // so the count and the paged rows cover the same set.
    final String _sql = "SELECT COUNT(*) FROM TB_SHOPPING_LIST WHERE deleted = ? and itemType != 0";
    // The query object is taken from Room's pool sized for one argument. It must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // deletedState is bound as a long, and the same value is compared against the deleted column.
    _statement.bindLong(_argIndex, deletedState);
    __db.assertNotSuspendingTransaction();
    // The query runs without cancellation support and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released so its backing statement is no longer in
      // use.
      _cursor.close();
      // Release returns the query to Room's pool, so it must not be touched after this point.
      _statement.release();
    }
  }

  /**
   * Fetch a page of shopping list items.
   * @param pageSize number of items per page
   * @param pageIndex index of the page, multiplied by the page size for the offset
   * @param deletedState deleted param for query
   * @return list of shopping list items
   */
  @Override
  public List<ShoppingListEntity> getShoppingList(final int pageSize, final int pageIndex,
      final int deletedState) {
    try {
      // The offset is the product of the third and fourth placeholders, so pageIndex is
      // zero-based. For example, pageSize 20 and pageIndex 2 give LIMIT 20 OFFSET 40, which
      // returns rows 41 to 60, while pageIndex 0 returns the first page. SQLite multiplies the two
      // bound 64-bit values, so no Java int product is formed here.
      final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?  and itemType != 0 LIMIT ? OFFSET ? * ?";
      // Four arguments are declared because pageSize is bound twice, once for LIMIT and once as a
      // factor of the offset.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, deletedState);
      _argIndex = 2;
      _statement.bindLong(_argIndex, pageSize);
      _argIndex = 3;
      // The third and fourth placeholders form the offset product, so their order does not change
      // the result.
      _statement.bindLong(_argIndex, pageIndex);
      _argIndex = 4;
      _statement.bindLong(_argIndex, pageSize);
      __db.assertNotSuspendingTransaction();
      // The read runs inside a transaction so that every row comes from one consistent snapshot,
      // even when the rows are fetched through several cursor windows. The transaction is marked
      // successful only after every row is mapped. A failure while mapping ends it without
      // success, and since nothing is written, there is nothing to undo.
      __db.beginTransaction();
      try {
        // The cursor is opened inside the transaction and closed before the transaction ends, so
        // the snapshot covers the whole read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once, before the loop. A missing column throws
          // IllegalArgumentException here, before any row is mapped.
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
          // The list is presized to the cursor's row count. An empty result returns an empty list,
          // never null.
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty cursor skips the loop entirely.
          while(_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final long _tmpShoppingListPrimaryId;
            // The primary id is read without a null check because the constructor takes it as a
            // primitive long.
            _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
            final String _tmpShoppingListItemId;
            // Each nullable column is checked with isNull before it is read, because what the
            // Cursor getters return for a NULL value is implementation-defined. Checking first
            // keeps NULL as null instead of a possible 0.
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
            // Boolean columns are stored as integers. NULL stays null, 0 becomes false, and any
            // other value, such as 2, becomes true.
            final Boolean _tmpIsSynced;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            if (_tmp == null) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _tmp != 0;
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
            // This uses the same integer-to-Boolean mapping as isSynced: NULL stays null and any
            // non-zero value is true.
            final Boolean _tmpChallengeAchieved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
            }
            if (_tmp_1 == null) {
              _tmpChallengeAchieved = null;
            } else {
              _tmpChallengeAchieved = _tmp_1 != 0;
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
            // The arguments are positional and many share a type, so swapping two String or
            // Integer values still compiles. Their order must match the ShoppingListEntity
            // constructor exactly.
            _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
            _result.add(_item);
          }
          // The transaction is marked successful only after the last row is added. An exception
          // from any column read leaves it unmarked.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled query are freed before endTransaction runs in the enclosing
          // finally block.
          _statement.release();
        }
      } finally {
        __db.endTransaction();
      }
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked failures alike without wrapping them.
      throw rethrow$(thrown);
    }
  }

}
