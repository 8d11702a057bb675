/*
 * Adds one product to the synced list or, if the lookup finds it already listed, updates it in
 * place. An empty item-ID lookup or a multi-line call site goes through the add API and stores the
 * returned item ID locally. Otherwise the entity's sell-by-weight and display type choose between
 * a quantity update and a weight update.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal suspend fun MyListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(
    myListSyncData: MyListSyncEntity?, isFrom: String
): DataWrapper<out Resource<*>>? {
    // With the custom list flag on, the entity's listId is passed to the lookup along with the
    // BPN.
    val itemIdResponse = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
        getItemIDFromBPNs(listOf(myListSyncData?.bpn), myListSyncData?.listId)
    } else {
        getItemIDFromBPNs(listOf(myListSyncData?.bpn))
    }
    // The from_mto_multi_line caller always takes the add path, even when the lookup returned
    // existing item IDs.
    if (itemIdResponse.isEmpty() || isFrom == "from_mto_multi_line") {
        val requestData =
            generateAddItemRequestData(myListSyncData) ?: return DataWrapper(
                null, DataWrapper.STATUS.FAILED, "myListSyncAddError"
            )
        val addItemResponse = addItemMyListSync(requestData)
        if (addItemResponse.status != Status.SUCCESS) {
            // Failed to add item to the list.
            return DataWrapper(
                addItemResponse, DataWrapper.STATUS.FAILED,
                MyListSyncHelper.getAddErrorMessage(addItemResponse)
            )
        } else {
            // successfully added
            val itemId = addItemResponse.data?.response?.itemIds?.firstOrNull()
            // Only the first returned item ID is kept, so itemIds ["a","b"] stores "a". If the
            // response carries none, nothing is written locally but SUCCESS is still returned.
            if (itemId != null && myListSyncData != null) {
                myListSyncData.apply {
                    isSynced = true
                    this.itemId = itemId
                    // Under the custom list flag, an entity with no listId is stamped with the
                    // active shopping list's ID before it is saved.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled() && myListSyncData.listId.isNullOrEmpty()) {
                        this.listId =
                            ShoppingListUtils.getActiveShoppingListId()
                    }
                }
                addSingleItemToMyListSyncDB(myListSyncData)
            }
            return DataWrapper(
                addItemResponse, DataWrapper.STATUS.SUCCESS
            )
        }
    } else if (myListSyncData == null) {
        return DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncAddError")
    } else if (!isWeightedItem(myListSyncData.sellByWeight, myListSyncData.displayType)) {
        // Non-weighted item: update the quantity
        return updateBPNQtyToMyListSync(
            myListSyncData, "1", myListSyncData.checked, isFrom
        )
    } else {
        // Weighted item: update the selected weight
        myListSyncData.bpn?.let {
            // A missing weight defaults to 1.0. The entity itself is passed only for
            // from_update_mto, and null goes in its place for every other caller.
            updateSelectedWeightSync(
                myListSyncData.weight ?: "1.0",
                it,
                myListSyncData.listId,
                if (isFrom == "from_update_mto") myListSyncData else null
            )
        }
        return DataWrapper(null, DataWrapper.STATUS.SUCCESS)
    }
}
