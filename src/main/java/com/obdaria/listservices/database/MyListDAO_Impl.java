package com.obdaria.listservices.database;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDAO_Impl implements MyListDAO {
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

}
