/*
 * Removes one product id from the user's list in a coroutine. It chooses a custom-list delete or a
 * plain sync delete, posts the status, reloads the list from the database, then reports any
 * failure.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.launch

fun MainActivityViewModel.deleteFromProductList(id: String?, isDeleteFromAllList: Boolean?, isMoveListUndo: Boolean) {
    viewModelScope.launch {
        id?.let {
            // A null id leaves the previous retry id in place.
            productIdForRetry = it
        }
        val idList = mutableListOf(id)
        // A null or false isDeleteFromAllList takes the else branch even when custom lists are on.
        val myListUpdatedResponse = if (isCustomListV1Enabled && isDeleteFromAllList == true) {
            // filterNotNull turns a null id into an empty list.
            myListSyncProductRepositoryImpl.deleteCustomListBPNItems(idList.filterNotNull(), ShoppingListUtils.getActiveShoppingListId(), isDeleteFromAllList)
        } else {
            val listId = if (isCustomListV1Enabled) ShoppingListUtils.getActiveShoppingListId() else null
            myListSyncProductRepositoryImpl.deleteBPNToMyListSync(idList, isMoveListUndo, listId)
        }
        this@deleteFromProductList.isMoveListUndo = isMoveListUndo
        // A null response is posted as FAILED.
        deleteMyListResponseLiveData.postValue(myListUpdatedResponse?.status ?: DataWrapper.STATUS.FAILED)
        fetchMyListSyncProductListFromDB()
        // A FAILED status posts its message or an empty string, and a null response or status
        // posts an empty string.
        myListUpdatedResponse?.status?.let {
            if (it == DataWrapper.STATUS.FAILED) {
                errorHandlerForListSyncAPILiveData.postValue(myListUpdatedResponse?.message ?: "")
            }
        } ?: kotlin.run { errorHandlerForListSyncAPILiveData.postValue("") }
    }
}
