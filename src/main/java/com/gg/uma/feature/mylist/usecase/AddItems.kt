/*
 * Uploads list entries that exist only on the device, then marks them as synced using the ids the
 * server returns. A null request or result returns null; a failed upload returns the current list
 * marked FAILED.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper

suspend fun addItems(
    shoppingList: List<MyListSyncEntity>,
    useCase: MyListSyncProductUseCaseImpl,
    listId: String
): DataWrapper<MyListDataModel>? {
    val newItems = arrayListOf<MyListSyncEntity>()
    shoppingList.forEach {
        // Only unsent, undeleted entries without a server item id are uploaded; a null isSynced is
        // skipped.
        if (it.isSynced == false && it.deleted == 0 && it.itemId.isEmpty()) {
            newItems.add(it)
        }
    }
    val resource = useCase.myListSyncRepositoryHelper.createAddOrUpdateItemRequestData(newItems, listId)
        ?.let { addOrUpdateItemRequestData ->
            useCase.addItemMyListSync(requestData = addOrUpdateItemRequestData)
        } ?: return null
    if (resource.status != Status.SUCCESS) {
        return DataWrapper(
            useCase.getShoppingList(),
            DataWrapper.STATUS.FAILED,
        )
    } else {
        // Returned ids are matched to newItems by position, so the response must keep the
        // request's order.
        resource.data?.response?.itemIds?.let { xapiItemIds ->
            xapiItemIds.forEachIndexed { index, xapiItemId ->
                useCase.myListSyncProductRepository.updateCustomListItemStatusSynced(
                    listId,
                    newItems[index].bpn ?: "",
                    xapiItemId,
                    true
                )
            }
        }
    }
    return DataWrapper(useCase.getShoppingList(), DataWrapper.STATUS.SUCCESS)
}
