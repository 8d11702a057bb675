package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

/**
 * Synchronizes deleted shopping list items to the server
 *
 * Handles shopping list item deletions by sending delete requests to the server.
 * Upon successful deletion, removes the items from the local database and
 * fetches the updated shopping list.
 *
 * @param shoppingList Complete list of shopping list items that need synchronization
 * @return DataWrapper with updated shopping list data, or null if no request could be made
 */
suspend fun MyListSyncProductUseCaseImpl.syncShoppingListDeletedItems(shoppingList: List<MyListSyncEntity>): DataWrapper<MyListDataModel>? {
    // Deletes apply only to rows the server already knows, so a non-empty item ID is required
    // along with the deleted flag.
    val filteredShoppingList = shoppingList.filter { item ->
        item.isSynced == false && item.deleted == 1 && item.itemId.isNotEmpty()
    }
    val requestData = myListSyncRepositoryHelper.createDeleteItemRequestData(filteredShoppingList) ?: return null
    val response = deleteItemMyListSync(requestData) ?: return null
    return if (response.status == Status.SUCCESS) {
        val itemIds = filteredShoppingList.map { it.itemId }
        // Rows are removed locally only after the server confirms, so a failed delete is retried
        // on a later sync.
        deleteMyListItems(itemIds)
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.SUCCESS)
    } else {
        val shoppingListResponse = getShoppingList()
        DataWrapper(shoppingListResponse, DataWrapper.STATUS.FAILED)
    }
}
