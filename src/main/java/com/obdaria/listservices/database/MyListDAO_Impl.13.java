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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {

  // Every query and transaction in this DAO runs against this database.
  private final RoomDatabase __db;

  // This returns a Flow of shopping-list rows whose deleted column equals the given value and
  // whose itemType is 0 or 1. It emits a fresh list each time TB_SHOPPING_LIST changes, for as
  // long as it is collected.
  @Override
  public Flow<List<com.obdaria.listservices.database.ShoppingListEntity>> getProductListWithWeeklyAdsFlow(
      final int deleted) {
    // A row whose itemType or deleted is NULL never matches, because comparing NULL with = or ==
    // in SQL is never true. SQLite accepts == as a synonym for =.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?  and (itemType == 0 or itemType == 1)";
    // The 1 is the number of argument slots and must equal the count of ? placeholders. Adding a
    // filter parameter means raising it and binding the extra value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indices are 1-based. Index 1 fills the only placeholder, the deleted filter.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deleted);
    // The Flow re-runs this callable whenever Room marks TB_SHOPPING_LIST as changed, and only
    // then. If the query ever reads another table, that table must be added to this array, or
    // changes to it will not cause a new emission. The true argument runs each re-query on Room's
    // transaction dispatcher, to match the explicit transaction opened below.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
    // The whole read, including the mapping of every row, happens inside one transaction.
    __db.beginTransaction();
    try {
      // The false argument skips copying the cursor, which is only safe because every row is
      // consumed inside this try block before the cursor closes.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name, because SELECT * does not fix their positions. A column
        // renamed or dropped in TB_SHOPPING_LIST without updating its string here throws
        // IllegalArgumentException on the first emission, not when the code compiles.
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
        // The string, not the variable name, selects the column: offerProgramType feeds the value
        // passed as the ProgramOfferType argument.
        final int _cursorIndexOfProgramOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProgramType");
        final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "targetValue");
        final int _cursorIndexOfProgressValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressValue");
        // This reads the column named units into the Unit slot.
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
        final int _cursorIndexOfChallengeAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeAchieved");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfOfferProtoType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerProtoType");
        final int _cursorIndexOfProgramSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "programSubType");
        final int _cursorIndexOfQualificationBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationBehavior");
        final int _cursorIndexOfBonusPathStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPathStatus");
        final int _cursorIndexDealsRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dealsRegularPrice");

        // The list is presized to the row count. When no row matches, the Flow emits an empty
        // list, never null.
        final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShoppingListEntity _item;
          final long _tmpShoppingListPrimaryId;
          // This is the only column read with no null check, and it goes into a primitive long.
          _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
          final String _tmpShoppingListItemId;
          // isNull is checked first so that a NULL column stays null. A direct getInt or getLong
          // on a NULL returns 0, which could not be told apart from a stored 0.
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
          // Each column is read with the Java type its constructor parameter takes. updateDate
          // comes back as Integer, startDate as Long, and the other date columns as String, so
          // changing a column's type means changing both the getter and the declared type here.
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
          // becomes true, so 2 or -1 both read as true.
          final Boolean _tmpIsSynced;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSynced)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
          }
          _tmpIsSynced = _tmp == null ? null : _tmp != 0;
          final String _tmpProgramOfferType;
          if (_cursor.isNull(_cursorIndexOfProgramOfferType)) {
            _tmpProgramOfferType = null;
          } else {
            _tmpProgramOfferType = _cursor.getString(_cursorIndexOfProgramOfferType);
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
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          // This uses the same integer-to-Boolean rule as isSynced: null stays null, 0 is false,
          // anything else is true.
          final Boolean _tmpChallengeAchieved;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfChallengeAchieved)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfChallengeAchieved);
          }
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
          if (_cursor.isNull(_cursorIndexDealsRegularPrice)) {
            _tmpDealsRegularPrice = null;
          } else {
            _tmpDealsRegularPrice = _cursor.getString(_cursorIndexDealsRegularPrice);
          }

          // The constructor arguments are positional and must follow ShoppingListEntity's
          // parameter order. Many neighbours are Strings, so swapping two of them still compiles
          // and silently stores values in the wrong fields.
          _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpProgramOfferType,_tmpTargetValue,_tmpProgressValue,_tmpUnit,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
          _result.add(_item);
        }
        // This line is reached only after every row has been mapped. An exception during mapping
        // skips it, and the transaction ends without being marked successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed in the inner finally, before the outer finally ends the
        // transaction, so it never outlives the transaction it was read in.
        _cursor.close();
      }
    } finally {
      // The transaction is ended on every path, including exceptions, so a failed emission never
      // leaves it open on this connection.
      __db.endTransaction();
    }
      }

      // The single bound statement is reused on every re-run of the Flow, so it cannot be released
      // after one query. It is returned to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
