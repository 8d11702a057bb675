/*
 * Declares the operations the my-list feature needs for sync, without implementing any of them.
 * There are three groups: remote-style calls that return a Resource wrapping a nullable response,
 * local store reads and writes on MyListSyncEntity and MyListDetailEntity, and combined item
 * operations whose result is a nullable DataWrapper around a Resource. Every member is suspend
 * except getLastSyncStoreId, updateItemStatusSynced and updateCustomListItemStatusSynced, so
 * callers need a coroutine for the rest.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.room.myListSync.MyListDetailEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

/**
 * Implementations must supply every member, because no default bodies are declared; only some
 * parameters have default values.
 */
interface MyListSyncProductRepository {

    /**
     * requestData may be null here, and the response inside the Resource is nullable, so callers
     * must handle a Resource that carries no response body.
     */
    suspend fun createListMyListSync(requestData: String?): Resource<MyListSyncCreateListResponse?>

    /**
     * Unlike the create and add calls, this takes a non-null requestData string.
     */
    suspend fun deleteItemMyListSyncNetworkCall(
        requestData: String
    ): Resource<MyListSyncDeleteItemsResponse?>

    /**
     * Takes a nullable requestData, like createListMyListSync, and returns a nullable add response
     * inside the Resource.
     */
    suspend fun addItemMyListSync(requestData: String?): Resource<MyListSyncAddItemsResponse?>

    /**
     * Takes a non-null requestData, like the delete-items call.
     */
    suspend fun updateItemMyListSync(
        requestData: String
    ): Resource<MyListSyncUpdateItemsResponse?>

    /**
     * Both inputs are nullable, and the Int result may itself be null, so callers must treat null
     * separately from any number.
     */
    suspend fun isFreeFormTextExist(freeFormText: String?, itemType: String?): Int?

    suspend fun getAllListMyListSync(): Resource<MyListSyncGetAllListResponse?>

    /**
     * listID is nullable and passed as given; the products response inside the Resource may be
     * null.
     */
    suspend fun getProductsMyListSync(listID: String?): Resource<MyListSyncGetProductsResponse?>

    /**
     * Takes the request body as a nullable string, not a list id.
     */
    suspend fun deleteCustomList(requestData: String?): Resource<MyListSyncDeleteListResponse?>

    /**
     * Both the outer DataWrapper and the response inside the Resource are nullable, so callers
     * must check at two levels; isFrom may be left out.
     */
    suspend fun updateBPNQtyToMyListSync(myListSyncData: MyListSyncEntity, newItemQuantity: String, checked: Boolean, isFrom: String? = null): DataWrapper<Resource<MyListSyncUpdateItemsResponse?>>?

    /**
     * The payload is a Resource of unknown type, so callers must cast it themselves.
     */
    suspend fun addOrUpdateBPNToMyListSync(myListSyncData: MyListSyncEntity?, isFrom: String? = null): DataWrapper<Resource<*>>?

    suspend fun addMultipleBPNToMyListSync(myListSyncData: List<MyListSyncEntity>?)

    /**
     * listId defaults to null, which callers can leave out.
     */
    suspend fun deleteBPNToMyListSync(itemsToBeDeleted: List<String?>, isMoveListUndo: Boolean, listId: String? = null): DataWrapper<Resource<MyListSyncDeleteItemsResponse?>>?

    suspend fun fetchPersonalizationProducts(orderId: String?, placement: String?, excludeOrderItems: Boolean, excludeCartItems: Boolean, storeId: String?, uiPageSize: Int?, banner: String?, excludeOOS: Boolean = true): Resource<PersonalizationResponse?>

    // Database operations
    suspend fun addOrUpdateBPNToMyListSyncDB(myListSyncData: MyListSyncEntity?)

    /**
     * Takes a nullable list, so implementations must accept null input.
     */
    suspend fun addAllToMyListSyncDB(myListSyncEntities: List<MyListSyncEntity>?)

    /**
     * Same nullable list parameter as addAllToMyListSyncDB.
     */
    suspend fun addItemsToMyListSyncDB(myListSyncEntities: List<MyListSyncEntity>?)

    /**
     * Single-entity counterpart, with a nullable entity.
     */
    suspend fun addSingleItemToMyListSyncDB(myListSyncEntity: MyListSyncEntity?)

    /**
     * Returns a plain Int, not a Resource.
     */
    suspend fun deleteMyListItems(ids: List<String>): Int

    /**
     * Both the id list and its entries may be null, and status is a nullable Int.
     */
    suspend fun updateCheckedStatus(ids: List<String?>?, status: Int?): Resource<Boolean>

    /**
     * The ids list may be null, while deleteStatus and isSynced are required.
     */
    suspend fun updateDeletedStatusInMyListSyncDB(ids: List<String>?, deleteStatus: Int, isSynced: Boolean): Int

    /**
     * Selects the item by bpnId, which may be null, rather than by item id.
     */
    suspend fun updateItemBasedOnBPN(itemQuantity: String?, isSynced: Boolean, isChecked: Boolean, bpnId: String?)

    /**
     * The return type is non-null, so callers get a list rather than null.
     */
    suspend fun getItemIDFromBPNs(itemToDelete: List<String?>, listId: String? = null): MutableList<String>

