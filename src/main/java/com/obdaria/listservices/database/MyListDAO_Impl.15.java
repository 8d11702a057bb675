package com.obdaria.listservices.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to TB_SHOPPING_LIST. Every method that runs SQL first checks that it is not inside a
 * suspending transaction, then runs its SQL in its own transaction. When that transaction ends,
 * Room's invalidation tracker sees the change, and observers of the table re-query.
 */
public final class MyListDAO_Impl implements MyListDAO {
  private final RoomDatabase __db;

  /**
   * Empty because every column maps directly to a long, int, double or String, so no TypeConverter
   * takes part in reading or writing these rows.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row whose deleted column equals deletedState. Rows come in whatever order SQLite
   * yields, since there is no ORDER BY. Rows with deleted NULL never match. The call blocks the
   * calling thread until all rows are read.
   */
  @Override
  public List<ShoppingListEntity> getAllShoppingMyListFlowV2(final int deletedState) {
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedState);
    // Throws if a suspending transaction is active and this thread does not hold it, rather than
    // blocking on the database.
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so all rows come from one state of the table, even when the
    // cursor refills its window partway through.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up by name once, before the loop. A column missing from the
        // result throws IllegalArgumentException, so a renamed entity field must also be renamed
        // in the table.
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
        // Sized to the row count. A query with no matches returns an empty list, never null.
        final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ShoppingListEntity _item;
          final long _tmpShoppingListPrimaryId;
          // Read without a null check; a NULL here would come back as 0.
          _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
          final String _tmpShoppingListItemId;
          // Each nullable column is tested with isNull first, because getInt, getLong and
          // getDouble turn NULL into 0 and the entity could not tell a missing value from zero.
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
          // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other value
          // becomes true, so a stored 2 or -1 reads as true.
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
          // Arguments are positional and must follow ShoppingListEntity's constructor order
          // exactly. Many neighbours share a type (long runs of String and Integer), so a swap
          // still compiles and silently puts values in the wrong fields.
          _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
          _result.add(_item);
        }
        // Marked successful only after every row is built. An exception in the loop ends the
        // transaction without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets checked, storeId and isSynced on every row whose shoppingListItemId is in ids. The SQL
   * text fixes the binding order: checked at 1, storeId at 2, isSynced at 3, then ids from 4
   * onward. Example: ids [5, 9] gives "IN (?,?)" with 5 bound at index 4 and 9 at index 5.
   */
  @Override
  public void updateCheckedStatus(final List<Long> ids, final Integer status,
      final String storeId, final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TB_SHOPPING_LIST SET checked = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", storeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", isSynced = ");
    _stringBuilder.append("?");
    // One placeholder per id, so the statement has ids.size() + 3 parameters and must stay within
    // SQLite's host-parameter limit. An empty list yields "IN ()", which SQLite accepts and which
    // matches no row. ids itself must not be null, since size() is called on it.
    _stringBuilder.append(" WHERE shoppingListItemId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null status writes NULL to checked, not 0.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 2;
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    _argIndex = 3;
    final int _tmp;
    // isSynced is stored as 1 for true and 0 for false.
    _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    for (Long _item : ids) {
      // A null id binds NULL, and "x IN (NULL)" is never true, so that entry matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens, and only the execute runs
    // inside it. Ending the transaction is what lets observers of TB_SHOPPING_LIST re-query.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same shape and binding order as updateCheckedStatus, but writes deleted. status is a
   * primitive, so deleted always receives a number, never NULL. The rows stay in the table;
   * getAllShoppingMyListFlowV2 selects by this value.
   */
  @Override
  public void updateMyListItemStatusDeleted(final List<Long> ids,
      final int status, final String storeId, final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TB_SHOPPING_LIST SET deleted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", storeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", isSynced = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shoppingListItemId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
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

  /**
   * Removes rows whose shoppingListItemId is in the list, whatever the parameter name says.
   * deleteMyListItemsV2 matches shoppingListPrimaryId instead, so pick by which id the caller
   * holds. Rows are removed outright, unlike with updateMyListItemStatusDeleted.
   */
  @Override
  public void deleteMyListItems(final List<Long> primaryKeys) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId IN (");
    final int _inputSize = primaryKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : primaryKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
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

  /**
   * Matches shoppingListPrimaryId, the column read without a null check. An empty list deletes
   * nothing, and a null list throws on size().
   */
  @Override
  public void deleteMyListItemsV2(final List<Long> primaryKeys) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListPrimaryId IN (");
    final int _inputSize = primaryKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : primaryKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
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

  /**
   * isSynced is bound at index 1 and the string ids from index 2. An empty list updates no row.
   */
  @Override
  public void updateMyListItemStatusSynced(final List<String> ids,
      final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TB_SHOPPING_LIST SET isSynced = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shoppingListItemId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (String _item : ids) {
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

  /**
   * The only method here that accepts a null list. It then emits a single placeholder bound to
   * NULL, giving "IN (?)" with NULL, which deletes no row. An empty list also deletes nothing.
   */
  @Override
  public void deleteListOfItems(final List<String> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId in (");
    final int _inputSize = idList == null ? 1 : idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (idList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : idList) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body lives in MyListDAO.DefaultImpls; passing this lets that body call the queries above
   * on this instance. Following the Kotlin suspend convention, the returned Object is either the
   * list or the suspended marker, and in the latter case the list arrives through $completion.
   */
  @Override
  public Object getShoppingList(final int deletedState,
      final Continuation<? super List<ShoppingListEntity>> $completion) {
    return MyListDAO.DefaultImpls.getShoppingList(MyListDAO_Impl.this, deletedState, $completion);
  }

  @Override
  public Object getShoppingListWithoutItemType(final int deletedState,
      final Continuation<? super List<ShoppingListEntity>> $completion) {
    return MyListDAO.DefaultImpls.getShoppingListWithoutItemType(MyListDAO_Impl.this, deletedState, $completion);
  }

  /**
   * Delegated as well. Whatever the returned Flow emits, and when, comes from the default body.
   */
  @Override
  public Flow<List<ShoppingListEntity>> getShoppingListFlow(final List<Integer> filter) {
    return MyListDAO.DefaultImpls.getShoppingListFlow(MyListDAO_Impl.this, filter);
  }

  @Override
  public Object getShoppingListWithOfflineData(
      final Continuation<? super List<ShoppingListEntity>> $completion) {
    return MyListDAO.DefaultImpls.getShoppingListWithOfflineData(MyListDAO_Impl.this, $completion);
  }

  /**
   * filter and listSyncEnabled are passed through unchanged; any filtering happens in the default
   * body.
   */
  @Override
  public Flow<List<ShoppingListEntity>> getProductListFlow(final List<Integer> filter,
      final boolean listSyncEnabled) {
    return MyListDAO.DefaultImpls.getProductListFlow(MyListDAO_Impl.this, filter, listSyncEnabled);
  }

  @Override
  public Flow<List<ShoppingListEntity>> getMyListShoppingFlow(final List<Integer> filter) {
    return MyListDAO.DefaultImpls.getMyListShoppingFlow(MyListDAO_Impl.this, filter);
  }

  /**
   * Delegated, but not suspending and not a Flow. It returns a plain list, so the caller's thread
   * waits for the result.
   */
  @Override
  public List<ShoppingListEntity> getMyListShoppingFlowV2(final List<Integer> filter) {
    return MyListDAO.DefaultImpls.getMyListShoppingFlowV2(MyListDAO_Impl.this, filter);
  }
}
