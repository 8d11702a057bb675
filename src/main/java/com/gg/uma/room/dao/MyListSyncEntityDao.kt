/*
 * The Java implementation of this interface runs each write in its own transaction. Writes come in
 * three groups. Upserts replace clashing rows. Targeted updates set column values, and many of
 * them also set is_synced in the same statement. Deletes remove rows outright, unlike the deleted
 * column that updateDeletedStatusInMyListSyncDB sets. Reads return whole entities, single item
 * ids, name lists or counts.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gg.uma.room.myListSync.MyListSyncEntity

/**
 * Queries of the synced list items table (MyListSyncEntity). Items are matched by their item id,
 * by their BPN (optionally within one list) or by their primary key.
 */
@Dao
interface MyListSyncEntityDao {
    /**
     * insert
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(myListSyncEntity: MyListSyncEntity): Long

    /**
     * Upserts the list in one transaction and returns the row ids in list order. A row that
     * clashes with an entity is replaced as a whole, not merged, so columns the new entity leaves
     * null end up NULL.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(myListSyncEntities: List<MyListSyncEntity>): List<Long>

    @Transaction
    fun deleteAndCreate(myListSyncEntities: List<MyListSyncEntity>) {
        // The order matters here. Truncating after the insert would leave the table empty.
        truncate()
        insertOrUpdateAll(myListSyncEntities)
    }

    /**
     * update
     */

    @Query("UPDATE my_list_sync_table SET is_synced = :isSynced WHERE item_id IN (:ids)")
    fun updateMyListItemStatusSynced(ids: List<String>, isSynced: Boolean): Int

    /**
     * Only rows of listId and bpnId whose item_id is the empty text match. The statement writes
     * itemId into both item_id and id and sets is_synced alongside, so a matched row afterwards
     * carries itemId in both columns.
     */
    @Query("UPDATE my_list_sync_table SET is_synced = :isSynced, item_id = :itemId, id = :itemId WHERE listId = :listId AND bpn = :bpnId AND item_id = ''")
    fun updateCustomListItemStatusSynced(listId: String, bpnId: String, itemId: String, isSynced: Boolean): Int

    /**
     * Overwrites name, department_name and item_qty for this item_id and sets is_synced. A null
     * argument writes NULL into its column rather than leaving the column untouched, and a null
     * itemId matches no row.
     */
    @Query("UPDATE my_list_sync_table SET is_synced = :isSynced, name = :itemTitle, department_name = :itemCategory, item_qty = :itemQuantity WHERE item_id = :itemId")
    fun updateMyListItemDetails(itemId: String?, itemTitle: String?, itemQuantity: String?, itemCategory: String?, isSynced: Boolean): Int

    /**
     * Soft delete: rows stay in the table with deleted set to deleteStatus, so the offline queries
     * below can still find them by that value. deleteMyListItems, by contrast, removes the rows.
     */
    @Query("UPDATE my_list_sync_table SET deleted = :deleteStatus, is_synced = :isSynced WHERE item_id IN (:ids)")
    fun updateDeletedStatusInMyListSyncDB(ids: List<String>?, deleteStatus: Int, isSynced: Boolean): Int

    /**
     * Sets quantity and checked state for one item_id together with is_synced. checked is stored
     * as 1 or 0.
     */
    @Query("UPDATE my_list_sync_table SET item_qty = :itemQuantity, checked = :checked, is_synced = :isSynced WHERE item_id = :itemId")
    fun updateQuantityInMyListSyncDB(itemId: String?, itemQuantity: String?, checked: Boolean, isSynced: Boolean): Int

    /**
     * Matches by bpn across all lists, so a product that appears in several lists is updated in
     * every one of them. No listId narrows the match.
     */
    @Query("UPDATE my_list_sync_table SET item_qty = :itemQuantity, is_synced = :isSynced, checked = :isChecked WHERE bpn = :bpnId")
    fun updateItemBasedOnBPN(itemQuantity: String?, isSynced: Boolean, isChecked: Boolean, bpnId: String?): Int

