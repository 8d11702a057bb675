/*
 * Filters a shopping list down to unsynced, non-deleted entries that have an item id and sends
 * them to the server as one add-or-update request. On success it marks those ids as synced
 * locally. In both outcomes it returns the reloaded shopping list with a success or failed status,
 * or null when no request was built or no response came back.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

internal suspend fun MyListSyncProductUseCaseImpl.updateItems(shoppingList: List<MyListSyncEntity>): DataWrapper<MyListDataModel>? {
        val itemsToUpdate: MutableList<MyListSyncEntity> = mutableListOf()

        // Only unsynced, non-deleted items with an item id are sent to the server
        shoppingList.forEach { item ->
            if (item.isSynced == false && item.deleted == 0 && item.itemId.isNotEmpty()) {
                itemsToUpdate.add(item)
            }
        }

        // If the helper builds no request, the method stops with null before any network call or
        // local change.
        val requestInfo = myListSyncRepositoryHelper.createAddOrUpdateItemRequestData(itemsToUpdate)
        if (requestInfo == null) {
            return null
        }

        val response = updateItemMyListSync(requestInfo)

        if (response == null) {
            return null
        } else if (response.status == Status.SUCCESS) {
            // Only the ids sent in this request are marked synced; the response is not checked per
            // item.
            val itemIdsToMarkAsSynced = itemsToUpdate.map { it.itemId }
            myListSyncProductRepository.updateItemStatusSynced(itemIdsToMarkAsSynced, true)
            return DataWrapper(getShoppingList(), DataWrapper.STATUS.SUCCESS)
        } else {
            // Items stay unsynced on failure, so the filter above selects them again on a later
            // call.
            return DataWrapper(getShoppingList(), DataWrapper.STATUS.FAILED)
        }
    }
