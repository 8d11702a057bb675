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
 * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
 * gets no such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {
  // Every query and transaction in this class runs against this Room database instance.
  private final RoomDatabase __db;

  @Override
  public Flow<List<ShoppingListEntity>> getAllProductListFlow(final int deletedState) {
    // Only rows whose deleted column equals the bound argument and whose itemType is 0 are
    // returned. The itemType value is fixed in the SQL text, not passed in. In SQLite, "==" is the
    // same as "=".
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?  and itemType == 0";
    // The argument count of 1 must equal the number of "?" placeholders in the SQL. Adding a
    // placeholder means raising this count and binding one more value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, not 0. The int is widened to a long, so any deletedState value
    // binds without loss.
    _statement.bindLong(_argIndex, deletedState);
    // The flow re-runs this callable whenever Room invalidates TB_SHOPPING_LIST, so every insert,
    // update or delete on that table emits a fresh list. Writes to other tables never trigger a
    // re-query, even if they matter to the caller. The true flag marks the query as transactional.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        // Wrapping the read in a transaction means the whole result comes from one consistent
        // database state, even if another thread writes while rows are being mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once, before the loop, because SELECT * gives
            // no fixed column order. getColumnIndexOrThrow throws IllegalArgumentException if any
            // listed column is missing from TB_SHOPPING_LIST. The table schema and these names
            // must therefore stay in step.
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
            // The column is named priceTitle1, while the index variable drops the digit. Any
            // rename must follow the column name used here, not the variable name.
            final int _cursorIndexOfPriceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTitle1");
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
            // The list is pre-sized to the cursor's row count. For example, 12 matching rows give
            // capacity 12, and 0 rows give an empty list.
            final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShoppingListEntity _item;
              final long _tmpShoppingListPrimaryId;
              // The primary id is read straight into a primitive with no isNull check, so this
              // mapping assumes the column is never NULL.
              _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
              final String _tmpShoppingListItemId;
              // Every nullable column is tested with isNull first. Cursor getters return a number
              // such as 0 for NULL instead of null, and the entity needs null to tell "absent"
              // apart from a real zero.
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
              // This column is read as a 32-bit int, while startDate just below is read as a
              // 64-bit long. The Java types of these temporaries must match the entity's
              // constructor parameters.
              final Integer _tmpUpdateDate;
              if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmpUpdateDate = null;
              } else {
                _tmpUpdateDate = _cursor.getInt(_cursorIndexOfUpdateDate);
              }
              // startDate is read with getLong, so values beyond the int range come through whole.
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
              if (_cursor.isNull(_cursorIndexOfPriceTitle)) {
                _tmpPriceTitle1 = null;
              } else {
                _tmpPriceTitle1 = _cursor.getString(_cursorIndexOfPriceTitle);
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
              // A nullable SQLite integer becomes a three-state Boolean. NULL stays null, 0
              // becomes false, and any other value becomes true, so 1 and 2 both give true.
              _tmpIsSynced = _tmp == null ? null : _tmp != 0;
              final String _tmpOfferProgramType;
              if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
                _tmpOfferProgramType = null;
              } else {
                _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
              }
              // REAL columns are read as Double, with null kept distinct from 0.0. The same
              // applies to progressValue and progressPercentage below.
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
              // Same mapping as isSynced. NULL gives null, 0 gives false, and any non-zero value
              // gives true.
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
              // Arguments are positional and must match the ShoppingListEntity constructor order
              // exactly. Many neighbouring parameters are String or Integer, so swapping two of
              // them still compiles and quietly puts values in the wrong fields.
              _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
              _result.add(_item);
            }
            // This is reached only when every row mapped without throwing. Without it,
            // endTransaction rolls the transaction back. For a pure read that changes no data, but
            // it still ends the transaction as failed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // This always runs, on success or after an exception. Every beginTransaction must be
          // paired with it, or the database stays locked in an open transaction.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's shared pool only when the callable is
        // garbage-collected, not after each call, because the same bound statement is reused on
        // every re-emission of the flow. Releasing it inside call() would break later emissions.
        _statement.release();
      }
    });
  }

}
