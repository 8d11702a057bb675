/*
 * Persists ProductObject rows in the SQLite table popular_items and reads them back, all through
 * one RoomDatabase. The constructor builds one insertion adapter and five reusable statements; the
 * blocking methods below borrow them and run each write inside its own transaction. Writes either
 * insert whole objects, with every field bound to a fixed column position, or change or delete
 * rows found by id, product_id or product_name. The only read is a suspending query. It filters
 * out rows whose total_price is zero, orders them, and rebuilds each ProductObject column by
 * column, so the bind order and the read mapping must always name the same columns.
 */
package com.gg.uma.room.product;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornerel.mcommerce.android.model.ProductObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ProductEntityDao_Impl implements ProductEntityDao {
  /**
   * The database every statement and transaction below runs against. Each method uses it to check
   * the calling context and to begin, mark and end its own transaction.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole ProductObject values. The statement comes from createQuery and is filled by
   * bind; insertAll and insertOrUpdate both go through this adapter.
   */
  private final EntityInsertionAdapter<ProductObject> __insertionAdapterOfProductObject;

  /**
   * Reusable UPDATE that sets popItemIndex on the row with a given id; insertPopItemIndex borrows
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertPopItemIndex;

  /**
   * Reusable statement that empties popular_items; delete() borrows it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable UPDATE of price, quantity, comment and substitution value for every row with a given
   * product_name.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePopularItemsBasedOnProductRequest;

  /**
   * Reusable DELETE of every row whose product_id equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsBasedOnProductId;

  /**
   * Reusable DELETE of every row whose product_name equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsBasedOnProductName;

  /**
   * All statements are only described here. A SharedSQLiteStatement compiles its query when it is
   * first acquired and keeps it for reuse, so building this DAO does not touch the database.
   */
  public ProductEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductObject = new EntityInsertionAdapter<ProductObject>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique or primary key replace the stored
        // row instead of failing. nullif(?, 0) turns an id of 0 into NULL. If id is the table's
        // integer primary key, SQLite then assigns a new rowid instead of writing 0. There are 64
        // placeholders, and bind must fill positions 1 to 64 in exactly this column order.
        return "INSERT OR REPLACE INTO `popular_items` (`id`,`product_id`,`aisleid`,`product_name`,`link`,`total_price`,`price_per`,`promo_price`,`product_upc`,`promo_type`,`dept_name`,`aisle_name`,`aisle_location`,`shelf_name`,`inventory_available`,`channel_eligibility`,`product_rating`,`is_mto_product`,`preparation_time`,`product_rating_display_eligible`,`is_ar_product`,`service_dept_num`,`fulfillment_start_time`,`fulfillment_end_time`,`fulfillment_start_time_saturday`,`fulfillment_end_time_saturday`,`fulfillment_start_time_sunday`,`fulfillment_end_time_sunday`,`fulfillment_start_time_holiday`,`fulfillment_end_time_holiday`,`is_customizable`,`max_purchase_qty`,`temperature_flag`,`in_store_shopping_eligible`,`popItemIndex`,`deliveryChannelInventory`,`pickupChannelInventory`,`instoreChannelInventory`,`channelInventoryAvailable`,`promo_description`,`promo_text`,`promo_end_date`,`trigger_quantity`,`comment`,`substitution_value`,`inline_promo_id`,`quantity`,`sell_by_weight`,`average_weight`,`max_weight`,`unit_of_measure`,`size_tag_unit_of_measure`,`display_type`,`restricted_value`,`sales_rank`,`is_a_bogo_dept`,`is_a_club_specials`,`unAvailable`,`prop65WarningTypeCD`,`display_estimate_text`,`display_unit_quantity_text`,`selected_weight`,`prop65WarningIconRequired`,`bestSellerRank`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ProductObject into the insert statement. Each position matches the column at
      // the same place in the list above, so adding or moving a column means changing both in
      // step.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductObject value) {
        // Binds the id as a plain long. A value of 0 is then swapped for NULL by the nullif in the
        // query.
        stmt.bindLong(1, value.getId());
        // Every nullable String field follows this pattern: null is bound as SQL NULL and anything
        // else as text. The reader below checks isNull for these same columns, so null survives a
        // round trip.
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getAisleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAisleId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageLink());
        }
        // Prices are primitive doubles, so they are always bound and can never be NULL. The reader
        // takes them back with getDouble and no null check.
        stmt.bindDouble(6, value.getPrice());
        stmt.bindDouble(7, value.getPricePer());
        stmt.bindDouble(8, value.getPromoPrice());
        if (value.getProductUpc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductUpc());
        }
        if (value.getPromoType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromoType());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDepartmentName());
        }
        if (value.getAisleName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAisleName());
        }
        if (value.getAisleLocation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAisleLocation());
        }
        if (value.getShelfName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShelfName());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. This flag is
        // written to the inventory_available column, which is read back into setItemOutOfStock
        // below, so the pairing must be kept the same on both sides.
        _tmp = value.isItemOutOfStock() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // Primitive int fields are bound with bindLong and never as NULL. This is why the reader
        // takes their columns with getInt and no isNull check.
        stmt.bindLong(16, value.getChannelEligibility());
        if (value.getProductAvgRating() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductAvgRating());
        }
        if (value.getIsMtoProduct() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsMtoProduct());
        }
        if (value.getPreparationTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPreparationTime());
        }
        if (value.getProductReviewDisplayEligible() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductReviewDisplayEligible());
        }
        if (value.getIsArProduct() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIsArProduct());
        }
        if (value.getServiceDeptNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getServiceDeptNum());
        }
        if (value.getFulfillmentStartTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFulfillmentStartTime());
        }
        if (value.getFulfillmentEndTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFulfillmentEndTime());
        }
        if (value.getFulfillmentStartTimeSaturday() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFulfillmentStartTimeSaturday());
        }
        if (value.getFulfillmentEndTimeSaturday() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFulfillmentEndTimeSaturday());
        }
        if (value.getFulfillmentStartTimeSunday() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFulfillmentStartTimeSunday());
        }
        if (value.getFulfillmentEndTimeSunday() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFulfillmentEndTimeSunday());
        }
        if (value.getFulfillmentStartTimeHoliday() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFulfillmentStartTimeHoliday());
        }
        if (value.getFulfillmentEndTimeHoliday() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFulfillmentEndTimeHoliday());
        }
        if (value.getIsCustomizable() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getIsCustomizable());
        }
        stmt.bindLong(32, value.getMaxPurchaseQty());
        if (value.getTemperatureFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTemperatureFlag());
        }
        if (value.getInStoreShoppingEligible() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInStoreShoppingEligible());
        }
        stmt.bindLong(35, value.getPopItemIndex());
        stmt.bindLong(36, value.getDeliveryChannelInventory());
        stmt.bindLong(37, value.getPickupChannelInventory());
        stmt.bindLong(38, value.getInstoreChannelInventory());
        // channelInventoryAvailable is a Boolean that can be null, so it has three states: null
        // stays NULL, true becomes 1 and false becomes 0. The reader keeps all three apart.
        final Integer _tmp_1;
        if (value.getChannelInventoryAvailable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getChannelInventoryAvailable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_1);
        }
        if (value.getPromoDesc() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPromoDesc());
        }
        if (value.getPromoText() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPromoText());
        }
        if (value.getPromoEndDate() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPromoEndDate());
        }
        stmt.bindLong(43, value.getTriggerQty());
        if (value.getComment() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getComment());
        }
        if (value.getSubstitutionValue() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSubstitutionValue());
        }
        if (value.getInlinePromoId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getInlinePromoId());
        }
        // Quantity is widened to double for binding. The reader narrows it back with getFloat.
        stmt.bindDouble(47, value.getQuantity());
        if (value.getSellByWeight() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSellByWeight());
        }
        if (value.getAverageWeight() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAverageWeight());
        }
        if (value.getMaxWeight() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMaxWeight());
        }
        if (value.getUnitOfMeasure() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getUnitOfMeasure());
        }
        if (value.getSizeTagUnitOfMeasure() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSizeTagUnitOfMeasure());
        }
        // The following int fields are bound as plain integers. The reader restores them with
        // getInt, so their values are stored as numbers, not text.
        stmt.bindLong(53, value.getDisplayType());
        stmt.bindLong(54, value.getRestrictedValue());
        stmt.bindLong(55, value.getSalesRank());
        stmt.bindLong(56, value.getIsBogoSpecials());
        stmt.bindLong(57, value.getIsClubSpecials());
        stmt.bindLong(58, value.getIsUnAvailable());
        if (value.getProp65WarningTypeCD() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getProp65WarningTypeCD());
        }
        if (value.getDisplayEstimateText() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getDisplayEstimateText());
        }
        if (value.getDisplayUnitQuantityText() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getDisplayUnitQuantityText());
        }
        if (value.getSelectedWeight() == null) {
          stmt.bindNull(62);
        } else {
          // selectedWeight is a Float that can be null. It is unboxed and widened to double for
          // binding. For example, 1.1f is stored as about 1.100000023841858, and getFloat in the
          // reader turns it back into 1.1f.
          stmt.bindDouble(62, value.getSelectedWeight().floatValue());
        }
        final int _tmp_2;
        // Same 1 or 0 encoding as the other boolean. When read back, any non-zero value counts as
        // true.
        _tmp_2 = value.isProp65WarningIconRequired() ? 1 : 0;
        stmt.bindLong(63, _tmp_2);
        stmt.bindLong(64, value.getIsBestSellerRank());
      }
    };
    // Despite the method name that uses it, this statement changes an existing row and never adds
    // one. If no row has the bound id, it affects 0 rows.
    this.__preparedStmtOfInsertPopItemIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new popItemIndex and position 2 is the row id. insertPopItemIndex
        // binds them in that order.
        final String _query = "UPDATE popular_items SET popItemIndex =? WHERE id =?";
        return _query;
      }
    };
    // The table is emptied, but it and its schema are kept.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed. executeUpdateDelete then reports how many
        // were deleted.
        final String _query = "DELETE FROM popular_items";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePopularItemsBasedOnProductRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are fixed: 1 price, 2 quantity, 3 comment, 4 substitution value, 5 the
        // product_name to match. Every row sharing that name is changed, not just one.
        final String _query = "UPDATE popular_items SET total_price=? , quantity=?, comment=?, substitution_value=? WHERE product_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsBasedOnProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching uses SQL equality, so binding NULL here matches no row, because NULL = NULL is
        // not true in SQL.
        final String _query = "DELETE FROM popular_items WHERE product_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsBasedOnProductName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with the product_id delete, a NULL name matches nothing, and several rows with the
        // same name are all removed.
        final String _query = "DELETE FROM popular_items WHERE product_name=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. The returned ids follow the order of the input
   * list. If any row fails, the batch is rolled back and the exception propagates, so none of the
   * list is kept. An empty list writes nothing and gives an empty id list.
   */
  @Override
  public List<Long> insertAll(final List<? extends ProductObject> offerList) {
    // Room rejects this blocking call if it runs inside a suspending transaction on the current
    // thread. The same check opens every write method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared insert statement once per element and collects the row id of each insert.
      List<Long> _result = __insertionAdapterOfProductObject.insertAndReturnIdsList(offerList);
      // Only marking the transaction successful lets endTransaction commit. If an exception skips
      // this line, endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally, so the transaction is always closed, whether the insert returned or threw.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one object in its own transaction. No row id is returned, unlike
   * insertAll. Because of INSERT OR REPLACE, an object whose key is already stored overwrites that
   * row.
   */
  @Override
  public void insertOrUpdate(final ProductObject productObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductObject.insert(productObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets popItemIndex on the row whose id matches and returns the number of rows changed: 1 when
   * the id exists and 0 when it does not. The statement is bound before the transaction starts and
   * is released after it ends.
   */
  @Override
  public int insertPopItemIndex(final int popItemIndexValue, final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. If another caller already holds it, Room
    // creates a fresh one, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertPopItemIndex.acquire();
    // Bind positions follow the ? order in the UPDATE: value first, then id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, popItemIndexValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of changed rows. This is what the caller gets
        // back.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the statement to the shared slot even when the
      // transaction throws. Without this, later calls could not reuse the compiled statement.
      __preparedStmtOfInsertPopItemIndex.release(_stmt);
    }
  }

  /**
   * Deletes every row in one transaction and returns how many rows were removed. Calling it on an
   * empty table returns 0.
   */
  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count from this call becomes the method's return value.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Rewrites price, quantity, comment and substitution value on all rows whose product_name equals
   * name. The number of rows changed is discarded, so the caller cannot tell whether anything
   * matched.
   */
  @Override
  public void updatePopularItemsBasedOnProductRequest(final double price, final float quantity,
      final String comment, final String substitutionValue, final String name) {
    // Binding happens on the acquired statement before the transaction begins. The transaction
    // then covers only the execution.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePopularItemsBasedOnProductRequest.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 2;
    // The float quantity is widened to double here, as in the insert binding.
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 3;
    if (comment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comment);
    }
    _argIndex = 4;
    if (substitutionValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, substitutionValue);
    }
    _argIndex = 5;
    // A null name is bound as NULL. Since product_name = NULL is never true in SQL, that call
    // updates no rows.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        // The row count is ignored here, unlike insertPopItemIndex and delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePopularItemsBasedOnProductRequest.release(_stmt);
    }
  }

  /**
   * Removes every row with the given product_id in one transaction. Nothing is returned, and a
   * null or unknown id simply deletes nothing.
   */
  @Override
  public void deleteItemsBasedOnProductId(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsBasedOnProductId.acquire();
    int _argIndex = 1;
    // Null binds SQL NULL, which the equality in the WHERE clause never matches.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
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
      __preparedStmtOfDeleteItemsBasedOnProductId.release(_stmt);
    }
  }

  /**
   * Removes every row with the given product_name in one transaction. A name shared by several
   * rows removes all of them, and null removes none.
   */
  @Override
  public void deleteItemsBasedOnProductName(final String productName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsBasedOnProductName.acquire();
    int _argIndex = 1;
    // Null binds SQL NULL, which the equality in the WHERE clause never matches.
    if (productName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productName);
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
      __preparedStmtOfDeleteItemsBasedOnProductName.release(_stmt);
    }
  }

  /**
   * Suspending read. Seen from Java, a Kotlin suspend function takes a Continuation and returns
   * Object: either the finished list or a marker meaning it suspended and will resume later with
   * the list. The query runs off the caller's thread and hands back at most limit products.
   */
  @Override
  public Object getPopularItemsBasedOnTotalPrice(final int limit,
      final Continuation<? super List<? extends ProductObject>> $completion) {
    // Rows with total_price 0 are left out. The rest are sorted by popItemIndex and then by
    // sales_rank, both ascending. For example, rows (index 0, rank 5), (0, 2) and (1, 1) come back
    // as (0, 2), (0, 5), (1, 1), and LIMIT 2 keeps the first two. In SQLite a negative limit means
    // no limit.
    final String _sql = "SELECT * FROM popular_items WHERE total_price != 0 ORDER BY popItemIndex ASC, sales_rank ASC LIMIT ?";
    // Borrows a pooled query object with room for one argument. The finally block in call releases
    // it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // If the coroutine is cancelled while the query runs, this signal lets Room cancel the running
    // SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs the Callable without wrapping it in a transaction.
    // CoroutinesRoom.execute dispatches the call and resumes $completion with its result or its
    // exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ProductObject>>() {
      @Override
      public List<? extends ProductObject> call() throws Exception {
        // Reads with the cancellation signal left unset and without copying the cursor first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, before the loop. A missing column throws
          // IllegalArgumentException instead of silently reading the wrong data, so renaming a
          // column in the insert list must also change its name here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
          final int _cursorIndexOfPricePer = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per");
          final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_price");
          final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
          final int _cursorIndexOfPromoType = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_type");
          final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
          final int _cursorIndexOfAisleName = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_name");
          final int _cursorIndexOfAisleLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_location");
          final int _cursorIndexOfShelfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_name");
          final int _cursorIndexOfItemOutOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_available");
          final int _cursorIndexOfChannelEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_eligibility");
          final int _cursorIndexOfProductAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "product_rating");
          final int _cursorIndexOfIsMtoProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mto_product");
          final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
          final int _cursorIndexOfProductReviewDisplayEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "product_rating_display_eligible");
          final int _cursorIndexOfIsArProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ar_product");
          final int _cursorIndexOfServiceDeptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "service_dept_num");
          final int _cursorIndexOfFulfillmentStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_start_time");
          final int _cursorIndexOfFulfillmentEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_end_time");
          final int _cursorIndexOfFulfillmentStartTimeSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_start_time_saturday");
          final int _cursorIndexOfFulfillmentEndTimeSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_end_time_saturday");
          final int _cursorIndexOfFulfillmentStartTimeSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_start_time_sunday");
          final int _cursorIndexOfFulfillmentEndTimeSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_end_time_sunday");
          final int _cursorIndexOfFulfillmentStartTimeHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_start_time_holiday");
          final int _cursorIndexOfFulfillmentEndTimeHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillment_end_time_holiday");
          final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
          final int _cursorIndexOfMaxPurchaseQty = CursorUtil.getColumnIndexOrThrow(_cursor, "max_purchase_qty");
          final int _cursorIndexOfTemperatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_flag");
          final int _cursorIndexOfInStoreShoppingEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "in_store_shopping_eligible");
          final int _cursorIndexOfPopItemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "popItemIndex");
          final int _cursorIndexOfDeliveryChannelInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryChannelInventory");
          final int _cursorIndexOfPickupChannelInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupChannelInventory");
          final int _cursorIndexOfInstoreChannelInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "instoreChannelInventory");
          final int _cursorIndexOfChannelInventoryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "channelInventoryAvailable");
          final int _cursorIndexOfPromoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_description");
          final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_text");
          final int _cursorIndexOfPromoEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_end_date");
          final int _cursorIndexOfTriggerQty = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_quantity");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfSubstitutionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "substitution_value");
          final int _cursorIndexOfInlinePromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "inline_promo_id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfSellByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_by_weight");
          final int _cursorIndexOfAverageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "average_weight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "max_weight");
          final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_of_measure");
          final int _cursorIndexOfSizeTagUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "size_tag_unit_of_measure");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
          final int _cursorIndexOfRestrictedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restricted_value");
          final int _cursorIndexOfSalesRank = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_rank");
          final int _cursorIndexOfIsBogoSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_bogo_dept");
          final int _cursorIndexOfIsClubSpecials = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_club_specials");
          final int _cursorIndexOfIsUnAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "unAvailable");
          final int _cursorIndexOfProp65WarningTypeCD = CursorUtil.getColumnIndexOrThrow(_cursor, "prop65WarningTypeCD");
          final int _cursorIndexOfDisplayEstimateText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_estimate_text");
          final int _cursorIndexOfDisplayUnitQuantityText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_unit_quantity_text");
          final int _cursorIndexOfSelectedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_weight");
          final int _cursorIndexOfProp65WarningIconRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "prop65WarningIconRequired");
          final int _cursorIndexOfIsBestSellerRank = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSellerRank");
          // Sized from the row count so the list does not grow while rows are added. With no
          // matching rows, the loop never runs and an empty list is returned.
          final List<ProductObject> _result = new ArrayList<ProductObject>(_cursor.getCount());
          // Each row becomes a fresh ProductObject filled through its setters, in the same field
          // order used by bind.
          while(_cursor.moveToNext()) {
            final ProductObject _item;
            _item = new ProductObject();
            // The id is read with getInt, though it was written with bindLong. Ids above the int
            // range would not come back unchanged.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpProductId;
            // Every nullable text column is checked with isNull before reading, so a stored NULL
            // becomes a Java null instead of a string.
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpAisleId;
            if (_cursor.isNull(_cursorIndexOfAisleId)) {
              _tmpAisleId = null;
            } else {
              _tmpAisleId = _cursor.getString(_cursorIndexOfAisleId);
            }
            _item.setAisleId(_tmpAisleId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpImageLink;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImageLink = null;
            } else {
              _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
            }
            _item.setImageLink(_tmpImageLink);
            // The primitive double columns are read directly. bind never writes NULL into them.
            _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
            _item.setPricePer(_cursor.getDouble(_cursorIndexOfPricePer));
            _item.setPromoPrice(_cursor.getDouble(_cursorIndexOfPromoPrice));
            final String _tmpProductUpc;
            if (_cursor.isNull(_cursorIndexOfProductUpc)) {
              _tmpProductUpc = null;
            } else {
              _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
            }
            _item.setProductUpc(_tmpProductUpc);
            final String _tmpPromoType;
            if (_cursor.isNull(_cursorIndexOfPromoType)) {
              _tmpPromoType = null;
            } else {
              _tmpPromoType = _cursor.getString(_cursorIndexOfPromoType);
            }
            _item.setPromoType(_tmpPromoType);
            final String _tmpDepartmentName;
            if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
              _tmpDepartmentName = null;
            } else {
              _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            }
            _item.setDepartmentName(_tmpDepartmentName);
            final String _tmpAisleName;
            if (_cursor.isNull(_cursorIndexOfAisleName)) {
              _tmpAisleName = null;
            } else {
              _tmpAisleName = _cursor.getString(_cursorIndexOfAisleName);
            }
            _item.setAisleName(_tmpAisleName);
            final String _tmpAisleLocation;
            if (_cursor.isNull(_cursorIndexOfAisleLocation)) {
              _tmpAisleLocation = null;
            } else {
              _tmpAisleLocation = _cursor.getString(_cursorIndexOfAisleLocation);
            }
            _item.setAisleLocation(_tmpAisleLocation);
            final String _tmpShelfName;
            if (_cursor.isNull(_cursorIndexOfShelfName)) {
              _tmpShelfName = null;
            } else {
              _tmpShelfName = _cursor.getString(_cursorIndexOfShelfName);
            }
            _item.setShelfName(_tmpShelfName);
            final boolean _tmpItemOutOfStock;
            final int _tmp;
            // The inventory_available integer is turned into the out-of-stock flag, mirroring the
            // write side, which stores isItemOutOfStock here.
            _tmp = _cursor.getInt(_cursorIndexOfItemOutOfStock);
            // Any non-zero value counts as true, so a stored 2 would also read as true.
            _tmpItemOutOfStock = _tmp != 0;
            _item.setItemOutOfStock(_tmpItemOutOfStock);
            final int _tmpChannelEligibility;
            _tmpChannelEligibility = _cursor.getInt(_cursorIndexOfChannelEligibility);
            _item.setChannelEligibility(_tmpChannelEligibility);
            final String _tmpProductAvgRating;
            if (_cursor.isNull(_cursorIndexOfProductAvgRating)) {
              _tmpProductAvgRating = null;
            } else {
              _tmpProductAvgRating = _cursor.getString(_cursorIndexOfProductAvgRating);
            }
            _item.setProductAvgRating(_tmpProductAvgRating);
            final String _tmpIsMtoProduct;
            if (_cursor.isNull(_cursorIndexOfIsMtoProduct)) {
              _tmpIsMtoProduct = null;
            } else {
              _tmpIsMtoProduct = _cursor.getString(_cursorIndexOfIsMtoProduct);
            }
            _item.setIsMtoProduct(_tmpIsMtoProduct);
            final String _tmpPreparationTime;
            if (_cursor.isNull(_cursorIndexOfPreparationTime)) {
              _tmpPreparationTime = null;
            } else {
              _tmpPreparationTime = _cursor.getString(_cursorIndexOfPreparationTime);
            }
            _item.setPreparationTime(_tmpPreparationTime);
            final String _tmpProductReviewDisplayEligible;
            if (_cursor.isNull(_cursorIndexOfProductReviewDisplayEligible)) {
              _tmpProductReviewDisplayEligible = null;
            } else {
              _tmpProductReviewDisplayEligible = _cursor.getString(_cursorIndexOfProductReviewDisplayEligible);
            }
            _item.setProductReviewDisplayEligible(_tmpProductReviewDisplayEligible);
            final String _tmpIsArProduct;
            if (_cursor.isNull(_cursorIndexOfIsArProduct)) {
              _tmpIsArProduct = null;
            } else {
              _tmpIsArProduct = _cursor.getString(_cursorIndexOfIsArProduct);
            }
            _item.setIsArProduct(_tmpIsArProduct);
            final String _tmpServiceDeptNum;
            if (_cursor.isNull(_cursorIndexOfServiceDeptNum)) {
              _tmpServiceDeptNum = null;
            } else {
              _tmpServiceDeptNum = _cursor.getString(_cursorIndexOfServiceDeptNum);
            }
            _item.setServiceDeptNum(_tmpServiceDeptNum);
            final String _tmpFulfillmentStartTime;
            if (_cursor.isNull(_cursorIndexOfFulfillmentStartTime)) {
              _tmpFulfillmentStartTime = null;
            } else {
              _tmpFulfillmentStartTime = _cursor.getString(_cursorIndexOfFulfillmentStartTime);
            }
            _item.setFulfillmentStartTime(_tmpFulfillmentStartTime);
            final String _tmpFulfillmentEndTime;
            if (_cursor.isNull(_cursorIndexOfFulfillmentEndTime)) {
              _tmpFulfillmentEndTime = null;
            } else {
              _tmpFulfillmentEndTime = _cursor.getString(_cursorIndexOfFulfillmentEndTime);
            }
            _item.setFulfillmentEndTime(_tmpFulfillmentEndTime);
            final String _tmpFulfillmentStartTimeSaturday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentStartTimeSaturday)) {
              _tmpFulfillmentStartTimeSaturday = null;
            } else {
              _tmpFulfillmentStartTimeSaturday = _cursor.getString(_cursorIndexOfFulfillmentStartTimeSaturday);
            }
            _item.setFulfillmentStartTimeSaturday(_tmpFulfillmentStartTimeSaturday);
            final String _tmpFulfillmentEndTimeSaturday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentEndTimeSaturday)) {
              _tmpFulfillmentEndTimeSaturday = null;
            } else {
              _tmpFulfillmentEndTimeSaturday = _cursor.getString(_cursorIndexOfFulfillmentEndTimeSaturday);
            }
            _item.setFulfillmentEndTimeSaturday(_tmpFulfillmentEndTimeSaturday);
            final String _tmpFulfillmentStartTimeSunday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentStartTimeSunday)) {
              _tmpFulfillmentStartTimeSunday = null;
            } else {
              _tmpFulfillmentStartTimeSunday = _cursor.getString(_cursorIndexOfFulfillmentStartTimeSunday);
            }
            _item.setFulfillmentStartTimeSunday(_tmpFulfillmentStartTimeSunday);
            final String _tmpFulfillmentEndTimeSunday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentEndTimeSunday)) {
              _tmpFulfillmentEndTimeSunday = null;
            } else {
              _tmpFulfillmentEndTimeSunday = _cursor.getString(_cursorIndexOfFulfillmentEndTimeSunday);
            }
            _item.setFulfillmentEndTimeSunday(_tmpFulfillmentEndTimeSunday);
            final String _tmpFulfillmentStartTimeHoliday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentStartTimeHoliday)) {
              _tmpFulfillmentStartTimeHoliday = null;
            } else {
              _tmpFulfillmentStartTimeHoliday = _cursor.getString(_cursorIndexOfFulfillmentStartTimeHoliday);
            }
            _item.setFulfillmentStartTimeHoliday(_tmpFulfillmentStartTimeHoliday);
            final String _tmpFulfillmentEndTimeHoliday;
            if (_cursor.isNull(_cursorIndexOfFulfillmentEndTimeHoliday)) {
              _tmpFulfillmentEndTimeHoliday = null;
            } else {
              _tmpFulfillmentEndTimeHoliday = _cursor.getString(_cursorIndexOfFulfillmentEndTimeHoliday);
            }
            _item.setFulfillmentEndTimeHoliday(_tmpFulfillmentEndTimeHoliday);
            final String _tmpIsCustomizable;
            if (_cursor.isNull(_cursorIndexOfIsCustomizable)) {
              _tmpIsCustomizable = null;
            } else {
              _tmpIsCustomizable = _cursor.getString(_cursorIndexOfIsCustomizable);
            }
            _item.setIsCustomizable(_tmpIsCustomizable);
            final int _tmpMaxPurchaseQty;
            _tmpMaxPurchaseQty = _cursor.getInt(_cursorIndexOfMaxPurchaseQty);
            _item.setMaxPurchaseQty(_tmpMaxPurchaseQty);
            final String _tmpTemperatureFlag;
            if (_cursor.isNull(_cursorIndexOfTemperatureFlag)) {
              _tmpTemperatureFlag = null;
            } else {
              _tmpTemperatureFlag = _cursor.getString(_cursorIndexOfTemperatureFlag);
            }
            _item.setTemperatureFlag(_tmpTemperatureFlag);
            final String _tmpInStoreShoppingEligible;
            if (_cursor.isNull(_cursorIndexOfInStoreShoppingEligible)) {
              _tmpInStoreShoppingEligible = null;
            } else {
              _tmpInStoreShoppingEligible = _cursor.getString(_cursorIndexOfInStoreShoppingEligible);
            }
            _item.setInStoreShoppingEligible(_tmpInStoreShoppingEligible);
            final int _tmpPopItemIndex;
            _tmpPopItemIndex = _cursor.getInt(_cursorIndexOfPopItemIndex);
            _item.setPopItemIndex(_tmpPopItemIndex);
            final int _tmpDeliveryChannelInventory;
            _tmpDeliveryChannelInventory = _cursor.getInt(_cursorIndexOfDeliveryChannelInventory);
            _item.setDeliveryChannelInventory(_tmpDeliveryChannelInventory);
            final int _tmpPickupChannelInventory;
            _tmpPickupChannelInventory = _cursor.getInt(_cursorIndexOfPickupChannelInventory);
            _item.setPickupChannelInventory(_tmpPickupChannelInventory);
            final int _tmpInstoreChannelInventory;
            _tmpInstoreChannelInventory = _cursor.getInt(_cursorIndexOfInstoreChannelInventory);
            _item.setInstoreChannelInventory(_tmpInstoreChannelInventory);
            final Boolean _tmpChannelInventoryAvailable;
            final Integer _tmp_1;
            // The nullable Boolean is rebuilt in two steps: NULL gives null, and any other integer
            // goes on to the comparison below.
            if (_cursor.isNull(_cursorIndexOfChannelInventoryAvailable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfChannelInventoryAvailable);
            }
            if (_tmp_1 == null) {
              _tmpChannelInventoryAvailable = null;
            } else {
              // Only 0 maps to false here. Every other stored integer maps to true.
              _tmpChannelInventoryAvailable = _tmp_1 != 0;
            }
            _item.setChannelInventoryAvailable(_tmpChannelInventoryAvailable);
            final String _tmpPromoDesc;
            if (_cursor.isNull(_cursorIndexOfPromoDesc)) {
              _tmpPromoDesc = null;
            } else {
              _tmpPromoDesc = _cursor.getString(_cursorIndexOfPromoDesc);
            }
            _item.setPromoDesc(_tmpPromoDesc);
            final String _tmpPromoText;
            if (_cursor.isNull(_cursorIndexOfPromoText)) {
              _tmpPromoText = null;
            } else {
              _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
            }
            _item.setPromoText(_tmpPromoText);
            final String _tmpPromoEndDate;
            if (_cursor.isNull(_cursorIndexOfPromoEndDate)) {
              _tmpPromoEndDate = null;
            } else {
              _tmpPromoEndDate = _cursor.getString(_cursorIndexOfPromoEndDate);
            }
            _item.setPromoEndDate(_tmpPromoEndDate);
            final int _tmpTriggerQty;
            _tmpTriggerQty = _cursor.getInt(_cursorIndexOfTriggerQty);
            _item.setTriggerQty(_tmpTriggerQty);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final String _tmpSubstitutionValue;
            if (_cursor.isNull(_cursorIndexOfSubstitutionValue)) {
              _tmpSubstitutionValue = null;
            } else {
              _tmpSubstitutionValue = _cursor.getString(_cursorIndexOfSubstitutionValue);
            }
            _item.setSubstitutionValue(_tmpSubstitutionValue);
            final String _tmpInlinePromoId;
            if (_cursor.isNull(_cursorIndexOfInlinePromoId)) {
              _tmpInlinePromoId = null;
            } else {
              _tmpInlinePromoId = _cursor.getString(_cursorIndexOfInlinePromoId);
            }
            _item.setInlinePromoId(_tmpInlinePromoId);
            final float _tmpQuantity;
            // Quantity comes back as a float. This undoes the widening to double done when it was
            // bound.
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpSellByWeight;
            if (_cursor.isNull(_cursorIndexOfSellByWeight)) {
              _tmpSellByWeight = null;
            } else {
              _tmpSellByWeight = _cursor.getString(_cursorIndexOfSellByWeight);
            }
            _item.setSellByWeight(_tmpSellByWeight);
            final String _tmpAverageWeight;
            if (_cursor.isNull(_cursorIndexOfAverageWeight)) {
              _tmpAverageWeight = null;
            } else {
              _tmpAverageWeight = _cursor.getString(_cursorIndexOfAverageWeight);
            }
            _item.setAverageWeight(_tmpAverageWeight);
            final String _tmpMaxWeight;
            if (_cursor.isNull(_cursorIndexOfMaxWeight)) {
              _tmpMaxWeight = null;
            } else {
              _tmpMaxWeight = _cursor.getString(_cursorIndexOfMaxWeight);
            }
            _item.setMaxWeight(_tmpMaxWeight);
            final String _tmpUnitOfMeasure;
            if (_cursor.isNull(_cursorIndexOfUnitOfMeasure)) {
              _tmpUnitOfMeasure = null;
            } else {
              _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            }
            _item.setUnitOfMeasure(_tmpUnitOfMeasure);
            final String _tmpSizeTagUnitOfMeasure;
            if (_cursor.isNull(_cursorIndexOfSizeTagUnitOfMeasure)) {
              _tmpSizeTagUnitOfMeasure = null;
            } else {
              _tmpSizeTagUnitOfMeasure = _cursor.getString(_cursorIndexOfSizeTagUnitOfMeasure);
            }
            _item.setSizeTagUnitOfMeasure(_tmpSizeTagUnitOfMeasure);
            final int _tmpDisplayType;
            _tmpDisplayType = _cursor.getInt(_cursorIndexOfDisplayType);
            _item.setDisplayType(_tmpDisplayType);
            final int _tmpRestrictedValue;
            _tmpRestrictedValue = _cursor.getInt(_cursorIndexOfRestrictedValue);
            _item.setRestrictedValue(_tmpRestrictedValue);
            final int _tmpSalesRank;
            _tmpSalesRank = _cursor.getInt(_cursorIndexOfSalesRank);
            _item.setSalesRank(_tmpSalesRank);
            final int _tmpIsBogoSpecials;
            _tmpIsBogoSpecials = _cursor.getInt(_cursorIndexOfIsBogoSpecials);
            _item.setIsBogoSpecials(_tmpIsBogoSpecials);
            final int _tmpIsClubSpecials;
            _tmpIsClubSpecials = _cursor.getInt(_cursorIndexOfIsClubSpecials);
            _item.setIsClubSpecials(_tmpIsClubSpecials);
            final int _tmpIsUnAvailable;
            _tmpIsUnAvailable = _cursor.getInt(_cursorIndexOfIsUnAvailable);
            _item.setIsUnAvailable(_tmpIsUnAvailable);
            final String _tmpProp65WarningTypeCD;
            if (_cursor.isNull(_cursorIndexOfProp65WarningTypeCD)) {
              _tmpProp65WarningTypeCD = null;
            } else {
              _tmpProp65WarningTypeCD = _cursor.getString(_cursorIndexOfProp65WarningTypeCD);
            }
            _item.setProp65WarningTypeCD(_tmpProp65WarningTypeCD);
            final String _tmpDisplayEstimateText;
            if (_cursor.isNull(_cursorIndexOfDisplayEstimateText)) {
              _tmpDisplayEstimateText = null;
            } else {
              _tmpDisplayEstimateText = _cursor.getString(_cursorIndexOfDisplayEstimateText);
            }
            _item.setDisplayEstimateText(_tmpDisplayEstimateText);
            final String _tmpDisplayUnitQuantityText;
            if (_cursor.isNull(_cursorIndexOfDisplayUnitQuantityText)) {
              _tmpDisplayUnitQuantityText = null;
            } else {
              _tmpDisplayUnitQuantityText = _cursor.getString(_cursorIndexOfDisplayUnitQuantityText);
            }
            _item.setDisplayUnitQuantityText(_tmpDisplayUnitQuantityText);
            // NULL gives a null Float. Otherwise the stored double is narrowed back to float,
            // which recovers the value that bind widened.
            final Float _tmpSelectedWeight;
            if (_cursor.isNull(_cursorIndexOfSelectedWeight)) {
              _tmpSelectedWeight = null;
            } else {
              _tmpSelectedWeight = _cursor.getFloat(_cursorIndexOfSelectedWeight);
            }
            _item.setSelectedWeight(_tmpSelectedWeight);
            final boolean _tmpProp65WarningIconRequired;
            final int _tmp_2;
            // Read with the same rule as the other booleans: 0 means false and anything else means
            // true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfProp65WarningIconRequired);
            _tmpProp65WarningIconRequired = _tmp_2 != 0;
            _item.setProp65WarningIconRequired(_tmpProp65WarningIconRequired);
            final int _tmpIsBestSellerRank;
            _tmpIsBestSellerRank = _cursor.getInt(_cursorIndexOfIsBestSellerRank);
            _item.setIsBestSellerRank(_tmpIsBestSellerRank);
            _result.add(_item);
          }
          // Returned from inside the try, so the finally block still closes the cursor and
          // releases the query before the list reaches the coroutine.
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled RoomSQLiteQuery happen on both the
          // success and the failure path. Releasing the query makes it available to later reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so Room needs no type converters for this DAO. Every field shown above
   * maps straight onto an SQLite integer, real or text value through the inline conversions.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