    /**
     * Leaves is_synced unchanged; the overload below also sets it. A null status writes NULL into
     * checked.
     */
    @Query("UPDATE my_list_sync_table SET checked = :status WHERE item_id IN (:ids)")
    fun updateCheckedStatus(ids: List<String?>?, status: Int?): Int

    @Query("UPDATE my_list_sync_table SET checked = :status, is_synced = :isSynced WHERE item_id IN (:ids)")
    fun updateCheckedStatus(ids: List<String?>?, status: Int?, isSynced: Boolean): Int

    /**
     * Same as updateCheckedStatus, but keyed on x_api_shopping_list_primary_id values rather than
     * item_id strings.
     */
    @Query("UPDATE my_list_sync_table SET checked = :status WHERE x_api_shopping_list_primary_id IN (:primaryIds)")
    fun updateCheckedStatusV2(primaryIds: List<Long>, status: Int?): Int

    /**
     * The V2 form that also writes is_synced in the same statement.
     */
    @Query("UPDATE my_list_sync_table SET checked = :status, is_synced = :isSynced WHERE x_api_shopping_list_primary_id IN (:primaryIds)")
    fun updateCheckedStatusV2(primaryIds: List<Long>, status: Int?, isSynced: Boolean): Int

    /**
     * Sets weight on every row with this bpn in any list and leaves is_synced as it is.
     * updateSelectedWeightByListId limits the change to one list.
     */
    @Query("UPDATE my_list_sync_table SET weight = :selectedWeight WHERE bpn = :bpnId")
    fun updateSelectedWeight(selectedWeight: String?, bpnId: String?): Int

    /**
     * The same weight change as updateSelectedWeight, restricted to rows of listId.
     */
    @Query("UPDATE my_list_sync_table SET weight = :selectedWeight WHERE bpn = :bpnId AND listId = :listId")
    fun updateSelectedWeightByListId(selectedWeight: String?, bpnId: String?, listId: String): Int

    /**
     * Clears checked for all rows of one list without touching is_synced. A null listId matches no
     * row.
     */
    @Query("UPDATE my_list_sync_table SET checked = 0 WHERE listId = :listId")
    fun uncheckAllItemsFromDB(listId: String?): Int

    /**
     * Moves items by rewriting their listId. is_synced is not changed.
     */
    @Query("UPDATE my_list_sync_table SET listId = :newListId WHERE item_id IN (:itemIds)")
    fun updateListIdForMovedItems(itemIds: List<String?>, newListId: String?): Int

    /**
     * delete
     */

    @Query("DELETE FROM my_list_sync_table WHERE item_id IN (:ids)")
    fun deleteMyListItems(ids: List<String>): Int

    /**
     * Hard-deletes by bpn across all lists and returns the number of rows removed.
     */
    @Query("DELETE FROM my_list_sync_table WHERE bpn IN (:bpnIds)")
    fun deleteMyListItemsWithBPNs(bpnIds: List<String>): Int

    /**
     * Hard-deletes by x_api_shopping_list_primary_id and returns the number of rows removed.
     */
    @Query("DELETE FROM my_list_sync_table WHERE x_api_shopping_list_primary_id IN (:primaryKeys)")
    fun deleteMyListItemsWithPrimaryIds(primaryKeys: List<Long>): Int

    /**
     * Removes all rows of one list. With a null listId nothing matches, since listId = NULL is
     * never true.
     */
    @Query("DELETE FROM my_list_sync_table WHERE listId = :listId")
    fun deleteItemsFromDB(listId: String?): Int

    /**
     * Removes only the rows of one list whose checked is exactly 1.
     */
    @Query("DELETE FROM my_list_sync_table WHERE listId = :listId AND checked = 1")
    fun deleteCheckedItemsFromDB(listId: String?): Int

    /**
     * Returns nothing. deleteAndCreate calls it before re-inserting.
     */
    @Query("DELETE FROM my_list_sync_table")
    fun truncate()

    /**
     * query
     */

    @Query("SELECT * FROM my_list_sync_table")
    fun getAllMyListSyncData(): List<MyListSyncEntity>?

    @Query("SELECT * FROM my_list_sync_table WHERE listId = :listId")
    fun getAllItemByListId(listId: String?): List<MyListSyncEntity>?

