/*
 * Sends unsynced items that are marked deleted to the server through deleteMyListItemsV2. On
 * success it removes them locally with deleteDB. Either way it returns the refreshed list from
 * getShoppingList(), and returns null when the helper builds no network config.
 */
package com.obdaria.listservices.repo

import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

internal suspend fun MyListRepository.deleteItems(
    shoppingList: List<ShoppingListEntity>,
    updateOrDeleteNetworkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
    logging: Boolean
): DataWrapper<List<ShoppingListEntity>>? {
    // A deleted value of 1 selects the items removed locally but not yet on the server.
    val initialList = shoppingList.filter { it.isSynced == false && it.deleted == 1 }
    val networkConfig =
        helper.getNetworkConfigForDeleteOffer(updateOrDeleteNetworkConfig, initialList)
            ?: return null

    // The store id comes from the first filtered item, and first() throws on an empty list.
    val deleteResponse = deleteMyListItemsV2(
        networkConfig,
        storeId = initialList.first().storeId ?: "",
        isDeleteAll = false,
        logging = logging
    )
    if (deleteResponse.status == DataWrapper.STATUS.SUCCESS) {
        // The database changes only on success, so on failure the items stay unsynced in the local
        // list.
        deleteDB(deleteResponse.data, false)
        return DataWrapper(getShoppingList(), DataWrapper.STATUS.SUCCESS)

    } else {
        return DataWrapper(
            getShoppingList(),
            DataWrapper.STATUS.FAILED,
            deleteResponse.message ?: "",
            deleteResponse.errorCode ?: ""
        )
    }
}
