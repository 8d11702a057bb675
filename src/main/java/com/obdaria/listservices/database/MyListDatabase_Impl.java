/*
 * Defines a SQLite database of five tables for shopping-list items, related offers, multi-list
 * mappings, aisles and categories, all handled through the Room library. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured SupportSQLiteOpenHelper factory. The delegate
 * creates or drops the tables, forwards lifecycle events to registered callbacks, and checks on
 * open that the stored schema matches the expected one column by column. createInvalidationTracker
 * lists the same five tables so observers learn of writes. clearAllTables empties the tables in
 * one transaction, and myListDao lazily hands out a single shared DAO built on this database.
 */
package com.obdaria.listservices.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass that fills in the abstract schema, migration and DAO hooks of MyListDatabase;
 * every table name used here must appear identically in creation, dropping, validation,
 * invalidation tracking and clearing, or those paths fall out of step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListDatabase_Impl extends MyListDatabase {
  // Volatile so a DAO published by one thread inside myListDao is seen fully built by threads that
  // read it on the lock-free fast path.
  private volatile MyListDAO _myListDAO;

  // Builds the open helper once per database instance; the RoomOpenHelper callback decides between
  // create, migrate and validate when the file is first opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version 12 is the schema version written to the file. The first string after
    // the delegate is the identity hash that createAllTables also stores in room_master_table; on
    // open it is compared with the stored row, so the two copies must stay identical whenever the
    // schema text changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      // Runs on a new database file and again after dropAllTables during a destructive rebuild; IF
      // NOT EXISTS keeps a repeat call from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the autoincrement primary key and shoppingListItemId are NOT NULL; every other
        // column accepts null, which the validator below mirrors with notNull false for those
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SHOPPING_LIST` (`shoppingListPrimaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shoppingListItemId` TEXT NOT NULL, `checked` INTEGER, `expanded` INTEGER, `displayOrder` INTEGER, `itemType` INTEGER, `deleted` INTEGER, `categoryRank` TEXT, `clipTs` TEXT, `storeId` TEXT, `addedDate` TEXT, `updateDate` INTEGER, `startDate` INTEGER, `offerId` TEXT, `itemStatus` INTEGER, `freeFormText` TEXT, `category` TEXT, `endDate` TEXT, `slTitle` TEXT, `slDescription` TEXT, `slPriceValue` TEXT, `slQuantity` TEXT, `substitute` TEXT, `imageLink` TEXT, `disclaimer` TEXT, `regularPrice` TEXT, `competitorPrice` TEXT, `priceTitle1` TEXT, `slLimits` TEXT, `competitorName` TEXT, `offerPrice` TEXT, `purchaseInd` TEXT, `offerTs` TEXT, `slTags` TEXT, `aisleDataFlag` INTEGER, `upcId` TEXT, `slSortOrder` INTEGER, `price` TEXT, `isSynced` INTEGER, `offerProgramType` TEXT, `targetValue` REAL, `progressValue` REAL, `units` TEXT, `challengeAchieved` INTEGER, `progressPercentage` REAL, `offerProtoType` TEXT, `programSubType` TEXT, `qualificationBehavior` TEXT, `bonusPathStatus` TEXT, `dealsRegularPrice` TEXT)");
        // The primary key is the text shoppingListItemId rather than a generated number, so each
        // item id can have at most one related-offer row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SHOPPING_ITEM_RELATED_OFFERS` (`shoppingListItemId` TEXT NOT NULL, `relatedOfferId` TEXT, `storeId` TEXT, `couponTpe` TEXT, PRIMARY KEY(`shoppingListItemId`))");
        // Autoincrement id is the only non-null column; the remaining five columns may all be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_MULTI_LIST_MAPPING` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastName` TEXT, `couponTpe` INTEGER, `storeId` TEXT, `offerId` TEXT, `deleted` INTEGER)");
        // aisleSortKey is NOT NULL alongside the id, so every aisle row must carry a sort key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_AISLE_LIST` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aisleName` TEXT, `aisleSortKey` INTEGER NOT NULL, `couponTpe` INTEGER, `storeId` TEXT, `offerId` TEXT)");
        // Every column except the three text-free ones (id aside, categories and categoryId) is a
        // NOT NULL integer, so each category row must supply all thirteen flag and ordering
        // values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_CATEGORY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categories` TEXT, `categoryId` TEXT, `expInCc` INTEGER NOT NULL, `expInPd` INTEGER NOT NULL, `expInWs` INTEGER NOT NULL, `expInJfu` INTEGER NOT NULL, `expInMyCard` INTEGER NOT NULL, `expInMyList` INTEGER NOT NULL, `expInAllOffers` INTEGER NOT NULL, `expInRecentPurchases` INTEGER NOT NULL, `categoryMask` INTEGER NOT NULL, `categoryPosition` INTEGER NOT NULL, `categorySortOrder` INTEGER NOT NULL, `expInMyListMyOffers` INTEGER NOT NULL, `expInMyListMyList` INTEGER NOT NULL)");
        // Holds the schema identity; the fixed id 42 with INSERT OR REPLACE keeps it to a single
        // row however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fca608af8c01b3bcfe7e1385d188d827')");
      }

      // Drops the five data tables but leaves room_master_table, then tells each callback a
      // destructive migration happened so it can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TB_SHOPPING_LIST`");
        _db.execSQL("DROP TABLE IF EXISTS `TB_SHOPPING_ITEM_RELATED_OFFERS`");
        _db.execSQL("DROP TABLE IF EXISTS `TB_MULTI_LIST_MAPPING`");
        _db.execSQL("DROP TABLE IF EXISTS `TB_AISLE_LIST`");
        _db.execSQL("DROP TABLE IF EXISTS `TB_CATEGORY`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist by the time this runs; it only forwards the creation event to
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open after create, migrate or validate has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up and before callbacks run, so both see the opened
        // database through the base class.
        mDatabase = _db;
        // Installs the change tracking that createInvalidationTracker's table list describes, on
        // this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run so they do not fire on
      // intermediate schema states.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migration; no full-text tables are declared, as the empty
      // shadow map in createInvalidationTracker shows.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares them; it returns at the first mismatch, so only one table's
      // difference is reported per open, and a success result needs all five to match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 50 matches the fifty columns of the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsTBSHOPPINGLIST = new HashMap<String, TableInfo.Column>(50);
        // Arguments are name, declared type, notNull, primary-key position and default; position 1
        // marks this as the sole key column, and 0 elsewhere means not part of the key.
        _columnsTBSHOPPINGLIST.put("shoppingListPrimaryId", new TableInfo.Column("shoppingListPrimaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true with key position 0: required but not part of the primary key, matching
        // TEXT NOT NULL in the CREATE statement.
        _columnsTBSHOPPINGLIST.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("checked", new TableInfo.Column("checked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("expanded", new TableInfo.Column("expanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("itemType", new TableInfo.Column("itemType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("categoryRank", new TableInfo.Column("categoryRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("clipTs", new TableInfo.Column("clipTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("addedDate", new TableInfo.Column("addedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("offerId", new TableInfo.Column("offerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("itemStatus", new TableInfo.Column("itemStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("freeFormText", new TableInfo.Column("freeFormText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slTitle", new TableInfo.Column("slTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slDescription", new TableInfo.Column("slDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slPriceValue", new TableInfo.Column("slPriceValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slQuantity", new TableInfo.Column("slQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("substitute", new TableInfo.Column("substitute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("regularPrice", new TableInfo.Column("regularPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("competitorPrice", new TableInfo.Column("competitorPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("priceTitle1", new TableInfo.Column("priceTitle1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slLimits", new TableInfo.Column("slLimits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("competitorName", new TableInfo.Column("competitorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("offerPrice", new TableInfo.Column("offerPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("purchaseInd", new TableInfo.Column("purchaseInd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("offerTs", new TableInfo.Column("offerTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slTags", new TableInfo.Column("slTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("aisleDataFlag", new TableInfo.Column("aisleDataFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("upcId", new TableInfo.Column("upcId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("slSortOrder", new TableInfo.Column("slSortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("offerProgramType", new TableInfo.Column("offerProgramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity here and for progressValue and progressPercentage; changing one to INTEGER
        // in the CREATE statement without changing it here would fail validation.
        _columnsTBSHOPPINGLIST.put("targetValue", new TableInfo.Column("targetValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("progressValue", new TableInfo.Column("progressValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("challengeAchieved", new TableInfo.Column("challengeAchieved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("offerProtoType", new TableInfo.Column("offerProtoType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("programSubType", new TableInfo.Column("programSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("qualificationBehavior", new TableInfo.Column("qualificationBehavior", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("bonusPathStatus", new TableInfo.Column("bonusPathStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGLIST.put("dealsRegularPrice", new TableInfo.Column("dealsRegularPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that no foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSHOPPINGLIST = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSHOPPINGLIST = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSHOPPINGLIST = new TableInfo("TB_SHOPPING_LIST", _columnsTBSHOPPINGLIST, _foreignKeysTBSHOPPINGLIST, _indicesTBSHOPPINGLIST);
        final TableInfo _existingTBSHOPPINGLIST = TableInfo.read(_db, "TB_SHOPPING_LIST");
        // On mismatch the message carries the table name, the entity class and both schema dumps,
        // which is the quickest way to see which column drifted.
        if (!_infoTBSHOPPINGLIST.equals(_existingTBSHOPPINGLIST)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_SHOPPING_LIST(com.obdaria.listservices.database.ShoppingListEntity).\n"
                  + " Expected:\n" + _infoTBSHOPPINGLIST + "\n"
                  + " Found:\n" + _existingTBSHOPPINGLIST);
        }
        // Four columns: the text key plus three nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsTBSHOPPINGITEMRELATEDOFFERS = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 on a TEXT column matches PRIMARY KEY(`shoppingListItemId`) in the CREATE
        // statement.
        _columnsTBSHOPPINGITEMRELATEDOFFERS.put("shoppingListItemId", new TableInfo.Column("shoppingListItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGITEMRELATEDOFFERS.put("relatedOfferId", new TableInfo.Column("relatedOfferId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSHOPPINGITEMRELATEDOFFERS.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // couponTpe is TEXT in this table but INTEGER in TB_MULTI_LIST_MAPPING and TB_AISLE_LIST,
        // so each table's declaration must be kept to its own type.
        _columnsTBSHOPPINGITEMRELATEDOFFERS.put("couponTpe", new TableInfo.Column("couponTpe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSHOPPINGITEMRELATEDOFFERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSHOPPINGITEMRELATEDOFFERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSHOPPINGITEMRELATEDOFFERS = new TableInfo("TB_SHOPPING_ITEM_RELATED_OFFERS", _columnsTBSHOPPINGITEMRELATEDOFFERS, _foreignKeysTBSHOPPINGITEMRELATEDOFFERS, _indicesTBSHOPPINGITEMRELATEDOFFERS);
        final TableInfo _existingTBSHOPPINGITEMRELATEDOFFERS = TableInfo.read(_db, "TB_SHOPPING_ITEM_RELATED_OFFERS");
        if (!_infoTBSHOPPINGITEMRELATEDOFFERS.equals(_existingTBSHOPPINGITEMRELATEDOFFERS)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_SHOPPING_ITEM_RELATED_OFFERS(com.obdaria.listservices.database.ShoppingItemRelatedOffersEntity).\n"
                  + " Expected:\n" + _infoTBSHOPPINGITEMRELATEDOFFERS + "\n"
                  + " Found:\n" + _existingTBSHOPPINGITEMRELATEDOFFERS);
        }
        // Six columns, with only the autoincrement id marked notNull.
        final HashMap<String, TableInfo.Column> _columnsTBMULTILISTMAPPING = new HashMap<String, TableInfo.Column>(6);
        _columnsTBMULTILISTMAPPING.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBMULTILISTMAPPING.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBMULTILISTMAPPING.put("couponTpe", new TableInfo.Column("couponTpe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBMULTILISTMAPPING.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBMULTILISTMAPPING.put("offerId", new TableInfo.Column("offerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBMULTILISTMAPPING.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBMULTILISTMAPPING = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBMULTILISTMAPPING = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBMULTILISTMAPPING = new TableInfo("TB_MULTI_LIST_MAPPING", _columnsTBMULTILISTMAPPING, _foreignKeysTBMULTILISTMAPPING, _indicesTBMULTILISTMAPPING);
        final TableInfo _existingTBMULTILISTMAPPING = TableInfo.read(_db, "TB_MULTI_LIST_MAPPING");
        if (!_infoTBMULTILISTMAPPING.equals(_existingTBMULTILISTMAPPING)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_MULTI_LIST_MAPPING(com.obdaria.listservices.database.MultiListMappingEntity).\n"
                  + " Expected:\n" + _infoTBMULTILISTMAPPING + "\n"
                  + " Found:\n" + _existingTBMULTILISTMAPPING);
        }
        // Six columns; id and aisleSortKey are the two marked notNull.
        final HashMap<String, TableInfo.Column> _columnsTBAISLELIST = new HashMap<String, TableInfo.Column>(6);
        _columnsTBAISLELIST.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBAISLELIST.put("aisleName", new TableInfo.Column("aisleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true matches aisleSortKey INTEGER NOT NULL, so a row without a sort key is
        // rejected by SQLite.
        _columnsTBAISLELIST.put("aisleSortKey", new TableInfo.Column("aisleSortKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBAISLELIST.put("couponTpe", new TableInfo.Column("couponTpe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBAISLELIST.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBAISLELIST.put("offerId", new TableInfo.Column("offerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBAISLELIST = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBAISLELIST = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBAISLELIST = new TableInfo("TB_AISLE_LIST", _columnsTBAISLELIST, _foreignKeysTBAISLELIST, _indicesTBAISLELIST);
        final TableInfo _existingTBAISLELIST = TableInfo.read(_db, "TB_AISLE_LIST");
        if (!_infoTBAISLELIST.equals(_existingTBAISLELIST)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_AISLE_LIST(com.obdaria.listservices.database.AisleListEntity).\n"
                  + " Expected:\n" + _infoTBAISLELIST + "\n"
                  + " Found:\n" + _existingTBAISLELIST);
        }
        // Sixteen columns; apart from the two text columns categories and categoryId, every column
        // is a notNull integer.
        final HashMap<String, TableInfo.Column> _columnsTBCATEGORY = new HashMap<String, TableInfo.Column>(16);
        _columnsTBCATEGORY.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInCc", new TableInfo.Column("expInCc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInPd", new TableInfo.Column("expInPd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInWs", new TableInfo.Column("expInWs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInJfu", new TableInfo.Column("expInJfu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInMyCard", new TableInfo.Column("expInMyCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInMyList", new TableInfo.Column("expInMyList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInAllOffers", new TableInfo.Column("expInAllOffers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInRecentPurchases", new TableInfo.Column("expInRecentPurchases", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // categoryMask, categoryPosition and categorySortOrder are required integers like the
        // expIn flags around them.
        _columnsTBCATEGORY.put("categoryMask", new TableInfo.Column("categoryMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("categoryPosition", new TableInfo.Column("categoryPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("categorySortOrder", new TableInfo.Column("categorySortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInMyListMyOffers", new TableInfo.Column("expInMyListMyOffers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCATEGORY.put("expInMyListMyList", new TableInfo.Column("expInMyListMyList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBCATEGORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBCATEGORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBCATEGORY = new TableInfo("TB_CATEGORY", _columnsTBCATEGORY, _foreignKeysTBCATEGORY, _indicesTBCATEGORY);
        final TableInfo _existingTBCATEGORY = TableInfo.read(_db, "TB_CATEGORY");
        if (!_infoTBCATEGORY.equals(_existingTBCATEGORY)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_CATEGORY(com.obdaria.listservices.database.CategoryEntity).\n"
                  + " Expected:\n" + _infoTBCATEGORY + "\n"
                  + " Found:\n" + _existingTBCATEGORY);
        }
        // Reached only when all five tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fca608af8c01b3bcfe7e1385d188d827", "55ab8c3b3ccaa0d0b9e7570927665bb2");
    // Passes the configured context, file name and the callback above into the helper
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in the configuration chooses the concrete SQLite helper, so this class
    // stays independent of that choice.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers can only be notified about tables listed here; the empty shadow-table and view maps
  // mean no full-text tables or views map onto these five.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TB_SHOPPING_LIST","TB_SHOPPING_ITEM_RELATED_OFFERS","TB_MULTI_LIST_MAPPING","TB_AISLE_LIST","TB_CATEGORY");
  }

  // Empties all five tables while keeping their definitions and the schema identity row.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the five deletes all-or-nothing; a failure midway leaves every table
      // as it was.
      super.beginTransaction();
      // DELETE FROM keeps SQLite's AUTOINCREMENT counters, so new rows receive ids above the
      // highest ever used, not starting again at 1.
      _db.execSQL("DELETE FROM `TB_SHOPPING_LIST`");
      _db.execSQL("DELETE FROM `TB_SHOPPING_ITEM_RELATED_OFFERS`");
      _db.execSQL("DELETE FROM `TB_MULTI_LIST_MAPPING`");
      _db.execSQL("DELETE FROM `TB_AISLE_LIST`");
      _db.execSQL("DELETE FROM `TB_CATEGORY`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; without setTransactionSuccessful having been reached, ending
      // the transaction rolls back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the freed pages are in the main file before
      // VACUUM compacts it; the cursor is closed at once since no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call was nested in an outer
      // transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO interface to the converter classes its implementation reports, for the base class
  // to check against the converters supplied at build time.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MyListDAO.class, MyListDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are needed.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are supplied, so moving an older file to version 12 depends on
  // migrations or fallback settings in the DatabaseConfiguration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation: at most one DAO instance is built per database, and later calls
  // reuse it without locking.
  @Override
  public MyListDAO myListDao() {
    // Fast path: once set, the volatile field is returned without taking the lock.
    if (_myListDAO != null) {
      return _myListDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null on the fast path do not
        // each build a DAO.
        if(_myListDAO == null) {
          _myListDAO = new MyListDAO_Impl(this);
        }
        return _myListDAO;
      }
    }
  }
}
