package com.obdaria.listservices.database;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import java.util.Collections;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {
  // Each SharedSQLiteStatement hands out its cached compiled statement when that statement is
  // free, and a new one otherwise. Every acquire must be matched by a release so the cached
  // instance becomes available again.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  private final EntityInsertionAdapter<ShoppingItemRelatedOffersEntity> __insertionAdapterOfShoppingItemRelatedOffersEntity;

  private final EntityInsertionAdapter<AisleListEntity> __insertionAdapterOfAisleListEntity;

  // There are two statements because updateClippedItem is overloaded. This one also sets itemType
  // and deleted, while the _1 variant sets only offerId and itemStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateClippedItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClippedItem_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateManualClippedItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShoppingListItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAisleMaualItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMyListItemDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedOffersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAisleListTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MyListDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListEntity = new EntityInsertionAdapter<ShoppingListEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row whose primary or unique key matches an existing one
        // deletes that row and inserts the new one in its place. nullif(?, 0) turns a bound id of
        // 0 into NULL, so SQLite assigns a new rowid. For example, id 0 adds a new row, while id 7
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `TB_SHOPPING_LIST` (`shoppingListPrimaryId`,`shoppingListItemId`,`checked`,`expanded`,`displayOrder`,`itemType`,`deleted`,`categoryRank`,`clipTs`,`storeId`,`addedDate`,`updateDate`,`startDate`,`offerId`,`itemStatus`,`freeFormText`,`category`,`endDate`,`slTitle`,`slDescription`,`slPriceValue`,`slQuantity`,`substitute`,`imageLink`,`disclaimer`,`regularPrice`,`competitorPrice`,`priceTitle1`,`slLimits`,`competitorName`,`offerPrice`,`purchaseInd`,`offerTs`,`slTags`,`aisleDataFlag`,`upcId`,`slSortOrder`,`price`,`isSynced`,`offerProgramType`,`targetValue`,`progressValue`,`units`,`challengeAchieved`,`progressPercentage`,`offerProtoType`,`programSubType`,`qualificationBehavior`,`bonusPathStatus`,`dealsRegularPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // The primary id is a primitive and is always bound. A value of 0 means "let SQLite assign
        // one" because of nullif in the query.
        stmt.bindLong(1, value.getShoppingListPrimaryId());
        if (value.getShoppingListItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShoppingListItemId());
        }
        if (value.getChecked() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChecked());
        }
        if (value.getExpanded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpanded());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDisplayOrder());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getItemType());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDeleted());
        }
        if (value.getCategoryRank() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryRank());
        }
        if (value.getClipTs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClipTs());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoreId());
        }
        if (value.getAddedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddedDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdateDate().intValue());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStartDate());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOfferId());
        }
        if (value.getItemStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getItemStatus());
        }
        if (value.getFreeFormText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFreeFormText());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategory());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndDate());
        }
        if (value.getSlTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSlTitle());
        }
        if (value.getSlDescription() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSlDescription());
        }
        if (value.getSlPriceValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSlPriceValue());
        }
        if (value.getSlQuantity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSlQuantity());
        }
        if (value.getSubstitute() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubstitute());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImageLink());
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDisclaimer());
        }
        if (value.getRegularPrice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRegularPrice());
        }
        if (value.getCompetitorPrice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCompetitorPrice());
        }
        if (value.getPriceTitle1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPriceTitle1());
        }
        if (value.getSlLimits() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSlLimits());
        }
        if (value.getCompetitorName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCompetitorName());
        }
        if (value.getOfferPrice() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOfferPrice());
        }
        if (value.getPurchaseInd() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPurchaseInd());
        }
        if (value.getOfferTs() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOfferTs());
        }
        if (value.getSlTags() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSlTags());
        }
        if (value.getAisleDataFlag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getAisleDataFlag());
        }
        if (value.getUpcId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUpcId());
        }
        if (value.getSlSortOrder() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getSlSortOrder());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPrice());
        }
        // SQLite has no boolean type, so isSynced is stored as 1 for true and 0 for false. Null
        // stays NULL, so three states survive a round trip.
        final Integer _tmp;
        if (value.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp);
        }
        if (value.getOfferProgramType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOfferProgramType());
        }
        if (value.getTargetValue() == null) {
          stmt.bindNull(41);
        } else {
          // Doubles are stored as REAL. A null Double binds NULL instead of 0.0.
          stmt.bindDouble(41, value.getTargetValue());
        }
        if (value.getProgressValue() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getProgressValue());
        }
        if (value.getUnits() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUnits());
        }
        // challengeAchieved uses the same 1/0/NULL encoding as isSynced.
        final Integer _tmp_1;
        if (value.getChallengeAchieved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getChallengeAchieved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_1);
        }
        if (value.getProgressPercentage() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getProgressPercentage());
        }
        if (value.getOfferProtoType() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOfferProtoType());
        }
        if (value.getProgramSubType() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getProgramSubType());
        }
        if (value.getQualificationBehavior() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getQualificationBehavior());
        }
        if (value.getBonusPathStatus() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBonusPathStatus());
        }
        if (value.getDealsRegularPrice() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getDealsRegularPrice());
        }
      }
    };
    this.__insertionAdapterOfShoppingItemRelatedOffersEntity = new EntityInsertionAdapter<ShoppingItemRelatedOffersEntity>(__db) {
      @Override
      protected String createQuery() {
        // All four columns are bound as given, with no nullif mapping, and a key clash replaces
        // the existing row.
        return "INSERT OR REPLACE INTO `TB_SHOPPING_ITEM_RELATED_OFFERS` (`shoppingListItemId`,`relatedOfferId`,`storeId`,`couponTpe`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingItemRelatedOffersEntity value) {
        if (value.getShoppingListItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShoppingListItemId());
        }
        if (value.getRelatedOfferId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRelatedOfferId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreId());
        }
        if (value.getCouponTpe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCouponTpe());
        }
      }
    };
    this.__insertionAdapterOfAisleListEntity = new EntityInsertionAdapter<AisleListEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a key clash throw instead of replacing the row. Because
        // insertAisleList wraps the whole list in one transaction, one clashing entity rolls back
        // every row of that call. An id of 0 becomes NULL through nullif, so SQLite picks the id.
        return "INSERT OR ABORT INTO `TB_AISLE_LIST` (`id`,`aisleName`,`aisleSortKey`,`couponTpe`,`storeId`,`offerId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AisleListEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAisleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleName());
        }
        // aisleSortKey is a primitive, so it is always bound and never NULL.
        stmt.bindLong(3, value.getAisleSortKey());
        if (value.getCouponTpe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCouponTpe());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreId());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfferId());
        }
      }
    };
    // The query is compiled on first acquire and reused by later calls to this method.
    this.__preparedStmtOfUpdateClippedItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TB_SHOPPING_LIST SET offerId = ?, itemType = ?, itemStatus = ?, deleted = ? WHERE shoppingListItemId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClippedItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TB_SHOPPING_LIST SET offerId = ?, itemStatus = ? WHERE shoppingListItemId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateManualClippedItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TB_SHOPPING_LIST SET slTitle = ?,itemType = ?, itemStatus = ? WHERE shoppingListItemId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShoppingListItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TB_SHOPPING_LIST SET itemStatus = ? WHERE shoppingListItemId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAisleMaualItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches on offerId, not shoppingListItemId, so every row carrying that offer gets
        // the new flag, possibly several at once.
        final String _query = "UPDATE TB_SHOPPING_LIST SET aisleDataFlag = ? WHERE offerId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyListItemDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isSynced here should use the same 1/0 encoding the insert adapter writes.
        final String _query = "UPDATE TB_SHOPPING_LIST SET isSynced =?, freeFormText =?, category =?, slQuantity =? WHERE shoppingListItemId =?";
        return _query;
      }
    };
    // With no WHERE clause this empties the whole table.
    this.__preparedStmtOfDeleteShoppingListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TB_SHOPPING_LIST";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedOffersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TB_SHOPPING_ITEM_RELATED_OFFERS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAisleListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TB_AISLE_LIST";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes every row with the given item id. A NULL id matches nothing.
        final String _query = "DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertShoppingList(final ShoppingListEntity shoppingListEntity) {
    // Room throws here if the call runs inside a suspending transaction, because this blocking
    // call would otherwise run on a thread outside that transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached first. If insert
    // throws, the finally block rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListEntity.insert(shoppingListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllShoppingList(final List<ShoppingListEntity> shoppingListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure leaves none of it stored. An
      // empty list writes nothing and still commits.
      __insertionAdapterOfShoppingListEntity.insert(shoppingListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRelatedOfferItem(final ShoppingItemRelatedOffersEntity relatedOfferEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingItemRelatedOffersEntity.insert(relatedOfferEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAisleList(final List<AisleListEntity> aisleListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAisleListEntity.insert(aisleListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public List<ShoppingListEntity> getShoppingListFlowV2(final List<Integer> deleteId) {
    __db.beginTransaction();
    try {
      // Every DAO call made by the interface's default body joins this single transaction, so they
      // all see one consistent state and commit or roll back together.
      List<ShoppingListEntity> _result = MyListDAO.DefaultImpls.getShoppingListFlowV2(MyListDAO_Impl.this, deleteId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClippedItem(final String listOfferId, final Integer status,
      final Integer itemType, final String currentOfferId, final Integer deleteValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClippedItem.acquire();
    int _argIndex = 1;
    if (currentOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentOfferId);
    }
    _argIndex = 2;
    if (itemType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, itemType);
    }
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 4;
    if (deleteValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, deleteValue);
    }
    _argIndex = 5;
    // A null key binds NULL, and "shoppingListItemId = NULL" is never true in SQL, so the update
    // then changes no rows and does not throw.
    if (listOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listOfferId);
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
      // The shared statement must always be released, even when the update throws. Otherwise later
      // calls cannot reuse it.
      __preparedStmtOfUpdateClippedItem.release(_stmt);
    }
  }

  @Override
  public void updateClippedItem(final String listOfferId, final Integer status,
      final String currentOfferId) {
    __db.assertNotSuspendingTransaction();
    // The bound values are cleared only by rebinding, so each call binds all three placeholders
    // before executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClippedItem_1.acquire();
    int _argIndex = 1;
    if (currentOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentOfferId);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 3;
    if (listOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listOfferId);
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
      __preparedStmtOfUpdateClippedItem_1.release(_stmt);
    }
  }

  @Override
  public void updateManualClippedItem(final String shoppingListItemId, final Integer itemStatus,
      final Integer itemType, final String offerTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateManualClippedItem.acquire();
    int _argIndex = 1;
    if (offerTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offerTitle);
    }
    _argIndex = 2;
    if (itemType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, itemType);
    }
    _argIndex = 3;
    if (itemStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, itemStatus);
    }
    _argIndex = 4;
    if (shoppingListItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shoppingListItemId);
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
      __preparedStmtOfUpdateManualClippedItem.release(_stmt);
    }
  }

  @Override
  public void updateShoppingListItem(final String shoppingListItemId, final Integer itemStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShoppingListItem.acquire();
    int _argIndex = 1;
    if (itemStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, itemStatus);
    }
    _argIndex = 2;
    if (shoppingListItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shoppingListItemId);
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
      __preparedStmtOfUpdateShoppingListItem.release(_stmt);
    }
  }

  @Override
  public void updateAisleMaualItem(final String currentOfferId, final Integer aisleDataFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAisleMaualItem.acquire();
    int _argIndex = 1;
    if (aisleDataFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, aisleDataFlag);
    }
    _argIndex = 2;
    if (currentOfferId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentOfferId);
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
      __preparedStmtOfUpdateAisleMaualItem.release(_stmt);
    }
  }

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

  /**
   * Returns a Flow of the TB_SHOPPING_LIST rows whose deleted column equals isDeleted and whose
   * itemType is one of the given values. The Flow emits a new list whenever the table changes.
   * itemType must not be null.
   */
  @Override
  public Flow<List<ShoppingListEntity>> getFilterShoppingListFlow(final int isDeleted,
      final List<Integer> itemType) {
    // The SQL is built per call rather than held as a constant because the number of IN
    // placeholders depends on itemType.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and itemType in (");
    // The list is read here and again when binding, so its size must not change in between. A null
    // itemType list throws at this call. An empty list produces "in ()" with only the deleted
    // argument.
    final int _inputSize = itemType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for deleted plus one per list element. For example, itemType [1, 3] gives "...
    // deleted = ? and itemType in (?,?)" with 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameter indexes start at 1. Index 1 always belongs to deleted, and the list values follow
    // from index 2.
    _statement.bindLong(_argIndex, isDeleted);
    _argIndex = 2;
    for (Integer _item : itemType) {
      // A null element binds SQL NULL. "itemType in (NULL)" never compares true, so a null entry
      // never matches a row, not even a row whose itemType is NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The flow watches only TB_SHOPPING_LIST, so writes to that table trigger a fresh run of
    // call(). Changes to other tables do not. Every run reuses the same _statement and its bound
    // values, so the filter is fixed for the lifetime of the flow. The true flag makes each run
    // happen inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        // A transaction around the read gives the whole result one consistent snapshot of the
        // table.
        __db.beginTransaction();
        try {
          // No cancellation signal is passed, so a running query cannot be cancelled through this
          // call.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each lookup throws if the named column is missing from the result set. A schema
            // where TB_SHOPPING_LIST lacks a column fails here before any row is read. The indexes
            // are resolved once per run and then reused for every row.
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
            // The list is pre-sized to the row count, so it does not grow while rows are added.
            final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
            // Each row becomes one ShoppingListEntity, in the order the cursor returns rows. The
            // query has no ORDER BY, so that order is not fixed by the SQL.
            while(_cursor.moveToNext()) {
              final ShoppingListEntity _item_1;
              final long _tmpShoppingListPrimaryId;
              // This is the only column read without a null check, because the value goes into a
              // primitive long.
              _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
              final String _tmpShoppingListItemId;
              // For nullable columns, isNull is checked first so that SQL NULL reaches the entity
              // as a Java null instead of a default value from the getter.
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
              // updateDate is read as an Integer, while startDate is read as a Long. Each read
              // type follows the matching constructor parameter.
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
              // A NULL column stays null rather than becoming false. Any nonzero value counts as
              // true, so 2 maps to true and 0 to false.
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
              // targetValue, progressValue and progressPercentage are read as doubles, and a NULL
              // column stays null.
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
              // Same rule as isSynced: NULL gives null, 0 gives false, and any other integer gives
              // true.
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
              // The arguments must follow the constructor's parameter order exactly, and that
              // order matches the column lookups above. Adding a column means adding an index
              // lookup, a read block and an argument here, all in the same position.
              _item_1 = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
              _result.add(_item_1);
            }
            // The transaction is marked successful only after every row has been mapped. An
            // exception while mapping skips this line, so endTransaction finishes without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed inside the transaction's try block, so it is always closed
            // before endTransaction runs, on success or on an exception.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement has to stay acquired as long as the Flow can run call() again. It is
        // released back to the query pool only when this Callable is finalized, not after each
        // emission.
        _statement.release();
      }
    });
  }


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

  // Emits every non-zero itemType row whose deleted column equals deletedState, and emits again
  // whenever TB_SHOPPING_LIST is invalidated. The int is bound as a long, so 0 and 1 match stored
  // 0 and 1 exactly.
  @Override
  public Flow<List<ShoppingListEntity>> getAllShoppingListFlow(final int deletedState) {
    // Under SQL comparison rules a NULL in deleted or itemType matches neither condition, so such
    // rows never appear even though both fields are nullable in the entity.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?  and itemType != 0";
    // The statement comes from a shared pool and holds one argument slot. It is bound once here
    // and reused for every re-run of the flow, so all emissions use the same deletedState.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedState);
    // The table name array is what triggers re-emission. If the query ever reads another table,
    // that table must be listed here or its changes will not refresh the flow. The true flag runs
    // each read inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        // One transaction covers the whole read, so rows fetched across several cursor windows
        // come from a single state of the table rather than a mix of before and after a concurrent
        // write.
        __db.beginTransaction();
        try {
          // No cancellation signal is passed, so a running read finishes even if the collector has
          // gone.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each lookup throws if the column is missing from the result. Renaming or dropping a
            // column in the table without updating the entity fails here, on the first emission,
            // not at compile time.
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
            // Sized from the row count up front. An empty table, or no matching rows, yields an
            // empty list, never null.
            final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShoppingListEntity _item;
              final long _tmpShoppingListPrimaryId;
              // The primary key maps to a primitive long, so it is read without a null check,
              // unlike every other column.
              _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
              final String _tmpShoppingListItemId;
              // Every nullable column is checked with isNull first, because the cursor getters
              // return 0 for NULL. Without the check a missing value could not be told apart from
              // a stored 0.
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
              // Read as a 32-bit Integer to match the entity field, while startDate below is read
              // as a 64-bit Long. Each getter must match the entity's field type.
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
              // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
              // value becomes true, so a stored 2 reads as true.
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
              // Numeric progress fields are read as doubles. A NULL stays null rather than
              // becoming 0.0, so callers can tell an unset target from a zero target.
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
              // Uses the same three-way integer-to-Boolean mapping as isSynced: NULL stays null, 0
              // is false, and anything else is true.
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
              // Arguments are positional and must follow the entity constructor's parameter order
              // exactly. Many neighbouring parameters are Strings or Integers, so swapping two of
              // them still compiles and silently puts values in the wrong fields.
              _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped. If mapping throws, this is
            // skipped and endTransaction rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Runs before the outer finally, so the cursor is always closed before the transaction
            // ends, including when mapping throws.
            _cursor.close();
          }
        } finally {
          // Ends the transaction even when the query or mapping throws, so the connection is never
          // left inside an open transaction.
          __db.endTransaction();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, not when
      // the flow is cancelled. It must stay valid for as long as the flow can re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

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

  // Returns one page of shopping list rows mapped to entities, for a page size and a zero-based
  // page index.
  @Override
  public List<ShoppingListEntity> getShoppingListWithOfflineData(final int pageSize, final int pageIndex) {
    // The offset is pageIndex * pageSize, so the page size is bound twice.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST LIMIT ? OFFSET ? * ?";
    // The argument count of 3 must equal the number of "?" placeholders in _sql, including both
    // uses of the page size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders left to right: 1 is the LIMIT, 2 and 3 are the two
    // factors of the OFFSET. Swapping slots 1 and 2 would change both the page size and the
    // offset.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    // This Room check must run before beginTransaction. It fails if the call comes from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. setTransactionSuccessful is reached only after every row
    // has been mapped, and endTransaction runs in the outer finally whether mapping succeeds or
    // throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Every column index is looked up before the first row is read. If any named column is
        // missing from the result, getColumnIndexOrThrow fails before a partial list is built.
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
        // The list is sized from the cursor's row count, so a query that matches nothing returns
        // an empty list, not null.
        final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShoppingListEntity _item;
          final long _tmpShoppingListPrimaryId;
          // This is the only column read without an isNull check, so a row is expected to always
          // carry a primary id.
          _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
          final String _tmpShoppingListItemId;
          // Nullable columns are read into boxed types behind an isNull check, so a stored NULL
          // reaches the entity as null rather than 0 or an empty value.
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
          // A NULL isSynced stays null. Otherwise any non-zero stored value counts as true, so 2
          // reads as true just like 1.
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
          // Same mapping as isSynced: NULL stays null, 0 is false, and any other value is true.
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
          // The arguments are positional and must stay in the entity constructor's parameter
          // order. Several neighbours share a type (many Strings, several Integers), so a
          // reordering would still compile but put values in the wrong fields.
          _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released in the inner finally. This
        // happens before endTransaction, even when reading a row throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up shopping list rows whose freeFormText equals the argument.
  @Override
  public int isFreeFormTextExist(final String freeFormText) {
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE freeFormText = ?";
    // One placeholder, bound to freeFormText.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, "freeFormText = NULL" never matches. A null argument therefore always gives a result
    // of 0.
    if (freeFormText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, freeFormText);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // The result is the first column of the first matching row, not a count of matches. It is
        // 0 when no row matches.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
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

  // Returns the freeFormText of every row not marked deleted, in the order SQLite returns them.
  @Override
  public List<String> getFreeFormTextList() {
    // In SQL, a NULL deleted value makes "deleted != 1" NULL rather than true. Rows with no
    // deleted flag are therefore left out along with rows marked 1.
    final String _sql = "SELECT freeFormText FROM TB_SHOPPING_LIST WHERE deleted != 1";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the other two queries, this single read is not wrapped in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // freeFormText is nullable, so the returned list can contain null entries, one per
        // matching row.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the rows whose offerId is in offersList and whose itemType is not 0. It emits again
  // whenever TB_SHOPPING_LIST changes. A null offersList throws NullPointerException at the size()
  // call, before any query runs.
  @Override
  public Flow<List<ShoppingListEntity>> getClippedDealsOnCategorySelected(
      final List<String> offersList) {
    // The SQL text is assembled per call because the IN list needs one placeholder per element.
    // For three offers it reads "offerId IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TB_SHOPPING_LIST WHERE offerId IN (");
    final int _inputSize = offersList.size();
    // The placeholder count must equal _inputSize and the number of values bound below. If these
    // differ, binding fails or leaves placeholders unbound. An empty list yields "IN ()", which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows whose itemType is NULL are excluded as well, because NULL != 0 is not true in SQL.
    _stringBuilder.append(") and itemType != 0");
    final String _sql = _stringBuilder.toString();
    // The statement is sized for exactly _inputSize arguments. It is bound once here and reused
    // for every re-run of the flow, so each emission uses the offers as they were at call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind indexes are 1-based, and they follow the list's iteration order.
    int _argIndex = 1;
    for (String _item : offersList) {
      // A null element is bound as SQL NULL. Since "offerId IN (NULL)" never matches, that element
      // selects no row, not even rows whose offerId is NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true makes each run execute inside a transaction. The table array decides which
    // invalidations re-run the Callable. A query that starts reading another table must have that
    // table added here, or its changes will not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        // The whole read, including mapping every row, happens inside one transaction, so a single
        // emission never mixes rows from before and after a concurrent write.
        __db.beginTransaction();
        try {
          // false means the cursor is not copied into memory first, and null means no cancellation
          // signal is used. Because of this, rows are read straight from the live cursor while the
          // transaction is open.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once, before the loop. Any name missing from the SELECT
            // * result throws IllegalArgumentException, so a renamed or dropped column fails the
            // whole emission rather than a single field.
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
            // The list is presized to the cursor's row count, so adding rows never reallocates it.
            final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShoppingListEntity _item_1;
              final long _tmpShoppingListPrimaryId;
              // This is the only column read into a primitive without a null check. Every other
              // column is first tested with isNull so that SQL NULL becomes Java null instead of 0
              // or an empty value.
              _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
              final String _tmpShoppingListItemId;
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
              // The boolean is stored as an integer. 0 maps to false, any other value to true (for
              // example 2 becomes true), and NULL stays null. This keeps three states rather than
              // collapsing to two.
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
              // Same integer-to-Boolean rule as isSynced: 0 is false, nonzero is true, NULL is
              // null.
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
              // Arguments are matched to the ShoppingListEntity constructor purely by position.
              // Many neighbouring parameters share a type (String, Integer), so reordering either
              // side would compile and silently swap fields. This call must track the
              // constructor's parameter order exactly.
              _item_1 = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
              _result.add(_item_1);
            }
            // The transaction is marked successful only after every row has been mapped. An
            // exception anywhere in the loop skips this line and ends the transaction without
            // committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally, so it is always closed before
            // endTransaction runs, whether mapping succeeded or threw.
            _cursor.close();
          }
        } finally {
          // This runs on every path out of call(), so a failed read never leaves the transaction
          // open on this connection.
          __db.endTransaction();
        }
      }

      // The statement is shared by every run of this Callable, so it cannot be released after the
      // first query. It goes back to Room's pool only when the Callable itself is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first shopping-list row for the given offerId whose itemType is neither 0 nor
   * NULL. Returns null when no row matches, including when offerId is null.
   */
  @Override
  public ShoppingListEntity getShoppingListForOfferId(final String offerId) {
    // Rows whose itemType is NULL are also filtered out, because NULL != 0 is not true in SQL.
    // There is no ORDER BY, so when several rows share the offerId, which one comes first is up to
    // SQLite.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE offerId = ? and itemType != 0";
    // Takes a pooled statement sized for one bind argument. It must go back to the pool through
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1. This is the single "?" in _sql.
    int _argIndex = 1;
    // A null offerId binds SQL NULL. "offerId = NULL" never matches, so a null argument always
    // yields no row and the method returns null.
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    // Checks that this blocking call is not made from inside a suspending Room transaction before
    // it opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs inside an explicit transaction, so all columns come from one consistent view
    // of the table.
    __db.beginTransaction();
    try {
      // Passing null means the query has no cancellation signal and runs until it finishes. The
      // cursor must be closed in the inner finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name rather than by position, so the SELECT * column order does not
        // matter. A missing column throws IllegalArgumentException before any row is read, and
        // that ends the transaction without success.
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
        final ShoppingListEntity _result;
        // Only the first matching row is mapped and any further rows are ignored. An empty result
        // leaves _result null, and that null is returned.
        if (_cursor.moveToFirst()) {
          // The only column read with no null check, because the entity takes a primitive long
          // here.
          final long _tmpShoppingListPrimaryId;
          _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
          final String _tmpShoppingListItemId;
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
          // The WHERE clause excludes NULL and 0, so for rows from this query itemType is always a
          // non-null value other than 0.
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
          // isSynced is stored as an integer and keeps three states: NULL maps to null, 0 to
          // false, and any other value to true (2 gives true, not an error).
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
          // The same three-state integer-to-Boolean mapping as isSynced: NULL maps to null, 0 to
          // false, and any non-zero value to true.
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
          // Arguments are passed by position and must follow the ShoppingListEntity constructor
          // order exactly. Most neighbours are Strings, so a reordered constructor would still
          // compile and quietly put values into the wrong fields.
          _result = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
        } else {
          _result = null;
        }
        // Reached only after every column index was found and the row was mapped. Any exception on
        // the way skips this line, so endTransaction closes the transaction without marking it
        // successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are released before the outer finally ends the
        // transaction. This happens on both the success path and the exception path. The statement
        // must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShoppingListEntity getShoppingListForShoppingItemId(final String shoppingListItemId) {
    // In SQL, a NULL itemType makes "itemType != 0" yield NULL rather than true, so rows with a
    // NULL itemType are excluded along with those set to 0.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE shoppingListItemId = ? and itemType != 0";
    // The argument count of 1 must equal the number of '?' placeholders in _sql. The statement
    // comes from a shared pool and must be released once and not used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "shoppingListItemId = NULL" never matches in SQL, so a null
    // argument always yields a null result.
    if (shoppingListItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bind positions are 1-based, so the single placeholder is position 1.
      _statement.bindString(_argIndex, shoppingListItemId);
    }
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The read is not cancellable (null signal), and the cursor is not copied into memory first
      // (false).
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name rather than by position, so the reads do not depend on the
        // column order that "SELECT *" returns. Any missing column throws IllegalArgumentException
        // before a row is read. The transaction then ends without being marked successful, which
        // changes nothing for this read.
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
        final ShoppingListEntity _result;
        // Only the first row is read. An empty result falls through to null instead of throwing.
        if(_cursor.moveToFirst()) {
          final long _tmpShoppingListPrimaryId;
          // The primary id is read as a plain long with no null check. Every other column below
          // keeps SQL NULL as a Java null, so callers must handle null on each boxed field.
          _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
          final String _tmpShoppingListItemId;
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
          // updateDate is read with getInt into an Integer, while startDate just below uses
          // getLong into a Long.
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
          // isSynced is stored as an integer. Any non-zero value maps to true (for example, 2
          // gives true), 0 gives false, and NULL stays null rather than becoming false.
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
          // challengeAchieved uses the same integer-to-Boolean mapping as isSynced: non-zero is
          // true, 0 is false, and NULL is null.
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
          // Arguments are passed by position and must follow the ShoppingListEntity constructor's
          // parameter order exactly. Many neighbouring parameters are Strings or Integers, so
          // swapping two of them still compiles but silently puts values into the wrong fields.
          _result = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the whole row has been read. An
        // exception before this point ends it unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before endTransaction, so both are freed
        // even when reading throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs last on every path, including exceptions, so the transaction begun above is
      // always ended on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getShoppingListItemsIds() {
    final String _sql = "SELECT shoppingListItemId FROM TB_SHOPPING_LIST WHERE itemType != 0";
    // The argument count is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getCount sizes the list up front. It walks the whole result once to count it before the
        // loop reads the rows.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is the only selected column, so reading it by position is sufficient here.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been copied into _result.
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

  @Override
  public List<String> getShoppingListOfferIds() {
    final String _sql = "SELECT offerId FROM TB_SHOPPING_LIST WHERE itemType != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The list is presized from getCount, as in getShoppingListItemsIds.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // NULL offerId values are added to the list as null rather than skipped.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are freed before the transaction ends, on both the normal and
        // the exception path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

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


  @Override
  public Flow<List<ShoppingListEntity>> getAllShoppingMyListFlow(final int deletedState) {
    // Rows whose deleted column is NULL never match, because in SQL NULL = ? is never true,
    // whatever value is bound.
    final String _sql = "SELECT * FROM TB_SHOPPING_LIST WHERE deleted = ?";
    // The statement is acquired once with room for one argument and stays bound for the life of
    // the Flow. Every re-run after an invalidation executes this same object, so it must not be
    // released when call() returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indexes start at 1. The int is widened to a long for binding, so every int
    // value is bound unchanged.
    _statement.bindLong(_argIndex, deletedState);
    // The table array is what invalidation watches. If this query ever reads another table, that
    // table must be added here, or the Flow will not re-emit when it changes. Passing true makes
    // each run go through the transaction in call().
    return CoroutinesRoom.createFlow(__db, true, new String[] {"TB_SHOPPING_LIST"}, new Callable<List<ShoppingListEntity>>() {
      @Override
      public List<ShoppingListEntity> call() throws Exception {
        // The read runs inside a transaction so the column lookup and every row come from one
        // consistent database state, even when the cursor has to be filled more than once.
        __db.beginTransaction();
        try {
          // The cursor is used directly, without being copied, and no cancellation signal is
          // passed. A running query therefore finishes before this call returns.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once by name, before the loop. Because the query uses
            // SELECT *, the column order in the table does not matter. A renamed or dropped column
            // makes getColumnIndexOrThrow throw, so every emission fails instead of reading the
            // wrong column.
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
            // The list is sized from the cursor count. An empty result produces an empty list,
            // never null.
            final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShoppingListEntity _item;
              final long _tmpShoppingListPrimaryId;
              // The primary id is read without a null check. A NULL here would come back from
              // getLong as 0 rather than null.
              _tmpShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfShoppingListPrimaryId);
              final String _tmpShoppingListItemId;
              // Each nullable column is checked with isNull first. getInt and getString alone
              // would not keep NULL distinct from a stored value, and a stored NULL must reach the
              // entity as null.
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
              // startDate is read as a 64-bit Long. The integer columns around it are read with
              // getInt.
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
              // isSynced is stored as an integer. NULL stays null, 0 becomes false, and any other
              // value becomes true. For example, 1 or 2 both become true.
              _tmpIsSynced = _tmp == null ? null : _tmp != 0;
              final String _tmpOfferProgramType;
              if (_cursor.isNull(_cursorIndexOfOfferProgramType)) {
                _tmpOfferProgramType = null;
              } else {
                _tmpOfferProgramType = _cursor.getString(_cursorIndexOfOfferProgramType);
              }
              // targetValue, progressValue and progressPercentage are read as Double. A NULL stays
              // null and is not turned into 0.0.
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
              // The same integer-to-Boolean rule as isSynced applies: NULL gives null, 0 gives
              // false, and any non-zero value gives true.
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
              // Arguments are positional and must follow the ShoppingListEntity constructor order
              // exactly. Many neighbours share a type (String, Integer), so swapping two of them
              // still compiles and silently puts data in the wrong field.
              _item = new ShoppingListEntity(_tmpShoppingListPrimaryId,_tmpShoppingListItemId,_tmpChecked,_tmpExpanded,_tmpDisplayOrder,_tmpItemType,_tmpDeleted,_tmpCategoryRank,_tmpClipTs,_tmpStoreId,_tmpAddedDate,_tmpUpdateDate,_tmpStartDate,_tmpOfferId,_tmpItemStatus,_tmpFreeFormText,_tmpCategory,_tmpEndDate,_tmpSlTitle,_tmpSlDescription,_tmpSlPriceValue,_tmpSlQuantity,_tmpSubstitute,_tmpImageLink,_tmpDisclaimer,_tmpRegularPrice,_tmpCompetitorPrice,_tmpPriceTitle1,_tmpSlLimits,_tmpCompetitorName,_tmpOfferPrice,_tmpPurchaseInd,_tmpOfferTs,_tmpSlTags,_tmpAisleDataFlag,_tmpUpcId,_tmpSlSortOrder,_tmpPrice,_tmpIsSynced,_tmpOfferProgramType,_tmpTargetValue,_tmpProgressValue,_tmpUnits,_tmpChallengeAchieved,_tmpProgressPercentage,_tmpOfferProtoType,_tmpProgramSubType,_tmpQualificationBehavior,_tmpBonusPathStatus,_tmpDealsRegularPrice);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been built. If any
            // step above throws, this line is skipped and endTransaction rolls back. That is
            // harmless here because nothing is written.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally, so it is always closed before the
            // transaction ends, on both the normal and the exception path.
            _cursor.close();
          }
        } finally {
          // endTransaction runs even when the query or the mapping throws, so a failed emission
          // never leaves the database in an open transaction.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps directly to a long, int, double or String, so no TypeConverter
   * takes part in reading or writing these rows.
   */
  /**
   * Throws t as it is, checked or not, without wrapping it; the return type only lets callers write
   * "throw rethrow$(t)".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
    throw (T) t;
  }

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
