/*
 * Declares the suspend operations for lists kept in a local database and synced with a service:
 * reading lists and items, setting checked status, adding, updating, deleting and moving items,
 * and creating, renaming and deleting custom lists. Most results come wrapped in Resource. The
 * name and limit checks return plain Booleans, the stored custom lists come back as a bare
 * nullable list, and the custom list sync returns a DataWrapper. Item add, update and delete, and
 * list creation, take their payload as a prebuilt request string.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.dornerel.core.component.data.DataWrapper
import com.gg.uma.feature.mylist.MyListSyncProductCardUIModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData

interface MyListSyncProductUseCase {
    /**
     * Calling without a listId passes null; the data type is nullable, so a successful Resource
     * may still carry no model.
     */
    suspend fun fetchAllFromMyListSyncDB(listId: String? = null): Resource<MyListDataModel?>
    /**
     * Rows are picked by numeric primary ids here, while the next method picks them by string item
     * ids; a null status is accepted by both.
     */
    suspend fun updateCheckedStatusWithPrimaryIdsInDB(
        primaryIds: List<Long>,
        status: Int?
    ): Resource<Boolean>
    suspend fun updateCheckedStatusWithItemIdsInDB(itemId: List<String>, status: Int?): Resource<Boolean>
    suspend fun updateCheckedStatus(ids: List<String>, status: Int?): Resource<Boolean>
    /**
     * The Resource data is nullable, so callers must handle a success that carries no response
     * body.
     */
    suspend fun addItemMyListSync(requestData: String): Resource<MyListSyncAddItemsResponse?>
    suspend fun updateItemMyListSync(requestData: String): Resource<MyListSyncUpdateItemsResponse?>
    suspend fun deleteItemMyListSync(requestData: String): Resource<MyListSyncDeleteItemsResponse?>
    suspend fun deleteCustomList(listId: String): Resource<MyListSyncDeleteListResponse?>
    /**
     * All three flags default to false, so a plain call fetches the lists with no product,
     * sync-failure or in-store context.
     */
    suspend fun getAllListMyListSync(
        fromProduct: Boolean = false,
        isSyncFailed: Boolean = false,
        /** Set by the in-store mode screen; the lists are fetched the same way for it. */
        isFromIsm: Boolean = false
    ): Resource<MyListDataModel?>

    suspend fun getAllListAPIForShoppingListEntry(): Resource<List<ShoppingListEntryData?>?>

    suspend fun getProductsMyListSync(query: String): Resource<List<MyListSyncProductCardUIModel?>?>
    suspend fun createListMyListSync(requestData: String): Resource<MyListSyncProductCardUIModel?>
    /**
     * Neither parameter has a default, and listId may be null.
     */
    suspend fun getAllItemsCustomListSync(
        isDbDeleted: Boolean,
        listId: String?
    ): Resource<MyListDataModel?>
    /**
     * Only listName is required; listId defaults to null, so a name can be checked without naming
     * a list.
     */
    suspend fun isListNameAlreadyExists(listId: String? = null, listName: String): Boolean
    suspend fun isListLimitReached(maxNoOfLists: Int): Boolean

    suspend fun customListDeleteCheckedItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2?>
    suspend fun customListDeleteAllItems(listId: String): Resource<MyListSyncDeleteItemsResponseV2?>
    suspend fun customListUncheckAllItems(listId: String): Resource<MyListSyncUpdateItemsResponse?>
    suspend fun customListGetAllPrdItems(): Resource<MyListDataModel?>
    suspend fun createNewCustomList(listName: String): Resource<MyListSyncCreateListResponse?>

    suspend fun moveItemsByItemId(
        itemIds: List<String>,
        srcListId: String,
        dtnListId: String
    ): Resource<CustomListMoveItemsResponse?>

    /**
     * Same move as the previous method, but the items are chosen by bpn ids rather than item ids.
     */
    suspend fun moveItemsByBpnId(
        bpnIds: List<String>,
        srcListId: String,
        dtnListId: String
    ): Resource<CustomListMoveItemsResponse?>

    /**
     * Unlike its neighbours this result is not wrapped in Resource, and both the list and each
     * element may be null.
     */
    suspend fun getCustomListsFromDB(): List<CustomListGetAllListV2Response.ListElement?>?
    suspend fun renameCustomList(listId: String, listName: String): Resource<CustomListUpdateListResponse?>
    /**
     * listId has no default yet follows defaulted parameters, so a caller that skips logging or
     * isForceRefresh must pass listId by name.
     */
    suspend fun syncCustomListData(
        storeId: String?,
        logging: Boolean = false,
        isForceRefresh: Boolean = true,
        listId: String,
        /** Passed by the custom list sync; every call here syncs one custom list, so it is accepted only. */
        isCustomList: Boolean = true
    ): DataWrapper<out Any?>?
}
