package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

/**
 * Synchronizes updated custom list items to the server
 *
 * Handles custom list item updates by sending update requests to the server
 * with the specific list ID. Upon successful update, marks the items in the
 * local database as synchronized and fetches the updated shopping list.
 *
 * @param shoppingList Complete list of custom list items that need synchronization
 * @param listId The ID of the custom list being updated
 * @return DataWrapper with updated shopping list data, or null if no request could be made
 */
suspend fun MyListSyncProductUseCaseImpl.syncCustomListUpdatedItems(shoppingList: List<MyListSyncEntity>, listId: String): DataWrapper<MyListDataModel>? {
    // Rows that are not deleted and already have an item ID are updates to existing entries. Rows
    // without an ID are treated as additions.
    val filteredShoppingList = shoppingList.filter { item ->
        item.isSynced == false && item.deleted == 0 && item.itemId.isNotEmpty()

    }
    // A null request or null response returns null without refetching the list, unlike the FAILED
    // branch.
    val requestData = myListSyncRepositoryHelper.createAddOrUpdateItemRequestData(filteredShoppingList, listId) ?: return null
    val response = updateItemMyListSync(requestData) ?: return null
    return if (response.status == Status.SUCCESS) {
        val itemIds = filteredShoppingList.map { it.itemId }
        // IDs come from the rows that were sent, not from the response, so later syncs skip every
        // sent row.
        myListSyncProductRepository.updateItemStatusSynced(itemIds, true)
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.SUCCESS)
    } else {
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.FAILED)
    }
}
