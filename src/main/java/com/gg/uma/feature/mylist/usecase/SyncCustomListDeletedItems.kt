package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

/**
 * Synchronizes deleted custom list items to the server
 *
 * Handles custom list item deletions by sending delete requests to the server.
 * Upon successful deletion, removes the items from the local database and
 * fetches the updated shopping list.
 *
 * @param shoppingList Complete list of custom list items that need synchronization
 * @return DataWrapper with updated shopping list data, or null if no request could be made
 */
suspend fun MyListSyncProductUseCaseImpl.syncCustomListDeletedItems(shoppingList: List<MyListSyncEntity>): DataWrapper<MyListDataModel>? {
    // Only unsynced rows flagged deleted that already have a server item ID qualify. Rows without
    // an ID cannot be named in a delete request.
    val filteredShoppingList = shoppingList.filter { item ->
        item.isSynced == false && item.deleted == 1 && item.itemId.isNotEmpty()
    }
    val requestData = myListSyncRepositoryHelper.createDeleteItemRequestData(filteredShoppingList) ?: return null
    val response = deleteItemMyListSync(requestData) ?: return null
    // On failure the local rows stay unsynced, so they qualify again on the next sync. The list is
    // still refetched.
    return if (response.status == Status.SUCCESS) {
        val itemIds = filteredShoppingList.map { it.itemId }
        deleteMyListItems(itemIds)
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.SUCCESS)
    } else {
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.FAILED)
    }
}
