/*
 * Sends new, unsynced, undeleted shopping list items to the server through clipOfferV2, then
 * brings the local database in line with each item the server returns. The reply always carries
 * the current list from getShoppingList(), marked SUCCESS or FAILED. Null is returned only when
 * the context is null or the helper builds no network config.
 */
package com.obdaria.listservices.repo

import android.content.Context

import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

internal suspend fun MyListRepository.addItems(
    shoppingList: List<ShoppingListEntity>,
    context: Context?,
    clipNetworkConfig: NetworkConfig<MyListClipRequest>?,
    logging: Boolean
): DataWrapper<List<ShoppingListEntity>>? {
    // Unsynced items with a negative id have not been created on the server yet
    val listToAdd = shoppingList.filter {
        it.isSynced == false && it.deleted == 0 && it.shoppingListItemId.toLong() < 0
    }
    // A null context leaves before the helper is called.
    val networkConfig = helper.getNetworkConfigForClipOffer(
        context ?: return null,
        clipNetworkConfig,
        addedList = listToAdd
    )
        ?: return null

    // The store id comes from the first filtered item, and first() throws if listToAdd is empty.
    val clipResponse = clipOfferV2(
        networkConfig = networkConfig,
        storeId = listToAdd.first().storeId ?: "",
        logging = logging,
        // The database is updated below from the response, so the delegate writes no items.
        isOffer = false,
        isFFText = true,
        context = context
    )

    return if (clipResponse.status == DataWrapper.STATUS.SUCCESS) {
        var isError = false
        var message = ""
        var errorCode = ""
        val isNoDelete = false
        // Each returned item is handled on its own. A later error message overwrites an earlier
        // one, so only the last error reaches the caller.
        clipResponse.data?.items?.forEachIndexed { index, item ->
            if (!item.errorMsg.isNullOrBlank()) {
                errorCode = item.errorCd ?: ""
                message = item.errorMsg ?: ""
                isError = true
            } else if (checkIfShoppingListItemPresentInDB(item.clipId)) {
                // The whole response is written here, not just this item.
                updateMyListClipDB(clipResponse.data)
            } else if (!isNoDelete) {
                // Every key of the map built from the full input list is deleted locally. The item
                // is then re-added with the value at the same position as this response item:
                // index 1 takes the second key's value.
                val deletedItems: Map<Long, String> =
                    helper.getMapItemRequest(shoppingList)
                database.myListDao().deleteMyListItemsV2(deletedItems.keys.toList())
                if (deletedItems.isNotEmpty()) {
                    addToMyListDB(context, item, deletedItems[deletedItems.keys.toList()[index]])
                }
            } else {
                addToMyListDB(context, item)
            }
        }
        // One failed item makes the whole result FAILED, even though the other items were already
        // written to the database.
        if (isError) {
            DataWrapper(getShoppingList(), DataWrapper.STATUS.FAILED , message, errorCode)
        } else {
            DataWrapper(getShoppingList(), DataWrapper.STATUS.SUCCESS)
        }

    } else {
        // Even when the request fails, the caller gets the local list together with the server's
        // message and code.
        DataWrapper(
            getShoppingList(),
            DataWrapper.STATUS.FAILED,
            clipResponse.message ?: "",
            clipResponse.errorCode ?: ""
        )
    }
}