    /**
     * Unlike getItemIDFromBPNs, this may return null instead of a list.
     */
    suspend fun getFreeFormTextList(itemType: String?): MutableList<String>?

    /**
     * The list itself may be null. Where other results are List<...?>, callers must skip null
     * entries.
     */
    suspend fun getAllItemByListId(listId: String?): List<MyListSyncEntity>?

    suspend fun updateCheckedStatusWithPrimaryIdsInDB(primaryIds: List<Long>, status: Int?): Resource<Boolean>

    /**
     * Matches items by String item ids, where the method above takes Long primary ids.
     */
    suspend fun updateCheckedStatusWithItemIdsInDB(itemId: List<String>, status: Int?): Resource<Boolean>

    /**
     * Not suspend.
     */
    fun getLastSyncStoreId(): String?

    suspend fun truncate()

    /**
     * Scoped by a nullable listId.
     */
    suspend fun deleteItemsInListFromDB(listId: String?)

    /**
     * Returns nothing, while updateDeletedStatusInMyListSyncDB takes item ids and returns an Int.
     */
    suspend fun updateDeletedStatusForBPNsInMyListSyncDB(
        bpnIds: List<String>,
        deleteStatus: Int,
        isSynced: Boolean
    )

    /**
     * Has no suspend modifier, so it can be called outside a coroutine.
     */
    fun updateItemStatusSynced(
        ids: List<String>, isSynced: Boolean
    )

    /**
     * Takes one non-null detail entity.
     */
    suspend fun insertOrUpdateMyListDetail(listDetail: MyListDetailEntity)

    /**
     * The list is non-null, but its entries are nullable.
     */
    suspend fun fetchAllFromMyListSyncDB(listId: String? = null) : List<MyListSyncEntity?>

    // V2 Custom List APIs
    suspend fun customListV2GetAllList(): Resource<CustomListGetAllListV2Response?>

    /**
     * Takes no list id, unlike customListV2GetItems.
     */
    suspend fun customListV2GetAllPrdItems(): Resource<CustomListGetAllPrdItemsResponse?>

    /**
     * Takes a nullable request body string.
     */
    suspend fun customListMoveItems(requestData: String?): Resource<CustomListMoveItemsResponse?>

    /**
     * Takes a nullable request body string.
     */
    suspend fun customListUpdateList(requestData: String?): Resource<CustomListUpdateListResponse?>

    /**
     * The V2 counterpart of getProductsMyListSync, taking the same nullable listID.
     */
    suspend fun customListV2GetItems(listID: String?): Resource<CustomListGetItemsResponse?>

    /**
     * Returns a non-null list of list details.
     */
    suspend fun getAllListsFromDb(): List<MyListDetailEntity>

    /**
     * The list itself may be null.
     */
    suspend fun getAllMyListSyncData(): List<MyListSyncEntity>?

    suspend fun addAllToMyListDetailDB(myListDetailEntities: List<MyListDetailEntity>?)

    /**
     * Takes a non-null list, unlike addAllToMyListDetailDB.
     */
    suspend fun addListDetailsToMyListDetailDB(listDetails: List<MyListDetailEntity>)

    /**
     * Takes a non-null list, unlike the add methods above that accept null.
     */
    suspend fun addListItemToMyListSyncDB(myListSyncEntity: List<MyListSyncEntity>)

    /**
     * Scoped by a nullable listId.
     */
    suspend fun uncheckAllItemsInListFromDB(listId: String?)

    /**
     * Scoped by a nullable listId.
     */
    suspend fun deleteCheckedItemsInListFromDB(listId: String?)

    /**
     * Has no suspend modifier, and all four arguments are non-null.
     */
    fun updateCustomListItemStatusSynced(listId: String, bpnId: String, itemId: String, isSynced: Boolean)

    /**
     * Every field is nullable, including itemId, which selects the item.
     */
    suspend fun updateMyListItemDetails(itemId: String?, itemTitle: String?, itemQuantity: String?, itemCategory: String?)

    /**
     * Returns the V2 delete response, not MyListSyncDeleteItemsResponse.
     */
    suspend fun deleteCustomListItemsV2(requestData: String?): Resource<MyListSyncDeleteItemsResponseV2?>

    /**
     * Both the ids and the target list id may be null.
     */
    suspend fun updateListIdForMovedItemsInDB(itemIds: List<String?>, newListId: String?)

    /**
     * isDeleteFromAllList has no default here, while deleteCustomListBPNItems defaults it to
     * false, so callers of this method must pass it.
     */
    suspend fun deleteCustomListItemIdItems(itemIds: List<String>, currentListId: String?, isDeleteFromAllList: Boolean?): DataWrapper<Resource<MyListSyncDeleteItemsResponseV2?>>?

    suspend fun deleteCustomListBPNItems(bpnIds: List<String>, currentListId: String?, isDeleteFromAllList: Boolean? = false): DataWrapper<Resource<MyListSyncDeleteItemsResponseV2?>>?

    suspend fun deleteListsByListId(lists: List<String>)

    /**
     * id may be null, while the quantity and both flags are required.
     */
    suspend fun updateBpnModelInMyListSyncDB(id: String?, itemQuantity: String, isChecked: Boolean, isSynced: Boolean)
}
