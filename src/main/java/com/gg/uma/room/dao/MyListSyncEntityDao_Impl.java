/*
 * Implements MyListSyncEntityDao over my_list_sync_table with Room's runtime helpers. The
 * constructor builds one insertion adapter, which compiles an INSERT OR REPLACE over the 74 entity
 * columns and binds an entity by position, turning nested objects and lists into text through the
 * type converters. The private cursor converter at the end reverses that mapping for every read
 * that returns whole entities. Update and delete methods compile a statement on each call, give IN
 * lists one placeholder per element, and run it in a transaction that commits only if the
 * statement returns. Reads take a pooled RoomSQLiteQuery, open a cursor outside any transaction,
 * and close the cursor and release the query in finally.
 */
package com.gg.uma.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse;
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse;
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response;
import com.gg.uma.room.myListSync.MyListSyncEntity;
import com.gg.uma.room.myListSync.typeConverter.ChannelEligibilityTypeConverter;
import com.gg.uma.room.myListSync.typeConverter.ChannelInventoryTypeConverter;
import com.gg.uma.room.myListSync.typeConverter.IncrementPriceConverter;
import com.gg.uma.room.myListSync.typeConverter.MyListStringListConverter;
import com.gg.uma.room.myListSync.typeConverter.RecipesTypeConverter;
import com.gg.uma.room.myListSync.typeConverter.SelectedModifierTypeConverter;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyListSyncEntityDao_Impl implements MyListSyncEntityDao {
    // This is the database that all statements are compiled on and all transactions are opened on.
    // The constructor sets it once.
    private final RoomDatabase __db;

    // Shared by insertOrUpdate and insertOrUpdateAll. Its createQuery column list and its bind
    // positions must stay in step with each other and with the cursor converter's column names.
    private final EntityInsertionAdapter<MyListSyncEntity> __insertionAdapterOfMyListSyncEntity;

    // Converts average_weight in both directions: convertStringListToJson when binding and
    // convertJsonToListOfString when reading. It is held as a field, so one instance serves every
    // row this DAO writes or reads.
    private final MyListStringListConverter __myListStringListConverter = new MyListStringListConverter();

    // Converts selectedModifiers in both directions. It is created per DAO instance, unlike the
    // other converters, which are reached through their INSTANCE singletons.
    private final SelectedModifierTypeConverter __selectedModifierTypeConverter = new SelectedModifierTypeConverter();

    // The converter fields above are initialised before this constructor body runs, so the
    // adapter's bind() can use them from the first insert.
    public MyListSyncEntityDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyListSyncEntity = new EntityInsertionAdapter<MyListSyncEntity>(__db) {
            @Override
            protected String createQuery() {
                // The column list and placeholders must line up with the positions used in bind().
                // There are 74 placeholders and no nullif, so id and item_id are written exactly
                // as the entity holds them. OR REPLACE deletes any row that clashes with the new
                // one on a unique or primary key and then inserts the new row, so no column of the
                // old row survives.
                return "INSERT OR REPLACE INTO `my_list_sync_table` (`agreement_id`,`aisle_id`,`aisle_name`,`base_price`,`bpn`,`checked`,`department_name`,`average_weight`,`display_estimate_text`,`display_type`,`display_unit_qty_text`,`featured`,`featured_product_id`,`id`,`in_store_shopping_elig`,`inventory_available`,`is_ar_product`,`is_customizable`,`is_marketplace_item`,`is_mto_product`,`item_id`,`item_qty`,`item_type`,`max_purchase_qty`,`max_weight`,`min_weight`,`name`,`past_purchased`,`pid`,`preparation_time`,`prev_purchase_qty`,`price`,`price_per`,`promo_end_date`,`prop65warning_icon_required`,`restricted_value`,`sales_rank`,`sell_by_weight`,`shelf_name`,`shelf_name_with_id`,`aisle_number`,`status`,`trigger_qty`,`unit_of_measure`,`unit_qty`,`upc`,`wine_eligible`,`channel_eligibility_embedded`,`channel_inventory_embedded`,`recipes_embedded`,`create_date`,`update_date`,`image_url`,`x_api_shopping_list_primary_id`,`is_second_list`,`listId`,`incrementWeight`,`incrementPrices`,`is_synced`,`deleted`,`weight`,`aislePositionText`,`shelfXCoordinate`,`shelfYCoordinate`,`slotXCoordinate`,`slotYCoordinate`,`fixtureXCoordinate`,`fixtureYCoordinate`,`shelfDepth`,`multiCustomizations`,`hasNecessaryCustomizations`,`isFreshPrep`,`preferences`,`selectedModifiers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity by position, 1 to 74, in the INSERT's column order. Nullable
            // properties bind NULL when absent. Non-null properties (checked, item_id,
            // x_api_shopping_list_primary_id) bind directly.
            @Override
            protected void bind(final SupportSQLiteStatement statement, final MyListSyncEntity value) {
                // agreement_id is a nullable Integer bound with bindLong. The cursor converter
                // reads it back with getInt after an isNull check.
                if (value.getAgreementId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getAgreementId());
                }
                if (value.getAisleId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAisleId());
                }
                if (value.getAisleName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAisleName());
                }
                // base_price is a nullable Double bound with bindDouble. price and price_per at
                // positions 32 and 33 use the same path.
                if (value.getBasePrice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.getBasePrice());
                }
                if (value.getBpn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBpn());
                }
                // checked is a primitive boolean on the entity, so it is always bound, as 1 or 0,
                // and is never NULL from this insert.
                final int _tmp6 = value.getChecked() ? 1 : 0;
                statement.bindLong(6, _tmp6);
                if (value.getDepartmentName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDepartmentName());
                }
                // average_weight holds a list of strings as one text value made by
                // MyListStringListConverter. A null list, or a null result from the converter, is
                // stored as NULL. The reverse method is used when reading, so the two must stay
                // matched.
                final String _tmp8 = value.getAverageWeight() == null ? null : __myListStringListConverter.convertStringListToJson(value.getAverageWeight());
                if (_tmp8 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp8);
                }
                if (value.getDisplayEstimateText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDisplayEstimateText());
                }
                if (value.getDisplayType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDisplayType());
                }
                if (value.getDisplayUnitQuantityText() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getDisplayUnitQuantityText());
                }
                // Nullable Booleans such as featured are stored as 1, 0 or NULL. The cursor
                // converter maps them back the same way, which keeps NULL distinct from false.
                if (value.getFeatured() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getFeatured() ? 1 : 0);
                }
                if (value.getFeaturedProductId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getFeaturedProductId());
                }
                // id is a text column here, separate from item_id at position 21 and from
                // x_api_shopping_list_primary_id at 54. updateCustomListItemStatusSynced later
                // sets id and item_id to the same value.
                if (value.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getId());
                }
                if (value.getInStoreShoppingElig() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getInStoreShoppingElig() ? 1 : 0);
                }
                if (value.getInventoryAvailable() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getInventoryAvailable());
                }
                if (value.isArProduct() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.isArProduct() ? 1 : 0);
                }
                if (value.isCustomizable() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.isCustomizable() ? 1 : 0);
                }
                // is_marketplace_item holds a String property despite its name, so it is bound as
                // text, not as 0 or 1.
                if (value.isMarketplaceItem() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.isMarketplaceItem());
                }
                if (value.isMtoProduct() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.isMtoProduct() ? 1 : 0);
                }
                // item_id is bound with no null branch because getItemId() returns a non-null
                // String. The updates, deletes and lookups keyed on item_id all match against this
                // column.
                statement.bindString(21, value.getItemId());
                if (value.getItemQuantity() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getItemQuantity());
                }
                if (value.getItemType() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getItemType());
                }
                if (value.getMaxPurchaseQty() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, value.getMaxPurchaseQty());
                }
                // max_weight and min_weight are String properties and are bound as text.
                if (value.getMaxWeight() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getMaxWeight());
                }
                if (value.getMinWeight() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getMinWeight());
                }
                if (value.getName() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getName());
                }
                if (value.getPastPurchased() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.getPastPurchased() ? 1 : 0);
                }
                if (value.getPid() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getPid());
                }
                if (value.getPreparationTime() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getPreparationTime());
                }
                if (value.getPreviousPurchaseQty() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, value.getPreviousPurchaseQty());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindDouble(32, value.getPrice());
                }
                if (value.getPricePer() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindDouble(33, value.getPricePer());
                }
                if (value.getPromoEndDate() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getPromoEndDate());
                }
                if (value.getProp65WarningIconRequired() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, value.getProp65WarningIconRequired() ? 1 : 0);
                }
                if (value.getRestrictedValue() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getRestrictedValue());
                }
                if (value.getSalesRank() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, value.getSalesRank());
                }
                if (value.getSellByWeight() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getSellByWeight());
                }
                if (value.getShelfName() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getShelfName());
                }
                if (value.getShelfNameWithId() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getShelfNameWithId());
                }
                // Column aisle_number receives the aisleLocation property. The names differ, but
                // the cursor converter reads the same column back into aisleLocation.
                if (value.getAisleLocation() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getAisleLocation());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getStatus());
                }
                if (value.getTriggerQuantity() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, value.getTriggerQuantity());
                }
                if (value.getUnitOfMeasure() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getUnitOfMeasure());
                }
                if (value.getUnitQuantity() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getUnitQuantity());
                }
                if (value.getUpc() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, value.getUpc());
                }
                if (value.getWineEligible() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getWineEligible());
                }
                // Channel eligibility is an object turned into text by the
                // ChannelEligibilityTypeConverter singleton. It binds NULL when either the object
                // or the converted text is null.
                final String _tmp48 = value.getChannelEligibility() == null ? null : ChannelEligibilityTypeConverter.INSTANCE.channelEligibilityToString(value.getChannelEligibility());
                if (_tmp48 == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, _tmp48);
                }
                // Channel inventory goes through ChannelInventoryTypeConverter, whose methods
                // carry channelEligibility names. The read side uses the same converter's
                // stringToChannelEligibility.
                final String _tmp49 = value.getChannelInventory() == null ? null : ChannelInventoryTypeConverter.INSTANCE.channelEligibilityToString(value.getChannelInventory());
                if (_tmp49 == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, _tmp49);
                }
                // The recipes list is flattened into one text value by the RecipesTypeConverter
                // singleton. Only a null list skips the converter.
                final String _tmp50 = value.getRecipes() == null ? null : RecipesTypeConverter.INSTANCE.recipeToString(value.getRecipes());
                if (_tmp50 == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, _tmp50);
                }
                if (value.getCreateDate() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, value.getCreateDate());
                }
                if (value.getUpdateDate() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, value.getUpdateDate());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, value.getImageUrl());
                }
                // x_api_shopping_list_primary_id is a primitive long, bound with no null branch.
                // The V2 update, delete and lookup methods match rows on it.
                statement.bindLong(54, value.getXApiShoppingListPrimaryId());
                if (value.isSecondaryList() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindLong(55, value.isSecondaryList() ? 1 : 0);
                }
                if (value.getListId() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, value.getListId());
                }
                // incrementWeight is a nullable Double bound with bindDouble and read back with
                // getDouble after an isNull check.
                if (value.getIncrementWeight() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindDouble(57, value.getIncrementWeight());
                }
                // Increment prices, a list of price objects, become text through
                // IncrementPriceConverter.pricesToString and come back through stringToPrices.
                final String _tmp58 = value.getIncrementPrices() == null ? null : IncrementPriceConverter.INSTANCE.pricesToString(value.getIncrementPrices());
                if (_tmp58 == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindString(58, _tmp58);
                }
                // is_synced is a nullable Boolean: null, false and true are stored as NULL, 0 and
                // 1. Every update method that takes isSynced writes 0 or 1, never NULL.
                if (value.isSynced() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindLong(59, value.isSynced() ? 1 : 0);
                }
                // deleted is a nullable Integer bound with bindLong. The offline queries filter on
                // its exact value, and getFreeFormTextList excludes rows where it is 1.
                if (value.getDeleted() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindLong(60, value.getDeleted());
                }
                if (value.getWeight() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindString(61, value.getWeight());
                }
                if (value.getAislePositionText() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, value.getAislePositionText());
                }
                // The shelf, slot and fixture coordinates and shelfDepth are String properties,
                // stored as text and as NULL when absent.
                if (value.getShelfXCoordinate() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, value.getShelfXCoordinate());
                }
                if (value.getShelfYCoordinate() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindString(64, value.getShelfYCoordinate());
                }
                if (value.getSlotXCoordinate() == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindString(65, value.getSlotXCoordinate());
                }
                if (value.getSlotYCoordinate() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindString(66, value.getSlotYCoordinate());
                }
                if (value.getFixtureXCoordinate() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindString(67, value.getFixtureXCoordinate());
                }
                if (value.getFixtureYCoordinate() == null) {
                    statement.bindNull(68);
                } else {
                    statement.bindString(68, value.getFixtureYCoordinate());
                }
                if (value.getShelfDepth() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindString(69, value.getShelfDepth());
                }
                // multiCustomizations, hasNecessaryCustomizations and isFreshPrep follow the
                // nullable Boolean pattern: 1, 0 or NULL.
                if (value.getMultiCustomizations() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindLong(70, value.getMultiCustomizations() ? 1 : 0);
                }
                if (value.getHasNecessaryCustomizations() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindLong(71, value.getHasNecessaryCustomizations() ? 1 : 0);
                }
                if (value.isFreshPrep() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindLong(72, value.isFreshPrep() ? 1 : 0);
                }
                if (value.getPreferences() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindString(73, value.getPreferences());
                }
                // This is the last column, position 74. Selected modifiers become text through the
                // converter instance held by this DAO, and a null list binds NULL.
                final String _tmp74 = value.getSelectedModifiers() == null ? null : __selectedModifierTypeConverter.selectedModifiersToString(value.getSelectedModifiers());
                if (_tmp74 == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindString(74, _tmp74);
                }
            }
        };
    }

    // Inserts or replaces one entity and returns its SQLite row id. The single statement gets its
    // own transaction, so a throw leaves no partial change.
    @Override
    public long insertOrUpdate(final MyListSyncEntity myListSyncEntity) {
        // This is Room's check against calling this blocking method from inside a suspending
        // transaction's context. It runs before the transaction below is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfMyListSyncEntity.insertAndReturnId(myListSyncEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Uses one transaction for the whole list, so a throw on any element rolls back the elements
    // already inserted. The returned ids follow the input order, and an empty list gives an empty
    // result.
    @Override
    public List<Long> insertOrUpdateAll(final List<MyListSyncEntity> myListSyncEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfMyListSyncEntity.insertAndReturnIdsList(myListSyncEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Opens the outer transaction, then runs the interface's default body, which calls truncate
    // and insertOrUpdateAll on this object. Their own begin and end pairs nest inside this one, so
    // the wipe and the re-insert commit together, or roll back together if either throws.
    @Override
    public void deleteAndCreate(final List<MyListSyncEntity> myListSyncEntities) {
        __db.beginTransaction();
        try {
            MyListSyncEntityDao.super.deleteAndCreate(myListSyncEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets is_synced on rows whose item_id is in ids. For example, ids ["a","b"] with isSynced
    // true gives UPDATE my_list_sync_table SET is_synced = ? WHERE item_id IN (?,?), binding 1 at
    // index 1, "a" at 2 and "b" at 3. The result is the count of rows changed.
    @Override
    public int updateMyListItemStatusSynced(final List<String> ids, final boolean isSynced) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET is_synced = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE item_id IN ");
        // The placeholder count follows the list size. A null list still gets one placeholder,
        // bound to NULL, and item_id IN (NULL) matches nothing. An empty list gives IN (), which
        // SQLite accepts and which matches no row, so the method returns 0.
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The flag is bound as an integer, 1 for true and 0 for false, the same encoding bind()
        // uses for is_synced.
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // Only the execution sits inside the transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        // Otherwise the row count is returned once endTransaction has committed.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // ?1 to ?4 are numbered parameters. ?4 appears twice in the SQL but is bound once at index 4,
    // so item_id and id receive the same itemId. Binding follows the numbers, not the order of
    // appearance: 1 is isSynced, 2 is listId, 3 is bpnId and 4 is itemId.
    @Override
    public int updateCustomListItemStatusSynced(final String listId, final String bpnId, final String itemId, final boolean isSynced) {
        final String _sql = "UPDATE my_list_sync_table SET is_synced = ?1, item_id = ?4, id = ?4 WHERE listId = ?2 AND bpn = ?3 AND item_id = ''";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        // listId, bpnId and itemId are non-null Kotlin String parameters, so each is bound with
        // bindString without a null branch.
        _stmt.bindString(_argIndex, listId);
        _argIndex++;
        _stmt.bindString(_argIndex, bpnId);
        _argIndex++;
        _stmt.bindString(_argIndex, itemId);
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateMyListItemDetails(final String itemId, final String itemTitle, final String itemQuantity, final String itemCategory, final boolean isSynced) {
        // The SET clause lists department_name before item_qty, while the method takes
        // itemQuantity before itemCategory. The bind order below is therefore isSynced, itemTitle,
        // itemCategory, itemQuantity, itemId. Reordering either side without the other would write
        // the category into item_qty.
        final String _sql = "UPDATE my_list_sync_table SET is_synced = ?, name = ?, department_name = ?, item_qty = ? WHERE item_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (itemTitle == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemTitle);
        }
        _argIndex++;
        if (itemCategory == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemCategory);
        }
        _argIndex++;
        if (itemQuantity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemQuantity);
        }
        _argIndex++;
        // itemId binds last, for the WHERE clause. A null itemId becomes NULL, and item_id = NULL
        // matches no row, so the method returns 0.
        if (itemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Marks rows as deleted without removing them. For example, ids ["p","q"], deleteStatus 1 and
    // isSynced false bind 1 at index 1, 0 at 2, "p" at 3 and "q" at 4.
    @Override
    public int updateDeletedStatusInMyListSyncDB(final List<String> ids, final int deleteStatus, final boolean isSynced) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET deleted = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", is_synced = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE item_id IN ");
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // deleteStatus is a primitive int and binds first because deleted comes first in the SET
        // clause. is_synced follows at index 2, and the ids start at 3.
        _stmt.bindLong(_argIndex, deleteStatus);
        _argIndex++;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Writes quantity, checked and is_synced for the rows with itemId, binding in SQL order:
    // itemQuantity at 1, checked at 2, isSynced at 3 and itemId at 4. A null itemQuantity stores
    // NULL, and a null itemId matches nothing.
    @Override
    public int updateQuantityInMyListSyncDB(final String itemId, final String itemQuantity, final boolean checked, final boolean isSynced) {
        final String _sql = "UPDATE my_list_sync_table SET item_qty = ?, checked = ?, is_synced = ? WHERE item_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (itemQuantity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemQuantity);
        }
        _argIndex++;
        final int _tmpChecked = checked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpChecked);
        _argIndex++;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (itemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Writes the same three columns as updateQuantityInMyListSyncDB but is keyed on bpn, so every
    // list holding that bpn is updated. The bind order follows the SET clause, which here matches
    // the parameter list.
    @Override
    public int updateItemBasedOnBPN(final String itemQuantity, final boolean isSynced, final boolean isChecked, final String bpnId) {
        final String _sql = "UPDATE my_list_sync_table SET item_qty = ?, is_synced = ?, checked = ? WHERE bpn = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (itemQuantity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemQuantity);
        }
        _argIndex++;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        final int _tmpIsChecked = isChecked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsChecked);
        _argIndex++;
        if (bpnId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bpnId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // checked is set from an Integer status, so callers pass the stored form directly. For
    // example, status 1 with ids ["a"] builds SET checked = ? WHERE item_id IN (?), binding 1 at
    // index 1 and "a" at index 2.
    @Override
    public int updateCheckedStatus(final List<String> ids, final Integer status) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET checked = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE item_id IN ");
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null status binds NULL into checked rather than 0.
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, status);
        }
        _argIndex++;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // In this three-argument overload, status binds at 1, isSynced at 2, and the ids from 3. For
    // example, ids ["a"], status 0 and isSynced false bind 0, 0 and "a".
    @Override
    public int updateCheckedStatus(final List<String> ids, final Integer status, final boolean isSynced) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET checked = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", is_synced = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE item_id IN ");
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, status);
        }
        _argIndex++;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // This is the primary-id form of updateCheckedStatus. It matches
    // x_api_shopping_list_primary_id against Long values and leaves is_synced as stored.
    @Override
    public int updateCheckedStatusV2(final List<Long> primaryIds, final Integer status) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET checked = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE x_api_shopping_list_primary_id IN ");
        final int _inputSizePrimaryIds = primaryIds == null ? 1 : primaryIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizePrimaryIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, status);
        }
        _argIndex++;
        if (primaryIds == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // Each Long is bound as an integer. A null element binds NULL and matches no row.
            for (Long _item : primaryIds) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // The same as the V2 method above, plus is_synced, which binds at index 2 between status and
    // the primary ids.
    @Override
    public int updateCheckedStatusV2(final List<Long> primaryIds, final Integer status, final boolean isSynced) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET checked = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", is_synced = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE x_api_shopping_list_primary_id IN ");
        final int _inputSizePrimaryIds = primaryIds == null ? 1 : primaryIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizePrimaryIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, status);
        }
        _argIndex++;
        final int _tmpIsSynced = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSynced);
        _argIndex++;
        if (primaryIds == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (Long _item : primaryIds) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Changes weight for every row carrying bpnId, across lists. The returned count can exceed 1
    // when the bpn sits in several lists.
    @Override
    public int updateSelectedWeight(final String selectedWeight, final String bpnId) {
        final String _sql = "UPDATE my_list_sync_table SET weight = ? WHERE bpn = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (selectedWeight == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, selectedWeight);
        }
        _argIndex++;
        if (bpnId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bpnId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Narrows updateSelectedWeight to one list: weight binds at 1, bpn at 2 and listId at 3.
    @Override
    public int updateSelectedWeightByListId(final String selectedWeight, final String bpnId, final String listId) {
        final String _sql = "UPDATE my_list_sync_table SET weight = ? WHERE bpn = ? AND listId = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (selectedWeight == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, selectedWeight);
        }
        _argIndex++;
        if (bpnId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bpnId);
        }
        _argIndex++;
        // listId is a non-null Kotlin parameter, so it is bound with no null branch.
        _stmt.bindString(_argIndex, listId);
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Sets checked to 0 for every row of the list. The 0 is a literal in the SQL, so only listId
    // is bound.
    @Override
    public int uncheckAllItemsFromDB(final String listId) {
        final String _sql = "UPDATE my_list_sync_table SET checked = 0 WHERE listId = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (listId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, listId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Moves the given items to newListId. For example, itemIds ["i1","i2"] with newListId "L2"
    // binds "L2" at 1, "i1" at 2 and "i2" at 3. A null newListId writes NULL into listId, after
    // which no listId = ? query finds those rows.
    @Override
    public int updateListIdForMovedItems(final List<String> itemIds, final String newListId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE my_list_sync_table SET listId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE item_id IN ");
        final int _inputSizeItemIds = itemIds == null ? 1 : itemIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeItemIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (newListId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newListId);
        }
        _argIndex++;
        if (itemIds == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : itemIds) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Hard-deletes by item_id, one placeholder per id, and returns the number of rows removed.
    // Unlike updateDeletedStatusInMyListSyncDB, the rows are gone, so the offline queries can no
    // longer find them.
    @Override
    public int deleteMyListItems(final List<String> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM my_list_sync_table WHERE item_id IN ");
        final int _inputSizeIds = ids == null ? 1 : ids.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by bpn in every list. A bpn repeated in the argument only repeats a placeholder and
    // does not change which rows are removed.
    @Override
    public int deleteMyListItemsWithBPNs(final List<String> bpnIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM my_list_sync_table WHERE bpn IN ");
        final int _inputSizeBpnIds = bpnIds == null ? 1 : bpnIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBpnIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (bpnIds == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : bpnIds) {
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
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by x_api_shopping_list_primary_id. Each Long is bound as an integer, and a null
    // element matches nothing.
    @Override
    public int deleteMyListItemsWithPrimaryIds(final List<Long> primaryKeys) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM my_list_sync_table WHERE x_api_shopping_list_primary_id IN ");
        final int _inputSizePrimaryKeys = primaryKeys == null ? 1 : primaryKeys.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizePrimaryKeys);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (primaryKeys == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (Long _item : primaryKeys) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes all rows of listId, checked or not. A null listId removes nothing.
    @Override
    public int deleteItemsFromDB(final String listId) {
        final String _sql = "DELETE FROM my_list_sync_table WHERE listId = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (listId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, listId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes only rows of listId whose checked is exactly 1. bind() stores checked as 1 or 0, and
    // a NULL written by updateCheckedStatus never equals 1.
    @Override
    public int deleteCheckedItemsFromDB(final String listId) {
        final String _sql = "DELETE FROM my_list_sync_table WHERE listId = ? AND checked = 1";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (listId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, listId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every row with no WHERE clause and returns nothing. deleteAndCreate relies on it
    // running before the re-insert.
    @Override
    public void truncate() {
        final String _sql = "DELETE FROM my_list_sync_table";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns every row. The interface declares a nullable list, but this method always returns a
    // list, which is empty when the table is empty.
    @Override
    public List<MyListSyncEntity> getAllMyListSyncData() {
        final String _sql = "SELECT * FROM my_list_sync_table";
        // The pooled query is acquired for zero arguments, matching the absence of placeholders in
        // the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        // The query runs outside any transaction. false means the cursor is not copied into memory
        // first, and the null cancellation signal means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. finally does both on
            // success and on a throw.
            _cursor.close();
            _statement.release();
        }
    }

    // listId = NULL never holds, so a null argument yields an empty list.
    @Override
    public List<MyListSyncEntity> getAllItemByListId(final String listId) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE listId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows of one list whose deleted equals deletedState. deletedState binds at 1 and
    // listId at 2, following the WHERE clause.
    @Override
    public List<MyListSyncEntity> getCustomListOfflineDataByListId(final int deletedState, final String listId) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE deleted = ? AND listId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deletedState);
        _argIndex++;
        // listId is non-null in the interface, so it is bound directly.
        _statement.bindString(_argIndex, listId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all rows with this deleted value, whatever their list. Rows whose deleted is NULL
    // never match.
    @Override
    public List<MyListSyncEntity> getAllCustomListOfflineData(final int deletedState) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE deleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deletedState);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same SQL text as getAllCustomListOfflineData, so for a given deletedState both
    // return the same rows.
    @Override
    public List<MyListSyncEntity> getShoppingListOfflineData(final int deletedState) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE deleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deletedState);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // With no ORDER BY, SQLite decides which row comes back when several rows share the bpn. A
    // null bpn matches nothing and returns null.
    @Override
    public MyListSyncEntity getListSyncEntityFromBPN(final String bpn) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE bpn = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bpn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bpn);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final MyListSyncEntity _result;
            // LIMIT 1 leaves at most one row. moveToFirst is false on an empty result, which
            // becomes null.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverterMyListSyncEntity(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Like getListSyncEntityFromBPN, but within one list. A null bpn matches nothing, and listId
    // is bound as non-null.
    @Override
    public MyListSyncEntity getListSyncEntityByBPNAndListId(final String bpn, final String listId) {
        final String _sql = "SELECT * FROM my_list_sync_table WHERE bpn = ? AND listId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (bpn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bpn);
        }
        _argIndex++;
        _statement.bindString(_argIndex, listId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final MyListSyncEntity _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverterMyListSyncEntity(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose bpn is in bpnIds. A bpn present in several lists yields one entity
    // per row, so the result can be longer than the argument.
    @Override
    public List<MyListSyncEntity> getAllListSyncEntityFromBPNList(final List<String> bpnIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM my_list_sync_table WHERE bpn IN ");
        final int _inputSizeBpnIds = bpnIds == null ? 1 : bpnIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBpnIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The pooled query needs its argument count up front. Here it equals the placeholder
        // count, which is 1 for a null list.
        final int _argCount = _inputSizeBpnIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bpnIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (String _item : bpnIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows for the given item ids in the order SQLite yields them, not the order of
    // itemIds. Ids with no row are simply absent.
    @Override
    public List<MyListSyncEntity> getListSyncEntityFromItemID(final List<String> itemIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM my_list_sync_table WHERE item_id IN ");
        final int _inputSizeItemIds = itemIds == null ? 1 : itemIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeItemIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSizeItemIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (itemIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (String _item : itemIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up rows by x_api_shopping_list_primary_id values. A null list is bound as a single
    // NULL and returns an empty list.
    @Override
    public List<MyListSyncEntity> getListSyncEntityFromPrimaryKey(final List<Long> primaryKeys) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM my_list_sync_table WHERE x_api_shopping_list_primary_id IN ");
        final int _inputSizePrimaryKeys = primaryKeys == null ? 1 : primaryKeys.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizePrimaryKeys);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSizePrimaryKeys;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (primaryKeys == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (Long _item : primaryKeys) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MyListSyncEntity> _result = new ArrayList<MyListSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MyListSyncEntity _item = __entityCursorConverterMyListSyncEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only item_id of the first row with this bpn. The result is null when no row matches
    // or when that row's item_id is NULL.
    @Override
    public String getSingleItemIDFromBPN(final String bpnId) {
        final String _sql = "SELECT item_id FROM my_list_sync_table WHERE bpn = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bpnId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bpnId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // The result has a single column, so index 0 is item_id.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The same as getSingleItemIDFromBPN within one list. Either argument may be null, and a null
    // in either matches nothing.
    @Override
    public String getSingleItemIDWithBPNIdAndListId(final String bpnId, final String listId) {
        final String _sql = "SELECT item_id FROM my_list_sync_table WHERE bpn = ? AND listId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (bpnId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bpnId);
        }
        _argIndex++;
        if (listId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the item_id of every row whose bpn is listed, one entry per matching row. Duplicates
    // appear when a bpn sits in several lists.
    @Override
    public List<String> getItemIDFromBPN(final List<String> bpnIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT item_id FROM my_list_sync_table WHERE bpn IN ");
        final int _inputSizeBpnIds = bpnIds == null ? 1 : bpnIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBpnIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSizeBpnIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bpnIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (String _item : bpnIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL item_id is added as a null element, not skipped, so the list length
                // equals the row count.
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

    @Override
    public List<String> getItemIDFromBPNAndListId(final List<String> bpnIds, final String listId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT item_id FROM my_list_sync_table WHERE bpn IN ");
        final int _inputSizeBpnIds = bpnIds == null ? 1 : bpnIds.size();
        _stringBuilder.append("(");
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBpnIds);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND listId = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The count is one more than the IN list holds, for the trailing listId placeholder.
        final int _argCount = _inputSizeBpnIds + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bpnIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (String _item : bpnIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // listId binds after the IN values. With bpnIds ["x","y"] it binds at index 3; with a null
        // bpnIds, at index 2.
        _statement.bindString(_argIndex, listId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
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

    // Counts rows with this name and item_type. With a null freeFormText or itemType the equality
    // never holds, so the count is 0.
    @Override
    public Integer isFreeFormTextExist(final String freeFormText, final String itemType) {
        final String _sql = "SELECT COUNT(*) FROM my_list_sync_table WHERE name = ? AND item_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (freeFormText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, freeFormText);
        }
        _argIndex++;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds and the
            // method returns 0, not null, when nothing matches.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the names of the rows of one item_type, one entry per row, keeping NULL names as
    // null elements.
    @Override
    public List<String> getFreeFormTextList(final String itemType) {
        // deleted != 1 is NULL, not true, for rows whose deleted is NULL, so those rows are
        // excluded along with deleted = 1. Rows with deleted 0, or any other number, are kept.
        final String _sql = "SELECT name FROM my_list_sync_table WHERE item_type = ? AND deleted != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (itemType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemType);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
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

    // Writes item_qty and weight for itemId and leaves checked and is_synced untouched. Binding
    // follows the SQL: itemQuantity at 1, selectedWeight at 2 and itemId at 3.
    @Override
    public int updateQtyAndWeightInMyListSyncDB(final String itemId, final String itemQuantity, final String selectedWeight, final boolean addToCart, final boolean rejected) {
        final String _sql = "UPDATE my_list_sync_table SET item_qty = ?, weight = ? WHERE item_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (itemQuantity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemQuantity);
        }
        _argIndex++;
        if (selectedWeight == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, selectedWeight);
        }
        _argIndex++;
        if (itemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, itemId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Every entity-returning read calls this once per row, on a cursor already positioned at that
    // row. Each call resolves all 74 column indices by name before reading, so the mapping does
    // not depend on column order but throws if a column is absent from the result.
    private MyListSyncEntity __entityCursorConverterMyListSyncEntity(final Cursor _cursor) {
        // Column names must match those in the insert's column list. A renamed column has to
        // change here, in createQuery and in the query strings.
        final int _cursorIndexOfAgreementId = CursorUtil.getColumnIndexOrThrow(_cursor, "agreement_id");
        final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_id");
        final int _cursorIndexOfAisleName = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_name");
        final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price");
        final int _cursorIndexOfBpn = CursorUtil.getColumnIndexOrThrow(_cursor, "bpn");
        final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
        final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "department_name");
        final int _cursorIndexOfAverageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "average_weight");
        final int _cursorIndexOfDisplayEstimateText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_estimate_text");
        final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
        final int _cursorIndexOfDisplayUnitQuantityText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_unit_qty_text");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
        final int _cursorIndexOfFeaturedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_product_id");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInStoreShoppingElig = CursorUtil.getColumnIndexOrThrow(_cursor, "in_store_shopping_elig");
        final int _cursorIndexOfInventoryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_available");
        final int _cursorIndexOfIsArProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ar_product");
        final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
        final int _cursorIndexOfIsMarketplaceItem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marketplace_item");
        final int _cursorIndexOfIsMtoProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mto_product");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "item_qty");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
        final int _cursorIndexOfMaxPurchaseQty = CursorUtil.getColumnIndexOrThrow(_cursor, "max_purchase_qty");
        final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "max_weight");
        final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "min_weight");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPastPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "past_purchased");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
        final int _cursorIndexOfPreviousPurchaseQty = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_purchase_qty");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPricePer = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per");
        final int _cursorIndexOfPromoEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_end_date");
        final int _cursorIndexOfProp65WarningIconRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "prop65warning_icon_required");
        final int _cursorIndexOfRestrictedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restricted_value");
        final int _cursorIndexOfSalesRank = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_rank");
        final int _cursorIndexOfSellByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_by_weight");
        final int _cursorIndexOfShelfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_name");
        final int _cursorIndexOfShelfNameWithId = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_name_with_id");
        final int _cursorIndexOfAisleLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle_number");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfTriggerQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_qty");
        final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_of_measure");
        final int _cursorIndexOfUnitQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_qty");
        final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
        final int _cursorIndexOfWineEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "wine_eligible");
        final int _cursorIndexOfChannelEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_eligibility_embedded");
        final int _cursorIndexOfChannelInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_inventory_embedded");
        final int _cursorIndexOfRecipes = CursorUtil.getColumnIndexOrThrow(_cursor, "recipes_embedded");
        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfXApiShoppingListPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "x_api_shopping_list_primary_id");
        final int _cursorIndexOfIsSecondaryList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_second_list");
        final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
        final int _cursorIndexOfIncrementWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementWeight");
        final int _cursorIndexOfIncrementPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementPrices");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfAislePositionText = CursorUtil.getColumnIndexOrThrow(_cursor, "aislePositionText");
        final int _cursorIndexOfShelfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfXCoordinate");
        final int _cursorIndexOfShelfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfYCoordinate");
        final int _cursorIndexOfSlotXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "slotXCoordinate");
        final int _cursorIndexOfSlotYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "slotYCoordinate");
        final int _cursorIndexOfFixtureXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureXCoordinate");
        final int _cursorIndexOfFixtureYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureYCoordinate");
        final int _cursorIndexOfShelfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfDepth");
        final int _cursorIndexOfMultiCustomizations = CursorUtil.getColumnIndexOrThrow(_cursor, "multiCustomizations");
        final int _cursorIndexOfHasNecessaryCustomizations = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNecessaryCustomizations");
        final int _cursorIndexOfIsFreshPrep = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreshPrep");
        final int _cursorIndexOfPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences");
        final int _cursorIndexOfSelectedModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedModifiers");
        final MyListSyncEntity _entity;
        // The no-argument constructor supplies starting values. Each column below is written
        // through its setter, except item_id, which is set only when the stored value is not null.
        _entity = new MyListSyncEntity();
        final Integer _tmpAgreementId;
        // Nullable integer columns follow one pattern: isNull is checked first, so NULL becomes a
        // null Integer instead of 0.
        if (_cursor.isNull(_cursorIndexOfAgreementId)) {
            _tmpAgreementId = null;
        } else {
            _tmpAgreementId = _cursor.getInt(_cursorIndexOfAgreementId);
        }
        _entity.setAgreementId(_tmpAgreementId);
        final String _tmpAisleId;
        if (_cursor.isNull(_cursorIndexOfAisleId)) {
            _tmpAisleId = null;
        } else {
            _tmpAisleId = _cursor.getString(_cursorIndexOfAisleId);
        }
        _entity.setAisleId(_tmpAisleId);
        final String _tmpAisleName;
        if (_cursor.isNull(_cursorIndexOfAisleName)) {
            _tmpAisleName = null;
        } else {
            _tmpAisleName = _cursor.getString(_cursorIndexOfAisleName);
        }
        _entity.setAisleName(_tmpAisleName);
        // Prices are read with getDouble after the NULL check, so a stored NULL stays a null
        // Double.
        final Double _tmpBasePrice;
        if (_cursor.isNull(_cursorIndexOfBasePrice)) {
            _tmpBasePrice = null;
        } else {
            _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
        }
        _entity.setBasePrice(_tmpBasePrice);
        final String _tmpBpn;
        if (_cursor.isNull(_cursorIndexOfBpn)) {
            _tmpBpn = null;
        } else {
            _tmpBpn = _cursor.getString(_cursorIndexOfBpn);
        }
        _entity.setBpn(_tmpBpn);
        // checked is read with no isNull check into a primitive boolean. Any non-zero value is
        // true and 0 is false.
        final boolean _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
        _entity.setChecked(_tmpChecked);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
            _tmpDepartmentName = null;
        } else {
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _entity.setDepartmentName(_tmpDepartmentName);
        final List<String> _tmpAverageWeight;
        if (_cursor.isNull(_cursorIndexOfAverageWeight)) {
            _tmpAverageWeight = null;
        } else {
            // Text in average_weight is turned back into a list by the same converter instance
            // that wrote it. NULL skips the converter and leaves the list null.
            _tmpAverageWeight = __myListStringListConverter.convertJsonToListOfString(_cursor.getString(_cursorIndexOfAverageWeight));
        }
        _entity.setAverageWeight(_tmpAverageWeight);
        final String _tmpDisplayEstimateText;
        if (_cursor.isNull(_cursorIndexOfDisplayEstimateText)) {
            _tmpDisplayEstimateText = null;
        } else {
            _tmpDisplayEstimateText = _cursor.getString(_cursorIndexOfDisplayEstimateText);
        }
        _entity.setDisplayEstimateText(_tmpDisplayEstimateText);
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
            _tmpDisplayType = null;
        } else {
            _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _entity.setDisplayType(_tmpDisplayType);
        final String _tmpDisplayUnitQuantityText;
        if (_cursor.isNull(_cursorIndexOfDisplayUnitQuantityText)) {
            _tmpDisplayUnitQuantityText = null;
        } else {
            _tmpDisplayUnitQuantityText = _cursor.getString(_cursorIndexOfDisplayUnitQuantityText);
        }
        _entity.setDisplayUnitQuantityText(_tmpDisplayUnitQuantityText);
        // A nullable boolean reads back as null for NULL, and otherwise as true for any non-zero
        // integer: 1 gives true and 0 gives false.
        final Boolean _tmpFeatured;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
            _tmpFeatured = null;
        } else {
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
        }
        _entity.setFeatured(_tmpFeatured);
        final Integer _tmpFeaturedProductId;
        if (_cursor.isNull(_cursorIndexOfFeaturedProductId)) {
            _tmpFeaturedProductId = null;
        } else {
            _tmpFeaturedProductId = _cursor.getInt(_cursorIndexOfFeaturedProductId);
        }
        _entity.setFeaturedProductId(_tmpFeaturedProductId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            // id is text in this table and is read with getString.
            _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _entity.setId(_tmpId);
        final Boolean _tmpInStoreShoppingElig;
        if (_cursor.isNull(_cursorIndexOfInStoreShoppingElig)) {
            _tmpInStoreShoppingElig = null;
        } else {
            _tmpInStoreShoppingElig = _cursor.getInt(_cursorIndexOfInStoreShoppingElig) != 0;
        }
        _entity.setInStoreShoppingElig(_tmpInStoreShoppingElig);
        final String _tmpInventoryAvailable;
        if (_cursor.isNull(_cursorIndexOfInventoryAvailable)) {
            _tmpInventoryAvailable = null;
        } else {
            _tmpInventoryAvailable = _cursor.getString(_cursorIndexOfInventoryAvailable);
        }
        _entity.setInventoryAvailable(_tmpInventoryAvailable);
        final Boolean _tmpIsArProduct;
        if (_cursor.isNull(_cursorIndexOfIsArProduct)) {
            _tmpIsArProduct = null;
        } else {
            _tmpIsArProduct = _cursor.getInt(_cursorIndexOfIsArProduct) != 0;
        }
        _entity.setArProduct(_tmpIsArProduct);
        final Boolean _tmpIsCustomizable;
        if (_cursor.isNull(_cursorIndexOfIsCustomizable)) {
            _tmpIsCustomizable = null;
        } else {
            _tmpIsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable) != 0;
        }
        _entity.setCustomizable(_tmpIsCustomizable);
        final String _tmpIsMarketplaceItem;
        if (_cursor.isNull(_cursorIndexOfIsMarketplaceItem)) {
            _tmpIsMarketplaceItem = null;
        } else {
            _tmpIsMarketplaceItem = _cursor.getString(_cursorIndexOfIsMarketplaceItem);
        }
        // is_marketplace_item comes back as a String, matching how bind() stored it.
        _entity.setMarketplaceItem(_tmpIsMarketplaceItem);
        final Boolean _tmpIsMtoProduct;
        if (_cursor.isNull(_cursorIndexOfIsMtoProduct)) {
            _tmpIsMtoProduct = null;
        } else {
            _tmpIsMtoProduct = _cursor.getInt(_cursorIndexOfIsMtoProduct) != 0;
        }
        _entity.setMtoProduct(_tmpIsMtoProduct);
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
        } else {
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        // item_id reaches the setter only when it is non-null, so a NULL in the column leaves the
        // value that the no-argument constructor gave the entity.
        if (_tmpItemId != null) {
            _entity.setItemId(_tmpItemId);
        }
        final String _tmpItemQuantity;
        if (_cursor.isNull(_cursorIndexOfItemQuantity)) {
            _tmpItemQuantity = null;
        } else {
            _tmpItemQuantity = _cursor.getString(_cursorIndexOfItemQuantity);
        }
        _entity.setItemQuantity(_tmpItemQuantity);
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmpItemType = null;
        } else {
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        _entity.setItemType(_tmpItemType);
        final Integer _tmpMaxPurchaseQty;
        if (_cursor.isNull(_cursorIndexOfMaxPurchaseQty)) {
            _tmpMaxPurchaseQty = null;
        } else {
            _tmpMaxPurchaseQty = _cursor.getInt(_cursorIndexOfMaxPurchaseQty);
        }
        _entity.setMaxPurchaseQty(_tmpMaxPurchaseQty);
        final String _tmpMaxWeight;
        if (_cursor.isNull(_cursorIndexOfMaxWeight)) {
            _tmpMaxWeight = null;
        } else {
            _tmpMaxWeight = _cursor.getString(_cursorIndexOfMaxWeight);
        }
        _entity.setMaxWeight(_tmpMaxWeight);
        final String _tmpMinWeight;
        if (_cursor.isNull(_cursorIndexOfMinWeight)) {
            _tmpMinWeight = null;
        } else {
            _tmpMinWeight = _cursor.getString(_cursorIndexOfMinWeight);
        }
        _entity.setMinWeight(_tmpMinWeight);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
        } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _entity.setName(_tmpName);
        final Boolean _tmpPastPurchased;
        if (_cursor.isNull(_cursorIndexOfPastPurchased)) {
            _tmpPastPurchased = null;
        } else {
            _tmpPastPurchased = _cursor.getInt(_cursorIndexOfPastPurchased) != 0;
        }
        _entity.setPastPurchased(_tmpPastPurchased);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
            _tmpPid = null;
        } else {
            _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _entity.setPid(_tmpPid);
        final String _tmpPreparationTime;
        if (_cursor.isNull(_cursorIndexOfPreparationTime)) {
            _tmpPreparationTime = null;
        } else {
            _tmpPreparationTime = _cursor.getString(_cursorIndexOfPreparationTime);
        }
        _entity.setPreparationTime(_tmpPreparationTime);
        final Integer _tmpPreviousPurchaseQty;
        if (_cursor.isNull(_cursorIndexOfPreviousPurchaseQty)) {
            _tmpPreviousPurchaseQty = null;
        } else {
            _tmpPreviousPurchaseQty = _cursor.getInt(_cursorIndexOfPreviousPurchaseQty);
        }
        _entity.setPreviousPurchaseQty(_tmpPreviousPurchaseQty);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
        } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _entity.setPrice(_tmpPrice);
        final Double _tmpPricePer;
        if (_cursor.isNull(_cursorIndexOfPricePer)) {
            _tmpPricePer = null;
        } else {
            _tmpPricePer = _cursor.getDouble(_cursorIndexOfPricePer);
        }
        _entity.setPricePer(_tmpPricePer);
        final String _tmpPromoEndDate;
        if (_cursor.isNull(_cursorIndexOfPromoEndDate)) {
            _tmpPromoEndDate = null;
        } else {
            _tmpPromoEndDate = _cursor.getString(_cursorIndexOfPromoEndDate);
        }
        _entity.setPromoEndDate(_tmpPromoEndDate);
        final Boolean _tmpProp65WarningIconRequired;
        if (_cursor.isNull(_cursorIndexOfProp65WarningIconRequired)) {
            _tmpProp65WarningIconRequired = null;
        } else {
            _tmpProp65WarningIconRequired = _cursor.getInt(_cursorIndexOfProp65WarningIconRequired) != 0;
        }
        _entity.setProp65WarningIconRequired(_tmpProp65WarningIconRequired);
        final String _tmpRestrictedValue;
        if (_cursor.isNull(_cursorIndexOfRestrictedValue)) {
            _tmpRestrictedValue = null;
        } else {
            _tmpRestrictedValue = _cursor.getString(_cursorIndexOfRestrictedValue);
        }
        _entity.setRestrictedValue(_tmpRestrictedValue);
        final Integer _tmpSalesRank;
        if (_cursor.isNull(_cursorIndexOfSalesRank)) {
            _tmpSalesRank = null;
        } else {
            _tmpSalesRank = _cursor.getInt(_cursorIndexOfSalesRank);
        }
        _entity.setSalesRank(_tmpSalesRank);
        final String _tmpSellByWeight;
        if (_cursor.isNull(_cursorIndexOfSellByWeight)) {
            _tmpSellByWeight = null;
        } else {
            _tmpSellByWeight = _cursor.getString(_cursorIndexOfSellByWeight);
        }
        _entity.setSellByWeight(_tmpSellByWeight);
        final String _tmpShelfName;
        if (_cursor.isNull(_cursorIndexOfShelfName)) {
            _tmpShelfName = null;
        } else {
            _tmpShelfName = _cursor.getString(_cursorIndexOfShelfName);
        }
        _entity.setShelfName(_tmpShelfName);
        final String _tmpShelfNameWithId;
        if (_cursor.isNull(_cursorIndexOfShelfNameWithId)) {
            _tmpShelfNameWithId = null;
        } else {
            _tmpShelfNameWithId = _cursor.getString(_cursorIndexOfShelfNameWithId);
        }
        _entity.setShelfNameWithId(_tmpShelfNameWithId);
        final String _tmpAisleLocation;
        if (_cursor.isNull(_cursorIndexOfAisleLocation)) {
            _tmpAisleLocation = null;
        } else {
            _tmpAisleLocation = _cursor.getString(_cursorIndexOfAisleLocation);
        }
        // The aisle_number column is read into aisleLocation, mirroring the bind at position 41.
        _entity.setAisleLocation(_tmpAisleLocation);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
        } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _entity.setStatus(_tmpStatus);
        final Integer _tmpTriggerQuantity;
        if (_cursor.isNull(_cursorIndexOfTriggerQuantity)) {
            _tmpTriggerQuantity = null;
        } else {
            _tmpTriggerQuantity = _cursor.getInt(_cursorIndexOfTriggerQuantity);
        }
        _entity.setTriggerQuantity(_tmpTriggerQuantity);
        final String _tmpUnitOfMeasure;
        if (_cursor.isNull(_cursorIndexOfUnitOfMeasure)) {
            _tmpUnitOfMeasure = null;
        } else {
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        }
        _entity.setUnitOfMeasure(_tmpUnitOfMeasure);
        final String _tmpUnitQuantity;
        if (_cursor.isNull(_cursorIndexOfUnitQuantity)) {
            _tmpUnitQuantity = null;
        } else {
            _tmpUnitQuantity = _cursor.getString(_cursorIndexOfUnitQuantity);
        }
        _entity.setUnitQuantity(_tmpUnitQuantity);
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
            _tmpUpc = null;
        } else {
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        _entity.setUpc(_tmpUpc);
        final String _tmpWineEligible;
        if (_cursor.isNull(_cursorIndexOfWineEligible)) {
            _tmpWineEligible = null;
        } else {
            _tmpWineEligible = _cursor.getString(_cursorIndexOfWineEligible);
        }
        _entity.setWineEligible(_tmpWineEligible);
        final MyListSyncGetAllListResponse.ChannelEligibility _tmpChannelEligibility;
        if (_cursor.isNull(_cursorIndexOfChannelEligibility)) {
            _tmpChannelEligibility = null;
        } else {
            // Channel eligibility text goes back through the converter's singleton. NULL leaves
            // the property null without calling the converter.
            _tmpChannelEligibility = ChannelEligibilityTypeConverter.INSTANCE.stringToChannelEligibility(_cursor.getString(_cursorIndexOfChannelEligibility));
        }
        _entity.setChannelEligibility(_tmpChannelEligibility);
        final MyListSyncGetAllListResponse.ChannelInventory _tmpChannelInventory;
        if (_cursor.isNull(_cursorIndexOfChannelInventory)) {
            _tmpChannelInventory = null;
        } else {
            // Channel inventory uses ChannelInventoryTypeConverter's stringToChannelEligibility,
            // the counterpart of the method used at bind position 49.
            _tmpChannelInventory = ChannelInventoryTypeConverter.INSTANCE.stringToChannelEligibility(_cursor.getString(_cursorIndexOfChannelInventory));
        }
        _entity.setChannelInventory(_tmpChannelInventory);
        final List<MyListSyncGetAllListResponse.Recipe> _tmpRecipes;
        if (_cursor.isNull(_cursorIndexOfRecipes)) {
            _tmpRecipes = null;
        } else {
            // The recipes text is decoded by RecipesTypeConverter.stringToRecipe, the reverse of
            // recipeToString in bind().
            _tmpRecipes = RecipesTypeConverter.INSTANCE.stringToRecipe(_cursor.getString(_cursorIndexOfRecipes));
        }
        _entity.setRecipes(_tmpRecipes);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
            _tmpCreateDate = null;
        } else {
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _entity.setCreateDate(_tmpCreateDate);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmpUpdateDate = null;
        } else {
            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _entity.setUpdateDate(_tmpUpdateDate);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
        } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _entity.setImageUrl(_tmpImageUrl);
        // Read with getLong and no isNull check, matching the unconditional bindLong at position
        // 54.
        final long _tmpXApiShoppingListPrimaryId = _cursor.getLong(_cursorIndexOfXApiShoppingListPrimaryId);
        _entity.setXApiShoppingListPrimaryId(_tmpXApiShoppingListPrimaryId);
        final Boolean _tmpIsSecondaryList;
        if (_cursor.isNull(_cursorIndexOfIsSecondaryList)) {
            _tmpIsSecondaryList = null;
        } else {
            _tmpIsSecondaryList = _cursor.getInt(_cursorIndexOfIsSecondaryList) != 0;
        }
        _entity.setSecondaryList(_tmpIsSecondaryList);
        final String _tmpListId;
        if (_cursor.isNull(_cursorIndexOfListId)) {
            _tmpListId = null;
        } else {
            _tmpListId = _cursor.getString(_cursorIndexOfListId);
        }
        _entity.setListId(_tmpListId);
        final Double _tmpIncrementWeight;
        if (_cursor.isNull(_cursorIndexOfIncrementWeight)) {
            _tmpIncrementWeight = null;
        } else {
            _tmpIncrementWeight = _cursor.getDouble(_cursorIndexOfIncrementWeight);
        }
        _entity.setIncrementWeight(_tmpIncrementWeight);
        final List<CustomListGetAllListV2Response.IncrementPrice> _tmpIncrementPrices;
        if (_cursor.isNull(_cursorIndexOfIncrementPrices)) {
            _tmpIncrementPrices = null;
        } else {
            // Increment prices come back through IncrementPriceConverter.stringToPrices, the
            // reverse of pricesToString in bind().
            _tmpIncrementPrices = IncrementPriceConverter.INSTANCE.stringToPrices(_cursor.getString(_cursorIndexOfIncrementPrices));
        }
        _entity.setIncrementPrices(_tmpIncrementPrices);
        final Boolean _tmpIsSynced;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
            _tmpIsSynced = null;
        } else {
            // is_synced keeps NULL as null, so a row inserted with a null flag is distinguishable
            // from one marked unsynced with 0.
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        }
        _entity.setSynced(_tmpIsSynced);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
            _tmpDeleted = null;
        } else {
            // deleted keeps NULL as null. The deleted = ? filters in the offline queries never
            // match such rows, whatever deletedState is bound.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _entity.setDeleted(_tmpDeleted);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
        } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        _entity.setWeight(_tmpWeight);
        final String _tmpAislePositionText;
        if (_cursor.isNull(_cursorIndexOfAislePositionText)) {
            _tmpAislePositionText = null;
        } else {
            _tmpAislePositionText = _cursor.getString(_cursorIndexOfAislePositionText);
        }
        _entity.setAislePositionText(_tmpAislePositionText);
        final String _tmpShelfXCoordinate;
        if (_cursor.isNull(_cursorIndexOfShelfXCoordinate)) {
            _tmpShelfXCoordinate = null;
        } else {
            // The coordinate columns come back as strings, the same way bind() stored them.
            _tmpShelfXCoordinate = _cursor.getString(_cursorIndexOfShelfXCoordinate);
        }
        _entity.setShelfXCoordinate(_tmpShelfXCoordinate);
        final String _tmpShelfYCoordinate;
        if (_cursor.isNull(_cursorIndexOfShelfYCoordinate)) {
            _tmpShelfYCoordinate = null;
        } else {
            _tmpShelfYCoordinate = _cursor.getString(_cursorIndexOfShelfYCoordinate);
        }
        _entity.setShelfYCoordinate(_tmpShelfYCoordinate);
        final String _tmpSlotXCoordinate;
        if (_cursor.isNull(_cursorIndexOfSlotXCoordinate)) {
            _tmpSlotXCoordinate = null;
        } else {
            _tmpSlotXCoordinate = _cursor.getString(_cursorIndexOfSlotXCoordinate);
        }
        _entity.setSlotXCoordinate(_tmpSlotXCoordinate);
        final String _tmpSlotYCoordinate;
        if (_cursor.isNull(_cursorIndexOfSlotYCoordinate)) {
            _tmpSlotYCoordinate = null;
        } else {
            _tmpSlotYCoordinate = _cursor.getString(_cursorIndexOfSlotYCoordinate);
        }
        _entity.setSlotYCoordinate(_tmpSlotYCoordinate);
        final String _tmpFixtureXCoordinate;
        if (_cursor.isNull(_cursorIndexOfFixtureXCoordinate)) {
            _tmpFixtureXCoordinate = null;
        } else {
            _tmpFixtureXCoordinate = _cursor.getString(_cursorIndexOfFixtureXCoordinate);
        }
        _entity.setFixtureXCoordinate(_tmpFixtureXCoordinate);
        final String _tmpFixtureYCoordinate;
        if (_cursor.isNull(_cursorIndexOfFixtureYCoordinate)) {
            _tmpFixtureYCoordinate = null;
        } else {
            _tmpFixtureYCoordinate = _cursor.getString(_cursorIndexOfFixtureYCoordinate);
        }
        _entity.setFixtureYCoordinate(_tmpFixtureYCoordinate);
        final String _tmpShelfDepth;
        if (_cursor.isNull(_cursorIndexOfShelfDepth)) {
            _tmpShelfDepth = null;
        } else {
            _tmpShelfDepth = _cursor.getString(_cursorIndexOfShelfDepth);
        }
        _entity.setShelfDepth(_tmpShelfDepth);
        final Boolean _tmpMultiCustomizations;
        if (_cursor.isNull(_cursorIndexOfMultiCustomizations)) {
            _tmpMultiCustomizations = null;
        } else {
            _tmpMultiCustomizations = _cursor.getInt(_cursorIndexOfMultiCustomizations) != 0;
        }
        _entity.setMultiCustomizations(_tmpMultiCustomizations);
        final Boolean _tmpHasNecessaryCustomizations;
        if (_cursor.isNull(_cursorIndexOfHasNecessaryCustomizations)) {
            _tmpHasNecessaryCustomizations = null;
        } else {
            _tmpHasNecessaryCustomizations = _cursor.getInt(_cursorIndexOfHasNecessaryCustomizations) != 0;
        }
        _entity.setHasNecessaryCustomizations(_tmpHasNecessaryCustomizations);
        final Boolean _tmpIsFreshPrep;
        if (_cursor.isNull(_cursorIndexOfIsFreshPrep)) {
            _tmpIsFreshPrep = null;
        } else {
            _tmpIsFreshPrep = _cursor.getInt(_cursorIndexOfIsFreshPrep) != 0;
        }
        _entity.setFreshPrep(_tmpIsFreshPrep);
        final String _tmpPreferences;
        if (_cursor.isNull(_cursorIndexOfPreferences)) {
            _tmpPreferences = null;
        } else {
            _tmpPreferences = _cursor.getString(_cursorIndexOfPreferences);
        }
        _entity.setPreferences(_tmpPreferences);
        final List<MyListSyncSelectedModifierItemResponse> _tmpSelectedModifiers;
        if (_cursor.isNull(_cursorIndexOfSelectedModifiers)) {
            _tmpSelectedModifiers = null;
        } else {
            // Selected modifiers are decoded by the converter field that encoded them at position
            // 74.
            _tmpSelectedModifiers = __selectedModifierTypeConverter.stringToSelectedModifiers(_cursor.getString(_cursorIndexOfSelectedModifiers));
        }
        _entity.setSelectedModifiers(_tmpSelectedModifiers);
        // Returns a fully populated entity, which the calling read either adds to its list or
        // returns directly.
        return _entity;
    }

    // Room consults this list for converters that must be handed to the database builder. The
    // converters used here are created in this class's own fields or reached through INSTANCE
    // objects, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