    /**
     * The rows of one list whose deleted column equals deletedState.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE deleted = :deletedState AND listId = :listId")
    fun getCustomListOfflineDataByListId(deletedState: Int, listId: String): List<MyListSyncEntity>

    /**
     * The rows of every list whose deleted column equals deletedState.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE deleted = :deletedState")
    fun getAllCustomListOfflineData(deletedState: Int): List<MyListSyncEntity>

    /**
     * The rows of the shopping list whose deleted column equals deletedState.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE deleted = :deletedState")
    fun getShoppingListOfflineData(deletedState: Int): List<MyListSyncEntity>

    /**
     * With no ORDER BY, SQLite decides which row comes back when several lists hold the same bpn.
     * The result is null when no row matches.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE bpn = :bpn LIMIT 1")
    fun getListSyncEntityFromBPN(bpn: String?): MyListSyncEntity?

    @Query("SELECT * FROM my_list_sync_table WHERE bpn = :bpn AND listId = :listId LIMIT 1")
    fun getListSyncEntityByBPNAndListId(bpn: String?, listId: String): MyListSyncEntity?

    @Query("SELECT * FROM my_list_sync_table WHERE bpn IN (:bpnIds)")
    fun getAllListSyncEntityFromBPNList(bpnIds: List<String>): List<MyListSyncEntity?>

    /**
     * A null list is bound as a single NULL and returns an empty list. The element type is
     * nullable, but the implementation only ever adds entities built by its cursor converter.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE item_id IN (:itemIds)")
    fun getListSyncEntityFromItemID(itemIds: List<String?>?): List<MyListSyncEntity?>

    /**
     * Lookup by x_api_shopping_list_primary_id, the key the V2 update and delete methods also use.
     */
    @Query("SELECT * FROM my_list_sync_table WHERE x_api_shopping_list_primary_id IN (:primaryKeys)")
    fun getListSyncEntityFromPrimaryKey(primaryKeys: List<Long>): List<MyListSyncEntity?>

    /**
     * Returns the item_id of the first row with this bpn, or null if there is none. Like
     * getListSyncEntityFromBPN, it ignores which list the row belongs to.
     */
    @Query("SELECT item_id FROM my_list_sync_table WHERE bpn = :bpnId LIMIT 1")
    fun getSingleItemIDFromBPN(bpnId: String?): String?

    @Query("SELECT item_id FROM my_list_sync_table WHERE bpn = :bpnId AND listId = :listId LIMIT 1")
    fun getSingleItemIDWithBPNIdAndListId(bpnId: String?, listId: String?): String?

    @Query("SELECT item_id FROM my_list_sync_table WHERE bpn IN (:bpnIds)")
    fun getItemIDFromBPN(bpnIds: List<String?>): MutableList<String>

    /**
     * Returns item ids for several bpns within one list. listId is bound after the IN values.
     */
    @Query("SELECT item_id FROM my_list_sync_table WHERE bpn IN (:bpnIds) AND listId = :listId")
    fun getItemIDFromBPNAndListId(bpnIds: List<String?>, listId: String): MutableList<String>

    /**
     * Number of stored items of itemType whose name is freeFormText.
     */
    @Query("SELECT COUNT(*) FROM my_list_sync_table WHERE name = :freeFormText AND item_type = :itemType")
    fun isFreeFormTextExist(freeFormText: String?, itemType: String?): Int?

    @Query("SELECT name FROM my_list_sync_table WHERE item_type = :itemType AND deleted != 1")
    fun getFreeFormTextList(itemType: String?): List<String?>?

    /**
     * Stores the quantity and weight that the list-to-cart screen sent to the cart for an item.
     * The entity has no column for the add-to-cart or rejected state, so those flags are not kept.
     */
    @Query("UPDATE my_list_sync_table SET item_qty = :itemQuantity, weight = :selectedWeight WHERE item_id = :itemId")
    fun updateQtyAndWeightInMyListSyncDB(
        itemId: String?,
        itemQuantity: String?,
        selectedWeight: String?,
        addToCart: Boolean,
        rejected: Boolean
    ): Int
}
