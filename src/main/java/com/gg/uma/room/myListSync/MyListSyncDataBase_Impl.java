/*
 * Sets up and checks the SQLite file behind a Room database of two tables, and lazily builds the
 * two DAOs that read and write them. createOpenHelper wraps a RoomOpenHelper delegate that creates
 * the tables on a fresh file, drops them on a destructive migration, and compares the live schema
 * with the expected one before the database is handed out. onOpen stores the open connection and
 * starts the invalidation tracker, which watches both tables so that observers of them are told
 * about writes. clearAllTables empties both tables in one transaction, then checkpoints and
 * vacuums the file. Each DAO is created at most once per database object and then shared by all
 * callers.
 */
package com.gg.uma.room.myListSync;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gg.uma.room.dao.MyListDetailEntityDao;
import com.gg.uma.room.dao.MyListDetailEntityDao_Impl;
import com.gg.uma.room.dao.MyListSyncEntityDao;
import com.gg.uma.room.dao.MyListSyncEntityDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for synced list items (my_list_sync_table) and list details (MyListDetailTable). It defines
 * the schema, checks an existing file against it, and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListSyncDataBase_Impl extends MyListSyncDataBase {
  // Cached DAO, null until the first provideMyListSyncDao call; volatile so a thread that reads it
  // outside the lock sees a fully built instance and not a half-published reference.
  private volatile MyListSyncEntityDao _myListSyncEntityDao;

  // Cached DAO for the detail table, null until the first provideMyListDetailDao call; volatile
  // for the same lock-free read as the field above.
  private volatile MyListDetailEntityDao _myListDetailEntityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 11 given to the delegate is the schema version; RoomOpenHelper weighs it against the
    // version stored in the file to choose between create, migrate or a plain open, and checks the
    // hash strings passed at the end of this call against the one kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns and types here must agree with the map built in onValidateSchema; only checked,
        // id, item_id and x_api_shopping_list_primary_id are NOT NULL, and id is the TEXT primary
        // key, so a second row with an existing id conflicts with the stored one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_list_sync_table` (`agreement_id` INTEGER, `aisle_id` TEXT, `aisle_name` TEXT, `base_price` REAL, `bpn` TEXT, `checked` INTEGER NOT NULL, `department_name` TEXT, `average_weight` TEXT, `display_estimate_text` TEXT, `display_type` TEXT, `display_unit_qty_text` TEXT, `featured` INTEGER, `featured_product_id` INTEGER, `id` TEXT NOT NULL, `in_store_shopping_elig` INTEGER, `inventory_available` TEXT, `is_ar_product` INTEGER, `is_customizable` INTEGER, `is_marketplace_item` TEXT, `is_mto_product` INTEGER, `item_id` TEXT NOT NULL, `item_qty` TEXT, `item_type` TEXT, `max_purchase_qty` INTEGER, `max_weight` TEXT, `min_weight` TEXT, `name` TEXT, `past_purchased` INTEGER, `pid` TEXT, `preparation_time` TEXT, `prev_purchase_qty` INTEGER, `price` REAL, `price_per` REAL, `promo_end_date` TEXT, `prop65warning_icon_required` INTEGER, `restricted_value` TEXT, `sales_rank` INTEGER, `sell_by_weight` TEXT, `shelf_name` TEXT, `shelf_name_with_id` TEXT, `aisle_number` TEXT, `status` TEXT, `trigger_qty` INTEGER, `unit_of_measure` TEXT, `unit_qty` TEXT, `upc` TEXT, `wine_eligible` TEXT, `channel_eligibility_embedded` TEXT, `channel_inventory_embedded` TEXT, `recipes_embedded` TEXT, `create_date` TEXT, `update_date` TEXT, `image_url` TEXT, `x_api_shopping_list_primary_id` INTEGER NOT NULL, `is_second_list` INTEGER, `listId` TEXT, `incrementWeight` REAL, `incrementPrices` TEXT, `is_synced` INTEGER, `deleted` INTEGER, `weight` TEXT, `aislePositionText` TEXT, `shelfXCoordinate` TEXT, `shelfYCoordinate` TEXT, `slotXCoordinate` TEXT, `slotYCoordinate` TEXT, `fixtureXCoordinate` TEXT, `fixtureYCoordinate` TEXT, `shelfDepth` TEXT, `multiCustomizations` INTEGER, `hasNecessaryCustomizations` INTEGER, `isFreshPrep` INTEGER, `preferences` TEXT, `selectedModifiers` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so
        // ids of deleted rows are not reused; the other four columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyListDetailTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listId` TEXT, `listName` TEXT, `size` INTEGER, `isSecondaryList` INTEGER)");
        // room_master_table holds the identity hash of the schema that wrote this file; it is not
        // an entity table, so dropAllTables and clearAllTables leave it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the single row instead of adding another,
        // and the hash written here must equal the identity hash handed to RoomOpenHelper below,
        // or a later open sees the file as a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76d6fc7bb97b437000727f2ee138ead1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it falls back to a destructive migration and then
        // recreates the tables; only the two entity tables are dropped, so all list rows are lost.
        db.execSQL("DROP TABLE IF EXISTS `my_list_sync_table`");
        db.execSQL("DROP TABLE IF EXISTS `MyListDetailTable`");
        // mCallbacks is read once into a local so the null check and the loop use the same list;
        // each registered callback learns that stored data was discarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when a new file is created, after the tables exist, so callbacks can seed rows
        // here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up on it before any user
        // onOpen callback runs, so writes made from those callbacks to either table are already
        // tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migration steps are applied to the file, with the same connection those
        // steps will use.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // One entry per column of the CREATE TABLE above, with its type, NOT NULL flag and key
        // position.
        final HashMap<String, TableInfo.Column> _columnsMyListSync = new HashMap<String, TableInfo.Column>(74);
        // The fifth argument is the expected default value; it is null for every column here
        // because the DDL declares no DEFAULT, and a mismatch there fails validation like a wrong
        // type would.
        _columnsMyListSync.put("agreement_id", new TableInfo.Column("agreement_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("aisle_id", new TableInfo.Column("aisle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("aisle_name", new TableInfo.Column("aisle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("base_price", new TableInfo.Column("base_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("bpn", new TableInfo.Column("bpn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // checked is NOT NULL in the DDL, so an existing file where this column allows null does
        // not match and validation fails.
        _columnsMyListSync.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("average_weight", new TableInfo.Column("average_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("display_estimate_text", new TableInfo.Column("display_estimate_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("display_unit_qty_text", new TableInfo.Column("display_unit_qty_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("featured", new TableInfo.Column("featured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("featured_product_id", new TableInfo.Column("featured_product_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks id as the only primary-key column; every other column here uses 0,
        // meaning not part of the key.
        _columnsMyListSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("in_store_shopping_elig", new TableInfo.Column("in_store_shopping_elig", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("inventory_available", new TableInfo.Column("inventory_available", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_ar_product", new TableInfo.Column("is_ar_product", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_customizable", new TableInfo.Column("is_customizable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_marketplace_item", new TableInfo.Column("is_marketplace_item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_mto_product", new TableInfo.Column("is_mto_product", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // item_id is NOT NULL but not in the key, so every row must carry an item id while several
        // rows may share the same one.
        _columnsMyListSync.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("item_qty", new TableInfo.Column("item_qty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("max_purchase_qty", new TableInfo.Column("max_purchase_qty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("max_weight", new TableInfo.Column("max_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("min_weight", new TableInfo.Column("min_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("past_purchased", new TableInfo.Column("past_purchased", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("preparation_time", new TableInfo.Column("preparation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("prev_purchase_qty", new TableInfo.Column("prev_purchase_qty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("price_per", new TableInfo.Column("price_per", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("promo_end_date", new TableInfo.Column("promo_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("prop65warning_icon_required", new TableInfo.Column("prop65warning_icon_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("restricted_value", new TableInfo.Column("restricted_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("sales_rank", new TableInfo.Column("sales_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("sell_by_weight", new TableInfo.Column("sell_by_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("shelf_name", new TableInfo.Column("shelf_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("shelf_name_with_id", new TableInfo.Column("shelf_name_with_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("aisle_number", new TableInfo.Column("aisle_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("trigger_qty", new TableInfo.Column("trigger_qty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("unit_of_measure", new TableInfo.Column("unit_of_measure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("unit_qty", new TableInfo.Column("unit_qty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("wine_eligible", new TableInfo.Column("wine_eligible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("channel_eligibility_embedded", new TableInfo.Column("channel_eligibility_embedded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("channel_inventory_embedded", new TableInfo.Column("channel_inventory_embedded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("recipes_embedded", new TableInfo.Column("recipes_embedded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Third NOT NULL column besides id; its flag here must stay true as long as the DDL above
        // declares it NOT NULL.
        _columnsMyListSync.put("x_api_shopping_list_primary_id", new TableInfo.Column("x_api_shopping_list_primary_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_second_list", new TableInfo.Column("is_second_list", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("listId", new TableInfo.Column("listId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("incrementWeight", new TableInfo.Column("incrementWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("incrementPrices", new TableInfo.Column("incrementPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("aislePositionText", new TableInfo.Column("aislePositionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("shelfXCoordinate", new TableInfo.Column("shelfXCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("shelfYCoordinate", new TableInfo.Column("shelfYCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("slotXCoordinate", new TableInfo.Column("slotXCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("slotYCoordinate", new TableInfo.Column("slotYCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("fixtureXCoordinate", new TableInfo.Column("fixtureXCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("fixtureYCoordinate", new TableInfo.Column("fixtureYCoordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("shelfDepth", new TableInfo.Column("shelfDepth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("multiCustomizations", new TableInfo.Column("multiCustomizations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("hasNecessaryCustomizations", new TableInfo.Column("hasNecessaryCustomizations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("isFreshPrep", new TableInfo.Column("isFreshPrep", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("preferences", new TableInfo.Column("preferences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListSync.put("selectedModifiers", new TableInfo.Column("selectedModifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have none either; an index
        // added to the file but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyListSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyListSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyListSync = new TableInfo("my_list_sync_table", _columnsMyListSync, _foreignKeysMyListSync, _indicesMyListSync);
        // TableInfo.read reads the live columns, foreign keys and indices from SQLite itself, so
        // the check is against what the file really holds, not against the stored hash.
        final TableInfo _existingMyListSync = TableInfo.read(db, "my_list_sync_table");
        // Validation stops at the first table that differs; if both differ, only
        // my_list_sync_table is reported, with expected and found descriptions side by side to
        // show the differing column.
        if (!_infoMyListSync.equals(_existingMyListSync)) {
          return new RoomOpenHelper.ValidationResult(false, "my_list_sync_table(com.gg.uma.room.myListSync.MyListSyncEntity).\n"
                  + " Expected:\n" + _infoMyListSync + "\n"
                  + " Found:\n" + _existingMyListSync);
        }
        // Capacity 5 matches the five columns of MyListDetailTable, as 74 above matches the 74
        // entries put for my_list_sync_table.
        final HashMap<String, TableInfo.Column> _columnsMyListDetail = new HashMap<String, TableInfo.Column>(5);
        // INTEGER, NOT NULL and key position 1 describe the DDL's id column; AUTOINCREMENT is not
        // one of the properties compared, so it is not checked.
        _columnsMyListDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListDetail.put("listId", new TableInfo.Column("listId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListDetail.put("listName", new TableInfo.Column("listName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListDetail.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyListDetail.put("isSecondaryList", new TableInfo.Column("isSecondaryList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyListDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyListDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyListDetail = new TableInfo("MyListDetailTable", _columnsMyListDetail, _foreignKeysMyListDetail, _indicesMyListDetail);
        // Same live read as for the first table; a missing table reads back with no columns and so
        // fails the comparison.
        final TableInfo _existingMyListDetail = TableInfo.read(db, "MyListDetailTable");
        if (!_infoMyListDetail.equals(_existingMyListDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "MyListDetailTable(com.gg.uma.room.myListSync.MyListDetailEntity).\n"
                  + " Expected:\n" + _infoMyListDetail + "\n"
                  + " Found:\n" + _existingMyListDetail);
        }
        // Reached only when both tables match; a false result returned earlier makes the open fail
        // with the message built there.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76d6fc7bb97b437000727f2ee138ead1", "cacf896be4041eb812b208b033091741");
    // The name and this callback come from the builder configuration, tying the helper's create,
    // upgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory also comes from the configuration, so the SQLite implementation behind the
    // helper is chosen by the builder rather than by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker observes
    // just the two tables named next; a write to either notifies observers registered on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_list_sync_table","MyListDetailTable");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread; the deletes, the checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if a statement
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_list_sync_table`");
      _db.execSQL("DELETE FROM `MyListDetailTable`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed DELETE still ends the transaction, which rolls
      // back because setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file before VACUUM; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller already held an outer one,
      // endTransaction left it open and the file is not compacted this time.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation asks for; Room checks
    // these against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MyListSyncEntityDao.class, MyListSyncEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyListDetailEntityDao.class, MyListDetailEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the returned set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so reaching version 11 from an older file needs migrations
    // supplied when building the database, or the destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MyListSyncEntityDao provideMyListSyncDao() {
    // Fast path without locking once the DAO has been created.
    if (_myListSyncEntityDao != null) {
      return _myListSyncEntityDao;
    } else {
      // Double-checked locking: the null check repeated under the lock stops two threads that both
      // saw null from each building a DAO; the lock is the database object, shared with
      // provideMyListDetailDao.
      synchronized(this) {
        if(_myListSyncEntityDao == null) {
          _myListSyncEntityDao = new MyListSyncEntityDao_Impl(this);
        }
        return _myListSyncEntityDao;
      }
    }
  }

  @Override
  public MyListDetailEntityDao provideMyListDetailDao() {
    // Fast path without locking once the detail DAO has been created.
    if (_myListDetailEntityDao != null) {
      return _myListDetailEntityDao;
    } else {
      // Same double-checked locking on the database object as provideMyListSyncDao, so at most one
      // detail DAO is built per database.
      synchronized(this) {
        if(_myListDetailEntityDao == null) {
          _myListDetailEntityDao = new MyListDetailEntityDao_Impl(this);
        }
        return _myListDetailEntityDao;
      }
    }
  }
}
