package com.obdaria.listservices.database;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MyListDAO against __db. Each query builds its own SQL, binds arguments in placeholder
 * order, and maps every cursor row to a ShoppingListEntity by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {

  private final RoomDatabase __db;


    // Reads the shopping list rows that match a deleted state and one of the given item types.
    @Override
    public List<ShoppingListEntity> getFilterShoppingListFlowV2(final int deletedState, final List<Integer> filter) {
        try {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // deleted is compared with "=", so only rows whose deleted equals deletedState are
            // returned. A row whose deleted is NULL never matches.
            _stringBuilder.append("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ");
            _stringBuilder.append("?");
            _stringBuilder.append(" and itemType in (");
            // A null filter throws here, before any SQL is built. An empty filter makes the clause
            // "in ()", which SQLite accepts and which matches no row, so the result is an empty
            // list.
            final int _inputSize = filter.size();
            // Appends filter.size() comma-separated placeholders. For 3 entries it writes "?,?,?";
            // for 0 it writes nothing.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            // One argument for deletedState plus one per filter entry. For example, a filter of
            // [1, 4, 7] gives 4 arguments and the SQL "... deleted = ? and itemType in (?,?,?)".
            // The total must stay within SQLite's limit on bound parameters, or preparing the
            // statement fails.
            final int _argCount = 1 + _inputSize;
            // The query object comes from RoomSQLiteQuery's pool, sized for _argCount arguments,
            // and is handed back in the inner finally.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Bind indexes are 1-based and must follow placeholder order: deletedState takes index
            // 1 and the filter entries take 2 through 1 + filter.size().
            int _argIndex = 1;
            _statement.bindLong(_argIndex, deletedState);
            _argIndex = 2;
            // Entries are bound in the list's iteration order. Duplicate values add extra
            // placeholders but do not duplicate rows in the result.
            for (Integer _item : filter) {
                // A null entry binds SQL NULL. "itemType in (NULL)" is never true, so a null entry
                // matches no row. It does not select rows whose itemType is NULL.
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            // This check comes before beginTransaction, so a call from a disallowed context fails
            // before any transaction is opened.
            __db.assertNotSuspendingTransaction();
            // The read runs inside a transaction on __db, so all rows are taken in one transaction
            // and the transaction is always ended in the outer finally.
            __db.beginTransaction();
            try {
                // The false argument asks for the cursor as returned rather than a copied one, and
                // null passes no cancellation signal, so the query cannot be cancelled from here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once, before the loop, and each lookup throws
                    // if the column is missing. A result without any one of these columns
                    // therefore fails before any row is built.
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
                    // The list is sized from the cursor's row count. No match yields an empty
                    // list, never null.
                    final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
                    // Rows are returned in the order SQLite yields them. The SQL has no ORDER BY,
                    // so no particular order is promised.
                    while (_cursor.moveToNext()) {
                        final ShoppingListEntity _item_1;
                        final long _tmpShoppingListPrimaryId;
                        // The primary id is read without a null test and stored as a primitive
                        // long.
                        _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
                        final String _tmpShoppingListItemId;
                        // Every nullable column is tested with isNull before it is read, because
                        // the typed getters return a plain value and cannot return null. Without
                        // the test, a NULL would reach the entity as 0 or a default instead of
                        // null.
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
                        // startDate is read as a Long, unlike updateDate, which is read as an
                        // Integer.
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
                        // isSynced is stored as an integer. NULL stays null, 0 becomes false, and
                        // any other value becomes true (for example, 2 reads as true).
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
                        // targetValue, progressValue and progressPercentage are read as Double and
                        // stay null when the column is NULL.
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
                        // challengeAchieved uses the same mapping as isSynced: NULL stays null, 0
                        // is false, and any non-zero value is true.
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
                        // Arguments are matched to the ShoppingListEntity constructor by position
                        // only. Many neighbours share a type (runs of String, Integer and Double),
                        // so swapping two of them still compiles but fills the wrong fields. This
                        // order must follow the constructor's parameter order exactly.
                        _item_1 = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
                        _result.add(_item_1);
                    }
                    // The transaction is marked successful only after every row has been mapped.
                    // If a column read or constructor call throws first, this is skipped and
                    // endTransaction ends the transaction without success.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing hands the query object back to RoomSQLiteQuery's shared pool. It
                    // must not be bound or run again after this line.
                    _statement.release();
                }
            } finally {
                __db.endTransaction();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
