/*
 * Sends edits to items that already exist on the server through updateMyListItemsV2. Only on
 * success does it write the response to the local database with updateMyListDB. Both outcomes
 * return the list from getShoppingList(), and null is returned when the context is null or no
 * network config is built.
 */
package com.obdaria.listservices.repo

import android.content.Context

import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

internal suspend fun MyListRepository.updateItems(
    shoppingList: List<ShoppingListEntity>,
    context: Context?,
    updateOrDeleteNetworkConfig: NetworkConfig<MyListUpdateOrDeleteRequest>?,
    logging: Boolean
): DataWrapper<List<ShoppingListEntity>>? {
    // Unsynced items with a positive id already exist on the server
    val initialList = shoppingList.filter {
        it.isSynced == false && it.deleted == 0 && it.shoppingListItemId.toLong() > 0
    }
    // A null context leaves before the helper is called.
    val networkConfig =
        helper.getNetworkConfigForUpdateOffer(context ?: return null, updateOrDeleteNetworkConfig, initialList)
            ?: return null

    // The store id comes from the first filtered item, and first() throws if none passed the
    // filter.
    val updateResponse = updateMyListItemsV2(
        networkConfig,
        storeId = initialList.first().storeId ?: "",
        logging = logging
    )

    if (updateResponse.status == DataWrapper.STATUS.SUCCESS) {
        updateMyListDB(updateResponse.data)
        return DataWrapper(getShoppingList(), DataWrapper.STATUS.SUCCESS)
    } else {
        // On failure the server's message and code are passed on, defaulting to empty strings.
        return DataWrapper(
            getShoppingList(),
            DataWrapper.STATUS.FAILED,
            updateResponse.message ?: "",
            updateResponse.errorCode ?: ""
        )
    }
}
