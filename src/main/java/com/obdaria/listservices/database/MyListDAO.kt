package com.obdaria.listservices.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Queries of the list tables. MyListDAO_Impl implements the annotated methods; the methods with a
 * body page through or filter the results of those.
 */
@Dao
interface MyListDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShoppingList(shoppingListEntity: ShoppingListEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllShoppingList(shoppingListEntity: List<ShoppingListEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRelatedOfferItem(relatedOfferEntity: ShoppingItemRelatedOffersEntity)

    @Insert
    fun insertAisleList(aisleListEntity: List<AisleListEntity>)

    /**
     * The not deleted rows that are no text item and whose item type is in deleteId, all of them
     * when it is empty, read in one transaction.
     */
    @Transaction
    fun getShoppingListFlowV2(deleteId: List<Int>): List<ShoppingListEntity> =
        if (deleteId.isEmpty()) getAllShoppingListFlowV2(NOT_DELETED)
        else getFilterShoppingListFlowV2(NOT_DELETED, deleteId)

    @Query("UPDATE TB_SHOPPING_LIST SET offerId = :currentOfferId, itemType = :itemType, itemStatus = :status, deleted = :deleteValue WHERE shoppingListItemId =:listOfferId")
    fun updateClippedItem(listOfferId: String?, status: Int?, itemType: Int?, currentOfferId: String?, deleteValue: Int?)

    @Query("UPDATE TB_SHOPPING_LIST SET offerId = :currentOfferId, itemStatus = :status WHERE shoppingListItemId =:listOfferId")
    fun updateClippedItem(listOfferId: String?, status: Int?, currentOfferId: String?)

    @Query("UPDATE TB_SHOPPING_LIST SET slTitle = :offerTitle,itemType = :itemType, itemStatus = :itemStatus WHERE shoppingListItemId =:shoppingListItemId")
    fun updateManualClippedItem(shoppingListItemId: String?, itemStatus: Int?, itemType: Int?, offerTitle: String?)

    @Query("UPDATE TB_SHOPPING_LIST SET itemStatus = :itemStatus WHERE shoppingListItemId =:shoppingListItemId")
    fun updateShoppingListItem(shoppingListItemId: String?, itemStatus: Int?)

    @Query("UPDATE TB_SHOPPING_LIST SET aisleDataFlag = :aisleDataFlag WHERE offerId =:currentOfferId")
    fun updateAisleMaualItem(currentOfferId: String?, aisleDataFlag: Int?)

    /**
     * Update the aisle data flag of an item.
     *
     * @param offerId offer id of the item
     * @param aisleDataFlag aisle data flag
     */
    @Query("UPDATE TB_SHOPPING_LIST SET aisleDataFlag = :aisleDataFlag WHERE offerId =:offerId")
    fun updateAisleItem(offerId: String?, aisleDataFlag: Int?)

    @Query("UPDATE TB_SHOPPING_LIST SET isSynced =:isSynced, freeFormText =:itemTitle, category =:itemCategory, slQuantity =:itemQuantity WHERE shoppingListItemId =:shoppingListItemId")
    fun updateMyListItemDetails(shoppingListItemId: String?, itemTitle: String?, itemQuantity: String?, itemCategory: String?, isSynced: Boolean)

    @Query("DELETE FROM TB_SHOPPING_LIST")
    fun deleteShoppingListTable()

    @Query("DELETE FROM TB_SHOPPING_ITEM_RELATED_OFFERS")
    fun deleteRelatedOffersTable()

    /**
     * Delete all items from the aisle list table.
     */
    @Query("DELETE FROM TB_AISLE_LIST")
    fun deleteAisleListTable()

    @Query("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId = :shoppingListItemId")
    fun deleteById(shoppingListItemId: String?)

    @Query("SELECT COUNT(*) FROM TB_SHOPPING_LIST WHERE deleted = :deletedState and itemType != 0")
    fun getShoppingListCount(deletedState: Int = NOT_DELETED): Int

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState  and itemType != 0 LIMIT :pageSize OFFSET :pageIndex * :pageSize")
    fun getShoppingList(pageSize: Int, pageIndex: Int, deletedState: Int): List<ShoppingListEntity>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState LIMIT :pageSize OFFSET :pageIndex * :pageSize")
    fun getShoppingListWithoutItemType(pageSize: Int, pageIndex: Int, deletedState: Int): List<ShoppingListEntity>

    @Query("SELECT COUNT(*) FROM TB_AISLE_LIST")
    fun getAisleListCount(): Int

    @Query("SELECT * FROM TB_AISLE_LIST")
    fun getAisleList(): List<AisleListEntity>

    @Query("SELECT * FROM TB_AISLE_LIST")
    fun getAisleListFlow(): Flow<List<AisleListEntity>>

    @Query("SELECT * FROM TB_AISLE_LIST")
    fun getAisleListFlowV2(): List<AisleListEntity>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :isDeleted and itemType in (:itemType)")
    fun getFilterShoppingListFlow(isDeleted: Int, itemType: List<Int>): Flow<List<ShoppingListEntity>>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState and itemType in (:filter)")
    fun getFilterShoppingListFlowV2(deletedState: Int, filter: List<Int>): List<ShoppingListEntity>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState  and itemType != 0")
    fun getAllShoppingListFlow(deletedState: Int = NOT_DELETED): Flow<List<ShoppingListEntity>>

    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState  and itemType != 0")
    fun getAllShoppingListFlowV2(deletedState: Int = NOT_DELETED): List<ShoppingListEntity>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST LIMIT :pageSize OFFSET :pageIndex * :pageSize")
    fun getShoppingListWithOfflineData(pageSize: Int, pageIndex: Int): List<ShoppingListEntity>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE freeFormText = :freeFormText")
    fun isFreeFormTextExist(freeFormText: String?): Int

    @Query("SELECT freeFormText FROM TB_SHOPPING_LIST WHERE deleted != 1")
    fun getFreeFormTextList(): List<String>?

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE offerId IN (:offersList) and itemType != 0")
    fun getClippedDealsOnCategorySelected(offersList: List<String>): Flow<List<ShoppingListEntity>>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE offerId = :offerId and itemType != 0")
    fun getShoppingListForOfferId(offerId: String?): ShoppingListEntity?

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE shoppingListItemId = :shoppingListItemId and itemType != 0")
    fun getShoppingListForShoppingItemId(shoppingListItemId: String?): ShoppingListEntity?

    @Transaction
    @Query("SELECT shoppingListItemId FROM TB_SHOPPING_LIST WHERE itemType != 0")
    fun getShoppingListItemsIds(): List<String>

    @Transaction
    @Query("SELECT offerId FROM TB_SHOPPING_LIST WHERE itemType != 0")
    fun getShoppingListOfferIds(): List<String>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState  and itemType == 0")
    fun getAllProductListFlow(deletedState: Int = NOT_DELETED): Flow<List<ShoppingListEntity>>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deleted  and (itemType == 0 or itemType == 1)")
    fun getProductListWithWeeklyAdsFlow(deleted: Int = NOT_DELETED): Flow<List<ShoppingListEntity>>

    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState")
    fun getAllShoppingMyListFlow(deletedState: Int = NOT_DELETED): Flow<List<ShoppingListEntity>>

    /**
     * Returns every row whose deleted column equals deletedState.
     */
    @Transaction
    @Query("SELECT * FROM TB_SHOPPING_LIST WHERE deleted = :deletedState")
    fun getAllShoppingMyListFlowV2(deletedState: Int = NOT_DELETED): List<ShoppingListEntity>

    @Query("UPDATE TB_SHOPPING_LIST SET checked = :status, storeId = :storeId, isSynced = :isSynced WHERE shoppingListItemId IN (:ids)")
    fun updateCheckedStatus(ids: List<Long>, status: Int?, storeId: String?, isSynced: Boolean)

    @Query("UPDATE TB_SHOPPING_LIST SET deleted = :status, storeId = :storeId, isSynced = :isSynced WHERE shoppingListItemId IN (:ids)")
    fun updateMyListItemStatusDeleted(ids: List<Long>, status: Int, storeId: String?, isSynced: Boolean)

    @Query("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId IN (:primaryKeys)")
    fun deleteMyListItems(primaryKeys: List<Long>)

    @Query("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListPrimaryId IN (:primaryKeys)")
    fun deleteMyListItemsV2(primaryKeys: List<Long>)

    @Query("UPDATE TB_SHOPPING_LIST SET isSynced = :isSynced WHERE shoppingListItemId IN (:ids)")
    fun updateMyListItemStatusSynced(ids: List<String>, isSynced: Boolean)

    @Query("DELETE FROM TB_SHOPPING_LIST WHERE shoppingListItemId in (:idList)")
    fun deleteListOfItems(idList: List<String>)

    /**
     * All the rows of deletedState that are no text item, read a page at a time so that no single
     * cursor has to hold the whole list.
     */
    suspend fun getShoppingList(deletedState: Int = NOT_DELETED): List<ShoppingListEntity> =
        readAllPages { pageIndex -> getShoppingList(PAGE_SIZE, pageIndex, deletedState) }

    /**
     * All the rows of deletedState, text items included, read a page at a time.
     */
    suspend fun getShoppingListWithoutItemType(deletedState: Int = NOT_DELETED): List<ShoppingListEntity> =
        readAllPages { pageIndex -> getShoppingListWithoutItemType(PAGE_SIZE, pageIndex, deletedState) }

    /**
     * The not deleted rows that are no text item and whose item type is in filter, all of them
     * when filter is empty.
     */
    fun getShoppingListFlow(filter: List<Int> = emptyList()): Flow<List<ShoppingListEntity>> =
        if (filter.isEmpty()) getAllShoppingListFlow(NOT_DELETED)
        else getFilterShoppingListFlow(NOT_DELETED, filter)

    /**
     * Every row, deleted and not yet synced ones included, read a page at a time.
     */
    suspend fun getShoppingListWithOfflineData(): List<ShoppingListEntity> =
        readAllPages { pageIndex -> getShoppingListWithOfflineData(PAGE_SIZE, pageIndex) }

    /**
     * The not deleted text items, and with list sync the weekly specials as well, whose item type
     * is in categoryGroupIds, all of them when it is empty.
     */
    fun getProductListFlow(categoryGroupIds: List<Int> = emptyList(), isListSyncEnabled: Boolean): Flow<List<ShoppingListEntity>> =
        (if (isListSyncEnabled) getProductListWithWeeklyAdsFlow(NOT_DELETED) else getAllProductListFlow(NOT_DELETED))
            .map { it.filterByItemType(categoryGroupIds) }

    /**
     * The not deleted rows whose item type is in filter, all of them when filter is empty.
     */
    fun getMyListShoppingFlow(filter: List<Int> = emptyList()): Flow<List<ShoppingListEntity>> =
        getAllShoppingMyListFlow(NOT_DELETED).map { it.filterByItemType(filter) }

    fun getMyListShoppingFlowV2(filter: List<Int> = emptyList()): List<ShoppingListEntity> =
        getAllShoppingMyListFlowV2(NOT_DELETED).filterByItemType(filter)

    companion object {
        /**
         * Value of the deleted column for a row that is on the list.
         */
        const val NOT_DELETED = 0

        /**
         * Rows read by one paged query.
         */
        const val PAGE_SIZE = 500
    }
}

private fun List<ShoppingListEntity>.filterByItemType(itemTypes: List<Int>): List<ShoppingListEntity> =
    if (itemTypes.isEmpty()) this else filter { it.itemType in itemTypes }

/**
 * Reads pages from 0 on until one comes back shorter than PAGE_SIZE.
 */
private inline fun readAllPages(readPage: (Int) -> List<ShoppingListEntity>): List<ShoppingListEntity> {
    val result = mutableListOf<ShoppingListEntity>()
    var pageIndex = 0
    while (true) {
        val page = readPage(pageIndex)
        result.addAll(page)
        if (page.size < MyListDAO.PAGE_SIZE) return result
        pageIndex++
    }
}
