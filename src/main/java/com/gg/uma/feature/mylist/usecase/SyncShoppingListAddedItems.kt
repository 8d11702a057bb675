package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

/**
 * Synchronizes shopping list added items to the server
 *
 * Handles new shopping list item additions by sending add requests to the server.
 * Upon successful addition, marks the items in the local database as synchronized
 * and fetches the updated shopping list.
 *
 * @param shoppingList Complete list of shopping list items that need synchronization
 * @return DataWrapper with updated shopping list data, or null if no request could be made
 */
suspend fun MyListSyncProductUseCaseImpl.syncShoppingListAddedItems(shoppingList: List<MyListSyncEntity>): DataWrapper<MyListDataModel>? {
    // Rows with an empty item ID have not reached the server yet, so they are additions. No list
    // ID is passed here.
    val filteredShoppingList = shoppingList.filter { item ->
        item.isSynced == false && item.deleted == 0 && item.itemId.isEmpty()
    }
    val requestData = myListSyncRepositoryHelper.createAddOrUpdateItemRequestData(filteredShoppingList) ?: return null
    val response = addItemMyListSync(requestData) ?: return null
    return if (response.status == Status.SUCCESS) {
        val itemIds = filteredShoppingList.map { it.itemId }
        myListSyncProductRepository.updateItemStatusSynced(itemIds, true)
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.SUCCESS)
    } else {
        // A failed response leaves the rows unsynced, so they are sent again on the next sync. The
        // list is still refetched for the caller.
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.FAILED)
    }
}
